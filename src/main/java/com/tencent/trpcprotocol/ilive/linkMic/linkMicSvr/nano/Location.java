/*
 * Holds a rectangle's x, y, width and height as four integers and converts them to and from
 * protobuf wire bytes through the nano runtime. Callers set the public fields directly.
 * computeSerializedSize and writeTo encode each non-zero field as a varint under field numbers 1
 * to 4, and mergeFrom or the parseFrom factories read them back. A zero field is left off the wire
 * and reads back as zero.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class Location extends MessageNano {
    /**
     * One shared zero-length array, built once under the library lock. It is volatile so that the
     * unlocked first check in emptyArray only ever sees a fully built array.
     */
    private static volatile Location[] _emptyArray;
    public int x;
    public int y;
    public int width;
    public int height;

    public static Location[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Location[0];
                }
            }
        }
        return _emptyArray;
    }

    public Location() {
        clear();
    }

    public Location clear() {
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it from
        // the reset fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.x != 0) {
            // Each non-zero field costs one tag byte plus its varint. For example, x = 300 needs 2
            // varint bytes, so it adds 3 bytes in all.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.x);
        }
        if (this.y != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.y);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.height);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.x != 0) {
            output.writeUInt32(1, this.x);
        }
        if (this.y != 0) {
            output.writeUInt32(2, this.y);
        }
        if (this.width != 0) {
            output.writeUInt32(3, this.width);
        }
        if (this.height != 0) {
            output.writeUInt32(4, this.height);
        }
        super.writeTo(output);
    }

    @Override
    public Location mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, so 8, 16, 24 and 32 are varint
            // fields 1 to 4. readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.x = input.readUInt32();
            } else if (tag == 16) {
                this.y = input.readUInt32();
            } else if (tag == 24) {
                this.width = input.readUInt32();
            } else if (tag == 32) {
                this.height = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Location parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (Location) MessageNano.mergeFrom(new Location(), data);
    }

    public static Location parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Location().mergeFrom(input);
    }
}
