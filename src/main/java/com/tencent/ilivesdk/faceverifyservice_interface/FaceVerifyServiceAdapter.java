package com.tencent.ilivesdk.faceverifyservice_interface;

import android.content.Context;
import android.content.Intent;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface FaceVerifyServiceAdapter {
    LogInterface getLogger();

    /** Whether the host loaded the SDK of this interface as a plug-in (its launcher page is then started). */
    boolean isUserPluginLoaded(Class<?> pluginInterface);

    void startFaceVerifyActivity(Context context, Intent intent);
}
