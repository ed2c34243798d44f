/*
 * Holds the process-wide picker service, creating the default implementation on the first
 * getService call unless setService installed another one beforehand.
 */
package com.tencent.tavcam.picker.protocal;

import androidx.annotation.NonNull;

public class PublishPickerServiceProxy {

    private static PublishPickerService mBase;

    @NonNull
    public static PublishPickerService getService() {
        if (mBase == null) {
            mBase = new PublishPickerServiceImpl();
        }

        return mBase;
    }

    public static void setService(@NonNull PublishPickerService service) {
        mBase = service;
    }
}
