/*
 * Protobuf nano reply that holds a signature string (field 1) and a tiny id (field 2). Defaults
 * are left out on write, and unknown fields are skipped on read, so a field that is absent keeps
 * its cleared value.
 */
package com.tencent.ilivesdk.linkmicbizservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The signature of a link's room and the user's tiny id.
 *
 * Written in the nano generator's form from what LinkMicBizService sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class GetMidLinkMicSigRsp extends MessageNano {
    /**
     * An empty string means no signature. Must not be null, because writeTo and
     * computeSerializedSize compare it with equals.
     */
    public String sig;
    /**
     * Written as uint64, so a negative long takes ten varint bytes on the wire and reads back
     * unchanged.
     */
    public long imsdkTinyid;

    public GetMidLinkMicSigRsp() {
        clear();
    }

    public GetMidLinkMicSigRsp clear() {
        sig = "";
        imsdkTinyid = 0L;
        // Resets the cached size so getSerializedSize recomputes it after fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.sig.equals("")) {
            output.writeString(1, sig);
        }
        if (this.imsdkTinyid != 0) {
            output.writeUInt64(2, imsdkTinyid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip exactly the fields writeTo skips, or a length written ahead of this message
        // would not match its bytes.
        if (!this.sig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, sig);
        }
        if (this.imsdkTinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, imsdkTinyid);
        }
        return size;
    }

    @Override
    public GetMidLinkMicSigRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 10 is field 1 length-delimited (1<<3|2), and 16 is field 2 as a varint (2<<3|0).
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    sig = input.readString();
                    break;
                case 16:
                    imsdkTinyid = input.readUInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a cleared message and merges the whole array into it; throws on malformed input.
     */
    public static GetMidLinkMicSigRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetMidLinkMicSigRsp(), data);
    }
}
