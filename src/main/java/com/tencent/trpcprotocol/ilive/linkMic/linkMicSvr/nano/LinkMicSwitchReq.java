/*
 * Models a request with a user id, a mic state and an optional nested LinkConfig, and converts it
 * to and from protobuf wire format through the nano runtime. Scalars default to 0 and the nested
 * message to null. writeTo and computeSerializedSize omit exactly those defaults, in the same
 * field order 1, 2, 3, so the computed size matches the bytes written. mergeFrom reads fields in
 * any order.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicSwitchReq extends MessageNano {
    private static volatile LinkMicSwitchReq[] _emptyArray;
    public int micState;
    /**
     * Sent as an unsigned 64-bit varint, so a negative long appears on the wire as a large
     * unsigned value.
     */
    public long uid;
    public LinkConfig linkConfig;

    public static LinkMicSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LinkMicSwitchReq parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicSwitchReq(), input);
    }

    public static LinkMicSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicSwitchReq().mergeFrom(input);
    }

    public LinkMicSwitchReq() {
        this.clear();
    }

    public LinkMicSwitchReq clear() {
        this.uid = 0L;
        this.micState = 0;
        // null means the nested config is absent, and field 3 is then left out when writing.
        this.linkConfig = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }

        if (this.micState != 0) {
            output.writeUInt32(2, this.micState);
        }

        if (this.linkConfig != null) {
            // writeMessage writes the nested length before its bytes, which is why
            // computeMessageSize is used in the size calculation.
            output.writeMessage(3, this.linkConfig);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }

        if (this.micState != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.micState);
        }

        if (this.linkConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.linkConfig);
        }

        return size;
    }

    public LinkMicSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 16 below is field 2 as a
                // varint (2 << 3 | 0).
                case 8:
                    this.uid = input.readUInt64();
                    break;
                case 16:
                    this.micState = input.readUInt32();
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                case 26:
                    // An existing linkConfig is reused, so a second occurrence merges into it
                    // field by field instead of replacing it, as protobuf requires for embedded
                    // messages.
                    if (this.linkConfig == null) {
                        this.linkConfig = new LinkConfig();
                    }

                    input.readMessage(this.linkConfig);
                    break;
                default:
                    // Unknown fields are skipped; a false result, for example on an end-group tag,
                    // stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
