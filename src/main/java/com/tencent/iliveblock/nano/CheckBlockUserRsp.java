/*
 * Holds a four-field protobuf nano message of unsigned 32-bit integers and converts it to and from
 * the protobuf wire format. The static parseFrom methods build a fresh instance, which clear()
 * resets to all zeros. mergeFrom then fills whichever fields appear in the input. On output,
 * computeSerializedSize and writeTo apply the same rule: a field holding 0 is neither counted nor
 * written, so the reported size matches the bytes written, and a reader that receives no field
 * sees 0 again.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckBlockUserRsp extends MessageNano {
    /**
     * Shared zero-length array created lazily; volatile so the double-checked lock in emptyArray
     * publishes it safely to other threads.
     */
    private static volatile CheckBlockUserRsp[] _emptyArray;
    public int hidden;
    public int ignored;
    public int isSkip;
    public int result;

    public CheckBlockUserRsp() {
        clear();
    }

    public static CheckBlockUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckBlockUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CheckBlockUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckBlockUserRsp(), data);
    }

    public static CheckBlockUserRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CheckBlockUserRsp().mergeFrom(input);
    }

    /**
     * Resets every field to 0 and sets cachedSize to -1, so any previously cached serialized size
     * is treated as stale and recomputed.
     */
    public CheckBlockUserRsp clear() {
        this.result = 0;
        this.ignored = 0;
        this.hidden = 0;
        this.isSkip = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds each nonzero field; for example result = 300
        // adds 1 tag byte plus 2 varint bytes, 3 in total. The i/j swaps only carry the running
        // total forward.
        int j = super.computeSerializedSize();
        int i = j;
        if (this.result != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        }
        j = i;
        if (this.ignored != 0) {
            j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.ignored);
        }
        i = j;
        if (this.hidden != 0) {
            i = j + CodedOutputByteBufferNano.computeUInt32Size(3, this.hidden);
        }
        j = i;
        if (this.isSkip != 0) {
            j = i + CodedOutputByteBufferNano.computeUInt32Size(4, this.isSkip);
        }
        return j;
    }

    @Override
    public CheckBlockUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            // A tag is the field number shifted left by 3 plus wire type 0 (varint), so 8, 16, 24
            // and 32 are fields 1 to 4; tag 0 means end of input. A later occurrence of a field
            // overwrites an earlier one.
            int i = input.readTag();
            switch (i) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 16:
                    this.ignored = input.readUInt32();
                    break;
                case 24:
                    this.hidden = input.readUInt32();
                    break;
                case 32:
                    this.isSkip = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped rather than stored; if parseUnknownField returns
                    // false, parsing stops and the fields read so far are kept.
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order and only when nonzero, matching exactly what
        // computeSerializedSize counted.
        if (this.result != 0) {
            output.writeUInt32(1, this.result);
        }
        if (this.ignored != 0) {
            output.writeUInt32(2, this.ignored);
        }
        if (this.hidden != 0) {
            output.writeUInt32(3, this.hidden);
        }
        if (this.isSkip != 0) {
            output.writeUInt32(4, this.isSkip);
        }
        super.writeTo(output);
    }
}
