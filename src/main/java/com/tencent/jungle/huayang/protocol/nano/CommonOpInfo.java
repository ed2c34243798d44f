/*
 * Groups an unsigned 64-bit opQq value with four strings (opUid, opServerIp, opRequestId, opRefer)
 * as protobuf nano fields 1 to 5. Each field is left out of computeSerializedSize and writeTo when
 * it holds its default of 0 or the empty string, so those two methods agree. mergeFrom assigns
 * whichever fields it meets, keeping the last value when a field repeats.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommonOpInfo extends MessageNano {
    private static volatile CommonOpInfo[] _emptyArray;
    /**
     * Handled as uint64; a value beyond Long.MAX_VALUE shows up as a negative long.
     */
    public long opQq;
    public String opRefer;
    public String opRequestId;
    public String opServerIp;
    public String opUid;

    public static CommonOpInfo[] emptyArray() {
        if (_emptyArray == null) {
            // Lazy double-checked creation of a shared zero-length array; the volatile field lets
            // the unlocked first check see the array once it is set.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonOpInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommonOpInfo() {
        clear();
    }

    public CommonOpInfo clear() {
        this.opQq = 0;
        // All four strings start empty and must stay non-null, since both the size and write paths
        // call equals on them.
        this.opUid = "";
        this.opServerIp = "";
        this.opRequestId = "";
        this.opRefer = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.opQq != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.opQq);
        }
        if (!this.opUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.opUid);
        }
        if (!this.opServerIp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.opServerIp);
        }
        if (!this.opRequestId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.opRequestId);
        }
        // Last field: returns early when opRefer is empty, otherwise adds its tagged,
        // length-prefixed size.
        if (this.opRefer.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(5, this.opRefer);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.opQq != 0) {
            output.writeUInt64(1, this.opQq);
        }
        if (!this.opUid.equals("")) {
            output.writeString(2, this.opUid);
        }
        if (!this.opServerIp.equals("")) {
            output.writeString(3, this.opServerIp);
        }
        if (!this.opRequestId.equals("")) {
            output.writeString(4, this.opRequestId);
        }
        if (!this.opRefer.equals("")) {
            output.writeString(5, this.opRefer);
        }
        super.writeTo(output);
    }

    @Override
    public CommonOpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are field * 8 + wire type: 8 is field 1 as a varint, and 18, 26, 34 and 42 are
            // fields 2 to 5 as length-delimited strings.
            switch (tag) {
                case 8:
                    this.opQq = input.readUInt64();
                    break;
                case 18:
                    this.opUid = input.readString();
                    break;
                case 26:
                    this.opServerIp = input.readString();
                    break;
                case 34:
                    this.opRequestId = input.readString();
                    break;
                case 42:
                    this.opRefer = input.readString();
                    break;
                default:
                    // Unknown fields are skipped rather than stored, so they are lost on
                    // re-serialization; false signals an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommonOpInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonOpInfo(), data);
    }

    public static CommonOpInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommonOpInfo().mergeFrom(input);
    }
}
