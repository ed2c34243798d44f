/*
 * Encodes a request with three uint64 values: an account as field 1, a room id as field 2 and a
 * sub-room id as field 3. Field 1 is always written, even at zero, while fields 2 and 3 are
 * written only when nonzero, and computeSerializedSize() follows the same rules so its size
 * matches what writeTo() emits. mergeFrom() overwrites each value as its tag arrives, so the last
 * occurrence wins.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryVIPRankNormalNewReq extends MessageNano {

    private static volatile QueryVIPRankNormalNewReq[] _emptyArray;

    public static QueryVIPRankNormalNewReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked lazy init: the volatile read skips the lock once the array is set,
            // and the second null check inside the shared lock keeps a racing thread from
            // replacing it.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankNormalNewReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 主播帐号
     */
    public long anchorUin;

    /**
     * 直播间ID
     */
    public long roomId;

    /**
     * 小房间ID
     */
    public long subroomId;

    public QueryVIPRankNormalNewReq() {
        clear();
    }

    public static QueryVIPRankNormalNewReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankNormalNewReq(), data);
    }

    public QueryVIPRankNormalNewReq clear() {
        anchorUin = 0L;
        roomId = 0L;
        subroomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: anchorUin 300, roomId 0 and subroomId 5 give 3 bytes for field 1, nothing for
        // field 2 and 2 for field 3, 5 bytes in total.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUin);
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomId);
        }
        if (this.subroomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subroomId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeUInt64(1, this.anchorUin);
        if (this.roomId != 0L) {
            output.writeUInt64(2, this.roomId);
        }
        if (this.subroomId != 0L) {
            output.writeUInt64(3, this.subroomId);
        }
        super.writeTo(output);
    }

    public static QueryVIPRankNormalNewReq parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new QueryVIPRankNormalNewReq().mergeFrom(input);
    }

    @Override
    public QueryVIPRankNormalNewReq mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags other than 8, 16 and 24 are skipped; a false return ends parsing with
                    // the values read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.anchorUin = input.readUInt64();
                    break;
                }
                case 16: {
                    this.roomId = input.readUInt64();
                    break;
                }
                // Tag 24 is field 3 as a varint: 3 shifted left by 3, with wire type 0.
                case 24: {
                    this.subroomId = input.readUInt64();
                    break;
                }
            }
        }
    }

}
