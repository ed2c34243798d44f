/*
 * Holds a balance-query reply and converts it to and from the protobuf wire format: nine fields
 * numbered 1 to 9, eight scalars plus a repeated list of nested TransMsg entries. clear sets every
 * field to its default, computeSerializedSize and writeTo apply the same skip-if-default tests in
 * the same field order, and mergeFrom dispatches on raw tag values. Fields left at zero or empty
 * are never written, so a reader cannot tell them apart from absent ones.
 */
package com.tencent.protobuf.getBalanceSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBalanceRsp extends MessageNano {
    private static volatile GetBalanceRsp[] _emptyArray;
    /**
     * Unsigned 32-bit on the wire (field 1) but stored in a Java int, so a wire value above
     * 2147483647 reads back as a negative number.
     */
    public int result;
    public String errMsg;
    /**
     * Fields 3, 4, 5, 7 and 8 are unsigned 64-bit on the wire but held in signed longs.
     */
    public long balance;
    public long costSum;
    public long presentSum;
    public int firstSave;
    public long saveAmt;
    public long saveSum;
    /**
     * Repeated field 9; after clear it is the shared empty array, not null, and null entries are
     * skipped both when sizing and when writing.
     */
    public TransMsg[] multiTransMsg;

    public GetBalanceRsp() {
        clear();
    }

    public static GetBalanceRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBalanceRsp[0];
                }
            }
        }

        return _emptyArray;
    }

    public static GetBalanceRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBalanceRsp(), data);
    }

    public GetBalanceRsp clear() {
        result = 0;
        errMsg = "";
        balance = 0L;
        costSum = 0L;
        presentSum = 0L;
        firstSave = 0;
        saveAmt = 0L;
        saveSum = 0L;
        multiTransMsg = TransMsg.emptyArray();
        // Setting -1 marks the cached serialized size as stale, so the next size request
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }

        if (!errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
        }

        if (balance != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, balance);
        }

        if (costSum != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, costSum);
        }

        if (presentSum != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, presentSum);
        }

        if (firstSave != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, firstSave);
        }

        if (saveAmt != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, saveAmt);
        }

        if (saveSum != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, saveSum);
        }

        // Each non-null element adds its own tag, length prefix and body; this loop must skip
        // exactly the entries writeTo skips, or the computed size will not match the bytes
        // written.
        if (multiTransMsg != null && multiTransMsg.length > 0) {
            for(int i = 0; i < multiTransMsg.length; ++i) {
                TransMsg msg;
                if ((msg = multiTransMsg[i]) != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, msg);
                }
            }
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != 0) {
            output.writeUInt32(1, result);
        }

        if (!errMsg.equals("")) {
            output.writeString(2, errMsg);
        }

        if (balance != 0L) {
            output.writeUInt64(3, balance);
        }

        if (costSum != 0L) {
            output.writeUInt64(4, costSum);
        }

        if (presentSum != 0L) {
            output.writeUInt64(5, presentSum);
        }

        if (firstSave != 0) {
            output.writeUInt32(6, firstSave);
        }

        if (saveAmt != 0L) {
            output.writeUInt64(7, saveAmt);
        }

        if (saveSum != 0L) {
            output.writeUInt64(8, saveSum);
        }

        if (multiTransMsg != null && multiTransMsg.length > 0) {
            for(int i = 0; i < multiTransMsg.length; ++i) {
                TransMsg msg;
                if ((msg = multiTransMsg[i]) != null) {
                    output.writeMessage(9, msg);
                }
            }
        }

        super.writeTo(output);
    }

    public static GetBalanceRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetBalanceRsp()).mergeFrom(input);
    }

    @Override
    public GetBalanceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, and 74 is field 9 (9
        // << 3 | 2) as length-delimited. A later occurrence of a scalar overwrites an earlier one.
        while((tag = input.readTag()) != 0) {
            switch(tag) {
                case 8:
                    result = input.readUInt32();
                    break;
                case 18:
                    errMsg = input.readString();
                    break;
                case 24:
                    balance = input.readUInt64();
                    break;
                case 32:
                    costSum = input.readUInt64();
                    break;
                case 40:
                    presentSum = input.readUInt64();
                    break;
                case 48:
                    int firstSaveValue = input.readUInt32();
                    firstSave = firstSaveValue;
                    break;
                case 56:
                    saveAmt = input.readUInt64();
                    break;
                case 64:
                    saveSum = input.readUInt64();
                    break;
                case 74:
                    // Counts how many consecutive field-9 entries start here, so the array grows
                    // only once; new entries are appended after any already present. For example,
                    // 2 existing plus 3 incoming gives an array of length 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = multiTransMsg == null ? 0 : multiTransMsg.length;
                    TransMsg[] newArray = new TransMsg[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(multiTransMsg, 0, newArray, 0, i);
                    }

                    // All entries but the last are read inside the loop, each followed by readTag
                    // to consume the next repeated tag. The last entry is read outside the loop,
                    // so the tag after it is left for the outer while loop.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new TransMsg();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new TransMsg();
                    input.readMessage(newArray[i]);
                    multiTransMsg = newArray;
                    break;
                default:
                    // Unrecognised tags are skipped; a false return ends parsing and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }

        return this;
    }
}
