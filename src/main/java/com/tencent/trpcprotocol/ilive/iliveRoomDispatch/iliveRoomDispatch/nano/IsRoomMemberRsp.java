/*
 * Defines a protobuf nano message with one boolean field, isRoomMember, as field 1. Only true is
 * written, so a message without field 1 parses as false. writeTo and computeSerializedSize use the
 * same test so that the size matches the output, and mergeFrom stores field 1 while skipping other
 * tags.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsRoomMemberRsp extends MessageNano {
    private static volatile IsRoomMemberRsp[] _emptyArray;
    /**
     * Defaults to false, which is also how an absent field reads back.
     */
    public boolean isRoomMember;

    public static IsRoomMemberRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IsRoomMemberRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public IsRoomMemberRsp() {
        clear();
    }

    public IsRoomMemberRsp clear() {
        isRoomMember = false;
        // Resets the size cache to "not computed", so the next size query recounts.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean isRoomMember = this.isRoomMember;
        if (isRoomMember) {
            // Since this line runs only when the value is true, it always writes the value 1 here.
            output.writeBool(1, isRoomMember);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean isRoomMember = this.isRoomMember;
        // A true value costs 2 bytes: 1 tag byte and 1 varint byte. False adds nothing.
        return isRoomMember ? size + CodedOutputByteBufferNano.computeBoolSize(1, isRoomMember) : size;
    }

    public IsRoomMemberRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; other tags are skipped, and a false from
            // parseUnknownField stops the loop with the current state.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // readBool treats any nonzero varint as true, so a sender writing 2 still yields
                // true.
                this.isRoomMember = input.readBool();
            }
        }
    }

    /**
     * Builds a cleared instance and merges the bytes into it; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static IsRoomMemberRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsRoomMemberRsp(), data);
    }

    public static IsRoomMemberRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IsRoomMemberRsp().mergeFrom(input);
    }
}
