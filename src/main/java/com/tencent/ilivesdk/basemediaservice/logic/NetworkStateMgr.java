/*
 * Registers itself with the adapter's NetworkStateInterface in initNetworkNotify and removes
 * itself in unInit; between the two, each network change arrives in onNetWorkChange, which updates
 * the state adapter and may notify the player.
 */
package com.tencent.ilivesdk.basemediaservice.logic;

import android.content.Context;

import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.network.OnNetworkListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;

/**
 * Follows the device's network for a live: the connection state goes to the room control's adapter, and the
 * player hears when the network is no longer Wi-Fi.
 */
public class NetworkStateMgr implements OnNetworkListener {
    private final Context mContext;
    private final BaseMediaServiceAdapter mServiceAdapter;
    private final IPlayerStatusNotify mPlayerCallback;
    private final NetworkStateAdapter mStateAdapter;
    private final MediaDataReporter mMediaDataReporter;
    private NetworkStateInterface mNetworkState;

    public NetworkStateMgr(Context context, BaseMediaServiceAdapter serviceAdapter, IPlayerStatusNotify playerCallback,
                           NetworkStateAdapter stateAdapter, MediaDataReporter mediaDataReporter) {
        mContext = context;
        mServiceAdapter = serviceAdapter;
        mPlayerCallback = playerCallback;
        mStateAdapter = stateAdapter;
        mMediaDataReporter = mediaDataReporter;
    }

    public void initNetworkNotify() {
        // With no service adapter, or no network state from it, nothing is registered and unInit
        // later does nothing.
        mNetworkState = mServiceAdapter == null ? null : mServiceAdapter.getNetWorkState();
        if (mNetworkState != null) {
            mNetworkState.addListener(this);
        }
    }

    public void unInit() {
        if (mNetworkState != null) {
            // The field is cleared so a second unInit does nothing.
            mNetworkState.removeListener(this);
            mNetworkState = null;
        }
    }

    @Override
    public void onNetWorkChange(boolean isNone, boolean isWifi) {
        mStateAdapter.updateNetwork(!isNone);
        if (!isNone && !isWifi && mPlayerCallback != null) {
            mPlayerCallback.onIsNotWifi();
        }
    }

    /** What the network state changes in the room control. */
    public interface NetworkStateAdapter {
        /**
         * Given !isNone from each network change.
         */
        void updateNetwork(boolean connected);

        void getNewestSigAndAVEnterRoom(int connectType);

        void stopVideoAndAudio();

        void updateFirstFrame(boolean isFirstFrame);

        boolean getNetwork();
    }
}
