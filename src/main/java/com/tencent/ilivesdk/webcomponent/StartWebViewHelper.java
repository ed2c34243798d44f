package com.tencent.ilivesdk.webcomponent;

public class StartWebViewHelper {
}
