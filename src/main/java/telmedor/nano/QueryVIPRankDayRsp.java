/*
 * Protobuf nano response message with an int32 result code, a 64-bit anchor id and a repeated
 * UserILiveVipInfo list, in fields 1, 2 and 3. Its encoding rules match QueryVIPRankAllRsp: zero
 * scalars and null list elements are not written, and computeSerializedSize mirrors writeTo field
 * by field so nested length prefixes stay correct. Parsing merges into the existing instance,
 * growing the list array once per run of consecutive list entries.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVIPRankDayRsp extends MessageNano {
    private static volatile QueryVIPRankDayRsp[] _emptyArray;
    public long anchorUin;
    /**
     * Negative results are legal, but each one costs 10 varint bytes on the wire because int32 is
     * sign-extended to 64 bits.
     */
    public int result;
    public UserILiveVipInfo[] userVipInfos;

    public static QueryVIPRankDayRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankDayRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryVIPRankDayRsp() {
        clear();
    }

    /**
     * The list starts as the shared zero-length array, not null, and cachedSize -1 forces the size
     * to be recomputed.
     */
    public QueryVIPRankDayRsp clear() {
        this.result = 0;
        this.anchorUin = 0;
        this.userVipInfos = UserILiveVipInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        if (result != 0) {
            output.writeInt32(1, result);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            output.writeUInt64(2, anchorUin);
        }
        UserILiveVipInfo[] vipInfos = this.userVipInfos;
        // Null elements in the array are tolerated and simply not serialized.
        if (vipInfos != null && vipInfos.length > 0) {
            int index = 0;
            while (true) {
                UserILiveVipInfo[] currentVipInfos = this.userVipInfos;
                if (index >= currentVipInfos.length) {
                    break;
                }
                UserILiveVipInfo element = currentVipInfos[index];
                if (element != null) {
                    output.writeMessage(3, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = this.result;
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, anchorUin);
        }
        UserILiveVipInfo[] vipInfos = this.userVipInfos;
        // With no list entries the size is just the scalar fields. For result = 1 and anchorUin =
        // 0 that is 2 bytes.
        if (vipInfos == null || vipInfos.length <= 0) {
            return size;
        }
        int index = 0;
        while (true) {
            UserILiveVipInfo[] currentVipInfos = this.userVipInfos;
            if (index >= currentVipInfos.length) {
                return size;
            }
            UserILiveVipInfo element = currentVipInfos[index];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
            index++;
        }
    }

    @Override
    public QueryVIPRankDayRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Zero signals end of input; 8, 16 and 26 are fields 1 and 2 as varints and field 3 as
            // a length-delimited message.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (tag == 16) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 26) {
                // The run length comes from a lookahead that does not consume input. For example,
                // 1 existing entry and a run of 2 give a new array of length 3, with the old entry
                // copied to index 0.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                UserILiveVipInfo[] vipInfos = this.userVipInfos;
                int length = vipInfos == null ? 0 : vipInfos.length;
                UserILiveVipInfo[] newArray = new UserILiveVipInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(vipInfos, 0, newArray, 0, length);
                }
                // Index 1 is read here followed by readTag to consume the next tag 26. Index 2 is
                // read below without consuming a tag, leaving the outer loop to read the next one.
                while (length < newArray.length - 1) {
                    newArray[length] = new UserILiveVipInfo();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new UserILiveVipInfo();
                input.readMessage(newArray[length]);
                this.userVipInfos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a full byte array into a new, cleared instance.
     */
    public static QueryVIPRankDayRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankDayRsp(), data);
    }

    public static QueryVIPRankDayRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QueryVIPRankDayRsp().mergeFrom(input);
    }
}
