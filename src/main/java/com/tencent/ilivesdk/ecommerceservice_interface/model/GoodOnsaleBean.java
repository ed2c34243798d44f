/*
 * Pairs an on-sale entry's type with the shop goods it shows.
 */
package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class GoodOnsaleBean {
    public long type;
    public ShopGoodsInfoBean shopGood;
}
