/*
 * Marker listener type for audio frames; it declares no methods.
 */
package com.tencent.rtcengine.api.audio;

public interface IRTCAudioFrameListener {
}
