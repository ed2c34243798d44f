/*
 * Carries a numeric badgeMode and two text values, sound and image, as a protobuf nano message.
 * clear restores the defaults: 0 and empty strings. The size and write methods skip any field
 * still at its default, so those two methods must apply the same tests. mergeFrom rebuilds the
 * fields from tags until the input ends, and the parseFrom helpers wrap that in a new instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ApnsInfo extends MessageNano {
    /**
     * Lazily created shared empty array; the volatile field and the lock make the double check in
     * emptyArray see a complete object.
     */
    private static volatile ApnsInfo[] _emptyArray;
    public int badgeMode;
    public String image;
    public String sound;

    public static ApnsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ApnsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ApnsInfo() {
        clear();
    }

    public ApnsInfo clear() {
        this.badgeMode = 0;
        this.sound = "";
        this.image = "";
        // Resetting to -1 forces the next size query to recompute instead of returning the size of
        // the old contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int badgeMode = this.badgeMode;
        // Zero is the default and is left out entirely; e.g. badgeMode 1 costs 1 tag byte + 1
        // varint byte = 2.
        if (badgeMode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, badgeMode);
        }
        if (!this.sound.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sound);
        }
        if (!this.image.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int badgeMode = this.badgeMode;
        if (badgeMode != 0) {
            output.writeUInt32(1, badgeMode);
        }
        if (!this.sound.equals("")) {
            output.writeString(2, this.sound);
        }
        if (!this.image.equals("")) {
            output.writeString(3, this.image);
        }
        super.writeTo(output);
    }

    @Override
    public ApnsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0); tags 18 and 26 are the length-delimited
            // fields 2 and 3. A repeated occurrence overwrites the earlier value.
            if (tag == 8) {
                this.badgeMode = input.readUInt32();
            } else if (tag == 18) {
                this.sound = input.readString();
            } else if (tag == 26) {
                this.image = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ApnsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ApnsInfo(), data);
    }

    public static ApnsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ApnsInfo().mergeFrom(input);
    }
}
