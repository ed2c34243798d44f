/*
 * Turns connectivity broadcasts into network events 100, 101 or 102 for an INetworkListener,
 * sending one only when the active network type differs from the last one seen.
 */
package com.tencent.falco.base.downloader.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.falco.base.downloader.utils.LogUtil;

public class NetworkReceiver extends BroadcastReceiver {
    private final static String TAG = "txDownLoader";

    /**
     * Static, so the last type is shared by every receiver instance; its starting value is none of
     * -1, 0 or 1, so the first broadcast always gets through.
     */
    private static int sLastType = 0xffff;
    private INetworkListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
        {
            return;
        }

        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            int type = -1; //默认网络不可用
            if (info != null) {
                type = info.getType();
            }
            LogUtil.e(TAG, "cur type: " + type + " last type: " + sLastType + " cur hash code" +  this.hashCode());
            // Repeated broadcasts for the same type are dropped before the listener is called; for
            // example, two wifi broadcasts in a row give one 101 event.
            if (sLastType == type) {
                LogUtil.e(TAG, "same type, ignore!");
                return;
            }
            // 100: network lost, 101: wifi, 102: mobile
            int eventType = 100;
            // Types 0 and 1 are the ConnectivityManager mobile and wifi types; -1 and any other
            // type leave the event at 100.
            switch (type)
            {
                case -1:
                    LogUtil.e(TAG, "network not avaiable!");
                    break;
                case 0:
                    LogUtil.e(TAG, "3G/4G avaiable!");
                    eventType = 102;
                    break;
                case 1:
                    LogUtil.e(TAG, "wifi avaiable!");
                    eventType = 101;
                    break;
                default:
                    break;
            }

            if (this.mListener != null)
            {
                this.mListener.onNetWorkStateChanged(eventType);
            }

            // Updated even when no listener is set, so a change seen while no listener is set is
            // never reported later.
            sLastType = type;
        }
    }

    public void setListener(INetworkListener listener)
    {
        this.mListener = listener;
    }

    public void removeListener()
    {
        this.mListener = null;
    }
}
