/*
 * Carries five numeric fields (uin, clientip, gameid, timeStamp, expiredTime) as a protobuf nano
 * message and serializes or parses them. clear() zeroes every field. writeTo emits fields 1 to 5
 * in order, with uin as a 64-bit varint and the rest as unsigned 32-bit varints, and mergeFrom
 * reads them back by tag in any order.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PcGameLiveSdkOpenVideoSignTicket extends MessageNano {
    private static volatile PcGameLiveSdkOpenVideoSignTicket[] _emptyArray;
    public int clientip;
    public int expiredTime;
    public int gameid;
    public int timeStamp;
    public long uin;

    public PcGameLiveSdkOpenVideoSignTicket() {
        clear();
    }

    /**
     * Uses the same double-checked lazy initialization as the other messages, and every caller
     * gets the one shared array.
     */
    public static PcGameLiveSdkOpenVideoSignTicket[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PcGameLiveSdkOpenVideoSignTicket[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PcGameLiveSdkOpenVideoSignTicket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoSignTicket(), data);
    }

    /**
     * Setting cachedSize to -1 keeps a byte count cached before the reset from being reused
     * afterwards.
     */
    public PcGameLiveSdkOpenVideoSignTicket clear() {
        this.uin = 0L;
        this.clientip = 0;
        this.gameid = 0;
        this.timeStamp = 0;
        this.expiredTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every field is counted unconditionally, so an all-zero message still costs 5 fields × 2
        // bytes = 10 bytes. An int with its top bit set, for example a large clientip, is sized as
        // a 5-byte varint, so that field takes 6 bytes.
        return size + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt32Size(2, this.clientip) + CodedOutputByteBufferNano.computeUInt32Size(3, this.gameid) + CodedOutputByteBufferNano.computeUInt32Size(4, this.timeStamp) + CodedOutputByteBufferNano.computeUInt32Size(5, this.expiredTime);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt32(2, this.clientip);
        output.writeUInt32(3, this.gameid);
        output.writeUInt32(4, this.timeStamp);
        output.writeUInt32(5, this.expiredTime);
        super.writeTo(output);
    }

    public static PcGameLiveSdkOpenVideoSignTicket parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PcGameLiveSdkOpenVideoSignTicket().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PcGameLiveSdkOpenVideoSignTicket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with varint wire type (field × 8). A field
        // that appears twice keeps its last value, a tag of 0 ends the loop at end of input, and
        // other tags are skipped unless the skip signals an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag == 40) {
                                this.expiredTime = input.readUInt32();
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.timeStamp = input.readUInt32();
                        }
                    } else {
                        this.gameid = input.readUInt32();
                    }
                } else {
                    this.clientip = input.readUInt32();
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
