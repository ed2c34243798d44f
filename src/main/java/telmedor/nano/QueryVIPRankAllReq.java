/*
 * Protobuf nano request message with a single 64-bit anchor id in field 1. Unlike the
 * zero-skipping messages beside it, writeTo always emits the field, and computeSerializedSize
 * always counts it to match. mergeFrom keeps the last value seen for tag 8 and skips everything
 * else.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVIPRankAllReq extends MessageNano {
    private static volatile QueryVIPRankAllReq[] _emptyArray;
    public long anchorUin;

    public static QueryVIPRankAllReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankAllReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryVIPRankAllReq() {
        clear();
    }

    /**
     * Restores the default id and sets the cached size to -1 so it is recomputed on the next
     * request.
     */
    public QueryVIPRankAllReq clear() {
        this.anchorUin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when 0. For anchorUin = 0 this costs 2 bytes: one tag byte and one varint
        // byte.
        output.writeUInt64(1, this.anchorUin);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUin);
    }

    @Override
    public QueryVIPRankAllReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Any tag other than 8 (field 1, varint) is skipped, and a false result from the skip
            // ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.anchorUin = input.readUInt64();
            }
        }
    }

    public static QueryVIPRankAllReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankAllReq(), data);
    }

    /**
     * Reads from an already open coded stream until its end or an end-group tag, into a new
     * instance.
     */
    public static QueryVIPRankAllReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QueryVIPRankAllReq().mergeFrom(input);
    }
}
