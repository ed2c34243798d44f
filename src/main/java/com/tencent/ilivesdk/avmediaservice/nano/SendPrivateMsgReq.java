/*
 * Builds and parses the request for sending a private message: a nested head and body, four
 * integer options and an optional nested SyncExt. Nested messages count as absent when null, and
 * integers when zero. writeTo emits fields 1 to 7 in number order, each guarded by the same test
 * that computeSerializedSize uses. mergeFrom reads them back, filtering two of the integer fields
 * against fixed sets of allowed values.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 请求包
 * </pre>
 */
public final class SendPrivateMsgReq extends MessageNano {
    private static volatile SendPrivateMsgReq[] _emptyArray;
    /**
     * <pre>
     * 消息头
     * </pre>
     */
    public MsgHead msgHead;
    /**
     * <pre>
     * 消息体
     * </pre>
     */
    public MsgBody msgBody;
    /**
     * <pre>
     * 管理员消息标记
     * </pre>
     */
    public int adminAccount;
    /**
     * <pre>
     * 消息子类型
     * </pre>
     */
    public int subType;
    /**
     * <pre>
     * 消息同步选项
     * </pre>
     */
    public int msgSyncOption;
    /**
     * <pre>
     * 账号类型
     * </pre>
     */
    public int accountType;
    /**
     * <pre>
     * 发送方的appid信息
     * </pre>
     */
    public SyncExt syncExt;

    public SendPrivateMsgReq() {
        clear();
    }

    public static SendPrivateMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SendPrivateMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SendPrivateMsgReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendPrivateMsgReq(), data);
    }

    public static SendPrivateMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SendPrivateMsgReq().mergeFrom(input);
    }

    /**
     * All three nested fields go back to null rather than to empty instances, so a cleared request
     * writes none of fields 1, 2 and 7.
     */
    public SendPrivateMsgReq clear() {
        msgHead = null;
        msgBody = null;
        adminAccount = 0;
        subType = 0;
        msgSyncOption = 0;
        accountType = 0;
        syncExt = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (msgHead != null) {
            // A nested message adds its tag, a varint length and its own serialized size. A head
            // that is present but fully default therefore still costs two bytes here.
            size += CodedOutputByteBufferNano.computeMessageSize(1, msgHead);
        }
        if (msgBody != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, msgBody);
        }
        if (adminAccount != 0) {
            // adminAccount and subType are signed int32, while msgSyncOption and accountType are
            // uint32. For non-negative values both kinds encode identically as varints.
            size += CodedOutputByteBufferNano.computeInt32Size(3, adminAccount);
        }
        if (subType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, subType);
        }
        if (msgSyncOption != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, msgSyncOption);
        }
        if (accountType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, accountType);
        }
        if (syncExt != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, syncExt);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (msgHead != null) {
            output.writeMessage(1, msgHead);
        }
        if (msgBody != null) {
            output.writeMessage(2, msgBody);
        }
        if (adminAccount != 0) {
            output.writeInt32(3, adminAccount);
        }
        if (subType != 0) {
            output.writeInt32(4, subType);
        }
        if (msgSyncOption != 0) {
            output.writeUInt32(5, msgSyncOption);
        }
        if (accountType != 0) {
            output.writeUInt32(6, accountType);
        }
        if (syncExt != null) {
            output.writeMessage(7, syncExt);
        }
        super.writeTo(output);
    }

    /**
     * Reading stops on tag 0 at the end of input, or when an unknown field cannot be skipped.
     * Fields absent from the input keep their current values, so parsing into a reused object
     * without clear() mixes old and new data.
     */
    @Override
    public SendPrivateMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    // An existing msgHead is reused, so a second field-1 entry in the input merges
                    // into the first instead of replacing it. The same holds for msgBody and
                    // syncExt.
                    if (msgHead == null) {
                        msgHead = new MsgHead();
                    }
                    input.readMessage(msgHead);
                    break;
                }
                case 18: {
                    if (msgBody == null) {
                        msgBody = new MsgBody();
                    }
                    input.readMessage(msgBody);
                    break;
                }
                case 24: {
                    // 只接受已知的枚举值，其他值忽略
                    int value = input.readInt32();
                    // A rejected value does not reset the field: adminAccount keeps what it held
                    // before, which is 0 on a fresh object. The value is dropped rather than kept
                    // as an unknown field, so it is lost if the message is written again. For
                    // example, reading 10 leaves adminAccount unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            adminAccount = value;
                            break;
                    }
                    break;
                }
                case 32: {
                    // 只接受已知的枚举值，其他值忽略
                    int value = input.readInt32();
                    // The allowed values are 0, the powers of two from 16 to 16384, and 9879. A
                    // read of 48 is discarded in the same way as an out-of-range adminAccount.
                    switch (value) {
                        case 0:
                        case 16:
                        case 32:
                        case 64:
                        case 128:
                        case 256:
                        case 512:
                        case 1024:
                        case 2048:
                        case 4096:
                        case 8192:
                        case 9879:
                        case 16384:
                            subType = value;
                            break;
                    }
                    break;
                }
                case 40: {
                    // msgSyncOption and accountType accept any value read, with no filtering.
                    msgSyncOption = input.readUInt32();
                    break;
                }
                case 48: {
                    accountType = input.readUInt32();
                    break;
                }
                // Tag 58 is field 7, length-delimited.
                case 58: {
                    if (syncExt == null) {
                        syncExt = new SyncExt();
                    }
                    input.readMessage(syncExt);
                    break;
                }
            }
        }
    }
}
