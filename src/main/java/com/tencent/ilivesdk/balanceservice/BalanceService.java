/*
 * Asks the server for a balance and reports it through a callback. init must run before
 * queryTBalance, since the request is built on the stored adapter's channel; the reply bytes go to
 * onQueryTBalance, which parses them and maps the result to onFail or onGetBalance. The lifecycle
 * methods do nothing.
 */
package com.tencent.ilivesdk.balanceservice;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceAdapter;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface;
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceReq;
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceRsp;
import com.tencent.protobuf.getBalanceSvr.nano.GetBalanceReq;
import com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp;

import java.io.IOException;

public class BalanceService implements BalanceServiceInterface {
    /**
     * Stays null until init; queryTBalance and the parse-error logging both dereference it.
     */
    private BalanceServiceAdapter mAdapter;

    @Override
    public void init(BalanceServiceAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void queryTBalance(final QueryTBalanceReq req, final QueryTBalanceCallback callback) {
        // The req argument is not read: an empty GetBalanceReq with default fields is sent as
        // command 0x601, subcommand 1.
        GetBalanceReq queryBalanceReq = new GetBalanceReq();
        mAdapter.getChannel().createCsTask().cmd(0x601, 1).
                callback(new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] rsp) {
                        onQueryTBalance(rsp, callback);
                    }

                    @Override
                    public void onError(boolean local, int code, String msg) {
                        // Channel errors pass the channel's own code and message straight to
                        // onFail; a null callback just drops them.
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }
                }).
                send(MessageNano.toByteArray(queryBalanceReq));
    }

    private void onQueryTBalance(byte[] rsp, QueryTBalanceCallback callback) {
        try {
            GetBalanceRsp getBalanceRsp = GetBalanceRsp.parseFrom(rsp);

            // A nonzero server result becomes onFail with the server's code and errMsg; only
            // result 0 copies balance and saveAmt into the reply object.
            if (getBalanceRsp.result != 0) {
                if (callback != null) {
                    callback.onFail(getBalanceRsp.result, getBalanceRsp.errMsg);
                }
            } else {
                QueryTBalanceRsp queryTBalanceRsp = new QueryTBalanceRsp();
                queryTBalanceRsp.mBalance = getBalanceRsp.balance;
                queryTBalanceRsp.mSaveAmt = getBalanceRsp.saveAmt;
                if (callback != null) {
                    callback.onGetBalance(queryTBalanceRsp);
                }
            }
        } catch (IOException e) {
            // When parsing fails, the stack trace is logged and the callback gets neither onFail
            // nor onGetBalance.
            mAdapter.getLogger().printStackTrace(e);
        }
    }
}
