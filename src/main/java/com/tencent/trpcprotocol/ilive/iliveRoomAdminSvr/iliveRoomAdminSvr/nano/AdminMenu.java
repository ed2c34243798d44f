/*
 * Carries one menu entry, a numeric id and a text message, and encodes and decodes it in the
 * protobuf nano wire format. clear() sets the defaults, the size and write methods skip a zero id
 * and an empty message, and mergeFrom() fills the fields from a tagged stream.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdminMenu extends MessageNano {
    private static volatile AdminMenu[] _emptyArray;
    public int menuId;
    public String menuMsg;

    /**
     * Lazily creates one shared zero-length array under the library's init lock; AdminMenuListRsp
     * uses it as the default for its menu list.
     */
    public static AdminMenu[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdminMenu[0];
                }
            }
        }
        return _emptyArray;
    }

    public AdminMenu() {
        clear();
    }

    public static AdminMenu parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdminMenu(), data);
    }

    public AdminMenu clear() {
        this.menuId = 0;
        this.menuMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int menuId = this.menuId;
        // menuId is an unsigned 32-bit field held in an int, so a value with the top bit set
        // counts as a 5-byte varint; an id of 5 takes 1 tag byte plus 1 value byte.
        if (menuId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, menuId);
        }
        return !this.menuMsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.menuMsg) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int menuId = this.menuId;
        if (menuId != 0) {
            output.writeUInt32(1, menuId);
        }
        if (!this.menuMsg.equals("")) {
            output.writeString(2, this.menuMsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AdminMenu mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited; other fields
            // are skipped, and the loop ends at end of input or when parseUnknownField returns
            // false.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.menuId = input.readUInt32();
                } else if (tag == 18) {
                    this.menuMsg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static AdminMenu parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdminMenu().mergeFrom(input);
    }
}
