/*
 * Runs the audience identity check behind gift sending, driven entirely by events on the room
 * event bus. A GiftNeedAuthEvent of type 2 asks the host's auth interface for the current state.
 * Its callbacks store the answer and an optional verification URL, and repost the answer as
 * AuthResultEvent types 1 and 2. A type 1 request opens that URL, or a built-in fallback, in a
 * full-screen web dialog. That dialog's JS bridge reports the outcome as an AuthResultEvent of
 * type 3. The two volatile flags are the state shared between these paths.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.AuthInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.utils.StringUtil;
import com.tencent.ilive.audiencepages.room.events.AuthResultEvent;
import com.tencent.ilive.audiencepages.room.events.GiftNeedAuthEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.webcommonserviceinterface.WebCommonServiceInterface;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

public class AuthModule extends RoomBizModule {

    private static final String TAG = "AuthModule";
    /**
     * Verification page supplied by the host through onGetAudienceAuthUrl. It stays null until a
     * type 2 query has reached the host and the host replied with a URL.
     */
    private String authUrl = null;
    /**
     * Both flags are volatile because they are written from host callbacks and from the web
     * bridge, which need not run on the thread that later reads them when building the type 3
     * event.
     */
    private volatile boolean isAudienceAuth;
    private volatile boolean mIsAdult;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Registered in onCreate, so requests posted by the gift panel are heard for the module's
        // whole life, including the type 2 query sent on every gift-button click.
        getEvent().observe(GiftNeedAuthEvent.class, new Observer<GiftNeedAuthEvent>() {
            @Override
            public void onChanged(@Nullable GiftNeedAuthEvent giftNeedAuthEvent) {
                if ((giftNeedAuthEvent.eventType == 1)) {
                    String url = authUrl;
                    // Fallback when the host has not supplied a URL: the built-in page is chosen
                    // by whether the server is the test environment.
                    if (StringUtil.isEmpty(url)) {
                        boolean isTestEnv = getUserEngine().getService(AppGeneralInfoService.class).isSvrTestEnv();
                        if (isTestEnv) {
                            url = "https://test.verify.example/base/h5/verify_card_pure.html?_retry=1";
                        } else {
                            url = "https://verify.example/base/h5/verify_card_pure.html";
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // A fresh bridge is made for each dialog. It posts its result on this module's
                    // event bus, so the gift panel learns the outcome without holding a reference
                    // to the dialog.
                    AuthJavascriptInterface authJsInterface = new AuthJavascriptInterface();
                    // The root view's context is cast to FragmentActivity, so this module must
                    // live in a FragmentActivity-hosted page or the cast throws.
                    getRoomEngine().getService(WebCommonServiceInterface.class)
                            .openFullWebDialog((FragmentActivity) getRootView().getContext(),
                                    bundle, authJsInterface);
                } else if (giftNeedAuthEvent.eventType == 2) { // 获取是否需要认证
                    // If the host offers no HostProxyInterface or no auth interface, nothing is
                    // queried and no AuthResultEvent is posted, so the panel keeps whatever state
                    // it had.
                    if (getRoomEngine().getService(HostProxyInterface.class) != null && getRoomEngine().getService(HostProxyInterface.class).getAuthInterface() != null) {

                        getRoomEngine().getService(HostProxyInterface.class).getAuthInterface().needPrepareAuthState(new AuthInterface.OnGetAuthListener() {
                            @Override
                            public void onGetAuthResult(boolean isAuthSuccess) {
                                isAudienceAuth = isAuthSuccess;
                                AuthResultEvent authResultEvent = new AuthResultEvent();
                                authResultEvent.eventType = 1;
                                authResultEvent.mAuthSuccess = isAuthSuccess;
                                getEvent().post(authResultEvent);
                            }

                            @Override
                            public void onGetAudienceAuthUrl(String s) {
                                // Only stored here; it takes effect the next time a type 1 request
                                // opens the verification dialog.
                                authUrl = s;
                            }

                            @Override
                            public void onAdultResult(boolean isAdult) {
                                mIsAdult = isAdult;
                                AuthResultEvent authResultEvent = new AuthResultEvent();
                                authResultEvent.eventType = 2;
                                authResultEvent.mIsAdult = mIsAdult;
                                getEvent().post(authResultEvent);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * JS bridge handed to the verification dialog; the page reports completion by calling
     * onIDCardVerifyFinish with string key-value pairs.
     */
    public class AuthJavascriptInterface extends BaseJSModule {

        @Override
        public String getName() {
            return "verify";
        }

        @NewJavascriptInterface
        public void onIDCardVerifyFinish(Map<String, String> kvlist) {

            LogUtil.i(TAG, "onIDCardVerifyFinish ");
            // A null map logs the call and posts nothing.
            if (null != kvlist) {
                LogUtil.i(TAG, "onIDCardVerifyFinish " + kvlist.toString());
                String result = kvlist.get("result");

                String mag = kvlist.get("msg");
                LogUtil.i(TAG, "onIDCardVerifyFinish result = " + result);

                AuthResultEvent authResultEvent = new AuthResultEvent();
                // Type 3 tells GiftPanelModule to apply both the auth flag and the adult flag at
                // once.
                authResultEvent.eventType = 3;

                // Result codes: 0 sets verified and adult, 3 sets verified but not adult, 2 sets
                // not verified and leaves the adult flag as is, and any other code changes neither
                // flag. Example: code 2 arriving after an earlier adult=true posts
                // mAuthSuccess=false, mIsAdult=true.
                if ("0".equals(result)) {
                    LogUtil.i(TAG, "onIDCardVerifyFinish result = 0");
                    // 验证通过
                    isAudienceAuth = true;
                    mIsAdult = true;
                } else if ("3".equals(result)) {
                    // 已认证，未成年
                    isAudienceAuth = true;
                    mIsAdult = false;
                    LogUtil.i(TAG, "onIDCardVerifyFinish result = 3");
                } else if ("2".equals(result)) {
                    isAudienceAuth = false;
                    LogUtil.i(TAG, "onIDCardVerifyFinish result = 2");
                    LogUtil.i(TAG, "onIDCardVerifyFinish auth unSuccess = " + ((mag == null) ? "no msg" : mag));
                } else {
                    LogUtil.i(TAG, "onIDCardVerifyFinish result = " + result);
                }
                LogUtil.i(TAG, "onIDCardVerifyFinish auth unSuccess = " + ((mag == null) ? "no msg" : mag));
                LogUtil.i(TAG, "onIDCardVerifyFinish auth apiCode = " + kvlist.get("apicode"));


                // The event always carries the current field values, so an unknown code re-posts
                // the previous state unchanged.
                authResultEvent.mAuthSuccess = isAudienceAuth;
                authResultEvent.mIsAdult = mIsAdult;

                getEvent().post(authResultEvent);
            }
        }

        @Override
        public void onJsDestroy() {

        }

        @Override
        public void onJsCreate() {

        }
    }
}
