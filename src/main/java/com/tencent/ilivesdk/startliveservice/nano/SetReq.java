/*
 * Builds the start request as a protobuf nano message: a room id, program id, source and machine
 * strings, a repeated list of Tlv attributes and an optional RoomRichTitle. writeTo sends only
 * non-default fields in number order, computeSerializedSize adds up the same fields under
 * identical tests, and mergeFrom reads them back by tag, appending attributes and merging into any
 * existing tags. RoomRichTitle is the same type RoomInfo uses, so tags taken from a prepare reply
 * can be placed here as they are.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The start request (command 1505/2): the room, the program, and its attributes as TLVs.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class SetReq extends MessageNano {
    /**
     * Zero-length array shared through emptyArray.
     */
    private static volatile SetReq[] _emptyArray;
    public long roomid;
    public String programId;
    public String source;
    public String machine;
    /**
     * Never null after clear; it starts as Tlv's shared empty array, and each non-null entry is
     * sent as its own field-5 record.
     */
    public Tlv[] attrs;
    /**
     * Optional: null means no field-6 record is written.
     */
    public RoomRichTitle tags;

    public static SetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetReq() {
        clear();
    }

    public SetReq clear() {
        roomid = 0L;
        programId = "";
        source = "";
        machine = "";
        // Uses Tlv's shared empty array instead of allocating a new one; mergeFrom always swaps in
        // a fresh array, so the shared one stays empty.
        attrs = Tlv.emptyArray();
        tags = null;
        // Marks the cached size stale so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero roomid and empty strings are skipped; the strings must be non-null because equals
        // is called on them.
        if (this.roomid != 0L) {
            output.writeUInt64(1, roomid);
        }
        if (!this.programId.equals("")) {
            output.writeString(2, programId);
        }
        if (!this.source.equals("")) {
            output.writeString(3, source);
        }
        if (!this.machine.equals("")) {
            output.writeString(4, machine);
        }
        // Null entries in attrs are skipped, so the number of records sent can be lower than
        // attrs.length.
        if (attrs != null && attrs.length > 0) {
            for (Tlv element : attrs) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (tags != null) {
            output.writeMessage(6, tags);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each test mirrors writeTo; the sum is what a caller uses to size the output buffer and
        // any length prefix.
        int size = super.computeSerializedSize();
        if (this.roomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
        }
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, programId);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, source);
        }
        if (!this.machine.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, machine);
        }
        if (attrs != null && attrs.length > 0) {
            for (Tlv element : attrs) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (tags != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, tags);
        }
        return size;
    }

    @Override
    public SetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 8 = 1<<3|0 is roomid; 18, 26 and 34 are fields 2 to 4 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    roomid = input.readUInt64();
                    break;
                case 18:
                    programId = input.readString();
                    break;
                case 26:
                    source = input.readString();
                    break;
                case 34:
                    machine = input.readString();
                    break;
                case 42: {
                    // 42 = 5<<3|2. The count covers this record and the field-5 records right
                    // after it; with 3 held and 1 new, newArray has 4 slots, the loop body does
                    // not run, and only slot 3 is read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = attrs == null ? 0 : attrs.length;
                    Tlv[] newArray = new Tlv[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(attrs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Tlv();
                        input.readMessage(newArray[i]);
                        // Consumes the next field-5 tag already counted; the last Tlv's following
                        // tag stays for the outer loop.
                        input.readTag();
                    }
                    newArray[i] = new Tlv();
                    input.readMessage(newArray[i]);
                    attrs = newArray;
                    break;
                }
                case 50:
                    // 50 = 6<<3|2; an existing tags object is merged into rather than replaced.
                    if (tags == null) {
                        tags = new RoomRichTitle();
                    }
                    input.readMessage(tags);
                    break;
                default:
                    // Skips unknown fields without keeping them; an end-group tag ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SetReq(), data);
    }

    public static SetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0, the end of the input or of its current limit.
        return new SetReq().mergeFrom(input);
    }
}
