package com.tencent.ilivesdk.avplayerservice_interface;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.tencent.livesdk.livesdkplayer.OnVideoScaleChangeListener;

/**
 * The room's video player: plays the address of {@link PlayerParams} into a view of the container given to init, and
 * tells its {@link PlayerStatusListener} how playing goes. Fill modes: 0 the player chooses, 1 the whole picture
 * shows, 2 the picture fills the view.
 */
public interface AVPlayerServiceInterface {

    /** Takes the SEI data the stream carries. */
    interface PlayerSeiInfoListener {
        void onReceivePlayerSei(byte[] sei);
    }

    void init(Context context, FrameLayout container);

    void uninit();

    void setParams(PlayerParams params);

    void setPlayerSurface();

    void setPlayerStatusListener(PlayerStatusListener listener);

    void preparePlay();

    void startPlay();

    void stopPlay();

    void resetPlayer();

    void setPlayerVisibility(boolean visible);

    void setPortraitVideoFillMode(int fillMode);

    void setAudioGainRatio(float ratio);

    int getVideoWidth();

    int getVideoHeight();

    Rect getDisplayViewRect();

    void onScreenOrientationChange(boolean isLandscape);

    void setVideoScaleListener(OnVideoScaleChangeListener listener);
}
