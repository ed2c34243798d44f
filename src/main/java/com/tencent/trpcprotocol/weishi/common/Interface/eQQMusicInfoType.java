/*
 * Maps the wire numbers 0 and 1 to enum constants and back, with UNRECOGNIZED standing for any
 * other number. Its descriptor is the first enum type in the file descriptor held by Interface,
 * and the descriptor-based methods convert between constants and descriptor entries by position.
 */
package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum eQQMusicInfoType implements ProtocolMessageEnum {
    eQQMusicInfoType_eMusicFull(0),
    eQQMusicInfoType_eMusicLyric(1),
    UNRECOGNIZED(-1);
    
    public static final int eQQMusicInfoType_eMusicFull_VALUE = 0;
    public static final int eQQMusicInfoType_eMusicLyric_VALUE = 1;
    private static final eQQMusicInfoType[] VALUES = values();
    private static final Internal.EnumLiteMap<eQQMusicInfoType> internalValueMap = new Internal.EnumLiteMap<eQQMusicInfoType>() {
        public eQQMusicInfoType findValueByNumber(int number) {
            return eQQMusicInfoType.forNumber(number);
        }
    };
    private final int value;

    private eQQMusicInfoType(int value) {
        this.value = value;
    }

    @Deprecated
    public static eQQMusicInfoType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 and 1 give a constant; any other number, such as 2 or -1, returns null rather than
     * UNRECOGNIZED, so callers must check for null.
     */
    public static eQQMusicInfoType forNumber(int value) {
        if (value == 0) {
            return eQQMusicInfoType_eMusicFull;
        }
        if (value != 1) {
            return null;
        }
        return eQQMusicInfoType_eMusicLyric;
    }

    public static Internal.EnumLiteMap<eQQMusicInfoType> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // The value list is indexed by ordinal, so the order of the constants above must match the
        // order of values declared in the descriptor.
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return (Descriptors.EnumDescriptor) Interface.getDescriptor().getEnumTypes().get(0);
    }

    public static eQQMusicInfoType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            // An index of -1 maps to UNRECOGNIZED; any other index selects by position in VALUES,
            // which follows declaration order.
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        }
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for its number throws.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
