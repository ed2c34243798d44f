/*
 * Pairs an optional nested SdkData message with an opaque request byte payload and converts both
 * to and from the protobuf wire format. A null message and an empty byte array are the defaults,
 * and neither is written. The size and write methods must agree on those checks so the declared
 * length matches the output. mergeFrom fills field 1 into a nested SdkData and field 2 into the
 * payload.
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

public final class AppCmdReqBody extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock.
     */
    private static volatile AppCmdReqBody[] _emptyArray;
    public SdkData msgSdkData;
    public byte[] reqbody;

    public static AppCmdReqBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppCmdReqBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppCmdReqBody() {
        clear();
    }

    public AppCmdReqBody clear() {
        this.msgSdkData = null;
        this.reqbody = WireFormatNano.EMPTY_BYTES;
        // -1 invalidates any cached size, so the cleared contents are measured again on the next
        // query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        SdkData sdkData = this.msgSdkData;
        // computeMessageSize counts the tag, the nested message's own length prefix and its body.
        if (sdkData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, sdkData);
        }
        // Arrays.equals compares contents, so any zero-length payload is omitted, not just the
        // shared EMPTY_BYTES instance.
        if (!Arrays.equals(this.reqbody, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.reqbody);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        SdkData sdkData = this.msgSdkData;
        if (sdkData != null) {
            output.writeMessage(1, sdkData);
        }
        if (!Arrays.equals(this.reqbody, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.reqbody);
        }
        super.writeTo(output);
    }

    @Override
    public AppCmdReqBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing SdkData is reused, so a second field 1 merges into the same object
                // rather than replacing it.
                if (this.msgSdkData == null) {
                    this.msgSdkData = new SdkData();
                }
                input.readMessage(this.msgSdkData);
            } else if (tag == 18) {
                // Unlike the nested message, the byte payload is replaced outright by each
                // occurrence.
                this.reqbody = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AppCmdReqBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppCmdReqBody(), data);
    }

    public static AppCmdReqBody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AppCmdReqBody().mergeFrom(input);
    }
}
