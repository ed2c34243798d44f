package com.tencent.trtc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * Stand-in for the TRTC SDK's screen-capture permission page (part of the media engine, not rebuilt): it asks the user
 * for the screen recording through the platform's MediaProjectionManager intent and hands the answer to the cloud
 * that asked: 0 given, TRTCCloud.ERR_SCREEN_CAPTURE_PERMISSION refused, TRTCCloud.ERR_SCREEN_CAPTURE_UNSUPPORTED when
 * the device has no page to ask with.
 */
public class TRTCScreenCaptureActivity extends Activity {
    private static TRTCCloud sCloud;

    static void ask(Context context, TRTCCloud cloud) {
        sCloud = cloud;
        context.startActivity(new Intent(context, TRTCScreenCaptureActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), 1);
        } catch (ActivityNotFoundException e) {
            answer(TRTCCloud.ERR_SCREEN_CAPTURE_UNSUPPORTED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        answer(resultCode == RESULT_OK ? 0 : TRTCCloud.ERR_SCREEN_CAPTURE_PERMISSION);
    }

    private void answer(int errCode) {
        TRTCCloud cloud = sCloud;
        sCloud = null;
        if (cloud != null) {
            cloud.onScreenCapturePermission(errCode);
        }
        finish();
    }
}
