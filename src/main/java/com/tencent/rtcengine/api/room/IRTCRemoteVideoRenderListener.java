/*
 * Listener type for remote video rendering; it declares no methods.
 */
package com.tencent.rtcengine.api.room;

public interface IRTCRemoteVideoRenderListener {
}
