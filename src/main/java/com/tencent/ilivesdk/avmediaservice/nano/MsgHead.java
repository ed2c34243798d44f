/*
 * Holds a message head of sendUin, a toUin list, random, timestamp, syncOtherMachine and asAdmin,
 * with protobuf encode and decode. Fields equal to their clear() defaults (zero, false, an empty
 * list, or 2 for syncOtherMachine) are left off the wire. writeTo() emits toUin entries one by one
 * as field 2, while mergeFrom() accepts both that form and the packed form, appending to whatever
 * list the object already holds.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgHead extends MessageNano {
    private static volatile MsgHead[] _emptyArray;
    public boolean asAdmin;
    public int random;
    public long sendUin;
    /**
     * 2 is the cleared default and is omitted when writing; any other value, including 0, is sent
     * as field 5.
     */
    public int syncOtherMachine;
    public int timestamp;
    /**
     * Decoded entries append to this array, so reusing an instance without clear() accumulates
     * values from every input.
     */
    public long[] toUin;

    public static MsgHead[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MsgHead[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgHead() {
        clear();
    }

    public MsgHead clear() {
        this.sendUin = 0L;
        this.toUin = WireFormatNano.EMPTY_LONG_ARRAY;
        this.random = 0;
        this.timestamp = 0;
        this.syncOtherMachine = 2;
        this.asAdmin = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long sendUin = this.sendUin;
        if (sendUin != 0) {
            // uint64 varint: 1 tag byte plus 1 byte for values under 128, 2 bytes under 16384, and
            // up to 10 bytes for a negative long, which is treated as unsigned.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, sendUin);
        }
        long[] toUins = this.toUin;
        if (toUins != null && toUins.length > 0) {
            int i = 0;
            int dataSize = 0;
            long[] currentUins;
            while (true) {
                currentUins = this.toUin;
                if (i >= currentUins.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(currentUins[i]);
                i++;
            }
            // Tag 16 fits in one byte, hence one byte per entry: toUin {1, 300} costs 1 + 2 data
            // bytes plus 2 tag bytes, 5 in all. This must stay in step with the unpacked writes in
            // writeTo().
            computeSerializedSize = computeSerializedSize + dataSize + (currentUins.length * 1);
        }
        int random = this.random;
        if (random != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, random);
        }
        int timestamp = this.timestamp;
        if (timestamp != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, timestamp);
        }
        int syncOtherMachine = this.syncOtherMachine;
        if (syncOtherMachine != 2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, syncOtherMachine);
        }
        boolean asAdmin = this.asAdmin;
        // A true flag adds 2 bytes, tag plus a one-byte value; false adds nothing.
        return asAdmin ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(6, asAdmin) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long sendUin = this.sendUin;
        if (sendUin != 0) {
            codedOutputByteBufferNano.writeUInt64(1, sendUin);
        }
        long[] toUins = this.toUin;
        if (toUins != null && toUins.length > 0) {
            int i = 0;
            while (true) {
                long[] currentUins = this.toUin;
                if (i >= currentUins.length) {
                    break;
                }
                // Each value goes out as its own field 2 varint, not as one packed block, which is
                // the layout the size count above assumes.
                codedOutputByteBufferNano.writeUInt64(2, currentUins[i]);
                i++;
            }
        }
        int random = this.random;
        if (random != 0) {
            codedOutputByteBufferNano.writeUInt32(3, random);
        }
        int timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputByteBufferNano.writeUInt32(4, timestamp);
        }
        int syncOtherMachine = this.syncOtherMachine;
        if (syncOtherMachine != 2) {
            codedOutputByteBufferNano.writeUInt32(5, syncOtherMachine);
        }
        boolean asAdmin = this.asAdmin;
        if (asAdmin) {
            codedOutputByteBufferNano.writeBool(6, asAdmin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MsgHead mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A zero tag means the input or the current limit is exhausted.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 16) {
                    // Tag 16 is field 2 as a lone varint; the library counts the run of
                    // back-to-back tag 16 entries so the array is resized once per run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                    long[] oldUins = this.toUin;
                    int length = oldUins == null ? 0 : oldUins.length;
                    // Old values stay at the front and the new run follows, e.g. {5} merged with
                    // entries 6 and 7 gives {5, 6, 7}.
                    long[] newUins = new long[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldUins, 0, newUins, 0, length);
                    }
                    // every value but the last is followed by the tag of the next one
                    for (; length < newUins.length - 1; length++) {
                        newUins[length] = codedInputByteBufferNano.readUInt64();
                        codedInputByteBufferNano.readTag();
                    }
                    newUins[length] = codedInputByteBufferNano.readUInt64();
                    this.toUin = newUins;
                } else if (readTag != 18) {
                    if (readTag == 24) {
                        this.random = codedInputByteBufferNano.readUInt32();
                    } else if (readTag == 32) {
                        this.timestamp = codedInputByteBufferNano.readUInt32();
                    } else if (readTag == 40) {
                        this.syncOtherMachine = codedInputByteBufferNano.readUInt32();
                    } else if (readTag != 48) {
                        // Unrecognised tags are skipped; a false return, which the library gives
                        // for an end-group tag, ends the merge.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.asAdmin = codedInputByteBufferNano.readBool();
                    }
                } else {
                    // packed encoding: count the values first, then read them
                    int oldLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    int position = codedInputByteBufferNano.getPosition();
                    int count = 0;
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readUInt64();
                        count++;
                    }
                    // Rewinding returns to the first packed value so the same bytes can be read
                    // again into the sized array.
                    codedInputByteBufferNano.rewindToPosition(position);
                    long[] oldUins = this.toUin;
                    int length2 = oldUins == null ? 0 : oldUins.length;
                    long[] newUins = new long[count + length2];
                    if (length2 != 0) {
                        System.arraycopy(oldUins, 0, newUins, 0, length2);
                    }
                    while (length2 < newUins.length) {
                        newUins[length2] = codedInputByteBufferNano.readUInt64();
                        length2++;
                    }
                    this.toUin = newUins;
                    // Restoring the outer limit lets the loop read the fields after the packed
                    // block; without it the next readTag() would report end of input.
                    codedInputByteBufferNano.popLimit(oldLimit);
                }
            } else {
                // Tag 8 is field 1 as a varint; the last occurrence wins.
                this.sendUin = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    public static MsgHead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MsgHead(), data);
    }

    public static MsgHead parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new MsgHead().mergeFrom(codedInputByteBufferNano);
    }
}
