/*
 * Read-only accessors shared by a music info message and its builder. Most fields are singular
 * nested messages, each with a has, get and getOrBuilder method, next to one repeated label list
 * and two int fields. Three fields (lyric, foreign lyric, subtitle) share the stLyricInfo type but
 * are set and checked separately.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

public interface stMusicFullInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * Check hasConfInfo before trusting the content: an absent nested message reads as the type's
   * default instance, not null.
   */
  boolean hasConfInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stConfInfo getConfInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stConfInfoOrBuilder getConfInfoOrBuilder();

  boolean hasSongInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSongInfo getSongInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSongInfoOrBuilder getSongInfoOrBuilder();

  boolean hasRecommendInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicRecommendInfo getRecommendInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicRecommendInfoOrBuilder getRecommendInfoOrBuilder();

  /**
   * Repeated labels: the indexed getter and getLabelInfoOrBuilder expect 0 <= index <
   * getLabelInfoCount().
   */
  java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stLabelInfo> 
      getLabelInfoList();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLabelInfo getLabelInfo(int index);
  int getLabelInfoCount();
  java.util.List<? extends com.tencent.trpcprotocol.weishi.common.MetaFeed.stLabelInfoOrBuilder> 
      getLabelInfoOrBuilderList();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLabelInfoOrBuilder getLabelInfoOrBuilder(
      int index);

  boolean hasSingerInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSingerInfo getSingerInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSingerInfoOrBuilder getSingerInfoOrBuilder();

  boolean hasLyricInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfo getLyricInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfoOrBuilder getLyricInfoOrBuilder();

  boolean hasUnplayableInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stUnplayableInfo getUnplayableInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stUnplayableInfoOrBuilder getUnplayableInfoOrBuilder();

  /**
   * Plain int with no presence check, so an unset value reads as 0.
   */
  int getMusicType();

  int getMusicSrcType();

  /**
   * Has the same stLyricInfo type as getLyricInfo, so code that reads one can read the other, but
   * each field keeps its own presence.
   */
  boolean hasForeignlyric();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfo getForeignlyric();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfoOrBuilder getForeignlyricOrBuilder();

  boolean hasSubtitleInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfo getSubtitleInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stLyricInfoOrBuilder getSubtitleInfoOrBuilder();

  boolean hasAlbumInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stAlbumInfo getAlbumInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stAlbumInfoOrBuilder getAlbumInfoOrBuilder();
}
