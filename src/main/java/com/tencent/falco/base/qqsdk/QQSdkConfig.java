package com.tencent.falco.base.qqsdk;

/**
 * The QQ Connect app id, for the sign-in activity.
 */
public class QQSdkConfig {
    public static String opensdkAppID;
}
