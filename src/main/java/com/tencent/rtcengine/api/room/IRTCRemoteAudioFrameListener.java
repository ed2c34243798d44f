package com.tencent.rtcengine.api.room;

import com.tencent.rtcengine.api.audio.IRTCAudioFrameListener;

/**
 * 注意：RemoteAudioFrame 的回调频率受“onAudioFrameListener”用户是否说话影响，即用户说话时回调频率为 20Hz、固定周期择机回调的
 *
 */
public interface IRTCRemoteAudioFrameListener extends IRTCAudioFrameListener {
}
