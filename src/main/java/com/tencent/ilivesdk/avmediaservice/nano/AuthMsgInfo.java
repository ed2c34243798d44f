/*
 * Holds an authentication key as raw bytes together with a numeric type and a 64-bit id, encoded
 * as a protobuf nano message. clear sets the empty key and zero numbers as defaults.
 * computeSerializedSize and writeTo both leave out fields at those defaults, so their checks must
 * stay identical. mergeFrom reads fields 1 to 3 back by tag. The parseFrom helpers wrap that in a
 * new instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AuthMsgInfo extends MessageNano {
    /**
     * Lazily built shared empty array, guarded by the library's lazy-init lock.
     */
    private static volatile AuthMsgInfo[] _emptyArray;
    public byte[] authKey;
    public long authTinyid;
    public int authType;

    public static AuthMsgInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthMsgInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthMsgInfo() {
        clear();
    }

    public AuthMsgInfo clear() {
        this.authKey = WireFormatNano.EMPTY_BYTES;
        this.authType = 0;
        this.authTinyid = 0;
        // -1 means the size is not cached, so the next query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Arrays.equals tests contents, so any zero-length key is skipped.
        if (!Arrays.equals(this.authKey, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.authKey);
        }
        int authType = this.authType;
        if (authType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, authType);
        }
        long authTinyid = this.authTinyid;
        // Zero is the default and is not written; e.g. authTinyid 300 costs 1 tag byte + 2 varint
        // bytes = 3.
        if (authTinyid != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(3, authTinyid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.authKey, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.authKey);
        }
        int authType = this.authType;
        if (authType != 0) {
            output.writeUInt32(2, authType);
        }
        long authTinyid = this.authTinyid;
        if (authTinyid != 0) {
            output.writeUInt64(3, authTinyid);
        }
        super.writeTo(output);
    }

    @Override
    public AuthMsgInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; tags 16 and 24 are fields 2 and 3 as varints
            // (field << 3 | 0). A later occurrence overwrites an earlier one.
            if (tag == 10) {
                this.authKey = input.readBytes();
            } else if (tag == 16) {
                this.authType = input.readUInt32();
            } else if (tag == 24) {
                this.authTinyid = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AuthMsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthMsgInfo(), data);
    }

    public static AuthMsgInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthMsgInfo().mergeFrom(input);
    }
}
