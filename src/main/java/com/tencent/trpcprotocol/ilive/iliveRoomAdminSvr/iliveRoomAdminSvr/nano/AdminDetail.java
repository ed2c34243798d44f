/*
 * Holds one admin's profile (a uid, nickname, face, sign, face URL and the gender and
 * isAdminInRoom booleans) and converts it to and from the protobuf binary wire format with the
 * nano runtime. clear() sets every field to its zero value. computeSerializedSize() and writeTo()
 * emit only the fields that differ from that value, in field-number order, and mergeFrom() reads
 * tagged fields back into the same object until input ends. A field set to its zero value
 * therefore reads back the same as one never set.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdminDetail extends MessageNano {
    /**
     * Shared zero-length array, created once on demand; it is volatile so the double-checked
     * creation in emptyArray() publishes the finished array to other threads.
     */
    private static volatile AdminDetail[] _emptyArray;
    public String face;
    public String faceUrl;
    public boolean gender;
    public boolean isAdminInRoom;
    public String nickname;
    public String sign;
    public long uid;

    /**
     * Returns the same empty array on every call; the second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static AdminDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdminDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The clear() call gives every string its "" default; the size and write methods call equals
     * on these strings, so they must not be null.
     */
    public AdminDetail() {
        clear();
    }

    public static AdminDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdminDetail(), data);
    }

    public AdminDetail clear() {
        this.uid = 0;
        this.nickname = "";
        this.face = "";
        this.sign = "";
        this.gender = false;
        this.faceUrl = "";
        this.isAdminInRoom = false;
        // -1 marks any cached serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Fields at their zero value are skipped here exactly as in writeTo(), so this total
        // matches the bytes written; for example, a uid of 300 adds 1 tag byte plus 2 varint
        // bytes.
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        // A string costs 1 tag byte, a length varint and its UTF-8 bytes, so nickname "abc" adds 1
        // + 1 + 3 = 5; an empty string adds nothing.
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }
        if (!this.face.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.face);
        }
        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.sign);
        }
        boolean gender = this.gender;
        if (gender) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, gender);
        }
        if (!this.faceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.faceUrl);
        }
        boolean isAdminInRoom = this.isAdminInRoom;
        // Each boolean is counted, and written, only when true, and then takes 2 bytes: a tag and
        // a one-byte value.
        return isAdminInRoom ? size + CodedOutputByteBufferNano.computeBoolSize(7, isAdminInRoom) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        if (!this.nickname.equals("")) {
            output.writeString(2, this.nickname);
        }
        if (!this.face.equals("")) {
            output.writeString(3, this.face);
        }
        if (!this.sign.equals("")) {
            output.writeString(4, this.sign);
        }
        boolean gender = this.gender;
        if (gender) {
            output.writeBool(5, gender);
        }
        if (!this.faceUrl.equals("")) {
            output.writeString(6, this.faceUrl);
        }
        boolean isAdminInRoom = this.isAdminInRoom;
        if (isAdminInRoom) {
            output.writeBool(7, isAdminInRoom);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AdminDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until the stream ends (tag 0); each tag is the field number times 8 plus the
        // wire type, so 8 is field 1 as a varint and 18 is field 2 as length-delimited. A repeated
        // field overwrites the earlier value; unknown tags are skipped, and a false return from
        // parseUnknownField ends the read.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // readUInt64 returns a Java long, so ids above Long.MAX_VALUE show up as
                    // negative numbers.
                    this.uid = input.readUInt64();
                } else if (tag == 18) {
                    this.nickname = input.readString();
                } else if (tag == 26) {
                    this.face = input.readString();
                } else if (tag == 34) {
                    this.sign = input.readString();
                } else if (tag == 40) {
                    this.gender = input.readBool();
                } else if (tag == 50) {
                    this.faceUrl = input.readString();
                } else if (tag == 56) {
                    this.isAdminInRoom = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static AdminDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdminDetail().mergeFrom(input);
    }
}
