/*
 * Response carrying a result code, an error text and a list of AdminMenu entries, encoded and
 * decoded with the protobuf nano runtime. clear() resets the list to AdminMenu's shared empty
 * array rather than null. Each AdminMenu is written as a nested length-delimited field 3, sized
 * and written by its own computeSerializedSize() and writeTo(). When reading, mergeFrom() appends
 * incoming menus to any already held instead of replacing them.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdminMenuListRsp extends MessageNano {
    private static volatile AdminMenuListRsp[] _emptyArray;
    public String errMsg;
    public AdminMenu[] menuList;
    public int ret;

    public static AdminMenuListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdminMenuListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AdminMenuListRsp() {
        clear();
    }

    public static AdminMenuListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdminMenuListRsp(), data);
    }

    public AdminMenuListRsp clear() {
        this.ret = 0;
        this.errMsg = "";
        // Shared zero-length array, so a cleared response holds no menus without allocating a new
        // array.
        this.menuList = AdminMenu.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // ret is a signed 32-bit field, so a negative code is sign-extended to a 10-byte varint: a
        // ret of -1 costs 1 tag byte plus 10.
        int ret = this.ret;
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        AdminMenu[] menuList = this.menuList;
        // A null or empty list adds nothing, and null entries inside the list are skipped; every
        // other entry adds 1 tag byte, a length varint and its own size, so a 5-byte menu adds 7.
        if (menuList != null && menuList.length > 0) {
            int index = 0;
            while (true) {
                AdminMenu[] currentMenuList = this.menuList;
                if (index >= currentMenuList.length) {
                    break;
                }
                AdminMenu adminMenu = currentMenuList[index];
                if (adminMenu != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, adminMenu);
                }
                index++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        AdminMenu[] menuList = this.menuList;
        // Must skip exactly the entries skipped in computeSerializedSize(), so that the bytes
        // written match the computed length.
        if (menuList != null && menuList.length > 0) {
            int index = 0;
            while (true) {
                AdminMenu[] currentMenuList = this.menuList;
                if (index >= currentMenuList.length) {
                    break;
                }
                AdminMenu adminMenu = currentMenuList[index];
                if (adminMenu != null) {
                    output.writeMessage(3, adminMenu);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AdminMenuListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.ret = input.readInt32();
                } else if (tag == 18) {
                    this.errMsg = input.readString();
                } else if (tag == 26) {
                    // Counts the run of consecutive field-3 entries starting at this tag, which
                    // has already been read, and grows the array by that many after the existing
                    // menus: with 2 menus held and 3 on the wire, the new array has 5 slots, slots
                    // 0 and 1 are copied and slots 2 to 4 are parsed.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    AdminMenu[] menuList = this.menuList;
                    int length = menuList == null ? 0 : menuList.length;
                    AdminMenu[] newArray = new AdminMenu[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(menuList, 0, newArray, 0, length);
                    }
                    // Every entry but the last is followed by reading the next field-3 tag; the
                    // last entry is read after the loop without consuming a tag, so the outer
                    // loop's readTag sees whatever comes next.
                    while (length < newArray.length - 1) {
                        newArray[length] = new AdminMenu();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new AdminMenu();
                    input.readMessage(newArray[length]);
                    this.menuList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static AdminMenuListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdminMenuListRsp().mergeFrom(input);
    }
}
