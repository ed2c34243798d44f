/*
 * Models bit masks for the switches, where many switches share one mask. Only three real constants
 * exist, for masks 0x00, 0x01 and 0x03, and the other names are static aliases of them. Each
 * constant keeps two numbers: value, which is both its mask and its protobuf number, and index,
 * its position in the enum descriptor that PersonBase holds at position 5. forNumber resolves by
 * mask value, while getValueDescriptor and valueOf(EnumValueDescriptor) work by position. The
 * hand-written VALUES table folds the descriptor's nineteen positions onto the three constants.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ProtocolMessageEnum;

public enum SwitchTypeMask
    implements ProtocolMessageEnum
{
    InvalidMask(0, 0),
    WaterMarkMask(1, 1),
    /**
     * Descriptor position 7 but mask value 0x03, so forNumber(7) returns null while forNumber(3)
     * returns this constant.
     */
    OpenRcvPushDingFeedMask(7, 3),
    /**
     * Both fields are -1; getNumber tests index rather than identity to reject it.
     */
    UNRECOGNIZED(-1, -1);

  
	public static final int InvalidMask_VALUE = 0x00;
	public static final int WaterMarkMask_VALUE = 0x01;
	public static final int OpenDingFeedListMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRichDingFeedListMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRecommMeToFriendsMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRecommFriendsToMeMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushStrangerSixinMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushDingFeedMask_VALUE = 0x03;
	public static final int OpenRcvPushDingCommentMask_VALUE = OpenRcvPushDingFeedMask_VALUE;
	public static final int OpenRcvPushCommentMask_VALUE = OpenRcvPushDingCommentMask_VALUE;
	public static final int OpenRcvPushAiteMask_VALUE = OpenRcvPushCommentMask_VALUE;
	public static final int OpenRcvPushFansSixinMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushFollowMeMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushMyInterestNewFeedMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushFriendsJoinMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenRcvPushRecommFeedsMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenShowMyPraisedInfoMask_VALUE = WaterMarkMask_VALUE;
	public static final int OpenPersonalRecommendMask_VALUE = WaterMarkMask_VALUE;
	public static final int CloseCanBindTxVideoUIDMask_VALUE = WaterMarkMask_VALUE;

	// Aliases sharing the number of an earlier mask
	public static final SwitchTypeMask OpenDingFeedListMask = WaterMarkMask;
	/**
	 * Each alias is the very constant it reads, so == comparisons hold; getNumber on
	 * OpenRichDingFeedListMask, for example, returns 1.
	 */
	public static final SwitchTypeMask OpenRichDingFeedListMask = OpenDingFeedListMask;
	public static final SwitchTypeMask OpenRecommMeToFriendsMask = OpenRichDingFeedListMask;
	public static final SwitchTypeMask OpenRecommFriendsToMeMask = OpenRecommMeToFriendsMask;
	public static final SwitchTypeMask OpenRcvPushStrangerSixinMask = OpenRecommFriendsToMeMask;
	/**
	 * Starts a second chain rooted at OpenRcvPushDingFeedMask, so this alias and the two after it
	 * carry mask 0x03; OpenRcvPushFansSixinMask returns to the 0x01 chain.
	 */
	public static final SwitchTypeMask OpenRcvPushDingCommentMask = OpenRcvPushDingFeedMask;
	public static final SwitchTypeMask OpenRcvPushCommentMask = OpenRcvPushDingCommentMask;
	public static final SwitchTypeMask OpenRcvPushAiteMask = OpenRcvPushCommentMask;
	public static final SwitchTypeMask OpenRcvPushFansSixinMask = OpenRcvPushStrangerSixinMask;
	public static final SwitchTypeMask OpenRcvPushFollowMeMask = OpenRcvPushFansSixinMask;
	public static final SwitchTypeMask OpenRcvPushMyInterestNewFeedMask = OpenRcvPushFollowMeMask;
	public static final SwitchTypeMask OpenRcvPushFriendsJoinMask = OpenRcvPushMyInterestNewFeedMask;
	public static final SwitchTypeMask OpenRcvPushRecommFeedsMask = OpenRcvPushFriendsJoinMask;
	public static final SwitchTypeMask OpenShowMyPraisedInfoMask = OpenRcvPushRecommFeedsMask;
	public static final SwitchTypeMask OpenPersonalRecommendMask = OpenShowMyPraisedInfoMask;
	public static final SwitchTypeMask CloseCanBindTxVideoUIDMask = OpenPersonalRecommendMask;

  

	/**
	 * Uses index == -1 as the unknown test, which only UNRECOGNIZED meets.
	 */
	public final int getNumber() {
		if (index == -1) {
			throw new java.lang.IllegalArgumentException(
				"Can't get the number of an unknown enum value.");
	  }
	  return value;
	}
	
	/**
	* @deprecated Use {@link #forNumber(int)} instead.
	*/
	@Deprecated
	public static SwitchTypeMask valueOf(int value) {
	  return forNumber(value);
	}
	
	public static SwitchTypeMask forNumber(int value) {
	  switch (value) {
      case 0: return InvalidMask;
	    case 0x01: return WaterMarkMask;
	    // Mask 0x02 and every other unlisted value return null.
	    case 0x03: return OpenRcvPushDingFeedMask;
	    default: return null;
	  }
	}
	
	public static com.google.protobuf.Internal.EnumLiteMap<SwitchTypeMask>
		internalGetValueMap() {
	  return internalValueMap;
	}
	private static final com.google.protobuf.Internal.EnumLiteMap<
	    SwitchTypeMask> internalValueMap =
	      new com.google.protobuf.Internal.EnumLiteMap<SwitchTypeMask>() {
	        public SwitchTypeMask findValueByNumber(int number) {
	          return SwitchTypeMask.forNumber(number);
	        }
	      };
	
	public final com.google.protobuf.Descriptors.EnumValueDescriptor
		getValueDescriptor() {
	  // Looks up by the stored index rather than ordinal(), because the ordinals 0 to 2 do not
	  // match the descriptor positions 0, 1 and 7.
	  return getDescriptor().getValues().get(index);
	}
	public final com.google.protobuf.Descriptors.EnumDescriptor
		getDescriptorForType() {
	  return getDescriptor();
	}
	public static final com.google.protobuf.Descriptors.EnumDescriptor
		getDescriptor() {
	  return PersonBase.getDescriptor().getEnumTypes().get(5);
	}
	
	/**
	 * Gives, for each descriptor position 0 to 18, the constant that position stands for: 0 is
	 * InvalidMask, 7 to 10 resolve to OpenRcvPushDingFeedMask, and the rest resolve to
	 * WaterMarkMask. By name, position k matches SwitchType number k - 1; for example, SwitchType
	 * 6, OpenRcvPushDingFeed, sits at position 7. The table names alias fields, so it must stay
	 * declared below them.
	 */
	private static final SwitchTypeMask[] VALUES = {
      InvalidMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenRcvPushAiteMask,
      OpenRcvPushAiteMask,
      OpenRcvPushAiteMask,
      OpenRcvPushAiteMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
      OpenDingFeedListMask,
	};
	
	public static SwitchTypeMask valueOf(
	    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
	  if (desc.getType() != getDescriptor()) {
	    throw new IllegalArgumentException(
	      "EnumValueDescriptor is not for this type.");
	  }
	  if (desc.getIndex() == -1) {
	    return UNRECOGNIZED;
	  }
	  // Descriptor index 8, for example, gives OpenRcvPushAiteMask, which is
	  // OpenRcvPushDingFeedMask with number 3.
	  return VALUES[desc.getIndex()];
	}
	
	private final int value;
	/**
	 * Descriptor position, kept apart from value because several switches share one mask.
	 */
	private final int index;
	
	private SwitchTypeMask(int index, int value) {
	  this.index = index;
	  this.value = value;
	}

}
