/*
 * Holds three optional text values, sound, oppoChannelId and url, as a protobuf nano message and
 * converts them to and from the protobuf wire format. clear resets every field to the empty
 * string. computeSerializedSize and writeTo both emit only the non-empty fields, as fields 1 to 3.
 * mergeFrom reads those fields back by tag, so after a round trip an empty value is simply absent
 * from the bytes. The parseFrom helpers create a fresh instance and merge into it.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AndroidInfo extends MessageNano {
    /**
     * A single shared zero-length array, built on first use under the library's lazy-init lock;
     * volatile so the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile AndroidInfo[] _emptyArray;
    public String oppoChannelId;
    public String sound;
    public String url;

    public static AndroidInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AndroidInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AndroidInfo() {
        clear();
    }

    public AndroidInfo clear() {
        this.sound = "";
        this.oppoChannelId = "";
        this.url = "";
        // -1 marks the cached size as unknown, so the next size query recomputes it rather than
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each test must match the one in writeTo, or the precomputed length will disagree with
        // the bytes written; e.g. sound "abc" adds 1 tag byte + 1 length byte + 3 bytes = 5.
        if (!this.sound.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sound);
        }
        if (!this.oppoChannelId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.oppoChannelId);
        }
        if (!this.url.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.url);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.sound.equals("")) {
            output.writeString(1, this.sound);
        }
        if (!this.oppoChannelId.equals("")) {
            output.writeString(2, this.oppoChannelId);
        }
        if (!this.url.equals("")) {
            output.writeString(3, this.url);
        }
        super.writeTo(output);
    }

    @Override
    public AndroidInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of the input, which ends the message.
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type (field
            // << 3 | 2); a field seen twice keeps its last value.
            if (tag == 10) {
                this.sound = input.readString();
            } else if (tag == 18) {
                this.oppoChannelId = input.readString();
            } else if (tag == 26) {
                this.url = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AndroidInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AndroidInfo(), data);
    }

    public static AndroidInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AndroidInfo().mergeFrom(input);
    }
}
