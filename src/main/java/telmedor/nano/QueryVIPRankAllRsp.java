/*
 * Protobuf nano response message carrying an int32 result, a 64-bit anchor id and a repeated list
 * of nested UserILiveVipInfo messages in fields 1 to 3. writeTo and computeSerializedSize emit the
 * same fields in the same order and leave out zero scalars and null list entries, so the computed
 * size matches the bytes written. mergeFrom appends incoming list entries to the current array
 * rather than replacing it. The static parseFrom methods start from a cleared instance.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVIPRankAllRsp extends MessageNano {
    private static volatile QueryVIPRankAllRsp[] _emptyArray;
    public long anchorUin;
    /**
     * Signed value. writeInt32 encodes a negative value as a ten-byte varint, so computeInt32Size
     * counts 11 bytes for it including the tag.
     */
    public int result;
    public UserILiveVipInfo[] userVipInfos;

    public static QueryVIPRankAllRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankAllRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryVIPRankAllRsp() {
        clear();
    }

    /**
     * Gives the list the shared empty array, so the length checks in the writers see a non-null
     * array right after construction.
     */
    public QueryVIPRankAllRsp clear() {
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
        // A null or empty list writes nothing for field 3.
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
        // Returns early when there are no list entries. Otherwise the loop below adds, for each
        // non-null entry, its tag, its length prefix and its body size.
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
    public QueryVIPRankAllRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 8 and 16 are varints
            // for fields 1 and 2, and 26 is the length-delimited field 3.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (tag == 16) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 26) {
                // Looks ahead to count the run of consecutive tag-26 entries, including the
                // current one, then rewinds. With an empty current array and a run of 1, the new
                // array has length 1, the loop below is skipped and the single entry is read after
                // it.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                UserILiveVipInfo[] vipInfos = this.userVipInfos;
                int length = vipInfos == null ? 0 : vipInfos.length;
                UserILiveVipInfo[] newArray = new UserILiveVipInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(vipInfos, 0, newArray, 0, length);
                }
                // readTag after each entry except the last consumes the tag of the next entry in
                // the run. The final entry is left so the outer loop reads the tag that follows
                // it.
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
     * Builds a fresh instance from a whole byte array; bad input raises
     * InvalidProtocolBufferNanoException.
     */
    public static QueryVIPRankAllRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankAllRsp(), data);
    }

    public static QueryVIPRankAllRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QueryVIPRankAllRsp().mergeFrom(input);
    }
}
