/*
 * Converts between the numbers 0 to 5 and the constants of eMusicSource, and links each constant
 * to its entry in the MetaFeed descriptor. Number lookups through forNumber, the deprecated
 * valueOf(int) and the shared EnumValueMap all use one switch and return null for unknown numbers.
 * Descriptor lookups use declaration position through VALUES and ordinal() instead.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum eMusicSource implements ProtocolMessageEnum {
    /**
     * Numbers 0 to 5 follow declaration order, so ordinal equals number for each constant except
     * UNRECOGNIZED, which has ordinal 6 and value -1.
     */
    eMusicSource_UnUseDef(0),
    eMusicSource_eOldWsMusic(1),
    eMusicSource_eNewWsMusic(2),
    eMusicSource_eFromQQMusic(3),
    eMusicSource_eBGMMusic(4),
    eMusicSource_eFromKGMusic(5),
    UNRECOGNIZED(-1);

    private static final eMusicSource[] VALUES;
    public static final int eMusicSource_UnUseDef_VALUE = 0;
    public static final int eMusicSource_eBGMMusic_VALUE = 4;
    public static final int eMusicSource_eFromKGMusic_VALUE = 5;
    public static final int eMusicSource_eFromQQMusic_VALUE = 3;
    public static final int eMusicSource_eNewWsMusic_VALUE = 2;
    public static final int eMusicSource_eOldWsMusic_VALUE = 1;
    private static final Internal.EnumLiteMap<eMusicSource> internalValueMap;
    private final int value;

    static class EnumValueMap implements Internal.EnumLiteMap<eMusicSource> {
        EnumValueMap() {
        }

        public eMusicSource findValueByNumber(int number) {
            return eMusicSource.forNumber(number);
        }
    }

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static eMusicSource valueOf(int value) {
        return forNumber(value);
    }

    public static eMusicSource forNumber(int value) {
        switch (value) {
            case 0:
                return eMusicSource_UnUseDef;
            case 1:
                return eMusicSource_eOldWsMusic;
            case 2:
                return eMusicSource_eNewWsMusic;
            case 3:
                return eMusicSource_eFromQQMusic;
            case 4:
                return eMusicSource_eBGMMusic;
            case 5:
                return eMusicSource_eFromKGMusic;
            default:
                // Example: forNumber(4) gives eMusicSource_eBGMMusic, while forNumber(6) reaches
                // this default and returns null rather than UNRECOGNIZED.
                return null;
        }
    }

    public static Internal.EnumLiteMap<eMusicSource> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Position 3 in MetaFeed's enum type list; the link is by position only, so it must follow
        // that list's order.
        return (Descriptors.EnumDescriptor) MetaFeed.getDescriptor().getEnumTypes().get(3);
    }

    public static eMusicSource valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            // A getIndex of -1 maps to UNRECOGNIZED; any other index selects from VALUES by
            // declaration order, so index 5 yields eMusicSource_eFromKGMusic.
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        } else {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private eMusicSource(int value) {
        this.value = value;
    }

    static {
        internalValueMap = new EnumValueMap();
        VALUES = values();
    }
}
