package com.tencent.ilivesdk.faceverifyservice_interface;

public interface FaceVerifyServiceAdapter {
}
