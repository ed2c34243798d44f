package com.tencent.ilive.commoditycomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's goods link entry. Written from its callers (CommodityModule) and the host's implementation. */
public interface CommodityComponent extends UIOuter {
    void setAdapter(CommodityComponentAdapter adapter);

    void setVisibility(boolean isShow);

    void setText(String text);

    void setTextDefaultColor();

    void setTextSelectedColor();

    void setCallback(CommodityCallback callback);

    String getUrl();
}
