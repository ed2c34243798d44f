/*
 * Response message carrying a result code, an error text and a list of BroadCastMsg entries in
 * fields 1, 2 and 3, encoded with the protobuf nano runtime. Scalars are omitted from the output
 * at their defaults, and list entries are written one by one as separate field 3 records, with
 * null entries skipped. mergeFrom appends parsed entries to whatever msg already holds, so merging
 * twice into one instance concatenates the lists.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg;

import java.io.IOException;

public final class GetRecentRoomMsgRsp extends MessageNano {
    private static volatile GetRecentRoomMsgRsp[] _emptyArray;

    public int retcode;
    /**
     * <pre>
     * 错误提示
     * </pre>
     */
    public String errmsg;
    /**
     * Defaults to the shared empty array from BroadCastMsg.emptyArray(); it may also be set to
     * null, which both the size computation and writeTo treat as empty.
     */
    public BroadCastMsg[] msg;

    public GetRecentRoomMsgRsp() {
        clear();
    }

    public static GetRecentRoomMsgRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRecentRoomMsgRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetRecentRoomMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRecentRoomMsgRsp(), data);
    }

    public static GetRecentRoomMsgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRecentRoomMsgRsp().mergeFrom(input);
    }

    public GetRecentRoomMsgRsp clear() {
        retcode = 0;
        errmsg = "";
        msg = BroadCastMsg.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, retcode);
        }
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        // Each non-null element adds its own tag, length prefix and body; the loop in writeTo must
        // skip the same elements so the sizes agree.
        if (msg != null && msg.length > 0) {
            for (int i = 0; i < msg.length; i++) {
                BroadCastMsg element = msg[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeUInt32(1, retcode);
        }
        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        if (msg != null && msg.length > 0) {
            for (int i = 0; i < msg.length; i++) {
                BroadCastMsg element = msg[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetRecentRoomMsgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8: {
                    retcode = input.readUInt32();
                    break;
                }
                case 18: {
                    errmsg = input.readString();
                    break;
                }
                case 26: {
                    // Counts how many consecutive field 3 records start here, including the
                    // current one, so the array grows once instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = msg == null ? 0 : msg.length;
                    BroadCastMsg[] newArray = new BroadCastMsg[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(msg, 0, newArray, 0, i);
                    }
                    // Example: msg holds 2 entries and 3 records follow, so newArray has 5 slots,
                    // the old 2 are copied, and this loop fills slots 2 and 3, each time consuming
                    // the next record's tag 26 after reading it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BroadCastMsg();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new BroadCastMsg();
                    // The outer loop's readTag reads the tag after the final entry, so reading one
                    // here would swallow the next field's tag.
                    input.readMessage(newArray[i]);
                    // Assigned only after every entry has parsed; an exception partway leaves msg
                    // as it was.
                    msg = newArray;
                    break;
                }
            }
        }
    }
}
