/*
 * Holds one shop goods item as plain public fields: its ids, name, image and links, prices and
 * commission, stock and sales, sale and audit state, times, and its group-buy terms.
 */
package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class ShopGoodsInfoBean {
    public String id;
    public String appid;
    public int state;
    public String image;
    public double price;
    public double commissionShare;
    public long quantity;
    public int isOnsale;
    public long updateTime;
    public long auditState;
    public String url;
    public long sales;
    public String name;
    public long goodsCreateTime;
    public double commission;
    public double discountPrice;
    public String jumpUrl;
    public String shopGoodsId;
    public long createTime;
    public int exist;
    public GoodGrouponBean goodGrouponInfo;
}
