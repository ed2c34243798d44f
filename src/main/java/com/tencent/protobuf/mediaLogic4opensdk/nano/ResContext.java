/*
 * Encodes and decodes a message pairing a uid and a found flag with an optional nested Resolution,
 * in the protobuf nano wire format. Each field is omitted when it holds its default (zero, null or
 * false). The nested Resolution is sized and written through its own methods as a length-prefixed
 * submessage.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ResContext extends MessageNano {
    private static volatile ResContext[] _emptyArray;
    public boolean found;
    /**
     * Null means no resolution. clear resets it to null rather than to an empty Resolution, which
     * is what makes the null check in writeTo skip field 2.
     */
    public Resolution resolution;
    public long uid;

    public static ResContext[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ResContext[0];
                }
            }
        }
        return _emptyArray;
    }

    public ResContext() {
        clear();
    }

    public ResContext clear() {
        this.uid = 0;
        this.resolution = null;
        this.found = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        Resolution resolution = this.resolution;
        if (resolution != null) {
            // Covers the tag, the length prefix and the Resolution's own serialized size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, resolution);
        }
        boolean found = this.found;
        // A false flag is not counted; true costs two bytes, a tag plus one value byte.
        return found ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, found) : computeSerializedSize;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        Resolution resolution = this.resolution;
        if (resolution != null) {
            output.writeMessage(2, resolution);
        }
        boolean found = this.found;
        if (found) {
            output.writeBool(3, found);
        }
        super.writeTo(output);
    }

    @Override
    public ResContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // uint64 is read into a signed long, so very large ids come back negative.
                this.uid = input.readUInt64();
            } else if (readTag == 18) {
                // A second field-2 entry merges into the existing Resolution instead of replacing
                // it, so later height or width values overwrite earlier ones while unset ones
                // persist.
                if (this.resolution == null) {
                    this.resolution = new Resolution();
                }
                // readMessage reads the length prefix and limits the nested parse to that many
                // bytes.
                input.readMessage(this.resolution);
            } else if (readTag == 24) {
                this.found = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static ResContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ResContext(), data);
    }

    public static ResContext parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ResContext().mergeFrom(input);
    }
}
