/*
 * Holds one user entry: two uint64 ids in longs and three uint32 codes in ints. LinkMicList keeps
 * arrays of these and reads each length-delimited element into a new instance. Its clear method
 * points all three lists at this class's one zero-length array. Zero fields are left off the wire
 * and read back as zero from clear.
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
public final class LinkMicUser extends MessageNano {
    /**
     * The zero-length array that LinkMicList.clear assigns to its three lists; it is built once
     * and shared.
     */
    private static volatile LinkMicUser[] _emptyArray;
    /**
     * uid and roomid are uint64 on the wire. Values above Long.MAX_VALUE appear negative and are
     * written back as 10-byte varints.
     */
    public long uid;
    public long roomid;
    /**
     * The three codes are uint32. Values above 2147483647 appear as negative ints and round-trip
     * as 5-byte varints.
     */
    public int userType;
    public int mediaType;
    public int muteType;

    public static LinkMicUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicUser() {
        clear();
    }

    public LinkMicUser clear() {
        this.uid = 0L;
        this.roomid = 0L;
        this.userType = 0;
        this.mediaType = 0;
        this.muteType = 0;
        // -1 marks the cached size stale. LinkMicList's length prefix for this element depends on
        // the recomputed size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only non-zero fields count. A user with every field zero has size 0 and is still written
        // as an empty element in a list.
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.roomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
        }
        if (this.userType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.userType);
        }
        if (this.mediaType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.mediaType);
        }
        if (this.muteType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.muteType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in order from field 1 to field 5, mirroring computeSerializedSize.
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }
        if (this.roomid != 0L) {
            output.writeUInt64(2, this.roomid);
        }
        if (this.userType != 0) {
            output.writeUInt32(3, this.userType);
        }
        if (this.mediaType != 0) {
            output.writeUInt32(4, this.mediaType);
        }
        if (this.muteType != 0) {
            output.writeUInt32(5, this.muteType);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Varint tags are the field number times 8, so 8 to 40 cover fields 1 to 5. Any other
            // tag is skipped as unknown.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.roomid = input.readUInt64();
            } else if (tag == 24) {
                this.userType = input.readUInt32();
            } else if (tag == 32) {
                this.mediaType = input.readUInt32();
            } else if (tag == 40) {
                this.muteType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Bytes that fail to parse raise InvalidProtocolBufferNanoException.
     */
    public static LinkMicUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicUser) MessageNano.mergeFrom(new LinkMicUser(), data);
    }

    public static LinkMicUser parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicUser().mergeFrom(input);
    }
}
