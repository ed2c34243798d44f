/*
 * Back-button component contract: set up with an adapter, register a click listener, and toggle
 * the button's enablement and visibility.
 */
package com.tencent.ilive.landbackcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface LandBackComponent extends UIOuter {

    void init(LandBackComponentAdapter adapter);

    void setListener(OnBackClickListener l);
    //设置切换按钮是否可用
    void setSwitchButtonEnable(boolean enable);
    //设置切换按钮是否可见
    void setSwitchButtonShow(boolean show);
}
