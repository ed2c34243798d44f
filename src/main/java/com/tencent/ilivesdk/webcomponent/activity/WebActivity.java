package com.tencent.ilivesdk.webcomponent.activity;

import android.os.Bundle;

public interface WebActivity {
    void onCreate(Bundle savedInstanceState);
    void onResume();
}
