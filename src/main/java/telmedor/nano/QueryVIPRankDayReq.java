/*
 * Protobuf nano request message with a 64-bit anchor id in field 1 and an unsigned 32-bit day
 * value in field 2. The id is always written and always counted, while day is left out when it is
 * 0. mergeFrom assigns each field from its tag and skips any other field.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVIPRankDayReq extends MessageNano {
    private static volatile QueryVIPRankDayReq[] _emptyArray;
    public long anchorUin;
    /**
     * Holds an unsigned 32-bit value in a signed int, so values above 2147483647 read back as
     * negative numbers. writeUInt32 still encodes such a value as unsigned, which takes 5 varint
     * bytes.
     */
    public int day;

    public static QueryVIPRankDayReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankDayReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryVIPRankDayReq() {
        clear();
    }

    /**
     * Both fields go back to 0, and cachedSize -1 marks the serialized size as not yet computed.
     */
    public QueryVIPRankDayReq clear() {
        this.anchorUin = 0;
        this.day = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unconditional, unlike day, so a zero id is still sent explicitly.
        output.writeUInt64(1, this.anchorUin);
        int day = this.day;
        if (day != 0) {
            output.writeUInt32(2, day);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The id is counted unconditionally to match writeTo. For anchorUin = 0 and day = 0 the
        // total is 2 bytes.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUin);
        int day = this.day;
        return day != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(2, day) : size;
    }

    @Override
    public QueryVIPRankDayReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 and 16 is field 2; both are varints.
            if (tag == 8) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 16) {
                this.day = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static QueryVIPRankDayReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankDayReq(), data);
    }

    public static QueryVIPRankDayReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QueryVIPRankDayReq().mergeFrom(input);
    }
}
