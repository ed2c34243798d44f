/*
 * Pairs an unsigned 32-bit isSuper value (field 1) with a repeated list of nested Menu messages
 * (field 2) and serializes both with the nano runtime. clear starts menu as Menu's shared empty
 * array, and mergeFrom appends each parsed Menu to any entries already present.
 * computeSerializedSize and writeTo apply the same skip rules for zero and null values, so the
 * size matches the written bytes.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveSuperUserRsp extends MessageNano {
    private static volatile iLiveSuperUserRsp[] _emptyArray;
    public int isSuper;
    public Menu[] menu;

    public static iLiveSuperUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveSuperUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveSuperUserRsp() {
        clear();
    }

    public iLiveSuperUserRsp clear() {
        this.isSuper = 0;
        // Shared empty array from Menu, so the list is non-null but empty until it is parsed or
        // assigned. Parsing replaces the array rather than writing into it.
        this.menu = Menu.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isSuper != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.isSuper);
        }
        if (this.menu != null && this.menu.length > 0) {
            for (int i = 0; i < this.menu.length; i++) {
                Menu element = this.menu[i];
                if (element != null) {
                    // Counts the tag, the length prefix and the nested message's own serialized
                    // size. Null entries are skipped here and in writeTo alike.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isSuper != 0) {
            output.writeUInt32(1, this.isSuper);
        }
        if (this.menu != null && this.menu.length > 0) {
            for (int i = 0; i < this.menu.length; i++) {
                Menu element = this.menu[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveSuperUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited, with one nested
            // Menu per occurrence.
            if (tag == 8) {
                this.isSuper = input.readUInt32();
            } else if (tag == 18) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.menu == null ? 0 : this.menu.length;
                Menu[] newArray = new Menu[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.menu, 0, newArray, 0, i);
                }
                // Each slot gets a new Menu that readMessage fills from its length-delimited
                // bytes, and then the next tag, known to be 18, is consumed. The final Menu is
                // read without consuming the tag that follows, so the outer loop handles it.
                while (i < newArray.length - 1) {
                    newArray[i] = new Menu();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Menu();
                input.readMessage(newArray[i]);
                this.menu = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static iLiveSuperUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveSuperUserRsp(), data);
    }

    public static iLiveSuperUserRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveSuperUserRsp().mergeFrom(input);
    }
}
