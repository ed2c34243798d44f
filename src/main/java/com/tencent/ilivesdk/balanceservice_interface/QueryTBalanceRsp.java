package com.tencent.ilivesdk.balanceservice_interface;

public class QueryTBalanceRsp {
    public Object mBalance;  // BalanceService.java:77
    public Object mSaveAmt;  // BalanceService.java:78
}
