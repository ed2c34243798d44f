package com.tencent.falco.base.libapi.login;

public interface HostParseLoginDataCallback {
    Object onParseHostLoginData(byte[] arg0);  // LoginImpWns.java:78
}
