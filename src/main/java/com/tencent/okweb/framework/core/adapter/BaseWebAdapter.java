package com.tencent.okweb.framework.core.adapter;

import android.app.Activity;
import android.view.View;
import com.tencent.okweb.framework.binding.IBinding;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.framework.widget.IWebInstance;

public interface BaseWebAdapter {
    void bindJSModuleProvider(IJsModuleProvider jsModuleProvider);
    void closePullRefresh();
    IBinding createBinding(String url);
    View getRefreshWebParent();
    IWebInstance getWebInstance();
    int getWebType();
    void onActivityCreate(Activity context);
    void onActivityDestroy();
    void onActivityPause();
    void onActivityResume();
    boolean onBackPressed();
    void onDestroyWithoutWeb();
    void refreshPage(String url);
    String toString();
    void onActivityStart();  // BaseWebDialogFragment.java:330
    void onActivityStop();  // BaseWebDialogFragment.java:339
}
