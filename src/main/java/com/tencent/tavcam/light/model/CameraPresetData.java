package com.tencent.tavcam.light.model;

import org.light.CameraController;

/**
 * What a loaded material presets for the camera: the music its template combines.
 */
public class CameraPresetData {

    private String combineTemplateMusicIds = "";

    public CameraPresetData(CameraController cameraController) {
    }

    public void setCombineTemplateMusicIDS(String musicIds) {
        combineTemplateMusicIds = musicIds;
    }
}
