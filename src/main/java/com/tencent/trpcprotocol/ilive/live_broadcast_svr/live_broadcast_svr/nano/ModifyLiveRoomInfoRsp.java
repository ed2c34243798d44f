/*
 * Holds a reply status as an int32 code (field 1) and a message string (field 2), encoded with the
 * nano protobuf runtime. Fields at their defaults, 0 and "", are neither counted nor written, and
 * code always precedes msg on the wire. mergeFrom reads until the input ends or an end-group tag
 * appears. It keeps the last value for each field and discards unknown ones.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModifyLiveRoomInfoRsp extends MessageNano {
    private static volatile ModifyLiveRoomInfoRsp[] _emptyArray;
    public int code;
    public String msg;

    public ModifyLiveRoomInfoRsp() {
        clear();
    }

    public static ModifyLiveRoomInfoRsp[] emptyArray() {
        // The first check runs without the lock; the second, under the library lock, stops two
        // threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ModifyLiveRoomInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ModifyLiveRoomInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModifyLiveRoomInfoRsp(), data);
    }

    public ModifyLiveRoomInfoRsp clear() {
        this.code = 0;
        this.msg = "";
        // -1 tells the library that no size has been computed for the current field values.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            // A negative code is sign-extended to 64 bits, so code -5 costs 1 tag byte + 10 varint
            // bytes = 11, while code 1 costs 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        return !this.msg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.msg) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int code = this.code;
        if (code != 0) {
            codedOutputByteBufferNano.writeInt32(1, code);
        }
        if (!this.msg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.msg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static ModifyLiveRoomInfoRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ModifyLiveRoomInfoRsp().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ModifyLiveRoomInfoRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is varint field 1, tag 18 is length-delimited field 2, and tag 0 signals
                // end of input.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier msg; only the last value
                        // survives.
                        this.msg = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.code = codedInputByteBufferNano.readInt32();
                }
            } else {
                return this;
            }
        }
    }
}
