package com.tencent.trpcprotocol.weseeUser.common.personBase;

/**
 * A read-only view shared by the message and its builder. Each string field also has a getter
 * returning its raw UTF-8 bytes. Scalars and strings have no has-method, so unset and default
 * values look the same. Only formatAddr and marker can report whether they are set.
 */
public interface PersonBasicOrBuilder extends com.google.protobuf.MessageOrBuilder {

  /**
   * @return The id.
   */
  java.lang.String getId();
  /**
   * @return The bytes for id.
   */
  com.google.protobuf.ByteString
      getIdBytes();

  /**
   * @return The pinyinFirst.
   */
  java.lang.String getPinyinFirst();
  /**
   * @return The bytes for pinyinFirst.
   */
  com.google.protobuf.ByteString
      getPinyinFirstBytes();

  /**
   * @return The nick.
   */
  java.lang.String getNick();
  /**
   * @return The bytes for nick.
   */
  com.google.protobuf.ByteString
      getNickBytes();

  /**
   * @return The avatar.
   */
  java.lang.String getAvatar();
  /**
   * @return The bytes for avatar.
   */
  com.google.protobuf.ByteString
      getAvatarBytes();

  /**
   * @return The bgPicUrl.
   */
  java.lang.String getBgPicUrl();
  /**
   * @return The bytes for bgPicUrl.
   */
  com.google.protobuf.ByteString
      getBgPicUrlBytes();

  /**
   * @return The signature.
   */
  java.lang.String getSignature();
  /**
   * @return The bytes for signature.
   */
  com.google.protobuf.ByteString
      getSignatureBytes();

  /**
   * @return The address.
   */
  java.lang.String getAddress();
  /**
   * @return The bytes for address.
   */
  com.google.protobuf.ByteString
      getAddressBytes();

  /**
   * @return The sex.
   */
  int getSex();

  /**
   * @return The age.
   */
  int getAge();

  /**
   * @return The personType.
   */
  int getPersonType();

  /**
   * @return The coverType.
   */
  int getCoverType();

  /**
   * @return The createtime.
   */
  long getCreatetime();

  /**
   * @return The originalAvatar.
   */
  java.lang.String getOriginalAvatar();
  /**
   * @return The bytes for originalAvatar.
   */
  com.google.protobuf.ByteString
      getOriginalAvatarBytes();

  /**
   * @return The nickUpdatetime.
   */
  long getNickUpdatetime();

  /**
   * @return The avatarUpdatetime.
   */
  long getAvatarUpdatetime();

  /**
   * @return The weishiID.
   */
  java.lang.String getWeishiID();
  /**
   * @return The bytes for weishiID.
   */
  com.google.protobuf.ByteString
      getWeishiIDBytes();

  /**
   * @return The realNick.
   */
  java.lang.String getRealNick();
  /**
   * @return The bytes for realNick.
   */
  com.google.protobuf.ByteString
      getRealNickBytes();

  /**
   * @return The feedid.
   */
  java.lang.String getFeedid();
  /**
   * @return The bytes for feedid.
   */
  com.google.protobuf.ByteString
      getFeedidBytes();

  /**
   * @return The authorizetime.
   */
  long getAuthorizetime();

  /**
   * @return Whether the formatAddr field is set.
   */
  boolean hasFormatAddr();
  /**
   * @return The formatAddr.
   */
  FormatAddr getFormatAddr();
  /**
   * Lets a caller read the nested address without building it first when this view is a builder.
   */
  FormatAddrOrBuilder getFormatAddrOrBuilder();

  /**
   * @return Whether the marker field is set.
   */
  boolean hasMarker();
  /**
   * @return The marker.
   */
  PersonMarker getMarker();
  /**
   * Same as for formatAddr. Gives read access to the marker without forcing a build.
   */
  PersonMarkerOrBuilder getMarkerOrBuilder();
}
