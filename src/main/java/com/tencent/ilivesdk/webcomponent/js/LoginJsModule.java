/*
 * Implements the "login" JavaScript module: loginConnectQQ asks the host's login interface to sign
 * in and, on success, replies to the page's callback with the returned credentials.
 */
package com.tencent.ilivesdk.webcomponent.js;

import com.tencent.falco.base.libapi.hostproxy.LoginResultCallback;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

/**
 * 本地库供html里login.js文件调用的接口
 */
public class LoginJsModule extends BaseJSModule {

    public LoginJsModule(BaseWebClient manager) {
        super(manager);
    }

    /**
     * 供js调用的登录接口
     *
     * @param params
     */
    @NewJavascriptInterface
    public void loginConnectQQ(final Map<String, String> params) {
        LogUtil.i("LoginJsModule", "loginConnectQQ");
        final String callback = params.get("callback");
        // Without a host proxy the call does nothing and the page gets no reply.
        if (WebComponentManager.getInstance().getHostProxy() != null) {
            // The reply is sent from the host's callback, so it arrives whenever the host reports
            // success; the callback name is captured as final for that later use.
            WebComponentManager.getInstance().getHostProxy().getLoginInterface().onQQConnectLogin(new LoginResultCallback() {
                @Override
                public void onLoginSuc(String openId, String access_token, String qqAppId) {
                    // openId, access_token and qqAppId are sent under the keys originalId,
                    // originalKey and originalAppid.
                    JSCallDispatcher.with(mWebClient.getJsSender())
                            .callback(callback)
                            .errCode(0)
                            .useOldFunc(true)
                            .addResultKV("originalId", openId)
                            .addResultKV("originalKey", access_token)
                            .addResultKV("originalAppid", qqAppId)
                            .dispatcher();
                }
            });
        }
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }

    @Override
    public String getName() {
        return "login";
    }
}
