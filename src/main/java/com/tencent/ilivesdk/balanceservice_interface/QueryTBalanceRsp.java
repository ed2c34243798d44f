package com.tencent.ilivesdk.balanceservice_interface;

public class QueryTBalanceRsp {
}
