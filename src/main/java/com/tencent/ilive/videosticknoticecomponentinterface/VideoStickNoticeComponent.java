/*
 * Contract for a notice component: set its text, then show or hide it.
 */
package com.tencent.ilive.videosticknoticecomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface VideoStickNoticeComponent extends UIOuter {

    /**
     * 设置文本内容
     */
    void setText(final String content);

    /**
     * 展示公告文字
     */
    void showNotice();

    /**
     * 隐藏公告文字
     */
    void hideNotice();
}
