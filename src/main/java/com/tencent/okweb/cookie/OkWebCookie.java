package com.tencent.okweb.cookie;

public class OkWebCookie {
    public void plant(String arg0) {}  // BaseWebDialogFragment.java:308
}
