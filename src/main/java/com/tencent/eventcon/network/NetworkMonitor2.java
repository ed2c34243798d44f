/*
 * Keeps a static flag for whether the active network is Wi-Fi, refreshed whenever the system
 * broadcasts a connectivity change. register stores the context, creates a handler on the shared
 * reporter looper and registers the receiver once. Each broadcast posts a refresh onto that
 * handler, so the ConnectivityManager query runs on the reporter thread. isWifiConnected reads the
 * last computed value, which stays false until the first update, and unregister removes the
 * receiver so a later register can add it again. readStream is a separate helper that reads a
 * whole stream into text.
 */
package com.tencent.eventcon.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Watching network android system information.
 */
public class NetworkMonitor2 {

    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    private static Context context;
    private static Handler handler;
    private static boolean wifiConnected;
    private static boolean registered;

    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving before register has set both handler and context are dropped.
            if (NetworkMonitor2.getHandler() != null && NetworkMonitor2.getContext() != null) {
                NetworkMonitor2.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the refresh, such as a missing connectivity service,
                        // is swallowed so the posted task ends quietly.
                        try {
                            NetworkMonitor2.refresh(NetworkMonitor2.getContext());
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                });
            }
        }
    };

    public static void register(Context context) {
        // Fast path without the lock; the check is repeated inside the lock because two threads
        // may both pass this unsynchronized read.
        if (registered) {
            return;
        }

        synchronized (NetworkMonitor2.class) {
            if (!registered) {
                registered = true;
                NetworkMonitor2.context = context;
                handler = new Handler(ReporterLooper.getLooper());
                IntentFilter intentFilter = new IntentFilter(CONNECTIVITY_ACTION);
                try {
                    NetworkMonitor2.context.registerReceiver(receiver, intentFilter);
                } catch (SecurityException e) {
                    // If the system refuses the receiver, registered is reset so a later call can
                    // try again, and no initial Wi-Fi state is computed.
                    registered = false;
                    return;
                }

                // Computes the state once now, since no broadcast may arrive until the network
                // next changes.
                updateWifiState(NetworkMonitor2.context);
            }
        }
    }

    public static void refresh(Context context) {
        updateWifiState(context);
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return context;
    }

    public static void unregister() {
        // With no context, register never completed, so there is nothing to remove.
        if (context == null) {
            return;
        }

        if (!registered) {
            return;
        }

        try {
            context.unregisterReceiver(receiver);
            registered = false;
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * A connected active network sets the flag to whether it is Wi-Fi, and no active network clears
     * it; any MMS network leaves it unchanged. "connectivity" is the value of
     * Context.CONNECTIVITY_SERVICE.
     */
    private static void updateWifiState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            // Locale.US keeps the lowercase conversion independent of the device language before
            // matching "mobile_mms".
            String back = info.getTypeName().toLowerCase(Locale.US);
            if (back.contains("mobile_mms")) {
                return;
            }

            // A disconnected, failed, idle or suspended network clears the flag only when it is
            // itself Wi-Fi; such a state on a mobile network keeps the previous value, and other
            // states such as connecting change nothing.
            if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                wifiConnected = ConnectivityManager.TYPE_WIFI == info.getType();
            } else if ((info.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED || info.getDetailedState() == NetworkInfo.DetailedState.FAILED || info.getDetailedState() == NetworkInfo.DetailedState.IDLE || info.getDetailedState() == NetworkInfo.DetailedState.SUSPENDED) && ConnectivityManager.TYPE_WIFI == info.getType()) {
                wifiConnected = false;
            }

        } else {
            wifiConnected = false;
        }
    }

    public static boolean isWifiConnected() {
        return wifiConnected;
    }


    /**
     * 读取流中的全部内容
     *
     * @param is 待读取的流
     * @return 读取后的字符串
     */
    public static String readStream(InputStream is) {
        BufferedReader in = null;
        StringBuilder data = null;
        try {
            // If allocating the 256-character builder itself fails, data stays null and the method
            // returns an empty string.
            data = new StringBuilder(256);
            in = new BufferedReader(new InputStreamReader(is));
            String line;
            // Each line gets a trailing newline, so "a\nb" becomes "a\nb\n"; an exception or
            // OutOfMemoryError while reading returns the text read so far.
            while ((line = in.readLine()) != null) {
                data.append(line);
                data.append("\n");
            }

        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        if (data != null) {
            return data.toString();
        }
        return "";
    }
}
