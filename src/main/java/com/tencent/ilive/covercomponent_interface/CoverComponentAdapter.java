/*
 * Lists what the host app supplies to the cover component: the room id and program id, a photo
 * crop setting, and base services for image loading, HTTP, toasts, Lottie views, login, logging
 * and data reporting. Only the Lottie getter takes a Context, and all other getters take no
 * arguments.
 */
package com.tencent.ilive.covercomponent_interface;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

// 接入方的基础库Service
public interface CoverComponentAdapter {
    long getRoomId();

    ImageLoaderInterface getImageLoader();

    HttpInterface getHttp();

    ToastInterface getToast();

    LottieAnimationViewInterface getLottieAnimationView(Context context);

    LoginServiceInterface getLoginService();

    LogInterface getLogger();

    int getPhotoCropConfig();

    DataReportInterface getDataReport();

    String getProgramId();
}
