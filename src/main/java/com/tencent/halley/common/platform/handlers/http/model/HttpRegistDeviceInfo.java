/*
 * Gathers device identifiers into public fields when constructed: model, OS release, and the IMEI,
 * IMSI, Android ID and pseudo ID from the cached Utils getters. The steps run in order, so a throw
 * from any of them leaves every later field null. Nothing in this code sets debug.
 */
package com.tencent.halley.common.platform.handlers.http.model;

import android.os.Build;

import com.tencent.halley.common.utils.Utils;
import com.tencent.kandian.base.safety.PhoneInfoMonitor;

public class HttpRegistDeviceInfo {

    private static final String TAG = "RegistDeviceInfo";

    public String androidId;
    public String imei;
    public String imsi;
    public String model;
    public String osVersion;
    public String pseudoId;
    public String debug;

    public HttpRegistDeviceInfo() {
        try {
            this.model = PhoneInfoMonitor.getModel();
            this.osVersion = Build.VERSION.RELEASE;
            this.imei = Utils.getIMEI();
            this.imsi = Utils.getIMSI();
            this.androidId = Utils.getAndroidId();
            this.pseudoId = Utils.getPseudoId();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
