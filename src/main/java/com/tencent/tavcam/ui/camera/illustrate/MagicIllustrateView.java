/*
 * View that plays one illustrate video inside a rounded container and has a confirm button. A
 * poster image and a PAG loading animation cover the container until the first frame renders.
 * playerVideo mutes background music, creates the player lazily and starts the URL that was set;
 * player events arrive through PlayerListener, which holds this view weakly. Each completion
 * replays the video from the start while mLoopCount stays positive. The confirm button stops and
 * releases the player, removes the view from its parent, notifies the callback and restores music
 * volume. pauseVideo and resumeVideo pair through mPausePlay, so only a pause made here is
 * resumed.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.DensityUtils;
import com.tencent.tavcam.music.player.MusicPlayer;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.player.IVideoPlayerCallback;
import com.tencent.tavcam.ui.common.player.IVideoPlayerView;
import com.tencent.tavcam.ui.common.player.VideoPlayerProxy;

import org.libpag.PAGView;

public class MagicIllustrateView extends ConstraintLayout implements IVideoPlayerCallback {
    private static final String TAG = "MagicIllustrateView";

    private static final String LOADING_PAG = "assets://publish_pre_loading.pag";
    private static final float ROUND_RADIUS = 8f;

    private FrameLayout mVideoViewLayout;
    private FrameLayout mLoadingPvLayout;
    private ImageView mPoserView;

    private IVideoPlayerView mVideoView;
    private PAGView mLoadingPv;
    private MagicIllustrateCallback mCallback;

    private String mVideoUrl;
    private boolean mPausePlay;
    /**
     * 剩余播放次数，播放结束时递减，小于等于 0 时不再重播
     */
    private int mLoopCount = Integer.MAX_VALUE;

    public MagicIllustrateView(@NonNull Context context) {
        this(context, null);
    }

    public MagicIllustrateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicIllustrateView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private boolean isPlaying() {
        return mVideoView == null ? false : mVideoView.isPlaying();
    }

    private void notifyClickSure() {
        if (mCallback != null) {
            mCallback.onClickSure();
        }
    }

    private void hidePreviewLoading() {
        // The PAG view is stopped and dropped only while it is playing, but the container is
        // emptied either way. The next showPreviewLoading then either creates a new view or
        // re-adds the kept one.
        if (mLoadingPv != null && mLoadingPv.isPlaying()) {
            mLoadingPv.stop();
            mLoadingPv = null;
        }
        mLoadingPvLayout.removeAllViews();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_magic_illustrate_video, this);
        findViewById(R.id.magic_illustrate_video_sure).setOnClickListener(v -> onSureClick());
        mVideoViewLayout = findViewById(R.id.fl_interact_item_video_view);
        mLoadingPvLayout = findViewById(R.id.fl_interact_item_loading_pv);
        mPoserView = findViewById(R.id.fl_interact_item_video_poster);
    }

    private void initPlayer() {
        // A new listener is made on every call but is attached only when the player is created
        // here.
        PlayerListener playerListener = new PlayerListener(this);
        if (mVideoView == null) {
            mVideoView = VideoPlayerProxy.getFactory().createPlayerView(getContext());
            mVideoView.setPlayerListener(playerListener);
            mVideoView.setShowError(false);
        }
        ViewGroup videoContainer = mVideoViewLayout;
        // The player view is attached only once. stopVideo clears the container and nulls the
        // player, so the next call rebuilds both.
        if (mVideoView.getView().getParent() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.addView(mVideoView.getView(), layoutParams);
        }

    }

    private void onSureClick() {
        // The order is: release the player, detach this view, tell the dialog, then restore the
        // background music volume.
        stopVideo();
        removeSelf();
        notifyClickSure();
        resumeBackgroundAudio();
    }

    /**
     * Volumes 0 and 1 mute and restore the shared background music player while the video plays.
     */
    private void pauseBackgroundAudio() {
        MusicPlayer.g().setVolume(0);
    }

    private void removeSelf() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void resumeBackgroundAudio() {
        MusicPlayer.g().setVolume(1);
    }

    private void setRadius() {
        int sdk = Build.VERSION.SDK_INT;
        // Outline clipping needs API 21; older devices keep square corners.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            mVideoViewLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    // The radius is 8 dp converted to pixels when the outline is built, so it
                    // follows the view's density.
                    float radius = DensityUtils.dp2px(view.getContext(), ROUND_RADIUS);
                    outline.setRoundRect(rect, radius);
                }
            });
            mVideoViewLayout.setClipToOutline(true);
        }
    }

    private void showPreviewLoading() {
        if (mLoadingPv == null) {
            mLoadingPv = new PAGView(this.getContext());
        }
        // If the asset fails to load, no loading animation is added or played.
        if (!mLoadingPv.setPath(LOADING_PAG)) {
            return;
        }
        if (mLoadingPv.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLoadingPvLayout.addView(mLoadingPv, layoutParams);
        }
        mLoadingPv.setPath(LOADING_PAG);
        mLoadingPv.setVisibility(VISIBLE);
        // A repeat count of 0 makes the PAGView loop until it is stopped.
        mLoadingPv.setRepeatCount(0);
        mLoadingPv.play();
    }

    @Override
    public void onCompletion() {
        // This is a pre-decrement. The default MAX_VALUE loops practically forever; with
        // setLoopCount(2), the first completion leaves 1 and replays, and the second leaves 0 and
        // stops.
        if (--mLoopCount <= 0) {
            Logger.i(TAG, "onCompletion");
            return;
        }
        Logger.i(TAG, "onCompletion, mLoopCount = " + mLoopCount);
        if (mVideoView != null) {
            mVideoView.seekTo(0);
            mVideoView.start();
        }
    }

    @Override
    public boolean onError() {
        Logger.i(TAG, "onError");
        // On error the poster stays in place of the video and the loading animation is removed.
        mPoserView.setVisibility(VISIBLE);
        hidePreviewLoading();
        return false;
    }

    @Override
    public void onFirstFrameRenderStart() {
        Logger.i(TAG, "onFirstFrameRenderStart");
        mPoserView.setVisibility(GONE);
        hidePreviewLoading();
    }

    @Override
    public void onPrepared() {
        Logger.i(TAG, "onPrepared");
        setRadius();
        // Starts playback only if playerVideo has not already started it, which avoids a second
        // start call.
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }


    public void pauseVideo() {
        if (!isPlaying()) return;
        Logger.i(TAG, "pauseVideo");
        // The flag records that this view paused playback, so resumeVideo does not start a video
        // that was stopped or never played.
        mPausePlay = true;
        mVideoView.pause();

    }

    public void playerVideo() {
        if (isPlaying()) return;
        Logger.i(TAG, "playerVideo");
        // The poster and loading animation cover the area until onFirstFrameRenderStart or onError
        // hides the loading animation.
        mPoserView.setVisibility(VISIBLE);
        showPreviewLoading();
        pauseBackgroundAudio();

        initPlayer();
        mVideoView.setVideoPath(mVideoUrl);
        mVideoView.start();
    }

    public void release() {
        if (mVideoView != null) {
            mVideoView.release(true);
        }
    }

    public void resumeVideo() {
        if (!mPausePlay || mVideoView == null) return;
        Logger.i(TAG, "resumeVideo");
        mPausePlay = false;
        mVideoView.start();
    }

    public void setCallback(MagicIllustrateCallback callback) {
        mCallback = callback;
    }

    public void setLoopCount(int loopCount) {
        if (loopCount < 0) {
            // A negative value means unlimited. Zero or one plays the video once, since the first
            // completion already brings the count to zero or below.
            mLoopCount = Integer.MAX_VALUE;
        } else {
            mLoopCount = loopCount;
        }
        Logger.i(TAG, "setLoopCount, mLoopCount = " + loopCount);
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
        Logger.i(TAG, "setVideoUrl, mVideoUrl = " + videoUrl);
    }

    public void stopVideo() {
        if (mVideoView == null) return;
        Logger.i(TAG, "stopVideo");
        // The player is paused, stopped and released, then detached and nulled, so isPlaying
        // reports false and playerVideo builds a new one.
        mVideoView.pause();
        mVideoView.stopPlayback();
        mVideoView.release(true);
        mVideoView.getView().setVisibility(GONE);
        mVideoViewLayout.removeAllViews();
        mVideoView = null;

    }
}
