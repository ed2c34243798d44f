/*
 * loginAuth gathers the request's credentials and the app's client info into protected fields,
 * wraps the host's login-data parser when the host offers one, and then calls the subclass's
 * doLogin, which can read those fields and getExtData. notifyLoginRefresh reruns doLogin with
 * whatever credentials are held, and tells the room re-login observers only whether it worked.
 * logout and setAuthTicket change the held credentials without sending anything. The observer list
 * is copy-on-write, so it can be iterated while observers are being added.
 */
package com.tencent.ilivesdk.loginservice;

import android.content.Context;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.login.HostParseLoginDataCallback;
import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginObserver;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.login.LoginServiceAdapter;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.LoginType;
import com.tencent.falco.base.libapi.login.LogoutCallback;
import com.tencent.falco.base.libapi.login.NoLoginObserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login service: keeps the login data of the last request and the session the backend answered;
 * the subclass sends the login request.
 */
public abstract class LoginImpl implements LoginServiceInterface {
    /**
     * Read on every loginAuth for app info and the host proxy, so it must be non-null by then.
     */
    protected final LoginServiceAdapter loginServiceAdapter;
    /**
     * accountId and authKey come from the last loginAuth or setAuthTicket and are nulled by
     * logout; a null accountId makes notifyLoginRefresh report LOGIN_FAIL instead of logging in.
     */
    protected String accountId;
    protected String authKey;
    protected String authAppId;
    protected String clientType;
    protected String versionCode;
    /**
     * Unlike clientType and versionCode, this keeps its previous value when the adapter has no app
     * info.
     */
    protected String deviceId;
    protected byte[] bizExtData;
    /**
     * getExtData sends this as init_open_sdk, 1 or 0.
     */
    protected boolean initOpenSDK;
    protected String customLoginCmd;
    /**
     * A request whose loginType is null keeps whatever type was set before.
     */
    protected LoginType mLoginType = LoginType.QQ;
    /**
     * Replaced whole rather than edited, and readers such as isGuest copy it to a local first, so
     * one call sees one object.
     */
    protected volatile LoginInfo loginInfo = new LoginInfo();
    /**
     * Seconds, set on each successful login.
     */
    protected long lastLoginTime;
    protected long a2ExpireTime;
    /**
     * Only one observer is held: a later setNoLoginObserver replaces it, and null silences
     * notifyNoLogin.
     */
    private NoLoginObserver noLoginObserver;
    private final List<LoginObserver> roomReLoginObservers = new CopyOnWriteArrayList<>();

    public LoginImpl(LoginServiceAdapter loginServiceAdapter) {
        this.loginServiceAdapter = loginServiceAdapter;
    }

    /**
     * Sends the login request with the held login data; the callback hears the result.
     */
    public abstract void doLogin(LoginCallback loginCallback, HostParseLoginDataCallback hostParseLoginDataCallback);

    public void setCustomLoginCmd(String cmd) {
        customLoginCmd = cmd;
    }

    @Override
    public void loginAuth(LoginRequest loginRequest, LoginCallback callback) {
        // A null request leaves the previous credentials in place and still logs in with them.
        if (loginRequest != null) {
            accountId = loginRequest.id;
            authKey = loginRequest.token;
            authAppId = loginRequest.authAppId;
            bizExtData = loginRequest.businessExtData;
            initOpenSDK = loginRequest.initOpenSDK;
            if (loginRequest.loginType != null) {
                mLoginType = loginRequest.loginType;
            }
        }
        AppGeneralInfoService appInfo = loginServiceAdapter.getAppInfo();
        if (appInfo != null) {
            clientType = String.valueOf(appInfo.getClientType());
            versionCode = String.valueOf(appInfo.getVersionCode());
            deviceId = appInfo.getDeviceID();
        } else {
            clientType = "0";
            versionCode = "0";
        }
        HostProxyInterface hostProxy = loginServiceAdapter.getHostProxy();
        HostParseLoginDataCallback parser = null;
        // The parser is built only when the host has a login interface; otherwise doLogin gets
        // null. The wrapper calls getLoginInterface again on each parse, so it uses whatever the
        // proxy returns at that moment.
        if (hostProxy != null && hostProxy.getLoginInterface() != null) {
            final HostProxyInterface proxy = hostProxy;
            parser = new HostParseLoginDataCallback() {
                @Override
                public android.util.Pair<Integer, String> onParseHostLoginData(byte[] data) {
                    return proxy.getLoginInterface().onParseHostLoginData(data);
                }
            };
        }
        doLogin(callback, parser);
    }

    /**
     * The login extras the backend reads besides the ticket, as JSON.
     */
    protected String getExtData() {
        // For example, initOpenSDK true gives {"init_open_sdk":1}.
        JSONObject json = new JSONObject();
        try {
            json.put("init_open_sdk", initOpenSDK ? 1 : 0);
        } catch (JSONException e) {
            // not reached: the key and value are plain
        }
        return json.toString();
    }

    protected void handleCallback(LoginCallback callback, int code, String msg, LoginInfo info) {
        if (callback == null) {
            return;
        }
        // Success needs both code 0 and a non-null info; code 0 with a null info reaches onFail
        // with code 0.
        if (code == 0 && info != null) {
            callback.onSucceed(info);
        } else {
            callback.onFail(code, msg);
        }
    }

    @Override
    public void logout(LogoutCallback callback) {
        // A fresh LoginInfo rather than null, so getLoginInfo stays non-null after logout. The
        // callback runs synchronously, before logout returns.
        loginInfo = new LoginInfo();
        accountId = null;
        authKey = null;
        if (callback != null) {
            callback.onSucceed();
        }
    }

    @Override
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * A user with no session (uid 0) or logged in as guest.
     */
    @Override
    public boolean isGuest() {
        LoginInfo info = loginInfo;
        return info == null || info.uid == 0 || info.loginType == LoginType.GUEST;
    }

    @Override
    public void setAuthTicket(String accountId, String authTicket) {
        this.accountId = accountId;
        this.authKey = authTicket;
    }

    @Override
    public void setNoLoginObserver(NoLoginObserver observer) {
        noLoginObserver = observer;
    }

    @Override
    public void notifyNoLogin(NoLoginObserver.NoLoginReason reason) {
        // A local copy, so the observer checked is the one called, even if setNoLoginObserver runs
        // in between.
        NoLoginObserver observer = noLoginObserver;
        if (observer != null) {
            observer.onNoLogin(reason);
        }
    }

    @Override
    public void notifyLoginRefresh() {
        if (accountId == null) {
            notifyNoLogin(NoLoginObserver.NoLoginReason.LOGIN_FAIL);
            return;
        }
        // The parser is null here, unlike in loginAuth. Observers hear only success or failure,
        // never the info or the error.
        doLogin(new LoginCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                for (LoginObserver observer : roomReLoginObservers) {
                    observer.onLoginFail();
                }
            }

            @Override
            public void onSucceed(LoginInfo info) {
                for (LoginObserver observer : roomReLoginObservers) {
                    observer.onLoginSuccess();
                }
            }
        }, null);
    }

    @Override
    public void addRoomReLoginObserver(LoginObserver observer) {
        // Skips null and an observer already listed, so each one is told once per refresh.
        if (observer != null && !roomReLoginObservers.contains(observer)) {
            roomReLoginObservers.add(observer);
        }
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
        // Drops only the observers; the credentials and the session stay.
        roomReLoginObservers.clear();
    }

    @Override
    public void onDestroy() {
        roomReLoginObservers.clear();
    }
}
