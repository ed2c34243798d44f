package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of a GetMusicInfoRequest. songIDList is repeated, and getSongIDList(index)
 * accepts 0 to count - 1 only. type, isForeign and withoutCollectData are plain int32, and under
 * proto3 an unset value reads as 0, so 0 cannot mean "not sent". The field numbers 1 to 7 are part
 * of the wire format and must not be reused.
 */
public interface GetMusicInfoRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:trpc.shoot.music_info_proxy.GetMusicInfoRequest)
    MessageOrBuilder {

  /**
   * <pre>
   * 歌曲列表
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @return A list containing the songIDList.
   */
  List<String>
      getSongIDListList();
  /**
   * <pre>
   * 歌曲列表
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @return The count of songIDList.
   */
  int getSongIDListCount();
  /**
   * <pre>
   * 歌曲列表
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the element to return.
   * @return The songIDList at the given index.
   */
  String getSongIDList(int index);
  /**
   * <pre>
   * 歌曲列表
   * </pre>
   *
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the songIDList at the given index.
   */
  ByteString
      getSongIDListBytes(int index);

  /**
   * <pre>
   * 歌曲类型
   * </pre>
   *
   * <code>int32 type = 2;</code>
   * @return The type.
   */
  int getType();

  /**
   * <pre>
   * 是否海外
   * </pre>
   *
   * <code>int32 isForeign = 3;</code>
   * @return The isForeign.
   */
  int getIsForeign();

  /**
   * <code>string personID = 4;</code>
   * @return The personID.
   */
  String getPersonID();
  /**
   * <code>string personID = 4;</code>
   * @return The bytes for personID.
   */
  ByteString
      getPersonIDBytes();

  /**
   * <pre>
   * 客户端IP
   * </pre>
   *
   * <code>string userIP = 5;</code>
   * @return The userIP.
   */
  String getUserIP();
  /**
   * <pre>
   * 客户端IP
   * </pre>
   *
   * <code>string userIP = 5;</code>
   * @return The bytes for userIP.
   */
  ByteString
      getUserIPBytes();

  /**
   * <pre>
   * 客户端名字
   * </pre>
   *
   * <code>string userName = 6;</code>
   * @return The userName.
   */
  String getUserName();
  /**
   * <pre>
   * 客户端名字
   * </pre>
   *
   * <code>string userName = 6;</code>
   * @return The bytes for userName.
   */
  ByteString
      getUserNameBytes();

  /**
   * <code>int32 withoutCollectData = 7;</code>
   * @return The withoutCollectData.
   */
  int getWithoutCollectData();
}
