/*
 * Factory supplied by the host that creates the Lottie animation view for a given context.
 */
package com.tencent.ilive.roomlikebuttoncomponentinterface;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public interface RoomLikeButtonComponentAdapter {
    LottieAnimationViewInterface getLottieAnimationView(Context context);
}
