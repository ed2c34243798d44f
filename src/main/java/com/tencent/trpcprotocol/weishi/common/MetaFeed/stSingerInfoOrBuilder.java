package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of the singer fields, shared by the stSingerInfo message and its builder. Each
 * String getter and its Bytes twin read one field, the latter as UTF-8 bytes.
 */
public interface stSingerInfoOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *歌手ID
   * </pre>
   */
  long getUiId();

  /**
   * <pre>
   *歌手mid
   * </pre>
   */
  String getStrMid();

  /**
   * <pre>
   *歌手mid
   * </pre>
   */
  ByteString
      getStrMidBytes();

  /**
   * <pre>
   *歌手名字
   * </pre>
   */
  String getStrName();

  /**
   * <pre>
   *歌手名字
   * </pre>
   */
  ByteString
      getStrNameBytes();

  /**
   * <pre>
   *歌手头像
   * </pre>
   */
  String getStrPic();

  /**
   * <pre>
   *歌手头像
   * </pre>
   */
  ByteString
      getStrPicBytes();

  /**
   * <pre>
   *歌手schema
   * </pre>
   */
  String getStrSchema();

  /**
   * <pre>
   *歌手schema
   * </pre>
   */
  ByteString
      getStrSchemaBytes();
}
