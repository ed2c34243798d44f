/*
 * Holds a state as six scalar fields, with uint32 values kept in ints and uint64 values in longs.
 * There are no nested or repeated fields, so mergeFrom only overwrites the fields it meets and
 * leaves the others unchanged; two partial messages can therefore be combined. A field equal to
 * zero is neither counted nor written, and it reads back as zero from clear.
 */
package com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they read; the tree gives neither their numbers
 * nor their exact types.
 */
public final class LinkMicState extends MessageNano {
    private static volatile LinkMicState[] _emptyArray;
    /**
     * A uint32 read into an int: wire values above 2147483647 appear negative here. A negative int
     * is written back as the same 32-bit pattern in a 5-byte varint, so it still round-trips.
     */
    public int state;
    /**
     * A uint64 kept in a long: values above Long.MAX_VALUE appear negative and are written back as
     * a 10-byte varint.
     */
    public long anchorUid;
    public int mediaType;
    public int mixType;
    public long playType;
    public int modelType;

    public static LinkMicState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicState[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicState() {
        clear();
    }

    public LinkMicState clear() {
        this.state = 0;
        this.anchorUid = 0L;
        this.mediaType = 0;
        this.mixType = 0;
        this.playType = 0L;
        this.modelType = 0;
        // -1 marks the cached size stale, so a later size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only non-zero fields add to the size. For example, a state of 1 with every other field
        // zero costs one tag byte plus one value byte, 2 bytes in all.
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.state);
        }
        if (this.anchorUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.anchorUid);
        }
        if (this.mediaType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.mediaType);
        }
        if (this.mixType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.mixType);
        }
        if (this.playType != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.playType);
        }
        if (this.modelType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.modelType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in order from field 1 to field 6, matching computeSerializedSize line
        // for line; the buffer is sized from that method.
        if (this.state != 0) {
            output.writeUInt32(1, this.state);
        }
        if (this.anchorUid != 0L) {
            output.writeUInt64(2, this.anchorUid);
        }
        if (this.mediaType != 0) {
            output.writeUInt32(3, this.mediaType);
        }
        if (this.mixType != 0) {
            output.writeUInt32(4, this.mixType);
        }
        if (this.playType != 0L) {
            output.writeUInt64(5, this.playType);
        }
        if (this.modelType != 0) {
            output.writeUInt32(6, this.modelType);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicState mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Varint tags are the field number times 8: 8, 16, 24, 32, 40 and 48 for fields 1 to
            // 6. A field that arrives with any other wire type matches none of these and is
            // skipped as unknown.
            if (tag == 8) {
                this.state = input.readUInt32();
            } else if (tag == 16) {
                this.anchorUid = input.readUInt64();
            } else if (tag == 24) {
                this.mediaType = input.readUInt32();
            } else if (tag == 32) {
                this.mixType = input.readUInt32();
            } else if (tag == 40) {
                this.playType = input.readUInt64();
            } else if (tag == 48) {
                this.modelType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Bytes that fail to parse raise InvalidProtocolBufferNanoException.
     */
    public static LinkMicState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicState) MessageNano.mergeFrom(new LinkMicState(), data);
    }

    public static LinkMicState parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicState().mergeFrom(input);
    }
}
