/*
 * Converts between the numbers 0, 1 and 2 and the constants of eMaterialPackageType, and links
 * each constant to its MetaFeed descriptor entry. Number lookups from forNumber, the deprecated
 * valueOf(int) and the shared EnumValueMap all end in the same switch. Descriptor lookups go the
 * other way through VALUES, which depends on declaration order matching descriptor order.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum eMaterialPackageType implements ProtocolMessageEnum {
    eMaterialPackageType_eMaterialPackageTypeNormal(0),
    eMaterialPackageType_eMaterialPackageTypeLightSDK(1),
    eMaterialPackageType_eMaterialPackageTypeTAVCut(2),
    UNRECOGNIZED(-1);

    private static final eMaterialPackageType[] VALUES;
    public static final int eMaterialPackageType_eMaterialPackageTypeLightSDK_VALUE = 1;
    public static final int eMaterialPackageType_eMaterialPackageTypeNormal_VALUE = 0;
    public static final int eMaterialPackageType_eMaterialPackageTypeTAVCut_VALUE = 2;
    private static final Internal.EnumLiteMap<eMaterialPackageType> internalValueMap;
    private final int value;

    static class EnumValueMap implements Internal.EnumLiteMap<eMaterialPackageType> {
        EnumValueMap() {
        }

        public eMaterialPackageType findValueByNumber(int number) {
            return eMaterialPackageType.forNumber(number);
        }
    }

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static eMaterialPackageType valueOf(int value) {
        return forNumber(value);
    }

    public static eMaterialPackageType forNumber(int value) {
        switch (value) {
            case 0:
                return eMaterialPackageType_eMaterialPackageTypeNormal;
            case 1:
                return eMaterialPackageType_eMaterialPackageTypeLightSDK;
            case 2:
                return eMaterialPackageType_eMaterialPackageTypeTAVCut;
            default:
                // Example: forNumber(1) returns eMaterialPackageType_eMaterialPackageTypeLightSDK,
                // while forNumber(3) falls through to here and yields null rather than
                // UNRECOGNIZED.
                return null;
        }
    }

    public static Internal.EnumLiteMap<eMaterialPackageType> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Position 7 in MetaFeed's enum type list; the link is purely positional, so reordering
        // the enums in that descriptor would bind this type to the wrong one.
        return (Descriptors.EnumDescriptor) MetaFeed.getDescriptor().getEnumTypes().get(7);
    }

    public static eMaterialPackageType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            // Descriptor indexes follow declaration order, so index 2 maps to VALUES[2],
            // eMaterialPackageType_eMaterialPackageTypeTAVCut, and an index of -1 maps to
            // UNRECOGNIZED.
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        } else {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private eMaterialPackageType(int value) {
        this.value = value;
    }

    static {
        internalValueMap = new EnumValueMap();
        // VALUES caches values() once, because every call to values() builds a new array;
        // UNRECOGNIZED is its last element.
        VALUES = values();
    }
}
