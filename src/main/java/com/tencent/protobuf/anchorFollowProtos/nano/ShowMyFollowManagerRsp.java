/*
 * Protocol buffer nano message that holds a user id, a total count, and two repeated lists of
 * nested records: AnchorFollowInfo at field 3 and TapeAnchorFollowInfo at field 4. clear puts
 * every scalar at zero and each list at its type's shared empty array. writeTo,
 * computeSerializedSize and mergeFrom all walk fields 1 to 4 in number order.
 * computeSerializedSize must count exactly what writeTo emits, so any change to one needs the same
 * change to the other. mergeFrom appends parsed list entries to the arrays already present instead
 * of replacing them, so parseFrom always starts from a freshly cleared instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShowMyFollowManagerRsp extends MessageNano {
    /**
     * Volatile, so the double-checked lazy initialisation in emptyArray publishes the array safely
     * to other threads.
     */
    private static volatile ShowMyFollowManagerRsp[] _emptyArray;
    public int allFollowAnchorNum;
    public AnchorFollowInfo[] anchorsInfo;
    public TapeAnchorFollowInfo[] tapeAnchorsInfo;
    public long userUin;

    /**
     * Returns a zero-length array, creating it at most once under the library-wide LAZY_INIT_LOCK,
     * and gives the same instance on every later call.
     */
    public static ShowMyFollowManagerRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShowMyFollowManagerRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShowMyFollowManagerRsp() {
        clear();
    }

    public ShowMyFollowManagerRsp clear() {
        this.userUin = 0;
        this.allFollowAnchorNum = 0;
        this.anchorsInfo = AnchorFollowInfo.emptyArray();
        this.tapeAnchorsInfo = TapeAnchorFollowInfo.emptyArray();
        // -1 marks the cached serialized size as unknown, so the base class recomputes it after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // userUin is written with no zero check, unlike field 2, so even a value of 0 costs a tag
        // byte and a one-byte varint. computeSerializedSize mirrors this.
        output.writeUInt64(1, this.userUin);
        if (this.allFollowAnchorNum != 0) {
            output.writeUInt32(2, this.allFollowAnchorNum);
        }
        // Each non-null element becomes its own length-delimited field 3 record. Null slots are
        // skipped, so the count on the wire can be smaller than the array length.
        if (this.anchorsInfo != null && this.anchorsInfo.length > 0) {
            for (int i = 0; i < this.anchorsInfo.length; i++) {
                AnchorFollowInfo element = this.anchorsInfo[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.tapeAnchorsInfo != null && this.tapeAnchorsInfo.length > 0) {
            for (int j = 0; j < this.tapeAnchorsInfo.length; j++) {
                TapeAnchorFollowInfo tapeInfo = this.tapeAnchorsInfo[j];
                if (tapeInfo != null) {
                    output.writeMessage(4, tapeInfo);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts with the unconditional userUin term to match writeTo. For example, userUin 0 adds
        // one tag byte and one value byte, 2 bytes in all.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.userUin);
        if (this.allFollowAnchorNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.allFollowAnchorNum);
        }
        if (this.anchorsInfo != null && this.anchorsInfo.length > 0) {
            for (int i = 0; i < this.anchorsInfo.length; i++) {
                AnchorFollowInfo element = this.anchorsInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        // Returns early when the field 4 list is null or empty. Otherwise each non-null element
        // adds its tag, length prefix and body size.
        if (this.tapeAnchorsInfo == null || this.tapeAnchorsInfo.length <= 0) {
            return size;
        }
        for (int j = 0; j < this.tapeAnchorsInfo.length; j++) {
            TapeAnchorFollowInfo tapeInfo = this.tapeAnchorsInfo[j];
            if (tapeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, tapeInfo);
            }
        }
        return size;
    }

    @Override
    public ShowMyFollowManagerRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 means end of input. A tag is (field number << 3) | wire type: 8 and 16 are
            // fields 1 and 2 as varints, and 26 and 34 are fields 3 and 4 as length-delimited
            // records.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int i;
            int length;
            AnchorFollowInfo[] newArray;
            if (tag == 8) {
                this.userUin = input.readUInt64();
            } else if (tag == 16) {
                this.allFollowAnchorNum = input.readUInt32();
            } else if (tag == 26) {
                // Counts the run of consecutive field 3 records without consuming them, so the
                // array grows only once per run. For example, 2 existing entries plus 3 on the
                // wire give a 5-slot array with the first 2 copied over.
                length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                if (this.anchorsInfo == null) {
                    i = 0;
                } else {
                    i = this.anchorsInfo.length;
                }
                newArray = new AnchorFollowInfo[(length + i)];
                if (i != 0) {
                    System.arraycopy(this.anchorsInfo, 0, newArray, 0, i);
                }
                // Reads all but the last record and consumes the repeated tag between records. The
                // last one is read after the loop with no following readTag, so the outer loop
                // reads the next field's tag.
                while (i < newArray.length - 1) {
                    newArray[i] = new AnchorFollowInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new AnchorFollowInfo();
                input.readMessage(newArray[i]);
                this.anchorsInfo = newArray;
            } else if (tag == 34) {
                length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                if (this.tapeAnchorsInfo == null) {
                    i = 0;
                } else {
                    i = this.tapeAnchorsInfo.length;
                }
                TapeAnchorFollowInfo[] tapeArray = new TapeAnchorFollowInfo[(length + i)];
                if (i != 0) {
                    System.arraycopy(this.tapeAnchorsInfo, 0, tapeArray, 0, i);
                }
                while (i < tapeArray.length - 1) {
                    tapeArray[i] = new TapeAnchorFollowInfo();
                    input.readMessage(tapeArray[i]);
                    input.readTag();
                    i++;
                }
                tapeArray[i] = new TapeAnchorFollowInfo();
                input.readMessage(tapeArray[i]);
                this.tapeAnchorsInfo = tapeArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ShowMyFollowManagerRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShowMyFollowManagerRsp(), data);
    }

    public static ShowMyFollowManagerRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShowMyFollowManagerRsp().mergeFrom(input);
    }
}
