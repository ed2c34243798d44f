/*
 * Encodes a protobuf request of three plain integer fields through the nano runtime. clear zeroes
 * every field, computeSerializedSize and writeTo both skip any field that is 0, and mergeFrom
 * reads the fields back by tag. Because every default is omitted, a freshly constructed instance
 * serializes to zero bytes.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetDomainMapInfoReq extends MessageNano {
    private static volatile GetDomainMapInfoReq[] _emptyArray;
    public int count;
    public int placeHolder;
    public int start;

    public GetDomainMapInfoReq() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array, with double-checked locking on the runtime's
     * lock so that only one array is ever published.
     */
    public static GetDomainMapInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetDomainMapInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetDomainMapInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetDomainMapInfoReq(), data);
    }

    /**
     * Resetting cachedSize to -1 makes the next size query recompute instead of reusing a stale
     * value.
     */
    public GetDomainMapInfoReq clear() {
        this.placeHolder = 0;
        this.start = 0;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int placeHolder = this.placeHolder;
        // placeHolder is sized as unsigned, so a negative value takes five varint bytes.
        if (placeHolder != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, placeHolder);
        }
        int start = this.start;
        // start and count use signed int32 encoding, so a negative value costs ten varint bytes;
        // for example, -1 in field 2 takes eleven bytes in total with its tag.
        if (start != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, start);
        }
        int count = this.count;
        return count != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, count) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int placeHolder = this.placeHolder;
        if (placeHolder != 0) {
            output.writeUInt32(1, placeHolder);
        }
        int start = this.start;
        if (start != 0) {
            output.writeInt32(2, start);
        }
        int count = this.count;
        // Skipping 0 here matches the size pass, so the bytes written equal the size computed.
        if (count != 0) {
            output.writeInt32(3, count);
        }
        super.writeTo(output);
    }

    public static GetDomainMapInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetDomainMapInfoReq().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetDomainMapInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (varint), and a later value for a
        // field overwrites an earlier one.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        // Unknown fields are skipped; a false return, which signals an end-group
                        // tag, ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.count = input.readInt32();
                    }
                } else {
                    this.start = input.readInt32();
                }
            } else {
                this.placeHolder = input.readUInt32();
            }
        }
    }
}
