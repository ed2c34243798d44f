/*
 * Holds one goods item's group-buy terms: the time window, the group and normal prices, the group
 * type and the buying limits.
 */
package com.tencent.ilivesdk.ecommerceservice_interface.model;

public class GoodGrouponBean {
    public long detailId;
    public long startTime;
    public long endTime;
    public long grouponPrice;
    public long grouponType;
    public long leastBuy;
    public long limitBuy;
    public long maxJoin;
    public long price;
}
