/*
 * Holds the fields of a user-info request and converts them to and from the protobuf nano wire
 * format. Serialization runs computeSerializedSize and then writeTo, and the two must agree on
 * which fields are emitted. Parsing goes through parseFrom, which builds a freshly cleared
 * instance and passes it to mergeFrom. clear resets every field and the cached size, and the
 * constructor relies on it so a new object starts in that default state.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserInfoReq extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray; volatile so a thread that sees it
     * non-null also sees the fully constructed array.
     */
    private static volatile GetUserInfoReq[] _emptyArray;
    public int clientType;
    public String[] extraFields;
    public int fromScene;
    public int getNobleHideInfo;
    public int getUserDetailInfo;
    public int getUserMedalInfo;
    public int isAnchor;
    public int readType;
    public long userId;

    public static GetUserInfoReq[] emptyArray() {
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserInfoReq() {
        clear();
    }

    /**
     * Numbers go to zero and extraFields to the shared empty string array rather than null.
     * cachedSize becomes -1 so the next size query recomputes instead of reusing a stale value.
     */
    public GetUserInfoReq clear() {
        this.userId = 0;
        this.clientType = 0;
        this.isAnchor = 0;
        this.getUserMedalInfo = 0;
        this.fromScene = 0;
        this.getNobleHideInfo = 0;
        this.getUserDetailInfo = 0;
        this.readType = 0;
        this.extraFields = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // userId (field 1) is written even when zero, unlike every other field;
        // computeSerializedSize counts it unconditionally to match.
        output.writeUInt64(1, this.userId);
        if (this.clientType != 0) {
            output.writeUInt32(2, this.clientType);
        }
        if (this.isAnchor != 0) {
            output.writeUInt32(3, this.isAnchor);
        }
        if (this.getUserMedalInfo != 0) {
            output.writeUInt32(4, this.getUserMedalInfo);
        }
        if (this.fromScene != 0) {
            output.writeUInt32(5, this.fromScene);
        }
        if (this.getNobleHideInfo != 0) {
            output.writeUInt32(6, this.getNobleHideInfo);
        }
        if (this.getUserDetailInfo != 0) {
            output.writeUInt32(7, this.getUserDetailInfo);
        }
        if (this.readType != 0) {
            output.writeUInt32(8, this.readType);
        }
        // Each non-null entry becomes its own field 9 record; null entries are skipped here and
        // also left out of the size count.
        if (this.extraFields != null && this.extraFields.length > 0) {
            for (String element : this.extraFields) {
                if (element != null) {
                    output.writeString(9, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.userId);
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.clientType);
        }
        if (this.isAnchor != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.isAnchor);
        }
        if (this.getUserMedalInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.getUserMedalInfo);
        }
        if (this.fromScene != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.fromScene);
        }
        if (this.getNobleHideInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.getNobleHideInfo);
        }
        if (this.getUserDetailInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.getUserDetailInfo);
        }
        if (this.readType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.readType);
        }
        if (this.extraFields == null || this.extraFields.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.extraFields.length; i++) {
            String element = this.extraFields[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Field 9 with wire type 2 has tag 74, which fits in one varint byte, so each non-null
        // string costs one tag byte plus its length-prefixed body; for example "ab" and "c" give
        // (1+2)+(1+1)+2 = 7 bytes.
        return (size + dataSize) + (dataCount * 1);
    }

    public GetUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 8 is
            // field 1 as a varint and 74 is field 9 length-delimited; tag 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.userId = input.readUInt64();
                    break;
                case 16:
                    this.clientType = input.readUInt32();
                    break;
                case 24:
                    this.isAnchor = input.readUInt32();
                    break;
                case 32:
                    this.getUserMedalInfo = input.readUInt32();
                    break;
                case 40:
                    this.fromScene = input.readUInt32();
                    break;
                case 48:
                    this.getNobleHideInfo = input.readUInt32();
                    break;
                case 56:
                    this.getUserDetailInfo = input.readUInt32();
                    break;
                case 64:
                    this.readType = input.readUInt32();
                    break;
                case 74:
                    // Counts the run of consecutive field 9 records without consuming them and
                    // grows the array once, appending after any entries from earlier merges; 2
                    // existing and 3 incoming give 5 slots.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = this.extraFields == null ? 0 : this.extraFields.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.extraFields, 0, newArray, 0, i);
                    }
                    // Every string but the last is followed by the repeated tag, which is read and
                    // discarded; the last is read alone so the outer readTag sees the next field.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.extraFields = newArray;
                    break;
                default:
                    // Unknown fields are skipped; a false result (an end-group tag) stops parsing
                    // and returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GetUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserInfoReq(), data);
    }

    public static GetUserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserInfoReq().mergeFrom(input);
    }
}
