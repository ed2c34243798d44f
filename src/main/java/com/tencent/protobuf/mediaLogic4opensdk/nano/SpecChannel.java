/*
 * Groups three optional SpecProtocol sub-messages in fields 1 to 3 and serialises each one as a
 * length-delimited nested message. A null reference means the field is absent:
 * computeSerializedSize and writeTo skip it, and mergeFrom creates the object only when its tag
 * appears. Each child writes its own contents through writeMessage, so the size of this message
 * depends on the sizes its children report.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SpecChannel extends MessageNano {
    public static SpecChannel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecChannel[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile SpecChannel[] _emptyArray;
    public SpecProtocol rtmp;
    public SpecProtocol hls;
    public SpecProtocol flv;

    public SpecChannel() {
        clear();
    }

    /**
     * Only drops the references. SpecProtocol objects held elsewhere keep their contents.
     */
    public SpecChannel clear() {
        rtmp = null;
        hls = null;
        flv = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Each child that is present adds its tag byte, a length prefix and the child's own
        // serialized size.
        int size = super.computeSerializedSize();
        if (rtmp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, rtmp);
        }
        if (hls != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, hls);
        }
        if (flv != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, flv);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in number order under the same conditions that computeSerializedSize sums.
        // If the two disagree, a parent that wraps this message writes a wrong length prefix.
        if (rtmp != null) {
            output.writeMessage(1, rtmp);
        }
        if (hls != null) {
            output.writeMessage(2, hls);
        }
        if (flv != null) {
            output.writeMessage(3, flv);
        }
        super.writeTo(output);
    }

    @Override
    public SpecChannel mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type,
                // for example (2 << 3) | 2 = 18. An existing child is reused, so a field that
                // occurs twice is merged into one object rather than replaced.
                case 10: {
                    if (rtmp == null) {
                        rtmp = new SpecProtocol();
                    }
                    input.readMessage(rtmp);
                    break;
                }
                case 18: {
                    if (hls == null) {
                        hls = new SpecProtocol();
                    }
                    input.readMessage(hls);
                    break;
                }
                case 26: {
                    if (flv == null) {
                        flv = new SpecProtocol();
                    }
                    input.readMessage(flv);
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes raise InvalidProtocolBufferNanoException, and the caller
     * receives no object.
     */
    public static SpecChannel parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecChannel(), data);
    }

    /**
     * Reads until the stream's end or its current limit. This is how readMessage decodes a nested
     * instance.
     */
    public static SpecChannel parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SpecChannel().mergeFrom(input);
    }
}
