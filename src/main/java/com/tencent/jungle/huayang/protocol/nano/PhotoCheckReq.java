/*
 * Holds a request with a user id, a picture URL and a time, serialized to and from the protocol
 * buffer nano wire format. All three fields are always written, so even a cleared instance
 * produces a non-empty encoding.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoCheckReq extends MessageNano {
    /**
     * Shared zero-length array created lazily with double-checked locking on the library's init
     * lock.
     */
    private static volatile PhotoCheckReq[] _emptyArray;
    public String picUrl;
    public long time;
    public long uid;

    public static PhotoCheckReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoCheckReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PhotoCheckReq() {
        clear();
    }

    public static PhotoCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoCheckReq(), data);
    }

    public static PhotoCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PhotoCheckReq().mergeFrom(input);
    }

    public PhotoCheckReq clear() {
        this.uid = 0;
        this.picUrl = "";
        this.time = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Every field is emitted unconditionally; a cleared instance encodes to 6 bytes: 2 for uid
        // 0, 2 for an empty picUrl (tag plus zero length), 2 for time 0.
        output.writeUInt64(1, this.uid);
        output.writeString(2, this.picUrl);
        output.writeUInt64(3, this.time);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Sums the same three fields writeTo emits, so the cached size matches the written bytes.
        return ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uid)) + CodedOutputByteBufferNano.computeStringSize(2, this.picUrl)) + CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
    }

    public PhotoCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8, 18 and 24 are fields 1, 2 and 3 with varint, length-delimited and varint wire
            // types.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 18) {
                this.picUrl = input.readString();
            } else if (tag == 24) {
                this.time = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
