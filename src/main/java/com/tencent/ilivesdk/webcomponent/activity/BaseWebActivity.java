package com.tencent.ilivesdk.webcomponent.activity;

import android.content.Intent;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.okweb.framework.component.ITitle;

public interface BaseWebActivity extends ServiceBaseInterface {
    int getLayout();
    ITitle initActionBar();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onBackPressed();
    void onPause();
    void registerJSModuleExtra();
}
