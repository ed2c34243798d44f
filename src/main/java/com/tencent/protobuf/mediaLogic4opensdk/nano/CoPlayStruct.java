/*
 * Holds one co-play entry as a protobuf nano message with nine fields. The fields are integers, a
 * string and one nested Resolution message. writeTo and computeSerializedSize walk the fields in
 * the same order under the same non-default checks, so the reported size matches the bytes
 * written. mergeFrom reads tags until end of input and sets the matching field. clear resets every
 * field and the cached size, and the constructor calls it so a new instance starts at defaults.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CoPlayStruct extends MessageNano {
    /**
     * Shared zero-length array created on first use by emptyArray; volatile so the double-checked
     * lazy init publishes the array to other threads.
     */
    private static volatile CoPlayStruct[] _emptyArray;
    public int avOp;
    public int avType;
    public int clientType;
    public long coPlayUin;
    public String liveCode;
    public Resolution resolution;
    public int roomid;
    public long u64Roomid;
    public int userType;

    public static CoPlayStruct[] emptyArray() {
        if (_emptyArray == null) {
            // The lock is shared by all nano message types, and the second null check inside it
            // keeps two racing threads from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CoPlayStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public CoPlayStruct() {
        clear();
    }

    public CoPlayStruct clear() {
        this.coPlayUin = 0;
        this.liveCode = "";
        this.resolution = null;
        this.roomid = 0;
        this.u64Roomid = 0;
        this.clientType = 0;
        this.avType = 0;
        this.avOp = 0;
        this.userType = 0;
        // -1 marks the cached size as unknown, so the next size query recomputes it instead of
        // reusing a length from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields at their default (0, empty string, null) are left out of the output entirely; a
        // reader that sees no field 1 leaves coPlayUin at 0, so the round trip is unchanged.
        if (this.coPlayUin != 0) {
            output.writeUInt64(1, this.coPlayUin);
        }
        if (!this.liveCode.equals("")) {
            output.writeString(2, this.liveCode);
        }
        if (this.resolution != null) {
            output.writeMessage(3, this.resolution);
        }
        if (this.roomid != 0) {
            output.writeUInt32(4, this.roomid);
        }
        if (this.u64Roomid != 0) {
            output.writeUInt64(5, this.u64Roomid);
        }
        if (this.clientType != 0) {
            output.writeUInt32(6, this.clientType);
        }
        if (this.avType != 0) {
            // avType, avOp and userType use signed int32 encoding, so a negative value takes ten
            // bytes, whereas a negative value in a uint32 field above takes five.
            output.writeInt32(7, this.avType);
        }
        if (this.avOp != 0) {
            output.writeInt32(8, this.avOp);
        }
        if (this.userType != 0) {
            output.writeInt32(9, this.userType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Each branch must match its condition in writeTo, or the length prefix written for this
        // message when nested would disagree with its bytes. Example: coPlayUin = 300 adds one tag
        // byte plus two varint bytes, so 3.
        int size = super.computeSerializedSize();
        if (this.coPlayUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.coPlayUin);
        }
        if (!this.liveCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.liveCode);
        }
        if (this.resolution != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.resolution);
        }
        if (this.roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.roomid);
        }
        if (this.u64Roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.u64Roomid);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.clientType);
        }
        if (this.avType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.avType);
        }
        if (this.avOp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.avOp);
        }
        if (this.userType != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(9, this.userType);
        }
        return size;
    }

    public CoPlayStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
            // shifted left three bits plus the wire type, so 26 is field 3 (26 >> 3) with type 2,
            // a length-delimited nested message.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.coPlayUin = input.readUInt64();
            } else if (tag == 18) {
                this.liveCode = input.readString();
            } else if (tag == 26) {
                // An existing resolution is merged into rather than replaced, so repeated
                // occurrences of field 3 combine; scalar fields instead keep the last value read.
                if (this.resolution == null) {
                    this.resolution = new Resolution();
                }
                input.readMessage(this.resolution);
            } else if (tag == 32) {
                this.roomid = input.readUInt32();
            } else if (tag == 40) {
                this.u64Roomid = input.readUInt64();
            } else if (tag == 48) {
                this.clientType = input.readUInt32();
            } else if (tag != 56) {
                if (tag != 64) {
                    if (tag != 72) {
                        // Unrecognised tags are skipped; parseUnknownField returns false on an
                        // end-group tag, which ends this message's parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.userType = input.readInt32();
                    }
                } else {
                    this.avOp = input.readInt32();
                }
            } else {
                this.avType = input.readInt32();
            }
        }
    }

    public static CoPlayStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CoPlayStruct(), data);
    }

    public static CoPlayStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CoPlayStruct().mergeFrom(input);
    }
}
