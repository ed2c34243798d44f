/*
 * Describes one stream location as a URL string, an integer bitrate and a format string, and
 * converts it to and from protobuf wire bytes with the nano runtime. Frame keeps these in its
 * repeated addresses field, where each one is written as a nested length-delimited message, so
 * computeSerializedSize must match writeTo exactly. Empty strings and a zero bitrate are left out
 * of the output.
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
public final class Address extends MessageNano {
    private static volatile Address[] _emptyArray;
    public String url;
    public int bitrate;
    public String format;

    /**
     * Returns one shared zero-length array, which Frame.clear uses as the empty value of its
     * addresses list.
     */
    public static Address[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Address[0];
                }
            }
        }
        return _emptyArray;
    }

    public Address() {
        clear();
    }

    public Address clear() {
        this.url = "";
        this.bitrate = 0;
        this.format = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals("")) {
            // String cost is a tag byte, a length varint, then the UTF-8 bytes: format "abc" gives
            // 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        // A bitrate of 0 is omitted; any negative bitrate takes ten varint bytes plus the tag.
        if (this.bitrate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.bitrate);
        }
        if (!this.format.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.format);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }
        if (this.bitrate != 0) {
            output.writeInt32(2, this.bitrate);
        }
        if (!this.format.equals("")) {
            output.writeString(3, this.format);
        }
        super.writeTo(output);
    }

    @Override
    public Address mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 length-delimited, 16 field 2 varint, 26 field 3 length-delimited; a
            // later occurrence of the same field replaces the earlier value.
            if (tag == 10) {
                this.url = input.readString();
            } else if (tag == 16) {
                this.bitrate = input.readInt32();
            } else if (tag == 26) {
                this.format = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Address parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (Address) MessageNano.mergeFrom(new Address(), data);
    }

    public static Address parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Address().mergeFrom(input);
    }
}
