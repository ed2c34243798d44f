/*
 * Holds a result code, an error string and a 64-bit harvest value, mapped to protobuf fields 1, 2
 * and 3. Its field numbers and types match those of AddHarvestByProgramRsp, so the bytes of either
 * can be parsed by the other.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetHarvestByProgramRsp extends MessageNano {
    private static volatile GetHarvestByProgramRsp[] _emptyArray;
    public String err;
    public long harvest;
    public int ret;

    /**
     * Returns one shared zero-length array, created lazily under the shared lazy-init lock.
     */
    public static GetHarvestByProgramRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetHarvestByProgramRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHarvestByProgramRsp() {
        clear();
    }

    /**
     * Zero and empty are the values writeTo leaves out, so a cleared response serializes to
     * nothing of its own.
     */
    public GetHarvestByProgramRsp clear() {
        this.ret = 0;
        this.err = "";
        this.harvest = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // ret is a signed 32-bit varint: a negative code sign-extends to 10 bytes plus the tag,
        // and 0 is omitted.
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!this.err.equals("")) {
            output.writeString(2, this.err);
        }
        if (this.harvest != 0) {
            output.writeInt64(3, this.harvest);
        }
        super.writeTo(output);
    }

    /**
     * Example: ret -1, err "no", harvest 0 gives (1 + 10) + (1 + 1 + 2) = 15 bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        if (!this.err.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.err);
        }
        if (this.harvest != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.harvest);
        }
        return size;
    }

    /**
     * Assigns by tag (8 for ret, 18 for err, 24 for harvest) until tag 0 or a false result from
     * parseUnknownField. Fields absent from the input keep their current values.
     */
    public GetHarvestByProgramRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.ret = input.readInt32();
                } else if (tag == 18) {
                    this.err = input.readString();
                } else if (tag == 24) {
                    this.harvest = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static GetHarvestByProgramRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetHarvestByProgramRsp(), data);
    }

    public static GetHarvestByProgramRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetHarvestByProgramRsp().mergeFrom(input);
    }
}
