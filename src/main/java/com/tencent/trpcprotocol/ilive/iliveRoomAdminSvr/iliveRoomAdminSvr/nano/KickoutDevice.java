/*
 * Couples a raw device id byte string with an optional nested TmemRoomKickInfo and an unsigned
 * 64-bit addtime, and converts them to and from the nano wire format. clear, called by the
 * constructor, puts the library's shared empty byte array in deviceId, null in userinfo and 0 in
 * addtime. computeSerializedSize and writeTo skip each default in the same field order, 1 to 3.
 * mergeFrom replaces deviceId and addtime on repeat but merges a repeated userinfo into the same
 * object.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class KickoutDevice extends MessageNano {
    private static volatile KickoutDevice[] _emptyArray;
    public long addtime;
    /**
     * Compared by content with the library's empty array, so any zero-length array is treated as
     * absent and not sent.
     */
    public byte[] deviceId;
    public TmemRoomKickInfo userinfo;

    public KickoutDevice() {
        clear();
    }

    public static KickoutDevice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickoutDevice[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KickoutDevice parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KickoutDevice(), byteArray);
    }

    public KickoutDevice clear() {
        // The default is the library's shared zero-length array, so a new id has to be a new array
        // assigned here.
        this.deviceId = WireFormatNano.EMPTY_BYTES;
        this.userinfo = null;
        this.addtime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A set deviceId costs tag, length and content, e.g. 16 bytes of id give 1 + 1 + 16 = 18
        // bytes.
        if (!Arrays.equals(this.deviceId, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, this.deviceId);
        }
        TmemRoomKickInfo tmemRoomKickInfo = this.userinfo;
        if (tmemRoomKickInfo != null) {
            // A null userinfo adds nothing; otherwise the nested size and its length prefix are
            // counted under field 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, tmemRoomKickInfo);
        }
        long addtimeValue = this.addtime;
        return addtimeValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(3, addtimeValue) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Must follow the same tests and order as computeSerializedSize so the bytes written match
        // the size already reported.
        if (!Arrays.equals(this.deviceId, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(1, this.deviceId);
        }
        TmemRoomKickInfo tmemRoomKickInfo = this.userinfo;
        if (tmemRoomKickInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, tmemRoomKickInfo);
        }
        long addtimeValue = this.addtime;
        if (addtimeValue != 0) {
            codedOutputByteBufferNano.writeUInt64(3, addtimeValue);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static KickoutDevice parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new KickoutDevice().mergeFrom(codedInputByteBufferNano);
    }

    @Override
    public KickoutDevice mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 bytes, 18 is field 2 nested message and 24 is field 3 varint;
                // 0 ends the input.
                if (readTag == 10) {
                    this.deviceId = codedInputByteBufferNano.readBytes();
                } else if (readTag == 18) {
                    // The nested object is created only when missing, so repeated field-2 entries
                    // merge into one TmemRoomKickInfo.
                    if (this.userinfo == null) {
                        this.userinfo = new TmemRoomKickInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.userinfo);
                } else if (readTag != 24) {
                    // Other tags are skipped; only an end-group tag makes parseUnknownField return
                    // false and stop here.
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
