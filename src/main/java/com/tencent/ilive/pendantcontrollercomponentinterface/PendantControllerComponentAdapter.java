/*
 * Callbacks fired when the controller's close or show icon is tapped.
 */
package com.tencent.ilive.pendantcontrollercomponentinterface;

/**
 * @description: 飘屏挂件控制管理器回调
 **/

public interface PendantControllerComponentAdapter {

    void onCloseClick();
    void onShowClick();

}
