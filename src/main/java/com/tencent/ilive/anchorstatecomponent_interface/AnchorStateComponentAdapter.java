/*
 * Supplies the anchor state component with a Lottie animation view made for a given context.
 */
package com.tencent.ilive.anchorstatecomponent_interface;

import android.content.Context;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

/** Written from its implementations (AnchorStateCreateBuilder). */
public interface AnchorStateComponentAdapter {
    LottieAnimationViewInterface getLottieAnimationView(Context context);
}
