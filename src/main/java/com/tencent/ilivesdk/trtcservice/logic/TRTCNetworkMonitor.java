/*
 * Registers itself with the adapter's network state while monitored, and shows a toast through the
 * adapter when a change reports no network. Start and stop pair up around the mMonitoring flag.
 * Only the isNone argument of a change is used.
 */
package com.tencent.ilivesdk.trtcservice.logic;

import android.content.Context;

import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.network.OnNetworkListener;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceAdapter;
import com.tencent.rtcengine.api.IRTCEngine;

/**
 * While monitored, a lost network is told to the anchor with a toast.
 */
public class TRTCNetworkMonitor implements OnNetworkListener {
    private final Context mContext;
    private final TRTCRoomServiceAdapter mServiceAdapter;
    private final IRTCEngine mEngine;
    /**
     * Set once the listener is registered, so repeated starts add it only once.
     */
    private boolean mMonitoring;

    public TRTCNetworkMonitor(Context context, TRTCRoomServiceAdapter serviceAdapter, IRTCEngine engine) {
        mContext = context;
        mServiceAdapter = serviceAdapter;
        mEngine = engine;
    }

    public void startMonitoringNetwork() {
        // With no adapter or no network state there is nothing to register with, and the flag
        // stays false so a later start can try again.
        NetworkStateInterface networkState = mServiceAdapter == null ? null : mServiceAdapter.getNetWorkState();
        if (!mMonitoring && networkState != null) {
            networkState.addListener(this);
            mMonitoring = true;
        }
    }

    public void stopMonitoringNetwork() {
        NetworkStateInterface networkState = mServiceAdapter == null ? null : mServiceAdapter.getNetWorkState();
        if (mMonitoring && networkState != null) {
            networkState.removeListener(this);
        }
        mMonitoring = false;
    }

    @Override
    public void onNetWorkChange(boolean isNone, boolean isWifi) {
        ToastInterface toast = mServiceAdapter.getToast();
        if (isNone && toast != null) {
            toast.showToast("网络已断开，请检查网络");
        }
    }
}
