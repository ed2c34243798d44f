package com.tencent.livesdk.livesdkplayer;

public interface OnVideoScaleChangeListener {
    void onVideoScaleChange(OnVideoScaleChangeListener.VideoScaleInfo info);
}
