/*
 * Describes one protocol entry as six optional UrlItem sub-messages (fields 1 to 5 and 9) and
 * three strings (fields 6 to 8). A null sub-message or an empty string counts as unset:
 * computeSerializedSize and writeTo skip it, and mergeFrom fills it only when its tag arrives.
 * Fields are written in field-number order, so field 9 follows the strings. After clear and a
 * write/read round trip, every field holds the same value again.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SpecProtocol extends MessageNano {
    public static SpecProtocol[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecProtocol[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile SpecProtocol[] _emptyArray;
    public UrlItem raw;
    public UrlItem hd;
    public UrlItem sd;
    public UrlItem ld;
    public UrlItem sound;
    /**
     * The strings default to empty, not null. computeSerializedSize and writeTo call equals on
     * them, so assigning null makes both throw NullPointerException.
     */
    public String prefix;
    public String path;
    public String ext;
    public UrlItem h265;

    public SpecProtocol() {
        clear();
    }

    /**
     * Resets every field to its unwritten value: null for sub-messages and empty for strings.
     */
    public SpecProtocol clear() {
        raw = null;
        hd = null;
        sd = null;
        ld = null;
        sound = null;
        prefix = "";
        path = "";
        ext = "";
        h265 = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (raw != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, raw);
        }
        if (hd != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, hd);
        }
        if (sd != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, sd);
        }
        if (ld != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, ld);
        }
        if (sound != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, sound);
        }
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. A 3-character
        // ASCII prefix in field 6 therefore adds 1 + 1 + 3 = 5 bytes.
        if (!prefix.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, prefix);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, path);
        }
        if (!ext.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, ext);
        }
        // Field 9 is counted last, in the same place writeTo emits it.
        if (h265 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, h265);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (raw != null) {
            output.writeMessage(1, raw);
        }
        if (hd != null) {
            output.writeMessage(2, hd);
        }
        if (sd != null) {
            output.writeMessage(3, sd);
        }
        if (ld != null) {
            output.writeMessage(4, ld);
        }
        if (sound != null) {
            output.writeMessage(5, sound);
        }
        if (!prefix.equals("")) {
            output.writeString(6, prefix);
        }
        if (!path.equals("")) {
            output.writeString(7, path);
        }
        if (!ext.equals("")) {
            output.writeString(8, ext);
        }
        if (h265 != null) {
            output.writeMessage(9, h265);
        }
        super.writeTo(output);
    }

    @Override
    public SpecProtocol mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped, so input with extra fields still decodes the known
                    // ones.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Sub-message tags are (field << 3) | 2: 10, 18, 26, 34 and 42 for fields 1 to 5,
                // and 74 for field 9. Each case reuses an existing object, so repeated occurrences
                // merge.
                case 10: {
                    if (raw == null) {
                        raw = new UrlItem();
                    }
                    input.readMessage(raw);
                    break;
                }
                case 18: {
                    if (hd == null) {
                        hd = new UrlItem();
                    }
                    input.readMessage(hd);
                    break;
                }
                case 26: {
                    if (sd == null) {
                        sd = new UrlItem();
                    }
                    input.readMessage(sd);
                    break;
                }
                case 34: {
                    if (ld == null) {
                        ld = new UrlItem();
                    }
                    input.readMessage(ld);
                    break;
                }
                case 42: {
                    if (sound == null) {
                        sound = new UrlItem();
                    }
                    input.readMessage(sound);
                    break;
                }
                // Tags 50, 58 and 66 are the length-delimited string fields 6 to 8. Unlike a
                // sub-message, a repeated string replaces the earlier value.
                case 50: {
                    prefix = input.readString();
                    break;
                }
                case 58: {
                    path = input.readString();
                    break;
                }
                case 66: {
                    ext = input.readString();
                    break;
                }
                case 74: {
                    if (h265 == null) {
                        h265 = new UrlItem();
                    }
                    input.readMessage(h265);
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes rather than returning a partial
     * result.
     */
    public static SpecProtocol parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecProtocol(), data);
    }

    public static SpecProtocol parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SpecProtocol().mergeFrom(input);
    }
}
