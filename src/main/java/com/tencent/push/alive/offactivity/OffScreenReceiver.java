package com.tencent.push.alive.offactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.push.a.PushConfig;
import com.tencent.push.a.PushDebug;

public class OffScreenReceiver extends BroadcastReceiver {
    private final Handler handler = new Handler();
    private final Runnable shortDelayTask = new ShortDelayTask(this);
    private final Runnable longDelayTask = new LongDelayTask(this);
    private boolean isPhoning = false;

    private void cancelPending() {
        if (!PushConfig.hollowEnabled) return;
        handler.removeCallbacks(shortDelayTask);
        handler.removeCallbacks(longDelayTask);
        HollowActivity.doClose();
    }

    private void onScreenOff() {
        if (!PushConfig.hollowEnabled) return;
        if (isPhoning) {
            PushDebug.trace("KeepAlive", "Screen Off, but user is phoning, skip showing off activity.", true);
            return;
        }
        handler.postDelayed(shortDelayTask, 200L);
        handler.postDelayed(longDelayTask, 2000L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            PushDebug.logEvent(action);
            if ("android.intent.action.PHONE_STATE".equals(action)) {
                String state = intent.getExtras().getString("state");
                if (!TextUtils.isEmpty(state)) {
                    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                        PushDebug.trace("KeepAlive", "Phone Ringing, user is phoning.", true);
                        isPhoning = true;
                    } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                        PushDebug.trace("KeepAlive", "Phone OffHook, user is phoning.", true);
                        isPhoning = true;
                    } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                        PushDebug.trace("KeepAlive", "Phone Idle, user completes using phone.", true);
                        isPhoning = false;
                    }
                }
            }
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                this.onScreenOff();
            } else if ("android.intent.action.USER_PRESENT".equals(action) || "android.intent.action.SCREEN_ON".equals(action)) {
                this.cancelPending();
            }
        } catch (Exception e) {
            PushDebug.logError(e);
        }
    }

}
