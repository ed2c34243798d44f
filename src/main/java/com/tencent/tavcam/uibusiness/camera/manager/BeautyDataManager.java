/*
 * Static holder that lets any part of the camera UI reach the beauty and body data factories
 * without passing them around. Each setter stores a factory in a static field, and the matching
 * getter returns it.
 */
package com.tencent.tavcam.uibusiness.camera.manager;

import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData;
import com.tencent.tavcam.uibusiness.camera.factory.IBeautyDataFactory;
import com.tencent.tavcam.uibusiness.camera.factory.IDataFactory;

/**
 * Holds the factories of the beauty panel's face and body items, set once at start-up by UiConfig.
 */
public class BeautyDataManager {
    /**
     * Both fields stay null until their setter runs, and a later set call replaces the earlier
     * factory.
     */
    private static IBeautyDataFactory sBeautyDataFactory;
    private static IDataFactory<BeautyBodyData> sBodyDataFactory;

    public static IBeautyDataFactory getBeautyDataFactory() {
        return sBeautyDataFactory;
    }

    public static void setBeautyDataFactory(IBeautyDataFactory factory) {
        sBeautyDataFactory = factory;
    }

    public static IDataFactory<BeautyBodyData> getBodyDataFactory() {
        return sBodyDataFactory;
    }

    public static void setBodyDataFactory(IDataFactory<BeautyBodyData> factory) {
        sBodyDataFactory = factory;
    }
}
