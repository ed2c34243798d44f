/*
 * Loads a Lottie composition from assets ahead of time and stores it in LottieAnimationView's
 * shared strong or weak asset cache. Loading is skipped when the asset is already cached or a load
 * for it is still pending. The static set of pending names is shared by all callers and lets only
 * one load per asset run at a time.
 */
package com.tencent.ilive.lottie;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LiveLottieApi;
import com.tencent.falco.base.libapi.lottie.LottieCompositionInterface;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AnimationPreloader {

    /**
     * Asset names whose load has started but whose callback has not yet run.
     */
    private static Set<String> sLoadingAnimSet = new HashSet<>();

    /**
     * 预加载动画，提前把LottieAnimationView的缓存初始化
     * @param context   上下文
     * @param assetName 动画的资源名称
     * @param cacheStrategy 存储方案
     */
    public static void preloadAnimation(final Context context, final String assetName, final LottieAnimationView.CacheStrategy cacheStrategy) {

        Map<String, WeakReference<LottieComposition>> weakCache = LottieAnimationView.ASSET_WEAK_REF_CACHE;
        // A weak entry whose composition has been garbage-collected falls through and is reloaded.
        // When a weak key exists, the strong cache is not checked.
        if (weakCache.containsKey(assetName)) {
            if (null != weakCache.get(assetName).get()) {
                return;
            }
        } else if (LottieAnimationView.ASSET_STRONG_REF_CACHE.containsKey(assetName)) {
            return;
        }

        if (sLoadingAnimSet.contains(assetName)) {
            return;
        }

        sLoadingAnimSet.add(assetName);
        // The loaded composition is stored according to cacheStrategy; any strategy other than
        // Strong or Weak stores nothing.
        LottieComposition.Factory.fromAssetFileName(context, assetName, new LiveLottieApi.OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieCompositionInterface composition) {
                if (cacheStrategy == LottieAnimationView.CacheStrategy.Strong) {
                    LottieAnimationView.ASSET_STRONG_REF_CACHE.put(assetName, (LottieComposition) composition);
                } else if (cacheStrategy == LottieAnimationView.CacheStrategy.Weak) {
                    LottieAnimationView.ASSET_WEAK_REF_CACHE.put(assetName, new WeakReference<>((LottieComposition) composition));
                }
                // The name leaves the pending set only here, so if the callback never runs, later
                // preloads of this asset return early.
                sLoadingAnimSet.remove(assetName);
            }
        });
    }
}
