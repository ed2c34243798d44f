/*
 * Each call builds a new VideoPlayerView, which wraps a platform VideoView for the given context.
 */
package com.tencent.tavcam.ui.common.player;

import android.content.Context;

public class VideoPlayerFactory implements IVideoPlayerFactory {
    @Override
    public IVideoPlayerView createPlayerView(Context context) {
        return new VideoPlayerView(context);
    }
}
