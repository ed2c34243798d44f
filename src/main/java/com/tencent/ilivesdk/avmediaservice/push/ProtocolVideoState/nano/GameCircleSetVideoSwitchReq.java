/*
 * Holds a protobuf nano message with two byte-string fields, four uint32 fields and two uint64
 * fields, numbered 1 to 8. writeTo, computeSerializedSize and mergeFrom walk them in field order.
 * Fields 1 to 4 are always written, even at their defaults, while fields 5 to 8 are written only
 * when nonzero. The size computation follows the same split, so the reported size matches the
 * bytes produced. Parsing overwrites each field with its last occurrence and skips unknown tags.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleSetVideoSwitchReq extends MessageNano {
    private static volatile GameCircleSetVideoSwitchReq[] _emptyArray;
    public int liveType;
    public long openAppid;
    public int operType;
    public int sessionGroupid;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    public int videoChanel;

    public static GameCircleSetVideoSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleSetVideoSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameCircleSetVideoSwitchReq() {
        clear();
    }

    /**
     * Resets all eight fields to their defaults, with the byte fields set to the shared empty
     * array; cachedSize -1 makes the next size query recompute.
     */
    public GameCircleSetVideoSwitchReq clear() {
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.operType = 0;
        this.liveType = 0;
        this.openAppid = 0;
        this.videoChanel = 0;
        this.sessionGroupid = 0;
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeBytes(1, this.uuid);
        output.writeBytes(2, this.sessionid);
        // operType and liveType go out even when 0, so each costs two bytes (a tag plus a one-byte
        // zero varint) on every message.
        output.writeUInt32(3, this.operType);
        output.writeUInt32(4, this.liveType);
        long openAppid = this.openAppid;
        // Fields 5 to 8 are omitted at zero, so a reader cannot tell zero from absent; both decode
        // to 0.
        if (openAppid != 0) {
            output.writeUInt64(5, openAppid);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            // The int is encoded as unsigned, so a negative value becomes a five-byte varint, and
            // computeUInt32Size counts it the same way.
            output.writeUInt32(6, videoChanel);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            output.writeUInt32(7, sessionGroupid);
        }
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(8, uin);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Every tag here is one byte, because field numbers up to 15 fit in a single tag byte. For
        // example, operType 300 adds 1 tag byte plus 2 varint bytes, which is 3.
        int size = ((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid)) + CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid)) + CodedOutputByteBufferNano.computeUInt32Size(3, this.operType)) + CodedOutputByteBufferNano.computeUInt32Size(4, this.liveType)) ;
        long openAppid = this.openAppid;
        if (openAppid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, openAppid);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, videoChanel);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, sessionGroupid);
        }
        long uin = this.uin;
        // uin adds its size only when nonzero, matching the last check in writeTo.
        return uin != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(8, uin) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleSetVideoSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is field<<3 | wire type: 10 and 18 are fields 1 and 2 as length-delimited
            // bytes, and 24 through 64 are fields 3 to 8 as varints (for example, 40 = 5<<3 | 0).
            if (tag == 10) {
                this.uuid = input.readBytes();
            } else if (tag == 18) {
                this.sessionid = input.readBytes();
            } else if (tag == 24) {
                this.operType = input.readUInt32();
            } else if (tag == 32) {
                this.liveType = input.readUInt32();
            } else if (tag == 40) {
                this.openAppid = input.readUInt64();
            } else if (tag == 48) {
                this.videoChanel = input.readUInt32();
            } else if (tag == 56) {
                this.sessionGroupid = input.readUInt32();
            } else if (tag == 64) {
                this.uin = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Reached when parseUnknownField returns false on an end-group tag; other unknown
                // tags are skipped and the loop continues.
                return this;
            }
        }
    }

    /**
     * Builds a new, cleared instance and merges the whole array into it.
     */
    public static GameCircleSetVideoSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleSetVideoSwitchReq(), data);
    }

    public static GameCircleSetVideoSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameCircleSetVideoSwitchReq().mergeFrom(input);
    }
}
