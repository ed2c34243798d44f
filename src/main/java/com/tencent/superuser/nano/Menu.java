/*
 * Protobuf nano message with one int32 field and one repeated bytes field, read and written by
 * hand in the wire format. computeSerializedSize and writeTo skip the same values, a zero source
 * and null entries, so the computed size matches the bytes written. mergeFrom adds to what the
 * object already holds, so parsing into a used object appends menu entries; clear resets both
 * fields and the cached size.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One report menu of iLiveSuperUserRsp: the report source (ReportImpl maps it to a ReportType) and its reasons as
 * UTF-8 bytes. Written from its callers, as the nano siblings are generated: the field numbers (1 source, 2 menu)
 * are not given by the tree.
 */
public final class Menu extends MessageNano {
    /**
     * Volatile so the double-checked lazy init in emptyArray hands other threads a fully built
     * shared array.
     */
    private static volatile Menu[] _emptyArray;
    public int source;
    public byte[][] menu;

    public static Menu[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Menu[0];
                }
            }
        }
        return _emptyArray;
    }

    public Menu() {
        clear();
    }

    public Menu clear() {
        this.source = 0;
        this.menu = WireFormatNano.EMPTY_BYTES_ARRAY;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.source);
        }
        if (this.menu != null) {
            for (byte[] element : this.menu) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.source != 0) {
            output.writeInt32(1, this.source);
        }
        if (this.menu != null) {
            for (byte[] element : this.menu) {
                if (element != null) {
                    output.writeBytes(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public Menu mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field
            // 2 length-delimited.
            if (tag == 8) {
                this.source = input.readInt32();
            } else if (tag == 18) {
                // Counts the field-2 entries that follow in a row without consuming them; with 2
                // entries held and 3 in the stream, newArray has 5 slots, the loop fills slots 2
                // and 3, each time consuming the next entry's tag, and slot 4 is read last so the
                // outer loop reads the following tag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.menu == null ? 0 : this.menu.length;
                byte[][] newArray = new byte[i + arrayLength][];
                if (i != 0) {
                    System.arraycopy(this.menu, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = input.readBytes();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readBytes();
                this.menu = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Menu parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (Menu) MessageNano.mergeFrom(new Menu(), data);
    }

    public static Menu parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Menu().mergeFrom(input);
    }
}
