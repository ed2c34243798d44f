package com.tencent.ilivesdk.livestartcustomerconfigservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LiveStartCusConfServiceInterface extends ServiceBaseInterface {
    Object getCommodityEnabled();  // CommodityModule.java:80
    Object getGoodsUrl();  // CommodityModule.java:104
}
