/*
 * Singleton receiver that registers itself for connectivity broadcasts and logs at info level
 * whether an active connection exists after each change.
 */
package com.tencent.rtcengine.core.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * Watches the network for the engine (registered once, by {@code RTCEngineManager.init}) and logs each change.
 */
public class RTCBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "RTCBroadcastReceiver";
    private static final RTCBroadcastReceiver sInstance = new RTCBroadcastReceiver();

    private boolean mRegistered;

    public static RTCBroadcastReceiver getInstance() {
        return sInstance;
    }

    public synchronized void initReceivers(Context context) {
        // Synchronized with the flag so repeated or concurrent calls register only once; a null
        // context is ignored without setting the flag.
        if (mRegistered || context == null) {
            return;
        }
        // Registered on the application context, so the registration is not tied to the lifetime
        // of the caller's context.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mRegistered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network logs connected:false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        RTCLog.i(TAG, "network changed, connected:" + (info != null && info.isConnected()));
    }
}
