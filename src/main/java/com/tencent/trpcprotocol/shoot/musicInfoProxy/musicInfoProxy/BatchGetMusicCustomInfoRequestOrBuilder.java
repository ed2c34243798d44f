package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of a BatchGetMusicCustomInfoRequest. The field numbers in the code tags fix the
 * wire format, so renumbering a field breaks peers that still use the old numbers. isForeign,
 * isUseSongID and type are int32 rather than bool, so any int may arrive. The file is proto3, so
 * an unset int reads as 0, the same as an explicit 0.
 */
public interface BatchGetMusicCustomInfoRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:trpc.shoot.music_info_proxy.BatchGetMusicCustomInfoRequest)
    MessageOrBuilder {

  /**
   * <pre>
   * 歌曲ID
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @return A list containing the songIDList.
   */
  List<String>
      getSongIDListList();
  /**
   * <pre>
   * 歌曲ID
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @return The count of songIDList.
   */
  int getSongIDListCount();
  /**
   * <pre>
   * 歌曲ID
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the element to return.
   * @return The songIDList at the given index.
   */
  String getSongIDList(int index);
  /**
   * <pre>
   * 歌曲ID
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the songIDList at the given index.
   */
  ByteString
      getSongIDListBytes(int index);

  /**
   * <code>string deviceID = 2;</code>
   * @return The deviceID.
   */
  String getDeviceID();
  /**
   * <code>string deviceID = 2;</code>
   * @return The bytes for deviceID.
   */
  ByteString
      getDeviceIDBytes();

  /**
   * <pre>
   * 客户端IP
   * </pre>
   *
   * <code>string clientIP = 3;</code>
   * @return The clientIP.
   */
  String getClientIP();
  /**
   * <pre>
   * 客户端IP
   * </pre>
   *
   * <code>string clientIP = 3;</code>
   * @return The bytes for clientIP.
   */
  ByteString
      getClientIPBytes();

  /**
   * <pre>
   * 是否海外
   * </pre>
   *
   * <code>int32 isForeign = 4;</code>
   * @return The isForeign.
   */
  int getIsForeign();

  /**
   * <pre>
   * 是否使用SongID
   * </pre>
   *
   * <code>int32 isUseSongID = 5;</code>
   * @return The isUseSongID.
   */
  int getIsUseSongID();

  /**
   * <code>int32 type = 6;</code>
   * @return The type.
   */
  int getType();

  /**
   * <pre>
   * 请求来源
   * </pre>
   *
   * <code>string source = 7;</code>
   * @return The source.
   */
  String getSource();
  /**
   * <pre>
   * 请求来源
   * </pre>
   *
   * <code>string source = 7;</code>
   * @return The bytes for source.
   */
  ByteString
      getSourceBytes();
}
