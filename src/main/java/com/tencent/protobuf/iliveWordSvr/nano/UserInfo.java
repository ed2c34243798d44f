/*
 * Represents a user record and serializes it to and parses it from protobuf wire format as fields
 * 1 to 6: a numeric uid, four strings and a sourcePlatform number. After clear, each string field
 * is "" and each number is 0. writeTo and computeSerializedSize both omit any field still at that
 * value and check the fields in the same order, so the size matches the output. mergeFrom
 * overwrites fields as their tags arrive until the input ends, and the parseFrom methods apply it
 * to a new instance.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo extends MessageNano {
    private static volatile UserInfo[] _emptyArray;
    public String businessUid;
    public String logo;
    public String nickName;
    public String qunNick;
    public long sourcePlatform;
    public long uid;

    public static UserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserInfo() {
        clear();
    }

    /**
     * Run by the constructor, so a new UserInfo holds no null strings; writeTo depends on that,
     * since it calls equals on each string.
     */
    public UserInfo clear() {
        this.uid = 0;
        this.nickName = "";
        this.logo = "";
        this.qunNick = "";
        this.businessUid = "";
        this.sourcePlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A field set to 0 or "" writes nothing, so a reader cannot tell it from a field that was
     * never set.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (!this.nickName.equals("")) {
            output.writeString(2, this.nickName);
        }
        if (!this.logo.equals("")) {
            output.writeString(3, this.logo);
        }
        if (!this.qunNick.equals("")) {
            output.writeString(4, this.qunNick);
        }
        if (!this.businessUid.equals("")) {
            output.writeString(5, this.businessUid);
        }
        if (this.sourcePlatform != 0) {
            output.writeUInt64(6, this.sourcePlatform);
        }
        super.writeTo(output);
    }

    /**
     * For example, uid 1 and nickName "ab" give 2 bytes for field 1 and 4 for field 2 (tag,
     * length, two chars), 6 in all.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        }
        if (!this.logo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.logo);
        }
        if (!this.qunNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.qunNick);
        }
        if (!this.businessUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.businessUid);
        }
        if (this.sourcePlatform != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(6, this.sourcePlatform);
        }
        return size;
    }

    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // The field number is the tag shifted right three bits: 8 is uid, 18 nickName, 26
            // logo, 34 qunNick, 42 businessUid, 48 sourcePlatform.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 18) {
                this.nickName = input.readString();
            } else if (tag == 26) {
                this.logo = input.readString();
            } else if (tag == 34) {
                this.qunNick = input.readString();
            } else if (tag == 42) {
                this.businessUid = input.readString();
            } else if (tag == 48) {
                this.sourcePlatform = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfo().mergeFrom(input);
    }
}
