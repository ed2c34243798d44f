/*
 * Bridges a host service framework to a face verification API. onCreate builds the API object and
 * setAdapter supplies the logger and the launch hooks. startFaceVerify checks its inputs, packs
 * them into a Bundle through the API and launches the flow. The caller's listener is wrapped so
 * that a result clears the single busy flag before it is passed on. All logging from this class
 * and from the API goes through the adapter's logger, so onCreate and setAdapter must both run
 * before startFaceVerify.
 */
package com.tencent.ilivesdk.faceverifyservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.faceverify.FaceVerifyAPIImpl;
import com.tencent.faceverifyinterface.IFaceVerify;
import com.tencent.faceverifyinterface.IFaceVerifyListener;
import com.tencent.faceverifyinterface.IFaceVeritfyLog;
import com.tencent.ilivesdk.faceverifyservice_interface.FaceVerifyServiceAdapter;
import com.tencent.ilivesdk.faceverifyservice_interface.FaceVerifyServiceInterface;

public class FaceVerifyService implements FaceVerifyServiceInterface {
    private static final String TAG = "FaceVerifyService";

    /**
     * Set by setAdapter; every logging path and both launch branches read it, so it must be set
     * before startFaceVerify.
     */
    private FaceVerifyServiceAdapter adapter;
    /**
     * Created in onCreate and released in onDestroy; startFaceVerify expects onCreate to have run.
     */
    private FaceVerifyAPIImpl faceVerifyAPI;


    @Override
    public void onCreate(Context context) {
        faceVerifyAPI = new FaceVerifyAPIImpl();
    }

    @Override
    public void onDestroy() {
        // Lets onDestroy run even when onCreate never did.
        if (faceVerifyAPI != null) {
            faceVerifyAPI.destroy();
        }
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void setAdapter(FaceVerifyServiceAdapter faceVerifyServiceAdapter) {
        this.adapter = faceVerifyServiceAdapter;
    }

    /**
     * True from a passed busy check until the flow reports back or the launch is refused; only one
     * flow may hold it.
     */
    private boolean isInVerifying = false;

    /**
     * Returns true once the flow has been launched, not when verification succeeds, and the
     * outcome arrives later on verifyListener. It returns false, with no listener call, for a null
     * context, an empty licence, any empty id, nonce or sign field, a null listener, a flow
     * already running, or a non-Activity context when the plugin is not loaded.
     */
    @Override
    public boolean startFaceVerify(Context context, String faceId, String agreementNo,
                                   String wbAppId, String nonce, String userId,
                                   String sign, IFaceVerify.VerifyMode mode, String licence,
                                   final IFaceVerifyListener verifyListener) {
        if (context == null) {
            adapter.getLogger().e(TAG, "context is null");
            return false;
        }

        if (TextUtils.isEmpty(licence)) {
            adapter.getLogger().e(TAG, "licence is empty");
            return false;
        }

        // the signature is masked so that it does not end up in the log
        adapter.getLogger().d(TAG, "startFaceVerify->, faceId[" + faceId + "], agreementNo[" + agreementNo
                + "], wbAppId[" + wbAppId + "], nonce[" + nonce + "], userId[" + userId + "], sign["
                + (TextUtils.isEmpty(sign) ? "" : "***")
                + "], mode[" + mode + "], listener[" + verifyListener + "]");
        // These rejections write no error log, unlike the context and licence checks above, and
        // they happen before the busy flag is touched.
        if (TextUtils.isEmpty(faceId) || TextUtils.isEmpty(agreementNo) || TextUtils.isEmpty(wbAppId)
                || TextUtils.isEmpty(nonce) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(sign)
                || verifyListener == null) {
            return false;
        }
        // Only one verification may run at a time. The flag is cleared by the wrapped
        // onFailed or onSucceed below, or when the context cannot start the flow, so a flow that
        // never reports back makes every later call return false.
        if (isInVerifying) {
            adapter.getLogger().e(TAG, "isInVerifying is true");
            return false;
        } else {
            isInVerifying = true;
        }
        // Hands the API the adapter-backed log bridge before the bundle is built, so logging
        // during getFaceVerifyData and the flow goes to the adapter.
        faceVerifyAPI.initLogger(faceVeritfyLog);
        // The wrapped callbacks clear isInVerifying before forwarding, so a caller may start a new
        // verification from inside onFailed or onSucceed.
        Bundle data = faceVerifyAPI.getFaceVerifyData(faceId, agreementNo, wbAppId, nonce,
                userId, sign, mode, licence, new IFaceVerifyListener() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        isInVerifying = false;
                        if (verifyListener != null) {
                            verifyListener.onFailed(errCode, errMsg);
                        }

                    }

                    @Override
                    public void onSucceed() {
                        isInVerifying = false;
                        if (verifyListener != null) {
                            verifyListener.onSucceed();
                        }
                    }
                });

        // With the plugin loaded, the launcher activity is started by class name through the
        // adapter and gets the bundle under "faceverifydata". Otherwise the API is called
        // directly, which needs context to be an Activity; any other context returns false.
        if (adapter.isUserPluginLoaded(IFaceVerify.class)) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.tencent.faceverify.FaceVerifyLaucherActivity");
            intent.putExtra("faceverifydata", data);
            adapter.startFaceVerifyActivity(context, intent);
        } else {
            if (!(context instanceof Activity)) {
                // Cleared here because no flow was started, so no callback will ever reset it.
                isInVerifying = false;
                adapter.getLogger().e(TAG, "context is not an Activity");
                return false;
            }
            faceVerifyAPI.startFaceVerify((Activity)context, data, false);
        }
        return true;
    }

    /**
     * Forwards each log call to adapter.getLogger() at call time, so a later setAdapter takes
     * effect; init does nothing because the target is always the adapter.
     */
    private IFaceVeritfyLog faceVeritfyLog = new IFaceVeritfyLog() {

        @Override
        public void d(String s, String s1, Object... objects) {
            adapter.getLogger().d(s, s1, objects);
        }

        @Override
        public void e(String s, String s1, Object... objects) {
            adapter.getLogger().e(s, s1, objects);
        }

        @Override
        public void i(String s, String s1, Object... objects) {
            adapter.getLogger().i(s, s1, objects);
        }

        @Override
        public void printException(Throwable throwable) {
            adapter.getLogger().printException(throwable);
        }

        @Override
        public void printStackTrace(Throwable throwable) {
            adapter.getLogger().printStackTrace(throwable);
        }

        @Override
        public void v(String s, String s1, Object... objects) {
            adapter.getLogger().v(s, s1, objects);
        }

        @Override
        public void w(String s, String s1, Object... objects) {
            adapter.getLogger().w(s, s1, objects);
        }

        @Override
        public void init(IFaceVeritfyLog iFaceVeritfyLog) {
        }

        @Override
        public void printException(String s, Throwable throwable) {
            adapter.getLogger().printException(s, throwable);
        }

        @Override
        public void printException(String s, Throwable throwable, String msg) {
            adapter.getLogger().printException(s, throwable, msg);
        }
    };

}
