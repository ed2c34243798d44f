/*
 * Holds the single process-wide LightResLoader, which starts as FakeResLoader;
 * registerLightResLoader ignores null and keeps the current loader.
 */
package com.tencent.tavcam.base.common.res;

/**
 * 资源加载器管理器，默认使用 FakeResLoader。
 */
public class ResManager {

    public static LightResLoader mLightResLoader = new FakeResLoader();

    public static void registerLightResLoader(LightResLoader loader) {
        if (loader != null) {
            mLightResLoader = loader;
        }
    }

    public static LightResLoader getResLoader() {
        return mLightResLoader;
    }

}
