/*
 * Holds a result code, a message string and a 64-bit total, encoded as protobuf fields 1, 2 and 3
 * with the nano runtime. writeTo and computeSerializedSize skip any field still at the default
 * that clear sets, and mergeFrom restores fields by tag.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddHarvestByProgramRsp extends MessageNano {
    private static volatile AddHarvestByProgramRsp[] _emptyArray;
    public String err;
    public long harvest;
    public int ret;

    /**
     * Returns one shared zero-length array, built at most once thanks to the volatile field and
     * the re-check inside the lock.
     */
    public static AddHarvestByProgramRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddHarvestByProgramRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddHarvestByProgramRsp() {
        clear();
    }

    /**
     * A reader sees these defaults for any field the sender left at its default, since such fields
     * are never written.
     */
    public AddHarvestByProgramRsp clear() {
        this.ret = 0;
        this.err = "";
        this.harvest = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!this.err.equals("")) {
            output.writeString(2, this.err);
        }
        // harvest is a signed 64-bit varint, so a negative total takes 10 bytes.
        if (this.harvest != 0) {
            output.writeInt64(3, this.harvest);
        }
        super.writeTo(output);
    }

    /**
     * Example: ret 0, err "", harvest 300 emits only field 3, costing 1 tag byte + 2 varint bytes
     * = 3 bytes.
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
     * Tag 8 is field 1 as a varint, 18 is field 2 as a string, and 24 is field 3 as a varint. Any
     * other tag is skipped, and parsing stops on tag 0 or when parseUnknownField reports false.
     */
    public AddHarvestByProgramRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AddHarvestByProgramRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddHarvestByProgramRsp(), data);
    }

    public static AddHarvestByProgramRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AddHarvestByProgramRsp().mergeFrom(input);
    }
}
