/*
 * Response message carrying an int code (field 1), a string msg (field 2) and a 64-bit total
 * (field 3), in protobuf nano format. clear sets all three to their defaults. writeTo and
 * computeSerializedSize both leave out fields still at their default, so a reader that sees
 * nothing for a field gets the same default back from clear. mergeFrom fills the fields from tags
 * until the input ends.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TotalRsp extends MessageNano {
    private static volatile TotalRsp[] _emptyArray;
    public int code;
    public String msg;
    public long total;

    /**
     * Lazily creates one shared zero-length array under the library lock; the second null check
     * stops two racing threads from each making one.
     */
    public static TotalRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TotalRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public TotalRsp() {
        clear();
    }

    /**
     * Resets code, msg and total to their defaults. It also marks the cached size unknown with -1,
     * so it is recomputed on the next request.
     */
    public TotalRsp clear() {
        this.code = 0;
        this.msg = "";
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * With code 0, an empty msg and total 0, nothing of its own is written. The receiver cannot
     * tell these values from unset fields.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        if (this.total != 0) {
            output.writeInt64(3, this.total);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field, because the output buffer is sized from this result.
     * The total branch returns early but adds what writeTo writes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.total);
        }
        return size;
    }

    /**
     * Tag 8 is field 1 as a varint, 18 is field 2 as a string, and 24 is field 3 as a varint. A
     * field seen twice keeps its later value.
     */
    public TotalRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt32();
                    continue;
                case 18:
                    this.msg = input.readString();
                    continue;
                case 24:
                    this.total = input.readInt64();
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    public static TotalRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TotalRsp(), data);
    }

    public static TotalRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TotalRsp().mergeFrom(input);
    }
}
