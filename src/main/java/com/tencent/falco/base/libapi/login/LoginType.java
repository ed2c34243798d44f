package com.tencent.falco.base.libapi.login;

public class LoginType {
}
