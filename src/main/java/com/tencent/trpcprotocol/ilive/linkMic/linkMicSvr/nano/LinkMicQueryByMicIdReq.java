/*
 * Holds a lookup request keyed by the string linkMicId in protobuf field 1, and reads and writes
 * it through the nano runtime. clear restores the empty-string default and resets the cached size,
 * and the constructor relies on it. An empty linkMicId is left off the wire entirely, both when
 * writing and when computing size. A parse that never sees field 1 therefore yields an empty
 * string rather than null.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicQueryByMicIdReq extends MessageNano {
    private static volatile LinkMicQueryByMicIdReq[] _emptyArray;
    public String linkMicId;

    public static LinkMicQueryByMicIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicQueryByMicIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LinkMicQueryByMicIdReq parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicQueryByMicIdReq(), input);
    }

    public static LinkMicQueryByMicIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicQueryByMicIdReq().mergeFrom(input);
    }

    public LinkMicQueryByMicIdReq() {
        this.clear();
    }

    public LinkMicQueryByMicIdReq clear() {
        this.linkMicId = "";
        // Setting -1 forces getSerializedSize to recompute after fields change.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The same empty check appears in computeSerializedSize, so the reported size and the
        // written bytes stay consistent.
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

    public LinkMicQueryByMicIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 means field 1, length-delimited (1 << 3 | 2); the last occurrence in the
                // input wins.
                case 10:
                    this.linkMicId = input.readString();
                    break;
                default:
                    // Any other tag is skipped by its wire type; if it cannot be skipped, parsing
                    // stops and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
