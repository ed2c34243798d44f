/*
 * Receives FWPermission's answer: true when the overlay permission is held.
 */
package com.tencent.falco.base.floatwindow.interfaces;

public interface OnFloatWindowPermissionListener {
    void permissionFinish(boolean pass);
}
