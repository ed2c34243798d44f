/*
 * Implements MediaPlayListener with do-nothing callbacks, so a subclass overrides only the events
 * it cares about. The two boolean callbacks, onError and onInfo, return false.
 */
package com.tencent.kandian.base.video.player;

import android.graphics.Bitmap;

import com.tencent.kandian.base.video.player.api.IVideoPlayerWrapper;
import com.tencent.kandian.base.video.player.api.MediaPlayListener;

public abstract class MediaPlayListenerAdapter implements MediaPlayListener {

	/**
	 * The capture result and its bitmap are dropped here. A subclass must override this method to
	 * receive them.
	 */
	@Override
	public void onCaptureImage(IVideoPlayerWrapper player, boolean result, int errCode, int id, Bitmap bitmap) {

	}

	@Override
	public void onCompletion(IVideoPlayerWrapper player) {

	}

	@Override
	public void onConnectQualityCallback(IVideoPlayerWrapper videoPlayer, String json) {

	}

	@Override
	public boolean onError(IVideoPlayerWrapper player, int model, int what, int extra, String detailInfo, Object info) {
		// A subclass that handles errors should override this method to return its own value in
		// place of this default false.
		return false;
	}

	@Override
	public boolean onInfo(IVideoPlayerWrapper player, int what, Object extra) {
		return false;
	}

	@Override
	public void onPrePlayTaskFinished(IVideoPlayerWrapper videoPlayer) {

	}

	@Override
	public void onSeamlessPlayReady(IVideoPlayerWrapper player) {

	}

	@Override
	public void onSeekComplete(IVideoPlayerWrapper player) {

	}
}
