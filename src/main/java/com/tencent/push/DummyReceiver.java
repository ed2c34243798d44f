package com.tencent.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.push.e.PushLog;

public class DummyReceiver extends BroadcastReceiver {
    public static boolean received = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushLog.info("DummyReceiver", "onReceive");
        received = true;
    }

}
