package com.tencent.ilive.base.page.activity;

import android.os.Bundle;
import android.view.View;

public interface LiveActivity {
    void onClick(View view);
    void onCreate(Bundle savedInstanceState);
}
