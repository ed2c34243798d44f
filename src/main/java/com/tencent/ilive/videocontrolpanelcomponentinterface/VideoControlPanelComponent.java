package com.tencent.ilive.videocontrolpanelcomponentinterface;

import android.graphics.Rect;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 视频播放器控制组件接口
 */
public interface VideoControlPanelComponent extends UIOuter {

    /**
     * 设置用户操作的监听
     *
     * @param l listener
     */
    void setButtonClickListener(ComponentEventListener l);

    /**
     * 显示暂停的按钮
     */
    void showPauseButton();

    /**
     * 显示播放的按钮
     */
    void showPlayButton();

    /**
     * 显示视频loading状态
     */
    void showVideoLoading();

    /**
     * 隐藏视频loading
     */
    void hideVideoLoading();

    /**
     * 设置视频总长度
     *
     * @param duration 毫秒
     */
    void setDuration(long duration);

    /**
     * 设置当前播放位置
     *
     * @param position 毫秒
     */
    void setCurrentPosition(long position);

    /**
     * 显示重播按钮
     */
    void showReplayState();

    /**
     * 隐藏重播按钮状态
     */
    void hideReplayState();

    /**
     * 设置Adapter
     */
    void setAdapter(final VideoControlPanelAdapter adapter);

    /**
     * 横竖屏变化通知
     *
     * @param landscape true：横屏；false：竖屏
     */
    void onSwitchLandscape(boolean landscape);

    /**
     * 显示控制组件
     */
    void showPanel();

    /**
     * 隐藏控制组件
     */
    void hidePanel();

    /**
     * 固定控制面板位置，不受弹幕影响
     * @param padding 控制面板内层padding
     */
    void fixControlLocation(Rect padding);
}
