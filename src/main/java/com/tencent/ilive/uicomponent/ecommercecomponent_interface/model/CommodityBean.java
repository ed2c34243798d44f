/*
 * Plain data holder for one commodity in the e-commerce component: public fields carry its
 * identity, name, image, prices, sales, commission, stock, sale and audit state, timestamps and
 * jump links, with optional group-buy details in grouponInfo.
 */
package com.tencent.ilive.uicomponent.ecommercecomponent_interface.model;

public class CommodityBean {
    public String id;
    public String name;
    public String image;
    public double price;
    public double discountPrice;
    public String url;
    public long sales;
    public String jumpUrl;
    public long createTime;
    public long updateTime;
    public int isOnsale;
    public double commission;
    public double commissionShare;
    public String appid;
    public long auditState;
    public long goodsCreateTime;
    public int state;
    public long quantity;
    public int exist;
    public String shopGoodsId;
    public GrouponBean grouponInfo;
}
