/*
 * Builds the auth component and supplies an adapter for logging, reporting, face verification, QQ
 * Connect login and the current user id. Services come from the live engine held by the
 * BizEngineMgr singleton, except the uid, which comes from the user engine. Each face verification
 * request creates a fresh face-verify component. It merges the caller's parameters with the app
 * data from getFaceVerifyData and relays the listener's outcome to the caller's callback.
 */
package com.tencent.ilive.components.authcomponent;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.LoginResultCallback;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.authcomponent.AuthComponentImpl;
import com.tencent.ilive.authcomponent_interface.AuthComponentAdapter;
import com.tencent.ilive.authcomponent_interface.model.FaceVerifyData;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.faceverifycomponent.FaceVerifyComponentImpl;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponent;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponentAdapter;

/**
 * AuthComponent创建输出类
 */
public class AuthComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        AuthComponentImpl authComponent = new AuthComponentImpl();
        AuthComponentAdapter adapter = new AuthComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                return  BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
            }

            @Override
            public DataReportInterface getReporter() {
                return  BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public boolean startFaceVerify(Context context, String token, String appId, String openId, String userName, String idCard, FaceVerifyCallback verifyCallback) {
                // A new verify component is created and initialized with its own logger on every
                // request, so no instance is shared between calls.
                FaceVerifyComponent faceVerifyComponent = new FaceVerifyComponentImpl();
                faceVerifyComponent.init(new FaceVerifyComponentAdapter() {
                    @Override
                    public LogInterface getLog() {
                        return BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
                    }
                });

                // Supplies the app id and licence that are passed alongside the caller's values. A
                // null result aborts the request and reports false.
                FaceVerifyData faceVerifyData = getFaceVerifyData();

                if (faceVerifyData == null) {
                    return false;
                }

                // Argument order matters: token, caller appId, wbAppId, openId, userName, idCard,
                // the fixed REFLECTION mode, licence, and then the listener.
                faceVerifyComponent.startFaceVerify(context, token, appId,
                        faceVerifyData.wbAppId, openId, userName,
                        idCard, FaceVerifyComponent.VerifyMode.REFLECTION, faceVerifyData.wbLicence,
                        new FaceVerifyComponent.FaceVerifyListener() {
                            @Override
                            public void onFailed(String code, String msg) {
                                // A null verifyCallback is tolerated, and the result is then
                                // simply dropped.
                                if (verifyCallback != null) {
                                    verifyCallback.onFailed(code, msg);
                                }
                            }

                            @Override
                            public void onSucceed() {
                                if (verifyCallback != null) {
                                    verifyCallback.onSucceed();
                                }
                            }
                        });

                // true only means verification was started. Success or failure arrives later
                // through the callback.
                return true;
            }

            @Override
            public FaceVerifyData getFaceVerifyData() {
                // Returns a new object holding constant values on each call, so a caller can
                // modify it without affecting later calls.
                FaceVerifyData data = new FaceVerifyData();
                data.wbAppId = "YOUR_WB_APP_ID";
                data.wbLicence = "YOUR_WB_LICENCE";
                return data;
            }

            @Override
            public void qqConnectLogin(QQConnectLoginCallback loginCallback) {
                // If the host provides no login interface, nothing happens and loginCallback is
                // never called. The interface is fetched again on the next line, so the check and
                // the call use separate lookups.
                if (BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class).getLoginInterface() != null) {
                    BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class).getLoginInterface().onQQConnectLogin(new LoginResultCallback() {
                        @Override
                        public void onLoginSuc(String openId, String token, String tokenSecret) {
                            // Only the success path is forwarded here, and openId, token and
                            // tokenSecret pass through unchanged.
                            if (loginCallback != null) {
                                loginCallback.onLoginSuc(openId, token, tokenSecret);
                            }
                        }
                    });
                }
            }

            @Override
            public long getUId() {
                // Reads the uid from the user engine's login info at call time, so it reflects
                // whoever is logged in when it is asked.
                return BizEngineMgr.getInstance().getUserEngine().getService(LoginServiceInterface.class).getLoginInfo().uid;
            }
        };
        authComponent.init(adapter);

        return authComponent;
    }
}
