/*
 * Read-only view of one user's switch settings, shared by the protobuf message and its builder
 * through MessageOrBuilder, so callers can read either without caring which one they hold. Each
 * setting is exposed twice: as the raw enum number and as a typed enum constant.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.MessageOrBuilder;

public interface AllUserSwitchesOrBuilder extends
    MessageOrBuilder {

  /**
   * The int getter returns the stored wire number, which is kept even if it matches no constant in
   * the typed getter's enum.
   */
  int getOpenRcvPushFollowMeValue();
  BoolSwitchType getOpenRcvPushFollowMe();

  /**
   * Some settings use PushSwitchType rather than BoolSwitchType, so they are not limited to on or
   * off.
   */
  int getOpenRcvPushCommentValue();
  PushSwitchType getOpenRcvPushComment();

  int getOpenRcvPushAiteValue();
  PushSwitchType getOpenRcvPushAite();

  int getOpenRcvPushFansSixinValue();
  BoolSwitchType getOpenRcvPushFansSixin();

  int getOpenRcvPushStrangerSixinValue();
  BoolSwitchType getOpenRcvPushStrangerSixin();

  int getOpenRcvPushDingFeedValue();
  PushSwitchType getOpenRcvPushDingFeed();

  int getOpenRcvPushDingCommentValue();
  PushSwitchType getOpenRcvPushDingComment();

  int getOpenRcvPushMyInterestNewFeedValue();
  BoolSwitchType getOpenRcvPushMyInterestNewFeed();

  int getOpenRcvPushRecommFeedsValue();
  BoolSwitchType getOpenRcvPushRecommFeeds();

  int getOpenRcvPushFriendsJoinValue();
  BoolSwitchType getOpenRcvPushFriendsJoin();

  int getOpenRecommFriendsToMeValue();
  BoolSwitchType getOpenRecommFriendsToMe();

  int getOpenRecommMeToFriendsValue();
  BoolSwitchType getOpenRecommMeToFriends();

  int getOpenPersonalRecommendValue();
  BoolSwitchType getOpenPersonalRecommend();

  /**
   * The watermark setting uses its own enum, WaterMarkSwitchType.
   */
  int getWaterMarkValue();
  WaterMarkSwitchType getWaterMark();

  int getOpenShowMyPraisedInfoValue();
  BoolSwitchType getOpenShowMyPraisedInfo();

  int getCloseCanBindTxVideoUIDValue();
  BoolSwitchType getCloseCanBindTxVideoUID();

  int getOpenRichDingFeedListValue();
  BoolSwitchType getOpenRichDingFeedList();

  int getOpenDingFeedListValue();
  BoolSwitchType getOpenDingFeedList();
}
