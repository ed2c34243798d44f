/*
 * Holds a query response: an int32 result, a uint64 account, a repeated list of UserILiveVipInfo
 * messages and one separate UserILiveVipInfo message, as fields 1 to 4. writeTo() and
 * computeSerializedSize() skip every field left at its default (zero, empty or null), so the two
 * methods must keep identical conditions. mergeFrom() appends repeated entries to any already
 * present and merges field 4 into an existing object, so parsing into a reused instance
 * accumulates data unless clear() runs first.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryVIPRankHourRsp extends MessageNano {

    private static volatile QueryVIPRankHourRsp[] _emptyArray;

    public static QueryVIPRankHourRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankHourRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Written only when nonzero; a negative value such as -1 is sign-extended to a 10-byte varint,
     * 11 bytes with its tag.
     */
    public int result;

    public long anchorUin;

    /**
     * 用户信息
     */
    public UserILiveVipInfo[] userVipInfos;

    /**
     * 主播信息
     */
    public UserILiveVipInfo anchorVipInfos;

    public QueryVIPRankHourRsp() {
        clear();
    }

    public static QueryVIPRankHourRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankHourRsp(), data);
    }

    public QueryVIPRankHourRsp clear() {
        result = 0;
        anchorUin = 0L;
        // The list is reset via UserILiveVipInfo.emptyArray() rather than null; the null and
        // length checks below still cover a caller who assigns null.
        userVipInfos = UserILiveVipInfo.emptyArray();
        anchorVipInfos = null;
        // -1 marks the size cached by MessageNano as stale, so it is recomputed rather than reused
        // from before the reset.
        cachedSize = -1;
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
        // Null slots are skipped, so each non-null element adds its own tag, length prefix and
        // body under field 3; writeTo skips the same slots.
        if (this.userVipInfos != null && this.userVipInfos.length > 0) {
            for (int i = 0; i < this.userVipInfos.length; i++) {
                UserILiveVipInfo element = this.userVipInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.anchorVipInfos != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.anchorVipInfos);
        }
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
        if (this.anchorVipInfos != null) {
            output.writeMessage(4, this.anchorVipInfos);
        }
        super.writeTo(output);
    }

    public static QueryVIPRankHourRsp parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new QueryVIPRankHourRsp().mergeFrom(input);
    }

    @Override
    public QueryVIPRankHourRsp mergeFrom(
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
                    // Tag 26 is field 3, length-delimited. The helper counts how many tag-26
                    // entries follow back to back, the current one included, so arrayLength is at
                    // least 1; for example 2 existing entries plus 3 consecutive ones yield a
                    // 5-slot array filled at indexes 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.userVipInfos == null ? 0 : this.userVipInfos.length;
                    UserILiveVipInfo[] newArray = new UserILiveVipInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVipInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserILiveVipInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, which the count above guarantees is another 26,
                        // so the next readMessage starts on the body; the final entry leaves its
                        // following tag for the outer loop.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserILiveVipInfo();
                    input.readMessage(newArray[i]);
                    this.userVipInfos = newArray;
                    break;
                }
                case 34: {
                    // Tag 34 is field 4: a repeated occurrence merges into the existing object
                    // instead of replacing it.
                    if (this.anchorVipInfos == null) {
                        this.anchorVipInfos = new UserILiveVipInfo();
                    }
                    input.readMessage(this.anchorVipInfos);
                    break;
                }
            }
        }
    }

}
