package com.tencent.ilive.base.page.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;

public interface LiveTemplateFragment {
    BizModuleContext createBizModuleContext();
    BootBizModules createBootBizModules();
    void createBootBizModulesExtData();
    void onActivityCreated(Bundle savedInstanceState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onDestroyView();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onResume();
}
