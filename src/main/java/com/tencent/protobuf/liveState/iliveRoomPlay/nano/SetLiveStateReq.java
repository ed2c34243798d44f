/*
 * A protobuf nano request with a string programId as field 1 and an unsigned varint programStatus
 * as field 2. An empty programId and a zero status are left out of both the size and the written
 * bytes. mergeFrom reads fields back by tag, and parseFrom starts it on a new instance.
 */
package com.tencent.protobuf.liveState.iliveRoomPlay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller LiveStateService (ilivesdk/livestateservice), in the form of the generated nano
 * siblings: the fields are the ones it sets or reads; the tree gives neither their numbers nor their exact
 * types.
 */
public final class SetLiveStateReq extends MessageNano {
    private static volatile SetLiveStateReq[] _emptyArray;
    public String programId;
    public int programStatus;

    public static SetLiveStateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetLiveStateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetLiveStateReq() {
        clear();
    }

    public SetLiveStateReq clear() {
        // programId must stay non-null, because the size and write passes call equals on it.
        this.programId = "";
        this.programStatus = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            // The string is sent as a tag, a length and its UTF-8 bytes, so "abc" adds 1 + 1 + 3 =
            // 5 bytes, and each CJK character counts as 3 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
        }
        if (this.programStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.programStatus);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This must take the same branches as computeSerializedSize, since the output buffer was
        // sized from it.
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        if (this.programStatus != 0) {
            output.writeUInt32(2, this.programStatus);
        }
        super.writeTo(output);
    }

    @Override
    public SetLiveStateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited); tag 16 is field 2 as a
            // varint.
            if (tag == 10) {
                this.programId = input.readString();
            } else if (tag == 16) {
                this.programStatus = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Ends at an end-group tag; other unknown fields are skipped.
                return this;
            }
        }
    }

    public static SetLiveStateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on bad input or when parsing ends on an
        // end-group tag.
        return (SetLiveStateReq) MessageNano.mergeFrom(new SetLiveStateReq(), data);
    }

    public static SetLiveStateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetLiveStateReq().mergeFrom(input);
    }
}
