/*
 * Holds a status code and a task id string as fields 1 and 2 of the nano wire format. Writing and
 * sizing leave out a zero status and an empty task id. mergeFrom overwrites each field with the
 * value of its tag, so if a field appears twice the later value wins.
 */
package com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryAccompanyStatusReply extends MessageNano {
    private static volatile QueryAccompanyStatusReply[] _emptyArray;
    /**
     * Sent as a varint-encoded int32; negative values are sign-extended to ten bytes on the wire.
     */
    public int status;
    public String taskId;

    public static QueryAccompanyStatusReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryAccompanyStatusReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryAccompanyStatusReply() {
        clear();
    }

    /**
     * Resets to the values that serialize to nothing, and sets the cached size to -1 so a later
     * size query recomputes it.
     */
    public QueryAccompanyStatusReply clear() {
        this.status = 0;
        this.taskId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
        }
        // taskId must be non-null at this point because equals is called on it.
        return !this.taskId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.taskId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int status = this.status;
        if (status != 0) {
            output.writeInt32(1, status);
        }
        if (!this.taskId.equals("")) {
            output.writeString(2, this.taskId);
        }
        super.writeTo(output);
    }

    @Override
    public QueryAccompanyStatusReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with varint wire type, and 18 is field 2, length-delimited.
                // Anything else is skipped, and a false result from the skipper returns early.
                if (tag == 8) {
                    this.status = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.taskId = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Merges the whole array into a fresh instance; decoding errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static QueryAccompanyStatusReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryAccompanyStatusReply(), data);
    }

    public static QueryAccompanyStatusReply parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QueryAccompanyStatusReply().mergeFrom(input);
    }
}
