/*
 * Holds a repeated list of unsigned 64-bit room ids as field 1 and converts it to and from the
 * protobuf wire format through the nano runtime. writeTo and computeSerializedSize must agree, and
 * both use the unpacked encoding: one tag byte plus a varint for each id. mergeFrom accepts
 * unpacked (tag 8) and packed (tag 10) input and appends to ids already present, so an instance
 * reused for parsing needs clear() first.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserNumListReq extends MessageNano {
    /**
     * Shared zero-length array, created once under the nano runtime's lazy-init lock; the volatile
     * field and the second null check keep two threads from publishing different instances.
     */
    private static volatile GetUserNumListReq[] _emptyArray;
    public long[] roomidList;

    public static GetUserNumListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserNumListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserNumListReq() {
        clear();
    }

    public GetUserNumListReq clear() {
        // Resetting to the shared empty array rather than null keeps writeTo and
        // computeSerializedSize on their empty branch; -1 marks any cached size as stale.
        this.roomidList = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomidList != null && this.roomidList.length > 0) {
            for (long element : this.roomidList) {
                // Each id gets its own tag 8 (field 1, varint), so output is always unpacked even
                // though mergeFrom also reads the packed form.
                output.writeUInt64(1, element);
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomidList == null || this.roomidList.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (long element : this.roomidList) {
            dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
        }
        // The extra term adds one tag byte per element; for ids {1, 300} the data is 1 + 2 bytes
        // plus 2 tag bytes, giving 5.
        return ((size + dataSize) + (this.roomidList.length * 1)) + 0;
    }

    public GetUserNumListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int length;
            int limit;
            int i;
            if (tag == 8) {
                // unpacked repeated values
                length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                // The count covers this entry and the consecutive tag-8 entries after it, and the
                // new ids go after any already held, e.g. 2 existing plus 3 read gives an array of
                // 5.
                i = this.roomidList == null ? 0 : this.roomidList.length;
                long[] newArray = new long[(i + length)];
                if (i != 0) {
                    System.arraycopy(this.roomidList, 0, newArray, 0, i);
                }
                // Every value but the last is followed by reading the next tag, already known to
                // be 8; the last value leaves the following tag for the outer loop to read.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readUInt64();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readUInt64();
                this.roomidList = newArray;
            } else if (tag == 10) {
                // packed repeated values: count them first, then rewind and read
                limit = input.pushLimit(input.readRawVarint32());
                // Marks the start of the packed payload so the varints can be counted first and
                // then re-read from here.
                i = input.getPosition();
                length = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt64();
                    length++;
                }
                input.rewindToPosition(i);
                // From here the packed ids are appended exactly like the unpacked case, after any
                // ids already held.
                i = this.roomidList == null ? 0 : this.roomidList.length;
                long[] newArray = new long[(i + length)];
                if (i != 0) {
                    System.arraycopy(this.roomidList, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                    newArray[i] = input.readUInt64();
                    i++;
                }
                this.roomidList = newArray;
                // Restores the enclosing limit so parsing continues with the bytes after the
                // packed block.
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Declares InvalidProtocolBufferNanoException for bad byte input, while the stream overload
     * passes on the plain IOException from mergeFrom.
     */
    public static GetUserNumListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserNumListReq(), data);
    }

    public static GetUserNumListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserNumListReq().mergeFrom(input);
    }
}
