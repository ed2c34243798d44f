/*
 * Protocol-buffer nano response with a signed 32-bit result (field 1), a string (field 2) and a
 * repeated CallbackInfo list (field 3). Scalars at their defaults are left out of both the size
 * and the output, and null list entries are skipped. mergeFrom overwrites scalars but appends each
 * CallbackInfo run to the existing list. parseFrom starts from a freshly cleared instance, so its
 * list begins empty.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecInfoBatchRsp extends
        MessageNano {

    private static volatile GetCodecInfoBatchRsp[] _emptyArray;
    /**
     * Encoded as int32: a negative value takes ten bytes, and 0 is never written, so a decoded 0
     * also means the field was absent.
     */
    public int result;

    public String errmsg;

    public CallbackInfo[] callbackInfos;

    public static GetCodecInfoBatchRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetCodecInfoBatchRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCodecInfoBatchRsp() {
        clear();
    }

    public static GetCodecInfoBatchRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetCodecInfoBatchRsp(), data);
    }

    /**
     * Restores defaults and invalidates the cached size with -1; the list goes back to
     * CallbackInfo's shared zero-length array.
     */
    public GetCodecInfoBatchRsp clear() {
        result = 0;
        errmsg = "";
        callbackInfos = CallbackInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Each non-null CallbackInfo adds a one-byte tag (26), a varint length and its own computed
     * size. Example: result 0, an empty errmsg and one CallbackInfo of 5 bytes give 1 + 1 + 5 = 7.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0)
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, result);
        if (!this.errmsg.equals(""))
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errmsg);
        if (callbackInfos != null && callbackInfos.length > 0) {
            for (int i = 0; i < callbackInfos.length; i++) {
                CallbackInfo element = callbackInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    /**
     * Uses the same fields, order and skip rules as computeSerializedSize; the encoded length is
     * taken from that method, so the two must change together.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.result != 0)
            output.writeInt32(1, result);
        if (!this.errmsg.equals(""))
            output.writeString(2, errmsg);
        if (callbackInfos != null && callbackInfos.length > 0) {
            for (int i = 0; i < callbackInfos.length; i++) {
                CallbackInfo element = callbackInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static GetCodecInfoBatchRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new GetCodecInfoBatchRsp()
                .mergeFrom(input);
    }

    @Override
    public GetCodecInfoBatchRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.result = input.readInt32();
                    break;
                }
                case 18: {
                    this.errmsg = input.readString();
                    break;
                }
                // Tag 26 is field 3, length-delimited. The run of consecutive tag-26 entries is
                // counted and the input rewound, the array grows once, and each entry except the
                // last is followed by readTag to consume the next entry's tag; the last tag is
                // left for the outer loop. Example: 0 held entries and a run of 1 skip the loop
                // and read slot 0 directly.
                case 26: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(
                                    input, 26);
                    int i = callbackInfos == null ? 0 : callbackInfos.length;
                    CallbackInfo[] newArray = new CallbackInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(callbackInfos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CallbackInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new CallbackInfo();
                    input.readMessage(newArray[i]);
                    callbackInfos = newArray;
                    break;
                }
                // Unknown tags are skipped; an end-group tag ends this message.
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
