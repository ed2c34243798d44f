package com.tencent.rtcengine.api.videoprocess;

/**
 * The processors each local video frame goes through before it is encoded, in the order they were added.
 */
public interface IRTCVideoPreProcessorCtrl {
    void addPreProcessorModel(IRTCVideoPreprocess preprocess);

    void removePreProcessorModel(IRTCVideoPreprocess preprocess);
}
