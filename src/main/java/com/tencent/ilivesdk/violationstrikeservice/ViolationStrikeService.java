package com.tencent.ilivesdk.violationstrikeservice;

import android.content.Context;

import com.tencent.ilivesdk.violationstrikeservice_interface.ViolationStrikeServiceInterface;

/**
 * The room's violation strike service: keeps the room's strike listener. The strike push format is not in this
 * program, so no strike comes from the server.
 */
public class ViolationStrikeService implements ViolationStrikeServiceInterface {
    private ViolationStrikeListener listener;

    @Override
    public void setOnStrikeListener(ViolationStrikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
