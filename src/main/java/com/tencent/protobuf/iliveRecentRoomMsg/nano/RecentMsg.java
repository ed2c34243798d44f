/*
 * Message wrapping a list of HippoMsgChat entries in field 1, encoded with the protobuf nano
 * runtime. Each non-null element is written as its own length-delimited record with tag 10.
 * mergeFrom reads consecutive tag 10 records in one batch and appends them after any entries
 * already present.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.protobuf.iliveWordSvr.nano.HippoMsgChat;

import java.io.IOException;

public final class RecentMsg extends MessageNano {
    /**
     * Lazily built zero-length array shared by every caller, using double-checked locking on the
     * library lock with a volatile field.
     */
    private static volatile RecentMsg[] _emptyArray;

    public HippoMsgChat[] msgs;

    public RecentMsg() {
        clear();
    }

    public static RecentMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecentMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RecentMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecentMsg(), data);
    }

    public static RecentMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecentMsg().mergeFrom(input);
    }

    public RecentMsg clear() {
        // Reset to HippoMsgChat's shared empty array instead of null, so code reading msgs.length
        // needs no null check after clear.
        msgs = HippoMsgChat.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null array or null elements contribute nothing; writeTo applies the same checks,
        // keeping size and output in step.
        if (msgs != null && msgs.length > 0) {
            for (int i = 0; i < msgs.length; i++) {
                HippoMsgChat element = msgs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (msgs != null && msgs.length > 0) {
            for (int i = 0; i < msgs.length; i++) {
                HippoMsgChat element = msgs[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public RecentMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Looks ahead and rewinds to count the run of tag 10 records starting with
                    // this one; with a single record the result is 1 and the loop below runs zero
                    // times.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = msgs == null ? 0 : msgs.length;
                    HippoMsgChat[] newArray = new HippoMsgChat[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(msgs, 0, newArray, 0, i);
                    }
                    // Every slot but the last reads its message and then the following tag 10,
                    // which the count guarantees is there.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HippoMsgChat();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HippoMsgChat();
                    // Replacing msgs only at the end keeps the earlier array intact if a read
                    // throws.
                    input.readMessage(newArray[i]);
                    msgs = newArray;
                    break;
                }
            }
        }
    }
}
