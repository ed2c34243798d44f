package com.tencent.ilivesdk.webcomponent.dialog;

import android.os.Bundle;

public interface HalfSizeWebviewDialog {
    void onCreate(Bundle savedInstanceState);
    void registerJSModuleExtra();
    void setArguments(Bundle arg0);  // UIJavascriptInterface.java:145
    void show(FragmentManager arg0, String arg1);  // UIJavascriptInterface.java:146
    Object dismiss();  // AudECommerceModule.java:283
}
