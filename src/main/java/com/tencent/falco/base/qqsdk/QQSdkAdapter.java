package com.tencent.falco.base.qqsdk;

/**
 * What the QQ service needs from the host: its QQ Connect app id.
 */
public interface QQSdkAdapter {
    String getQQAppId();
}
