package com.tencent.ilivesdk.balanceservice_interface;

/**
 * The user's coin balance, and the amount saved.
 */
public class QueryTBalanceRsp {
    public long mBalance;
    public long mSaveAmt;
}
