/*
 * Supplies the share component with content, SDK services and sheet settings. ShareComponentImpl
 * calls getShareData once per tapped channel and treats null as nothing to share. It uses getQQSdk
 * for QQ and QZone and getToast for every result. It applies getWindowDimAmount only when it is
 * not negative. isAutoDismiss decides whether a channel tap closes the sheet, and
 * isHideCancelBlock hides the cancel row.
 */
package com.tencent.ilive.sharecomponent_interface;

import android.graphics.drawable.Drawable;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.qqsdk.QQSdkInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.weibosdk.WeiboSdkInterface;
import com.tencent.falco.base.libapi.wxsdk.WxSdkInterface;
import com.tencent.ilive.sharecomponent_interface.model.ShareChannel;
import com.tencent.ilive.sharecomponent_interface.model.ShareData;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

/** Written from its implementations (ShareBuilder). */
public interface ShareAdapter {
    ShareData getShareData(ShareChannel channel);
    WeiboSdkInterface getWeiboSdk();
    QQSdkInterface getQQSdk();
    WxSdkInterface getWXSdk();
    LogInterface getLogger();
    ToastInterface getToast();
    AppGeneralInfoService getAppInfo();
    DataReportInterface getReporter();
    LoginServiceInterface getLoginService();
    UICustomServiceInterface getUICustomServiceInterface();
    int getLandscapeDialogHeightDp();
    int getLandscapeGravity();
    Drawable getWindowBkgDrawable();
    float getWindowDimAmount();
    boolean isAutoDismiss();
    boolean isHideCancelBlock();
    boolean needNotFocusable();
}
