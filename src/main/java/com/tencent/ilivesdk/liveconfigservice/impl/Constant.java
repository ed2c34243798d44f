package com.tencent.ilivesdk.liveconfigservice.impl;

import android.content.Context;

import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;

/**
 * What the config service's parts share while it lives: its adapter, the app context, the config center.
 */
public class Constant {
    public static volatile LiveConfigServiceAdapter adapter;
    public static volatile Context context;
    public static volatile ConfigCenter configCenter;

    /**
     * The host's client type; 0 before the service starts.
     */
    public static int getClientType() {
        LiveConfigServiceAdapter a = adapter;
        return a == null || a.getAppInfo() == null ? 0 : a.getAppInfo().getClientType();
    }
}
