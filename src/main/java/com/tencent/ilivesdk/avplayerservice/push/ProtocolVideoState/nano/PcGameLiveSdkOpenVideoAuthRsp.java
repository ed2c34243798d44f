/*
 * Holds a three-field protobuf nano message (uin, result and the byte array signTicket) and
 * converts it to and from the wire format. The constructor resets every field through clear(), and
 * both parseFrom overloads feed bytes into mergeFrom. writeTo emits fields 1, 2 and 3 in that
 * order, and computeSerializedSize must count exactly the bytes writeTo produces.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PcGameLiveSdkOpenVideoAuthRsp extends MessageNano {
    private static volatile PcGameLiveSdkOpenVideoAuthRsp[] _emptyArray;
    public int result;
    public byte[] signTicket;
    public long uin;

    public PcGameLiveSdkOpenVideoAuthRsp() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array with double-checked locking; the volatile field
     * makes the published array visible to other threads, and the lock is the library-wide one
     * used by nano messages.
     */
    public static PcGameLiveSdkOpenVideoAuthRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PcGameLiveSdkOpenVideoAuthRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PcGameLiveSdkOpenVideoAuthRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoAuthRsp(), data);
    }

    public PcGameLiveSdkOpenVideoAuthRsp clear() {
        this.uin = 0L;
        this.result = 0;
        this.signTicket = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // All three fields are counted even at their defaults: uin and result each take 2 bytes
        // (tag plus a one-byte varint) and the empty signTicket takes 2 (tag plus a zero length),
        // so an all-default message is 6 bytes.
        int size = super.computeSerializedSize();
        return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt32Size(2, this.result) + CodedOutputByteBufferNano.computeBytesSize(3, this.signTicket);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt32(2, this.result);
        output.writeBytes(3, this.signTicket);
        super.writeTo(output);
    }

    public static PcGameLiveSdkOpenVideoAuthRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PcGameLiveSdkOpenVideoAuthRsp().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PcGameLiveSdkOpenVideoAuthRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // A tag is the field number times 8 plus the wire type, so 26 is field 3 as
        // length-delimited type 2. A tag of 0 means end of input, and any other tag is skipped
        // unless the skip reports an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag == 26) {
                        this.signTicket = input.readBytes();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.result = input.readUInt32();
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
