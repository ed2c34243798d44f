package com.tencent.tavcam.base.render.protocol;

/**
 * What render nodes ask of the camera.
 */
public interface ICameraHandler {
    float getFov();

    boolean isFrontCamera();
}
