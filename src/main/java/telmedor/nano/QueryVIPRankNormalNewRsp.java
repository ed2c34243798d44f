/*
 * Holds a response with a uint64 account as field 1 and a repeated list of UserNormalVipInfo
 * messages as field 2. writeTo() and computeSerializedSize() omit a zero account, an empty or null
 * list and null list slots under the same conditions, so the cached size stays equal to the bytes
 * written. mergeFrom() grows the list by appending each run of field-2 entries rather than
 * replacing it.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryVIPRankNormalNewRsp extends MessageNano {

    private static volatile QueryVIPRankNormalNewRsp[] _emptyArray;

    public static QueryVIPRankNormalNewRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVIPRankNormalNewRsp[0];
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
     * 用户信息
     */
    public UserNormalVipInfo[] userVipInfos;

    public QueryVIPRankNormalNewRsp() {
        clear();
    }

    public static QueryVIPRankNormalNewRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVIPRankNormalNewRsp(), data);
    }

    public QueryVIPRankNormalNewRsp clear() {
        anchorUin = 0L;
        // Resetting through UserNormalVipInfo.emptyArray() keeps the field non-null after clear();
        // the null checks below still guard values a caller assigns directly.
        userVipInfos = UserNormalVipInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.anchorUin != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUin);
        }
        // Each non-null entry adds a tag, a length prefix and its own serialized size under field
        // 2.
        if (this.userVipInfos != null && this.userVipInfos.length > 0) {
            for (int i = 0; i < this.userVipInfos.length; i++) {
                UserNormalVipInfo element = this.userVipInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.anchorUin != 0L) {
            output.writeUInt64(1, this.anchorUin);
        }
        if (this.userVipInfos != null && this.userVipInfos.length > 0) {
            for (int i = 0; i < this.userVipInfos.length; i++) {
                UserNormalVipInfo element = this.userVipInfos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static QueryVIPRankNormalNewRsp parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new QueryVIPRankNormalNewRsp().mergeFrom(input);
    }

    @Override
    public QueryVIPRankNormalNewRsp mergeFrom(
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
                    this.anchorUin = input.readUInt64();
                    break;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited. The count covers the current entry plus
                    // any tag-18 entries directly after it; for example one existing entry and two
                    // in a row make a 3-slot array with the new entries at indexes 1 and 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.userVipInfos == null ? 0 : this.userVipInfos.length;
                    UserNormalVipInfo[] newArray = new UserNormalVipInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVipInfos, 0, newArray, 0, i);
                    }
                    // All but the last entry read the following tag, already known to be 18, so
                    // the next readMessage starts on the body.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserNormalVipInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserNormalVipInfo();
                    // The last entry's following tag is left for the outer loop, and may belong to
                    // a different field or be 0 for end of input.
                    input.readMessage(newArray[i]);
                    this.userVipInfos = newArray;
                    break;
                }
            }
        }
    }

}
