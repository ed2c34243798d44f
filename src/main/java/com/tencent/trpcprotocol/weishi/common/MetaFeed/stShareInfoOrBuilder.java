package com.tencent.trpcprotocol.weishi.common.MetaFeed;

/**
 * Read-only view shared by the stShareInfo message and its builder, so callers can read either
 * without caring which one they hold. Fields are identified on the wire by the numbers in each
 * tag, not by name, so a number must never be reused or changed, or old and new data will be mixed
 * up. An unset string reads as an empty string and an unset int32 as 0, so share_num and
 * activity_type cannot tell "absent" from zero. Only the two message fields, wx_mini_program and
 * sq_ark_info, report presence through their has methods; their getters still return a default
 * instance when unset, never null. body_map and haibao_body_map are separate maps keyed by int32,
 * so one key may appear in both with different bodies. Their OrThrow getters throw
 * IllegalArgumentException for a missing key. Their OrDefault getters return the given default,
 * which may be null. The returned maps cannot be modified. getBodyMap and getHaibaoBodyMap are
 * deprecated aliases of the matching Map getters.
 */
public interface stShareInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   *分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; body_map = 1;</code>
   */
  int getBodyMapCount();
  /**
   * <pre>
   *分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; body_map = 1;</code>
   */
  boolean containsBodyMap(
      int key);
  /**
   * Use {@link #getBodyMapMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody>
  getBodyMap();
  /**
   * <pre>
   *分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; body_map = 1;</code>
   */
  java.util.Map<java.lang.Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody>
  getBodyMapMap();
  /**
   * <pre>
   *分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; body_map = 1;</code>
   */

  com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody getBodyMapOrDefault(
      int key,
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody defaultValue);
  /**
   * <pre>
   *分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; body_map = 1;</code>
   */

  com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody getBodyMapOrThrow(
      int key);

  /**
   * <pre>
   *分享icon url
   * </pre>
   *
   * <code>string share_icon_url = 2;</code>
   */
  java.lang.String getShareIconUrl();
  /**
   * <pre>
   *分享icon url
   * </pre>
   *
   * <code>string share_icon_url = 2;</code>
   */
  com.google.protobuf.ByteString
      getShareIconUrlBytes();

  /**
   * <pre>
   *分享icon标题
   * </pre>
   *
   * <code>string share_icon_title = 3;</code>
   */
  java.lang.String getShareIconTitle();
  /**
   * <pre>
   *分享icon标题
   * </pre>
   *
   * <code>string share_icon_title = 3;</code>
   */
  com.google.protobuf.ByteString
      getShareIconTitleBytes();

  /**
   * <pre>
   *分享次数
   * </pre>
   *
   * <code>int32 share_num = 4;</code>
   */
  int getShareNum();

  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stWxMiniProg wx_mini_program = 5;</code>
   */
  boolean hasWxMiniProgram();
  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stWxMiniProg wx_mini_program = 5;</code>
   */
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stWxMiniProg getWxMiniProgram();
  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stWxMiniProg wx_mini_program = 5;</code>
   */
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stWxMiniProgOrBuilder getWxMiniProgramOrBuilder();

  /**
   * <pre>
   *需要分享的跳转URL
   * </pre>
   *
   * <code>string jump_url = 6;</code>
   */
  java.lang.String getJumpUrl();
  /**
   * <pre>
   *需要分享的跳转URL
   * </pre>
   *
   * <code>string jump_url = 6;</code>
   */
  com.google.protobuf.ByteString
      getJumpUrlBytes();

  /**
   * <pre>
   *qq内部指定活动活动类型，默认为0
   * </pre>
   *
   * <code>int32 activity_type = 7;</code>
   */
  int getActivityType();

  /**
   * <pre>
   * 封面更新时间
   * </pre>
   *
   * <code>string feed_cover_updtime = 8;</code>
   */
  java.lang.String getFeedCoverUpdtime();
  /**
   * <pre>
   * 封面更新时间
   * </pre>
   *
   * <code>string feed_cover_updtime = 8;</code>
   */
  com.google.protobuf.ByteString
      getFeedCoverUpdtimeBytes();

  /**
   * <pre>
   *背景图片地址
   * </pre>
   *
   * <code>string background_url = 9;</code>
   */
  java.lang.String getBackgroundUrl();
  /**
   * <pre>
   *背景图片地址
   * </pre>
   *
   * <code>string background_url = 9;</code>
   */
  com.google.protobuf.ByteString
      getBackgroundUrlBytes();

  /**
   * <pre>
   *背景文案色号
   * </pre>
   *
   * <code>string background_title_color = 10;</code>
   */
  java.lang.String getBackgroundTitleColor();
  /**
   * <pre>
   *背景文案色号
   * </pre>
   *
   * <code>string background_title_color = 10;</code>
   */
  com.google.protobuf.ByteString
      getBackgroundTitleColorBytes();

  /**
   * <pre>
   * 海报描述
   * </pre>
   *
   * <code>string haibao_desc = 11;</code>
   */
  java.lang.String getHaibaoDesc();
  /**
   * <pre>
   * 海报描述
   * </pre>
   *
   * <code>string haibao_desc = 11;</code>
   */
  com.google.protobuf.ByteString
      getHaibaoDescBytes();

  /**
   * <pre>
   * 海报跳转链接
   * </pre>
   *
   * <code>string haibao_jump_url = 12;</code>
   */
  java.lang.String getHaibaoJumpUrl();
  /**
   * <pre>
   * 海报跳转链接
   * </pre>
   *
   * <code>string haibao_jump_url = 12;</code>
   */
  com.google.protobuf.ByteString
      getHaibaoJumpUrlBytes();

  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stSqArk sq_ark_info = 13;</code>
   */
  boolean hasSqArkInfo();
  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stSqArk sq_ark_info = 13;</code>
   */
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSqArk getSqArkInfo();
  /**
   * <code>.com.tencent.trpcprotocol.weishi.common.MetaFeed.stSqArk sq_ark_info = 13;</code>
   */
  com.tencent.trpcprotocol.weishi.common.MetaFeed.stSqArkOrBuilder getSqArkInfoOrBuilder();

  /**
   * <pre>
   *海报分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; haibao_body_map = 14;</code>
   */
  int getHaibaoBodyMapCount();
  /**
   * <pre>
   *海报分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; haibao_body_map = 14;</code>
   */
  boolean containsHaibaoBodyMap(
      int key);
  /**
   * Use {@link #getHaibaoBodyMapMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody>
  getHaibaoBodyMap();
  /**
   * <pre>
   *海报分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; haibao_body_map = 14;</code>
   */
  java.util.Map<java.lang.Integer, com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody>
  getHaibaoBodyMapMap();
  /**
   * <pre>
   *海报分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; haibao_body_map = 14;</code>
   */

  com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody getHaibaoBodyMapOrDefault(
      int key,
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody defaultValue);
  /**
   * <pre>
   *海报分享渠道->stShareBody
   * </pre>
   *
   * <code>map&lt;int32, .com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody&gt; haibao_body_map = 14;</code>
   */

  com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody getHaibaoBodyMapOrThrow(
      int key);
}
