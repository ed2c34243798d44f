/*
 * Protobuf nano message holding an anchor id, a sequence number and a repeated list of nested
 * UserNormalVipInfo messages. The constructor calls clear to set field defaults. writeTo and
 * computeSerializedSize walk the fields in the same number order and skip zero values and null
 * elements, so the two must stay in step. mergeFrom reads tags until input ends and appends
 * repeated entries to whatever the array already holds. The parseFrom helpers start from a fresh,
 * cleared instance.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BroadcastInfoVIPRankNoamalNew extends MessageNano {
    /**
     * Shared zero-length array that emptyArray builds lazily under the library lock; volatile, so
     * a thread that sees it non-null also sees the finished array.
     */
    private static volatile BroadcastInfoVIPRankNoamalNew[] _emptyArray;
    public long anchorUin;
    public long seq;
    public UserNormalVipInfo[] userVipInfos;

    public static BroadcastInfoVIPRankNoamalNew[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BroadcastInfoVIPRankNoamalNew[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastInfoVIPRankNoamalNew() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the next size request
     * recomputes it. userVipInfos gets the shared empty array rather than null.
     */
    public BroadcastInfoVIPRankNoamalNew clear() {
        this.anchorUin = 0;
        this.userVipInfos = UserNormalVipInfo.emptyArray();
        this.seq = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long anchorUin = this.anchorUin;
        // Zero is the default and is left out of the output; a reader keeps anchorUin at 0 when
        // field 1 is absent, so the value round-trips.
        if (anchorUin != 0) {
            output.writeUInt64(1, anchorUin);
        }
        UserNormalVipInfo[] vipInfos = this.userVipInfos;
        if (vipInfos != null && vipInfos.length > 0) {
            int i = 0;
            while (true) {
                UserNormalVipInfo[] currentVipInfos = this.userVipInfos;
                if (i >= currentVipInfos.length) {
                    break;
                }
                UserNormalVipInfo element = currentVipInfos[i];
                // Null entries are skipped here and in computeSerializedSize alike, which keeps
                // the computed size equal to the bytes written.
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        long seq = this.seq;
        if (seq != 0) {
            output.writeUInt64(3, seq);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            // For anchorUin = 300 this adds 3 bytes: one tag byte for field 1 plus a two-byte
            // varint, since 300 needs 9 bits.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUin);
        }
        UserNormalVipInfo[] vipInfos = this.userVipInfos;
        if (vipInfos != null && vipInfos.length > 0) {
            int i = 0;
            while (true) {
                UserNormalVipInfo[] currentVipInfos = this.userVipInfos;
                if (i >= currentVipInfos.length) {
                    break;
                }
                UserNormalVipInfo element = currentVipInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        long seq = this.seq;
        return seq != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(3, seq) : size;
    }

    @Override
    public BroadcastInfoVIPRankNoamalNew mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 varint, 18 is
            // field 2 length-delimited and 24 is field 3 varint. A tag of 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 18) {
                // Counts the run of consecutive field-2 entries, starting with this one, without
                // consuming them, so the array grows only once. For example, 2 held entries plus 3
                // incoming give an array of length 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                UserNormalVipInfo[] vipInfos = this.userVipInfos;
                int length = vipInfos == null ? 0 : vipInfos.length;
                UserNormalVipInfo[] newArray = new UserNormalVipInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(vipInfos, 0, newArray, 0, length);
                }
                // Every entry except the last is followed by readTag, which consumes the next
                // field-2 tag. The last entry is read without it, so the outer loop reads the
                // following tag itself. In the example, indexes 2 and 3 go through this loop and
                // index 4 is read below.
                while (length < newArray.length - 1) {
                    newArray[length] = new UserNormalVipInfo();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new UserNormalVipInfo();
                input.readMessage(newArray[length]);
                this.userVipInfos = newArray;
            } else if (tag == 24) {
                this.seq = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static BroadcastInfoVIPRankNoamalNew parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BroadcastInfoVIPRankNoamalNew(), data);
    }

    public static BroadcastInfoVIPRankNoamalNew parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BroadcastInfoVIPRankNoamalNew().mergeFrom(input);
    }
}
