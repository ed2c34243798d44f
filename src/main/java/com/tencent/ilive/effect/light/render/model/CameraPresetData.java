package com.tencent.ilive.effect.light.render.model;

import org.light.CameraController;

/**
 * What a loaded magic template presets for the camera: the music ids it combines.
 */
public class CameraPresetData {
    private String combineMagicMusicIds = "";

    public CameraPresetData(CameraController cameraController) {
    }

    public void setCombineMagicMusicIDS(String musicIds) {
        combineMagicMusicIds = musicIds;
    }
}
