package com.tencent.ilive.commoditycomponent_interface;

/** Written from its implementations (CommodityModule). */
public interface CommodityCallback {
    void onClick();
}
