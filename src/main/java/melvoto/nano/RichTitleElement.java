/*
 * Holds a three-field nano protobuf message and turns it to and from wire bytes. clear sets the
 * defaults: zero and empty strings. computeSerializedSize and writeTo both leave out any field
 * that still holds its default, and they take the fields in the same order, so the computed size
 * matches the bytes written. mergeFrom reads tags until the input ends and overwrites each field
 * it finds.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A rich title element (type, text, url). Written, in the form of the generated nano siblings, from the fields
 * that ilivesdk/startliveservice/StartLiveDataServer sets and reads on the message of the same name; the tree
 * does not give the field numbers (1 to 3 here).
 */
public final class RichTitleElement extends MessageNano {
    /**
     * One zero-length array shared by every caller. It is built once by double-checked locking on
     * the library's lock, and volatile makes the finished array visible to other threads.
     */
    private static volatile RichTitleElement[] _emptyArray;
    public int uint32Type;
    public String stringText;
    public String stringUrl;

    public static RichTitleElement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RichTitleElement[0];
                }
            }
        }
        return _emptyArray;
    }

    public RichTitleElement() {
        clear();
    }

    /**
     * A cachedSize of -1 marks the size as not yet computed, so it is worked out again after the
     * fields change.
     */
    public RichTitleElement clear() {
        this.uint32Type = 0;
        this.stringText = "";
        this.stringUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // A field at its default adds nothing, so a cleared message takes zero bytes. Setting only
        // stringText to "ab" adds 4 bytes: 1 for the tag, 1 for the length and 2 for the text.
        int size = super.computeSerializedSize();
        if (this.uint32Type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uint32Type);
        }
        if (!this.stringText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.stringText);
        }
        if (!this.stringUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.stringUrl);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These checks match computeSerializedSize one for one, so the bytes written agree with
        // the size reported.
        if (this.uint32Type != 0) {
            output.writeUInt32(1, this.uint32Type);
        }
        if (!this.stringText.equals("")) {
            output.writeString(2, this.stringText);
        }
        if (!this.stringUrl.equals("")) {
            output.writeString(3, this.stringUrl);
        }
        super.writeTo(output);
    }

    @Override
    public RichTitleElement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by three, OR'd with the wire type. So 8 is
            // field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited strings.
            if (tag == 8) {
                this.uint32Type = input.readUInt32();
            } else if (tag == 18) {
                this.stringText = input.readString();
            } else if (tag == 26) {
                this.stringUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RichTitleElement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh message; malformed bytes raise InvalidProtocolBufferNanoException
        // instead of returning a partial message.
        return (RichTitleElement) MessageNano.mergeFrom(new RichTitleElement(), data);
    }

    public static RichTitleElement parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until the end of the input or an end-group tag.
        return new RichTitleElement().mergeFrom(input);
    }
}
