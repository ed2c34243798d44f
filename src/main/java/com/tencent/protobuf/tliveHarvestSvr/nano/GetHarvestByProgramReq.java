/*
 * Wraps a single string id as protobuf field 1, written only when non-empty and read back by
 * mergeFrom.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetHarvestByProgramReq extends MessageNano {
    private static volatile GetHarvestByProgramReq[] _emptyArray;
    public String programId;

    /**
     * Shares one zero-length array across calls via double-checked locking.
     */
    public static GetHarvestByProgramReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetHarvestByProgramReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHarvestByProgramReq() {
        clear();
    }

    /**
     * The empty string default means a cleared instance writes no bytes of its own.
     */
    public GetHarvestByProgramReq clear() {
        this.programId = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * A null programId throws NullPointerException here, since equals is called on it.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        super.writeTo(output);
    }

    /**
     * Returns the base size alone for an empty programId. Otherwise it adds the tag, length prefix
     * and UTF-8 bytes; for example, "abc" adds 1 + 1 + 3 = 5.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.programId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.programId);
    }

    /**
     * Loops until tag 0. Tag 10 (field 1, length-delimited) sets programId, with later occurrences
     * replacing earlier ones, and other tags are skipped.
     */
    public GetHarvestByProgramReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // A false result, as for an end-group tag, ends the message early.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.programId = input.readString();
            }
        }
    }

    public static GetHarvestByProgramReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetHarvestByProgramReq(), data);
    }

    public static GetHarvestByProgramReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetHarvestByProgramReq().mergeFrom(input);
    }
}
