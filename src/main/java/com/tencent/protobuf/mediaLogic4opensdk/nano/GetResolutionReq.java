/*
 * Holds a request carrying a list of 64-bit ids as repeated unsigned varints under field 1, and
 * converts it to and from wire format with the nano protobuf runtime. Encoding writes one tagged
 * entry per id. mergeFrom accepts both that form and the packed form, appending every id to the
 * existing array.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetResolutionReq extends MessageNano {
    private static volatile GetResolutionReq[] _emptyArray;
    public long[] uids;

    public static GetResolutionReq[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new GetResolutionReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public GetResolutionReq() {
        this.clear();
    }

    public GetResolutionReq clear() {
        // An empty list produces no output at all, since the size and write code skip a
        // zero-length array.
        this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.uids != null && this.uids.length > 0) {
            int dataSize = 0;

            for(int i = 0; i < this.uids.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uids[i]);
            }

            size += dataSize;
            // Each unpacked entry carries its own tag, and tag 8 fits in one byte. Example: ids 1
            // and 300 take 1 and 2 value bytes, plus 2 tag bytes, 5 in all.
            size += 1 * this.uids.length;
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.uids != null && this.uids.length > 0) {
            for(int i = 0; i < this.uids.length; ++i) {
                output.writeUInt64(1, this.uids[i]);
            }
        }

        super.writeTo(output);
    }

    public static GetResolutionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetResolutionReq(), data);
    }

    public static GetResolutionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetResolutionReq()).mergeFrom(input);
    }

    public GetResolutionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // Unpacked form: counts the run of consecutive tag-8 entries, grows the array
                    // once and reads each value, consuming the tag between entries but not the one
                    // after the last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.uids == null?0:this.uids.length;
                    long[] newArray = new long[i + arrayLength];
                    if(i != 0) {
                        System.arraycopy(this.uids, 0, newArray, 0, i);
                    }

                    while(i < newArray.length - 1) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = input.readUInt64();
                    this.uids = newArray;
                    break;
                case 10:
                    // Packed form (tag 10): the payload length sets a temporary limit, and the
                    // values are read once only to count them. The position is then rewound so a
                    // second pass can store them in an array of exact size. popLimit restores the
                    // outer limit and must follow the reads.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength1 = 0;
                    int startPos = input.getPosition();

                    while(input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        ++arrayLength1;
                    }

                    input.rewindToPosition(startPos);
                    int i1 = this.uids == null?0:this.uids.length;
                    long[] newArray2 = new long[i1 + arrayLength1];
                    if(i1 != 0) {
                        System.arraycopy(this.uids, 0, newArray2, 0, i1);
                    }

                    while(i1 < newArray2.length) {
                        newArray2[i1] = input.readUInt64();
                        ++i1;
                    }

                    this.uids = newArray2;
                    input.popLimit(limit);
                    break;
                default:
                    // Unknown fields are skipped; false ends parsing.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
