package com.tencent.ilivesdk.livestartcustomerconfigservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The host's settings of the start-live page: whether goods can be linked, and the goods page.
 */
public interface LiveStartCusConfServiceInterface extends ServiceBaseInterface {
    boolean getCommodityEnabled();

    void setCommodityEnabled(boolean enabled);

    String getGoodsUrl();

    void setGoodsUrl(String url);
}
