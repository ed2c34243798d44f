/*
 * Declares the end-of-live page component: callers fill the page from a FinishData, hide its
 * detail sections, and register a UiClickListener that receives the close and history-paging
 * clicks.
 */
package com.tencent.ilive.anchorfinishpagecomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 直播结束页组件
 */
public interface AnchorFinishPageComponent extends UIOuter {
    /**
     * 添加照片墙样式
     */
    void showLiveOverInfo(FinishData finishData);

    /**
     * 添加数据详情
     */
    void showUserInfo(FinishData finishData);

    /**
     * 点击详细详情.
     */
    void hideMoreDetail();

    void setUiClickListener(UiClickListener uiClickListener);


    /**
     * 隐藏detail和moreDetail
     */
    void hideAllData();
}
