/*
 * Encodes and decodes a protocol-buffer nano response with four fields: a result code, a repeated
 * list of InfoStatus submessages, a last word string and a last timestamp. A field equal to its
 * default (0, the empty string or no elements) is neither counted nor written.
 * computeSerializedSize and writeTo visit the fields in the same order, so their totals agree.
 * mergeFrom appends incoming InfoStatus entries to those already held.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SupervisionPunishRsp extends MessageNano {
    private static volatile SupervisionPunishRsp[] _emptyArray;
    /**
     * Starts as the shared empty InfoStatus array; null elements are skipped when sizing and
     * writing.
     */
    public InfoStatus[] infoStatus;
    public String lastWord;
    public int lastTimestamp;
    public int result;

    public SupervisionPunishRsp() {
        clear();
    }

    public static SupervisionPunishRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SupervisionPunishRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SupervisionPunishRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SupervisionPunishRsp().mergeFrom(input);
    }

    public static SupervisionPunishRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SupervisionPunishRsp(), data);
    }

    /**
     * Resets all fields to the defaults that the writers omit and marks the cached size stale with
     * -1.
     */
    public SupervisionPunishRsp clear() {
        this.result = 0;
        this.infoStatus = InfoStatus.emptyArray();
        this.lastWord = "";
        this.lastTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        // Each non-null element costs its own tag, length prefix and body; null entries add
        // nothing, which matches what writeTo emits.
        if (this.infoStatus != null && this.infoStatus.length > 0) {
            for (InfoStatus element : this.infoStatus) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.lastWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.lastWord);
        }
        return this.lastTimestamp != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(4, this.lastTimestamp) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.infoStatus != null && this.infoStatus.length > 0) {
            for (InfoStatus element : this.infoStatus) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.lastWord.equals("")) {
            output.writeString(3, this.lastWord);
        }
        if (this.lastTimestamp != 0) {
            output.writeUInt32(4, this.lastTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    public SupervisionPunishRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.result = input.readInt32();
                    break;
                case 18:
                    // Counts the run of consecutive tag-18 entries, starting with the one whose
                    // tag was just read, and grows the array by that many beyond the entries
                    // already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length;
                    InfoStatus[] infoStatusArr;
                    if (this.infoStatus == null) {
                        length = 0;
                    } else {
                        length = this.infoStatus.length;
                    }
                    infoStatusArr = new InfoStatus[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.infoStatus, 0, infoStatusArr, 0, length);
                    }
                    // Every entry but the last is followed by reading the next tag, which the
                    // counted run guarantees is another 18; the last is read without consuming a
                    // tag so the outer loop reads the following field. E.g. 1 held and 2 incoming
                    // give a 3-slot array: the loop fills slot 1 and the lines after it fill slot
                    // 2.
                    while (length < infoStatusArr.length - 1) {
                        infoStatusArr[length] = new InfoStatus();
                        input.readMessage(infoStatusArr[length]);
                        input.readTag();
                        length++;
                    }
                    infoStatusArr[length] = new InfoStatus();
                    input.readMessage(infoStatusArr[length]);
                    this.infoStatus = infoStatusArr;
                    break;
                case 26:
                    this.lastWord = input.readString();
                    break;
                case 32:
                    this.lastTimestamp = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped and discarded; a false result means an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
