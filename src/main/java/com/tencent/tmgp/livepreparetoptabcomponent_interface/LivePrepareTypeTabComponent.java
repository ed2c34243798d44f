/*
 * Contract for the top type-tab component. Call init before creation, because the implementation
 * needs the adapter to decide whether to show anything.
 */
package com.tencent.tmgp.livepreparetoptabcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 说明：直播前页面顶部请选择直播类型tab（手机录屏/电脑录屏）Tab控件组件接口
 */
public interface LivePrepareTypeTabComponent extends UIOuter {

    void init(LivePrepareTypeTabComponentAdapter adapter);
    //设置tab选择的事件监听
    void setTabSelectListener(LivePrepareTabSelectListener listener);
    //处理控件UI显示逻辑
    void setVisible(int visibility);
}
