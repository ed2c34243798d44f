/*
 * Holds one unsigned 64-bit uin and a list of AnchorCon messages, and converts them to and from
 * protobuf nano wire bytes. parseFrom feeds a fresh instance to mergeFrom. mergeFrom reads tags
 * until the input ends. computeSerializedSize and writeTo walk the same fields under the same
 * tests, so the size reported matches the bytes written. A zero uin and an empty list count as
 * unset and are never written.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FollowAnchorConRankRsp extends MessageNano {
    /**
     * A single zero-length array is shared by all callers. It is created on first use, and the
     * volatile field plus the second check under the library lock let every thread see the same
     * instance.
     */
    private static volatile FollowAnchorConRankRsp[] _emptyArray;
    public AnchorCon[] anchorConRank;
    public long uin;

    public static FollowAnchorConRankRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FollowAnchorConRankRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public FollowAnchorConRankRsp() {
        clear();
    }

    public FollowAnchorConRankRsp clear() {
        this.uin = 0;
        this.anchorConRank = AnchorCon.emptyArray();
        // -1 marks the cached size as not yet computed, so a reused instance does not report the
        // size of its earlier contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uin = this.uin;
        if (uin != 0) {
            // Field 1 is a varint: a uin of 300 adds one tag byte and two value bytes, 3 in all.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        AnchorCon[] ranks = this.anchorConRank;
        if (ranks != null && ranks.length > 0) {
            int index = 0;
            while (true) {
                AnchorCon[] currentRanks = this.anchorConRank;
                if (index >= currentRanks.length) {
                    break;
                }
                AnchorCon element = currentRanks[index];
                // Null slots are skipped here and in writeTo, so they cost nothing and are lost on
                // a round trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                index++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(1, uin);
        }
        AnchorCon[] ranks = this.anchorConRank;
        if (ranks != null && ranks.length > 0) {
            int index = 0;
            while (true) {
                AnchorCon[] currentRanks = this.anchorConRank;
                if (index >= currentRanks.length) {
                    break;
                }
                AnchorCon element = currentRanks[index];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public FollowAnchorConRankRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag == 18) {
                // Counts how many field-2 entries follow back to back, starting with the one just
                // read, so the array grows once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                AnchorCon[] oldArray = this.anchorConRank;
                int i = oldArray == null ? 0 : oldArray.length;
                AnchorCon[] newArray = new AnchorCon[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(oldArray, 0, newArray, 0, i);
                }
                // Every element but the last is followed by a readTag that consumes the next
                // counted field-2 tag. Example: 2 existing entries and a run of 3 give 5 slots;
                // indices 2 and 3 are read here and index 4 below.
                while (i < newArray.length - 1) {
                    newArray[i] = new AnchorCon();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last element skips readTag so the outer loop reads the following field's tag
                // itself.
                newArray[i] = new AnchorCon();
                input.readMessage(newArray[i]);
                this.anchorConRank = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FollowAnchorConRankRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FollowAnchorConRankRsp(), data);
    }

    public static FollowAnchorConRankRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FollowAnchorConRankRsp().mergeFrom(input);
    }
}
