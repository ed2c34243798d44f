/*
 * Plain data holder for the group-buy details attached to a CommodityBean: prices, purchase
 * limits, time window and participant cap.
 */
package com.tencent.ilive.uicomponent.ecommercecomponent_interface.model;

public class GrouponBean {
    public long grouponType;
    public long detailId;
    public long price; //团购商品当前原价
    public long grouponPrice;//团购商品当前团购价
    public long leastBuy;//起购量
    public long limitBuy;//限购量
    public long startTime;//开始时间
    public long endTime;//结束时间
    public long maxJoin;//最大的拼团参加人数
}
