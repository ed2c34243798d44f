package com.tencent.ilivesdk.pendantservice;

import android.content.Context;

import com.tencent.ilivesdk.pendantservice_interface.PendantUIServiceInterface;

/** The room's pendant UI service, which the pendant components look up; it has no members of its own. */
public class PendantUIService implements PendantUIServiceInterface {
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
