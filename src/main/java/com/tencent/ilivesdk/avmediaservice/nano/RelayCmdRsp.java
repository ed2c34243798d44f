/*
 * Carries the result code and opaque response bytes of a relayed command, and encodes or decodes
 * them in protobuf wire format. The zero and empty-array defaults set by clear() count as unset
 * and are never written. mergeFrom overwrites each field with the last occurrence it reads.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * <pre>
 * 转发命令应答包
 * </pre>
 */
public final class RelayCmdRsp extends MessageNano {
    private static volatile RelayCmdRsp[] _emptyArray;
    /**
     * <pre>
     * 请求处理结果
     * </pre>
     */
    public int result;
    /**
     * <pre>
     * 应答包体
     * </pre>
     */
    public byte[] response;

    public RelayCmdRsp() {
        clear();
    }

    public static RelayCmdRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RelayCmdRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RelayCmdRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RelayCmdRsp(), data);
    }

    public static RelayCmdRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RelayCmdRsp().mergeFrom(input);
    }

    public RelayCmdRsp clear() {
        result = 0;
        response = WireFormatNano.EMPTY_BYTES;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != 0) {
            // result is a signed int32, so a negative code is sign-extended on the wire and takes
            // ten bytes plus the tag, while 0 is skipped and takes none.
            size += CodedOutputByteBufferNano.computeInt32Size(1, result);
        }
        // Arrays.equals compares contents, so any zero-length array counts as unset and is left
        // out, not only the shared EMPTY_BYTES.
        if (!Arrays.equals(response, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, response);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != 0) {
            output.writeInt32(1, result);
        }
        if (!Arrays.equals(response, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, response);
        }
        // The base class output follows the known fields. super.computeSerializedSize counts the
        // same contribution, which keeps the size and the bytes in step.
        super.writeTo(output);
    }

    @Override
    public RelayCmdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Field numbers other than 1 and 2 are skipped, so the message still parses
                    // when the sender adds fields. A false return stops reading at that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    result = input.readInt32();
                    break;
                }
                case 18: {
                    response = input.readBytes();
                    break;
                }
            }
        }
    }
}
