/*
 * Pairs a 64-bit uin and a byte-array name with a 32-bit follow count, encoded as protobuf fields
 * 1 to 3 through the nano runtime. Defaults (0 and a zero-length array) are never written, so
 * computeSerializedSize and writeTo share identical skip tests and field order to keep the size in
 * step with the bytes. mergeFrom reads tags until the input ends, and parseFrom applies it to a
 * new, cleared instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AnchorFollowNum extends MessageNano {
    /**
     * Zero-length array created at most once, guarded by the volatile field and the runtime's
     * lock.
     */
    private static volatile AnchorFollowNum[] _emptyArray;
    public int followNum;
    public byte[] qtName;
    public long uin;

    public static AnchorFollowNum[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorFollowNum[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorFollowNum() {
        clear();
    }

    public AnchorFollowNum clear() {
        this.uin = 0;
        // The shared empty array is the default; because the serializers compare by content, any
        // zero-length array means "unset".
        this.qtName = WireFormatNano.EMPTY_BYTES;
        this.followNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        // A non-empty name adds a tag byte, a varint length and the raw bytes. For example, 4
        // bytes cost 1 + 1 + 4 = 6.
        if (!Arrays.equals(this.qtName, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.qtName);
        }
        int followNum = this.followNum;
        return followNum != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, followNum) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        if (!Arrays.equals(this.qtName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.qtName);
        }
        int followNum = this.followNum;
        if (followNum != 0) {
            output.writeUInt32(3, followNum);
        }
        super.writeTo(output);
    }

    public static AnchorFollowNum parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorFollowNum().mergeFrom(input);
    }

    public static AnchorFollowNum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorFollowNum(), data);
    }

    /**
     * Tag 18 = 2<<3|2 is the length-delimited name, and 8 and 24 are the varint uin and count.
     * Nothing is cleared first, and a field that repeats keeps the last value read.
     */
    public AnchorFollowNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag == 18) {
                this.qtName = input.readBytes();
            } else if (tag == 24) {
                this.followNum = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
