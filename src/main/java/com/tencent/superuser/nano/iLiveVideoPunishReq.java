/*
 * Holds one unsigned 64-bit value (field 1) and three strings (fields 2 to 4), and converts them
 * to and from protobuf wire format. Default values, 0 and the empty string, are left off the wire,
 * so after parsing, a cleared field and an absent field look the same. The string fields must be
 * non-null whenever computeSerializedSize or writeTo runs, because each is compared with equals.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveVideoPunishReq extends MessageNano {
    private static volatile iLiveVideoPunishReq[] _emptyArray;
    public String punishAction;
    public String punishFeedsid;
    public String punishFileid;
    public long punishUin;

    public static iLiveVideoPunishReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveVideoPunishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveVideoPunishReq() {
        clear();
    }

    public iLiveVideoPunishReq clear() {
        this.punishUin = 0;
        // Strings start as empty rather than null; the equals checks in the size and write methods
        // rely on this.
        this.punishFileid = "";
        this.punishFeedsid = "";
        this.punishAction = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.punishUin != 0) {
            // For example, punishUin 300 costs one tag byte plus a two-byte varint, 3 bytes in
            // all.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.punishUin);
        }
        if (!this.punishFileid.equals("")) {
            // Adds one tag byte, the UTF-8 byte count as a varint and the bytes themselves; for
            // example, 'ab' costs 1 + 1 + 2 = 4 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.punishFileid);
        }
        if (!this.punishFeedsid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.punishFeedsid);
        }
        if (!this.punishAction.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.punishAction);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.punishUin != 0) {
            output.writeUInt64(1, this.punishUin);
        }
        if (!this.punishFileid.equals("")) {
            output.writeString(2, this.punishFileid);
        }
        if (!this.punishFeedsid.equals("")) {
            output.writeString(3, this.punishFeedsid);
        }
        if (!this.punishAction.equals("")) {
            output.writeString(4, this.punishAction);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveVideoPunishReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 18, 26 and 34 are fields 1 to 4: field 1 is a varint, and the rest are
            // length-delimited. A later occurrence of a field overwrites the earlier value.
            if (tag == 8) {
                this.punishUin = input.readUInt64();
            } else if (tag == 18) {
                this.punishFileid = input.readString();
            } else if (tag == 26) {
                this.punishFeedsid = input.readString();
            } else if (tag == 34) {
                this.punishAction = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static iLiveVideoPunishReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveVideoPunishReq(), data);
    }

    public static iLiveVideoPunishReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveVideoPunishReq().mergeFrom(input);
    }
}
