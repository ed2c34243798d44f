/*
 * Response message carrying a repeated list of MedalInfo sub-messages as field 1 and an unsigned
 * 32-bit result as field 2. clear resets the list to MedalInfo's shared empty array and result to
 * 0. The size and write passes walk the list in the same way, skipping null slots, and include
 * result only when it is nonzero, so the computed size equals the bytes written. mergeFrom appends
 * each decoded MedalInfo to the existing list and overwrites result on each tag 16.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetMedalInfoRsp extends MessageNano {
    private static volatile BatchGetMedalInfoRsp[] _emptyArray;
    public MedalInfo[] medalinfoList;
    public int result;

    public BatchGetMedalInfoRsp() {
        clear();
    }

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library's init
     * lock and the volatile field.
     */
    public static BatchGetMedalInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetMedalInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetMedalInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetMedalInfoRsp(), data);
    }

    public BatchGetMedalInfoRsp clear() {
        // After clear the list is MedalInfo's shared zero-length array rather than null, so the
        // size and write loops simply find nothing to emit.
        this.medalinfoList = MedalInfo.emptyArray();
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        MedalInfo[] infos = this.medalinfoList;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                MedalInfo[] currentInfos = this.medalinfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                MedalInfo medalInfo = currentInfos[i];
                // Null slots are skipped here and in writeTo alike, keeping the computed size
                // equal to the bytes actually written.
                if (medalInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, medalInfo);
                }
                i++;
            }
        }
        int result = this.result;
        // A zero result is left off the wire, so a decoder cannot tell 0 from an absent result;
        // both read back as 0 after clear.
        return result != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, result) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        MedalInfo[] infos = this.medalinfoList;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                MedalInfo[] currentInfos = this.medalinfoList;
                if (i >= currentInfos.length) {
                    break;
                }
                MedalInfo medalInfo = currentInfos[i];
                if (medalInfo != null) {
                    output.writeMessage(1, medalInfo);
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

    public static BatchGetMedalInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BatchGetMedalInfoRsp().mergeFrom(input);
    }

    @Override
    public BatchGetMedalInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the run of consecutive field-1 entries so the array is reallocated once,
                // with the existing MedalInfo objects copied in ahead of the new ones.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                MedalInfo[] oldInfos = this.medalinfoList;
                int length = oldInfos == null ? 0 : oldInfos.length;
                int newLength = repeatedFieldArrayLength + length;
                MedalInfo[] newInfos = new MedalInfo[newLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                while (length < newLength - 1) {
                    newInfos[length] = new MedalInfo();
                    input.readMessage(newInfos[length]);
                    // Consumes the next tag of the run; the last element skips this step so the
                    // outer loop reads whatever tag follows it.
                    input.readTag();
                    length++;
                }
                newInfos[length] = new MedalInfo();
                input.readMessage(newInfos[length]);
                this.medalinfoList = newInfos;
            } else if (readTag == 16) {
                // A later tag 16 overwrites an earlier one, so the last result on the wire wins.
                this.result = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                // Reached when parseUnknownField declines to skip the tag; parsing ends and keeps
                // the fields read so far.
                return this;
            }
        }
    }
}
