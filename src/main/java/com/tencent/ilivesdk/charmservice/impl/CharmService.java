package com.tencent.ilivesdk.charmservice.impl;

import android.content.Context;

import com.tencent.ilivesdk.charmservice_interface.CharmServiceAdapter;
import com.tencent.ilivesdk.charmservice_interface.CharmServiceInterface;

/** The room's charm service as its builder makes it: it keeps the adapter the builder hands in. */
public class CharmService implements CharmServiceInterface {
    private CharmServiceAdapter adapter;

    @Override
    public void init(CharmServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
