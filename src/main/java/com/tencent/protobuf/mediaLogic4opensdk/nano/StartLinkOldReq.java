/*
 * Packs ten request fields numbered 1 to 10: seven int fields encoded as uint32, one string, one
 * nested Extinfo message and one long encoded as uint64. Each field is skipped while it holds its
 * default (0, empty string or null), and mergeFrom dispatches on the tag to the matching reader.
 * computeSerializedSize and writeTo walk the fields in the same order under the same conditions,
 * so the two must be edited together.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartLinkOldReq extends MessageNano {
    public static StartLinkOldReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartLinkOldReq[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile StartLinkOldReq[] _emptyArray;
    /**
     * The int fields go out as uint32, so a negative Java value is sent as its unsigned bit
     * pattern in a 5-byte varint. readUInt32 turns it back into the same int.
     */
    public int roomid;
    public int clientType;
    public int liveType;
    public String usersig;
    public int sdkType;
    /**
     * Sent as a nested message in field 6. null means absent.
     */
    public Extinfo extinfo;
    public long masterAnchor;
    public int enableLinkMic;
    public int avType;
    public int roomGameType;

    public StartLinkOldReq() {
        clear();
    }

    public StartLinkOldReq clear() {
        roomid = 0;
        clientType = 0;
        liveType = 0;
        // usersig defaults to empty, not null, because the size and write paths call equals on it.
        usersig = "";
        sdkType = 0;
        extinfo = null;
        masterAnchor = 0L;
        enableLinkMic = 0;
        avType = 0;
        roomGameType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (roomid != 0) {
            // For example, roomid = 1000 encodes as tag 8 plus a 2-byte varint, 3 bytes in total.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, roomid);
        }
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        }
        if (liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, liveType);
        }
        if (!usersig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, usersig);
        }
        if (sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, sdkType);
        }
        if (extinfo != null) {
            // Adds the tag, the length prefix and the nested Extinfo's own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(6, extinfo);
        }
        if (masterAnchor != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, masterAnchor);
        }
        if (enableLinkMic != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, enableLinkMic);
        }
        if (avType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, avType);
        }
        if (roomGameType != 0) {
            // Field 10's tag is 80, which is below 128 and so still fits in one byte.
            size += CodedOutputByteBufferNano.computeUInt32Size(10, roomGameType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomid != 0) {
            output.writeUInt32(1, roomid);
        }
        if (clientType != 0) {
            output.writeUInt32(2, clientType);
        }
        if (liveType != 0) {
            output.writeUInt32(3, liveType);
        }
        if (!usersig.equals("")) {
            output.writeString(4, usersig);
        }
        if (sdkType != 0) {
            output.writeUInt32(5, sdkType);
        }
        if (extinfo != null) {
            output.writeMessage(6, extinfo);
        }
        if (masterAnchor != 0L) {
            output.writeUInt64(7, masterAnchor);
        }
        if (enableLinkMic != 0) {
            output.writeUInt32(8, enableLinkMic);
        }
        if (avType != 0) {
            output.writeUInt32(9, avType);
        }
        if (roomGameType != 0) {
            output.writeUInt32(10, roomGameType);
        }
        super.writeTo(output);
    }

    @Override
    public StartLinkOldReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into the current state: fields absent from the input keep their old values, so
        // clear before decoding into a reused instance.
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
                // Varint tags are field << 3: 8, 16, 24, 40, 56, 64, 72 and 80 for fields 1, 2, 3,
                // 5, 7, 8, 9 and 10. Tags 34 and 50 are the length-delimited fields 4 and 6.
                case 8: {
                    roomid = input.readUInt32();
                    break;
                }
                case 16: {
                    clientType = input.readUInt32();
                    break;
                }
                case 24: {
                    liveType = input.readUInt32();
                    break;
                }
                case 34: {
                    usersig = input.readString();
                    break;
                }
                case 40: {
                    sdkType = input.readUInt32();
                    break;
                }
                // An existing extinfo is reused, so a second occurrence merges into it instead of
                // replacing it. clear sets it to null, which forces a fresh object.
                case 50: {
                    if (extinfo == null) {
                        extinfo = new Extinfo();
                    }
                    input.readMessage(extinfo);
                    break;
                }
                case 56: {
                    masterAnchor = input.readUInt64();
                    break;
                }
                case 64: {
                    enableLinkMic = input.readUInt32();
                    break;
                }
                case 72: {
                    avType = input.readUInt32();
                    break;
                }
                case 80: {
                    roomGameType = input.readUInt32();
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException, so the caller never gets a partly
     * decoded request.
     */
    public static StartLinkOldReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartLinkOldReq(), data);
    }

    public static StartLinkOldReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new StartLinkOldReq().mergeFrom(input);
    }
}
