/*
 * Wraps one unsigned 64-bit id, anchorUid, as a protobuf nano message with encode, size and decode
 * methods. A zero id is left off the wire, so an empty byte array parses back to a message whose
 * anchorUid is 0.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicInfoGetReq extends MessageNano {
    private static volatile LinkMicInfoGetReq[] _emptyArray;
    public long anchorUid;

    public LinkMicInfoGetReq() {
        clear();
    }

    public static LinkMicInfoGetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicInfoGetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicInfoGetReq clear() {
        this.anchorUid = 0;
        // Reset to -1 so that a size cached before clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUid = this.anchorUid;
        if (anchorUid != 0) {
            // With only field 1, its size is returned at once; for example, anchorUid 127 gives a
            // one-byte tag and a one-byte varint, 2 bytes, while 128 needs 3.
            return size + CodedOutputByteBufferNano.computeUInt64Size(1, anchorUid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long anchorUid = this.anchorUid;
        if (anchorUid != 0) {
            output.writeUInt64(1, anchorUid);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicInfoGetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input has ended and 8 is field 1 as a varint; any other tag is
            // skipped, and parsing stops early only when skipping reports an end-group tag.
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.anchorUid = input.readUInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static LinkMicInfoGetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicInfoGetReq(), data);
    }

    public static LinkMicInfoGetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicInfoGetReq().mergeFrom(input);
    }
}
