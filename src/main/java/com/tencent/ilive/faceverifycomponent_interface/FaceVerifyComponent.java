package com.tencent.ilive.faceverifycomponent_interface;

import android.content.Context;

import com.tencent.ilive.uicomponent.UIOuter;

/** Face verification for the pages (the auth component's web page): hands a check to the face-verify service. */
public interface FaceVerifyComponent extends UIOuter {

    void init(FaceVerifyComponentAdapter adapter);

    boolean startFaceVerify(Context context, String faceId, String agreementNo, String wbAppId, String nonce,
                            String userId, String sign, VerifyMode mode, String licence, FaceVerifyListener listener);

    enum VerifyMode {
        REFLECTION, ACT, NUM
    }

    interface FaceVerifyListener {
        void onFailed(String errCode, String errMsg);

        void onSucceed();
    }
}
