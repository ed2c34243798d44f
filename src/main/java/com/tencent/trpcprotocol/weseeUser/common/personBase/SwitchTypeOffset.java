/*
 * Holds bit offsets for the switches, one constant per switch in SwitchType order. It converts
 * between those offsets as protobuf numbers, the constants, and the entries of the enum descriptor
 * that PersonBase holds at position 4. Numbers and ordinals agree only up to
 * OpenRcvPushDingFeedOffset, because offsets 7, 9, 11 and 13 are skipped. forNumber works on
 * offsets, while getValueDescriptor and valueOf(EnumValueDescriptor) work on ordinals through
 * VALUES. The four entries spaced two apart are exactly those whose SwitchTypeMask value is 0x03.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ProtocolMessageEnum;

public enum SwitchTypeOffset
    implements ProtocolMessageEnum
{
    WaterMarkOffset(0),
    OpenDingFeedListOffset(1),
    OpenRichDingFeedListOffset(2),
    OpenRecommMeToFriendsOffset(3),
    OpenRecommFriendsToMeOffset(4),
    OpenRcvPushStrangerSixinOffset(5),
    OpenRcvPushDingFeedOffset(6),
    OpenRcvPushDingCommentOffset(8),
    OpenRcvPushCommentOffset(10),
    OpenRcvPushAiteOffset(12),
    OpenRcvPushFansSixinOffset(14),
    OpenRcvPushFollowMeOffset(15),
    OpenRcvPushMyInterestNewFeedOffset(16),
    OpenRcvPushFriendsJoinOffset(17),
    OpenRcvPushRecommFeedsOffset(18),
    OpenShowMyPraisedInfoOffset(19),
    OpenPersonalRecommendOffset(20),
    CloseCanBindTxVideoUIDOffset(21),
    /**
     * Stands for any number that forNumber does not know; getNumber throws for it instead of
     * returning -1.
     */
    UNRECOGNIZED(-1);

	public static final int WaterMarkOffset_VALUE = 0x00;
	public static final int OpenDingFeedListOffset_VALUE = 0x01;
	public static final int OpenRichDingFeedListOffset_VALUE = 2;
	public static final int OpenRecommMeToFriendsOffset_VALUE = 3;
	public static final int OpenRecommFriendsToMeOffset_VALUE = 4;
	public static final int OpenRcvPushStrangerSixinOffset_VALUE = 5;
	public static final int OpenRcvPushDingFeedOffset_VALUE = 6;
	/**
	 * First entry whose offset, 8, differs from its ordinal, 7.
	 */
	public static final int OpenRcvPushDingCommentOffset_VALUE = 8;
	public static final int OpenRcvPushCommentOffset_VALUE = 10;
	public static final int OpenRcvPushAiteOffset_VALUE = 12;
	public static final int OpenRcvPushFansSixinOffset_VALUE = 14;
	public static final int OpenRcvPushFollowMeOffset_VALUE = 15;
	public static final int OpenRcvPushMyInterestNewFeedOffset_VALUE = 16;
	public static final int OpenRcvPushFriendsJoinOffset_VALUE = 17;
	public static final int OpenRcvPushRecommFeedsOffset_VALUE = 18;
	public static final int OpenShowMyPraisedInfoOffset_VALUE = 19;
	public static final int OpenPersonalRecommendOffset_VALUE = 20;
	public static final int CloseCanBindTxVideoUIDOffset_VALUE = 21;

  
    /**
     * Returns the offset, not the ordinal, and refuses UNRECOGNIZED so its -1 is never returned as
     * an offset.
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
    public static SwitchTypeOffset valueOf(int value) {
      return forNumber(value);
    }

    public static SwitchTypeOffset forNumber(int value) {
      switch (value) {
        case 0: return WaterMarkOffset;
        case 1: return OpenDingFeedListOffset;
        case 2: return OpenRichDingFeedListOffset;
        case 3: return OpenRecommMeToFriendsOffset;
        case 4: return OpenRecommFriendsToMeOffset;
        case 5: return OpenRcvPushStrangerSixinOffset;
        case 6: return OpenRcvPushDingFeedOffset;
        // There is no case for 7, 9, 11 or 13, so those offsets return null like any other unknown
        // number.
        case 8: return OpenRcvPushDingCommentOffset;
		case 10: return OpenRcvPushCommentOffset;
        case 12: return OpenRcvPushAiteOffset;
        case 14: return OpenRcvPushFansSixinOffset;
        case 15: return OpenRcvPushFollowMeOffset;
        case 16: return OpenRcvPushMyInterestNewFeedOffset;
        case 17: return OpenRcvPushFriendsJoinOffset;
        case 18: return OpenRcvPushRecommFeedsOffset;
        case 19: return OpenShowMyPraisedInfoOffset;
        case 20: return OpenPersonalRecommendOffset;
        case 21: return CloseCanBindTxVideoUIDOffset;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SwitchTypeOffset>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SwitchTypeOffset> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SwitchTypeOffset>() {
            public SwitchTypeOffset findValueByNumber(int number) {
              return SwitchTypeOffset.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up by ordinal, not offset: OpenRcvPushDingCommentOffset has offset 8 but is
      // descriptor value 7, so the descriptor must list values in declaration order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return PersonBase.getDescriptor().getEnumTypes().get(4);
    }

    /**
     * Indexed by descriptor position, which equals ordinal here; calling values() each time would
     * build a new array on every call.
     */
    private static final SwitchTypeOffset[] VALUES = values();

    public static SwitchTypeOffset valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Descriptor index 7, for example, gives OpenRcvPushDingCommentOffset, whose getNumber is 8.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private SwitchTypeOffset(int value) {
        this.value = value;
    }

}
