/*
 * Represents a request of ten fields (numbers, a signature string and an embedded Extinfo) as a
 * protobuf nano message. clear restores every field to its default. computeSerializedSize and
 * writeTo then leave out any field still at that default, visiting fields 1 to 10 in the same
 * order so the cached size equals the written byte count. mergeFrom reads tags until the input
 * ends, overwriting scalars and merging into an existing Extinfo.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartOldReq extends MessageNano {
    /**
     * Shared zero-length array, created on first use with double-checked locking on the library
     * lock.
     */
    private static volatile StartOldReq[] _emptyArray;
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

    public StartOldReq() {
        clear();
    }

    public static StartOldReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartOldReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StartOldReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartOldReq(), data);
    }

    public StartOldReq clear() {
        this.roomid = 0;
        this.clientType = 0;
        this.liveType = 0;
        // "" rather than null is the default, because the size and write paths call usersig.equals
        // and would throw on null.
        this.usersig = "";
        this.sdkType = 0;
        this.extinfo = null;
        this.masterAnchor = 0;
        this.enableLinkMic = 0;
        this.avType = 0;
        this.roomGameType = 0;
        // Marks the cached size stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Begins with the base size and adds each field's tag and value bytes only when the field
        // is non-default. An all-default message therefore adds nothing here.
        int size = super.computeSerializedSize();
        int roomid = this.roomid;
        if (roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, roomid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, liveType);
        }
        if (!this.usersig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.usersig);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sdkType);
        }
        Extinfo extinfo = this.extinfo;
        if (extinfo != null) {
            // The embedded Extinfo contributes its own size, a length prefix and the tag for field
            // 6; null means the field is absent.
            size += CodedOutputByteBufferNano.computeMessageSize(6, extinfo);
        }
        long masterAnchor = this.masterAnchor;
        if (masterAnchor != 0) {
            // Sized as an unsigned 64-bit varint, so a negative value uses all 10 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(7, masterAnchor);
        }
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, avType);
        }
        int roomGameType = this.roomGameType;
        // Field 10 is the last one, so its check doubles as the return.
        return roomGameType != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(10, roomGameType) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must mirror computeSerializedSize field for field; a mismatch would corrupt any
        // enclosing length-prefixed message.
        int roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt32(1, roomid);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeUInt32(2, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            output.writeUInt32(3, liveType);
        }
        if (!this.usersig.equals("")) {
            output.writeString(4, this.usersig);
        }
        int sdkType = this.sdkType;
        if (sdkType != 0) {
            output.writeUInt32(5, sdkType);
        }
        Extinfo extinfo = this.extinfo;
        if (extinfo != null) {
            output.writeMessage(6, extinfo);
        }
        long masterAnchor = this.masterAnchor;
        if (masterAnchor != 0) {
            output.writeUInt64(7, masterAnchor);
        }
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            output.writeUInt32(8, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            output.writeUInt32(9, avType);
        }
        int roomGameType = this.roomGameType;
        if (roomGameType != 0) {
            output.writeUInt32(10, roomGameType);
        }
        super.writeTo(output);
    }

    public static StartOldReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StartOldReq().mergeFrom(input);
    }

    public StartOldReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 signals the end of input, and the filled message is returned.
            if (tag == 0) {
                return this;
            }
            // Tags encode field number << 3 | wire type: 8 is field 1 varint, 34 is field 4
            // string, 50 is field 6 message, 56 is field 7 varint.
            if (tag == 8) {
                this.roomid = input.readUInt32();
            } else if (tag == 16) {
                this.clientType = input.readUInt32();
            } else if (tag == 24) {
                this.liveType = input.readUInt32();
            } else if (tag == 34) {
                this.usersig = input.readString();
            } else if (tag == 40) {
                this.sdkType = input.readUInt32();
            } else if (tag == 50) {
                // Repeated field-6 records merge into one Extinfo instead of replacing it.
                if (this.extinfo == null) {
                    this.extinfo = new Extinfo();
                }
                input.readMessage(this.extinfo);
            } else if (tag == 56) {
                this.masterAnchor = input.readUInt64();
            } else if (tag == 64) {
                this.enableLinkMic = input.readUInt32();
            } else if (tag == 72) {
                this.avType = input.readUInt32();
            } else if (tag == 80) {
                this.roomGameType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
