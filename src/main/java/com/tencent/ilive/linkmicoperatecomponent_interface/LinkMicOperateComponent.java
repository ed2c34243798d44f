/*
 * Declares the public contract of a link-mic operation UI component. Callers set the viewer's link
 * state, show the choice dialog and register click listeners. They then call init with an adapter;
 * listeners must be added before init.
 */
package com.tencent.ilive.linkmicoperatecomponent_interface;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 对外可用接口<br/>
 */
public interface LinkMicOperateComponent extends UIOuter {

    enum LinkMicState {
        UNOPEN,
        OPENING,
        LINKING,
    }

    /**
     * 设置观众连麦状态
     */
    void updateLinkMicViewState(LinkMicState state);


    void showLinkMicChooseDialog(FragmentActivity activity, boolean isHorizontal);


    /**
     * 注意: 其他UI组件要使用时必须添加，否则没有反应
     * @param listener
     */
    void addLinkMicClickListener(LinkMicOperateClickListener listener);

    /**
     * 1. 需要先添加监听器
     * 2. 设置Adapter
     * @param adapter
     */
    void init(LinkMicOperateAdapter adapter);
}
