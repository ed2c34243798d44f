/*
 * Holds a numeric type and a list of tag strings, and converts them to and from the protobuf nano
 * wire format. type is written only when nonzero, and each non-null string is written as its own
 * field 2 record. parseFrom starts from a cleared instance. mergeFrom appends incoming strings to
 * any already held rather than replacing them.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InterestTag extends MessageNano {
    private static volatile InterestTag[] _emptyArray;
    public String[] tagValues;
    public int type;

    public static InterestTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InterestTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public InterestTag() {
        clear();
    }

    public InterestTag clear() {
        this.type = 0;
        // Set to the shared empty array instead of null, so a merge after clear appends onto a
        // zero-length array.
        this.tagValues = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        // Strings are written one record per element in array order; null elements are left out
        // both here and in the size count.
        if (this.tagValues != null && this.tagValues.length > 0) {
            for (String element : this.tagValues) {
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        if (this.tagValues == null || this.tagValues.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tagValues.length; i++) {
            String element = this.tagValues[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Field 2 with wire type 2 has tag 18, one varint byte, so each non-null string adds
        // exactly one tag byte to its length-prefixed body; three strings add 3 tag bytes.
        return (size + dataSize) + (dataCount * 1);
    }

    public InterestTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.type = input.readUInt32();
            } else if (tag == 18) {
                // Counts the run of consecutive tag 18 records without consuming them and grows
                // the array once; with 1 existing and 2 incoming strings the new array has 3
                // slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.tagValues == null ? 0 : this.tagValues.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.tagValues, 0, newArray, 0, i);
                }
                // Reads each string and then the repeated tag in front of the next one. The final
                // string is read without a trailing tag so the outer loop sees the following
                // field.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.tagValues = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static InterestTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new InterestTag(), data);
    }

    public static InterestTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new InterestTag().mergeFrom(input);
    }
}
