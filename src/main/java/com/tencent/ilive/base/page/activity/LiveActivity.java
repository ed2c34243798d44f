package com.tencent.ilive.base.page.activity;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the live SDK's activities.
 */
public class LiveActivity extends FragmentActivity {

    /** The window goes full screen (no status bar). */
    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
