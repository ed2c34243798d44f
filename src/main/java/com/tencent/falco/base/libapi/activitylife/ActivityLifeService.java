package com.tencent.falco.base.libapi.activitylife;

import android.app.Activity;
import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.List;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ActivityLifeService extends ServiceBaseInterface {
    Object addAppStatusListener(AppStatusListener arg0);  // AnchorRecordFloatingWinMgr.java:276
    Object removeAppStatusListener(AppStatusListener arg0);  // AnchorRecordFloatingWinMgr.java:419
    List<WeakReference<Activity>> getAliveActivityList();  // AnchorRecordToolsView.java:115
    Context getTopActivity();  // AudRoomAdminModule.java:59
}
