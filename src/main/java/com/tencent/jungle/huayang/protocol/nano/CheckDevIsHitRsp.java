/*
 * Carries a boolean flag, a repeated int field and a string, and converts them to and from the
 * protobuf nano wire format as fields 1, 2 and 3. clear sets every field to its default.
 * computeSerializedSize and writeTo apply the same skip-if-default checks, so the reported size
 * matches the bytes written. mergeFrom reads tags until the input ends. On parse the repeated
 * field accepts both unpacked and packed encodings, keeps only values 1 to 6 and appends them to
 * any values already held; on write it always uses the unpacked form.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckDevIsHitRsp extends MessageNano {
    /**
     * A shared zero-length array, created on first use by emptyArray and reused afterwards;
     * volatile lets the unlocked first null check see it once it is set.
     */
    private static volatile CheckDevIsHitRsp[] _emptyArray;
    public String hitMsg;
    public boolean isHit;
    /**
     * mergeFrom only stores values 1 to 6, but a caller may assign any ints, and those are written
     * as they are.
     */
    public int[] type;

    public static CheckDevIsHitRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckDevIsHitRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckDevIsHitRsp() {
        clear();
    }

    public CheckDevIsHitRsp clear() {
        this.isHit = false;
        this.type = WireFormatNano.EMPTY_INT_ARRAY;
        // hitMsg must stay non-null, because computeSerializedSize and writeTo call equals on it
        // and would throw NullPointerException.
        this.hitMsg = "";
        // -1 marks the cached serialized size as not yet computed, so it is recomputed after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isHit) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isHit);
        }
        if (this.type != null && this.type.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.type.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.type[i]);
            }
            // Each element carries its own one-byte tag (field 2, varint), so tags cost one byte
            // per element; for example type {1, 4, 6} costs 3 data bytes plus 3 tag bytes, 6 in
            // all.
            size = (size + dataSize) + (this.type.length * 1);
        }
        if (this.hitMsg.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.hitMsg);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isHit) {
            output.writeBool(1, this.isHit);
        }
        if (this.type != null && this.type.length > 0) {
            for (int i = 0; i < this.type.length; i++) {
                output.writeInt32(2, this.type[i]);
            }
        }
        if (!this.hitMsg.equals("")) {
            output.writeString(3, this.hitMsg);
        }
        super.writeTo(output);
    }

    @Override
    public CheckDevIsHitRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, which ends the message.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // A tag is field * 8 + wire type: 8 is field 1 varint, 16 is field 2 varint, 18 is
                // field 2 length-delimited and 26 is field 3 length-delimited.
                case 8:
                    this.isHit = input.readBool();
                    break;
                case 16: {
                    // Unpacked repeated field; only values 1..6 are kept.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] validValues = new int[arrayLength];
                    int count = 0;
                    for (int i = 0; i < arrayLength; i++) {
                        // The outer loop already consumed the first entry's tag; each later entry
                        // starts with its own tag, which is skipped here.
                        if (i != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                validValues[count] = value;
                                count++;
                                break;
                            default:
                                break;
                        }
                    }
                    if (count != 0) {
                        int j = this.type == null ? 0 : this.type.length;
                        // validValues is stored directly only when nothing was held before and no
                        // value was dropped. Otherwise a right-sized array is built: with existing
                        // {3} and input 2, 9, 5, count is 2 and type becomes {3, 2, 5}.
                        if (j != 0 || count != arrayLength) {
                            int[] newArray = new int[(j + count)];
                            if (j != 0) {
                                System.arraycopy(this.type, 0, newArray, 0, j);
                            }
                            System.arraycopy(validValues, 0, newArray, j, count);
                            this.type = newArray;
                        } else {
                            this.type = validValues;
                        }
                    }
                    break;
                }
                case 18: {
                    // Packed repeated field: count the accepted values first, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int dataStart = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                count++;
                                break;
                            default:
                                break;
                        }
                    }
                    // If no value in the block is accepted, type is left unchanged and the
                    // position already sits at the block's end.
                    if (count != 0) {
                        // The second pass rereads the same bytes and copies the accepted values
                        // after the existing ones.
                        input.rewindToPosition(dataStart);
                        int j = this.type == null ? 0 : this.type.length;
                        int[] newArray = new int[(j + count)];
                        if (j != 0) {
                            System.arraycopy(this.type, 0, newArray, 0, j);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    int next = j + 1;
                                    newArray[j] = value;
                                    j = next;
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.type = newArray;
                    }
                    input.popLimit(limit);
                    break;
                }
                case 26:
                    this.hitMsg = input.readString();
                    break;
                default:
                    // Unrecognised fields are skipped; a false result means an end-group tag was
                    // reached, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CheckDevIsHitRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckDevIsHitRsp(), data);
    }

    public static CheckDevIsHitRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CheckDevIsHitRsp().mergeFrom(input);
    }
}
