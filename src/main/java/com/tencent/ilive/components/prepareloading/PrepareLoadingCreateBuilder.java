/*
 * Builds a prepare-loading component and gives it an adapter that supplies a Lottie animation
 * view, a data reporter and a logger, all from the live accessor. Each adapter method fetches its
 * service again on every call.
 */
package com.tencent.ilive.components.prepareloading;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.prepareloadingcomponent.PrepareLoadingComponentImpl;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingAdapter;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingComponent;

/**
 * create builder
 */
public class PrepareLoadingCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        PrepareLoadingComponent prepareLoadingComponent = new PrepareLoadingComponentImpl();
        // The adapter is set before the component is returned, so it is in place for any use of
        // the component after build().
        prepareLoadingComponent.setAdapter(new PrepareLoadingAdapter() {

            @Override
            public LottieAnimationViewInterface getLottieAnimationView(Context context) {
                // Fetches the Lottie service again on each call and asks it for a view bound to
                // the caller's context.
                return getLiveAccessor().getService(LottieServiceInterface.class).getLottieView(context);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }
        });

        return prepareLoadingComponent;
    }

}
