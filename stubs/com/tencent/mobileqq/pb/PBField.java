// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): one field of a MessageMicro, with its
// "has" flag and its wire encoding.
package com.tencent.mobileqq.pb;

import java.io.IOException;

public abstract class PBField<T> {
    private boolean hasFlag;

    public boolean has() {
        return hasFlag;
    }

    public void setHasFlag(boolean has) {
        hasFlag = has;
    }

    /** Back to the default value, not set. */
    public abstract void clear();

    /** Size of this field under fieldNumber, tag included; 0 when it is not set. */
    public abstract int computeSize(int fieldNumber);

    /** Writes this field under fieldNumber when it is set. */
    public abstract void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException;

    /** Reads one value of this field; the tag has been read. */
    public abstract void readFrom(CodedInputStreamMicro input) throws IOException;

    public static PBBoolField initBool(boolean value) {
        return new PBBoolField(value, false);
    }

    public static PBBytesField initBytes(ByteStringMicro value) {
        return new PBBytesField(value, false);
    }

    public static PBDoubleField initDouble(double value) {
        return new PBDoubleField(value, false);
    }

    public static PBEnumField initEnum(int value) {
        return new PBEnumField(value, false);
    }

    public static PBInt32Field initInt32(int value) {
        return new PBInt32Field(value, false);
    }

    public static PBInt64Field initInt64(long value) {
        return new PBInt64Field(value, false);
    }

    public static PBStringField initString(String value) {
        return new PBStringField(value, false);
    }

    public static PBUInt32Field initUInt32(int value) {
        return new PBUInt32Field(value, false);
    }

    public static PBUInt64Field initUInt64(long value) {
        return new PBUInt64Field(value, false);
    }

    public static <T> PBRepeatField<T> initRepeat(PBField<T> helper) {
        return new PBRepeatField<>((PBPrimitiveField<T>) helper);
    }

    public static <T extends MessageMicro<T>> PBRepeatMessageField<T> initRepeatMessage(Class<T> clazz) {
        return new PBRepeatMessageField<>(clazz);
    }
}
