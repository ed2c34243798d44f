/*
 * Carries a stream id and its auth key as two string fields of a protobuf-nano message. The empty
 * string is the default: clear() sets both fields to it, and writeTo and computeSerializedSize
 * both omit a field whose value is "", so a cleared item serializes to zero bytes. mergeFrom fills
 * the fields from tags 10 and 18 and skips any other tag.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UrlItem extends MessageNano {
    private static volatile UrlItem[] _emptyArray;
    public String authKey;
    public String streamid;

    public static UrlItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UrlItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UrlItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UrlItem(), data);
    }

    public UrlItem() {
        clear();
    }

    public UrlItem clear() {
        this.streamid = "";
        this.authKey = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Both strings must be non-null here, since equals is called on them; clear() and
        // readString keep them that way.
        if (!this.streamid.equals("")) {
            output.writeString(1, this.streamid);
        }
        if (!this.authKey.equals("")) {
            output.writeString(2, this.authKey);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.streamid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.streamid);
        }
        // This early return keeps the size in step with writeTo, which also skips an empty
        // authKey.
        if (this.authKey.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.authKey);
    }

    public UrlItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 and 18 is field 2, both with wire type 2 (length-delimited): 1 << 3 |
            // 2 and 2 << 3 | 2.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A later occurrence of the same tag overwrites the earlier string.
                    this.authKey = input.readString();
                }
            } else {
                this.streamid = input.readString();
            }
        }
    }

    public static UrlItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UrlItem().mergeFrom(input);
    }
}
