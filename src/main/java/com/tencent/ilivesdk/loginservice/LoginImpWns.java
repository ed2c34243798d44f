/*
 * Logs an account in over the channel's sendWithNewWay path and turns the reply into a LoginInfo.
 * doLogin builds a LoginRequest from fields inherited from LoginImpl and sends it with a 60-second
 * timeout. On receipt, an optional host callback can set the result code from the reply's business
 * data. On success parLoginInfo builds the LoginInfo, updates lastLoginTime and a2ExpireTime, and
 * uses wrapConfigJson for the config. The result is stored in loginInfo before handleCallback
 * runs.
 */
package com.tencent.ilivesdk.loginservice;

import android.text.TextUtils;
import android.util.Pair;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.login.HostParseLoginDataCallback;
import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceAdapter;
import com.tencent.falco.utils.HexUtil;
import com.tencent.falco.utils.TimeUtil;
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo;
import com.tencent.ilivesdk.loginservice.proto.nano.ConfigKeyValue;
import com.tencent.ilivesdk.loginservice.proto.nano.KeyValueItem;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginRequest;
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginImpWns extends LoginImpl {

    public LoginImpWns(LoginServiceAdapter loginServiceAdapter) {
        super(loginServiceAdapter);
    }

    @Override
    public void doLogin(final LoginCallback loginCallback, final HostParseLoginDataCallback hostParseLoginDataCallback) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.accountId = accountId;
        // clientType and versionCode must hold decimal integers; otherwise Integer.parseInt throws
        // here, before anything is sent.
        loginRequest.clientType = Integer.parseInt(clientType);
        loginRequest.authAppid = (authAppId == null) ? "" : authAppId;
        loginRequest.authKey = authKey;
        loginRequest.device = deviceId;
        loginRequest.versionCode = Integer.parseInt(versionCode);
        loginRequest.extData = getExtData();
        loginRequest.businessExtData = (bizExtData == null) ? new byte[0] : bizExtData;
        final byte[] req = MessageNano.toByteArray(loginRequest);
        // A null or empty customLoginCmd falls back to the default login command.
        String cmd = TextUtils.isEmpty(customLoginCmd) ? "ilive.commproxy.trpc.ilive-login_svr-login_svr-Login" : customLoginCmd;
        // 60 seconds becomes 60000 milliseconds for the channel timeout.
        int timeout = (int) TimeUnit.SECONDS.toMillis(60L);
        loginServiceAdapter.getLog().i("LoginImpl", "login cmd = " + cmd);
        loginServiceAdapter.getChannel().sendWithNewWay(cmd, req, timeout, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errObj) {
                // A failed send still replaces loginInfo with an empty LoginInfo, dropping any
                // earlier result, before the channel's code and message are reported.
                loginInfo = new LoginInfo();
                handleCallback(loginCallback, errCode, errObj, null);
            }

            @Override
            public void onRecv(byte[] rsp) {
                try {
                    LoginReply loginReply = LoginReply.parseFrom(rsp);
                    // ret stays 0 unless the host callback returns a pair, so with no callback, no
                    // business data or a null pair, the reply counts as a success.
                    int ret = 0;
                    String errString = null;
                    byte[] bizExtData = loginReply.businessExtData;
                    Pair retPair;
                    // the host may parse its own result code and message out of the business data
                    if (bizExtData != null &&
                            hostParseLoginDataCallback != null &&
                            (retPair = hostParseLoginDataCallback.onParseHostLoginData(bizExtData)) != null) {
                        // The pair must hold an Integer and a String; other types throw
                        // ClassCastException, which the catch below reports as -1.
                        ret = (Integer) retPair.first;
                        errString = (String) retPair.second;
                    }
                    loginServiceAdapter.getLog().i("LoginImpl", "login result, code = " + ret + " msg = " + errString);
                    if (ret == 0) {
                        LoginInfo login = parLoginInfo(loginReply);
                        loginServiceAdapter.getLog().v("LoginImpl", "lastLoginTime=" + lastLoginTime + "a2ExpireTime=" + a2ExpireTime + ", loginInfo=" + login.toString());
                        loginInfo = login;
                        handleCallback(loginCallback, 0, null, login);
                    } else {
                        handleCallback(loginCallback, ret, errString, null);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or building the LoginInfo is reported as -1 with
                    // the exception's message.
                    handleCallback(loginCallback, -1, e.getLocalizedMessage(), null);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * openId starts as accountId and is replaced by the reply's businessUid only when that is
     * non-empty; an empty businessUid keeps accountId.
     */
    private LoginInfo parLoginInfo(LoginReply loginReply) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.openId = accountId;
        loginInfo.access_token = authKey;
        loginInfo.businessUid = accountId;
        AccountBaseInfo accountBaseInfo = loginReply.accountBaseInfo;
        String busId = accountBaseInfo.businessUid;
        if (!TextUtils.isEmpty(busId)) {
            loginInfo.openId = busId;
        }
        loginInfo.uid = accountBaseInfo.uid;
        loginInfo.tinyid = accountBaseInfo.tinyid;
        loginInfo.loginType = mLoginType;
        TicketInfo ticketInfo = loginReply.tickets;
        // Stored in seconds, e.g. 12345 ms becomes 12.
        lastLoginTime = TimeUtil.getCurrentMillis() / 1000;
        // The ticket's authKey arrives as a hex string and is converted to raw bytes for a2.
        loginInfo.a2 = HexUtil.hexStr2Bytes(ticketInfo.authKey);
        a2ExpireTime = ticketInfo.authKeyExpireTime;
        loginInfo.configData = wrapConfigJson(loginReply.config);
        loginInfo.bizExtData = loginReply.businessExtData;
        return loginInfo;
    }

    /**
     * Builds an object whose "items" array has one object with "key" and "value" per item, in
     * order; no items gives an empty array. The array is attached before the loop fills it, so an
     * exception partway still returns the items added so far.
     */
    public String wrapConfigJson(ConfigKeyValue configKeyValue) {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            json.put("items", jsonArray);
            for (int i = 0; i < configKeyValue.items.length; i++) {
                KeyValueItem keyValueItem = configKeyValue.items[i];
                JSONObject child = new JSONObject();
                child.put("key", keyValueItem.key);
                child.put("value", keyValueItem.value);
                jsonArray.put(child);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
