/*
 * Holds one user label's ids, raw name and picture bytes, colours and a day count, and converts
 * them to and from the protobuf nano wire format. Numbers are written only when nonzero and byte
 * arrays only when non-empty. computeSerializedSize applies the same tests, so its result matches
 * what writeTo emits. parseFrom fills a cleared instance through mergeFrom, and each field read
 * replaces the previous value.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class LabelUserInfo extends MessageNano {
    private static volatile LabelUserInfo[] _emptyArray;
    public int fontColour;
    public int labelColour;
    public int labelId;
    /**
     * Kept as raw bytes; no text decoding happens in this class.
     */
    public byte[] labelName;
    public byte[] labelPic;
    public int showDay;
    public long uid;

    public static LabelUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LabelUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LabelUserInfo() {
        clear();
    }

    public LabelUserInfo clear() {
        this.uid = 0;
        this.labelId = 0;
        // One shared empty array is the default for both byte fields. Emptiness is tested by
        // content with Arrays.equals, so any separately allocated zero-length array also counts as
        // unset.
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.labelName = emptyBytes;
        this.labelPic = emptyBytes;
        this.labelColour = 0;
        this.fontColour = 0;
        this.showDay = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero uid is omitted, and parsing then leaves it at its default of zero, so zero
        // round-trips.
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (this.labelId != 0) {
            output.writeUInt32(2, this.labelId);
        }
        // labelPic is field 3 and labelName field 4, so the picture is written before the name to
        // keep field-number order.
        if (!Arrays.equals(this.labelPic, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.labelPic);
        }
        if (!Arrays.equals(this.labelName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.labelName);
        }
        if (this.labelColour != 0) {
            output.writeUInt32(5, this.labelColour);
        }
        if (this.fontColour != 0) {
            output.writeUInt32(6, this.fontColour);
        }
        if (this.showDay != 0) {
            output.writeUInt32(7, this.showDay);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.labelId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.labelId);
        }
        if (!Arrays.equals(this.labelPic, WireFormatNano.EMPTY_BYTES)) {
            // computeBytesSize includes the tag, the length prefix and the bytes; 10 bytes under
            // field 3 give 1 + 1 + 10 = 12.
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.labelPic);
        }
        if (!Arrays.equals(this.labelName, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.labelName);
        }
        if (this.labelColour != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.labelColour);
        }
        if (this.fontColour != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.fontColour);
        }
        if (this.showDay != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(7, this.showDay);
        }
        return size;
    }

    public LabelUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input and leaves the loop through the else branch.
            if (tag != 0) {
                if (tag == 8) {
                    this.uid = input.readUInt64();
                } else if (tag == 16) {
                    this.labelId = input.readUInt32();
                } else if (tag == 26) {
                    // Tag 26 is field 3 length-delimited; the value read replaces the old array
                    // instead of appending to it.
                    this.labelPic = input.readBytes();
                } else if (tag == 34) {
                    this.labelName = input.readBytes();
                } else if (tag == 40) {
                    this.labelColour = input.readUInt32();
                } else if (tag == 48) {
                    this.fontColour = input.readUInt32();
                } else if (tag == 56) {
                    this.showDay = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LabelUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LabelUserInfo(), data);
    }

    public static LabelUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LabelUserInfo().mergeFrom(input);
    }
}
