package com.tencent.okweb.framework.calljs;

public class JSCallDispatcher {
}
