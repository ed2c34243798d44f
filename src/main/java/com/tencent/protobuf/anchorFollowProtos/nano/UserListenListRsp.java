/*
 * Holds one listen-list reply and converts it to and from the protobuf wire format through the
 * nano runtime. The constructor calls clear, so every field starts at zero or at the shared empty
 * array. computeSerializedSize and writeTo both skip each field that is still zero or empty, and
 * they must test the same conditions, or the size they report will not match the bytes written.
 * mergeFrom reads tags until the input ends, sets the scalar fields and appends each run of user
 * entries to userInfoList. The static parseFrom methods run mergeFrom on a fresh instance.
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
 * 用户收听列表回包
 */
public final class UserListenListRsp extends MessageNano {

    /**
     * 参数错误
     */
    public static final int ERRCODE_REQ_PARAM_ERR = 1;

    /**
     * 获取列表错误
     */
    public static final int ERRCODE_GET_LIST_ERR = 2;

    /**
     * 获取用户信息错误
     */
    public static final int ERRCODE_GET_USER_INFO_ERR = 3;

    /**
     * 获取订阅信息错误
     */
    public static final int ERRCODE_GET_SUBSCRIBE_ERR = 4;

    /**
     * 检查关注状态错误
     */
    public static final int ERRCODE_CHECK_FOLLOW_STATUS_ERR = 5;

    /**
     * 检查粉丝状态错误
     */
    public static final int ERRCODE_CHECK_FANS_STATUS_ERR = 6;

    /**
     * 获取装扮错误
     */
    public static final int ERRCODE_GET_USER_HEADING_ERR = 7;

    /**
     * 获取勋章错误
     */
    public static final int ERRCODE_GET_MEDAL_INFO_ERR = 8;


    /**
     * Shared zero-length array that is created on first use. It is volatile, so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile UserListenListRsp[] _emptyArray;

    /**
     * Double-checked locking. The outer test skips the lock once the array exists. The inner test
     * stops two threads that both passed the outer test from each creating an array.
     */
    public static UserListenListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserListenListRsp[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * Written as field 1 with tag 8 (field 1, varint) and left out of the output while zero.
     */
    public int type;

    /**
     * 用户信息列表
     */
    public UserInfo[] userInfoList;
    /**
     * 是否订阅
     */
    public int isSubscribe;
    /**
     * 总数
     */
    public int uint32Total;
    /**
     * 是否结束, 是否拉取完毕
     */
    public int uint32EndFlag;
    /**
     * 返回码, 见 ERRCODE_* 常量
     */
    public int result;
    /**
     * 是否开启声音
     */
    public int isOpenSound;
    /**
     * 是否开启振动
     */
    public int isOpenVibration;
    /**
     * 是否 iOS 推送
     */
    public int isIosPush;

    public UserListenListRsp() {
        clear();
    }

    public UserListenListRsp clear() {
        type = 0;
        // Uses the shared empty array rather than null, so the loops in the size and write methods
        // see length zero and emit nothing.
        userInfoList = UserInfo.emptyArray();
        isSubscribe = 0;
        uint32Total = 0;
        uint32EndFlag = 0;
        result = 0;
        isOpenSound = 0;
        isOpenVibration = 0;
        isIosPush = 0;
        // -1 marks the cached serialized size as stale, so it is computed again after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
        }
        if (userInfoList != null && userInfoList.length > 0) {
            for (int i = 0; i < userInfoList.length; i++) {
                UserInfo element = userInfoList[i];
                // Null entries are skipped here and in writeTo alike, so an array with gaps still
                // gives a size that matches the written bytes.
                if (element != null) {
                    // Each entry costs its tag, a length prefix and its own bytes, and repeated
                    // entries all use field number 2.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (isSubscribe != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, isSubscribe);
        }
        if (uint32Total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, uint32Total);
        }
        if (uint32EndFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, uint32EndFlag);
        }
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, result);
        }
        if (isOpenSound != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, isOpenSound);
        }
        if (isOpenVibration != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, isOpenVibration);
        }
        if (isIosPush != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, isIosPush);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in ascending field-number order, and each check matches one in
        // computeSerializedSize.
        if (type != 0) {
            output.writeUInt32(1, type);
        }
        if (userInfoList != null && userInfoList.length > 0) {
            for (int i = 0; i < userInfoList.length; i++) {
                UserInfo element = userInfoList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (isSubscribe != 0) {
            output.writeUInt32(3, isSubscribe);
        }
        if (uint32Total != 0) {
            output.writeUInt32(4, uint32Total);
        }
        if (uint32EndFlag != 0) {
            output.writeUInt32(5, uint32EndFlag);
        }
        if (result != 0) {
            output.writeUInt32(6, result);
        }
        if (isOpenSound != 0) {
            output.writeUInt32(7, isOpenSound);
        }
        if (isOpenVibration != 0) {
            output.writeUInt32(8, isOpenVibration);
        }
        if (isIosPush != 0) {
            output.writeUInt32(9, isIosPush);
        }
        super.writeTo(output);
    }

    @Override
    public UserListenListRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, and case 0 then ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped. parseUnknownField returns false for an end-group
                    // tag, which ends this message without an error.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    type = input.readUInt32();
                    break;
                }
                case 18: {
                    // Counts how many consecutive tag-18 entries follow, so that one array can
                    // hold the whole run. The stream is left at the first entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New entries go after the ones already present, so merging twice adds to the
                    // list instead of replacing it. For example, 2 existing entries and a run of 3
                    // give a 5-element array that is filled at indexes 2 to 4.
                    int i = userInfoList == null ? 0 : userInfoList.length;
                    UserInfo[] newArray = new UserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userInfoList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag-18 that the count showed comes next, so the next
                        // readMessage starts at the entry body.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserInfo();
                    // The last entry is read without consuming a tag, so the main loop's readTag
                    // sees whatever field follows the run.
                    input.readMessage(newArray[i]);
                    userInfoList = newArray;
                    break;
                }
                case 24: {
                    isSubscribe = input.readUInt32();
                    break;
                }
                case 32: {
                    uint32Total = input.readUInt32();
                    break;
                }
                case 40: {
                    uint32EndFlag = input.readUInt32();
                    break;
                }
                case 48: {
                    result = input.readUInt32();
                    break;
                }
                case 56: {
                    isOpenSound = input.readUInt32();
                    break;
                }
                case 64: {
                    isOpenVibration = input.readUInt32();
                    break;
                }
                case 72: {
                    isIosPush = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static UserListenListRsp parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are not a
        // well-formed message.
        return MessageNano.mergeFrom(new UserListenListRsp(), data);
    }

    public static UserListenListRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position until the input ends or an end-group tag
        // appears.
        return new UserListenListRsp().mergeFrom(input);
    }
}
