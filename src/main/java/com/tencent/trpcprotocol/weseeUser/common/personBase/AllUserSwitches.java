package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds 18 switch settings, each kept as its raw enum number. Instances come from the Builder or
 * from PARSER. No field changes after construction, which is why the size and hash caches never
 * need resetting.
 */
public final class AllUserSwitches extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches)
    AllUserSwitchesOrBuilder {
private static final long serialVersionUID = 0L;
  // Use AllUserSwitches.newBuilder() to construct.
  private AllUserSwitches(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to raw 0. DEFAULT_INSTANCE and newInstance use it, and so does the parsing
   * constructor as its first step, so fields absent from the input stay 0.
   */
  private AllUserSwitches() {
    waterMark_ = 0;
    openDingFeedList_ = 0;
    openRichDingFeedList_ = 0;
    openRecommMeToFriends_ = 0;
    openRecommFriendsToMe_ = 0;
    openRcvPushStrangerSixin_ = 0;
    openRcvPushDingFeed_ = 0;
    openRcvPushDingComment_ = 0;
    openRcvPushComment_ = 0;
    openRcvPushAite_ = 0;
    openRcvPushFansSixin_ = 0;
    openRcvPushFollowMe_ = 0;
    openRcvPushMyInterestNewFeed_ = 0;
    openRcvPushFriendsJoin_ = 0;
    openRcvPushRecommFeeds_ = 0;
    openShowMyPraisedInfo_ = 0;
    openPersonalRecommend_ = 0;
    closeCanBindTxVideoUID_ = 0;
  }

  /**
   * Returns a new all-zero instance, separate from DEFAULT_INSTANCE.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new AllUserSwitches();
  }

  /**
   * Holds the tags this class has no case for, kept from parsing or carried over from a builder.
   */
  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parsing constructor behind PARSER. It reads tags until end of input or until parseUnknownField
   * reports an end-group tag. Each known tag is (field number << 3) | wire type 0: 8 = 1 << 3 for
   * openDingFeedList, 120 = 15 << 3 for waterMark, 144 = 18 << 3 for closeCanBindTxVideoUID.
   * Values are stored exactly as read, with no check against the enum. A field that appears more
   * than once keeps the last value read.
   */
  private AllUserSwitches(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is checked before any byte is read. A null registry fails with
    // NullPointerException even on empty input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input. An empty stream gives a message with every field at
          // 0.
          case 0:
            done = true;
            break;
          case 8: {
            int rawValue = input.readEnum();

            openDingFeedList_ = rawValue;
            break;
          }
          case 16: {
            int rawValue = input.readEnum();

            openRichDingFeedList_ = rawValue;
            break;
          }
          case 24: {
            int rawValue = input.readEnum();

            openRecommMeToFriends_ = rawValue;
            break;
          }
          case 32: {
            int rawValue = input.readEnum();

            openRecommFriendsToMe_ = rawValue;
            break;
          }
          case 40: {
            int rawValue = input.readEnum();

            openRcvPushStrangerSixin_ = rawValue;
            break;
          }
          case 48: {
            int rawValue = input.readEnum();

            openRcvPushDingFeed_ = rawValue;
            break;
          }
          case 56: {
            int rawValue = input.readEnum();

            openRcvPushDingComment_ = rawValue;
            break;
          }
          case 64: {
            int rawValue = input.readEnum();

            openRcvPushComment_ = rawValue;
            break;
          }
          case 72: {
            int rawValue = input.readEnum();

            openRcvPushAite_ = rawValue;
            break;
          }
          case 80: {
            int rawValue = input.readEnum();

            openRcvPushFansSixin_ = rawValue;
            break;
          }
          case 88: {
            int rawValue = input.readEnum();

            openRcvPushFollowMe_ = rawValue;
            break;
          }
          case 96: {
            int rawValue = input.readEnum();

            openRcvPushMyInterestNewFeed_ = rawValue;
            break;
          }
          case 104: {
            int rawValue = input.readEnum();

            openRcvPushFriendsJoin_ = rawValue;
            break;
          }
          case 112: {
            int rawValue = input.readEnum();

            openRcvPushRecommFeeds_ = rawValue;
            break;
          }
          // Field 15 is handled here by its tag, not by its place among the field declarations.
          // Input may list fields in any order.
          case 120: {
            int rawValue = input.readEnum();

            waterMark_ = rawValue;
            break;
          }
          case 128: {
            int rawValue = input.readEnum();

            openShowMyPraisedInfo_ = rawValue;
            break;
          }
          case 136: {
            int rawValue = input.readEnum();

            openPersonalRecommend_ = rawValue;
            break;
          }
          // This is the highest known tag. A new field needs its case here and matching lines in
          // writeTo, getSerializedSize, equals, hashCode, buildPartial, clear and the Builder's
          // mergeFrom.
          case 144: {
            int rawValue = input.readEnum();

            closeCanBindTxVideoUID_ = rawValue;
            break;
          }
          // Any tag not listed above goes into unknownFields, so writeTo can emit it again. This
          // includes a known field number sent with another wire type, which then leaves the typed
          // field at 0.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception. A caller can still read the fields
      // that came before the bad bytes.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped so callers deal with one exception type, and they still
      // carry the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike. Even an unfinished message therefore holds a
      // built unknown field set, not a builder.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return PersonBase.internal_static_trpc_wesee_user_common_AllUserSwitches_descriptor;
  }

  /**
   * Reflection calls such as setField go through this table. It is set up for this class and its
   * Builder on first use.
   */
  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return PersonBase.internal_static_trpc_wesee_user_common_AllUserSwitches_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AllUserSwitches.class, Builder.class);
  }

  /**
   * Field numbers identify fields on the wire, so changing one stops data written earlier from
   * reading back into the same field. waterMark is field 15 even though it is declared first.
   */
  public static final int WATERMARK_FIELD_NUMBER = 15;
  private int waterMark_;
  /**
   * <pre>
   *昵称或个人id
   * </pre>
   *
   * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
   * @return The enum numeric value on the wire for waterMark.
   */
  @java.lang.Override public int getWaterMarkValue() {
    return waterMark_;
  }
  /**
   * <pre>
   *昵称或个人id
   * </pre>
   *
   * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
   * @return The waterMark.
   */
  @java.lang.Override public WaterMarkSwitchType getWaterMark() {
    @SuppressWarnings("deprecation")
    WaterMarkSwitchType result = WaterMarkSwitchType.valueOf(waterMark_);
    return result == null ? WaterMarkSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENDINGFEEDLIST_FIELD_NUMBER = 1;
  private int openDingFeedList_;
  /**
   * <pre>
   * 0 默认都开了 1太开了
   *是否开启 订阅列表（默认开）
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
   * @return The enum numeric value on the wire for openDingFeedList.
   */
  @java.lang.Override public int getOpenDingFeedListValue() {
    return openDingFeedList_;
  }
  /**
   * <pre>
   * 0 默认都开了 1太开了
   *是否开启 订阅列表（默认开）
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
   * @return The openDingFeedList.
   */
  @java.lang.Override public BoolSwitchType getOpenDingFeedList() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openDingFeedList_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRICHDINGFEEDLIST_FIELD_NUMBER = 2;
  private int openRichDingFeedList_;
  /**
   * <pre>
   *是否开启 丰富度列表（默认开）
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
   * @return The enum numeric value on the wire for openRichDingFeedList.
   */
  @java.lang.Override public int getOpenRichDingFeedListValue() {
    return openRichDingFeedList_;
  }
  /**
   * <pre>
   *是否开启 丰富度列表（默认开）
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
   * @return The openRichDingFeedList.
   */
  @java.lang.Override public BoolSwitchType getOpenRichDingFeedList() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRichDingFeedList_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRECOMMMETOFRIENDS_FIELD_NUMBER = 3;
  private int openRecommMeToFriends_;
  /**
   * <pre>
   *是否开启 &quot;我关注的人&quot;
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
   * @return The enum numeric value on the wire for openRecommMeToFriends.
   */
  @java.lang.Override public int getOpenRecommMeToFriendsValue() {
    return openRecommMeToFriends_;
  }
  /**
   * <pre>
   *是否开启 &quot;我关注的人&quot;
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
   * @return The openRecommMeToFriends.
   */
  @java.lang.Override public BoolSwitchType getOpenRecommMeToFriends() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRecommMeToFriends_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRECOMMFRIENDSTOME_FIELD_NUMBER = 4;
  private int openRecommFriendsToMe_;
  /**
   * <pre>
   *是否开启 &quot;关注我的人&quot;
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
   * @return The enum numeric value on the wire for openRecommFriendsToMe.
   */
  @java.lang.Override public int getOpenRecommFriendsToMeValue() {
    return openRecommFriendsToMe_;
  }
  /**
   * <pre>
   *是否开启 &quot;关注我的人&quot;
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
   * @return The openRecommFriendsToMe.
   */
  @java.lang.Override public BoolSwitchType getOpenRecommFriendsToMe() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRecommFriendsToMe_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHSTRANGERSIXIN_FIELD_NUMBER = 5;
  private int openRcvPushStrangerSixin_;
  /**
   * <pre>
   *默认开
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
   * @return The enum numeric value on the wire for openRcvPushStrangerSixin.
   */
  @java.lang.Override public int getOpenRcvPushStrangerSixinValue() {
    return openRcvPushStrangerSixin_;
  }
  /**
   * <pre>
   *默认开
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
   * @return The openRcvPushStrangerSixin.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushStrangerSixin() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushStrangerSixin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHDINGFEED_FIELD_NUMBER = 6;
  private int openRcvPushDingFeed_;
  /**
   * <pre>
   * 默认全部
   *订阅列表的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
   * @return The enum numeric value on the wire for openRcvPushDingFeed.
   */
  @java.lang.Override public int getOpenRcvPushDingFeedValue() {
    return openRcvPushDingFeed_;
  }
  /**
   * <pre>
   * 默认全部
   *订阅列表的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
   * @return The openRcvPushDingFeed.
   */
  @java.lang.Override public PushSwitchType getOpenRcvPushDingFeed() {
    @SuppressWarnings("deprecation")
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingFeed_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHDINGCOMMENT_FIELD_NUMBER = 7;
  private int openRcvPushDingComment_;
  /**
   * <pre>
   *点赞评论的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
   * @return The enum numeric value on the wire for openRcvPushDingComment.
   */
  @java.lang.Override public int getOpenRcvPushDingCommentValue() {
    return openRcvPushDingComment_;
  }
  /**
   * <pre>
   *点赞评论的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
   * @return The openRcvPushDingComment.
   */
  @java.lang.Override public PushSwitchType getOpenRcvPushDingComment() {
    @SuppressWarnings("deprecation")
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingComment_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHCOMMENT_FIELD_NUMBER = 8;
  private int openRcvPushComment_;
  /**
   * <pre>
   *评论自己帖子的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
   * @return The enum numeric value on the wire for openRcvPushComment.
   */
  @java.lang.Override public int getOpenRcvPushCommentValue() {
    return openRcvPushComment_;
  }
  /**
   * <pre>
   *评论自己帖子的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
   * @return The openRcvPushComment.
   */
  @java.lang.Override public PushSwitchType getOpenRcvPushComment() {
    @SuppressWarnings("deprecation")
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushComment_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHAITE_FIELD_NUMBER = 9;
  private int openRcvPushAite_;
  /**
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
   * @return The enum numeric value on the wire for openRcvPushAite.
   */
  @java.lang.Override public int getOpenRcvPushAiteValue() {
    return openRcvPushAite_;
  }
  /**
   * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
   * @return The openRcvPushAite.
   */
  @java.lang.Override public PushSwitchType getOpenRcvPushAite() {
    @SuppressWarnings("deprecation")
    PushSwitchType result = PushSwitchType.valueOf(openRcvPushAite_);
    return result == null ? PushSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHFANSSIXIN_FIELD_NUMBER = 10;
  private int openRcvPushFansSixin_;
  /**
   * <pre>
   *默认开
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
   * @return The enum numeric value on the wire for openRcvPushFansSixin.
   */
  @java.lang.Override public int getOpenRcvPushFansSixinValue() {
    return openRcvPushFansSixin_;
  }
  /**
   * <pre>
   *默认开
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
   * @return The openRcvPushFansSixin.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushFansSixin() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFansSixin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHFOLLOWME_FIELD_NUMBER = 11;
  private int openRcvPushFollowMe_;
  /**
   * <pre>
   *首页的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
   * @return The enum numeric value on the wire for openRcvPushFollowMe.
   */
  @java.lang.Override public int getOpenRcvPushFollowMeValue() {
    return openRcvPushFollowMe_;
  }
  /**
   * <pre>
   *首页的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
   * @return The openRcvPushFollowMe.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushFollowMe() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFollowMe_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHMYINTERESTNEWFEED_FIELD_NUMBER = 12;
  private int openRcvPushMyInterestNewFeed_;
  /**
   * <pre>
   *订阅界面的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
   * @return The enum numeric value on the wire for openRcvPushMyInterestNewFeed.
   */
  @java.lang.Override public int getOpenRcvPushMyInterestNewFeedValue() {
    return openRcvPushMyInterestNewFeed_;
  }
  /**
   * <pre>
   *订阅界面的推送
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
   * @return The openRcvPushMyInterestNewFeed.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushMyInterestNewFeed() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushMyInterestNewFeed_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHFRIENDSJOIN_FIELD_NUMBER = 13;
  private int openRcvPushFriendsJoin_;
  /**
   * <pre>
   *好友加入push开关
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
   * @return The enum numeric value on the wire for openRcvPushFriendsJoin.
   */
  @java.lang.Override public int getOpenRcvPushFriendsJoinValue() {
    return openRcvPushFriendsJoin_;
  }
  /**
   * <pre>
   *好友加入push开关
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
   * @return The openRcvPushFriendsJoin.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushFriendsJoin() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFriendsJoin_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENRCVPUSHRECOMMFEEDS_FIELD_NUMBER = 14;
  private int openRcvPushRecommFeeds_;
  /**
   * <pre>
   *推荐提醒关注
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
   * @return The enum numeric value on the wire for openRcvPushRecommFeeds.
   */
  @java.lang.Override public int getOpenRcvPushRecommFeedsValue() {
    return openRcvPushRecommFeeds_;
  }
  /**
   * <pre>
   *推荐提醒关注
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
   * @return The openRcvPushRecommFeeds.
   */
  @java.lang.Override public BoolSwitchType getOpenRcvPushRecommFeeds() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushRecommFeeds_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENSHOWMYPRAISEDINFO_FIELD_NUMBER = 16;
  private int openShowMyPraisedInfo_;
  /**
   * <pre>
   *是否开启我被点赞的信息通知
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
   * @return The enum numeric value on the wire for openShowMyPraisedInfo.
   */
  @java.lang.Override public int getOpenShowMyPraisedInfoValue() {
    return openShowMyPraisedInfo_;
  }
  /**
   * <pre>
   *是否开启我被点赞的信息通知
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
   * @return The openShowMyPraisedInfo.
   */
  @java.lang.Override public BoolSwitchType getOpenShowMyPraisedInfo() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openShowMyPraisedInfo_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int OPENPERSONALRECOMMEND_FIELD_NUMBER = 17;
  private int openPersonalRecommend_;
  /**
   * <pre>
   *是否开启个性化推荐
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
   * @return The enum numeric value on the wire for openPersonalRecommend.
   */
  @java.lang.Override public int getOpenPersonalRecommendValue() {
    return openPersonalRecommend_;
  }
  /**
   * <pre>
   *是否开启个性化推荐
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
   * @return The openPersonalRecommend.
   */
  @java.lang.Override public BoolSwitchType getOpenPersonalRecommend() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(openPersonalRecommend_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  public static final int CLOSECANBINDTXVIDEOUID_FIELD_NUMBER = 18;
  private int closeCanBindTxVideoUID_;
  /**
   * <pre>
   *是否关闭可绑定视频号后自动绑定
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
   * @return The enum numeric value on the wire for closeCanBindTxVideoUID.
   */
  @java.lang.Override public int getCloseCanBindTxVideoUIDValue() {
    return closeCanBindTxVideoUID_;
  }
  /**
   * <pre>
   *是否关闭可绑定视频号后自动绑定
   * </pre>
   *
   * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
   * @return The closeCanBindTxVideoUID.
   */
  @java.lang.Override public BoolSwitchType getCloseCanBindTxVideoUID() {
    @SuppressWarnings("deprecation")
    BoolSwitchType result = BoolSwitchType.valueOf(closeCanBindTxVideoUID_);
    return result == null ? BoolSwitchType.UNRECOGNIZED : result;
  }

  /**
   * Cache for isInitialized: -1 is unchecked, 0 is false and 1 is true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first call always records true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in ascending field number. Each field is written only when it differs from
   * the constant it is tested against, and a field equal to that constant puts no bytes on the
   * wire. Unknown fields kept from parsing come last.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // The BoolSwitchType fields are tested against BoolSwitchType.BoolOn.
    if (openDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(1, openDingFeedList_);
    }
    if (openRichDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(2, openRichDingFeedList_);
    }
    if (openRecommMeToFriends_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(3, openRecommMeToFriends_);
    }
    if (openRecommFriendsToMe_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(4, openRecommFriendsToMe_);
    }
    if (openRcvPushStrangerSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(5, openRcvPushStrangerSixin_);
    }
    // Fields 6 to 9 are PushSwitchType and are tested against PushSwitchType.All instead.
    if (openRcvPushDingFeed_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(6, openRcvPushDingFeed_);
    }
    if (openRcvPushDingComment_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(7, openRcvPushDingComment_);
    }
    if (openRcvPushComment_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(8, openRcvPushComment_);
    }
    if (openRcvPushAite_ != PushSwitchType.All.getNumber()) {
      output.writeEnum(9, openRcvPushAite_);
    }
    if (openRcvPushFansSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(10, openRcvPushFansSixin_);
    }
    if (openRcvPushFollowMe_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(11, openRcvPushFollowMe_);
    }
    if (openRcvPushMyInterestNewFeed_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(12, openRcvPushMyInterestNewFeed_);
    }
    if (openRcvPushFriendsJoin_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(13, openRcvPushFriendsJoin_);
    }
    if (openRcvPushRecommFeeds_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(14, openRcvPushRecommFeeds_);
    }
    // Field 15 is tested against WaterMarkSwitchType.NickType.
    if (waterMark_ != WaterMarkSwitchType.NickType.getNumber()) {
      output.writeEnum(15, waterMark_);
    }
    if (openShowMyPraisedInfo_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(16, openShowMyPraisedInfo_);
    }
    if (openPersonalRecommend_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(17, openPersonalRecommend_);
    }
    if (closeCanBindTxVideoUID_ != BoolSwitchType.BoolOn.getNumber()) {
      output.writeEnum(18, closeCanBindTxVideoUID_);
    }
    // Unknown fields are written after the known ones, so a parsed message passes them on
    // unchanged.
    unknownFields.writeTo(output);
  }

  /**
   * This must apply exactly the same skip tests as writeTo. If the two differ, the length reported
   * here no longer matches the bytes written, and length-prefixed output reads wrong. The result
   * is cached in memoizedSize, where -1 means not yet computed. The cache is never reset because
   * fields don't change after construction.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (openDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      // Each written field costs its tag plus the varint of its number. Fields 1 to 15 take a
      // one-byte tag, so a value of 1 adds 2 bytes. A negative number is a ten-byte varint.
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, openDingFeedList_);
    }
    if (openRichDingFeedList_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(2, openRichDingFeedList_);
    }
    if (openRecommMeToFriends_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(3, openRecommMeToFriends_);
    }
    if (openRecommFriendsToMe_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, openRecommFriendsToMe_);
    }
    if (openRcvPushStrangerSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(5, openRcvPushStrangerSixin_);
    }
    if (openRcvPushDingFeed_ != PushSwitchType.All.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, openRcvPushDingFeed_);
    }
    if (openRcvPushDingComment_ != PushSwitchType.All.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(7, openRcvPushDingComment_);
    }
    if (openRcvPushComment_ != PushSwitchType.All.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(8, openRcvPushComment_);
    }
    if (openRcvPushAite_ != PushSwitchType.All.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(9, openRcvPushAite_);
    }
    if (openRcvPushFansSixin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(10, openRcvPushFansSixin_);
    }
    if (openRcvPushFollowMe_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(11, openRcvPushFollowMe_);
    }
    if (openRcvPushMyInterestNewFeed_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(12, openRcvPushMyInterestNewFeed_);
    }
    if (openRcvPushFriendsJoin_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(13, openRcvPushFriendsJoin_);
    }
    if (openRcvPushRecommFeeds_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(14, openRcvPushRecommFeeds_);
    }
    if (waterMark_ != WaterMarkSwitchType.NickType.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(15, waterMark_);
    }
    // From field 16 on the tag takes two bytes, since 16 << 3 = 128 no longer fits in seven bits.
    // A value of 1 here adds 3 bytes.
    if (openShowMyPraisedInfo_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(16, openShowMyPraisedInfo_);
    }
    if (openPersonalRecommend_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(17, openPersonalRecommend_);
    }
    if (closeCanBindTxVideoUID_ != BoolSwitchType.BoolOn.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(18, closeCanBindTxVideoUID_);
    }
    // This must stay in step with the unknown fields that writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares raw numbers, not enum constants. Two values that both read as UNRECOGNIZED are
   * unequal when their numbers differ. Unknown fields take part too, and objects of other types go
   * to the superclass comparison.
   */
  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AllUserSwitches)) {
      return super.equals(obj);
    }
    AllUserSwitches other = (AllUserSwitches) obj;

    if (waterMark_ != other.waterMark_) return false;
    if (openDingFeedList_ != other.openDingFeedList_) return false;
    if (openRichDingFeedList_ != other.openRichDingFeedList_) return false;
    if (openRecommMeToFriends_ != other.openRecommMeToFriends_) return false;
    if (openRecommFriendsToMe_ != other.openRecommFriendsToMe_) return false;
    if (openRcvPushStrangerSixin_ != other.openRcvPushStrangerSixin_) return false;
    if (openRcvPushDingFeed_ != other.openRcvPushDingFeed_) return false;
    if (openRcvPushDingComment_ != other.openRcvPushDingComment_) return false;
    if (openRcvPushComment_ != other.openRcvPushComment_) return false;
    if (openRcvPushAite_ != other.openRcvPushAite_) return false;
    if (openRcvPushFansSixin_ != other.openRcvPushFansSixin_) return false;
    if (openRcvPushFollowMe_ != other.openRcvPushFollowMe_) return false;
    if (openRcvPushMyInterestNewFeed_ != other.openRcvPushMyInterestNewFeed_) return false;
    if (openRcvPushFriendsJoin_ != other.openRcvPushFriendsJoin_) return false;
    if (openRcvPushRecommFeeds_ != other.openRcvPushRecommFeeds_) return false;
    if (openShowMyPraisedInfo_ != other.openShowMyPraisedInfo_) return false;
    if (openPersonalRecommend_ != other.openPersonalRecommend_) return false;
    if (closeCanBindTxVideoUID_ != other.closeCanBindTxVideoUID_) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Mixes in the descriptor, then each field number and raw value in a fixed order, then the
   * unknown fields. Reordering these lines changes every hash value. The start is 41, then 19 * 41
   * = 779 plus the descriptor's hash. The same data is compared in equals, so equal messages hash
   * alike.
   */
  @java.lang.Override
  public int hashCode() {
    // 0 marks "not yet computed". A hash that really comes out as 0 is therefore recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + WATERMARK_FIELD_NUMBER;
    hash = (53 * hash) + waterMark_;
    hash = (37 * hash) + OPENDINGFEEDLIST_FIELD_NUMBER;
    hash = (53 * hash) + openDingFeedList_;
    hash = (37 * hash) + OPENRICHDINGFEEDLIST_FIELD_NUMBER;
    hash = (53 * hash) + openRichDingFeedList_;
    hash = (37 * hash) + OPENRECOMMMETOFRIENDS_FIELD_NUMBER;
    hash = (53 * hash) + openRecommMeToFriends_;
    hash = (37 * hash) + OPENRECOMMFRIENDSTOME_FIELD_NUMBER;
    hash = (53 * hash) + openRecommFriendsToMe_;
    hash = (37 * hash) + OPENRCVPUSHSTRANGERSIXIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushStrangerSixin_;
    hash = (37 * hash) + OPENRCVPUSHDINGFEED_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushDingFeed_;
    hash = (37 * hash) + OPENRCVPUSHDINGCOMMENT_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushDingComment_;
    hash = (37 * hash) + OPENRCVPUSHCOMMENT_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushComment_;
    hash = (37 * hash) + OPENRCVPUSHAITE_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushAite_;
    hash = (37 * hash) + OPENRCVPUSHFANSSIXIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFansSixin_;
    hash = (37 * hash) + OPENRCVPUSHFOLLOWME_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFollowMe_;
    hash = (37 * hash) + OPENRCVPUSHMYINTERESTNEWFEED_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushMyInterestNewFeed_;
    hash = (37 * hash) + OPENRCVPUSHFRIENDSJOIN_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushFriendsJoin_;
    hash = (37 * hash) + OPENRCVPUSHRECOMMFEEDS_FIELD_NUMBER;
    hash = (53 * hash) + openRcvPushRecommFeeds_;
    hash = (37 * hash) + OPENSHOWMYPRAISEDINFO_FIELD_NUMBER;
    hash = (53 * hash) + openShowMyPraisedInfo_;
    hash = (37 * hash) + OPENPERSONALRECOMMEND_FIELD_NUMBER;
    hash = (53 * hash) + openPersonalRecommend_;
    hash = (37 * hash) + CLOSECANBINDTXVIDEOUID_FIELD_NUMBER;
    hash = (53 * hash) + closeCanBindTxVideoUID_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All static parse entry points delegate to PARSER. The byte, ByteString and ByteBuffer forms
   * throw InvalidProtocolBufferException on malformed input.
   */
  public static AllUserSwitches parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AllUserSwitches parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms report read failures as IOException, not as InvalidProtocolBufferException.
   */
  public static AllUserSwitches parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream. It returns null when the stream is already at its end.
   */
  public static AllUserSwitches parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AllUserSwitches parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AllUserSwitches parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which gives a Builder with every field at 0.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * mergeFrom only skips fields that are 0, and a fresh builder is already 0 there. The result
   * therefore holds all of prototype's fields plus its unknown fields.
   */
  public static Builder newBuilder(AllUserSwitches prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The merge is skipped for the default instance, whose fields are all 0 and would copy nothing.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The new Builder is tied to a parent builder, which onChanged notifies whenever this one
   * changes.
   */
  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches)
      AllUserSwitchesOrBuilder {
    /**
     * The Builder keeps the same 18 raw numbers, all starting at 0. build and buildPartial copy
     * the current values into a new message, so later builder changes never reach a message
     * already built.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PersonBase.internal_static_trpc_wesee_user_common_AllUserSwitches_descriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PersonBase.internal_static_trpc_wesee_user_common_AllUserSwitches_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AllUserSwitches.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Every field here is an enum and none is a nested message, so this branch has nothing to
     * create.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * super.clear drops the unknown fields, then every field goes back to raw 0.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      waterMark_ = 0;

      openDingFeedList_ = 0;

      openRichDingFeedList_ = 0;

      openRecommMeToFriends_ = 0;

      openRecommFriendsToMe_ = 0;

      openRcvPushStrangerSixin_ = 0;

      openRcvPushDingFeed_ = 0;

      openRcvPushDingComment_ = 0;

      openRcvPushComment_ = 0;

      openRcvPushAite_ = 0;

      openRcvPushFansSixin_ = 0;

      openRcvPushFollowMe_ = 0;

      openRcvPushMyInterestNewFeed_ = 0;

      openRcvPushFriendsJoin_ = 0;

      openRcvPushRecommFeeds_ = 0;

      openShowMyPraisedInfo_ = 0;

      openPersonalRecommend_ = 0;

      closeCanBindTxVideoUID_ = 0;

      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return PersonBase.internal_static_trpc_wesee_user_common_AllUserSwitches_descriptor;
    }

    @java.lang.Override
    public AllUserSwitches getDefaultInstanceForType() {
      return AllUserSwitches.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this message, so this never throws and returns what
     * buildPartial returns.
     */
    @java.lang.Override
    public AllUserSwitches build() {
      AllUserSwitches result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each raw number as it stands, including numbers the enums have no constant for.
     * Unknown fields reach the result through the builder constructor.
     */
    @java.lang.Override
    public AllUserSwitches buildPartial() {
      AllUserSwitches result = new AllUserSwitches(this);
      result.waterMark_ = waterMark_;
      result.openDingFeedList_ = openDingFeedList_;
      result.openRichDingFeedList_ = openRichDingFeedList_;
      result.openRecommMeToFriends_ = openRecommMeToFriends_;
      result.openRecommFriendsToMe_ = openRecommFriendsToMe_;
      result.openRcvPushStrangerSixin_ = openRcvPushStrangerSixin_;
      result.openRcvPushDingFeed_ = openRcvPushDingFeed_;
      result.openRcvPushDingComment_ = openRcvPushDingComment_;
      result.openRcvPushComment_ = openRcvPushComment_;
      result.openRcvPushAite_ = openRcvPushAite_;
      result.openRcvPushFansSixin_ = openRcvPushFansSixin_;
      result.openRcvPushFollowMe_ = openRcvPushFollowMe_;
      result.openRcvPushMyInterestNewFeed_ = openRcvPushMyInterestNewFeed_;
      result.openRcvPushFriendsJoin_ = openRcvPushFriendsJoin_;
      result.openRcvPushRecommFeeds_ = openRcvPushRecommFeeds_;
      result.openShowMyPraisedInfo_ = openShowMyPraisedInfo_;
      result.openPersonalRecommend_ = openPersonalRecommend_;
      result.closeCanBindTxVideoUID_ = closeCanBindTxVideoUID_;
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Messages of this class take the field-by-field mergeFrom. Any other Message goes through the
     * superclass's reflection-based merge.
     */
    @java.lang.Override
    public Builder mergeFrom(Message other) {
      if (other instanceof AllUserSwitches) {
        return mergeFrom((AllUserSwitches)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies from other only the fields whose raw value is not 0. A field at 0 in other leaves
     * this builder's value as it was. Unknown fields are merged in, not replaced.
     */
    public Builder mergeFrom(AllUserSwitches other) {
      // The default instance returns at once, with no field touched and no onChanged call.
      if (other == AllUserSwitches.getDefaultInstance()) return this;
      if (other.waterMark_ != 0) {
        setWaterMarkValue(other.getWaterMarkValue());
      }
      if (other.openDingFeedList_ != 0) {
        setOpenDingFeedListValue(other.getOpenDingFeedListValue());
      }
      if (other.openRichDingFeedList_ != 0) {
        setOpenRichDingFeedListValue(other.getOpenRichDingFeedListValue());
      }
      if (other.openRecommMeToFriends_ != 0) {
        setOpenRecommMeToFriendsValue(other.getOpenRecommMeToFriendsValue());
      }
      if (other.openRecommFriendsToMe_ != 0) {
        setOpenRecommFriendsToMeValue(other.getOpenRecommFriendsToMeValue());
      }
      if (other.openRcvPushStrangerSixin_ != 0) {
        setOpenRcvPushStrangerSixinValue(other.getOpenRcvPushStrangerSixinValue());
      }
      if (other.openRcvPushDingFeed_ != 0) {
        setOpenRcvPushDingFeedValue(other.getOpenRcvPushDingFeedValue());
      }
      if (other.openRcvPushDingComment_ != 0) {
        setOpenRcvPushDingCommentValue(other.getOpenRcvPushDingCommentValue());
      }
      if (other.openRcvPushComment_ != 0) {
        setOpenRcvPushCommentValue(other.getOpenRcvPushCommentValue());
      }
      if (other.openRcvPushAite_ != 0) {
        setOpenRcvPushAiteValue(other.getOpenRcvPushAiteValue());
      }
      if (other.openRcvPushFansSixin_ != 0) {
        setOpenRcvPushFansSixinValue(other.getOpenRcvPushFansSixinValue());
      }
      if (other.openRcvPushFollowMe_ != 0) {
        setOpenRcvPushFollowMeValue(other.getOpenRcvPushFollowMeValue());
      }
      if (other.openRcvPushMyInterestNewFeed_ != 0) {
        setOpenRcvPushMyInterestNewFeedValue(other.getOpenRcvPushMyInterestNewFeedValue());
      }
      if (other.openRcvPushFriendsJoin_ != 0) {
        setOpenRcvPushFriendsJoinValue(other.getOpenRcvPushFriendsJoinValue());
      }
      if (other.openRcvPushRecommFeeds_ != 0) {
        setOpenRcvPushRecommFeedsValue(other.getOpenRcvPushRecommFeedsValue());
      }
      if (other.openShowMyPraisedInfo_ != 0) {
        setOpenShowMyPraisedInfoValue(other.getOpenShowMyPraisedInfoValue());
      }
      if (other.openPersonalRecommend_ != 0) {
        setOpenPersonalRecommendValue(other.getOpenPersonalRecommendValue());
      }
      if (other.closeCanBindTxVideoUID_ != 0) {
        setCloseCanBindTxVideoUIDValue(other.getCloseCanBindTxVideoUIDValue());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so a builder is always ready to build.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses into a temporary message, then merges that message into this builder.
     */
    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      AllUserSwitches parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // getUnfinishedMessage hands back what was read before the error, or null if nothing was
        // built.
        parsedMessage = (AllUserSwitches) e.getUnfinishedMessage();
        // When the error only wrapped an IOException, that IOException is what the caller sees.
        throw e.unwrapIOException();
      } finally {
        // Runs before the exception leaves. On a failed parse the builder still takes the fields
        // read so far, so it can end up partly updated.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int waterMark_ = 0;
    /**
     * <pre>
     *昵称或个人id
     * </pre>
     *
     * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
     * @return The enum numeric value on the wire for waterMark.
     */
    @java.lang.Override public int getWaterMarkValue() {
      return waterMark_;
    }
    /**
     * <pre>
     *昵称或个人id
     * </pre>
     *
     * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
     * @param value The enum numeric value on the wire for waterMark to set.
     * @return This builder for chaining.
     */
    public Builder setWaterMarkValue(int value) {
      waterMark_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *昵称或个人id
     * </pre>
     *
     * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
     * @return The waterMark.
     */
    @java.lang.Override
    public WaterMarkSwitchType getWaterMark() {
      @SuppressWarnings("deprecation")
      WaterMarkSwitchType result = WaterMarkSwitchType.valueOf(waterMark_);
      return result == null ? WaterMarkSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *昵称或个人id
     * </pre>
     *
     * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
     * @param value The waterMark to set.
     * @return This builder for chaining.
     */
    public Builder setWaterMark(WaterMarkSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      waterMark_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *昵称或个人id
     * </pre>
     *
     * <code>.trpc.wesee.user.common.WaterMarkSwitchType waterMark = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearWaterMark() {

      waterMark_ = 0;
      onChanged();
      return this;
    }

    private int openDingFeedList_ = 0;
    /**
     * <pre>
     * 0 默认都开了 1太开了
     *是否开启 订阅列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
     * @return The enum numeric value on the wire for openDingFeedList.
     */
    @java.lang.Override public int getOpenDingFeedListValue() {
      return openDingFeedList_;
    }
    /**
     * <pre>
     * 0 默认都开了 1太开了
     *是否开启 订阅列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
     * @param value The enum numeric value on the wire for openDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenDingFeedListValue(int value) {
      openDingFeedList_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 0 默认都开了 1太开了
     *是否开启 订阅列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
     * @return The openDingFeedList.
     */
    @java.lang.Override
    public BoolSwitchType getOpenDingFeedList() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openDingFeedList_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 0 默认都开了 1太开了
     *是否开启 订阅列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
     * @param value The openDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenDingFeedList(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openDingFeedList_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 0 默认都开了 1太开了
     *是否开启 订阅列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openDingFeedList = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenDingFeedList() {

      openDingFeedList_ = 0;
      onChanged();
      return this;
    }

    private int openRichDingFeedList_ = 0;
    /**
     * <pre>
     *是否开启 丰富度列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return The enum numeric value on the wire for openRichDingFeedList.
     */
    @java.lang.Override public int getOpenRichDingFeedListValue() {
      return openRichDingFeedList_;
    }
    /**
     * <pre>
     *是否开启 丰富度列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
     * @param value The enum numeric value on the wire for openRichDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRichDingFeedListValue(int value) {
      openRichDingFeedList_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 丰富度列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return The openRichDingFeedList.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRichDingFeedList() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRichDingFeedList_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否开启 丰富度列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
     * @param value The openRichDingFeedList to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRichDingFeedList(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRichDingFeedList_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 丰富度列表（默认开）
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRichDingFeedList = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRichDingFeedList() {

      openRichDingFeedList_ = 0;
      onChanged();
      return this;
    }

    private int openRecommMeToFriends_ = 0;
    /**
     * <pre>
     *是否开启 &quot;我关注的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return The enum numeric value on the wire for openRecommMeToFriends.
     */
    @java.lang.Override public int getOpenRecommMeToFriendsValue() {
      return openRecommMeToFriends_;
    }
    /**
     * <pre>
     *是否开启 &quot;我关注的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @param value The enum numeric value on the wire for openRecommMeToFriends to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommMeToFriendsValue(int value) {
      openRecommMeToFriends_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 &quot;我关注的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return The openRecommMeToFriends.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRecommMeToFriends() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRecommMeToFriends_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否开启 &quot;我关注的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @param value The openRecommMeToFriends to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommMeToFriends(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRecommMeToFriends_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 &quot;我关注的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommMeToFriends = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRecommMeToFriends() {

      openRecommMeToFriends_ = 0;
      onChanged();
      return this;
    }

    private int openRecommFriendsToMe_ = 0;
    /**
     * <pre>
     *是否开启 &quot;关注我的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return The enum numeric value on the wire for openRecommFriendsToMe.
     */
    @java.lang.Override public int getOpenRecommFriendsToMeValue() {
      return openRecommFriendsToMe_;
    }
    /**
     * <pre>
     *是否开启 &quot;关注我的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @param value The enum numeric value on the wire for openRecommFriendsToMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommFriendsToMeValue(int value) {
      openRecommFriendsToMe_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 &quot;关注我的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return The openRecommFriendsToMe.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRecommFriendsToMe() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRecommFriendsToMe_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否开启 &quot;关注我的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @param value The openRecommFriendsToMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRecommFriendsToMe(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRecommFriendsToMe_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启 &quot;关注我的人&quot;
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRecommFriendsToMe = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRecommFriendsToMe() {

      openRecommFriendsToMe_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushStrangerSixin_ = 0;
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return The enum numeric value on the wire for openRcvPushStrangerSixin.
     */
    @java.lang.Override public int getOpenRcvPushStrangerSixinValue() {
      return openRcvPushStrangerSixin_;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @param value The enum numeric value on the wire for openRcvPushStrangerSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushStrangerSixinValue(int value) {
      openRcvPushStrangerSixin_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return The openRcvPushStrangerSixin.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushStrangerSixin() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushStrangerSixin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @param value The openRcvPushStrangerSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushStrangerSixin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushStrangerSixin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushStrangerSixin = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushStrangerSixin() {

      openRcvPushStrangerSixin_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushDingFeed_ = 0;
    /**
     * <pre>
     * 默认全部
     *订阅列表的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return The enum numeric value on the wire for openRcvPushDingFeed.
     */
    @java.lang.Override public int getOpenRcvPushDingFeedValue() {
      return openRcvPushDingFeed_;
    }
    /**
     * <pre>
     * 默认全部
     *订阅列表的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @param value The enum numeric value on the wire for openRcvPushDingFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingFeedValue(int value) {
      openRcvPushDingFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 默认全部
     *订阅列表的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return The openRcvPushDingFeed.
     */
    @java.lang.Override
    public PushSwitchType getOpenRcvPushDingFeed() {
      @SuppressWarnings("deprecation")
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingFeed_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 默认全部
     *订阅列表的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @param value The openRcvPushDingFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingFeed(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushDingFeed_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 默认全部
     *订阅列表的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingFeed = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushDingFeed() {

      openRcvPushDingFeed_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushDingComment_ = 0;
    /**
     * <pre>
     *点赞评论的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return The enum numeric value on the wire for openRcvPushDingComment.
     */
    @java.lang.Override public int getOpenRcvPushDingCommentValue() {
      return openRcvPushDingComment_;
    }
    /**
     * <pre>
     *点赞评论的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
     * @param value The enum numeric value on the wire for openRcvPushDingComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingCommentValue(int value) {
      openRcvPushDingComment_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *点赞评论的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return The openRcvPushDingComment.
     */
    @java.lang.Override
    public PushSwitchType getOpenRcvPushDingComment() {
      @SuppressWarnings("deprecation")
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushDingComment_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *点赞评论的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
     * @param value The openRcvPushDingComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushDingComment(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushDingComment_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *点赞评论的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushDingComment = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushDingComment() {

      openRcvPushDingComment_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushComment_ = 0;
    /**
     * <pre>
     *评论自己帖子的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
     * @return The enum numeric value on the wire for openRcvPushComment.
     */
    @java.lang.Override public int getOpenRcvPushCommentValue() {
      return openRcvPushComment_;
    }
    /**
     * <pre>
     *评论自己帖子的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
     * @param value The enum numeric value on the wire for openRcvPushComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushCommentValue(int value) {
      openRcvPushComment_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *评论自己帖子的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
     * @return The openRcvPushComment.
     */
    @java.lang.Override
    public PushSwitchType getOpenRcvPushComment() {
      @SuppressWarnings("deprecation")
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushComment_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *评论自己帖子的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
     * @param value The openRcvPushComment to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushComment(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushComment_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *评论自己帖子的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushComment = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushComment() {

      openRcvPushComment_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushAite_ = 0;
    /**
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
     * @return The enum numeric value on the wire for openRcvPushAite.
     */
    @java.lang.Override public int getOpenRcvPushAiteValue() {
      return openRcvPushAite_;
    }
    /**
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
     * @param value The enum numeric value on the wire for openRcvPushAite to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushAiteValue(int value) {
      openRcvPushAite_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
     * @return The openRcvPushAite.
     */
    @java.lang.Override
    public PushSwitchType getOpenRcvPushAite() {
      @SuppressWarnings("deprecation")
      PushSwitchType result = PushSwitchType.valueOf(openRcvPushAite_);
      return result == null ? PushSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
     * @param value The openRcvPushAite to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushAite(PushSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushAite_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.trpc.wesee.user.common.PushSwitchType openRcvPushAite = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushAite() {

      openRcvPushAite_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushFansSixin_ = 0;
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return The enum numeric value on the wire for openRcvPushFansSixin.
     */
    @java.lang.Override public int getOpenRcvPushFansSixinValue() {
      return openRcvPushFansSixin_;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @param value The enum numeric value on the wire for openRcvPushFansSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFansSixinValue(int value) {
      openRcvPushFansSixin_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return The openRcvPushFansSixin.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushFansSixin() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFansSixin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @param value The openRcvPushFansSixin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFansSixin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushFansSixin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *默认开
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFansSixin = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFansSixin() {

      openRcvPushFansSixin_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushFollowMe_ = 0;
    /**
     * <pre>
     *首页的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return The enum numeric value on the wire for openRcvPushFollowMe.
     */
    @java.lang.Override public int getOpenRcvPushFollowMeValue() {
      return openRcvPushFollowMe_;
    }
    /**
     * <pre>
     *首页的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @param value The enum numeric value on the wire for openRcvPushFollowMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFollowMeValue(int value) {
      openRcvPushFollowMe_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *首页的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return The openRcvPushFollowMe.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushFollowMe() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFollowMe_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *首页的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @param value The openRcvPushFollowMe to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFollowMe(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushFollowMe_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *首页的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFollowMe = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFollowMe() {

      openRcvPushFollowMe_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushMyInterestNewFeed_ = 0;
    /**
     * <pre>
     *订阅界面的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return The enum numeric value on the wire for openRcvPushMyInterestNewFeed.
     */
    @java.lang.Override public int getOpenRcvPushMyInterestNewFeedValue() {
      return openRcvPushMyInterestNewFeed_;
    }
    /**
     * <pre>
     *订阅界面的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @param value The enum numeric value on the wire for openRcvPushMyInterestNewFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushMyInterestNewFeedValue(int value) {
      openRcvPushMyInterestNewFeed_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *订阅界面的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return The openRcvPushMyInterestNewFeed.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushMyInterestNewFeed() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushMyInterestNewFeed_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *订阅界面的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @param value The openRcvPushMyInterestNewFeed to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushMyInterestNewFeed(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushMyInterestNewFeed_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *订阅界面的推送
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushMyInterestNewFeed = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushMyInterestNewFeed() {

      openRcvPushMyInterestNewFeed_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushFriendsJoin_ = 0;
    /**
     * <pre>
     *好友加入push开关
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return The enum numeric value on the wire for openRcvPushFriendsJoin.
     */
    @java.lang.Override public int getOpenRcvPushFriendsJoinValue() {
      return openRcvPushFriendsJoin_;
    }
    /**
     * <pre>
     *好友加入push开关
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @param value The enum numeric value on the wire for openRcvPushFriendsJoin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFriendsJoinValue(int value) {
      openRcvPushFriendsJoin_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *好友加入push开关
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return The openRcvPushFriendsJoin.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushFriendsJoin() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushFriendsJoin_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *好友加入push开关
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @param value The openRcvPushFriendsJoin to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushFriendsJoin(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushFriendsJoin_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *好友加入push开关
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushFriendsJoin = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushFriendsJoin() {

      openRcvPushFriendsJoin_ = 0;
      onChanged();
      return this;
    }

    private int openRcvPushRecommFeeds_ = 0;
    /**
     * <pre>
     *推荐提醒关注
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return The enum numeric value on the wire for openRcvPushRecommFeeds.
     */
    @java.lang.Override public int getOpenRcvPushRecommFeedsValue() {
      return openRcvPushRecommFeeds_;
    }
    /**
     * <pre>
     *推荐提醒关注
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @param value The enum numeric value on the wire for openRcvPushRecommFeeds to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushRecommFeedsValue(int value) {
      openRcvPushRecommFeeds_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *推荐提醒关注
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return The openRcvPushRecommFeeds.
     */
    @java.lang.Override
    public BoolSwitchType getOpenRcvPushRecommFeeds() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openRcvPushRecommFeeds_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *推荐提醒关注
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @param value The openRcvPushRecommFeeds to set.
     * @return This builder for chaining.
     */
    public Builder setOpenRcvPushRecommFeeds(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openRcvPushRecommFeeds_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *推荐提醒关注
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openRcvPushRecommFeeds = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenRcvPushRecommFeeds() {

      openRcvPushRecommFeeds_ = 0;
      onChanged();
      return this;
    }

    private int openShowMyPraisedInfo_ = 0;
    /**
     * <pre>
     *是否开启我被点赞的信息通知
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return The enum numeric value on the wire for openShowMyPraisedInfo.
     */
    @java.lang.Override public int getOpenShowMyPraisedInfoValue() {
      return openShowMyPraisedInfo_;
    }
    /**
     * <pre>
     *是否开启我被点赞的信息通知
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @param value The enum numeric value on the wire for openShowMyPraisedInfo to set.
     * @return This builder for chaining.
     */
    public Builder setOpenShowMyPraisedInfoValue(int value) {
      openShowMyPraisedInfo_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启我被点赞的信息通知
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return The openShowMyPraisedInfo.
     */
    @java.lang.Override
    public BoolSwitchType getOpenShowMyPraisedInfo() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openShowMyPraisedInfo_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否开启我被点赞的信息通知
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @param value The openShowMyPraisedInfo to set.
     * @return This builder for chaining.
     */
    public Builder setOpenShowMyPraisedInfo(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openShowMyPraisedInfo_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启我被点赞的信息通知
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openShowMyPraisedInfo = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenShowMyPraisedInfo() {

      openShowMyPraisedInfo_ = 0;
      onChanged();
      return this;
    }

    private int openPersonalRecommend_ = 0;
    /**
     * <pre>
     *是否开启个性化推荐
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return The enum numeric value on the wire for openPersonalRecommend.
     */
    @java.lang.Override public int getOpenPersonalRecommendValue() {
      return openPersonalRecommend_;
    }
    /**
     * <pre>
     *是否开启个性化推荐
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
     * @param value The enum numeric value on the wire for openPersonalRecommend to set.
     * @return This builder for chaining.
     */
    public Builder setOpenPersonalRecommendValue(int value) {
      openPersonalRecommend_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启个性化推荐
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return The openPersonalRecommend.
     */
    @java.lang.Override
    public BoolSwitchType getOpenPersonalRecommend() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(openPersonalRecommend_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否开启个性化推荐
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
     * @param value The openPersonalRecommend to set.
     * @return This builder for chaining.
     */
    public Builder setOpenPersonalRecommend(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      openPersonalRecommend_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否开启个性化推荐
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType openPersonalRecommend = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenPersonalRecommend() {

      openPersonalRecommend_ = 0;
      onChanged();
      return this;
    }

    private int closeCanBindTxVideoUID_ = 0;
    /**
     * <pre>
     *是否关闭可绑定视频号后自动绑定
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return The enum numeric value on the wire for closeCanBindTxVideoUID.
     */
    @java.lang.Override public int getCloseCanBindTxVideoUIDValue() {
      return closeCanBindTxVideoUID_;
    }
    /**
     * <pre>
     *是否关闭可绑定视频号后自动绑定
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @param value The enum numeric value on the wire for closeCanBindTxVideoUID to set.
     * @return This builder for chaining.
     */
    public Builder setCloseCanBindTxVideoUIDValue(int value) {
      closeCanBindTxVideoUID_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否关闭可绑定视频号后自动绑定
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return The closeCanBindTxVideoUID.
     */
    @java.lang.Override
    public BoolSwitchType getCloseCanBindTxVideoUID() {
      @SuppressWarnings("deprecation")
      BoolSwitchType result = BoolSwitchType.valueOf(closeCanBindTxVideoUID_);
      return result == null ? BoolSwitchType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *是否关闭可绑定视频号后自动绑定
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @param value The closeCanBindTxVideoUID to set.
     * @return This builder for chaining.
     */
    public Builder setCloseCanBindTxVideoUID(BoolSwitchType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      closeCanBindTxVideoUID_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否关闭可绑定视频号后自动绑定
     * </pre>
     *
     * <code>.trpc.wesee.user.common.BoolSwitchType closeCanBindTxVideoUID = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearCloseCanBindTxVideoUID() {

      closeCanBindTxVideoUID_ = 0;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches)
  }

  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.AllUserSwitches)
  private static final AllUserSwitches DEFAULT_INSTANCE;
  static {
    // Built once at class load with every field 0. newBuilder, toBuilder and the Builder's
    // mergeFrom all compare against this same object.
    DEFAULT_INSTANCE = new AllUserSwitches();
  }

  public static AllUserSwitches getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Only parsePartialFrom is defined here. The other parse methods of AbstractParser call it and
   * then check isInitialized, which always passes for this message.
   */
  private static final Parser<AllUserSwitches>
      PARSER = new com.google.protobuf.AbstractParser<AllUserSwitches>() {
    @java.lang.Override
    public AllUserSwitches parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each call builds a new message from the stream, and parse errors carry the partial
      // message.
      return new AllUserSwitches(input, extensionRegistry);
    }
  };

  public static Parser<AllUserSwitches> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<AllUserSwitches> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public AllUserSwitches getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
