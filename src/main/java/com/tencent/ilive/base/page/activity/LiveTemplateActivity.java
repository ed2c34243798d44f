package com.tencent.ilive.base.page.activity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;

public interface LiveTemplateActivity extends ServiceBaseInterface {
    LiveTemplateFragment createFragment(boolean isSimpleMode);
    void onBackPressed();
}
