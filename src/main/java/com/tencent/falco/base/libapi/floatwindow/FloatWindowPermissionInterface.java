/*
 * Service that requests the floating-window permission from an Activity and takes a jump Runnable
 * to run.
 */
package com.tencent.falco.base.libapi.floatwindow;

import android.app.Activity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface FloatWindowPermissionInterface extends ServiceBaseInterface {
    void requestPermissionAndDoJump(Activity activity, Runnable jump);
}
