package com.tencent.ilive.videocontrolpanelcomponentinterface;

/**
 * 视频播放器控制组件事件监听器
 */
public interface ComponentEventListener {

    /**
     * 拖动进度
     *
     * @param seekPosition seek位置
     * @param seekType     seek类型
     */
    void onSeek(long seekPosition, SeekType seekType);

    /**
     * 点击按钮
     *
     * @param buttonType 按钮类型
     */
    void onClick(ButtonType buttonType);
}
