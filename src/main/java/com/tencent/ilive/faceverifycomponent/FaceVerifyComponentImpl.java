/*
 * Starts face verification through the face-verify service that the live engine's MiniSDK
 * provides. The component's VerifyMode is mapped by name onto the service's
 * IFaceVerify.VerifyMode. Failures are logged and then passed to the caller's listener, and
 * successes are passed on unchanged. init must come first, because the adapter's log is used on
 * failure and when the start is refused.
 */
package com.tencent.ilive.faceverifycomponent;

import android.content.Context;

import com.tencent.faceverifyinterface.IFaceVerify;
import com.tencent.faceverifyinterface.IFaceVerifyListener;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponent;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilivesdk.faceverifyservice_interface.FaceVerifyServiceInterface;

/** Starts a face verification through the live engine's face-verify service and hands its result on. */
public class FaceVerifyComponentImpl extends UIBaseComponent implements FaceVerifyComponent {
    private static final String TAG = "FaceVerifyComponentImpl";

    private FaceVerifyComponentAdapter adapter;

    @Override
    public void init(FaceVerifyComponentAdapter adapter) {
        // The adapter only supplies the log.
        this.adapter = adapter;
    }

    @Override
    public boolean startFaceVerify(Context context, String faceId, String agreementNo, String wbAppId, String nonce,
                                   String userId, String sign, VerifyMode mode, String licence,
                                   final FaceVerifyListener listener) {
        // getService returns null until MiniSDK is initialised.
        FaceVerifyServiceInterface service =
                BizEngineMgr.getInstance().getLiveEngine().getService(FaceVerifyServiceInterface.class);
        boolean started = service.startFaceVerify(context, faceId, agreementNo, wbAppId, nonce, userId, sign,
                IFaceVerify.VerifyMode.valueOf(mode.name()), licence, new IFaceVerifyListener() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        // Failures are logged at info level before the listener hears them;
                        // success is not logged.
                        adapter.getLog().i(TAG, "face verify failed: " + errCode + " " + errMsg);
                        listener.onFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSucceed() {
                        listener.onSucceed();
                    }
                });
        // A refused start is logged as an error, and the caller learns of it from the return
        // value.
        if (!started) {
            adapter.getLog().e(TAG, "face verify not started");
        }
        return started;
    }
}
