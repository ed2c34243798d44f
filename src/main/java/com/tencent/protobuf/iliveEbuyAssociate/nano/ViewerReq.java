/*
 * Request message with a string associatedId (field 1), a 64-bit clientType (field 2) and an int
 * identity (field 3), in protobuf nano format. clear sets all three to their defaults. writeTo
 * sends only the non-default ones, and computeSerializedSize counts exactly those, so the two must
 * be changed together. mergeFrom assigns fields from tags until the input ends.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ViewerReq extends MessageNano {
    private static volatile ViewerReq[] _emptyArray;
    public String associatedId;
    public long clientType;
    public int identity;

    /**
     * Double-checked lazy creation of the shared empty array. The volatile field makes the
     * finished array visible to threads that skip the lock.
     */
    public static ViewerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ViewerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ViewerReq() {
        clear();
    }

    /**
     * associatedId becomes an empty string, not null, because writeTo and computeSerializedSize
     * call equals on it.
     */
    public ViewerReq clear() {
        this.associatedId = "";
        this.clientType = 0;
        this.identity = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in field-number order and only when non-default. For example, clientType
     * 0 with identity 2 writes just field 3 after any associatedId.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.associatedId.equals("")) {
            output.writeString(1, this.associatedId);
        }
        if (this.clientType != 0) {
            output.writeInt64(2, this.clientType);
        }
        if (this.identity != 0) {
            output.writeInt32(3, this.identity);
        }
        super.writeTo(output);
    }

    /**
     * The identity branch returns early, but the sum matches what writeTo emits under the same
     * conditions.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.clientType);
        }
        if (this.identity != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.identity);
        }
        return size;
    }

    /**
     * Tag 24 is field 3 as a varint (3*8+0), matching identity. Fields missing from the input keep
     * their current values, which are the defaults on a fresh instance.
     */
    public ViewerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.associatedId = input.readString();
                    continue;
                case 16:
                    this.clientType = input.readInt64();
                    continue;
                case 24:
                    this.identity = input.readInt32();
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Parses a complete byte array into a new cleared instance. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ViewerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ViewerReq(), data);
    }

    /**
     * Reads from an open stream into a new instance, stopping at the end of input or at an
     * end-group tag.
     */
    public static ViewerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ViewerReq().mergeFrom(input);
    }
}
