/*
 * Static holder for the cosmetics, filter and magic data factories, so camera panels can fetch
 * them from anywhere. Each pair of methods only stores or returns one static field, with no lookup
 * or fallback.
 */
package com.tencent.tavcam.uibusiness.camera.manager;

import com.tencent.tavcam.uibusiness.camera.factory.ICosmeticsDataFactory;
import com.tencent.tavcam.uibusiness.camera.factory.IFilterDataFactory;
import com.tencent.tavcam.uibusiness.camera.factory.IMagicDataFactory;

/**
 * Holds the factories of the downloadable materials (cosmetics, filters, magic), set once at
 * start-up by the resource center.
 */
public class MaterialDataManager {
    /**
     * Each of these three fields is null until its setter runs, so a getter called earlier returns
     * null. Setting one again replaces that factory for every later caller.
     */
    private static ICosmeticsDataFactory sCosmeticsDataFactory;
    private static IFilterDataFactory sFilterDataFactory;
    private static IMagicDataFactory sMagicDataFactory;

    public static ICosmeticsDataFactory getCosmeticsDataFactory() {
        return sCosmeticsDataFactory;
    }

    public static void setCosmeticsDataFactory(ICosmeticsDataFactory factory) {
        sCosmeticsDataFactory = factory;
    }

    public static IFilterDataFactory getFilterDataFactory() {
        return sFilterDataFactory;
    }

    public static void setFilterDataFactory(IFilterDataFactory factory) {
        sFilterDataFactory = factory;
    }

    public static IMagicDataFactory getMagicDataFactory() {
        return sMagicDataFactory;
    }

    public static void setMagicDataFactory(IMagicDataFactory factory) {
        sMagicDataFactory = factory;
    }
}
