package com.tencent.trpcprotocol.shoot.weishiSearchSort.musicSearch;

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfoOrBuilder;

/**
 * Read view shared by the response and its builder. getMusicList(index) accepts only 0 to
 * getMusicListCount() - 1. The OrBuilder variants let a builder expose nested entries without
 * building them.
 */
public interface stQQKgMusicSearchRspOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>int32 iRet = 1;</code>
   */
  int getIRet();

  /**
   * <code>int32 iSubRet = 2;</code>
   */
  int getISubRet();

  /**
   * <code>string strMsg = 3;</code>
   */
  String getStrMsg();
  /**
   * <code>string strMsg = 3;</code>
   */
  com.google.protobuf.ByteString
      getStrMsgBytes();

  /**
   * <code>int32 curNum = 4;</code>
   */
  int getCurNum();

  /**
   * <code>int32 totalNum = 5;</code>
   */
  int getTotalNum();

  /**
   * <code>repeated .trpc.weishi.common.stMusicFullInfo musicList = 6;</code>
   */
  java.util.List<stMusicFullInfo> 
      getMusicListList();
  /**
   * <code>repeated .trpc.weishi.common.stMusicFullInfo musicList = 6;</code>
   */
  stMusicFullInfo getMusicList(int index);
  /**
   * <code>repeated .trpc.weishi.common.stMusicFullInfo musicList = 6;</code>
   */
  int getMusicListCount();
  /**
   * <code>repeated .trpc.weishi.common.stMusicFullInfo musicList = 6;</code>
   */
  java.util.List<? extends stMusicFullInfoOrBuilder> 
      getMusicListOrBuilderList();
  /**
   * <code>repeated .trpc.weishi.common.stMusicFullInfo musicList = 6;</code>
   */
  stMusicFullInfoOrBuilder getMusicListOrBuilder(
      int index);
}
