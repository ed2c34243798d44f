/*
 * Plain holder for the two balance values passed to onQueryTBalance.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

public class BalanceInfo {
    public long mSaveAmt; //余额字段
    public long mBalance; //扩展余额字段
}
