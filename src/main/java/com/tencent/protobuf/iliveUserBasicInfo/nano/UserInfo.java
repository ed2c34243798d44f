/*
 * Holds one user record as a protobuf nano message: an unsigned 64-bit uin as field 1, a nested
 * UserBasicInfo as field 2 and a nested UserExtraInfo as field 3. clear resets every field to its
 * default. computeSerializedSize and writeTo emit only the fields that differ from that default.
 * mergeFrom reads the wire tags back into the same fields. Because writeTo and
 * computeSerializedSize test the same conditions, the size cached by the nano base class matches
 * the bytes actually written.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo extends MessageNano {
    private static volatile UserInfo[] _emptyArray;
    public UserBasicInfo basicInfo;
    public UserExtraInfo extraInfo;
    public long uin;

    /**
     * Returns one shared zero-length array, built lazily under the library-wide lock. The volatile
     * field and the second null check let later callers skip the lock, and only one instance is
     * ever published.
     */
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

    public UserInfo clear() {
        this.uin = 0;
        this.basicInfo = null;
        this.extraInfo = null;
        // -1 marks the cached serialized size as stale, so the base class recomputes it after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and is left off the wire, so a uin of 0 and an absent uin read back
        // identically.
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        }
        if (this.basicInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.basicInfo);
        }
        return this.extraInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, this.extraInfo) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uin != 0) {
            output.writeUInt64(1, this.uin);
        }
        if (this.basicInfo != null) {
            output.writeMessage(2, this.basicInfo);
        }
        if (this.extraInfo != null) {
            output.writeMessage(3, this.extraInfo);
        }
        super.writeTo(output);
    }

    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Each tag is the field number shifted left by three, OR'd with the wire type: 8
                // is field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited
                // messages.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else if (this.extraInfo == null) {
                            this.extraInfo = new UserExtraInfo();
                            input.readMessage(this.extraInfo);
                        } else {
                            input.readMessage(this.extraInfo);
                        }
                    } else if (this.basicInfo == null) {
                        this.basicInfo = new UserBasicInfo();
                        input.readMessage(this.basicInfo);
                    } else {
                        input.readMessage(this.basicInfo);
                    }
                } else {
                    this.uin = input.readUInt64();
                }
            } else {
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
