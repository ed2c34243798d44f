/*
 * Holds two start-live page settings in memory: whether goods linking is on and the goods page
 * address. Each getter returns what its setter last stored, false or null before any set. The
 * lifecycle hooks do nothing, so clearEventOutput leaves both values as they are.
 */
package com.tencent.ilivesdk.livestartcustomerconfigservice;

import android.content.Context;

import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface;

/** The host's start-live page settings, as the host sets them before the prepare page opens. */
public class LiveStartCusConfService implements LiveStartCusConfServiceInterface {
    private boolean commodityEnabled;
    private String goodsUrl;

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean getCommodityEnabled() {
        return commodityEnabled;
    }

    @Override
    public void setCommodityEnabled(boolean enabled) {
        commodityEnabled = enabled;
    }

    @Override
    public String getGoodsUrl() {
        return goodsUrl;
    }

    @Override
    public void setGoodsUrl(String url) {
        goodsUrl = url;
    }
}
