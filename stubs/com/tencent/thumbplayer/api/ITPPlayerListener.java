/*
 * Each player event has its own single-method callback; only the state callback is not given the
 * player.
 */
package com.tencent.thumbplayer.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the player's callbacks.
 */
public interface ITPPlayerListener {
    interface IOnPreparedListener {
        void onPrepared(ITPPlayer player);
    }

    interface IOnCompletionListener {
        void onCompletion(ITPPlayer player);
    }

    interface IOnInfoListener {
        void onInfo(ITPPlayer player, int what, long arg1, long arg2, Object extraObject);
    }

    interface IOnErrorListener {
        void onError(ITPPlayer player, int errorType, int errorCode, long arg1, long arg2);
    }

    interface IOnSeekCompleteListener {
        void onSeekComplete(ITPPlayer player);
    }

    interface IOnStateChangeListener {
        void onStateChange(int preState, int curState);
    }

    interface IOnVideoSizeChangedListener {
        void onVideoSizeChanged(ITPPlayer player, long width, long height);
    }
}
