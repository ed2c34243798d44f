/*
 * Holds three repeated byte-string fields and converts them to and from protobuf wire format with
 * the nano runtime. liveMenu, viewMenu and videoMenu are written as fields 1, 2 and 3 in that
 * order, and mergeFrom maps the same field numbers back. computeSerializedSize and writeTo must
 * skip exactly the same entries (null elements and null or empty arrays), because the computed
 * size becomes the length prefix when this message is nested in another. The static parseFrom
 * methods build a fresh instance, whose constructor calls clear, and then merge the input into it.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveMenu extends MessageNano {
    private static volatile iLiveMenu[] _emptyArray;
    public byte[][] liveMenu;
    public byte[][] videoMenu;
    public byte[][] viewMenu;

    /**
     * Returns one shared empty array, created on first use under the runtime's lazy-init lock. The
     * second null check inside the lock stops two threads that both saw null from each creating
     * one, and the volatile field publishes the result to other threads.
     */
    public static iLiveMenu[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveMenu[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveMenu() {
        clear();
    }

    public iLiveMenu clear() {
        // Empty arrays rather than null, so a fresh message writes nothing for these fields and
        // appending in mergeFrom starts from length zero.
        this.liveMenu = WireFormatNano.EMPTY_BYTES_ARRAY;
        this.viewMenu = WireFormatNano.EMPTY_BYTES_ARRAY;
        this.videoMenu = WireFormatNano.EMPTY_BYTES_ARRAY;
        // Resets the size cached by MessageNano so the next size query recomputes it instead of
        // reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.liveMenu != null && this.liveMenu.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.liveMenu.length; i++) {
                byte[] element = this.liveMenu[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                }
            }
            // Each present element costs one tag byte, since field numbers up to 15 fit in one
            // byte, plus its length prefix and its bytes. For example, elements of 3 and 200 bytes
            // give 1+3 and 2+200 from computeBytesSizeNoTag plus 2 tag bytes, 208 in total.
            size = (size + dataSize) + (dataCount * 1);
        }
        if (this.viewMenu != null && this.viewMenu.length > 0) {
            int dataCount2 = 0;
            int dataSize2 = 0;
            for (int i2 = 0; i2 < this.viewMenu.length; i2++) {
                byte[] element2 = this.viewMenu[i2];
                if (element2 != null) {
                    dataCount2++;
                    dataSize2 += CodedOutputByteBufferNano.computeBytesSizeNoTag(element2);
                }
            }
            size = (size + dataSize2) + (dataCount2 * 1);
        }
        if (this.videoMenu == null || this.videoMenu.length <= 0) {
            return size;
        }
        int dataCount3 = 0;
        int dataSize3 = 0;
        for (int i3 = 0; i3 < this.videoMenu.length; i3++) {
            byte[] element3 = this.videoMenu[i3];
            if (element3 != null) {
                dataCount3++;
                dataSize3 += CodedOutputByteBufferNano.computeBytesSizeNoTag(element3);
            }
        }
        return (size + dataSize3) + (dataCount3 * 1);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped here exactly as in computeSerializedSize, so the bytes written
        // match the computed size.
        if (this.liveMenu != null && this.liveMenu.length > 0) {
            for (int i = 0; i < this.liveMenu.length; i++) {
                byte[] element = this.liveMenu[i];
                if (element != null) {
                    output.writeBytes(1, element);
                }
            }
        }
        if (this.viewMenu != null && this.viewMenu.length > 0) {
            for (int i2 = 0; i2 < this.viewMenu.length; i2++) {
                byte[] element2 = this.viewMenu[i2];
                if (element2 != null) {
                    output.writeBytes(2, element2);
                }
            }
        }
        if (this.videoMenu != null && this.videoMenu.length > 0) {
            for (int i3 = 0; i3 < this.videoMenu.length; i3++) {
                byte[] element3 = this.videoMenu[i3];
                if (element3 != null) {
                    output.writeBytes(3, element3);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveMenu mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), one liveMenu element; 18 and
            // 26 below are fields 2 and 3 with the same wire type.
            if (tag == 10) {
                // Counts this entry and the entries immediately following it with the same tag,
                // without consuming them, so the array grows once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.liveMenu == null ? 0 : this.liveMenu.length;
                byte[][] newArray = new byte[(arrayLength + i)][];
                if (i != 0) {
                    System.arraycopy(this.liveMenu, 0, newArray, 0, i);
                }
                // Reads each element, then consumes the next tag, which is known to repeat. The
                // last element is read without consuming the tag after it, so the outer loop sees
                // that tag. For example, with 2 existing entries and a run of 3, newArray has 5
                // slots: the loop fills slots 2 and 3, and the line after it fills slot 4.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readBytes();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readBytes();
                this.liveMenu = newArray;
            } else if (tag == 18) {
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i2 = this.viewMenu == null ? 0 : this.viewMenu.length;
                byte[][] newArray2 = new byte[(arrayLength2 + i2)][];
                if (i2 != 0) {
                    System.arraycopy(this.viewMenu, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = input.readBytes();
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = input.readBytes();
                this.viewMenu = newArray2;
            } else if (tag == 26) {
                int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i3 = this.videoMenu == null ? 0 : this.videoMenu.length;
                byte[][] newArray3 = new byte[(arrayLength3 + i3)][];
                if (i3 != 0) {
                    System.arraycopy(this.videoMenu, 0, newArray3, 0, i3);
                }
                while (i3 < newArray3.length - 1) {
                    newArray3[i3] = input.readBytes();
                    input.readTag();
                    i3++;
                }
                newArray3[i3] = input.readBytes();
                this.videoMenu = newArray3;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static iLiveMenu parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveMenu(), data);
    }

    public static iLiveMenu parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveMenu().mergeFrom(input);
    }
}
