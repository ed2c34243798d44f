/*
 * Holds a request made of a string associatedId and a repeated list of RecomInfo messages, and
 * converts it to and from the protobuf wire format with the nano runtime. Each RecomInfo is
 * written as its own length-delimited field 2 entry, and nulls in the array are skipped.
 * mergeFrom() appends parsed entries to the list already held rather than replacing it.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeRecomReq extends MessageNano {

    private static volatile ChangeRecomReq[] _emptyArray;

    public String associatedId;

    public RecomInfo[] infos;

    public static ChangeRecomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChangeRecomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeRecomReq() {
        clear();
    }

    public ChangeRecomReq clear() {
        associatedId = "";
        // The default list comes from RecomInfo.emptyArray(); the serializers also accept null and
        // treat it like empty.
        infos = RecomInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, associatedId);
        }
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                RecomInfo element = infos[i];
                if (element != null) {
                    // computeMessageSize adds the tag, the length prefix and the nested message's
                    // own size for each non-null entry.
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
                RecomInfo element = infos[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public ChangeRecomReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Counts the run of consecutive tag-18 entries ahead without consuming input,
                    // so the array is resized once per run. Example: 2 held plus a run of 3 gives
                    // length 5, with the old entries copied into slots 0 and 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = infos == null ? 0 : infos.length;
                    RecomInfo[] newArray = new RecomInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(infos, 0, newArray, 0, i);
                    }
                    // Slots before the last read a message and then the following tag, known to be
                    // 18; the last slot stops after its message so the outer loop reads the next
                    // tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RecomInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // A fresh RecomInfo is created per slot, since readMessage merges into the
                    // object it is given.
                    newArray[i] = new RecomInfo();
                    input.readMessage(newArray[i]);
                    infos = newArray;
                    break;
                }
            }
        }
    }

    public static ChangeRecomReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChangeRecomReq(), data);
    }

    public static ChangeRecomReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ChangeRecomReq().mergeFrom(input);
    }
}
