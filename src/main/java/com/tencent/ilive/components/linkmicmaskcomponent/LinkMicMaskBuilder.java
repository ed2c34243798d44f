/*
 * Builds the link-mic mask component with an adapter that supplies a logger and Lottie animation
 * views on request, both through the live accessor.
 */
package com.tencent.ilive.components.linkmicmaskcomponent;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.linkmicmaskcomponent.LinkMicMaskComponentImpl;
import com.tencent.ilive.linkmicmaskcomponent_interface.LinkMicMaskComponentAdapter;

public class LinkMicMaskBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        LinkMicMaskComponentImpl component = new LinkMicMaskComponentImpl();
        component.init(new LinkMicMaskComponentAdapter() {
            @Override
            public LogInterface getLog() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public LottieAnimationViewInterface getLottieAnimationView(Context context) {
                // Each call passes the caller's context to the Lottie service's getLottieView and
                // returns its result as is; nothing is cached here.
                return getLiveAccessor().getService(LottieServiceInterface.class).getLottieView(context);
            }
        });
        return component;
    }
}
