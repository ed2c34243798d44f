/*
 * Holds a relay command request (a sender id, a command name, opaque payload bytes, an optional
 * nested AuthMsgInfo and an app id) and converts it to and from protobuf wire bytes through the
 * nano runtime. clear() sets the defaults that mark each field as absent. computeSerializedSize
 * and writeTo skip exactly those defaults, in field-number order. mergeFrom reads tags until the
 * input ends, and any field it does not see keeps its current value.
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
 * 转发命令请求包
 * </pre>
 */
public final class RelayCmdReq extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray(). It is volatile so that the double-checked
     * lazy creation publishes a fully built instance to other threads.
     */
    private static volatile RelayCmdReq[] _emptyArray;
    /**
     * <pre>
     * 发包者的tinyid
     * </pre>
     */
    public long tinyid;
    /**
     * <pre>
     * 命令字
     * </pre>
     */
    public String cmdName;
    /**
     * <pre>
     * 包体
     * </pre>
     */
    public byte[] request;
    /**
     * <pre>
     * 鉴权信息
     * </pre>
     */
    public AuthMsgInfo authInfo;
    /**
     * <pre>
     * 业务方的AppId
     * </pre>
     */
    public int sdkappid;

    public RelayCmdReq() {
        clear();
    }

    public static RelayCmdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RelayCmdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RelayCmdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RelayCmdReq(), data);
    }

    public static RelayCmdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RelayCmdReq().mergeFrom(input);
    }

    /**
     * cmdName and request are reset to non-null empties because the size and write checks call
     * equals on them, so a caller must never set cmdName to null. A cachedSize of -1 discards any
     * size computed before the reset.
     */
    public RelayCmdReq clear() {
        tinyid = 0L;
        cmdName = "";
        request = WireFormatNano.EMPTY_BYTES;
        authInfo = null;
        sdkappid = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each test here must match the one in writeTo. When this message is nested, its length
        // prefix comes from this size, so a mismatch would corrupt the bytes that follow.
        if (tinyid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, tinyid);
        }
        if (!cmdName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, cmdName);
        }
        if (!Arrays.equals(request, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, request);
        }
        if (authInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, authInfo);
        }
        if (sdkappid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sdkappid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (tinyid != 0L) {
            output.writeUInt64(1, tinyid);
        }
        if (!cmdName.equals("")) {
            output.writeString(2, cmdName);
        }
        if (!Arrays.equals(request, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, request);
        }
        if (authInfo != null) {
            output.writeMessage(4, authInfo);
        }
        if (sdkappid != 0) {
            output.writeUInt32(5, sdkappid);
        }
        super.writeTo(output);
    }

    @Override
    public RelayCmdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, plus the wire type. So 8 is field
            // 1 as a varint, 18, 26 and 34 are fields 2 to 4 length-delimited, and 40 is field 5
            // as a varint. A tag of 0 means the input is exhausted.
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
                    tinyid = input.readUInt64();
                    break;
                }
                case 18: {
                    cmdName = input.readString();
                    break;
                }
                case 26: {
                    request = input.readBytes();
                    break;
                }
                case 34: {
                    // An existing authInfo is reused, so a second field-4 entry merges into the
                    // first instead of replacing it.
                    if (authInfo == null) {
                        authInfo = new AuthMsgInfo();
                    }
                    input.readMessage(authInfo);
                    break;
                }
                case 40: {
                    sdkappid = input.readUInt32();
                    break;
                }
            }
        }
    }
}
