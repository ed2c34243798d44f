/*
 * Services the host supplies to the auth component: logging, reporting, face verification data,
 * the current user id, face verification itself and an external login. The two asynchronous
 * operations return their results through the nested callback interfaces.
 */
package com.tencent.ilive.authcomponent_interface;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.authcomponent_interface.model.FaceVerifyData;

public interface AuthComponentAdapter {
    LogInterface getLogger();

    DataReportInterface getReporter();

    FaceVerifyData getFaceVerifyData();

    long getUId();

    boolean startFaceVerify(Context context, String face_id, String order_no,
                            String nonce, String user_id,
                            String sign, FaceVerifyCallback callback);

    void qqConnectLogin(QQConnectLoginCallback callback);

    interface FaceVerifyCallback {
        void onSucceed();
        void onFailed(String errorCode, String errorMsg);
    }

    interface QQConnectLoginCallback {
        void onLoginSuc(String id, String key, String appid);
    }
}
