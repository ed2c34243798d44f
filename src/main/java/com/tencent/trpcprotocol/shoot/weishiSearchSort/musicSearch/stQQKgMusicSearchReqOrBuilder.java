package com.tencent.trpcprotocol.shoot.weishiSearchSort.musicSearch;

/**
 * Read view shared by the request and its builder. Each string field has a Bytes twin for the raw
 * UTF-8 form. Unset fields read as empty or 0.
 */
public interface stQQKgMusicSearchReqOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>string keyWord = 1;</code>
   */
  String getKeyWord();
  /**
   * <code>string keyWord = 1;</code>
   */
  com.google.protobuf.ByteString
      getKeyWordBytes();

  /**
   * <code>int32 page = 2;</code>
   */
  int getPage();

  /**
   * <code>int32 num = 3;</code>
   */
  int getNum();

  /**
   * <code>string personId = 4;</code>
   */
  String getPersonId();
  /**
   * <code>string personId = 4;</code>
   */
  com.google.protobuf.ByteString
      getPersonIdBytes();

  /**
   * <code>string clientIp = 5;</code>
   */
  String getClientIp();
  /**
   * <code>string clientIp = 5;</code>
   */
  com.google.protobuf.ByteString
      getClientIpBytes();

  /**
   * <code>int32 isForeign = 6;</code>
   */
  int getIsForeign();

  /**
   * <code>int32 xType = 7;</code>
   */
  int getXType();
}
