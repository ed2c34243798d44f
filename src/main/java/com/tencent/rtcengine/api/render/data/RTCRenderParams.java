/*
 * Render settings type; it declares no fields or methods.
 */
package com.tencent.rtcengine.api.render.data;

public class RTCRenderParams {
}
