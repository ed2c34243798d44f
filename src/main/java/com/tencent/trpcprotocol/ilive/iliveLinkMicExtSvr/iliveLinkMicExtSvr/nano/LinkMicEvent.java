/*
 * Holds an event as a numeric type plus two optional sub-messages, a LinkMicState and a
 * LinkMicList, encoded with the protobuf nano runtime. clear resets every field.
 * computeSerializedSize and writeTo must agree field for field, because the output buffer is sized
 * from the first. mergeFrom reads tags until the input ends or an end-group tag appears, and
 * parseFrom runs that merge on a fresh instance.
 */
package com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they read; the tree gives neither their numbers
 * nor their exact types.
 */
public final class LinkMicEvent extends MessageNano {
    /**
     * A zero-length array built on the first emptyArray call and then reused by every caller; it
     * holds no elements, so sharing it changes nothing.
     */
    private static volatile LinkMicEvent[] _emptyArray;
    public int type;
    public LinkMicState state;
    public LinkMicList list;

    public static LinkMicEvent[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking on the runtime's shared lock. The volatile field makes the
            // new array visible to other threads once it is assigned.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicEvent() {
        clear();
    }

    public LinkMicEvent clear() {
        this.type = 0;
        this.state = null;
        this.list = null;
        // -1 marks the cached size stale, so the next size query recomputes it rather than reusing
        // a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero type is the default and is left off the wire. A reader that sees no field 1 keeps
        // the 0 set by clear, so the value still round-trips.
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        if (this.state != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.state);
        }
        if (this.list != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.list);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        if (this.state != null) {
            // writeMessage prefixes the nested bytes with the nested message's cached size, which
            // the sizing pass refreshes. Size the event again after changing state or list, or the
            // prefix no longer matches the bytes.
            output.writeMessage(2, this.state);
        }
        if (this.list != null) {
            output.writeMessage(3, this.list);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, and
            // 18 and 26 are fields 2 and 3 as length-delimited data.
            if (tag == 8) {
                this.type = input.readUInt32();
            } else if (tag == 18) {
                // A second field 2 merges into the existing state instead of replacing it,
                // following protobuf merge rules for message fields.
                if (this.state == null) {
                    this.state = new LinkMicState();
                }
                input.readMessage(this.state);
            } else if (tag == 26) {
                if (this.list == null) {
                    this.list = new LinkMicList();
                }
                input.readMessage(this.list);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of returning a
     * partly filled event.
     */
    public static LinkMicEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (LinkMicEvent) MessageNano.mergeFrom(new LinkMicEvent(), data);
    }

    public static LinkMicEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicEvent().mergeFrom(input);
    }
}
