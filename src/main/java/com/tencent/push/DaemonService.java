package com.tencent.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.push.a.PushConfig;
import com.tencent.push.c.PushCore;
import com.tencent.push.c.c.PushMessageRouter;
import com.tencent.push.e.PushLog;
import com.tencent.push.e.PushScheduler;
import com.tencent.push.foreground.ForegroundHelper;
import com.tencent.push.foreground.ForegroundManager;

import java.lang.ref.WeakReference;

public class DaemonService extends Service {
    private boolean stopRequested = false;
    private String startFrom = "";
    private Notification ongoingNotification = null;
    private int ongoingNotificationId = -1;
    private long currentTinyId = -1;
    private ForegroundHelper foregroundHelper;
    public static DaemonService instance;
    public static String TINY_ID_EXTRA = "ongoing_tiny_id";
    public static String NOTIFICATION_ID_EXTRA = "ongoing_notification_id";
    public static String STOP_NOTIFICATION_EXTRA = "ongoing_stop_notification";
    public static String NOTIFICATION_EXTRA = "ongoing_notification";

    private boolean updateForeground(Intent intent) {
        if (!isPushAllowed()) {
            shutdown();
        }
        handleStartIntent(intent);
        return !stopRequested && ForegroundManager.startForeground(foregroundHelper, startFrom);
    }

    private void handleStartIntent(Intent intent) {
        String startFrom = null;
        if (intent != null) {
            startFrom = intent.getStringExtra("StartFrom");
        }
        if (startFrom == null) {
            startFrom = "auto_restart";
        }
        handleOngoingNotification(startFrom, intent);
        this.startFrom = startFrom;
        PushLog.info("DaemonServicePushService", "PushService Start From [" + startFrom + "]!");
        if ("exit_for_restart".equals(startFrom)) {
            stopPushService();
        }
    }

    private void stopPushServices() {
        try {
            PushCore.getInstance().stop();
            PushConfig.getInstance().persist();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleExit() {
        if ("exit_for_restart".equals(startFrom)) {
            exitProcess();
        } else {
            PushScheduler.postDelayed(new DelayedExitTask(this), 2000L);
        }
    }

    private void stopPushService() {
        stopRequested = true;
        PushLog.info("DaemonServicePushService", "Stop PushService!");
        stopPushServices();
        stopSelf();
        ForegroundManager.stopForeground();
        scheduleExit();
    }

    private void requestAutoRestart() {
        RestartHelper.restart(getApplicationContext(), "auto_restart");
    }

    private void shutdown() {
        stopPushService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (isPushAllowed()) {
            PushLog.info("DaemonServicePushService", "PushService onCreate");
        } else {
            PushLog.info("DaemonServicePushService", "PushService onCreate, But User Disallow Push.");
        }
        foregroundHelper = new ForegroundHelper(this);
        ForegroundManager.serviceRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        PushLog.info("DaemonServicePushService", "PushService onDestroy");
        ForegroundManager.release();
        stopPushServices();
        instance = null;
        if (isPushAllowed()) {
            if (!stopRequested) {
                requestAutoRestart();
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            stopRequested = false;
            if (!isPushAllowed()) {
                PushLog.info("DaemonServicePushService", "User Disallow Push, Disable Wake And Stop Service.");
                disableAndStop();
            }
            PushLog.info("DaemonServicePushService", "onStartCommand.");
            boolean started = updateForeground(intent);
            PushMessageRouter.getInstance().route(intent);
            Thread.yield();
            int flag = started ? START_NOT_STICKY : START_STICKY;
            return intent == null ?
                    flag :
                    super.onStartCommand(intent, flag, startId);
        } catch (Exception e) {
            PushLog.error("DaemonServicePushService", "onStartCommand Encounter Exception!", e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleOngoingNotification(String source, Intent intent) {
        if (intent == null) {
            return;
        }
        boolean show = false;
        if(intent.getBooleanExtra(STOP_NOTIFICATION_EXTRA, false)) {
            stopOngoingNotification(intent.getIntExtra(NOTIFICATION_ID_EXTRA, 0));
        } else {
            currentTinyId = intent.getLongExtra(TINY_ID_EXTRA, -1);
            ongoingNotificationId = intent.getIntExtra(NOTIFICATION_ID_EXTRA, -1);
            Notification notif = intent.getParcelableExtra(NOTIFICATION_EXTRA);
            if (notif != null) {
                if(notif != ongoingNotification) {
                    ongoingNotification = notif;
                }
            }
            if(-1 != ongoingNotificationId) {
                if(ongoingNotification != null) {
                    this.startForeground(ongoingNotificationId, ongoingNotification);
                    show = true;
                }
            }
        }
        PushLog.info("DaemonServicePushService", "handleOngoingNotification. mCurrentTinyID=" + currentTinyId + " show=" + show + " mOngoingNotificationID=" + ongoingNotificationId);
    }

    private boolean isPushAllowed() {
        return true;
    }

    public void exitProcess() {
        PushLog.info("DaemonServicePushService", "PushService Process Exit! System.exit(0)");
        System.exit(0);
    }

    private void stopOngoingNotification(int id) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(id);
        this.stopForeground(true);
        PushLog.info("DaemonServicePushService", "stopOngoingNotification, id=" + id);
    }

    public void disableAndStop() {
        PushCore.getInstance().disable();
        shutdown();
    }

}
