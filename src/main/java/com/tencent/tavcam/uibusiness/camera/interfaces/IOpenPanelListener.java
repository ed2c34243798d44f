package com.tencent.tavcam.uibusiness.camera.interfaces;

/**
 * Opens a panel of the camera screen: 0 filter, 1 beauty, 4 magic, 5 speed, 7 red packet.
 */
public interface IOpenPanelListener {
    void onOpenPanel(int type);
}
