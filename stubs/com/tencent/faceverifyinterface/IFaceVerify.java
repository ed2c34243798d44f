package com.tencent.faceverifyinterface;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the face-verify SDK's API interface (the name a host's plug-in loader knows the SDK by).
 */
public interface IFaceVerify {
    /** How the face is checked: colour reflection, an action, or read-out numbers. */
    enum VerifyMode {
        REFLECTION, ACT, NUM
    }

    void initLogger(IFaceVeritfyLog log);

    Bundle getFaceVerifyData(String faceId, String agreementNo, String wbAppId, String nonce, String userId,
                             String sign, VerifyMode mode, String licence, IFaceVerifyListener listener);

    void startFaceVerify(Activity activity, Bundle data, boolean fromPlugin);

    void destroy();
}
