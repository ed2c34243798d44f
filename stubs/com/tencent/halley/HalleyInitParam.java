package com.tencent.halley;

import android.content.Context;

/**
 * Stand-in for the Halley SDK's start parameters: the app's context, key, device id and channel.
 */
public class HalleyInitParam {
    final Context context;
    final int appKey;
    final String uuid;
    final String channelId;

    public HalleyInitParam(Context context, int appKey, String uuid, String channelId) {
        this.context = context;
        this.appKey = appKey;
        this.uuid = uuid;
        this.channelId = channelId;
    }

    public Context getContext() {
        return context;
    }
}
