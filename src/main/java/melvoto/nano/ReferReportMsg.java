/*
 * Carries two repeated string lists and one repeated list of unsigned 32-bit numbers as a protocol
 * buffer nano message. writeTo emits each non-null string and every number as a separate tagged
 * entry, and computeSerializedSize must match it byte for byte. mergeFrom appends to the lists
 * rather than replacing them. It accepts the number list both unpacked (tag 24) and packed (tag
 * 26). The constructor runs clear, which resets all three lists to shared empty arrays.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReferReportMsg extends MessageNano {
    private static volatile ReferReportMsg[] _emptyArray;
    public String[] invalidAllocExplicitRefers;
    public int[] nowAccountTypes;
    public String[] svrMonitors;

    public static ReferReportMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReferReportMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReferReportMsg() {
        this.clear();
    }

    public ReferReportMsg clear() {
        // Both string lists point at the same shared empty array. mergeFrom replaces each array
        // rather than writing into it, so this class never alters the shared instance.
        this.invalidAllocExplicitRefers = (this.svrMonitors = WireFormatNano.EMPTY_STRING_ARRAY);
        this.nowAccountTypes = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1, then field 2, then field 3, one tagged entry per element. Null strings are
     * skipped.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        if (this.svrMonitors != null && this.svrMonitors.length > 0) {
            for (i = 0; i < this.svrMonitors.length; ++i) {
                String s = this.svrMonitors[i];
                if (s != null) {
                    output.writeString(1, s);
                }
            }
        }

        if (this.invalidAllocExplicitRefers != null && this.invalidAllocExplicitRefers.length > 0) {
            for (i = 0; i < this.invalidAllocExplicitRefers.length; ++i) {
                String s = this.invalidAllocExplicitRefers[i];
                if (s != null) {
                    output.writeString(2, s);
                }
            }
        }

        if (this.nowAccountTypes != null && this.nowAccountTypes.length > 0) {
            for (i = 0; i < this.nowAccountTypes.length; ++i) {
                // Numbers are written unpacked, one tag per value, even though mergeFrom also
                // accepts the packed form.
                output.writeUInt32(3, this.nowAccountTypes[i]);
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataSize;
        int count;
        int i;
        if (this.svrMonitors != null && this.svrMonitors.length > 0) {
            dataSize = 0;
            count = 0;

            for (i = 0; i < this.svrMonitors.length; ++i) {
                String s = this.svrMonitors[i];
                if (s != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }

            // The tags for fields 1 to 3 fit in one byte each, so every written string adds one
            // tag byte. count tallies only non-null strings, matching the nulls that writeTo
            // skips. Example: "ab" and null cost 1 tag + 1 length + 2 data = 4 bytes.
            size += dataSize + count * 1;
        }

        if (this.invalidAllocExplicitRefers != null && this.invalidAllocExplicitRefers.length > 0) {
            dataSize = 0;
            count = 0;

            for (i = 0; i < this.invalidAllocExplicitRefers.length; ++i) {
                String s = this.invalidAllocExplicitRefers[i];
                if (s != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }

            size += dataSize + count * 1;
        }

        if (this.nowAccountTypes != null && this.nowAccountTypes.length > 0) {
            dataSize = 0;

            for (i = 0; i < this.nowAccountTypes.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.nowAccountTypes[i]);
            }

            // Every number is written, so the tag cost is the full array length. Example: values 1
            // and 300 cost (1+1) + (1+2) = 5 bytes.
            size += dataSize + this.nowAccountTypes.length * 1;
        }

        return size;
    }

    public ReferReportMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int arrayLength;
            int i;
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the run of consecutive tag-10 entries, then rewinds, so the array is
                    // sized once. Existing strings are kept in front of the new ones.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    i = this.svrMonitors == null ? 0 : this.svrMonitors.length;
                    String[] newSvrMonitors = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.svrMonitors, 0, newSvrMonitors, 0, i);
                    }

                    // readTag after each element consumes the next repeated tag. The final element
                    // leaves the following tag for the outer loop.
                    while (i < newSvrMonitors.length - 1) {
                        newSvrMonitors[i] = input.readString();
                        input.readTag();
                        ++i;
                    }

                    newSvrMonitors[i] = input.readString();
                    this.svrMonitors = newSvrMonitors;
                    break;
                case 18:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.invalidAllocExplicitRefers == null ? 0 : this.invalidAllocExplicitRefers.length;
                    String[] newRefers = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.invalidAllocExplicitRefers, 0, newRefers, 0, i);
                    }

                    while (i < newRefers.length - 1) {
                        newRefers[i] = input.readString();
                        input.readTag();
                        ++i;
                    }

                    newRefers[i] = input.readString();
                    this.invalidAllocExplicitRefers = newRefers;
                    break;
                case 24:
                    // Unpacked form: each value carries its own tag 24 (field 3, varint). These
                    // values are appended after any already read, including any read in packed
                    // form.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    i = this.nowAccountTypes == null ? 0 : this.nowAccountTypes.length;
                    int[] newTypes = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nowAccountTypes, 0, newTypes, 0, i);
                    }

                    while (i < newTypes.length - 1) {
                        newTypes[i] = input.readUInt32();
                        input.readTag();
                        ++i;
                    }

                    newTypes[i] = input.readUInt32();
                    this.nowAccountTypes = newTypes;
                    break;
                case 26:
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // pushLimit caps reads at the packed payload's length, so getBytesUntilLimit
                    // reaches 0 at its end. The previous limit is kept for popLimit.
                    int startPosition = input.getPosition();

                    // Example: a 3-byte payload holding 1 and 300 gives arrayLength 2, because 300
                    // takes two varint bytes.
                    for (arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                        input.readUInt32();
                    }

                    // Returns to the payload start so the values can be read a second time, into
                    // the correctly sized array.
                    input.rewindToPosition(startPosition);
                    i = this.nowAccountTypes == null ? 0 : this.nowAccountTypes.length;
                    int[] packedTypes = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nowAccountTypes, 0, packedTypes, 0, i);
                    }

                    while (i < packedTypes.length) {
                        packedTypes[i] = input.readUInt32();
                        ++i;
                    }

                    this.nowAccountTypes = packedTypes;
                    // Restores the outer limit so parsing continues with the rest of the message.
                    input.popLimit(limit);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * MessageNano.mergeFrom parses the whole array and throws InvalidProtocolBufferNanoException
     * on malformed data.
     */
    public static ReferReportMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReferReportMsg(), data);
    }

    /**
     * Reads from the given stream until its end or its current limit.
     */
    public static ReferReportMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new ReferReportMsg()).mergeFrom(input);
    }
}
