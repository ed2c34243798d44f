/*
 * Protocol-buffer nano request message carrying three strings, a byte array, an unsigned 64-bit
 * value and a repeated KvPair list (fields 1 to 6). Scalar fields follow proto3 style: a field
 * equal to its default (empty string, empty bytes or zero) is neither counted nor written. A field
 * absent on the wire keeps the default set by clear(). computeSerializedSize() and writeTo() test
 * the same conditions in the same field order, and mergeFrom() overwrites scalars and appends to
 * the KvPair list.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DetectCodecReq extends
        MessageNano {

    private static volatile DetectCodecReq[] _emptyArray;
    public String url;

    /**
     * Defaults to the shared WireFormatNano.EMPTY_BYTES; under Arrays.equals any zero-length array
     * compares equal to it, so a zero-length array is omitted too.
     */
    public byte[] context;

    public String busi;

    public String streamid;

    /**
     * Encoded as uint64, so the long's bits are read as unsigned and a negative value takes the
     * full ten varint bytes.
     */
    public long timestamp;

    public KvPair[] paramsList;

    public static DetectCodecReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DetectCodecReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DetectCodecReq() {
        clear();
    }

    public static DetectCodecReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DetectCodecReq(), data);
    }

    public DetectCodecReq clear() {
        url = "";
        context = WireFormatNano.EMPTY_BYTES;
        busi = "";
        streamid = "";
        timestamp = 0L;
        paramsList = KvPair.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Example: a timestamp of 300 costs 3 bytes, one for tag 40 and two for the varint 300, while
     * a timestamp of 0 costs nothing. Each non-null KvPair adds a one-byte tag, a varint length
     * and its own size.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals(""))
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, url);
        if (!Arrays.equals(this.context, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano
                    .computeBytesSize(2, context);
        if (!this.busi.equals(""))
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, busi);
        if (!this.streamid.equals(""))
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, streamid);
        if (this.timestamp != 0L)
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(5, timestamp);
        if (paramsList != null && paramsList.length > 0) {
            for (int i = 0; i < paramsList.length; i++) {
                KvPair element = paramsList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    /**
     * Writes fields in ascending number with the same skip rules as computeSerializedSize; the two
     * must stay in step because the encoded length comes from the size computation.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.url.equals(""))
            output.writeString(1, url);
        if (!Arrays.equals(this.context, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(2, context);
        if (!this.busi.equals(""))
            output.writeString(3, busi);
        if (!this.streamid.equals(""))
            output.writeString(4, streamid);
        if (this.timestamp != 0L)
            output.writeUInt64(5, timestamp);
        if (paramsList != null && paramsList.length > 0) {
            for (int i = 0; i < paramsList.length; i++) {
                KvPair element = paramsList[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static DetectCodecReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new DetectCodecReq()
                .mergeFrom(input);
    }

    @Override
    public DetectCodecReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number shifted left by 3 plus the wire type: 10, 18, 26
                // and 34 are fields 1 to 4, length-delimited; 40 is field 5 as a varint; 50 is
                // field 6. A repeated scalar tag replaces the earlier value.
                case 10: {
                    this.url = input.readString();
                    break;
                }
                case 18: {
                    this.context = input.readBytes();
                    break;
                }
                case 26: {
                    this.busi = input.readString();
                    break;
                }
                case 34: {
                    this.streamid = input.readString();
                    break;
                }
                case 40: {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // Counts the run of consecutive tag-50 entries, rewinds, then grows the list once.
                // Each entry except the last is followed by readTag to consume the next entry's
                // tag, and the tag after the last entry is left for the outer loop. Example: 1
                // held pair plus a run of 2 gives 3 slots.
                case 50: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(
                                    input, 50);
                    int i = paramsList == null ? 0 : paramsList.length;
                    KvPair[] newArray = new KvPair[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(paramsList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new KvPair();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new KvPair();
                    input.readMessage(newArray[i]);
                    paramsList = newArray;
                    break;
                }
                // Unknown tags are skipped, not kept; an end-group tag makes parseUnknownField
                // return false and ends this message.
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
