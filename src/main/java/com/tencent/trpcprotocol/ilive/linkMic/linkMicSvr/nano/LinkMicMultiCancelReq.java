/*
 * Holds a request whose only payload is the string linkMicId, carried as protobuf field 1, and
 * converts it to and from the wire format through the nano runtime. The constructor calls clear,
 * so linkMicId starts as the empty string rather than null. writeTo and computeSerializedSize both
 * skip the field when it is empty, and they must agree or the length written ahead of the message
 * will not match its bytes.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicMultiCancelReq extends MessageNano {
    private static volatile LinkMicMultiCancelReq[] _emptyArray;
    public String linkMicId;

    public static LinkMicMultiCancelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicMultiCancelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LinkMicMultiCancelReq parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicMultiCancelReq(), input);
    }

    public static LinkMicMultiCancelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicMultiCancelReq().mergeFrom(input);
    }

    public LinkMicMultiCancelReq() {
        this.clear();
    }

    public LinkMicMultiCancelReq clear() {
        this.linkMicId = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // linkMicId must be non-null here because equals is called on it; the empty string is the
        // default and is not written.
        if (!this.linkMicId.equals("")) {
            output.writeString(1, this.linkMicId);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.linkMicId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.linkMicId);
        }

        return size;
    }

    public LinkMicMultiCancelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; a
                // repeated occurrence replaces the earlier value.
                case 10:
                    this.linkMicId = input.readString();
                    break;
                default:
                    // Unrecognised tags are skipped so newer senders stay readable; a false result
                    // ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
