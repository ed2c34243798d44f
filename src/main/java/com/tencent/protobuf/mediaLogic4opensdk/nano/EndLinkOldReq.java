/*
 * Encodes and decodes a ten-field protobuf nano message: seven uint32 fields, a string, a uint64
 * and one nested Extinfo message. writeTo and computeSerializedSize visit the fields in
 * field-number order with identical skip conditions, so the size matches the written bytes.
 * mergeFrom dispatches on each tag with a switch and returns at end of input or an end-group tag.
 * clear puts every field back to its default, and the constructor calls it.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndLinkOldReq extends MessageNano {
    /**
     * Lazily created zero-length array returned by emptyArray; volatile plus the locked second
     * null check ensure it is built once.
     */
    private static volatile EndLinkOldReq[] _emptyArray;
    public int avType;
    public int clientType;
    public int enableLinkMic;
    public Extinfo extinfo;
    public int liveType;
    public long masterAnchor;
    public int roomGameType;
    public int roomid;
    public int sdkType;
    public String usersig;

    public static EndLinkOldReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EndLinkOldReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EndLinkOldReq() {
        clear();
    }

    public EndLinkOldReq clear() {
        this.roomid = 0;
        this.clientType = 0;
        this.liveType = 0;
        this.usersig = "";
        this.sdkType = 0;
        this.extinfo = null;
        this.masterAnchor = 0;
        this.enableLinkMic = 0;
        this.avType = 0;
        this.roomGameType = 0;
        // -1 means the size is not yet computed, so a stale length is never reused after clearing.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Every scalar is skipped at zero, so a request with roomid 0 carries no field 1 and
        // decodes back to 0 anyway.
        if (this.roomid != 0) {
            output.writeUInt32(1, this.roomid);
        }
        if (this.clientType != 0) {
            output.writeUInt32(2, this.clientType);
        }
        if (this.liveType != 0) {
            output.writeUInt32(3, this.liveType);
        }
        // usersig must be non-null here; an empty string is treated as unset and omitted.
        if (!this.usersig.equals("")) {
            output.writeString(4, this.usersig);
        }
        if (this.sdkType != 0) {
            output.writeUInt32(5, this.sdkType);
        }
        // A non-null but empty extinfo is still written, adding two bytes: the one-byte tag 50 and
        // a zero length.
        if (this.extinfo != null) {
            output.writeMessage(6, this.extinfo);
        }
        if (this.masterAnchor != 0) {
            // masterAnchor is a uint64, so a negative long takes the full ten varint bytes.
            output.writeUInt64(7, this.masterAnchor);
        }
        if (this.enableLinkMic != 0) {
            output.writeUInt32(8, this.enableLinkMic);
        }
        if (this.avType != 0) {
            output.writeUInt32(9, this.avType);
        }
        if (this.roomGameType != 0) {
            output.writeUInt32(10, this.roomGameType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Must mirror writeTo condition by condition. Example: roomid = 5 and roomGameType = 1,
        // all else default, give 2 + 2 = 4 bytes.
        int size = super.computeSerializedSize();
        if (this.roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.roomid);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.clientType);
        }
        if (this.liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.liveType);
        }
        if (!this.usersig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.usersig);
        }
        if (this.sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.sdkType);
        }
        if (this.extinfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.extinfo);
        }
        if (this.masterAnchor != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.masterAnchor);
        }
        if (this.enableLinkMic != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.enableLinkMic);
        }
        if (this.avType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.avType);
        }
        if (this.roomGameType != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(10, this.roomGameType);
        }
        return size;
    }

    public EndLinkOldReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag values are field number times 8 plus wire type: 50 is field 6 with type 2
            // (nested message), and the rest are type 0 varints, such as 80 for field 10.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.roomid = input.readUInt32();
                    continue;
                case 16:
                    this.clientType = input.readUInt32();
                    continue;
                case 24:
                    this.liveType = input.readUInt32();
                    continue;
                case 34:
                    this.usersig = input.readString();
                    continue;
                case 40:
                    this.sdkType = input.readUInt32();
                    continue;
                case 50:
                    // An existing extinfo is merged into, so a second field 6 adds to the first
                    // instead of replacing it.
                    if (this.extinfo == null) {
                        this.extinfo = new Extinfo();
                    }
                    input.readMessage(this.extinfo);
                    continue;
                case 56:
                    this.masterAnchor = input.readUInt64();
                    continue;
                case 64:
                    this.enableLinkMic = input.readUInt32();
                    continue;
                case 72:
                    this.avType = input.readUInt32();
                    continue;
                case 80:
                    this.roomGameType = input.readUInt32();
                    continue;
                default:
                    // Unknown tags are skipped and parsing continues; a false return ends the
                    // message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static EndLinkOldReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EndLinkOldReq(), data);
    }

    public static EndLinkOldReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EndLinkOldReq().mergeFrom(input);
    }
}
