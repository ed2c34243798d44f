package com.tencent.tavcam.picker.interfaces;

import androidx.annotation.NonNull;

/**
 * Lifecycle control of a media provider; its results go to the IMediaDataProvider passed to
 * setProviderListener.
 */
public interface IMediaProviderLifecycle {
    /**
     * 设置回调
     *
     * @param dataProviderListener
     */
    void setProviderListener(@NonNull IMediaDataProvider dataProviderListener);

    /**
     * 暂停回调
     */
    void pause();

    /**
     * 恢复回调
     */
    void resume();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 是否对用户可见
     *
     * @param userVisible 可见
     */
    void setUserVisible(boolean userVisible);
}
