/*
 * Holds a request carrying a room id and a list of int ids, and converts it to and from the
 * protobuf wire format. writeTo always emits the ids unpacked, with one field-2 tag per value.
 * mergeFrom accepts both unpacked and packed encodings of that field and appends the values to any
 * ids already held.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomInfoClientReq extends MessageNano {
    private static volatile GetRoomInfoClientReq[] _emptyArray;
    public int roomid;
    public int[] tids;

    public static GetRoomInfoClientReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomInfoClientReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomInfoClientReq() {
        clear();
    }

    /**
     * Resets roomid to 0 and tids to a shared empty int array, so tids is not null after
     * construction. It also marks the cached size as not yet computed.
     */
    public GetRoomInfoClientReq clear() {
        this.roomid = 0;
        this.tids = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomid != 0) {
            output.writeUInt32(1, this.roomid);
        }
        // Writes each id under its own field-2 tag. A zero id is still written, because only the
        // array itself is checked for emptiness.
        if (this.tids != null && this.tids.length > 0) {
            for (int i = 0; i < this.tids.length; i++) {
                output.writeUInt32(2, this.tids[i]);
            }
        }
        super.writeTo(output);
    }

    /**
     * Must agree with writeTo. roomid is counted only when it is nonzero, and the ids are counted
     * in the same unpacked form that writeTo uses.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.roomid);
        }
        if (this.tids == null || this.tids.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (int element : this.tids) {
            dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
        }
        // Tag 16 takes one byte, so each id adds one tag byte on top of its varint size. For
        // example, ids {1, 300} give 1 + 2 = 3 data bytes plus 2 tag bytes, for a total of 5.
        return (size + dataSize) + this.tids.length;
    }

    public GetRoomInfoClientReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Tag 16 is field 2 as a single varint, and tag 18 is
            // field 2 as a length-delimited packed run.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag == 18) {
                        // packed encoding: count the values first, then read them
                        int length = input.pushLimit(input.readRawVarint32());
                        // The start position is saved so that, after the count pass, the input can
                        // be rewound and the same bytes read again into the newly sized array.
                        int startPos = input.getPosition();
                        int tagsCount = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            tagsCount++;
                        }
                        // After the rewind, the counted values are read into the slots that follow
                        // the ids already held.
                        input.rewindToPosition(startPos);
                        int i2 = this.tids == null ? 0 : this.tids.length;
                        int[] newArray = new int[(i2 + tagsCount)];
                        if (i2 != 0) {
                            System.arraycopy(this.tids, 0, newArray, 0, i2);
                        }
                        for (i = i2; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        this.tids = newArray;
                        // Restores the limit that was in force before this packed run. Without it,
                        // the rest of the message would stay capped at the packed field's length.
                        input.popLimit(length);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // For unpacked ids, counts the run of consecutive tag-16 entries and rewinds,
                    // then appends that many values. The tag between values is consumed inside the
                    // loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i3 = this.tids == null ? 0 : this.tids.length;
                    int[] newArray2 = new int[(i3 + arrayLength)];
                    if (i3 != 0) {
                        System.arraycopy(this.tids, 0, newArray2, 0, i3);
                    }
                    // The final value is read outside the loop so that its following tag stays
                    // unread. The outer loop then reads that tag and dispatches it.
                    while (i3 < newArray2.length - 1) {
                        newArray2[i3] = input.readUInt32();
                        input.readTag();
                        i3++;
                    }
                    newArray2[i3] = input.readUInt32();
                    this.tids = newArray2;
                }
            } else {
                this.roomid = input.readUInt32();
            }
        }
    }

    public static GetRoomInfoClientReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomInfoClientReq(), data);
    }

    /**
     * Parses from the stream into a new request until tag 0 or an end-group tag is reached.
     */
    public static GetRoomInfoClientReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRoomInfoClientReq().mergeFrom(input);
    }
}
