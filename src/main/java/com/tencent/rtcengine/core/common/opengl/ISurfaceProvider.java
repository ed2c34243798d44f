/*
 * Surface provider type handed to video sources; it declares no members.
 */
package com.tencent.rtcengine.core.common.opengl;

public class ISurfaceProvider {
}
