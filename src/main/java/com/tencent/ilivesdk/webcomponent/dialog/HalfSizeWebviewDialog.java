package com.tencent.ilivesdk.webcomponent.dialog;

import android.os.Bundle;

public interface HalfSizeWebviewDialog {
    void onCreate(Bundle savedInstanceState);
    void registerJSModuleExtra();
}
