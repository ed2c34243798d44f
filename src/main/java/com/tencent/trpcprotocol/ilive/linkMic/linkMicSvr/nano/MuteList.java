/*
 * Holds a list of 64-bit user ids under field 1 and converts it to and from protobuf bytes through
 * the nano runtime. The writer emits one tag-and-varint pair per id. The reader accepts both that
 * form and the packed form, a single length-prefixed run of varints, and appends what it reads to
 * the ids already held. Calling mergeFrom on a non-empty instance therefore extends the list
 * rather than replacing it.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class MuteList extends MessageNano {
    private static volatile MuteList[] _emptyArray;
    public long[] uids;

    public static MuteList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MuteList[0];
                }
            }
        }
        return _emptyArray;
    }

    public MuteList() {
        clear();
    }

    public MuteList clear() {
        // Starts from the library's shared empty long array rather than null. The size and write
        // loops also accept null.
        this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uids != null) {
            // Each id is sized on its own with its tag. Ids 5 and 300 give 2 + 3 = 5 bytes.
            for (long element : this.uids) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, element);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uids != null) {
            for (long element : this.uids) {
                // Always written unpacked, one tag per element, even though mergeFrom also accepts
                // the packed form.
                output.writeUInt64(1, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    public MuteList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Counts how many tag-8 entries follow in a row, starting with this one, then
                // rewinds so the values can be read in order.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int i = this.uids == null ? 0 : this.uids.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.uids, 0, newArray, 0, i);
                }
                // Reads every value but the last and consumes the tag between entries. For
                // example, 2 held ids and 3 incoming ones give an array of 5, and this loop fills
                // slots 2 and 3.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readUInt64();
                    input.readTag();
                    i++;
                }
                // The last value is read without consuming a further tag, so the outer loop's
                // readTag sees whatever comes next.
                newArray[i] = input.readUInt64();
                this.uids = newArray;
            } else if (tag == 10) {
                // Packed form: the varint is the byte length of the run, and pushLimit stops reads
                // at its end.
                int limit = input.pushLimit(input.readRawVarint32());
                int startPos = input.getPosition();
                int arrayLength = 0;
                // First pass only counts the varints, because their number is not known from the
                // byte length.
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt64();
                    arrayLength++;
                }
                // Second pass reads the same bytes again into the grown array after the existing
                // ids. popLimit then restores the outer limit.
                input.rewindToPosition(startPos);
                int i = this.uids == null ? 0 : this.uids.length;
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.uids, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                    newArray[i] = input.readUInt64();
                    i++;
                }
                this.uids = newArray;
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MuteList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (MuteList) MessageNano.mergeFrom(new MuteList(), data);
    }

    public static MuteList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MuteList().mergeFrom(input);
    }
}
