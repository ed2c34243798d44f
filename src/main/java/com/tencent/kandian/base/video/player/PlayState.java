/*
 * Numbers the player states as plain ints: idle 0, preparing 1, prepared 2, playing 3, buffering
 * 4, paused 5, error 6, complete 7 and destroy 8. Callers compare them with ==.
 */
package com.tencent.kandian.base.video.player;

public interface PlayState {
  public static final int PLAY_STATE_BUFFERING = 4;  //缓冲(加载中)
  public static final int PLAY_STATE_COMPLETE = 7;  //播放完成
  public static final int PLAY_STATE_DESTORY = 8;
  public static final int PLAY_STATE_ERROR = 6;  //播放出错
  public static final int PLAY_STATE_IDLE = 0;  //播放未开始
  public static final int PLAY_STATE_PAUSED = 5;  //暂停播放
  public static final int PLAY_STATE_PLAYING = 3;  //正在播放
  public static final int PLAY_STATE_PREPARED = 2;  //视频装载ok（不代表一定能够播放，但是装载是肯定的）
  public static final int PLAY_STATE_PREPARING = 1;  //正在装载
}
