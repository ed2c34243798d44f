/*
 * Holds a message with a uint64 tinyid, uint32 appId and keyType, and a byte-array key, and
 * converts it to and from the protobuf nano wire format. clear sets zeros and the library's empty
 * byte array, the values serialization omits. computeSerializedSize and writeTo apply the same
 * per-field tests in field order, so the size matches the bytes written. mergeFrom reads tags
 * until the input ends.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class OIDBAuthInfo extends MessageNano {
    private static volatile OIDBAuthInfo[] _emptyArray;
    public int appId;
    /**
     * The key is compared by content with the library's empty array, so a zero-length key of any
     * instance is left out.
     */
    public byte[] key;
    public int keyType;
    public long tinyid;

    public static OIDBAuthInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OIDBAuthInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static OIDBAuthInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OIDBAuthInfo(), data);
    }

    public static OIDBAuthInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OIDBAuthInfo().mergeFrom(input);
    }

    public OIDBAuthInfo() {
        clear();
    }

    public OIDBAuthInfo clear() {
        this.tinyid = 0;
        this.appId = 0;
        this.keyType = 0;
        this.key = WireFormatNano.EMPTY_BYTES;
        // -1 forces the next size query to recompute rather than reuse a stale figure.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, tinyid);
        }
        int appId = this.appId;
        if (appId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, appId);
        }
        int keyType = this.keyType;
        if (keyType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, keyType);
        }
        // A bytes field costs its tag, a length varint and the bytes themselves; a 16-byte key
        // costs 1 + 1 + 16 = 18 bytes.
        return !Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES) ? size + CodedOutputByteBufferNano.computeBytesSize(4, this.key) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            output.writeUInt64(1, tinyid);
        }
        int appId = this.appId;
        if (appId != 0) {
            output.writeUInt32(2, appId);
        }
        int keyType = this.keyType;
        if (keyType != 0) {
            output.writeUInt32(3, keyType);
        }
        // This uses the same content test as the size method; if the two tests differed, the
        // computed size would disagree with the written bytes.
        if (!Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.key);
        }
        super.writeTo(output);
    }

    @Override
    public OIDBAuthInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are varint fields 1 to 3, and tag 34 is field 4, length-delimited.
            // A later key replaces the earlier one rather than extending it.
            if (tag == 8) {
                this.tinyid = input.readUInt64();
            } else if (tag == 16) {
                this.appId = input.readUInt32();
            } else if (tag == 24) {
                this.keyType = input.readUInt32();
            } else if (tag == 34) {
                this.key = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
