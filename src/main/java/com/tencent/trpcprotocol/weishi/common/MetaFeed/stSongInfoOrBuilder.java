package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of the song fields, shared by the message and its builder. Link and size pair up
 * by suffix: Standard, Hq and Sq each have their own URL and size field.
 */
public interface stSongInfoOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *歌曲ID
   * </pre>
   */
  long getUiId();

  /**
   * <pre>
   *歌曲mid
   * </pre>
   */
  String getStrMid();

  /**
   * <pre>
   *歌曲mid
   * </pre>
   */
  ByteString
      getStrMidBytes();

  String getStrName();

  ByteString getStrNameBytes();

  int getISource();

  /**
   * <pre>
   *起始播放时间戳
   * </pre>
   */
  int getIPlayTime();

  /**
   * <pre>
   *是否有版权
   * </pre>
   */
  int getCopyright();

  /**
   * <pre>
   *是否可播放
   * </pre>
   */
  int getIPlayable();

  int getIIsOnly();

  /**
   * <pre>
   *音乐风格
   * </pre>
   */
  String getStrGenre();

  /**
   * <pre>
   *音乐风格
   * </pre>
   */
  ByteString
      getStrGenreBytes();

  /**
   * <pre>
   *语种
   * </pre>
   */
  String getStrLanguage();

  /**
   * <pre>
   *语种
   * </pre>
   */
  ByteString
      getStrLanguageBytes();

  /**
   * <pre>
   *可以收听的起始时间
   * </pre>
   */
  int getITryBegin();

  /**
   * <pre>
   *可以收听的结束时间
   * </pre>
   */
  int getITryEnd();

  /**
   * <pre>
   *可以收听的时间长度
   * </pre>
   */
  int getITrySize();

  /**
   * <pre>
   *普通音质播放链接
   * </pre>
   */
  String getStrPlayUrlStandard();

  /**
   * <pre>
   *普通音质播放链接
   * </pre>
   */
  ByteString
      getStrPlayUrlStandardBytes();

  /**
   * <pre>
   *高音质播放链接
   * </pre>
   */
  String getStrPlayUrlHq();

  /**
   * <pre>
   *高音质播放链接
   * </pre>
   */
  ByteString
      getStrPlayUrlHqBytes();

  /**
   * <pre>
   *无损品质播放链接
   * </pre>
   */
  String getStrPlayUrlSq();

  /**
   * <pre>
   *无损品质播放链接
   * </pre>
   */
  ByteString
      getStrPlayUrlSqBytes();

  /**
   * <pre>
   *普通音质文件大小
   * </pre>
   */
  int getISizeStandard();

  /**
   * <pre>
   *高音质文件大小
   * </pre>
   */
  int getISizeHq();

  /**
   * <pre>
   *无损品质文件大小
   * </pre>
   */
  int getISizeSq();

  /**
   * The String and Bytes forms read the same H5 link field.
   */
  String getStrH5Url();

  ByteString
      getStrH5UrlBytes();

  /**
   * <pre>
   *歌曲链接
   * </pre>
   */
  String getStrPlayUrl();

  /**
   * <pre>
   *歌曲链接
   * </pre>
   */
  ByteString
      getStrPlayUrlBytes();

  /**
   * <pre>
   *歌曲大小
   * </pre>
   */
  int getISize();
}
