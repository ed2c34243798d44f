/*
 * Creates a player view for a Context; VideoPlayerFactory returns a VideoPlayerView.
 */
package com.tencent.tavcam.ui.common.player;

import android.content.Context;

//视频播放工厂接口类
public interface IVideoPlayerFactory {
    IVideoPlayerView createPlayerView(Context context);
}
