/*
 * Request carrying a single unsigned source code, encoded and decoded with the protobuf nano
 * runtime; a source of 0 is the default, so it is left off the wire, and an empty message parses
 * back to 0.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdminMenuListReq extends MessageNano {
    private static volatile AdminMenuListReq[] _emptyArray;
    public int source;

    /**
     * Double-checked lazy creation of one shared empty array; the volatile field makes the
     * finished array visible to other threads.
     */
    public static AdminMenuListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdminMenuListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AdminMenuListReq() {
        clear();
    }

    public static AdminMenuListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdminMenuListReq(), data);
    }

    public AdminMenuListReq clear() {
        this.source = 0;
        // Clearing the cached size forces the next size query to recompute it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int source = this.source;
        // Only a nonzero source costs bytes: a source of 1 takes 1 tag byte plus 1 varint byte, 2
        // in total.
        return source != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(1, source) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int source = this.source;
        if (source != 0) {
            output.writeUInt32(1, source);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AdminMenuListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at end of input; tag 8 (field 1, varint) sets source, with
        // a later occurrence overwriting an earlier one, and any other field is skipped.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.source = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static AdminMenuListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdminMenuListReq().mergeFrom(input);
    }
}
