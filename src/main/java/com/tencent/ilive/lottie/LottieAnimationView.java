/*
 * Lottie view that checks two static caches keyed by asset name before it loads an asset: the
 * strong cache first, then the weak one. On a usable hit it plays that composition directly;
 * otherwise it lets the library load the asset.
 */
package com.tencent.ilive.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's Lottie view: the served Lottie view, which plays the animation, and the SDK's caches of preloaded
 * asset compositions (AnimationPreloader fills them), which setAnimation takes first.
 */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView implements LottieAnimationViewInterface {
    public static final Map<String, LottieComposition> ASSET_STRONG_REF_CACHE = new HashMap<>();
    public static final Map<String, WeakReference<LottieComposition>> ASSET_WEAK_REF_CACHE = new HashMap<>();

    public enum CacheStrategy {
        None,
        Weak,
        Strong
    }

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(String assetName) {
        LottieComposition cached = ASSET_STRONG_REF_CACHE.get(assetName);
        // containsKey guards the map lookup, but the referent may already have been cleared, which
        // yields null and so the fallback.
        if (cached == null && ASSET_WEAK_REF_CACHE.containsKey(assetName)) {
            cached = ASSET_WEAK_REF_CACHE.get(assetName).get();
        }
        // A cached wrapper whose inner composition is null counts as a miss.
        if (cached != null && cached.getComposition() != null) {
            setComposition(cached.getComposition());
            return;
        }
        // Every miss goes to the library's own asset loading, which does not put anything into
        // these two caches.
        super.setAnimation(assetName);
    }
}
