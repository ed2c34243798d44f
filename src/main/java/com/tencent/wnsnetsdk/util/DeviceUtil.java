/*
 * Returns the Android id as bytes and caches the string in a static field under the class lock. A
 * null result or any Throwable is cached as an empty string, so the lookup runs only once per
 * process.
 */
package com.tencent.wnsnetsdk.util;

import android.content.ContentResolver;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.wnsnetsdk.base.Global;

public class DeviceUtil {
    private static String sAndroidId = null;

    public synchronized static byte[] getAndroidId() {
        if (sAndroidId != null)
            return sAndroidId.getBytes();
        try {
            ContentResolver cr = Global.getContext().getContentResolver();
            String androidId = PhoneInfoMonitor.getString(cr, "android_id");
            if (androidId == null)
                androidId = "";
            sAndroidId = androidId;
        } catch (Throwable t) {
            sAndroidId = "";
        }
        return sAndroidId.getBytes();
    }
}
