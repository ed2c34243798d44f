/*
 * Takes its adapter through setAdapter, then starts a face verification from ids, a nonce, a
 * signature, a mode and a licence, reports to the given listener, and returns a boolean.
 */
package com.tencent.ilivesdk.faceverifyservice_interface;

import android.content.Context;
import com.tencent.faceverifyinterface.IFaceVerify;
import com.tencent.faceverifyinterface.IFaceVerifyListener;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface FaceVerifyServiceInterface extends ServiceBaseInterface {
    void setAdapter(FaceVerifyServiceAdapter faceVerifyServiceAdapter);
    boolean startFaceVerify(Context context, String faceId, String agreementNo, String wbAppId, String nonce, String userId, String sign, IFaceVerify.VerifyMode mode, String licence, IFaceVerifyListener verifyListener);
}
