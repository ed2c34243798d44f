/*
 * Carries a response made of a result code, a medal flag, a list of MedalInfo messages and one
 * separate MedalInfo, and moves it to and from the protobuf nano wire format. The size pass and
 * writeTo walk the fields in the same order under the same tests, so the length counted up front
 * matches what is written. mergeFrom adds to what is already there: scalars are overwritten, list
 * elements are appended, and the single nested message is merged into any instance already
 * present.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserFansMedalInfoInRoomRsp extends MessageNano {
    private static volatile GetUserFansMedalInfoInRoomRsp[] _emptyArray;
    public MedalInfo anchorOpenedFansMedalinfoInfo;
    public MedalInfo[] fansMedalinfoList;
    public int hasCurrentFansMedal;
    public int result;

    public static GetUserFansMedalInfoInRoomRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserFansMedalInfoInRoomRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserFansMedalInfoInRoomRsp() {
        clear();
    }

    public GetUserFansMedalInfoInRoomRsp clear() {
        this.hasCurrentFansMedal = 0;
        // Defaults to the shared empty array rather than null, so the list can be iterated right
        // after a reset.
        this.fansMedalinfoList = MedalInfo.emptyArray();
        this.anchorOpenedFansMedalinfoInfo = null;
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.hasCurrentFansMedal != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.hasCurrentFansMedal);
        }
        // A null list counts as empty and null elements are left out, just as writeTo skips them.
        // Each element adds its own tag and length prefix.
        if (this.fansMedalinfoList != null && this.fansMedalinfoList.length > 0) {
            for (int i = 0; i < this.fansMedalinfoList.length; i++) {
                MedalInfo element = this.fansMedalinfoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.anchorOpenedFansMedalinfoInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.anchorOpenedFansMedalinfoInfo);
        }
        if (this.result != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.result);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.hasCurrentFansMedal != 0) {
            output.writeUInt32(1, this.hasCurrentFansMedal);
        }
        if (this.fansMedalinfoList != null && this.fansMedalinfoList.length > 0) {
            for (int i = 0; i < this.fansMedalinfoList.length; i++) {
                MedalInfo element = this.fansMedalinfoList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.anchorOpenedFansMedalinfoInfo != null) {
            output.writeMessage(3, this.anchorOpenedFansMedalinfoInfo);
        }
        if (this.result != 0) {
            output.writeUInt32(4, this.result);
        }
        super.writeTo(output);
    }

    public GetUserFansMedalInfoInRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.hasCurrentFansMedal = input.readUInt32();
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited. The library counts how many copies of this
                // same tag follow in a row, so the array grows once per run instead of once per
                // element.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int j = this.fansMedalinfoList == null ? 0 : this.fansMedalinfoList.length;
                MedalInfo[] newArray = new MedalInfo[(i + j)];
                if (j != 0) {
                    System.arraycopy(this.fansMedalinfoList, 0, newArray, 0, j);
                }
                // Every element except the last reads the tag that follows it, which is the next
                // copy of tag 18; the last element leaves that read to the outer loop. Example:
                // with 2 existing items and 3 on the wire, i = 3, j = 2 and the new array holds 5.
                // Indices 2 and 3 are read inside the loop and index 4 after it.
                while (j < newArray.length - 1) {
                    newArray[j] = new MedalInfo();
                    input.readMessage(newArray[j]);
                    input.readTag();
                    j++;
                }
                newArray[j] = new MedalInfo();
                input.readMessage(newArray[j]);
                this.fansMedalinfoList = newArray;
            } else if (tag == 26) {
                // Repeated occurrences of field 3 merge into the same object instead of replacing
                // it.
                if (this.anchorOpenedFansMedalinfoInfo == null) {
                    this.anchorOpenedFansMedalinfoInfo = new MedalInfo();
                }
                input.readMessage(this.anchorOpenedFansMedalinfoInfo);
            } else if (tag == 32) {
                this.result = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static GetUserFansMedalInfoInRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserFansMedalInfoInRoomRsp(), data);
    }

    public static GetUserFansMedalInfoInRoomRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserFansMedalInfoInRoomRsp().mergeFrom(input);
    }
}
