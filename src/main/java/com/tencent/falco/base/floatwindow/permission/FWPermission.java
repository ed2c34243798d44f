package com.tencent.falco.base.floatwindow.permission;

import android.app.Activity;
import com.tencent.falco.base.floatwindow.interfaces.OnFloatWindowPermissionListener;

public class FWPermission {
    public static boolean hasPermission(Context arg0) { return false; }  // LivePrepareFragment.java:88
    public static Object requestPermission(Activity arg0, OnFloatWindowPermissionListener arg1) { return null; }  // LivePrepareFragment.java:157
}
