/*
 * Defines a two-field response message: a numeric code in field 1 and a text in field 2. It uses
 * the same default-omitting encoding as the request, so retCode 0 and an empty retText are never
 * written. The constructor runs clear(), which sets those defaults, so an empty byte input decodes
 * to retCode 0 and retText "".
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ScreenshotSortResp extends MessageNano {
    private static volatile ScreenshotSortResp[] _emptyArray;
    public int retCode;
    public String retText;

    /**
     * Shares one zero-length array across callers using the same double-checked lazy creation as
     * the request class.
     */
    public static ScreenshotSortResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScreenshotSortResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScreenshotSortResp() {
        clear();
    }

    /**
     * Setting retText to "" instead of leaving it null keeps the equals checks in writeTo and
     * computeSerializedSize from throwing.
     */
    public ScreenshotSortResp clear() {
        this.retCode = 0;
        this.retText = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        if (!this.retText.equals("")) {
            output.writeString(2, this.retText);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo's conditions. The early return for an empty retText skips only the
     * string field, whose size would be its tag, a length prefix and the UTF-8 bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retCode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.retCode);
        }
        if (this.retText.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.retText);
    }

    public ScreenshotSortResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a tag of 0
                // marks the end of input.
                if (tag == 8) {
                    this.retCode = input.readUInt32();
                } else if (tag == 18) {
                    this.retText = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ScreenshotSortResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ScreenshotSortResp(), data);
    }

    public static ScreenshotSortResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ScreenshotSortResp().mergeFrom(input);
    }
}
