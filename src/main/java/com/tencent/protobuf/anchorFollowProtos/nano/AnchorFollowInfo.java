/*
 * Holds follow and live-room data for one anchor (ids, counts, a live flag and a logo URL) and
 * maps it to protobuf fields 1 to 7 through the nano runtime. Zero numbers and the empty string
 * count as absent: clear sets them, and both computeSerializedSize and writeTo skip them. The two
 * methods must list fields in the same order under the same tests. mergeFrom assigns fields by tag
 * until the input ends, and both parseFrom overloads start from a new cleared instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorFollowInfo extends MessageNano {
    /**
     * Lazily created shared empty array. The double null check around the lock keeps creation to
     * one instance, and volatile makes it visible to other threads.
     */
    private static volatile AnchorFollowInfo[] _emptyArray;
    public long anchorUin;
    public int followNum;
    public int isOnLive;
    public int liveRoomUserNum;
    public long roomId;
    public String roomLogoUrl;
    public long subroomId;

    public static AnchorFollowInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorFollowInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorFollowInfo() {
        clear();
    }

    /**
     * Resets all seven fields; cachedSize = -1 tells the runtime that any earlier computed size no
     * longer holds.
     */
    public AnchorFollowInfo clear() {
        this.anchorUin = 0;
        this.followNum = 0;
        this.liveRoomUserNum = 0;
        this.roomId = 0;
        this.subroomId = 0;
        this.isOnLive = 0;
        this.roomLogoUrl = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each non-zero field adds a tag byte plus its varint. For example, followNum = 150 takes 1 +
     * 2 = 3 bytes, and isOnLive = 1 takes 2.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUin);
        }
        int followNum = this.followNum;
        if (followNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, followNum);
        }
        int liveRoomUserNum = this.liveRoomUserNum;
        if (liveRoomUserNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, liveRoomUserNum);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, roomId);
        }
        long subroomId = this.subroomId;
        if (subroomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, subroomId);
        }
        int isOnLive = this.isOnLive;
        if (isOnLive != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, isOnLive);
        }
        // The URL is counted only when non-empty, as tag, length prefix and UTF-8 bytes.
        return !this.roomLogoUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(7, this.roomLogoUrl) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            output.writeUInt64(1, anchorUin);
        }
        int followNum = this.followNum;
        if (followNum != 0) {
            output.writeUInt32(2, followNum);
        }
        int liveRoomUserNum = this.liveRoomUserNum;
        if (liveRoomUserNum != 0) {
            output.writeUInt32(3, liveRoomUserNum);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(4, roomId);
        }
        long subroomId = this.subroomId;
        if (subroomId != 0) {
            output.writeUInt64(5, subroomId);
        }
        int isOnLive = this.isOnLive;
        if (isOnLive != 0) {
            output.writeUInt32(6, isOnLive);
        }
        if (!this.roomLogoUrl.equals("")) {
            output.writeString(7, this.roomLogoUrl);
        }
        super.writeTo(output);
    }

    public static AnchorFollowInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorFollowInfo().mergeFrom(input);
    }

    public static AnchorFollowInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorFollowInfo(), data);
    }

    /**
     * Merges into the current state and does not reset it, so absent fields keep their old values.
     */
    public AnchorFollowInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags decode as field number times 8 plus wire type. Here 8 to 48 are varint fields 1
            // to 6, and 58 is the length-delimited string of field 7.
            if (tag == 8) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 16) {
                this.followNum = input.readUInt32();
            } else if (tag == 24) {
                this.liveRoomUserNum = input.readUInt32();
            } else if (tag == 32) {
                this.roomId = input.readUInt64();
            } else if (tag == 40) {
                this.subroomId = input.readUInt64();
            } else if (tag == 48) {
                this.isOnLive = input.readUInt32();
            } else if (tag == 58) {
                this.roomLogoUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
