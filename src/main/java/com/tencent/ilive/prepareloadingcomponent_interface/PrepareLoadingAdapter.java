/*
 * Supplies the host services the preparation loading component needs: an animation view built for
 * a given context, a logger and a data reporter.
 */
package com.tencent.ilive.prepareloadingcomponent_interface;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public interface PrepareLoadingAdapter {
    LottieAnimationViewInterface getLottieAnimationView(Context context);
    LogInterface getLogger();
    DataReportInterface getDataReporter();
}
