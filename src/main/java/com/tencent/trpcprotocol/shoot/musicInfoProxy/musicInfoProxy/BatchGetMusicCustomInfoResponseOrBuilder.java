package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;

import java.util.Map;

/**
 * Read-only view of a BatchGetMusicCustomInfoResponse. It has the same field numbers as
 * GetMusicInfoResponse but is a separate type, so the two cannot be used in place of each other.
 * mapSongInfo is keyed by string. When a key may be absent, call containsMapSongInfo or
 * getMapSongInfoOrDefault first instead of getMapSongInfoOrThrow.
 */
public interface BatchGetMusicCustomInfoResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:trpc.shoot.music_info_proxy.BatchGetMusicCustomInfoResponse)
    MessageOrBuilder {

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>int32 ret = 1;</code>
   * @return The ret.
   */
  int getRet();

  /**
   * <pre>
   * 后端错误码
   * </pre>
   *
   * <code>int32 subRet = 2;</code>
   * @return The subRet.
   */
  int getSubRet();

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>string msg = 3;</code>
   * @return The msg.
   */
  String getMsg();
  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>string msg = 3;</code>
   * @return The bytes for msg.
   */
  ByteString
      getMsgBytes();

  /**
   * <pre>
   * 歌曲信息
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stMusicFullInfo&gt; mapSongInfo = 4;</code>
   */
  int getMapSongInfoCount();
  /**
   * <pre>
   * 歌曲信息
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stMusicFullInfo&gt; mapSongInfo = 4;</code>
   */
  boolean containsMapSongInfo(
      String key);
  /**
   * Use {@link #getMapSongInfoMap()} instead.
   */
  @Deprecated
  Map<String, stMusicFullInfo>
  getMapSongInfo();
  /**
   * <pre>
   * 歌曲信息
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stMusicFullInfo&gt; mapSongInfo = 4;</code>
   */
  Map<String, stMusicFullInfo>
  getMapSongInfoMap();
  /**
   * <pre>
   * 歌曲信息
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stMusicFullInfo&gt; mapSongInfo = 4;</code>
   */

  stMusicFullInfo getMapSongInfoOrDefault(
      String key,
      stMusicFullInfo defaultValue);
  /**
   * <pre>
   * 歌曲信息
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stMusicFullInfo&gt; mapSongInfo = 4;</code>
   */

  stMusicFullInfo getMapSongInfoOrThrow(
      String key);
}
