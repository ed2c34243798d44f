/*
 * Hosts the auth web page and exposes a script module named "verify" to it, whose methods the page
 * calls with a string map. faceVerify starts face verification through the adapter and answers the
 * page's named callback. onVerifyFinish and jumpToSpecifiedPage pass results on to AuthCenter's
 * listener. loginConnectQQ runs the adapter's login and returns its credentials to the page. Every
 * method reaches the adapter through AuthCenter, so AuthCenter.init must have run before the page
 * calls in.
 */
package com.tencent.ilive.authcomponent;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.ilive.authcomponent_interface.AuthComponentAdapter;
import com.tencent.ilivesdk.webcomponent.activity.BaseWebActivity;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

public class LiveAuthActivity extends BaseWebActivity {

    private static final String TAG = "LiveAuthActivity";

    /**
     * This and the next two lifecycle overrides only delegate to BaseWebActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void registerJSModuleExtra() {
        super.registerJSModuleExtra();
        registerJSModuleExtra(new AuthJavascriptInterface(webClient));
    }

    /**
     * An inner class, so its callbacks can use the enclosing activity as the verification context.
     */
    public class AuthJavascriptInterface extends BaseJSModule {

        public AuthJavascriptInterface(BaseWebClient baseWebclient) {
            super(baseWebclient);
        }

        @Override
        public String getName() {
            // The name under which the page addresses these methods.
            return "verify";
        }

        @Override
        public void onJsCreate() {
        }

        @Override
        public void onJsDestroy() {
        }

        @NewJavascriptInterface
        public void faceVerify(Map<String, String> params) {
            // A null map is only logged, and the page's callback is never answered.
            if (params == null) {
                AuthCenter.getInstance().getAdapter().getLogger().e(TAG, "faceVerify-> params is null");
                return;
            }

            String jsParams = "";
            // Builds one log line from every entry in the map's iteration order; for example,
            // {callback=cb1, face_id=f9} gives "callback=cb1, face_id=f9, " with a trailing
            // separator.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                jsParams += key + "=" + value + ", ";
            }
            AuthCenter.getInstance().getAdapter().getLogger().i(TAG, "faceVerify-> jsParams: " + jsParams);

            final String callback = params.get("callback");
            final String app_id = params.get("app_id");
            final String number = params.get("number");
            final String face_id = params.get("face_id");
            final String msg = params.get("msg");
            final String nonce = params.get("nonce");
            final String sign = params.get("sign");
            final String order_no = params.get("order_no");
            // The user id comes from the adapter rather than the page and is passed on as text, so
            // 12345 becomes "12345".
            final String uid = String.valueOf(AuthCenter.getInstance().getAdapter().getUId());

            // The boolean returned by startFaceVerify is ignored, so the page hears back only
            // through the callback below.
            AuthCenter.getInstance().getAdapter().startFaceVerify(LiveAuthActivity.this, face_id, order_no, nonce, uid,
                    sign, new AuthComponentAdapter.FaceVerifyCallback() {
                        @Override
                        public void onSucceed() {
                            // Answers the page function named by the callback entry with errCode 0
                            // and result code 0.
                            JSCallDispatcher
                                    .with(mWebClient.getJsSender())
                                    .callback(callback)
                                    .errCode(0)
                                    .useOldFunc(true)
                                    .addResultKV("code", 0)
                                    .dispatcher();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            // Reports only errCode 1 and code 1; the adapter's error code and
                            // message are not passed to the page.
                            JSCallDispatcher
                                    .with(mWebClient.getJsSender())
                                    .callback(callback)
                                    .errCode(1)
                                    .useOldFunc(true)
                                    .addResultKV("code", 1)
                                    .dispatcher();
                        }
                    });
        }

        @NewJavascriptInterface
        public void onVerifyFinish(Map<String, String> params) {
            if (params == null) {
                AuthCenter.getInstance().getAdapter().getLogger().e(TAG, "onVerifyFinish-> params is null");
                return;
            }

            String jsParams = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                jsParams += key + "=" + value + ", ";
            }
            AuthCenter.getInstance().getAdapter().getLogger().i(TAG, "onVerifyFinish-> jsParams: " + jsParams);

            // Result and message are forwarded as strings, and AuthCenter decides between success,
            // cancel and failure.
            String result = params.get("result");
            String msg = params.get("msg");

            AuthCenter.getInstance().onVerifyFinish(result, msg);
        }

        @NewJavascriptInterface
        public void jumpToSpecifiedPage(Map<String, String> params) {
            if (params == null) {
                AuthCenter.getInstance().getAdapter().getLogger().e(TAG, "jumpToSpecifiedPage-> params is null");
                return;
            }

            String jsParams = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                jsParams += key + "=" + value + ", ";
            }
            AuthCenter.getInstance().getAdapter().getLogger().i(TAG, "jumpToSpecifiedPage-> jsParams: " + jsParams);
            final String page = params.get("page");

            // Only an empty page value or "main" leads anywhere; any other page name is logged and
            // then ignored.
            if (TextUtils.isEmpty(page) || TextUtils.equals(page, "main")) {
                AuthCenter.getInstance().onJumpToMainPage();
            }
        }

        @NewJavascriptInterface
        public void loginConnectQQ(Map<String, String> params) {
            LogUtil.i(TAG, "loginConnectQQ");
            if (params == null) {
                AuthCenter.getInstance().getAdapter().getLogger().e(TAG, "loginConnectQQ-> params is null");
                return;
            }
            // Kept final so the login callback can name the page function to answer.
            final String callback = params.get("callback");

            // The callback has only a success method, so the page is answered only when login
            // succeeds, with the id, key and app id under the originalId, originalKey and
            // originalAppid keys.
            AuthCenter.getInstance().getAdapter().qqConnectLogin(new AuthComponentAdapter.QQConnectLoginCallback() {
                @Override
                public void onLoginSuc(String openId, String key, String appid) {
                    JSCallDispatcher
                            .with(mWebClient.getJsSender())
                            .callback(callback)
                            .errCode(0)
                            .useOldFunc(true)
                            .addResultKV("originalId", openId)
                            .addResultKV("originalKey", key)
                            .addResultKV("originalAppid", appid)
                            .dispatcher();
                }
            });

        }
    }
}
