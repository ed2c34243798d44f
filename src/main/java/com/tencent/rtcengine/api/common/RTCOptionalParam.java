/*
 * Type taken by RTCBaseEngine.setOptionalParam; it declares no members.
 */
package com.tencent.rtcengine.api.common;

public class RTCOptionalParam {
}
