/*
 * Checks whether the QQ app is installed, signs in with a callback, and shares a page or mini
 * program to a QQ chat or a page to QZone, each share reporting through its own listener;
 * onActivityResult takes an activity's result.
 */
package com.tencent.falco.base.libapi.qqsdk;

import android.app.Activity;
import android.content.Intent;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Sign-in and share through QQ.
 */
public interface QQSdkInterface extends ServiceBaseInterface {
    boolean isQQInstalled();

    void login(QQLoginCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void shareToQQ(Activity activity, QQBaseShareData shareData, QQShareListener listener);

    void shareToQQMiniProgram(Activity activity, QQMiniProgramShareData shareData, QQShareListener listener);

    void shareToQzone(Activity activity, QZoneBaseShareData shareData, QZoneShareListener listener);
}
