/*
 * Maps the numbers 0, 1 and 2 to the constants of eFollowShotStyle and back, and links each
 * constant to its entry in the MetaFeed descriptor for reflective protobuf access. forNumber is
 * the one number-to-constant lookup: the deprecated valueOf(int) and the EnumValueMap returned by
 * internalGetValueMap both delegate to it. UNRECOGNIZED covers numbers outside this set and has no
 * usable number of its own.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum eFollowShotStyle implements ProtocolMessageEnum {
    eFollowShotStyle_eIconAndText(0),
    eFollowShotStyle_eIcon(1),
    eFollowShotStyle_eText(2),
    UNRECOGNIZED(-1);

    private static final eFollowShotStyle[] VALUES;
    public static final int eFollowShotStyle_eIcon_VALUE = 1;
    public static final int eFollowShotStyle_eIconAndText_VALUE = 0;
    public static final int eFollowShotStyle_eText_VALUE = 2;
    private static final Internal.EnumLiteMap<eFollowShotStyle> internalValueMap;
    private final int value;

    static class EnumValueMap implements Internal.EnumLiteMap<eFollowShotStyle> {
        EnumValueMap() {
        }

        public eFollowShotStyle findValueByNumber(int number) {
            return eFollowShotStyle.forNumber(number);
        }
    }

    public final int getNumber() {
        // The -1 stored for UNRECOGNIZED is never returned; asking that constant for its number
        // throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static eFollowShotStyle valueOf(int value) {
        return forNumber(value);
    }

    public static eFollowShotStyle forNumber(int value) {
        switch (value) {
            case 0:
                return eFollowShotStyle_eIconAndText;
            case 1:
                return eFollowShotStyle_eIcon;
            case 2:
                return eFollowShotStyle_eText;
            default:
                // Numbers outside 0 to 2 give null, not UNRECOGNIZED; forNumber(3) and
                // forNumber(-1) both return null, so callers must check the result.
                return null;
        }
    }

    public static Internal.EnumLiteMap<eFollowShotStyle> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Index 2 selects this enum from MetaFeed's list of enum types by position, so it must
        // match that list's order.
        return (Descriptors.EnumDescriptor) MetaFeed.getDescriptor().getEnumTypes().get(2);
    }

    public static eFollowShotStyle valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        } else {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private eFollowShotStyle(int value) {
        this.value = value;
    }

    static {
        internalValueMap = new EnumValueMap();
        VALUES = values();
    }
}
