package com.tencent.falco.base.libapi.crash;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Catches the app's crashes and reports them with the live SDK's values.
 */
public interface CrashInterface extends ServiceBaseInterface {
    interface CrashAdapter {
        String getVersion();

        String getDeviceId();

        String liveAppId();

        String crashAppId();

        void onCrashHandleStart();
    }

    void init(CrashAdapter adapter);

    void setUid(long uid);

    void start();
}
