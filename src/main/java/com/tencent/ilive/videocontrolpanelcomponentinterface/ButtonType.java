package com.tencent.ilive.videocontrolpanelcomponentinterface;

/**
 * 按钮类型
 */
public enum ButtonType {
    /**
     * Reported through ComponentEventListener.onClick to tell play from replay.
     */
    TYPE_PLAY, //播放
    TYPE_REPLAY, //重播
}
