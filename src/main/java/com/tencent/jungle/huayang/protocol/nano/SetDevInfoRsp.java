/*
 * Defines a one-field reply message carrying an int32 result in field 1, with 0 as its default.
 * The constructor runs clear(), which resets result and the cached size. writeTo and
 * computeSerializedSize both skip result when it is 0. mergeFrom reads tag 8 back into result and
 * skips other fields until the input ends or an end-group tag appears.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetDevInfoRsp extends MessageNano {
    private static volatile SetDevInfoRsp[] _emptyArray;
    public int result;

    public static SetDevInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetDevInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetDevInfoRsp() {
        clear();
    }

    public SetDevInfoRsp clear() {
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            // Uses signed int32 encoding, so a negative result is sign-extended and costs ten
            // bytes plus the tag.
            output.writeInt32(1, this.result);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: result = 5 gives 2 bytes, one tag byte and one value byte, while result = 0
        // adds nothing, matching writeTo.
        if (this.result != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        return size;
    }

    public SetDevInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags other than 8 (field 1, varint) are skipped; parseUnknownField returns false
                // on an end-group tag, which ends this message.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.result = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static SetDevInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetDevInfoRsp(), data);
    }

    public static SetDevInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetDevInfoRsp().mergeFrom(input);
    }
}
