/*
 * Response message carrying a repeated list of UserInfo sub-messages as field 1 and an unsigned
 * 32-bit result as field 2. clear resets the list to UserInfo's shared empty array and result to
 * 0. The size and write passes walk the list in the same way, skipping null slots, and include
 * result only when it is nonzero, so the computed size equals the bytes written. mergeFrom appends
 * each decoded UserInfo to the existing list and overwrites result on each tag 16.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetUserInfoRsp extends MessageNano {
    private static volatile BatchGetUserInfoRsp[] _emptyArray;
    public int result;
    public UserInfo[] userinfoList;

    public BatchGetUserInfoRsp() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library's init
     * lock and the volatile field.
     */
    public static BatchGetUserInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetUserInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetUserInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetUserInfoRsp(), data);
    }

    public BatchGetUserInfoRsp clear() {
        // After clear the list is UserInfo's shared zero-length array rather than null, so
        // serialization emits nothing for it.
        this.userinfoList = UserInfo.emptyArray();
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserInfo[] infos = this.userinfoList;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                UserInfo[] currentInfos = this.userinfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                UserInfo userInfo = currentInfos[i];
                // Null slots are skipped here and in writeTo alike, so the computed size stays
                // equal to the bytes written.
                if (userInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
                }
                i++;
            }
        }
        int result = this.result;
        // A zero result adds no bytes; e.g. result 1 adds 2 bytes, one tag byte and one varint
        // byte.
        return result != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, result) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserInfo[] infos = this.userinfoList;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                UserInfo[] currentInfos = this.userinfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                UserInfo userInfo = currentInfos[i];
                if (userInfo != null) {
                    output.writeMessage(1, userInfo);
                }
                i++;
            }
        }
        int result = this.result;
        if (result != 0) {
            output.writeUInt32(2, result);
        }
        super.writeTo(output);
    }

    public static BatchGetUserInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchGetUserInfoRsp().mergeFrom(input);
    }

    @Override
    public BatchGetUserInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the run of consecutive field-1 entries so the array grows once, keeping
                // previously merged UserInfo objects at the front.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                UserInfo[] oldInfos = this.userinfoList;
                int length = oldInfos == null ? 0 : oldInfos.length;
                int newLength = repeatedFieldArrayLength + length;
                UserInfo[] newInfos = new UserInfo[newLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                while (length < newLength - 1) {
                    newInfos[length] = new UserInfo();
                    input.readMessage(newInfos[length]);
                    // Consumes the next tag of the run; the last element skips this step so the
                    // outer loop reads the tag that follows it.
                    input.readTag();
                    length++;
                }
                newInfos[length] = new UserInfo();
                input.readMessage(newInfos[length]);
                this.userinfoList = newInfos;
            } else if (readTag == 16) {
                // A later tag 16 overwrites an earlier one, so the last result read wins.
                this.result = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                // Reached when parseUnknownField declines to skip the tag; parsing stops with what
                // was read so far.
                return this;
            }
        }
    }
}
