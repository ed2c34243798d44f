package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class ShopGoodsInfoBean {
    public Object id;  // ECommerceModule.java:140
    public Object appid;  // ECommerceModule.java:141
    public Integer state;  // ECommerceModule.java:142
    public Object image;  // ECommerceModule.java:143
    public Object price;  // ECommerceModule.java:144
    public Object commissionShare;  // ECommerceModule.java:145
    public Object quantity;  // ECommerceModule.java:146
    public Object isOnsale;  // ECommerceModule.java:147
    public Object updateTime;  // ECommerceModule.java:148
    public Object auditState;  // ECommerceModule.java:149
    public String url;  // ECommerceModule.java:150
    public Object sales;  // ECommerceModule.java:151
    public String name;  // ECommerceModule.java:152
    public Object goodsCreateTime;  // ECommerceModule.java:153
    public Object commission;  // ECommerceModule.java:154
    public Object discountPrice;  // ECommerceModule.java:155
    public Object jumpUrl;  // ECommerceModule.java:156
    public Object shopGoodsId;  // ECommerceModule.java:157
    public Object createTime;  // ECommerceModule.java:158
    public Object exist;  // ECommerceModule.java:159
    public GoodGrouponBean goodGrouponInfo;  // ECommerceModule.java:160
}
