/*
 * Message made of a supervision type, a status, a timestamp and a word, mapped to and from the
 * protobuf nano wire format. Its defaults are not all zero: supervisionType starts at 1, and both
 * the size check and the writer compare against that default so it is left off the wire. Reading
 * keeps supervisionType only within 1 to 8. Values outside that set are still written by writeTo,
 * but they do not survive a round trip.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InfoStatus extends MessageNano {

    /**
     * Lazily created shared zero-length array, guarded by double-checked locking on the
     * library-wide lock.
     */
    private static volatile InfoStatus[] _emptyArray;

    public static InfoStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InfoStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Sent as int32. Any value other than 1 is written, and a negative one costs 10 varint bytes
     * plus the tag.
     */
    public int supervisionType; // 默认为 1
    public int status;
    /**
     * Carried as uint32 in a Java int, so a value above 2147483647 reads back negative.
     */
    public int timestamp;
    public String word;

    public InfoStatus() {
        clear();
    }

    /**
     * Setting supervisionType to 1 here keeps a freshly cleared message and one parsed from empty
     * input in agreement.
     */
    public InfoStatus clear() {
        supervisionType = 1;
        status = 0;
        timestamp = 0;
        word = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Compared against 1, not 0, to match clear(). A type of 0 is therefore written and costs
        // 2 bytes.
        if (this.supervisionType != 1) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.supervisionType);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, this.status);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(3, this.timestamp);
        }
        if (!this.word.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.word);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.supervisionType != 1) {
            output.writeInt32(1, this.supervisionType);
        }
        if (this.status != 0) {
            output.writeUInt32(2, this.status);
        }
        if (this.timestamp != 0) {
            output.writeUInt32(3, this.timestamp);
        }
        if (!this.word.equals("")) {
            output.writeString(4, this.word);
        }
        super.writeTo(output);
    }

    @Override
    public InfoStatus mergeFrom(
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
                case 8: {
                    // Values outside 1..8 are ignored
                    final int value = input.readInt32();
                    // A rejected value leaves supervisionType unchanged, so it keeps 1 after
                    // clear(), or whatever an earlier tag or merge set.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.supervisionType = value;
                            break;
                    }
                    break;
                }
                case 16: {
                    this.status = input.readUInt32();
                    break;
                }
                case 24: {
                    this.timestamp = input.readUInt32();
                    break;
                }
                case 34: {
                    this.word = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static InfoStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new InfoStatus(), data);
    }

    public static InfoStatus parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new InfoStatus().mergeFrom(input);
    }
}
