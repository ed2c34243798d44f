package com.tencent.okweb.framework.calljs;

import com.tencent.okweb.framework.core.client.PreloadWebBuilder;

public class JSCallDispatcher {
    public void addResultKV(String arg0, String arg1) {}  // ReportJavascriptInterface.java:66
    public void dispatcher() {}  // ReportJavascriptInterface.java:99
    public static PreloadWebBuilder with(Object arg0) { return null; }  // BaseWebDialogFragment.java:317
}
