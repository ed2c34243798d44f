package com.tencent.faceverify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.faceverifyinterface.IFaceVerify;
import com.tencent.faceverifyinterface.IFaceVerifyListener;
import com.tencent.faceverifyinterface.IFaceVeritfyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the face-verify SDK (a liveness check through the camera, judged by the verification provider's
 * server with the provider's licence). Neither a camera nor that server is here: a started verification is
 * refused on the main thread with {@link #ERR_UNAVAILABLE}, as the SDK reports a check it cannot run.
 */
public class FaceVerifyAPIImpl implements IFaceVerify {
    public static final String ERR_UNAVAILABLE = "-1";
    private static final String KEY_ID = "verifyId";

    private final Map<Integer, IFaceVerifyListener> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IFaceVeritfyLog log;
    private int nextId;

    @Override
    public void initLogger(IFaceVeritfyLog log) {
        this.log = log;
    }

    @Override
    public Bundle getFaceVerifyData(String faceId, String agreementNo, String wbAppId, String nonce, String userId,
                                    String sign, VerifyMode mode, String licence, IFaceVerifyListener listener) {
        Bundle data = new Bundle();
        data.putString("faceId", faceId);
        data.putString("agreementNo", agreementNo);
        data.putString("wbAppId", wbAppId);
        data.putString("nonce", nonce);
        data.putString("userId", userId);
        data.putString("sign", sign);
        data.putString("mode", mode == null ? null : mode.name());
        data.putString("licence", licence);
        int id = ++nextId;
        listeners.put(id, listener);
        data.putInt(KEY_ID, id);
        return data;
    }

    @Override
    public void startFaceVerify(Activity activity, Bundle data, boolean fromPlugin) {
        final IFaceVerifyListener listener = listeners.remove(data.getInt(KEY_ID));
        if (log != null) {
            log.i("FaceVerifyAPIImpl", "startFaceVerify faceId=%s: no camera and no verification server",
                    data.getString("faceId"));
        }
        if (listener != null) {
            main.post(() -> listener.onFailed(ERR_UNAVAILABLE, "face verification unavailable"));
        }
    }

    @Override
    public void destroy() {
        listeners.clear();
    }
}
