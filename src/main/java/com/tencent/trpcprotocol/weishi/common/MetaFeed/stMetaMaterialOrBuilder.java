/*
 * Read-only accessors shared by a protobuf material message and its builder, so callers can read a
 * finished message or one still being built through one type. The fields are int scalars, one
 * long, strings paired with ByteString views, repeated strings and messages, four maps and three
 * singular nested messages. Scalar and string fields have no has method, so an unset one reads as
 * 0 or as an empty string and cannot be told apart from a stored default. Only the three
 * message-typed singular fields (follow info, SDK info, composed info) report presence.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import java.util.Map;

public interface stMetaMaterialOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  String getId();
  /**
   * Returns the same value as getId as raw UTF-8 bytes, which skips string decoding; every other
   * String and Bytes pair below follows this pattern.
   */
  com.google.protobuf.ByteString
      getIdBytes();

  String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  String getShortName();
  com.google.protobuf.ByteString
      getShortNameBytes();

  int getVersion();

  int getState();

  String getThumbUrl();
  com.google.protobuf.ByteString
      getThumbUrlBytes();

  String getPackageUrl();
  com.google.protobuf.ByteString
      getPackageUrlBytes();

  String getDesc();
  com.google.protobuf.ByteString
      getDescBytes();

  String getType();
  com.google.protobuf.ByteString
      getTypeBytes();

  int getStartTime();

  int getEndTime();

  String getPackages();
  com.google.protobuf.ByteString
      getPackagesBytes();

  int getIsCollected();

  String getEffectId();
  com.google.protobuf.ByteString
      getEffectIdBytes();

  String getRoundThumbUrl();
  com.google.protobuf.ByteString
      getRoundThumbUrlBytes();

  String getBigRoundThumbUrl();
  com.google.protobuf.ByteString
      getBigRoundThumbUrlBytes();

  String getBigThumbUrl();
  com.google.protobuf.ByteString
      getBigThumbUrlBytes();

  String getAuthorID();
  com.google.protobuf.ByteString
      getAuthorIDBytes();

  String getRgbcolor();
  com.google.protobuf.ByteString
      getRgbcolorBytes();

  int getUseCount();

  int getPriority();

  /**
   * Repeated message field: the list gives every element, while the indexed getter expects 0 <=
   * index < getDemoVideoListCount().
   */
  java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaDemoVideo>
  getDemoVideoListList();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaDemoVideo getDemoVideoList(int index);
  int getDemoVideoListCount();
  /**
   * The OrBuilder views let a caller read elements without building them when this is called on a
   * builder.
   */
  java.util.List<? extends com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaDemoVideoOrBuilder>
  getDemoVideoListOrBuilderList();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaDemoVideoOrBuilder getDemoVideoListOrBuilder(
      int index);

  /**
   * Repeated string field; getMusicIDsBytes(index) gives the UTF-8 bytes of one element, and an
   * empty list has a count of 0.
   */
  java.util.List<String>
      getMusicIDsList();
  int getMusicIDsCount();
  String getMusicIDs(int index);
  com.google.protobuf.ByteString
      getMusicIDsBytes(int index);

  java.util.List<String>
      getTopicIdsList();
  int getTopicIdsCount();
  String getTopicIds(int index);
  com.google.protobuf.ByteString
      getTopicIdsBytes(int index);

  String getCardID();
  com.google.protobuf.ByteString
      getCardIDBytes();

  int getMiniSptVersion();

  String getShootingTips();
  com.google.protobuf.ByteString
      getShootingTipsBytes();

  String getCarID();
  com.google.protobuf.ByteString
      getCarIDBytes();

  /**
   * Map field with int keys; the count is the number of entries, and containsPackageUrls tests a
   * key without reading its value.
   */
  int getPackageUrlsCount();
  boolean containsPackageUrls(
      int key);
  /**
   * Use {@link #getPackageUrlsMap()} instead.
   */
  @Deprecated
  Map<Integer, String>
  getPackageUrls();
  java.util.Map<Integer, String>
  getPackageUrlsMap();

  /**
   * Gives defaultValue when the key is absent; with map {1: "a"}, getPackageUrlsOrDefault(2, "x")
   * gives "x".
   */
  String getPackageUrlsOrDefault(
      int key,
      String defaultValue);

  /**
   * Unlike OrDefault, an absent key throws IllegalArgumentException under the protobuf map
   * accessor pattern, so check with containsPackageUrls first when absence is expected.
   */
  String getPackageUrlsOrThrow(
      int key);

  String getCategory();
  com.google.protobuf.ByteString
      getCategoryBytes();

  java.util.List<String>
      getVecSubcategoryList();
  int getVecSubcategoryCount();
  String getVecSubcategory(int index);
  com.google.protobuf.ByteString
      getVecSubcategoryBytes(int index);

  String getInspirationButtonSchema();
  com.google.protobuf.ByteString
      getInspirationButtonSchemaBytes();

  String getInspirationButtonText();
  com.google.protobuf.ByteString
      getInspirationButtonTextBytes();

  /**
   * String keys with int values: the default is a primitive, so getRandomPackageUrlsOrDefault(key,
   * 0) gives 0 both for a missing key and for a stored 0, and only containsRandomPackageUrls tells
   * the two apart.
   */
  int getRandomPackageUrlsCount();
  boolean containsRandomPackageUrls(
      String key);
  /**
   * Use {@link #getRandomPackageUrlsMap()} instead.
   */
  @Deprecated
  Map<String, Integer>
  getRandomPackageUrls();
  java.util.Map<String, Integer>
  getRandomPackageUrlsMap();

  int getRandomPackageUrlsOrDefault(
      String key,
      int defaultValue);

  int getRandomPackageUrlsOrThrow(
      String key);

  int getMaterialPackageUrlsCount();
  boolean containsMaterialPackageUrls(
      int key);
  /**
   * Use {@link #getMaterialPackageUrlsMap()} instead.
   */
  @Deprecated
  Map<Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage>
  getMaterialPackageUrls();
  java.util.Map<Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage>
  getMaterialPackageUrlsMap();

  /**
   * Values are messages, so the caller's defaultValue, which may be null, is what comes back for
   * an absent key.
   */
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage getMaterialPackageUrlsOrDefault(
      int key,
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage defaultValue);

  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage getMaterialPackageUrlsOrThrow(
      int key);

  int getReserveCount();
  boolean containsReserve(
      int key);
  /**
   * Use {@link #getReserveMap()} instead.
   */
  @Deprecated
  Map<Integer, String>
  getReserve();
  java.util.Map<Integer, String>
  getReserveMap();

  String getReserveOrDefault(
      int key,
      String defaultValue);

  String getReserveOrThrow(
      int key);

  String getPlatform();
  com.google.protobuf.ByteString
      getPlatformBytes();

  String getRelationMaterialId();
  com.google.protobuf.ByteString
      getRelationMaterialIdBytes();

  String getMoreMaterialLink();
  com.google.protobuf.ByteString
      getMoreMaterialLinkBytes();

  int getDeleted();

  String getTitle();
  com.google.protobuf.ByteString
      getTitleBytes();

  int getRichFlag();

  String getFeedlistTimeId();
  com.google.protobuf.ByteString
      getFeedlistTimeIdBytes();

  String getFeedlistHotId();
  com.google.protobuf.ByteString
      getFeedlistHotIdBytes();

  java.util.List<String>
      getRecommendTemplateTagsList();
  int getRecommendTemplateTagsCount();
  String getRecommendTemplateTags(int index);
  com.google.protobuf.ByteString
      getRecommendTemplateTagsBytes(int index);

  int getBubbleStartTime();

  /**
   * Presence check for the nested message; when it is false, getFollowInfo gives the type's
   * default instance under protobuf convention rather than null.
   */
  boolean hasFollowInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stFollowShotInfo_NS_KING_SOCIALIZE_META getFollowInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stFollowShotInfo_NS_KING_SOCIALIZE_METAOrBuilder getFollowInfoOrBuilder();

  int getBubbleEndTime();

  int getHideType();

  boolean hasSdkInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterialSdkInfo getSdkInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterialSdkInfoOrBuilder getSdkInfoOrBuilder();

  int getMask();

  /**
   * The only 64-bit field in this type, so unlike the int times above it needs a long.
   */
  long getCollectTime();

  boolean hasComposedInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo getComposedInfo();
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfoOrBuilder getComposedInfoOrBuilder();
}
