/*
 * Captures frames through the player's own captureImageInTime instead of a separate decoder, and
 * passes playback control through to the delegate's player. Each capture request returns an id.
 * The task and its callback are stored under that id until the player reports
 * onCaptureImageSucceed or onCaptureImageFailed, which look the id up, call back and remove both
 * entries. init posts callPrepared to the UI thread, which marks the proxy prepared and tells
 * listeners the video size, capped to the screen width, and the duration. Seeks are dropped until
 * then. release clears pending requests, stops the player and drops it, after which the getters
 * return defaults.
 */
package com.tencent.kandian.biz.viola.components.video.edit.capture;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.kandian.base.ktx.ContextExtKt;
import com.tencent.kandian.base.monet.IPatchManager;
import com.tencent.kandian.base.monet.data.PatchRenderParams;
import com.tencent.kandian.base.util.device.DisplayUtil;
import com.tencent.kandian.base.video.player.PlayerEventListener;
import com.tencent.kandian.base.video.player.PlayerStatusListener;
import com.tencent.kandian.biz.viola.components.video.VVideoDelegate;
import com.tencent.kandian.biz.viola.modules.NotifyModule;
import com.tencent.kandian.glue.video.player.ReadInJoyPlayer;
import com.tencent.kandian.log.QLog;
import com.tencent.lifecycleeventbus.LifecycleEventBus;
import com.tencent.mobileqq.app.ThreadManagerV2;
import com.tencent.superplayer.api.ISuperPlayer;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class VVideoCaptureProxy implements ICaptureProxy, PlayerStatusListener, PlayerEventListener, ISuperPlayer.OnSeekCompleteListener {

    public static final String TAG = "PlayerCaptureProxy";
    public static final String EVENT_VIDEO_EDIT_SEEK_TIME = "videoEditSeekTime";
    private VVideoDelegate mDelegate;

    private ReadInJoyPlayer mPlayer;
    /**
     * Keyed by the player's capture id and kept in step with mCaptureTaskSparseArray: capture adds
     * to both, and completion removes from both.
     */
    private final SparseArray<CaptureTask.OnCaptureCallback> mCallbackSparseArray = new SparseArray<CaptureTask.OnCaptureCallback>();
    private final SparseArray<CaptureTask> mCaptureTaskSparseArray = new SparseArray<CaptureTask>();
    private final Set<CapturePreparedListener> mPreparedListenerSet = new HashSet<CapturePreparedListener>();

    private int mInitialTime; //initial time of player

    private boolean hasPaused = false;
    /**
     * Set only on the UI thread inside callPrepared. Until it is true, seek stores its listener
     * but does not seek.
     */
    private boolean hasPrepared = false;

    private static final int REQUEST_TIME_LIMIT = 100;

    /**
     * Only the latest seek listener is kept. Each seek call replaces it, including with null.
     */
    private ISuperPlayer.OnSeekCompleteListener mSeekCompleteListener;

    public VVideoCaptureProxy(VVideoDelegate delegate) {
        mDelegate = delegate;
        mPlayer = delegate.mPlayer;
    }

    @Override
    public void init(int busiType, String vid, String path, String token, int initTime, int duration) {
        mInitialTime = initTime;
        mPlayer.addPlayerEventListener(this);
        mPlayer.addVideoStatusListener(this);
        callPrepared();
    }

    @Override
    public synchronized void capture(final CaptureTask captureTask, final CaptureTask.OnCaptureCallback onCaptureCallback) {
        Log.d(TAG, "capture: ");
        int id = mPlayer.captureImageInTime(captureTask.position, 200, 200,
                0, 0, REQUEST_TIME_LIMIT);
        captureTask.id = id;
        mCaptureTaskSparseArray.put(id, captureTask);
        mCallbackSparseArray.put(id, onCaptureCallback);
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "PlayerCaptureProxy try capture captureTask:" + captureTask);
        }
    }

    @Override
    public void setPatchParams(PatchRenderParams params) {
        IPatchManager patchManager = mPlayer.mPatchManager;
        if (patchManager != null) {
            patchManager.setRenderParams(params);
        }
    }

    @Override
    public void updateCurFrame() {
        IPatchManager patchManager = mPlayer.mPatchManager;
        if (patchManager != null) {
            patchManager.updateCurFrame();
        }
    }

    @Override
    public void addVideoStatusListener(PlayerStatusListener listener) {
        mPlayer.addVideoStatusListener(listener);
    }

    @Override
    public void addCapturePreparedListener(CapturePreparedListener listener) {
        mPreparedListenerSet.add(listener);
    }

    @Override
    public void onPause() {
        hasPaused = true;
    }

    @Override
    public void onResume() {
        if (mPlayer != null) {
            if (hasPaused) {
                seek((int) (mPlayer.getCurrentPosition()), null);
            }
        }
        hasPaused = false;
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void release() {
        mCallbackSparseArray.clear();
        mCaptureTaskSparseArray.clear();

        if (mDelegate != null) {
            mDelegate = null;
        }

        if (mPlayer != null) {
            mPlayer.detachVideoPlayer();
            mPlayer.stop();
            mPlayer = null;
        }
    }

    @Override
    public void seek(int position, ISuperPlayer.OnSeekCompleteListener listener) {
        this.mSeekCompleteListener = listener;

        if (!hasPrepared) {
            return;
        }

        if (mPlayer != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("position", position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The UI event bus is told the target position under key "position" before the player
            // seeks with mode 3.
            LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent(EVENT_VIDEO_EDIT_SEEK_TIME, data));
            mPlayer.seekTo(position, 3);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        }
        return mPlayer.isPlaying();
    }

    @Override
    public long getCurrentPositionMs() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getVideoDuration() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getDuration();
    }

    @Override
    public void beforeVideoStart() {
    }

    @Override
    public void onVideoPrepared() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoError(int model, int what, String errorCode) {
    }

    @Override
    public void onProgressChanged(long curTimeMills) {
    }

    @Override
    public void onVideoEnd(int replayCounts) {
    }

    @Override
    public void onVideoOpen() {
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoRestart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onBufferEnd() {
    }

    @Override
    public void onFirstFrameRendered() {
    }

    @Override
    public void onPreloadFinished() {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onCompletion() {
    }

    /**
     * Runs on the UI thread. If release has already cleared the player, the error is reported and
     * hasPrepared stays false, so later seeks remain dropped.
     */
    public void callPrepared() {
        ThreadManagerV2.getUIHandlerV2().post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer == null) {
                    if (QLog.isColorLevel()) {
                        QLog.eWithReport(TAG, 2, "onPreviewVideoPrepared error for mPlayer is null",
                                "com/tencent/kandian/biz/viola/components/video/edit/capture/VVideoCaptureProxy$1",
                                "run", "89");
                    }
                    return;
                }

                hasPrepared = true;
                int width = mPlayer.getVideoWidth();
                int height = mPlayer.getVideoHeight();
                long duration = mPlayer.getDuration();

                int maxVideoWidth = DisplayUtil.INSTANCE.getPhysicalWidth(ContextExtKt.getAppContext());
                // Wide videos are scaled down to the physical screen width, keeping the aspect
                // ratio. For example, 2160 by 3840 on a 1080-wide screen gives a ratio of 2.0 and
                // a size of 1080 by 1920. Narrower videos keep their size.
                if (width > maxVideoWidth) {
                    float ratio = (float)width / (float)maxVideoWidth;
                    width = maxVideoWidth;
                    height = (int)((float)height / ratio);
                }

                for (CapturePreparedListener listener : mPreparedListenerSet) {
                    if (listener != null) {
                        Log.d(TAG, "onVideoPrepared: call listener");
                        listener.onCapturePrepared(width, height, duration, mInitialTime);
                    }
                }
            }
        });
    }

    @Override
    public void onCaptureImageSucceed(int id, int width, int height, Bitmap bitmap) {
            for (int i = 0; i < mCallbackSparseArray.size(); i++) {
                int key = mCallbackSparseArray.keyAt(i);
                if (key != id) {
                    continue;
                }

                CaptureTask.OnCaptureCallback callback = mCallbackSparseArray.get(id);
                CaptureTask captureTask = mCaptureTaskSparseArray.get(id);
                mCaptureTaskSparseArray.remove(id);
                if (callback != null) {
                    callback.onCaptureSuccess(bitmap, captureTask);
                }

                mCallbackSparseArray.remove(id);
                return;
            }
    }

    @Override
    public void onCaptureImageFailed(int id, int errCode) {

        Log.d("dev", "onCaptureImageFailed: " + id);

        if (QLog.isColorLevel()) {
            QLog.eWithReport(TAG, 2, "onCaptureImageFailed id:" + id + " errCode:" + errCode,
                    "com/tencent/kandian/biz/viola/components/video/edit/capture/VVideoCaptureProxy",
                    "onCaptureImageFailed", "347");
        }

        // Both the task and callback entries are removed here, and an unknown id is ignored.
        for (int i = 0; i < mCallbackSparseArray.size(); i++) {
            int key = mCallbackSparseArray.keyAt(i);
            if (key != id) {
                continue;
            }

            CaptureTask.OnCaptureCallback callback = mCallbackSparseArray.get(id);
            if (callback != null) {
                callback.onCaptureFailed();
            }

            mCallbackSparseArray.remove(id);
            mCaptureTaskSparseArray.remove(id);
            return;
        }
    }

    @Override
    public void onSeekComplete(ISuperPlayer iSuperPlayer) {
        if (this.mSeekCompleteListener != null) {
            this.mSeekCompleteListener.onSeekComplete(iSuperPlayer);
        }
    }
}
