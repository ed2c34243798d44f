package com.tencent.ilivesdk.balanceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The user's coin balance for gifts, from the live backend.
 */
public interface BalanceServiceInterface extends ServiceBaseInterface {
    interface QueryTBalanceCallback {
        void onGetBalance(QueryTBalanceRsp rsp);

        void onFail(int errCode, String errMsg);
    }

    void init(BalanceServiceAdapter adapter);

    void queryTBalance(QueryTBalanceReq req, QueryTBalanceCallback callback);
}
