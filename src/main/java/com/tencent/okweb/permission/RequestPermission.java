package com.tencent.okweb.permission;

public class RequestPermission {
    public Object permission(String arg0) { return null; }  // MediaJavascriptInterface.java:233
}
