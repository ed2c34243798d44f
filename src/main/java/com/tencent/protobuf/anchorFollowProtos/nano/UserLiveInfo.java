/*
 * Holds a user's live-related record, made of two 64-bit numbers and one string, and converts it
 * to and from the protobuf wire format. Fields still at their defaults, zero or the empty string,
 * are left out of both the size count and the output. mergeFrom reads tags until the input ends
 * and sets each field it finds.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 用户直播相关信息
 */
public final class UserLiveInfo extends MessageNano {


    /**
     * Shared zero-length array that is created on first use under double-checked locking.
     */
    private static volatile UserLiveInfo[] _emptyArray;

    public static UserLiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * 初始客户端类型
     */
    public long initialClientType;
    /**
     * 业务方用户ID
     */
    public String businessUid;
    /**
     * Written as field 3 with tag 24 and left out while zero.
     */
    public long uid;

    public UserLiveInfo() {
        clear();
    }

    public UserLiveInfo clear() {
        initialClientType = 0L;
        // Reset to "" rather than null, because the size and write methods call equals on it
        // directly, and a null value there would throw NullPointerException.
        businessUid = "";
        uid = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (initialClientType != 0L) {
            // Int64 encoding sign-extends, so a negative value takes the full ten varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, initialClientType);
        }
        // This check must match the one in writeTo, or the cached size will not agree with the
        // bytes written.
        if (!businessUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, businessUid);
        }
        if (uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, uid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (initialClientType != 0L) {
            output.writeInt64(1, initialClientType);
        }
        if (!businessUid.equals("")) {
            output.writeString(2, businessUid);
        }
        if (uid != 0L) {
            output.writeInt64(3, uid);
        }
        super.writeTo(output);
    }

    @Override
    public UserLiveInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag of 0 marks the end of input. Unknown fields are skipped, and an end-group tag
            // ends parsing.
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
                case 8: {
                    initialClientType = input.readInt64();
                    break;
                }
                case 18: {
                    // Tag 18 is field 2 as a length-delimited value, read here as a UTF-8 string.
                    // A repeated occurrence overwrites the earlier value.
                    businessUid = input.readString();
                    break;
                }
                case 24: {
                    uid = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserLiveInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new UserLiveInfo(), data);
    }

    public static UserLiveInfo parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new UserLiveInfo().mergeFrom(input);
    }
}
