/*
 * Pairs an optional nested TmemRoomKickInfo with an unsigned 64-bit addtime and converts the pair
 * to and from the nano wire format. A null userinfo and a zero addtime both count as absent, so
 * computeSerializedSize and writeTo leave them out in the same order. mergeFrom merges a repeated
 * userinfo entry into the same nested object and overwrites addtime.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KickOutUser extends MessageNano {
    private static volatile KickOutUser[] _emptyArray;
    public long addtime;
    /**
     * Null means not set; clear sets it back to null, and mergeFrom creates it only when a field-1
     * entry arrives.
     */
    public TmemRoomKickInfo userinfo;

    public KickOutUser() {
        clear();
    }

    public static KickOutUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickOutUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KickOutUser parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KickOutUser(), byteArray);
    }

    /**
     * Drops the nested object rather than clearing it, so a caller still holding the old instance
     * keeps its contents.
     */
    public KickOutUser clear() {
        this.userinfo = null;
        this.addtime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        TmemRoomKickInfo tmemRoomKickInfo = this.userinfo;
        if (tmemRoomKickInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, tmemRoomKickInfo);
        }
        long addtimeValue = this.addtime;
        return addtimeValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(2, addtimeValue) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        TmemRoomKickInfo tmemRoomKickInfo = this.userinfo;
        if (tmemRoomKickInfo != null) {
            // writeMessage writes a length prefix and then the nested fields, so field 1 goes out
            // as one length-delimited entry.
            codedOutputByteBufferNano.writeMessage(1, tmemRoomKickInfo);
        }
        long addtimeValue = this.addtime;
        if (addtimeValue != 0) {
            codedOutputByteBufferNano.writeUInt64(2, addtimeValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static KickOutUser parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new KickOutUser().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public KickOutUser mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 length-delimited and 16 is field 2 varint.
                if (readTag == 10) {
                    // A second field-1 entry merges into the existing userinfo instead of
                    // replacing it, so only the nested fields it carries change.
                    if (this.userinfo == null) {
                        this.userinfo = new TmemRoomKickInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.userinfo);
                } else if (readTag != 16) {
                    // Unknown tags are skipped; false comes only from an end-group tag, which ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.addtime = codedInputByteBufferNano.readUInt64();
                }
            } else {
                return this;
            }
        }
    }
}
