/*
 * Holds chat message content: a list of MsgElement items, a list of ExtData items, the sending
 * UserInfo and a chat id, with conversion to and from protocol buffer wire format. Repeated fields
 * are plain arrays that start as shared empty arrays. writeTo emits one tagged entry per non-null
 * array slot. mergeFrom grows the arrays as new entries arrive and keeps the earlier entries.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgContent extends MessageNano {
    private static volatile MsgContent[] _emptyArray;
    public MsgElement[] msgElements;
    public ExtData[] extData;
    public UserInfo fromUser;
    public long chatId;

    public static MsgContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MsgContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgContent() {
        clear();
    }

    public MsgContent clear() {
        // Repeated fields reset to shared zero-length arrays rather than null, so callers can read
        // .length without a null check.
        msgElements = MsgElement.emptyArray();
        extData = ExtData.emptyArray();
        fromUser = null;
        chatId = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Each non-null element is written as its own field 1 entry; null slots are skipped, so
        // they vanish on a round trip.
        if (msgElements != null && msgElements.length > 0) {
            for (int i = 0; i < msgElements.length; i++) {
                MsgElement element = msgElements[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (extData != null && extData.length > 0) {
            for (int i = 0; i < extData.length; i++) {
                ExtData element = extData[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (fromUser != null) {
            output.writeMessage(3, fromUser);
        }
        if (chatId != 0) {
            output.writeInt64(4, chatId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip the same null slots as writeTo so the size matches the written bytes.
        if (msgElements != null && msgElements.length > 0) {
            for (int i = 0; i < msgElements.length; i++) {
                MsgElement element = msgElements[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (extData != null && extData.length > 0) {
            for (int i = 0; i < extData.length; i++) {
                ExtData element = extData[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (fromUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, fromUser);
        }
        if (chatId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, chatId);
        }
        return size;
    }

    @Override
    public MsgContent mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
                    // Counts how many field 1 entries follow back to back from here, so the array
                    // grows once per run rather than once per entry; the input position is left
                    // where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New entries are appended after any already held, so multiple runs in the
                    // input accumulate.
                    int i = msgElements == null ? 0 : msgElements.length;
                    MsgElement[] newArray = new MsgElement[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(msgElements, 0, newArray, 0, i);
                    }
                    // Example: with 2 entries already held and a run of 3, newArray has 5 slots;
                    // slots 2 and 3 are read here, each followed by readTag to step over the next
                    // entry's tag, and slot 4 is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MsgElement();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a tag, because the outer loop's
                    // readTag takes the next one.
                    newArray[i] = new MsgElement();
                    input.readMessage(newArray[i]);
                    msgElements = newArray;
                    break;
                }
                case 18: {
                    // Same run-based growth as for field 1, here for ExtData entries under tag 18
                    // (field 2, wire type 2).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = extData == null ? 0 : extData.length;
                    ExtData[] newArray = new ExtData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(extData, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ExtData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ExtData();
                    input.readMessage(newArray[i]);
                    extData = newArray;
                    break;
                }
                // An existing fromUser is merged into, so repeated field 3 entries combine instead
                // of replacing each other.
                case 26: {
                    if (fromUser == null) {
                        fromUser = new UserInfo();
                    }
                    input.readMessage(fromUser);
                    break;
                }
                // 32 = field 4, varint, read as signed 64-bit to match writeInt64.
                case 32: {
                    chatId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static MsgContent parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MsgContent(), data);
    }

    public static MsgContent parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new MsgContent().mergeFrom(input);
    }
}
