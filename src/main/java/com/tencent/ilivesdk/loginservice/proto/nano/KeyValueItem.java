/*
 * Holds one key/value entry with extra grouping and version fields and converts it to and from the
 * protobuf nano wire format. Strings default to empty and numbers to zero. computeSerializedSize
 * and writeTo skip defaults under the same conditions and in the same field order, so the reported
 * size matches the bytes written. mergeFrom assigns each field as it is read, so the last
 * occurrence of a repeated field number wins. Unknown numbers are skipped and lost.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyValueItem extends MessageNano {

    /**
     * Shared zero-length array created lazily by emptyArray. It is volatile so the double-checked
     * read sees it fully built.
     */
    private static volatile KeyValueItem[] _emptyArray;
    public String key;
    public String value;
    public int dataType;
    public String group;
    public String version;
    /**
     * Signed 64-bit value, encoded as plain int64 rather than a zigzag type.
     */
    public long versionId;
    public String versionName;

    public KeyValueItem() {
        clear();
    }

    public static KeyValueItem[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KeyValueItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KeyValueItem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KeyValueItem(), data);
    }

    public static KeyValueItem parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new KeyValueItem().mergeFrom(input);
    }

    public KeyValueItem clear() {
        key = "";
        value = "";
        dataType = 0;
        group = "";
        version = "";
        versionId = 0L;
        versionName = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // key and the other strings must be non-null here. A 3-byte key adds 1 + 1 + 3 = 5 bytes.
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        // dataType is a uint32 carried in an int. Zero is omitted, so a sent 0 and an absent field
        // parse the same.
        if (dataType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, dataType);
        }
        if (!group.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, group);
        }
        if (!version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, version);
        }
        // computeInt64Size sign-extends, so a negative versionId such as -1 costs 1 tag byte + 10
        // varint bytes = 11, while 1 costs 2.
        if (versionId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, versionId);
        }
        if (!versionName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, versionName);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        if (dataType != 0) {
            output.writeUInt32(3, dataType);
        }
        if (!group.equals("")) {
            output.writeString(4, group);
        }
        if (!version.equals("")) {
            output.writeString(5, version);
        }
        if (versionId != 0L) {
            output.writeInt64(6, versionId);
        }
        if (!versionName.equals("")) {
            output.writeString(7, versionName);
        }
        super.writeTo(output);
    }

    @Override
    public KeyValueItem mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Skips fields this message does not define. parseUnknownField returns false on an
                // end-group tag, which ends this message's read.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    key = input.readString();
                    break;
                }
                case 18: {
                    value = input.readString();
                    break;
                }
                // Tag 24 is field 3 as a varint (3 << 3 | 0), and 48 is field 6 as a varint (6 <<
                // 3 | 0). The string fields use wire type 2, as in 10 = 1 << 3 | 2.
                case 24: {
                    dataType = input.readUInt32();
                    break;
                }
                case 34: {
                    group = input.readString();
                    break;
                }
                case 42: {
                    version = input.readString();
                    break;
                }
                case 48: {
                    versionId = input.readInt64();
                    break;
                }
                case 58: {
                    versionName = input.readString();
                    break;
                }
            }
        }
    }

}
