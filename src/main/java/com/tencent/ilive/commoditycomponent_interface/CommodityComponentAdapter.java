package com.tencent.ilive.commoditycomponent_interface;

/** Colours and link of the goods entry. Written from the host's implementation (RIJCommodityComponentImpl). */
public interface CommodityComponentAdapter {
    String getTextDefaultColor();

    String getTextSelectedColor();

    String getUrl();
}
