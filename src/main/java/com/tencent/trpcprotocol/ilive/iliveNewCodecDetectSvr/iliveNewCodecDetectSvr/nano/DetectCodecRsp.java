/*
 * Protocol-buffer nano response message with a signed 32-bit result (field 1) and two strings
 * (fields 2 and 3). Size and write both skip fields at their defaults, zero and the empty string,
 * and handle fields in the same order. mergeFrom overwrites each field as its tag arrives, until
 * the input ends.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetectCodecRsp extends
        MessageNano {

    private static volatile DetectCodecRsp[] _emptyArray;
    /**
     * Encoded as int32: a negative value is sign-extended and takes ten varint bytes, while 0 is
     * not written at all, so a parsed 0 and an absent field look the same.
     */
    public int result;

    public String errmsg;

    public String taskId;

    /**
     * Shared zero-length array built once under the nano library's init lock with a double check;
     * the volatile field publishes it to threads that skip the lock.
     */
    public static DetectCodecRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DetectCodecRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DetectCodecRsp() {
        clear();
    }

    public static DetectCodecRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DetectCodecRsp(), data);
    }

    /**
     * Restores defaults and sets cachedSize to -1 so the next size request recomputes it.
     */
    public DetectCodecRsp clear() {
        result = 0;
        errmsg = "";
        taskId = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Example: result 1 with both strings empty gives 2 bytes, tag 8 plus the varint 1.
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
        if (!this.taskId.equals(""))
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, taskId);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.result != 0)
            output.writeInt32(1, result);
        if (!this.errmsg.equals(""))
            output.writeString(2, errmsg);
        if (!this.taskId.equals(""))
            output.writeString(3, taskId);
        super.writeTo(output);
    }

    public static DetectCodecRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new DetectCodecRsp()
                .mergeFrom(input);
    }

    @Override
    public DetectCodecRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, length-delimited. A
            // repeated tag overwrites the earlier value, unknown tags are skipped, and an
            // end-group tag stops parsing.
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
                case 26: {
                    this.taskId = input.readString();
                    break;
                }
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
