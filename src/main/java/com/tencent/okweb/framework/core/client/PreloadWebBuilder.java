package com.tencent.okweb.framework.core.client;

import com.tencent.okweb.framework.core.ui.IWebParentProxy;

public class PreloadWebBuilder {
    public static PreloadWebBuilder with(String arg0, IWebParentProxy arg1) { return null; }  // OkWebManager.java:109
    public Object addResultKV(String arg0, int arg1) { return null; }  // BaseWebDialogFragment.java:318
    public Object callback(String arg0) { return null; }  // MusicWebViewDialog.java:186
}
