/*
 * Maps the four person-change actions to their protobuf wire numbers and back. forNumber turns an
 * int into a constant and returns null for unknown numbers. UNRECOGNIZED stands for any other wire
 * value, and it refuses both getNumber and getValueDescriptor. Descriptor lookups go through an
 * enum type of PersonBase's file descriptor, and valueOf(descriptor) indexes the cached VALUES
 * array by the descriptor's position.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

public enum PersonChangeActionType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>PersonChangeRegister = 0;</code>
   */
  PersonChangeRegister(0),
  /**
   * <code>PersonChangeDelete = 1;</code>
   */
  PersonChangeDelete(1),
  /**
   * <code>PersonChangeModify = 2;</code>
   */
  PersonChangeModify(2),
  /**
   * <code>PersonChangeTransfer = 3;</code>
   */
  PersonChangeTransfer(3),
  /**
   * UNRECOGNIZED carries -1 and is declared last, so its ordinal is 4; forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PersonChangeRegister = 0;</code>
   */
  public static final int PersonChangeRegister_VALUE = 0;
  /**
   * <code>PersonChangeDelete = 1;</code>
   */
  public static final int PersonChangeDelete_VALUE = 1;
  /**
   * <code>PersonChangeModify = 2;</code>
   */
  public static final int PersonChangeModify_VALUE = 2;
  /**
   * <code>PersonChangeTransfer = 3;</code>
   */
  public static final int PersonChangeTransfer_VALUE = 3;


  public final int getNumber() {
    // Throws instead of returning -1, so an unrecognized value cannot be written back out as a
    // number.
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
  @java.lang.Deprecated
  public static PersonChangeActionType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PersonChangeActionType forNumber(int value) {
    switch (value) {
      case 0: return PersonChangeRegister;
      case 1: return PersonChangeDelete;
      case 2: return PersonChangeModify;
      case 3: return PersonChangeTransfer;
      // Any other number, such as 7 or -1, yields null rather than UNRECOGNIZED, so callers must
      // handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PersonChangeActionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PersonChangeActionType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PersonChangeActionType>() {
          public PersonChangeActionType findValueByNumber(int number) {
            return PersonChangeActionType.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Relies on declaration order matching descriptor order; for example, PersonChangeModify has
    // ordinal 2 and picks descriptor value index 2.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // get(7) selects the eighth enum type declared in PersonBase's file descriptor.
    return com.tencent.trpcprotocol.weseeUser.common.personBase.PersonBase.getDescriptor().getEnumTypes().get(7);
  }

  /**
   * values() returns a fresh array on each call, so it is cached once here.
   */
  private static final PersonChangeActionType[] VALUES = values();

  public static PersonChangeActionType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // A descriptor index of -1 maps to UNRECOGNIZED instead of being used to index VALUES.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private PersonChangeActionType(int value) {
    this.value = value;
  }
}
