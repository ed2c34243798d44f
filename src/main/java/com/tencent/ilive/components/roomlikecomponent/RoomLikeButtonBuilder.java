/*
 * Builds the like button component and sets an adapter that turns a context into a Lottie
 * animation view through the live accessor's Lottie service.
 */
package com.tencent.ilive.components.roomlikecomponent;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomlikebuttoncomponent.RoomLikeButtonComponentImpl;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponentAdapter;

public class RoomLikeButtonBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        RoomLikeButtonComponentImpl component = new RoomLikeButtonComponentImpl();
        component.setAdapter(new RoomLikeButtonComponentAdapter() {
            @Override
            public LottieAnimationViewInterface getLottieAnimationView(Context context) {
                // The service is looked up on every call and the caller's context passed through;
                // the returned view is whatever getLottieView gives.
                return getLiveAccessor().getService(LottieServiceInterface.class).getLottieView(context);
            }
        });
        return component;
    }
}
