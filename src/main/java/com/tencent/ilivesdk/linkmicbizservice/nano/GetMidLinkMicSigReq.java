/*
 * Protobuf nano message that carries a room id and a link id. writeTo and computeSerializedSize
 * emit only fields that differ from their defaults. mergeFrom reads tags until the end of input
 * and skips unknown ones, so any field that is absent keeps the value clear() set.
 */
package com.tencent.ilivesdk.linkmicbizservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request for the signature of a link's room (GetMidLinkMicSig): room and link id.
 *
 * Written in the nano generator's form from what LinkMicBizService sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class GetMidLinkMicSigReq extends MessageNano {
    /**
     * Field 1, written as uint64; 0 counts as unset and is not written.
     */
    public long roomId;
    /**
     * Field 2; must not be null, since writeTo and computeSerializedSize call equals on it.
     */
    public String linkMicId;

    public GetMidLinkMicSigReq() {
        clear();
    }

    public GetMidLinkMicSigReq clear() {
        roomId = 0L;
        linkMicId = "";
        // -1 marks the size as not yet computed, so the next getSerializedSize call recomputes it
        // instead of using a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Defaults are skipped, so a reader that gets no field 1 keeps the 0 from its own clear().
        if (this.roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        if (!this.linkMicId.equals("")) {
            output.writeString(2, linkMicId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (!this.linkMicId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, linkMicId);
        }
        return size;
    }

    @Override
    public GetMidLinkMicSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left by three, ORed with the wire type. 8 is field
            // 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 0 means the
            // input has ended.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    roomId = input.readUInt64();
                    break;
                case 18:
                    linkMicId = input.readString();
                    break;
                default:
                    // parseUnknownField skips a field with an unknown number. It returns false on
                    // an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole buffer into a fresh cleared message and throws
     * InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static GetMidLinkMicSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetMidLinkMicSigReq(), data);
    }
}
