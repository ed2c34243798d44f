/*
 * Adapts android.widget.VideoView to IVideoPlayerView. Playback calls pass straight through to
 * VideoView. setPlayerListener hooks the prepared and completion listeners, logs each event and
 * reposts onPrepared and onCompletion to the UI thread. setShowError and release do nothing, and
 * onError and onFirstFrameRenderStart are never called here.
 */
package com.tencent.tavcam.ui.common.player;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.thread.ThreadManager;

public class VideoPlayerView implements IVideoPlayerView {
    private static final String TAG = "VideoPlayerView";
    /**
     * Created in the constructor and returned by getView; the caller must attach it to a layout
     * for video to appear.
     */
    private final VideoView mPlayerView;

    public VideoPlayerView(Context context) {
        mPlayerView = new VideoView(context);
    }

    @Override
    public void setShowError(boolean showError) {
        //skip
    }

    @Override
    public void release(boolean isStillRunning) {

    }

    @NonNull
    @Override
    public View getView() {
        return mPlayerView;
    }

    @Override
    public void setPlayerListener(IVideoPlayerCallback callbackListener) {
        // Each VideoView setter replaces the previous listener. With a null callback the logging
        // listeners are still installed, but nothing is forwarded.
        mPlayerView.setOnCompletionListener(mp -> {
            Logger.i(TAG, "onComplete ");
            if (callbackListener != null) {
                ThreadManager.runOnUiThread(callbackListener::onCompletion);
            }
        });
        mPlayerView.setOnPreparedListener(mp -> {
            Logger.i(TAG, "onPrepared");
            if (callbackListener != null) {
                ThreadManager.runOnUiThread(callbackListener::onPrepared);
            }
        });
    }

    @Override
    public void start() {
        mPlayerView.start();
    }

    @Override
    public void pause() {
        mPlayerView.pause();
    }

    @Override
    public void seekTo(long ms) {
        // The (int) cast keeps only the low 32 bits of ms.
        mPlayerView.seekTo((int) ms);
    }

    @Override
    public boolean isPlaying() {
        return mPlayerView.isPlaying();
    }

    @Override
    public void stopPlayback() {
        mPlayerView.stopPlayback();
    }

    @Override
    public void setVideoPath(String localpath) {
        mPlayerView.setVideoPath(localpath);
    }
}
