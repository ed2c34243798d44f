/*
 * Full-screen dialog that hosts a MagicIllustrateView playing one video and ties its playback to
 * the lifecycle of the owning FragmentActivity. The video URL and the callback must be set before
 * show(), because onCreate builds the view, passes it the URL and starts playback at once.
 * onCreate also registers the dialog as a lifecycle observer, so pausing, resuming or destroying
 * the activity pauses, resumes or stops the video. The view's confirm button routes to
 * onClickSure, which unregisters the observer, dismisses the dialog and then notifies the caller's
 * callback.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;

public class MagicIllustrateDialog extends AlertDialog implements LifecycleObserver {
    private static final String TAG = "MagicIllustrateDialog";

    private long mCreateTime;

    private MagicIllustrateView mMagicIllustrateView;
    private String mVideoUrl;
    private MagicIllustrateCallback mCallback;

    public MagicIllustrateDialog(Context context) {
        super(context, R.style.TAVCam_dialog_magic_illustrate_video);
    }

    private void addObserver() {
        // Without a FragmentActivity behind the context the dialog receives no lifecycle events,
        // so playback is not paused or stopped along with the page.
        ComponentActivity act = ActivityUtils.getActivity(getContext());
        if (act == null) {
            Logger.i(TAG, "activity = null");
            return;
        }
        act.getLifecycle().addObserver(this);
    }

    private void dismissDialog() {
        if (!isShowing()) {
            return;
        }
        // Any exception thrown by dismiss is logged instead of being rethrown.
        try {
            dismiss();
        } catch (Exception e) {
            Logger.w(TAG, e.getLocalizedMessage());
        }
    }

    private long getFunctionDurationTime() {
        return System.currentTimeMillis() - mCreateTime;
    }

    private void initShowTime() {
        mCreateTime = System.currentTimeMillis();
    }

    private void initView() {
        mMagicIllustrateView = new MagicIllustrateView(getContext());
        setContentView(mMagicIllustrateView);
        mMagicIllustrateView.setCallback(() -> onClickSure());
        mMagicIllustrateView.setVideoUrl(mVideoUrl);
        mMagicIllustrateView.playerVideo();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // -1 is MATCH_PARENT, which stretches the window to fill the screen in both directions.
        window.setLayout(-1, -1);
    }

    private void onClickSure() {
        // Unregistering first stops later activity pause, resume and destroy events from reaching
        // this dismissed dialog.
        removeObserver();
        dismiss();
        if (mCallback != null) {
            mCallback.onClickSure();
        }
    }

    private void removeObserver() {
        ComponentActivity act = ActivityUtils.getActivity(getContext());
        if (act == null) {
            Logger.i(TAG, "activity = null");
            return;
        }
        act.getLifecycle().removeObserver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initWindow();
        addObserver();
        initShowTime();
    }

    /**
     * When the activity is destroyed, the dialog closes and the video stops, so the player is
     * released together with the page.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
        mMagicIllustrateView.stopVideo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mMagicIllustrateView.pauseVideo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mMagicIllustrateView.resumeVideo();
    }

    public void setCallback(MagicIllustrateCallback callback) {
        mCallback = callback;
    }

    public void setMagicId(String magicId) {
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
