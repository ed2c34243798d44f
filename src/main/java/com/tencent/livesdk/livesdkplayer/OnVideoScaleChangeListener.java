package com.tencent.livesdk.livesdkplayer;

/**
 * Told how the player shows the picture whenever the video's size, the fill mode or the screen's orientation changes.
 */
public interface OnVideoScaleChangeListener {
    void onVideoScaleChange(OnVideoScaleChangeListener.VideoScaleInfo info);

    class VideoScaleInfo {
        public boolean isLandscape;
        /** The fill mode set: 0 the player chooses, 1 the whole picture, 2 the picture fills the view. */
        public int fillMode;
        /** How the picture shows now: 1 it fills the view and is cut, 2 it shows whole. */
        public int playerCallbackScale;
    }
}
