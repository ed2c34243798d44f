/*
 * Device identity for binding: a platform byte, the saved device id and the SDK version, all read
 * from static helpers when an instance is created.
 */
package com.tencent.halley.common.platform.handlers.http.model;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.platform.PlatformUtil;

public class HttpBindDeviceInfo {
    public byte platform = 0x01;
    public String deviceId = PlatformUtil.getSavedDeviceId();
    public String sdkVersion = SDKBaseInfo.getSdkVersion();

    private static final String TAG = "HttpBindDeviceInfo";

    public HttpBindDeviceInfo() {
    }
}
