/*
 * Holds a message of four uint32 fields (gender, age, expression, beauty) and converts it to and
 * from the protobuf nano wire format. The constructor runs clear, which zeroes every field, and
 * zero is the value serialization omits. computeSerializedSize and writeTo test the fields in the
 * same order, so the size matches the output. mergeFrom overwrites each field as its tag arrives.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnePicFace extends MessageNano {
    /**
     * A zero-length array is created lazily, once, under the library lock; it is volatile so that
     * every thread sees the completed array.
     */
    private static volatile OnePicFace[] _emptyArray;
    public int age;
    public int beauty;
    public int expression;
    public int gender;

    public static OnePicFace[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnePicFace[0];
                }
            }
        }
        return _emptyArray;
    }

    public static OnePicFace parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnePicFace(), data);
    }

    public static OnePicFace parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OnePicFace().mergeFrom(input);
    }

    public OnePicFace() {
        clear();
    }

    public OnePicFace clear() {
        this.gender = 0;
        this.age = 0;
        this.expression = 0;
        this.beauty = 0;
        // -1 marks the cached size as out of date after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int gender = this.gender;
        // Each nonzero field costs a tag byte plus its varint; age 25 costs 2 bytes, and 200 costs
        // 3 bytes.
        if (gender != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, gender);
        }
        int age = this.age;
        if (age != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, age);
        }
        int expression = this.expression;
        if (expression != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, expression);
        }
        int beauty = this.beauty;
        // The last field is folded into the return, using the same zero test that writeTo uses.
        return beauty != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(4, beauty) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int gender = this.gender;
        if (gender != 0) {
            output.writeUInt32(1, gender);
        }
        int age = this.age;
        if (age != 0) {
            output.writeUInt32(2, age);
        }
        int expression = this.expression;
        if (expression != 0) {
            output.writeUInt32(3, expression);
        }
        int beauty = this.beauty;
        if (beauty != 0) {
            output.writeUInt32(4, beauty);
        }
        // Base-class bytes are written after fields 1 to 4, in the same order the size method
        // counts them.
        super.writeTo(output);
    }

    @Override
    public OnePicFace mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type; a repeated tag
            // keeps the last value read.
            if (tag == 8) {
                this.gender = input.readUInt32();
            } else if (tag == 16) {
                this.age = input.readUInt32();
            } else if (tag == 24) {
                this.expression = input.readUInt32();
            } else if (tag == 32) {
                this.beauty = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
