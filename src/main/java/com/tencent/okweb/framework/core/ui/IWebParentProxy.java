package com.tencent.okweb.framework.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.okweb.framework.config.WebConfig;

public interface IWebParentProxy extends ServiceBaseInterface {
    void closeCurrentPage();
    WebConfig createWebConfig();
    void dismiss();
    void dismissAllowingStateLoss();
    FragmentManager getNormalFragmentManager();
    Activity getParentActivity();
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onDestroyView();
    void onPause();
    void onResume();
    void onStart();
    void onStop();
    void show(FragmentManager manager, String tag);
}
