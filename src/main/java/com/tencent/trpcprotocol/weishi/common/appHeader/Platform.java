/*
 * Maps the Platform numbers 0 through 3 to Java constants and back, on the same scheme as NetType.
 * forNumber returns null for any other number, and getNumber throws for UNRECOGNIZED. The
 * descriptor lookups take the enum type at index 4 in AppHeader and pair constants with descriptor
 * values by ordinal, so the declaration order here must match that descriptor.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum Platform implements ProtocolMessageEnum {

    /**
     * <code>PlatformUnkown = 0;</code>
     */
    PlatformUnkown(0),
    /**
     * <code>PlatformAndroid = 1;</code>
     */
    PlatformAndroid(1),
    /**
     * <code>PlatformIOS = 2;</code>
     */
    PlatformIOS(2),
    /**
     * <code>PlatformH5 = 3;</code>
     */
    PlatformH5(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PlatformUnkown = 0;</code>
     */
    public static final int PlatformUnkown_VALUE = 0;
    /**
     * <code>PlatformAndroid = 1;</code>
     */
    public static final int PlatformAndroid_VALUE = 1;
    /**
     * <code>PlatformIOS = 2;</code>
     */
    public static final int PlatformIOS_VALUE = 2;
    /**
     * <code>PlatformH5 = 3;</code>
     */
    public static final int PlatformH5_VALUE = 3;

    /**
     * PlatformAndroid returns 1; UNRECOGNIZED throws instead of exposing its -1.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Platform valueOf(int value) {
        return forNumber(value);
    }

    /**
     * For example, 2 returns PlatformIOS, while 4 or -1 reach default and return null rather than
     * UNRECOGNIZED.
     */
    public static Platform forNumber(int value) {
        switch (value) {
            case 0: return PlatformUnkown;
            case 1: return PlatformAndroid;
            case 2: return PlatformIOS;
            case 3: return PlatformH5;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<Platform>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            Platform> internalValueMap =
            new Internal.EnumLiteMap<Platform>() {
                public Platform findValueByNumber(int number) {
                    return Platform.forNumber(number);
                }
            };

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 4 is this enum's position among AppHeader's enum types; it differs from NetType's
        // index 1, so each enum reads its own slot.
        return AppHeader.getDescriptor().getEnumTypes().get(4);
    }

    private static final Platform[] VALUES = values();

    public static Platform valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // The descriptor index doubles as the array position because VALUES follows declaration
        // order, so PlatformH5's index 3 selects VALUES[3].
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private Platform(int value) {
        this.value = value;
    }
}
