/*
 * Carries a repeated list of RoomUserNumInfo sub-messages as field 1, each encoded
 * length-delimited under tag 10, and converts it to and from the wire format. writeTo and
 * computeSerializedSize skip the same null slots, so the size matches what is written. mergeFrom
 * appends each parsed sub-message after any already held, so a reused instance needs clear()
 * first.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserNumListRsp extends MessageNano {
    private static volatile GetUserNumListRsp[] _emptyArray;
    public RoomUserNumInfo[] roomUserNumList;

    public static GetUserNumListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserNumListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserNumListRsp() {
        clear();
    }

    public GetUserNumListRsp clear() {
        // Uses RoomUserNumInfo's shared zero-length array so an empty list is never null after
        // clear().
        this.roomUserNumList = RoomUserNumInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomUserNumList != null && this.roomUserNumList.length > 0) {
            for (RoomUserNumInfo element : this.roomUserNumList) {
                // A null slot is left out of the output rather than failing the write.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomUserNumList != null && this.roomUserNumList.length > 0) {
            for (RoomUserNumInfo element : this.roomUserNumList) {
                if (element != null) {
                    // computeMessageSize covers the tag, the length prefix and the nested message
                    // body.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public GetUserNumListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts this and the consecutive tag-10 entries that follow, then rewinds, so the
                // array can be sized once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.roomUserNumList == null ? 0 : this.roomUserNumList.length;
                RoomUserNumInfo[] newArray = new RoomUserNumInfo[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.roomUserNumList, 0, newArray, 0, i);
                }
                // Each element is a fresh RoomUserNumInfo filled by readMessage; all but the last
                // also consume the next tag, which the count showed is 10, and the last leaves its
                // following tag for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new RoomUserNumInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new RoomUserNumInfo();
                input.readMessage(newArray[i]);
                this.roomUserNumList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static GetUserNumListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserNumListRsp(), data);
    }

    public static GetUserNumListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserNumListRsp().mergeFrom(input);
    }
}
