/*
 * Event carrying a player state from the nested enum, plus an error code. The state must be given
 * to the constructor, while the code is set separately.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class PlayerStateEvent implements ModuleEventInterface {

    public PlayerState playerState;

    /**
     * The constructor does not set this, so it stays 0 unless a caller assigns it.
     */
    public int errCode = 0;

    public PlayerStateEvent(PlayerState state) {
        this.playerState = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public enum PlayerState {
        /**
         * 准备回调成功，能够开始播放了
         */
        PREPARE_READY,
        /**
         * 首帧回调成功，当前首视频能够进行播放
         */
        FIRST_FRAME_READY,
        /**
         * 当前播放视频播完了
         */
        PLAY_COMPLETED,
        /**
         * 播放视频的时候出现了错误
         */
        PLAY_ERROR,
        /**
         * 开始buffering，处在缓冲状态中
         */
        START_BUFFER,
        /**
         * 结束缓冲
         */
        STOP_BUFFER

    }
}
