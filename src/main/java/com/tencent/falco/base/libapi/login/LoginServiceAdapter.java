package com.tencent.falco.base.libapi.login;

public interface LoginServiceAdapter {
}
