/*
 * Maps the protocol buffer NetType numbers 0 through 13 to Java constants and back. forNumber
 * turns a wire number into a constant and returns null for any number it does not list. getNumber
 * goes the other way and refuses UNRECOGNIZED. The descriptor lookups use a constant's ordinal as
 * the descriptor index, so the constants must stay in the same order as the values of the second
 * enum type in the AppHeader descriptor.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum NetType implements ProtocolMessageEnum {

    /**
     * <code>NetTypeUnDetect = 0;</code>
     */
    NetTypeUnDetect(0),
    /**
     * <code>NetTypeWIFI = 1;</code>
     */
    NetTypeWIFI(1),
    /**
     * <code>NetTypeCMWAP = 2;</code>
     */
    NetTypeCMWAP(2),
    /**
     * <code>NetTypeCMNET = 3;</code>
     */
    NetTypeCMNET(3),
    /**
     * <code>NetTypeUNIWAP = 4;</code>
     */
    NetTypeUNIWAP(4),
    /**
     * <code>NetTypeUNINET = 5;</code>
     */
    NetTypeUNINET(5),
    /**
     * <code>NetTypeWAP3G = 6;</code>
     */
    NetTypeWAP3G(6),
    /**
     * <code>NetTypeNet3G = 7;</code>
     */
    NetTypeNet3G(7),
    /**
     * <code>NetTypeCTWAP = 8;</code>
     */
    NetTypeCTWAP(8),
    /**
     * <code>NetTypeCTNET = 9;</code>
     */
    NetTypeCTNET(9),
    /**
     * <code>NetTypeLTE = 10;</code>
     */
    NetTypeLTE(10),
    /**
     * <code>NetTypeNoNetWork = 11;</code>
     */
    NetTypeNoNetWork(11),
    /**
     * <pre>
     *未知网络
     * </pre>
     *
     * <code>NetTypeUnkown = 12;</code>
     */
    NetTypeUnkown(12),
    /**
     * <code>NetType5G = 13;</code>
     */
    NetType5G(13),
    /**
     * Represents numbers that this enum does not list; its -1 is never handed out, because
     * getNumber throws for this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NetTypeUnDetect = 0;</code>
     */
    public static final int NetTypeUnDetect_VALUE = 0;
    /**
     * <code>NetTypeWIFI = 1;</code>
     */
    public static final int NetTypeWIFI_VALUE = 1;
    /**
     * <code>NetTypeCMWAP = 2;</code>
     */
    public static final int NetTypeCMWAP_VALUE = 2;
    /**
     * <code>NetTypeCMNET = 3;</code>
     */
    public static final int NetTypeCMNET_VALUE = 3;
    /**
     * <code>NetTypeUNIWAP = 4;</code>
     */
    public static final int NetTypeUNIWAP_VALUE = 4;
    /**
     * <code>NetTypeUNINET = 5;</code>
     */
    public static final int NetTypeUNINET_VALUE = 5;
    /**
     * <code>NetTypeWAP3G = 6;</code>
     */
    public static final int NetTypeWAP3G_VALUE = 6;
    /**
     * <code>NetTypeNet3G = 7;</code>
     */
    public static final int NetTypeNet3G_VALUE = 7;
    /**
     * <code>NetTypeCTWAP = 8;</code>
     */
    public static final int NetTypeCTWAP_VALUE = 8;
    /**
     * <code>NetTypeCTNET = 9;</code>
     */
    public static final int NetTypeCTNET_VALUE = 9;
    /**
     * <code>NetTypeLTE = 10;</code>
     */
    public static final int NetTypeLTE_VALUE = 10;
    /**
     * <code>NetTypeNoNetWork = 11;</code>
     */
    public static final int NetTypeNoNetWork_VALUE = 11;
    /**
     * <pre>
     *未知网络
     * </pre>
     *
     * <code>NetTypeUnkown = 12;</code>
     */
    public static final int NetTypeUnkown_VALUE = 12;
    /**
     * <code>NetType5G = 13;</code>
     */
    public static final int NetType5G_VALUE = 13;

    /**
     * Returns the number stored when the constant was built; for example, NetTypeLTE gives 10.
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
    public static NetType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Switches on the raw number: 13 yields NetType5G, while 14 or -1 fall to default and give
     * null rather than UNRECOGNIZED, so callers must handle null.
     */
    public static NetType forNumber(int value) {
        switch (value) {
            case 0: return NetTypeUnDetect;
            case 1: return NetTypeWIFI;
            case 2: return NetTypeCMWAP;
            case 3: return NetTypeCMNET;
            case 4: return NetTypeUNIWAP;
            case 5: return NetTypeUNINET;
            case 6: return NetTypeWAP3G;
            case 7: return NetTypeNet3G;
            case 8: return NetTypeCTWAP;
            case 9: return NetTypeCTNET;
            case 10: return NetTypeLTE;
            case 11: return NetTypeNoNetWork;
            case 12: return NetTypeUnkown;
            case 13: return NetType5G;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<NetType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Number-to-constant lookup for the protobuf runtime; it delegates to forNumber, so it also
     * yields null for unlisted numbers.
     */
    private static final Internal.EnumLiteMap<
            NetType> internalValueMap =
            new Internal.EnumLiteMap<NetType>() {
                public NetType findValueByNumber(int number) {
                    return NetType.forNumber(number);
                }
            };

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Indexes the descriptor's value list by ordinal, so NetTypeLTE (ordinal 10) picks the
        // eleventh descriptor value; reordering the constants would return the wrong descriptor.
        return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 1 selects the second enum type declared in AppHeader, and this position must match
        // the order of AppHeader's enum declarations.
        return AppHeader.getDescriptor().getEnumTypes().get(1);
    }

    /**
     * Cached result of values(), so valueOf does not build a new array on each call; a constant's
     * position in it equals its ordinal and its descriptor index.
     */
    private static final NetType[] VALUES = values();

    public static NetType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors that belong to another enum type, comparing by identity with this
        // type's descriptor.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 means the value is unknown to this schema, so it maps to
        // UNRECOGNIZED instead of indexing VALUES.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    /**
     * Wire number passed to the constructor; it is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private NetType(int value) {
        this.value = value;
    }
}
