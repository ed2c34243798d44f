/*
 * Maps a three-way push setting between protobuf numbers 0, 1 and 2, the enum constants, and the
 * entries of the enum descriptor that PersonBase holds at position 1. forNumber does the numeric
 * lookup, and both the deprecated valueOf(int) and the internal value map delegate to it.
 * valueOf(EnumValueDescriptor) goes the other way, by descriptor index.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum PushSwitchType
	implements ProtocolMessageEnum
{
	All(0),
	MyInterests(1),
	Off(2),
	/**
	 * Stands for a number that matches no case in forNumber; it has no usable number, so getNumber
	 * throws for it.
	 */
	UNRECOGNIZED(-1);

	public static final int All_VALUE = 0;
	public static final int MyInterests_VALUE = 1;
	public static final int Off_VALUE = 2;

	private final int value;

	private PushSwitchType(final int value) {
		this.value = value;
	}
	
	@Deprecated
	public static PushSwitchType valueOf(final int value) {
		return forNumber(value);
	}

	@Override
	public final int getNumber() {
		if (this == UNRECOGNIZED) {
			throw new java.lang.IllegalArgumentException(
				"Can't get the number of an unknown enum value.");
		}
		return value;
	}

	public static PushSwitchType forNumber(final int value) {
		switch (value) {
			case All_VALUE: return All;
			case MyInterests_VALUE: return MyInterests;
			case Off_VALUE: return Off;
			// Unknown numbers such as 3 or -1 give null, not UNRECOGNIZED, so callers must check
			// for null.
			default: return null;
		}
	}

	public static Internal.EnumLiteMap<PushSwitchType>
	internalGetValueMap() {
		return internalValueMap;
	}
	
	private static final Internal.EnumLiteMap<
		PushSwitchType
		>
	internalValueMap =
	new Internal.EnumLiteMap<PushSwitchType>() {
		public PushSwitchType findValueByNumber(final int number) {
			return PushSwitchType.forNumber(number);
		}
	};

	@Override
	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
		return getDescriptor().getValues().get(ordinal());
	}

	@Override
	public final Descriptors.EnumDescriptor getDescriptorForType() {
		return getDescriptor();
	}

	public static final Descriptors.EnumDescriptor getDescriptor() {
		return PersonBase.getDescriptor().getEnumTypes().get(1);
	}

	private static final PushSwitchType[] VALUES = values();

	public static PushSwitchType valueOf(
		final Descriptors.EnumValueDescriptor desc) {
		if (desc.getType() != getDescriptor()) {
			throw new java.lang.IllegalArgumentException(
				"EnumValueDescriptor is not for this type.");
		}
		if (desc.getIndex() == -1) {
			return UNRECOGNIZED;
		}
		// Descriptor positions must follow declaration order, as getValueDescriptor also assumes
		// through ordinal(); index 2 yields Off, and reordering the constants would break both
		// lookups.
		return VALUES[desc.getIndex()];
	}

}
