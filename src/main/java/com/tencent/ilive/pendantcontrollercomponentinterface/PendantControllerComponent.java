/*
 * Exposes the pendant controller to callers, who set the callback adapter and show or hide the
 * controller.
 */
package com.tencent.ilive.pendantcontrollercomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * @description: 挂件控制管理器
 **/

public interface PendantControllerComponent extends UIOuter {

    void setAdapter(PendantControllerComponentAdapter adapter);

    void updateController(boolean visable);
}
