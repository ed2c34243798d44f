/*
 * Encodes and decodes a five-field request of roomid, priv, roomid64, sdkappid and isTestMode in
 * protobuf wire format via the nano runtime. Each field is optional and written only when
 * non-zero, in field-number order, and computeSerializedSize applies the same checks so the size
 * and the output agree. mergeFrom overwrites whichever fields appear, skips unknown ones, and
 * leaves absent fields at the 0 set by clear().
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetPrivReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the nano init lock by emptyArray().
     */
    private static volatile SetPrivReq[] _emptyArray;
    public int isTestMode;
    public int priv;
    public int roomid;
    public long roomid64;
    public int sdkappid;

    public static SetPrivReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetPrivReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetPrivReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetPrivReq(), data);
    }

    public SetPrivReq() {
        clear();
    }

    /**
     * Resets all five fields to 0, the value that is omitted on the wire, and marks the cached
     * size stale with -1.
     */
    public SetPrivReq clear() {
        this.roomid = 0;
        this.priv = 0;
        this.roomid64 = 0;
        this.sdkappid = 0;
        this.isTestMode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int roomid = this.roomid;
        if (roomid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, roomid);
        }
        int priv = this.priv;
        if (priv != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, priv);
        }
        long roomid64 = this.roomid64;
        if (roomid64 != 0) {
            // roomid64 is sized as an unsigned 64-bit varint in its own field 3, separate from the
            // 32-bit roomid in field 1; when both are non-zero, both are written.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, roomid64);
        }
        int sdkappid = this.sdkappid;
        if (sdkappid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, sdkappid);
        }
        int isTestMode = this.isTestMode;
        // isTestMode alone is a signed int32, so a negative value costs a ten-byte varint, while a
        // value of 1 costs 2 bytes with its tag.
        return isTestMode != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, isTestMode) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt32(1, roomid);
        }
        int priv = this.priv;
        if (priv != 0) {
            output.writeUInt32(2, priv);
        }
        long roomid64 = this.roomid64;
        if (roomid64 != 0) {
            output.writeUInt64(3, roomid64);
        }
        int sdkappid = this.sdkappid;
        if (sdkappid != 0) {
            output.writeUInt32(4, sdkappid);
        }
        int isTestMode = this.isTestMode;
        if (isTestMode != 0) {
            output.writeInt32(5, isTestMode);
        }
        // Base-class output follows the five known fields.
        super.writeTo(output);
    }

    public static SetPrivReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetPrivReq().mergeFrom(input);
    }

    @Override
    public SetPrivReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 ends the input; tags 8, 16, 24, 32 and 40 are fields 1 to 5 as varints, with
            // 24 read as the 64-bit roomid64.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.roomid = input.readUInt32();
            } else if (readTag == 16) {
                this.priv = input.readUInt32();
            } else if (readTag == 24) {
                this.roomid64 = input.readUInt64();
            } else if (readTag == 32) {
                this.sdkappid = input.readUInt32();
            } else if (readTag == 40) {
                this.isTestMode = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
