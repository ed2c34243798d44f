/*
 * Packs a sub-command number, a signed result code, an opaque echo byte buffer and four optional
 * sub-messages into one nano protocol buffer message. Fields 1, 2 and 3 are scalars or bytes.
 * Fields 10 to 13 hold AnchorTipsLoginReq, AnchorTipsLoginRsp, PersonalLiveOnlineReq and
 * PersonalLiveOnlineRsp, and each is written only when it is non-null. computeSerializedSize and
 * writeTo check the fields in the same order with the same conditions, so the size matches the
 * bytes written, while mergeFrom accepts the fields in any order. clear resets the scalars to
 * zero, the buffer to the shared empty array and the sub-messages to null.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AnchorTipsProto extends MessageNano
{
    /**
     * Lazily created shared zero-length array. It is volatile so the double-checked set-up
     * publishes it safely to every thread.
     */
    private static volatile AnchorTipsProto[] _emptyArray;
    public AnchorTipsLoginReq anchorTipsLoginReq;
    public AnchorTipsLoginRsp anchorTipsLoginRsp;
    public byte[] echoBuf;
    public PersonalLiveOnlineReq personalLiveOnlineReq;
    public PersonalLiveOnlineRsp personalLiveOnlineRsp;
    public int result;
    public int subcmd;
    
    public AnchorTipsProto() {
        this.clear();
    }
    
    public static AnchorTipsProto[] emptyArray() {
        if (AnchorTipsProto._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AnchorTipsProto._emptyArray == null) {
                    AnchorTipsProto._emptyArray = new AnchorTipsProto[0];
                }
            }
        }
        return AnchorTipsProto._emptyArray;
    }
    
    public static AnchorTipsProto parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.<AnchorTipsProto>mergeFrom(new AnchorTipsProto(), array);
    }
    
    public AnchorTipsProto clear() {
        this.subcmd = 0;
        this.result = 0;
        // The serializers compare against this same empty array, so a cleared buffer is never
        // written.
        this.echoBuf = WireFormatNano.EMPTY_BYTES;
        this.anchorTipsLoginReq = null;
        this.anchorTipsLoginRsp = null;
        this.personalLiveOnlineReq = null;
        this.personalLiveOnlineRsp = null;
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.subcmd != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.subcmd);
        }
        int n = computeSerializedSize;
        if (this.result != 0) {
            // result is a zigzag sint32, so small negative codes stay short. For example, -1
            // encodes as 1, giving 1 tag byte plus 1 value byte.
            n = computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(2, this.result);
        }
        int n2 = n;
        // Compares contents rather than identity, so any zero-length buffer is treated as unset.
        if (!Arrays.equals(this.echoBuf, WireFormatNano.EMPTY_BYTES)) {
            // Bytes cost a tag byte, a varint length and the data. A 20-byte buffer adds 1 + 1 +
            // 20 = 22.
            n2 = n + CodedOutputByteBufferNano.computeBytesSize(3, this.echoBuf);
        }
        int n3 = n2;
        if (this.anchorTipsLoginReq != null) {
            // Field numbers 10 to 13 still fit a one-byte tag (10 << 3 | 2 = 82). Each set
            // sub-message therefore adds 1 byte plus its length prefix and its body.
            n3 = n2 + CodedOutputByteBufferNano.computeMessageSize(10, this.anchorTipsLoginReq);
        }
        int n4 = n3;
        if (this.anchorTipsLoginRsp != null) {
            n4 = n3 + CodedOutputByteBufferNano.computeMessageSize(11, this.anchorTipsLoginRsp);
        }
        int n5 = n4;
        if (this.personalLiveOnlineReq != null) {
            n5 = n4 + CodedOutputByteBufferNano.computeMessageSize(12, this.personalLiveOnlineReq);
        }
        int n6 = n5;
        if (this.personalLiveOnlineRsp != null) {
            n6 = n5 + CodedOutputByteBufferNano.computeMessageSize(13, this.personalLiveOnlineRsp);
        }
        return n6;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending field order, matching the order in which their sizes
        // were summed.
        if (this.subcmd != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.subcmd);
        }
        if (this.result != 0) {
            codedOutputByteBufferNano.writeSInt32(2, this.result);
        }
        if (!Arrays.equals(this.echoBuf, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(3, this.echoBuf);
        }
        if (this.anchorTipsLoginReq != null) {
            codedOutputByteBufferNano.writeMessage(10, this.anchorTipsLoginReq);
        }
        if (this.anchorTipsLoginRsp != null) {
            codedOutputByteBufferNano.writeMessage(11, this.anchorTipsLoginRsp);
        }
        if (this.personalLiveOnlineReq != null) {
            codedOutputByteBufferNano.writeMessage(12, this.personalLiveOnlineReq);
        }
        if (this.personalLiveOnlineRsp != null) {
            codedOutputByteBufferNano.writeMessage(13, this.personalLiveOnlineRsp);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    public static AnchorTipsProto parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new AnchorTipsProto().mergeFrom(codedInputByteBufferNano);
    }
    
    @Override
    public AnchorTipsProto mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tags map to fields as field << 3 | wire type. Tags 8 and 16 are the varints of
            // fields 1 and 2, 26 is the bytes of field 3, and 82, 90, 98 and 106 are the
            // length-delimited sub-messages of fields 10 to 13.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 82) {
                            if (tag != 90) {
                                if (tag != 98) {
                                    if (tag != 106) {
                                        // Any other tag is skipped. A false result from
                                        // parseUnknownField ends the loop, keeping the fields read
                                        // so far.
                                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                                            continue;
                                        }
                                        break;
                                    }
                                    else {
                                        // An existing sub-message is reused, so a field that
                                        // appears twice is merged into one object rather than
                                        // replaced.
                                        if (this.personalLiveOnlineRsp == null) {
                                            this.personalLiveOnlineRsp = new PersonalLiveOnlineRsp();
                                        }
                                        codedInputByteBufferNano.readMessage(this.personalLiveOnlineRsp);
                                    }
                                }
                                else {
                                    if (this.personalLiveOnlineReq == null) {
                                        this.personalLiveOnlineReq = new PersonalLiveOnlineReq();
                                    }
                                    codedInputByteBufferNano.readMessage(this.personalLiveOnlineReq);
                                }
                            }
                            else {
                                if (this.anchorTipsLoginRsp == null) {
                                    this.anchorTipsLoginRsp = new AnchorTipsLoginRsp();
                                }
                                codedInputByteBufferNano.readMessage(this.anchorTipsLoginRsp);
                            }
                        }
                        else {
                            if (this.anchorTipsLoginReq == null) {
                                this.anchorTipsLoginReq = new AnchorTipsLoginReq();
                            }
                            codedInputByteBufferNano.readMessage(this.anchorTipsLoginReq);
                        }
                    }
                    else {
                        // Bytes and scalar fields take the last value seen, and each read replaces
                        // the whole buffer.
                        this.echoBuf = codedInputByteBufferNano.readBytes();
                    }
                }
                else {
                    this.result = codedInputByteBufferNano.readSInt32();
                }
            }
            else {
                this.subcmd = codedInputByteBufferNano.readUInt32();
            }
        }
        return this;
    }
}
