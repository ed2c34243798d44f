/*
 * Registers a connectivity broadcast receiver in onCreate and, on each broadcast, compares
 * NetworkUtil's current type string with the last one seen. Only a differing type is logged and
 * passed to every listener as two flags, none and Wi-Fi. Listeners sit in a copy-on-write list, so
 * one can be added or removed while a change is being delivered. onDestroy drops the listeners and
 * unregisters the receiver.
 */
package com.tencent.ilivesdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.falco.base.libapi.network.NetworkStateAdapter;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.network.OnNetworkListener;
import com.tencent.falco.utils.NetworkUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the system's connectivity broadcasts and tells the listeners whether the network is gone or
 * is Wi-Fi, on each change.
 */
public class NetworkService implements NetworkStateInterface {
    private static final String TAG = "NetworkService";
    private final List<OnNetworkListener> listeners = new CopyOnWriteArrayList<>();
    private NetworkStateAdapter adapter;
    private Context context;
    /**
     * Seeded in onCreate, so a broadcast that arrives with the type unchanged reaches no listener.
     */
    private String lastType;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            onNetworkChanged();
        }
    };

    @Override
    public void init(NetworkStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
        // The application context is kept when there is one, so the receiver does not hold a
        // shorter-lived context; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        lastType = NetworkUtil.getNetworkType(this.context);
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Listeners hear only real changes of the network type.
     */
    void onNetworkChanged() {
        String type = NetworkUtil.getNetworkType(context);
        // Relies on getNetworkType never returning null, since equals is called on its result.
        if (type.equals(lastType)) {
            return;
        }
        lastType = type;
        if (adapter != null && adapter.getLogger() != null) {
            adapter.getLogger().i(TAG, "network changed to %s", type);
        }
        // A type of none gives (true, false), Wi-Fi gives (false, true), and any other type gives
        // (false, false).
        boolean isNone = NetworkUtil.TYPE_NONE.equals(type);
        boolean isWifi = NetworkUtil.TYPE_WIFI.equals(type);
        for (OnNetworkListener listener : listeners) {
            listener.onNetWorkChange(isNone, isWifi);
        }
    }

    @Override
    public void addListener(OnNetworkListener listener) {
        // Null and already added listeners are ignored, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(OnNetworkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearEventOutput() {
        listeners.clear();
    }

    @Override
    public void onDestroy() {
        listeners.clear();
        if (context != null) {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example on a second onDestroy, because context stays set.
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
