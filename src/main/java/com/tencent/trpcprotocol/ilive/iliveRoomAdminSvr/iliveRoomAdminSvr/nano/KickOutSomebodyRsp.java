/*
 * Carries a response of a signed result code and an error text, and converts it to and from the
 * nano wire format. clear, called by the constructor, sets ret to 0 and errMsg to the empty
 * string. computeSerializedSize and writeTo each leave out a field still at its default, in the
 * same order, so the size agrees with the bytes written. mergeFrom reads tags until the input
 * ends.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KickOutSomebodyRsp extends MessageNano {
    private static volatile KickOutSomebodyRsp[] _emptyArray;
    public String errMsg;
    public int ret;

    public KickOutSomebodyRsp() {
        clear();
    }

    public static KickOutSomebodyRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickOutSomebodyRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KickOutSomebodyRsp parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KickOutSomebodyRsp(), byteArray);
    }

    /**
     * Also sets cachedSize to -1 so a later size query recounts the cleared fields.
     */
    public KickOutSomebodyRsp clear() {
        this.ret = 0;
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int retValue = this.ret;
        // Negative ret values take 10 bytes because int32 varints are sign-extended, e.g. -2 costs
        // 11 bytes with its tag.
        if (retValue != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, retValue);
        }
        // errMsg must be non-null, as equals is called on it; an empty string is left out
        // entirely.
        return !this.errMsg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int retValue = this.ret;
        if (retValue != 0) {
            codedOutputByteBufferNano.writeInt32(1, retValue);
        }
        if (!this.errMsg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.errMsg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static KickOutSomebodyRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new KickOutSomebodyRsp().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public KickOutSomebodyRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A nonzero tag is a field to handle; tag 0 means the input is exhausted and returns
            // this.
            if (readTag != 0) {
                if (readTag == 8) {
                    this.ret = codedInputByteBufferNano.readInt32();
                } else if (readTag != 18) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.errMsg = codedInputByteBufferNano.readString();
                }
            } else {
                return this;
            }
        }
    }
}
