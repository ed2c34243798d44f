/*
 * Carries a string id and two 32-bit integers and encodes them as protobuf fields 1, 2 and 3
 * through the nano runtime. clear sets the defaults that writeTo and computeSerializedSize treat
 * as absent, and mergeFrom reads the same three fields back by tag.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddHarvestByProgramReq extends MessageNano {
    private static volatile AddHarvestByProgramReq[] _emptyArray;
    public int flag;
    public String programId;
    public int value;

    /**
     * Returns one shared zero-length array, created once under double-checked locking on the
     * volatile field.
     */
    public static AddHarvestByProgramReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddHarvestByProgramReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddHarvestByProgramReq() {
        clear();
    }

    /**
     * The defaults are an empty string and zeros. Setting cachedSize to -1 forces the next size
     * request to recompute.
     */
    public AddHarvestByProgramReq clear() {
        this.programId = "";
        this.value = 0;
        this.flag = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        // writeInt32 sign-extends negative values, so a negative value or flag takes 10 bytes plus
        // the tag, while 0 is not written at all.
        if (this.value != 0) {
            output.writeInt32(2, this.value);
        }
        if (this.flag != 0) {
            output.writeInt32(3, this.flag);
        }
        super.writeTo(output);
    }

    /**
     * Must cover the same fields under the same checks as writeTo. Example: programId "p1", value
     * 5, flag 0 gives (1+1+2) + (1+1) = 6 bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
        }
        if (this.value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
        }
        if (this.flag != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.flag);
        }
        return size;
    }

    /**
     * Tags are 10 (field 1, string), 16 (field 2, varint) and 24 (field 3, varint). Fields missing
     * from the input keep their current values, and a field seen twice keeps its last value.
     */
    public AddHarvestByProgramReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.programId = input.readString();
                } else if (tag == 16) {
                    this.value = input.readInt32();
                } else if (tag == 24) {
                    this.flag = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 0 marks the end of input.
                return this;
            }
        }
    }

    public static AddHarvestByProgramReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddHarvestByProgramReq(), data);
    }

    public static AddHarvestByProgramReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AddHarvestByProgramReq().mergeFrom(input);
    }
}
