/*
 * Wraps one ThumbPlayer player for the room: onCreate or init builds it, init also gives the
 * container, setPlayerSurface adds a SurfaceView at the container's back and hands its surface to
 * the player, and setParams then preparePlay and startPlay feed it the stream's url. The picture's
 * place follows from the video's size, the container's size, the landscape flag and the fill mode,
 * and is applied by resizing the SurfaceView whenever one of these changes. Player callbacks
 * registered in createPlayer are forwarded to the status listener, SEI data also to each
 * registered SEI listener. uninit releases the player and removes the view; clearEventOutput only
 * drops the listeners.
 */
package com.tencent.ilivesdk.avplayerbuilderservice;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerParams;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerStatusListener;
import com.tencent.livesdk.livesdkplayer.OnVideoScaleChangeListener;
import com.tencent.thumbplayer.api.ITPPlayer;
import com.tencent.thumbplayer.api.ITPPlayerListener;
import com.tencent.thumbplayer.api.TPPlayerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room's player: a ThumbPlayer player that plays into a SurfaceView in the container, laid out by the fill mode,
 * and hands the player's events on to the status listener (ThumbPlayer's info 106 the first frame, 200 and 201
 * buffering; the end of a live stream, video type 0, is the end of the anchor's push).
 */
public class AVPlayerBuilderService implements AVPlayerBuilderServiceInterface {
    /**
     * States compared with getCurrentState; stopPlay stops only within the range from
     * STATE_PREPARED to STATE_COMPLETE.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARED = 4;
    private static final int STATE_PAUSED = 6;
    private static final int STATE_COMPLETE = 7;
    private static final int STATE_ERROR = 10;
    private static final int INFO_FIRST_FRAME = 106;
    private static final int INFO_BUFFERING_START = 200;
    private static final int INFO_BUFFERING_END = 201;

    /**
     * Copy-on-write, so a listener can be added or removed while onInfo iterates over the list
     * without a ConcurrentModificationException.
     */
    private final List<PlayerSeiInfoListener> seiListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private ITPPlayer player;
    private FrameLayout container;
    private SurfaceView surfaceView;
    private PlayerParams params;
    private PlayerStatusListener statusListener;
    private OnVideoScaleChangeListener scaleListener;
    /**
     * As given by setPortraitVideoFillMode; fillsView reads 2 as fill, and 0 as fill only for a
     * picture taller than wide.
     */
    private int fillMode;
    private boolean landscape;
    /**
     * Kept so a SurfaceView made later by setPlayerSurface starts with the last requested
     * visibility.
     */
    private boolean visible = true;

    @Override
    public void onCreate(Context context) {
        this.context = context;
        // onCreate gives no container; the view side waits for init.
        createPlayer();
    }

    @Override
    public void clearEventOutput() {
        // Only the outputs are cleared: the player goes on, and its callbacks then find null
        // listeners and return early.
        statusListener = null;
        scaleListener = null;
        seiListeners.clear();
    }

    @Override
    public void onDestroy() {
        uninit();
    }

    private void createPlayer() {
        // Each callback reads the fields when it fires, so listeners set after creation still
        // receive events.
        player = TPPlayerFactory.createTPPlayer(context);
        player.setOnPreparedListener(new ITPPlayerListener.IOnPreparedListener() {
            @Override
            public void onPrepared(ITPPlayer tpPlayer) {
                // The video's size is known once prepared, so the view is laid out before the
                // listener hears the player is ready.
                layoutVideo();
                if (statusListener != null) statusListener.onReadyCompleted();
            }
        });
        player.setOnCompletionListener(new ITPPlayerListener.IOnCompletionListener() {
            @Override
            public void onCompletion(ITPPlayer tpPlayer) {
                if (statusListener == null) return;
                // The end of a live stream is reported as the end of the push; any other type, or
                // no params at all, counts as a finished playback.
                if (params != null && params.videoType == 0) {
                    statusListener.onPushPlayOver();
                } else {
                    statusListener.onPlayCompleted();
                }
            }
        });
        player.setOnInfoListener(new ITPPlayerListener.IOnInfoListener() {
            @Override
            public void onInfo(ITPPlayer tpPlayer, int what, long arg1, long arg2, Object extraObject) {
                // SEI data comes as the byte array extra of an info event; it is passed on
                // whatever the info code is, and to SEI listeners even when no status listener is
                // set.
                if (extraObject instanceof byte[]) {
                    for (PlayerSeiInfoListener listener : seiListeners) {
                        listener.onReceivePlayerSei((byte[]) extraObject);
                    }
                    if (statusListener != null) statusListener.onVideoSeiInfo((byte[]) extraObject);
                }
                if (statusListener == null) return;
                if (what == INFO_FIRST_FRAME) {
                    statusListener.onFirstFrameCome();
                } else if (what == INFO_BUFFERING_START) {
                    statusListener.onStartBuffer();
                } else if (what == INFO_BUFFERING_END) {
                    statusListener.onStopBuffer();
                }
            }
        });
        player.setOnErrorListener(new ITPPlayerListener.IOnErrorListener() {
            @Override
            public void onError(ITPPlayer tpPlayer, int errorType, int errorCode, long arg1, long arg2) {
                // Only the error code passes as a code; the error type goes into the message text.
                if (statusListener != null) statusListener.onError(errorCode, "player error type " + errorType);
            }
        });
        player.setOnVideoSizeChangedListener(new ITPPlayerListener.IOnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(ITPPlayer tpPlayer, long width, long height) {
                // A new size can change the scale and the offset, so the layout runs again.
                layoutVideo();
                if (statusListener != null) statusListener.onVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public void init(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        // A player made by onCreate is kept; init then only sets the context and the container.
        if (player == null) createPlayer();
    }

    @Override
    public void uninit() {
        // After release player is null: the getters return 0 and stopPlay does nothing, but
        // startPlay, pausePlay, seekTo and the others use player directly and need init again.
        if (player != null) {
            player.release();
            player = null;
        }
        if (surfaceView != null && container != null) container.removeView(surfaceView);
        surfaceView = null;
        container = null;
    }

    @Override
    public void setParams(PlayerParams params) {
        this.params = params;
    }

    @Override
    public void setPlayerSurface() {
        // Without a container there is nowhere to add the view, so init must come first.
        if (container == null) return;
        if (surfaceView != null) {
            // An existing view is reused; its surface is handed over again only while valid,
            // otherwise surfaceCreated hands it over when it comes back.
            if (surfaceView.getHolder().getSurface().isValid()) player.setSurface(surfaceView.getHolder().getSurface());
            return;
        }
        surfaceView = new SurfaceView(container.getContext());
        surfaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A surface is usable only between surfaceCreated and surfaceDestroyed, so the player is
        // attached and detached in step with these callbacks.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) player.setSurface(holder.getSurface());
                if (statusListener != null) statusListener.onSurfaceCreated();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) player.setSurface(null);
                if (statusListener != null) statusListener.onSurfaceDestroyed();
            }
        });
        // Index 0 puts the video behind views already in the container; MATCH_PARENT holds until
        // layoutVideo sets the computed size.
        container.addView(surfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setPlayerStatusListener(PlayerStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void preparePlay() {
        // Needs a created player and setParams first; params.url is read here.
        player.setDataSource(params.url, null);
        // If setting the source left the player in the error state, preparing is skipped.
        if (player.getCurrentState() != STATE_ERROR) player.prepareAsync();
    }

    @Override
    public void startPlay() {
        player.start();
    }

    /** Stops a player that holds its media; an idle or preparing one has nothing to stop. */
    @Override
    public void stopPlay() {
        // A released player counts as idle.
        int state = player == null ? STATE_IDLE : player.getCurrentState();
        // With the constants above, states 4 to 7 are stopped; an idle state 1 or error state 10
        // is left as it is.
        if (state >= STATE_PREPARED && state <= STATE_COMPLETE) player.stop();
    }

    @Override
    public void resetPlayer() {
        player.reset();
    }

    @Override
    public void setPlayerVisibility(boolean visible) {
        this.visible = visible;
        if (surfaceView != null) surfaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPortraitVideoFillMode(int fillMode) {
        this.fillMode = fillMode;
        // Does nothing until the video's size is known; onPrepared lays out again then.
        layoutVideo();
    }

    @Override
    public void onScreenOrientationChange(boolean isLandscape) {
        landscape = isLandscape;
        layoutVideo();
    }

    @Override
    public void setVideoScaleListener(OnVideoScaleChangeListener listener) {
        scaleListener = listener;
    }

    @Override
    public void setAudioGainRatio(float ratio) {
        player.setAudioGainRatio(ratio);
    }

    @Override
    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    /** A portrait picture fills a portrait screen when the player chooses; in landscape it shows whole. */
    private boolean fillsView() {
        // Example: portrait, fillMode 0, a 720x1280 video is taller than wide, so it fills; a
        // 1280x720 one is shown whole; in landscape nothing fills.
        return !landscape && (fillMode == 2 || fillMode == 0 && getVideoHeight() > getVideoWidth());
    }

    /** Where the picture stands in the container: centred, or in portrait showing whole, offsetY down. */
    @Override
    public Rect getDisplayViewRect() {
        Rect rect = new Rect();
        int videoWidth = getVideoWidth();
        int videoHeight = getVideoHeight();
        // An empty rect means not known yet: no container, no video size, or a container not yet
        // measured.
        if (container == null || videoWidth <= 0 || videoHeight <= 0 || container.getWidth() == 0) return rect;
        int width = container.getWidth();
        int height = container.getHeight();
        // Filling takes the larger ratio so the picture covers the container and is cropped;
        // fitting takes the smaller so all of it shows. A 1080x1920 container with a 1280x720
        // video, fitting: ratios 0.84375 and 2.667, scale 0.84375, shown 1080x608.
        float scale = fillsView() ? Math.max((float) width / videoWidth, (float) height / videoHeight)
                : Math.min((float) width / videoWidth, (float) height / videoHeight);
        int shownWidth = Math.round(videoWidth * scale);
        int shownHeight = Math.round(videoHeight * scale);
        // Centred across; a filled picture wider than the container gets a negative left.
        int left = (width - shownWidth) / 2;
        // In the example, with offsetY 0, top is (1920 - 608) / 2 = 656; with offsetY 300 in
        // portrait the top is 300.
        int top = !landscape && !fillsView() && params != null && params.offsetY > 0 ? params.offsetY
                : (height - shownHeight) / 2;
        rect.set(left, top, left + shownWidth, top + shownHeight);
        return rect;
    }

    private void layoutVideo() {
        // Nothing to lay out before the video's size is known.
        if (getVideoWidth() <= 0 || getVideoHeight() <= 0) return;
        if (scaleListener != null) {
            OnVideoScaleChangeListener.VideoScaleInfo info = new OnVideoScaleChangeListener.VideoScaleInfo();
            info.isLandscape = landscape;
            info.fillMode = fillMode;
            // The scale listener hears the mode even when the rect below is empty because the
            // container is not yet measured.
            info.playerCallbackScale = fillsView() ? 1 : 2;
            scaleListener.onVideoScaleChange(info);
        }
        Rect rect = getDisplayViewRect();
        // The view is sized and moved by margins to match getDisplayViewRect; an empty rect keeps
        // the previous layout.
        if (surfaceView != null && !rect.isEmpty()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
            layoutParams.leftMargin = rect.left;
            layoutParams.topMargin = rect.top;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void registerSeiInfoListener(PlayerSeiInfoListener listener) {
        seiListeners.add(listener);
    }

    @Override
    public void removeSeiInfoListener(PlayerSeiInfoListener listener) {
        seiListeners.remove(listener);
    }

    @Override
    public boolean isPaused() {
        return player != null && player.getCurrentState() == STATE_PAUSED;
    }

    @Override
    public void pausePlay() {
        player.pause();
        // The position reported is read after pausing.
        if (statusListener != null) statusListener.onPlayPause(player.getCurrentPositionMs());
    }

    @Override
    public void resumePlay() {
        player.start();
        if (statusListener != null) statusListener.onPlayResume(player.getCurrentPositionMs());
    }

    @Override
    public void seekTo(int positionMs) {
        player.seekTo(positionMs, 3);
    }

    @Override
    public long getCurrentPositionMs() {
        // 0 without a player, as in the size getters.
        return player == null ? 0 : player.getCurrentPositionMs();
    }

    @Override
    public long getVideoDurationMs() {
        return player == null ? 0 : player.getDurationMs();
    }
}
