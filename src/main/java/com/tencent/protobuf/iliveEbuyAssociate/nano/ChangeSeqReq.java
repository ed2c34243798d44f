/*
 * Holds a request with a string associatedId and a repeated list of SeqInfo messages, and
 * serializes it to and parses it from the protobuf wire format using the nano runtime. The size
 * and write passes skip an empty id and null list entries the same way. mergeFrom() grows the list
 * by appending each run of field-2 messages to what is already there.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeSeqReq extends MessageNano {

    /**
     * Created once under InternalNano.LAZY_INIT_LOCK; the volatile read lets later callers skip
     * the lock.
     */
    private static volatile ChangeSeqReq[] _emptyArray;

    public String associatedId;

    public SeqInfo[] infos;

    public static ChangeSeqReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChangeSeqReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeSeqReq() {
        clear();
    }

    public ChangeSeqReq clear() {
        associatedId = "";
        // The default list comes from SeqInfo.emptyArray(); the serializers also tolerate null.
        infos = SeqInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, associatedId);
        }
        // Each non-null SeqInfo counts its tag, length prefix and own serialized size; nulls add
        // nothing.
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                SeqInfo element = infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!associatedId.equals("")) {
            output.writeString(1, associatedId);
        }
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                SeqInfo element = infos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public ChangeSeqReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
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
                    associatedId = input.readString();
                    break;
                }
                case 18: {
                    // Looks ahead to count consecutive tag-18 entries without consuming them.
                    // Example: an empty list plus a run of 1 gives length 1, so the loop body is
                    // skipped and only the final read runs.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = infos == null ? 0 : infos.length;
                    SeqInfo[] newArray = new SeqInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(infos, 0, newArray, 0, i);
                    }
                    // Each slot but the last reads its message and then consumes the next tag,
                    // already known to be 18.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SeqInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last message leaves the next tag unread so the outer switch handles it;
                    // a fresh SeqInfo per slot keeps entries independent.
                    newArray[i] = new SeqInfo();
                    input.readMessage(newArray[i]);
                    infos = newArray;
                    break;
                }
            }
        }
    }

    public static ChangeSeqReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChangeSeqReq(), data);
    }

    public static ChangeSeqReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ChangeSeqReq().mergeFrom(input);
    }
}
