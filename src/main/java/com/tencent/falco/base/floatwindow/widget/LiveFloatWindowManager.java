package com.tencent.falco.base.floatwindow.widget;

import android.view.WindowManager;

public class LiveFloatWindowManager {
    public static WindowManager.LayoutParams getInstance() { return null; }  // AnchorRecordFloatingWinMgr.java:103
}
