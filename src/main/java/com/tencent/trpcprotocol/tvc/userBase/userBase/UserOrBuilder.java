package com.tencent.trpcprotocol.tvc.userBase.userBase;

/**
 * This is a read-only view shared by the User message and its builder. Unset scalar fields read as
 * their defaults: an empty string or 0. Each string field also has a Bytes accessor that returns
 * the raw UTF-8. The title map is read through getTitleMap; the deprecated getTitle returns the
 * same map. getTitleOrDefault returns the supplied fallback when the key is absent, while
 * getTitleOrThrow throws IllegalArgumentException instead.
 */
public interface UserOrBuilder extends
    // @@protoc_insertion_point(interface_extends:trpc.tvc.user_base.User)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  String getId();
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  com.google.protobuf.ByteString
      getIdBytes();

  /**
   * <pre>
   * 用户类型
   * </pre>
   *
   * <code>int32 type = 2;</code>
   */
  int getType();

  /**
   * <pre>
   * 用户cut id
   * </pre>
   *
   * <code>string cutID = 3;</code>
   */
  String getCutID();
  /**
   * <pre>
   * 用户cut id
   * </pre>
   *
   * <code>string cutID = 3;</code>
   */
  com.google.protobuf.ByteString
      getCutIDBytes();

  /**
   * <pre>
   * 用户昵称
   * </pre>
   *
   * <code>string nick = 4;</code>
   */
  String getNick();
  /**
   * <pre>
   * 用户昵称
   * </pre>
   *
   * <code>string nick = 4;</code>
   */
  com.google.protobuf.ByteString
      getNickBytes();

  /**
   * <pre>
   * 用户头像
   * </pre>
   *
   * <code>string avatar = 5;</code>
   */
  String getAvatar();
  /**
   * <pre>
   * 用户头像
   * </pre>
   *
   * <code>string avatar = 5;</code>
   */
  com.google.protobuf.ByteString
      getAvatarBytes();

  /**
   * <pre>
   * 用户头衔等
   * </pre>
   *
   * <code>map&lt;string, .trpc.wesee_user.common.TitleInfo&gt; title = 6;</code>
   */
  int getTitleCount();
  /**
   * <pre>
   * 用户头衔等
   * </pre>
   *
   * <code>map&lt;string, .trpc.wesee_user.common.TitleInfo&gt; title = 6;</code>
   */
  boolean containsTitle(
      String key);
  /**
   * Use {@link #getTitleMap()} instead.
   */
  @Deprecated
  java.util.Map<String, com.tencent.trpcprotocol.weseeUser.common.personBase.TitleInfo>
  getTitle();
  /**
   * <pre>
   * 用户头衔等
   * </pre>
   *
   * <code>map&lt;string, .trpc.wesee_user.common.TitleInfo&gt; title = 6;</code>
   */
  java.util.Map<String, com.tencent.trpcprotocol.weseeUser.common.personBase.TitleInfo>
  getTitleMap();
  /**
   * <pre>
   * 用户头衔等
   * </pre>
   *
   * <code>map&lt;string, .trpc.wesee_user.common.TitleInfo&gt; title = 6;</code>
   */

  com.tencent.trpcprotocol.weseeUser.common.personBase.TitleInfo getTitleOrDefault(
      String key,
      com.tencent.trpcprotocol.weseeUser.common.personBase.TitleInfo defaultValue);
  /**
   * <pre>
   * 用户头衔等
   * </pre>
   *
   * <code>map&lt;string, .trpc.wesee_user.common.TitleInfo&gt; title = 6;</code>
   */

  com.tencent.trpcprotocol.weseeUser.common.personBase.TitleInfo getTitleOrThrow(
      String key);

  /**
   * <pre>
   * 描述
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  String getDesc();
  /**
   * <pre>
   * 描述
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  com.google.protobuf.ByteString
      getDescBytes();

  /**
   * <pre>
   * 用户权限控制
   * </pre>
   *
   * <code>int32 acl = 8;</code>
   */
  int getAcl();
}
