/*
 * Creates a CommodityComponentImpl and sets an adapter that answers with two fixed text colour
 * strings and a url looked up on demand.
 */
package com.tencent.ilive.components.commoditycomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.commoditycomponent.CommodityComponentImpl;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponentAdapter;
import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface;

/** Builds the SDK's goods entry; its link is the goods page that the start-live config names. */
public class CommodityCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        CommodityComponentImpl component = new CommodityComponentImpl();
        component.setAdapter(new CommodityComponentAdapter() {
            // Colour strings for the default and selected text states; both are constants returned
            // unchanged on every call.
            @Override
            public String getTextDefaultColor() {
                return "#FFFFFFFF";
            }

            @Override
            public String getTextSelectedColor() {
                return "#FFFFC107";
            }

            @Override
            public String getUrl() {
                // Fetched from the user accessor's config service on each call, not cached when
                // the component is built.
                return getUserAccessor().getService(LiveStartCusConfServiceInterface.class).getGoodsUrl();
            }
        });
        return component;
    }
}
