package com.tencent.ilivesdk.balanceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface BalanceServiceInterface extends ServiceBaseInterface {
    void init(BalanceServiceAdapter adapter);
    void onFail(int errCode, String errMsg);
    void onGetBalance(QueryTBalanceRsp rsp);
    void queryTBalance(QueryTBalanceReq req, QueryTBalanceCallback callback);
}
