/*
 * Pairs a main and an auxiliary SpecChannel as optional nested messages of a protobuf-nano
 * message. A null field means absent: clear() sets both to null, writeTo and computeSerializedSize
 * skip null fields, and mergeFrom creates a channel object only when its tag appears. The size
 * computed here must match what writeTo emits, since an enclosing message writes that size as the
 * length prefix ahead of these bytes.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UrlTrivialInfo extends MessageNano {
    private static volatile UrlTrivialInfo[] _emptyArray;
    public SpecChannel channelAux;
    public SpecChannel channelMain;

    public static UrlTrivialInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UrlTrivialInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UrlTrivialInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UrlTrivialInfo(), data);
    }

    public UrlTrivialInfo() {
        clear();
    }

    public UrlTrivialInfo clear() {
        this.channelMain = null;
        this.channelAux = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written before field 2, in field-number order; the loop in mergeFrom accepts
        // them in either order.
        if (this.channelMain != null) {
            output.writeMessage(1, this.channelMain);
        }
        if (this.channelAux != null) {
            output.writeMessage(2, this.channelAux);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelMain != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size; for example, a 5-byte channel costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.channelMain);
        }
        if (this.channelAux != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.channelAux);
        }
        return size;
    }

    public UrlTrivialInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are fields 1 and 2 as length-delimited entries, and each one reads into
            // its own SpecChannel.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Reusing an existing object makes a second field 2 merge into the same
                    // channel instead of replacing it.
                    if (this.channelAux == null) {
                        this.channelAux = new SpecChannel();
                    }
                    input.readMessage(this.channelAux);
                }
            } else {
                if (this.channelMain == null) {
                    this.channelMain = new SpecChannel();
                }
                input.readMessage(this.channelMain);
            }
        }
    }

    public static UrlTrivialInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UrlTrivialInfo().mergeFrom(input);
    }
}
