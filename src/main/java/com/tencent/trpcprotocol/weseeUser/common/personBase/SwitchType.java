/*
 * Enumerates eighteen per-user switches numbered 0 to 17 in declaration order, so each real
 * constant's number equals its ordinal. It converts between those protobuf numbers, the constants,
 * and the entries of the enum descriptor that PersonBase holds at position 0. forNumber is the
 * numeric lookup behind the deprecated valueOf(int) and the internal value map.
 * valueOf(EnumValueDescriptor) resolves by descriptor index through the cached VALUES array. By
 * name, each switch lines up with one entry of SwitchTypeOffset and one descriptor position of
 * SwitchTypeMask.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ProtocolMessageEnum;

public enum SwitchType
    implements ProtocolMessageEnum
{
    WaterMark(0),
    OpenDingFeedList(1),
    OpenRichDingFeedList(2),
    OpenRecommMeToFriends(3),
    OpenRecommFriendsToMe(4),
    OpenRcvPushStrangerSixin(5),
    OpenRcvPushDingFeed(6),
    OpenRcvPushDingComment(7),
    OpenRcvPushComment(8),
    OpenRcvPushAite(9),
    OpenRcvPushFansSixin(10),
    OpenRcvPushFollowMe(11),
    OpenRcvPushMyInterestNewFeed(12),
    OpenRcvPushFriendsJoin(13),
    OpenRcvPushRecommFeeds(14),
    OpenShowMyPraisedInfo(15),
    OpenPersonalRecommend(16),
    CloseCanBindTxVideoUID(17),
    /**
     * Sentinel for numbers outside 0 to 17; it has no number of its own, and getNumber throws
     * rather than return its stored -1.
     */
    UNRECOGNIZED(-1);

	public static final int WaterMark_VALUE = 0;
	public static final int OpenDingFeedList_VALUE = 1;
	public static final int OpenRichDingFeedList_VALUE = 2;
	public static final int OpenRecommMeToFriends_VALUE = 3;
	public static final int OpenRecommFriendsToMe_VALUE = 4;
	public static final int OpenRcvPushStrangerSixin_VALUE = 5;
	public static final int OpenRcvPushDingFeed_VALUE = 6;
	public static final int OpenRcvPushDingComment_VALUE = 7;
	public static final int OpenRcvPushComment_VALUE = 8;
	public static final int OpenRcvPushAite_VALUE = 9;
	public static final int OpenRcvPushFansSixin_VALUE = 10;
	public static final int OpenRcvPushFollowMe_VALUE = 11;
	public static final int OpenRcvPushMyInterestNewFeed_VALUE = 12;
	public static final int OpenRcvPushFriendsJoin_VALUE = 13;
	public static final int OpenRcvPushRecommFeeds_VALUE = 14;
	public static final int OpenShowMyPraisedInfo_VALUE = 15;
	public static final int OpenPersonalRecommend_VALUE = 16;
	public static final int CloseCanBindTxVideoUID_VALUE = 17;


    /**
     * The guard keeps the -1 stored for UNRECOGNIZED from ever being returned as a switch number.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SwitchType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Plain switch over the numbers; an unknown number such as 18 returns null rather than
     * UNRECOGNIZED, so callers must check for null.
     */
    public static SwitchType forNumber(int value) {
      switch (value) {
        case 0: return WaterMark;
        case 1: return OpenDingFeedList;
        case 2: return OpenRichDingFeedList;
        case 3: return OpenRecommMeToFriends;
        case 4: return OpenRecommFriendsToMe;
        case 5: return OpenRcvPushStrangerSixin;
        case 6: return OpenRcvPushDingFeed;
        case 7: return OpenRcvPushDingComment;
        case 8: return OpenRcvPushComment;
        case 9: return OpenRcvPushAite;
        case 10: return OpenRcvPushFansSixin;
        case 11: return OpenRcvPushFollowMe;
        case 12: return OpenRcvPushMyInterestNewFeed;
        case 13: return OpenRcvPushFriendsJoin;
        case 14: return OpenRcvPushRecommFeeds;
        case 15: return OpenShowMyPraisedInfo;
        case 16: return OpenPersonalRecommend;
        case 17: return CloseCanBindTxVideoUID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SwitchType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SwitchType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SwitchType>() {
            public SwitchType findValueByNumber(int number) {
              return SwitchType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Relies on the descriptor listing values in the same order the constants are declared; for
      // example, OpenRcvPushAite has ordinal 9 and so maps to descriptor value 9.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return PersonBase.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() builds a new array on every call; valueOf below indexes it by
     * descriptor position.
     */
    private static final SwitchType[] VALUES = values();

    public static SwitchType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // A descriptor index of -1 becomes UNRECOGNIZED here, because it would otherwise fail as an
      // array index.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private SwitchType(int value) {
        this.value = value;
    }

}
