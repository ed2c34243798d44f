/*
 * Extracts still frames from the player's current video with Android's MediaMetadataRetriever on
 * worker threads, and passes playback control through to the delegate's player. init registers
 * this object on the player and schedules prepare, which opens the retriever on the player's video
 * URL, reads the duration and posts a prepared notice to the UI thread. Each capture request is
 * queued in the same way and decodes one frame. prepare, capture and release all lock on the
 * retriever and check the released flag. Once release has run, queued work returns without
 * touching the retriever.
 */
package com.tencent.kandian.biz.viola.components.video.edit.capture;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.SparseArray;

import com.tencent.kandian.base.monet.IPatchManager;
import com.tencent.kandian.base.monet.data.PatchRenderParams;
import com.tencent.kandian.base.video.player.PlayerEventListener;
import com.tencent.kandian.base.video.player.PlayerStatusListener;
import com.tencent.kandian.biz.viola.components.video.VVideoDelegate;
import com.tencent.kandian.biz.viola.modules.NotifyModule;
import com.tencent.kandian.glue.video.player.ReadInJoyPlayer;
import com.tencent.kandian.log.QLog;
import com.tencent.lifecycleeventbus.LifecycleEventBus;
import com.tencent.mobileqq.app.ThreadManagerV2;
import com.tencent.superplayer.api.ISuperPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemCaptureProxy implements ICaptureProxy, PlayerStatusListener, PlayerEventListener {

    private static final String TAG = "SystemCaptureProxy";
    private String path;
    private VVideoDelegate mDelegate;
    private int duration;
    private int width;
    private int height;

    /**
     * Holds the decoded source and also serves as the lock, so setDataSource, frame extraction and
     * release never overlap.
     */
    private MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    private ReadInJoyPlayer mPlayer;
    private SparseArray<CaptureTask.OnCaptureCallback> callbackSparseArray = new SparseArray<CaptureTask.OnCaptureCallback>();
    private Set<CapturePreparedListener> preparedListenerSet = new HashSet<CapturePreparedListener>();

    /**
     * Passed unchanged to every prepared listener as the last argument.
     */
    private int mInitialTime; //initial time of player

    /**
     * Set by onPause and read once by the next onResume, which clears it.
     */
    private boolean hasPaused = false;
    // cleared once getScaledFrameAtTime throws an Error, so getFrameAtTime is used from then on
    private volatile boolean useScaleAPI = true;

    /**
     * Volatile because release sets it on the caller's thread while queued prepare and capture
     * tasks read it on worker threads inside the retriever lock.
     */
    private volatile boolean released;

    /**
     * The player is read from the delegate once, here. A player the delegate swaps in later is not
     * seen by this proxy.
     */
    public SystemCaptureProxy(VVideoDelegate delegate) {
        mDelegate = delegate;
        mPlayer = delegate.mPlayer;
    }

    @Override
    public void init(int busiType, String vid, String path, String token, int initTime, int duration) {
        this.path = path;
        QLog.d(TAG, 2, "prepare before...");
        mInitialTime = initTime;
        mPlayer.addPlayerEventListener(this);
        mPlayer.addVideoStatusListener(this);

        ThreadManagerV2.excute(new Runnable() {
            @Override
            public void run() {
                prepare();
            }
        }, 16, null, true);
    }

    @Override
    public synchronized void capture(final CaptureTask captureTask, final CaptureTask.OnCaptureCallback onCaptureCallback) {
        ThreadManagerV2.excute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                synchronized (metadataRetriever) {
                // If release has run, the task returns with no callback at all, neither success
                // nor failure.
                if (released) {
                    if (QLog.isColorLevel()) {
                        QLog.d(TAG, 1, "capture return for released.");
                    }
                    return;
                }

                if (QLog.isColorLevel()) {
                    QLog.d(TAG, 1, "capture captureTask:" + captureTask + "  useScaleAPI:" + useScaleAPI);
                }

                try {
                    // The scaled call needs API 27 (O_MR1). The position is in milliseconds and
                    // the retriever takes microseconds, so 2500 ms becomes 2,500,000.
                    // OPTION_CLOSEST asks for the frame nearest that time rather than the nearest
                    // sync frame.
                    if (useScaleAPI && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        bitmap = metadataRetriever.getScaledFrameAtTime(captureTask.position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST, captureTask.width, captureTask.height);
                    } else {
                        bitmap = getFrameAtTime(metadataRetriever, captureTask);
                    }
                } catch (Error error) {
                    useScaleAPI = false;
                    bitmap = getFrameAtTime(metadataRetriever, captureTask);
                } catch (Throwable e) {
                    QLog.eWithReport(TAG, 2, "capture failed for captureTask" + captureTask, e,
                            "com/tencent/kandian/biz/viola/components/video/edit/capture/SystemCaptureProxy$2", "run",
                            "104");
                }
                }

                if (onCaptureCallback != null) {
                    // A recycled bitmap is treated the same as no bitmap.
                    if (bitmap == null || bitmap.isRecycled()) {
                        onCaptureCallback.onCaptureFailed();
                    } else {
                        onCaptureCallback.onCaptureSuccess(bitmap, captureTask);
                    }
                }

            }
        }, 16, null, true);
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
        preparedListenerSet.add(listener);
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

    @SneakyThrows
    @Override
    public void release() {
        released = true;
        if (metadataRetriever != null) {
            synchronized (metadataRetriever) {
                metadataRetriever.release();
            }
        }
    }

    @Override
    public void seek(int position, ISuperPlayer.OnSeekCompleteListener listener) {
        if (mPlayer != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("position", position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent("videoEditSeekTime", data));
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

    /**
     * Unscaled fallback. Any failure is reported and returns null, which capture turns into
     * onCaptureFailed.
     */
    private Bitmap getFrameAtTime(MediaMetadataRetriever retriever, CaptureTask task) {
        Bitmap capture = null;
        try {
            capture = retriever.getFrameAtTime(task.position * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Throwable e) {
            QLog.eWithReport(TAG, 2, "getFrameAtTime failed for captureTask" + task.position, e,
                    "com/tencent/kandian/biz/viola/components/video/edit/capture/SystemCaptureProxy", "getFrameAtTime",
                    "141");
        }

        return capture;
    }

    /**
     * extractMetadata returns null for an absent key. parseInt then throws; prepare() catches it,
     * as it does a source that cannot be opened, and listeners are notified with duration 0.
     */
    private int getVideoValue(int keyCode) {
        String value = metadataRetriever.extractMetadata(keyCode);
        return Integer.parseInt(value);
    }

    /**
     * Runs on a worker thread. If the source cannot be opened or the duration is missing, the
     * error is reported and duration keeps its previous value, 0 on first use. Listeners are still
     * notified.
     */
    private void prepare() {
        QLog.d(TAG, 2, "prepare...");
        QLog.d(TAG, 2, "path:" + mPlayer.getVideoUrl());
        synchronized (metadataRetriever) {
            if (released) {
                return;
            }
            try {
                metadataRetriever.setDataSource(mPlayer.getVideoUrl(), new HashMap<String, String>());
                QLog.d(TAG, 2, "prepare after...");
                duration = getVideoValue(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (Throwable e) {
                QLog.eWithReport(TAG, 2, "prepare failed for path:" + mPlayer.getVideoUrl(), e,
                        "com/tencent/kandian/biz/viola/components/video/edit/capture/SystemCaptureProxy", "prepare",
                        "288");
            }
        }
        // The reported size is always 150 by 150, whatever the video's real dimensions.
        width = 150;
        height = 150;
        // The notice is posted to the UI handler, so listeners always run on the UI thread, not
        // the worker.
        ThreadManagerV2.getUIHandlerV2().post(new Runnable() {
            @Override
            public void run() {
                notifyListeners();
            }
        });
    }

    private void notifyListeners() {
        // The set is a HashSet, so a listener added twice is called once, and call order is
        // unspecified. Null entries are skipped.
        for (CapturePreparedListener listener : preparedListenerSet) {
            if (listener != null) {
                listener.onCapturePrepared(width, height, duration, mInitialTime);
            }
        }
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
    public void onVideoError(int model, int what, String errorMsg) {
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

    @Override
    public void onCaptureImageSucceed(int id, int width, int height, Bitmap bitmap) {
    }

    @Override
    public void onCaptureImageFailed(int id, int errCode) {
    }
}
