package com.tencent.okweb.framework.jsmodule;

import java.util.Map;

public class IJsModuleProvider {
    public void callFunction(String arg0, String arg1, Map<String,String> arg2) {}  // DefaultWebClient.java:56
}
