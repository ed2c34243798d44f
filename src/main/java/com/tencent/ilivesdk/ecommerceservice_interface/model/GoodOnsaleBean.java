package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class GoodOnsaleBean {
    public long type;  // ECommerceModule.java:61
    public ShopGoodsInfoBean shopGood;  // ECommerceModule.java:74
}
