package com.tencent.okweb.cookie;

public class OkWebCookie {
}
