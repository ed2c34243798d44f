package com.tencent.okweb.framework.interceptor;

public class InterceptorImpl {
}
