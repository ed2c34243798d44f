/*
 * Holds a request naming a room and a list of chosen block indexes, and converts it to and from
 * the protobuf wire format. writeTo sends each index as a separate field-2 varint. mergeFrom
 * accepts both that unpacked form and the packed form, where all indexes share one length-prefixed
 * block. Both read paths append to the current array, so repeated occurrences accumulate rather
 * than replace.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserListReq extends MessageNano {
    /**
     * Lazily built shared empty array. volatile is needed for the double-checked locking in
     * emptyArray.
     */
    private static volatile GetUserListReq[] _emptyArray;
    /**
     * 子房间id
     *
     * @zh-hans 子房间id
     */
    public long subRoomid;

    /**
     * blockIndex是被选中的块
     *
     * @zh-hans blockIndex是被选中的块
     */
    public int[] blockIndex;

    public static GetUserListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserListReq() {
        clear();
    }

    public GetUserListReq clear() {
        subRoomid = 0L;
        // The library's shared empty int array, so the length checks and the append logic never
        // see null.
        blockIndex = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (subRoomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomid);
        }
        if (blockIndex != null && blockIndex.length > 0) {
            // dataSize adds up only the varint bodies. The tag bytes are added separately below.
            int dataSize = 0;
            for (int i = 0; i < blockIndex.length; i++) {
                int element = blockIndex[i];
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
            }
            size += dataSize;
            // Each unpacked entry carries its own tag, and tag 16 fits in one byte. For example,
            // indexes 1 and 200 give 1 + 2 data bytes plus 2 tag bytes, which is 5.
            size += 1 * blockIndex.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (subRoomid != 0L) {
            output.writeUInt64(1, subRoomid);
        }
        if (blockIndex != null && blockIndex.length > 0) {
            for (int i = 0; i < blockIndex.length; i++) {
                // Unpacked: one tag and one varint per index. This must match the per-entry tag
                // bytes counted in computeSerializedSize.
                output.writeUInt32(2, blockIndex[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetUserListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 8 is field 1 as a varint. 16 and 18 are field 2 as a varint and as a
            // length-delimited packed block. 0 ends the input.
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
                    subRoomid = input.readUInt64();
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    int i = blockIndex == null ? 0 : blockIndex.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(blockIndex, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt32();
                        // Consumes the tag that starts the next counted entry. The final entry
                        // below skips this so the outer loop reads the following tag.
                        input.readTag();
                    }
                    newArray[i] = input.readUInt32();
                    blockIndex = newArray;
                    break;
                }
                case 18: {
                    // Packed block: a byte length followed by back-to-back varints with no tags
                    // between them.
                    int length = input.readRawVarint32();
                    // Bounds reading to the block so that the counting loop stops at its end. The
                    // returned previous limit is restored by popLimit.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts values, because the block length gives bytes, not
                    // entries. For example, 3 bytes holding 1 and 200 count as 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    // Goes back to the block start so the second pass can decode the values it
                    // just counted.
                    input.rewindToPosition(startPos);
                    int i = blockIndex == null ? 0 : blockIndex.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(blockIndex, 0, newArray, 0, i);
                    }
                    // No tags to skip here, so every slot, including the last, is read the same
                    // way.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt32();
                    }
                    blockIndex = newArray;
                    // Restores the outer limit so parsing carries on past the block.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static GetUserListReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // New instance per call, so indexes from another parse are never mixed in.
        return MessageNano.mergeFrom(new GetUserListReq(), data);
    }

    public static GetUserListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserListReq().mergeFrom(input);
    }
}
