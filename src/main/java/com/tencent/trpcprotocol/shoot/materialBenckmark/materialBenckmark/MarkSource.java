package com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark;

import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * trpc.shoot.material_benckmark.MarkSource
 */
public enum MarkSource
    implements ProtocolMessageEnum {

    /**
     * <code>noUse = 0;</code>
     */
    noUse(0),

    /**
     * <code>markFile = 1;</code>
     */
    markFile(1),

    /**
     * <code>cpuAndMem = 2;</code>
     */
    cpuAndMem(2),

    /**
     * UNRECOGNIZED stands for any wire number that no entry declares. Its -1 only fills the
     * constructor and is never a real number.
     */
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>noUse = 0;</code>
     */
    public static final int noUse_VALUE = 0;

    /**
     * <code>markFile = 1;</code>
     */
    public static final int markFile_VALUE = 1;

    /**
     * <code>cpuAndMem = 2;</code>
     */
    public static final int cpuAndMem_VALUE = 2;


    /**
     * Throws for UNRECOGNIZED so that an unknown value is never reported or written as -1.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MarkSource valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MarkSource forNumber(int value) {
        // An unknown number gives null here, not UNRECOGNIZED, so callers must check for null.
        switch (value) {
            case 0: return noUse;
            case 1: return markFile;
            case 2: return cpuAndMem;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<MarkSource>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MarkSource> internalValueMap =
              new Internal.EnumLiteMap<MarkSource>() {
                public MarkSource findValueByNumber(int number) {
                  return MarkSource.forNumber(number);
                }
              };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Relies on entry order matching the descriptor's value order. Reordering the entries would
      // return the wrong descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 0 is the first enum type declared in the file descriptor.
      return MaterialBenckmark.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final MarkSource[] VALUES = values();

    public static MarkSource valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors that belong to any other enum type.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value this type does not know.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private MarkSource(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:trpc.shoot.material_benckmark.MarkSource)
}
