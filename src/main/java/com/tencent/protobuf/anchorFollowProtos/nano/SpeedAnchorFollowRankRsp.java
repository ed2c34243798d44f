/*
 * Protocol buffer nano message with a single repeated field, anchorFollowRank, a list of
 * AnchorFollowNum records stored as field 1. clear sets the list to the shared empty array.
 * writeTo emits each non-null entry as its own length-delimited record, and computeSerializedSize
 * sums the sizes of the same records. mergeFrom appends records found on the wire to the current
 * list, so parseFrom begins from a new, empty instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SpeedAnchorFollowRankRsp extends MessageNano {
    private static volatile SpeedAnchorFollowRankRsp[] _emptyArray;
    public AnchorFollowNum[] anchorFollowRank;

    /**
     * Lazily creates one shared zero-length array under the library lock and returns that same
     * instance on every call.
     */
    public static SpeedAnchorFollowRankRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpeedAnchorFollowRankRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpeedAnchorFollowRankRsp() {
        clear();
    }

    public SpeedAnchorFollowRankRsp clear() {
        this.anchorFollowRank = AnchorFollowNum.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped, so writing and then re-parsing drops them and shortens the
        // list.
        if (this.anchorFollowRank != null && this.anchorFollowRank.length > 0) {
            for (int i = 0; i < this.anchorFollowRank.length; i++) {
                AnchorFollowNum element = this.anchorFollowRank[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null or empty list contributes nothing beyond the base size. This matches writeTo,
        // which emits nothing for it.
        if (this.anchorFollowRank == null || this.anchorFollowRank.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.anchorFollowRank.length; i++) {
            AnchorFollowNum element = this.anchorFollowRank[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public SpeedAnchorFollowRankRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2.
            if (tag == 10) {
                // Looks ahead for the run of consecutive tag 10 records so the array is grown once
                // per run. For example, 1 existing entry plus 4 records gives 5 entries. Runs
                // separated by other fields each trigger another copy.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.anchorFollowRank == null ? 0 : this.anchorFollowRank.length;
                AnchorFollowNum[] newArray = new AnchorFollowNum[(length + i)];
                if (i != 0) {
                    System.arraycopy(this.anchorFollowRank, 0, newArray, 0, i);
                }
                // Consumes the repeated tag between records. The last record is read after the
                // loop, so the outer readTag sees the next field.
                while (i < newArray.length - 1) {
                    newArray[i] = new AnchorFollowNum();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new AnchorFollowNum();
                input.readMessage(newArray[i]);
                this.anchorFollowRank = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SpeedAnchorFollowRankRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpeedAnchorFollowRankRsp(), data);
    }

    public static SpeedAnchorFollowRankRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpeedAnchorFollowRankRsp().mergeFrom(input);
    }
}
