package com.tencent.okweb.debug;

public class DebugSetting {
    public static final Object sDisableOffline = null;  // BaseWebView.java:294
    public static final boolean sDebugMode = null;  // BaseWebView.java:324
    public static final String sDevAuthority = null;  // OkWebConfiguration.java:135
    public static final boolean sDisableX5 = null;  // OkWebConfiguration.java:146
}
