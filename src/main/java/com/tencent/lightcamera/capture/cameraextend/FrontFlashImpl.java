/*
 * Imitates a front flash by setting the activity window's brightness to full when turned on and
 * returning it to the system level when turned off. isOn reports the last requested state.
 */
package com.tencent.lightcamera.capture.cameraextend;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The front camera's "flash": the activity's window goes to full brightness while it is on.
 */
public class FrontFlashImpl {
    public boolean frontFlashEnabled = false;
    private final Activity mActivity;
    private boolean mOn = false;

    public FrontFlashImpl(Activity activity) {
        mActivity = activity;
    }

    public boolean isOn() {
        return mOn;
    }

    public void turnFrontFlash(final boolean on) {
        // An absent or finishing activity is left alone, and mOn keeps its old value.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // mOn changes at once, but the window changes later on the UI thread, so isOn can report
        // the new state before the screen brightness follows.
        mOn = on;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
                attrs.screenBrightness = on ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                        : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                mActivity.getWindow().setAttributes(attrs);
            }
        });
    }
}
