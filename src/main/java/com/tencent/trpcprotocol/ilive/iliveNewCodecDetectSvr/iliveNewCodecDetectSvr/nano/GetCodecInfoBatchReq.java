/*
 * Protocol-buffer nano request holding a single repeated string field, field 1, encoded as one
 * tagged entry per string. computeSerializedSize and writeTo both skip null entries. mergeFrom
 * appends each run of strings to the current array rather than replacing it.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecInfoBatchReq extends
        MessageNano {

    private static volatile GetCodecInfoBatchReq[] _emptyArray;
    /**
     * Set to the shared WireFormatNano.EMPTY_STRING_ARRAY by clear(); null elements are allowed
     * and are simply not encoded.
     */
    public String[] streamids;

    public static GetCodecInfoBatchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetCodecInfoBatchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCodecInfoBatchReq() {
        clear();
    }

    public static GetCodecInfoBatchReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetCodecInfoBatchReq(), data);
    }

    public GetCodecInfoBatchReq clear() {
        streamids = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    /**
     * Sums each string's length prefix and UTF-8 bytes, then adds one byte per non-null string for
     * tag 10, which fits in a single byte. Example: strings "ab" and "c" give (1+2)+(1+1) = 5 data
     * bytes plus 2 tag bytes, 7 in all.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (streamids != null && streamids.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < streamids.length; i++) {
                String element = streamids[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Emits entries in array order, so order survives a round trip; it must skip the same
        // nulls as computeSerializedSize.
        if (streamids != null && streamids.length > 0) {
            for (int i = 0; i < streamids.length; i++) {
                String element = streamids[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static GetCodecInfoBatchReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetCodecInfoBatchReq()
                .mergeFrom(input);
    }

    @Override
    public GetCodecInfoBatchReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // getRepeatedFieldArrayLength counts the consecutive tag-10 strings and rewinds.
                // Example: 1 held id and a run of 3 give 4 slots; slots 1 and 2 are each read with
                // a following readTag that consumes the next entry's tag, and slot 3 is read alone
                // so the outer loop reads the tag after the run.
                case 10: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(
                                    input, 10);
                    int i = streamids == null ? 0 : streamids.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(streamids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    streamids = newArray;
                    break;
                }
                // Unknown tags are skipped; an end-group tag ends parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
