/*
 * Camera component type joining the component marker with camera kit and camera handler
 * operations.
 */
package com.tencent.tavcam.base.protocol.component;

import com.tencent.tavcam.base.camera.ICameraKitManager;
import com.tencent.tavcam.base.render.protocol.ICameraHandler;

public interface ICameraComponent extends IComponent, ICameraKitManager, ICameraHandler {
}
