package com.tencent.ilivesdk.faceverifyservice_interface;

import android.content.Context;
import android.content.Intent;

public interface FaceVerifyServiceAdapter {
    void getLogger();  // FaceVerifyService.java:53
    void startFaceVerifyActivity(Context arg0, Intent arg1);  // FaceVerifyService.java:114
}
