package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class GoodGrouponBean {
    public Object detailId;  // ECommerceModule.java:163
    public Object startTime;  // ECommerceModule.java:164
    public Object endTime;  // ECommerceModule.java:165
    public Object grouponPrice;  // ECommerceModule.java:166
    public Object grouponType;  // ECommerceModule.java:167
    public Object leastBuy;  // ECommerceModule.java:168
    public Object limitBuy;  // ECommerceModule.java:169
    public Object maxJoin;  // ECommerceModule.java:170
    public Object price;  // ECommerceModule.java:171
}
