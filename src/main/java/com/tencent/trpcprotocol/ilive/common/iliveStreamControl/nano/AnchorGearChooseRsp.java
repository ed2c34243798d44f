/*
 * Answers a level choice with a suggested level and a list of GearInfo entries, and converts them
 * to and from protobuf wire bytes with the nano runtime. The list is a repeated nested message:
 * each entry is written as its own field 2 occurrence. mergeFrom appends newly read entries to
 * whatever the array already holds instead of replacing it.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written as the nano form of the iliveStreamControl message of the same name in
 * trpcprotocol/ilive/iliveStreamControl/IliveStreamControl.java (Lite), whose field numbers and types it takes.
 */
public final class AnchorGearChooseRsp extends MessageNano {
    private static volatile AnchorGearChooseRsp[] _emptyArray;
    public int sugLevel;
    public GearInfo[] gearList;

    public static AnchorGearChooseRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorGearChooseRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorGearChooseRsp() {
        clear();
    }

    public AnchorGearChooseRsp clear() {
        this.sugLevel = 0;
        // Starts the list as the shared empty array rather than null; the null checks below still
        // tolerate a caller setting it to null.
        this.gearList = GearInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sugLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.sugLevel);
        }
        if (this.gearList != null) {
            for (GearInfo element : this.gearList) {
                // Null slots are skipped in both sizing and writing, so they vanish from the
                // output.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sugLevel != 0) {
            output.writeInt32(1, this.sugLevel);
        }
        if (this.gearList != null) {
            for (GearInfo element : this.gearList) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public AnchorGearChooseRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.sugLevel = input.readInt32();
            } else if (tag == 18) {
                // Counts how many field-2 entries follow back to back, without consuming them, so
                // the array is grown once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // Example: with 2 entries already held and a run of 3, the new array has 5 slots,
                // filled at indexes 2, 3 and 4.
                int i = this.gearList == null ? 0 : this.gearList.length;
                GearInfo[] newArray = new GearInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.gearList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new GearInfo();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next entry in the run, which the count above shows
                    // is 18.
                    input.readTag();
                    i++;
                }
                // The last entry is read without reading the following tag, so the outer loop's
                // readTag sees it.
                newArray[i] = new GearInfo();
                input.readMessage(newArray[i]);
                this.gearList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorGearChooseRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (AnchorGearChooseRsp) MessageNano.mergeFrom(new AnchorGearChooseRsp(), data);
    }

    public static AnchorGearChooseRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorGearChooseRsp().mergeFrom(input);
    }
}
