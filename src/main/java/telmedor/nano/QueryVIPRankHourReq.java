/*
 * Carries a single uint64 account value as protobuf field 1 and converts it to and from the nano
 * wire format. clear() sets the default and marks the cached size stale, computeSerializedSize()
 * predicts the byte count that writeTo() then emits, and mergeFrom() reads tags until the input
 * ends. Both parseFrom overloads start from a fresh instance, so no earlier state carries over.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryVIPRankHourReq extends MessageNano {

    private static volatile QueryVIPRankHourReq[] _emptyArray;

    public static QueryVIPRankHourReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked locking on the volatile field: the shared InternalNano lock is taken
            // only while the array is still null, and the inner check stops two threads that both
            // saw null from each creating an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankHourReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 主播帐号
     */
    public long anchorUin;

    public QueryVIPRankHourReq() {
        clear();
    }

    public static QueryVIPRankHourReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankHourReq(), data);
    }

    public QueryVIPRankHourReq clear() {
        anchorUin = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // anchorUin is counted even when zero; for example 0 takes one tag byte plus one varint
        // byte, 2 in all, and 300 takes 3. writeTo must write the field unconditionally too, or
        // the two sizes disagree.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUin);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeUInt64(1, this.anchorUin);
        super.writeTo(output);
    }

    public static QueryVIPRankHourReq parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new QueryVIPRankHourReq().mergeFrom(input);
    }

    @Override
    public QueryVIPRankHourReq mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tag 8 is field 1 as a varint; every other nonzero tag is skipped here, and a
                    // false return ends parsing with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.anchorUin = input.readUInt64();
                    break;
                }
            }
        }
    }

}
