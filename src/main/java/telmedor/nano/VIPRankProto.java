/*
 * Carries a signed result code and two optional nested messages (fields 14 and 15) as a nano
 * message. The result is zigzag encoded, and each nested message is written only when its
 * reference is non-null. mergeFrom creates a nested instance on first sight and merges later
 * occurrences into that same instance.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VIPRankProto extends MessageNano {
    private static volatile VIPRankProto[] _emptyArray;
    public QueryVIPRankNormalNewReq queryViprankNormalNewReq;
    public QueryVIPRankNormalNewRsp queryViprankNormalNewRsp;
    public int result;

    public VIPRankProto() {
        this.clear();
    }

    public static VIPRankProto[] emptyArray() {
        if (VIPRankProto._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (VIPRankProto._emptyArray == null)
                {
                    VIPRankProto._emptyArray = new VIPRankProto[0];
                }
            }
        }

        return VIPRankProto._emptyArray;
    }

    public static VIPRankProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        VIPRankProto message = new VIPRankProto();
        return MessageNano.mergeFrom(message, data);
    }

    public VIPRankProto clear() {
        this.result = 0;
        // Null marks a nested message as absent, so after clear neither is sized or written.
        this.queryViprankNormalNewReq = null;
        this.queryViprankNormalNewRsp = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.result != 0) {
            // sint32 uses zigzag encoding, so small negative codes stay short: -1 maps to 1 and
            // takes one byte after the tag.
            size += CodedOutputByteBufferNano.computeSInt32Size(1, this.result);
        }

        // Field 14 is a length-delimited message under tag 114; an empty but non-null instance
        // still costs its tag and a zero length byte.
        if(this.queryViprankNormalNewReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.queryViprankNormalNewReq);
        }

        if(this.queryViprankNormalNewRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.queryViprankNormalNewRsp);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.result != 0) {
            output.writeSInt32(1, this.result);
        }

        if(this.queryViprankNormalNewReq != null) {
            output.writeMessage(14, this.queryViprankNormalNewReq);
        }

        if(this.queryViprankNormalNewRsp != null) {
            output.writeMessage(15, this.queryViprankNormalNewRsp);
        }

        super.writeTo(output);
    }

    public static VIPRankProto parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VIPRankProto().mergeFrom(input);
    }

    @Override
    public VIPRankProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // Tag 8 is field 1 as a varint, and 114 and 122 are fields 14 and 15 as
            // length-delimited messages; anything else goes to parseUnknownField.
            if(tag != 8) {
                if(tag != 114) {
                    if(tag != 122) {
                        if(WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }

                        break;
                    }

                    // An existing instance is reused, so a second field 15 entry merges into the
                    // first rather than replacing it.
                    if(this.queryViprankNormalNewRsp == null) {
                        this.queryViprankNormalNewRsp = new QueryVIPRankNormalNewRsp();
                    }

                    input.readMessage(this.queryViprankNormalNewRsp);
                    continue;
                }

                if(this.queryViprankNormalNewReq == null) {
                    this.queryViprankNormalNewReq = new QueryVIPRankNormalNewReq();
                }

                input.readMessage(this.queryViprankNormalNewReq);
                continue;
            }

            // Only tag 8 reaches here; readSInt32 undoes the zigzag encoding.
            this.result = input.readSInt32();
        }

        return this;
    }
}
