/*
 * Holds a response with an int32 result, a uint64 account and a repeated UserILiveVipInfo list as
 * fields 1 to 3. Default values are left out of the output: computeSerializedSize() and writeTo()
 * share the same skip conditions, including null list slots, and handle fields in ascending number
 * before MessageNano's own part. mergeFrom() reads tags until 0, replacing scalars and appending
 * list entries to those already held.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryVIPRankWeekRsp extends MessageNano {

    private static volatile QueryVIPRankWeekRsp[] _emptyArray;

    public static QueryVIPRankWeekRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankWeekRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Encoded as a sign-extended int32, so negative values cost 10 varint bytes; zero is not
     * written at all.
     */
    public int result;

    /**
     * 主播帐号
     */
    public long anchorUin;

    /**
     * 用户信息
     */
    public UserILiveVipInfo[] userVipInfos;

    public QueryVIPRankWeekRsp() {
        clear();
    }

    public static QueryVIPRankWeekRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankWeekRsp(), data);
    }

    public QueryVIPRankWeekRsp clear() {
        result = 0;
        anchorUin = 0L;
        // The list restarts from UserILiveVipInfo.emptyArray() instead of null, which the null and
        // length checks below handle.
        userVipInfos = UserILiveVipInfo.emptyArray();
        cachedSize = -1;
        // -1 forces MessageNano to recompute the size rather than reuse one from before the reset.
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        if (this.anchorUin != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorUin);
        }
        if (this.userVipInfos != null && this.userVipInfos.length > 0) {
            for (int i = 0; i < this.userVipInfos.length; i++) {
                UserILiveVipInfo element = this.userVipInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        // Example: result 0, anchorUin 7 and two non-null entries of 4 bytes each give 0 + 2 + 2 ×
        // (1 tag + 1 length + 4) = 14 bytes.
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.anchorUin != 0L) {
            output.writeUInt64(2, this.anchorUin);
        }
        if (this.userVipInfos != null && this.userVipInfos.length > 0) {
            for (int i = 0; i < this.userVipInfos.length; i++) {
                UserILiveVipInfo element = this.userVipInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static QueryVIPRankWeekRsp parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new QueryVIPRankWeekRsp().mergeFrom(input);
    }

    @Override
    public QueryVIPRankWeekRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.result = input.readInt32();
                    break;
                }
                case 16: {
                    this.anchorUin = input.readUInt64();
                    break;
                }
                case 26: {
                    // A run of consecutive tag-26 entries, counted from the current one, is read
                    // in one pass; arrayLength is at least 1 and the new entries go after any
                    // existing ones instead of replacing them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.userVipInfos == null ? 0 : this.userVipInfos.length;
                    UserILiveVipInfo[] newArray = new UserILiveVipInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVipInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserILiveVipInfo();
                        input.readMessage(newArray[i]);
                        // Skips the tag of the next entry, known to be 26 from the count, so
                        // readMessage starts at its length prefix.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserILiveVipInfo();
                    // Reading the last entry without a readTag leaves the next tag for the loop,
                    // whatever field it belongs to.
                    input.readMessage(newArray[i]);
                    this.userVipInfos = newArray;
                    break;
                }
            }
        }
    }

}
