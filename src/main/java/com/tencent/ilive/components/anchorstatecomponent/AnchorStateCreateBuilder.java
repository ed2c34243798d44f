/*
 * Builds the anchor state component with an adapter that creates Lottie animation views for a
 * given context through the live accessor's Lottie service. build also stores the live logger in a
 * public field and overwrites it on each call.
 */
package com.tencent.ilive.components.anchorstatecomponent;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.anchorstatecomponent.AnchorStateComponentImpl;
import com.tencent.ilive.anchorstatecomponent_interface.AnchorStateComponent;
import com.tencent.ilive.anchorstatecomponent_interface.AnchorStateComponentAdapter;
import com.tencent.ilive.base.component.BaseComponentBuilder;

public class AnchorStateCreateBuilder extends BaseComponentBuilder {
    public LogInterface mLogger;

    @Override
    public Object build() {
        mLogger = getLiveAccessor().getService(LogInterface.class);
        AnchorStateComponent component = new AnchorStateComponentImpl();
        AnchorStateComponentAdapter adapter = new AnchorStateComponentAdapter() {
            @Override
            public LottieAnimationViewInterface getLottieAnimationView(Context context) {
                // Each call asks the Lottie service for a view bound to the supplied context, and
                // nothing is cached between calls.
                return getLiveAccessor().getService(LottieServiceInterface.class).getLottieView(context);
            }
        };

        component.init(adapter);
        return component;
    }
}
