package com.tencent.kandian.base.video.init;

/**
 * 初始化结果回调
 */
public interface SDKInitListener {
    /**
     * 初始化完成
     *
     * @param isSuccess 是否成功
     */
    void onSDKInited(boolean isSuccess);
}
