package com.tencent.ilive.networkcomponent;

import android.view.View;

import com.tencent.ilive.networkcomponent_interface.NetworkComponent;
import com.tencent.ilive.networkcomponent_interface.NetworkComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The anchor room's network tip (built by AnchorNetworkModule once the room is entered): while the live runs, it
 * reads the send loss rate every CHECK_INTERVAL_MS on its view's thread and, when the loss is high, tells the anchor
 * in a toast. It stops with the page.
 */
public class NetworkComponentImpl extends UIBaseComponent implements NetworkComponent {
    private static final String TAG = "NetworkComponentImpl";
    /** The live monitor's weak-signal loss rate in percent (AnchorLiveMonitorComponentImpl.SIGN_THRESHOLD). */
    private static final long LOSS_THRESHOLD = 25;
    /** The live monitor's weak-network toast interval in ms (AnchorLiveMonitorComponentImpl.TIME_THRESHOLD). */
    private static final long CHECK_INTERVAL_MS = 10000;

    private NetworkComponentAdapter adapter;
    private View rootView;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            long lossRate = adapter.getSendLossRate();
            if (lossRate >= LOSS_THRESHOLD) {
                adapter.getLogger().i(TAG, "send loss rate %d", lossRate);
                adapter.getToast().showToast(rootView.getContext().getString(R.string.network_tip_send_loss), true);
            }
            rootView.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    @Override
    public void init(NetworkComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        this.rootView = rootView;
        rootView.postDelayed(check, CHECK_INTERVAL_MS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            rootView.removeCallbacks(check);
        }
    }
}
