/*
 * Holds a byte string, a status code and a list of nested LoginHistory messages, and converts them
 * to and from the protobuf nano wire format as fields 1, 2 and 3. clear sets the defaults, with
 * status defaulting to 10 rather than 0. computeSerializedSize and writeTo skip the same default
 * values, so their results agree. mergeFrom accepts only 10 or 11 for status and appends parsed
 * login entries to any already held.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class CkvDevInfo extends MessageNano {
    private static volatile CkvDevInfo[] _emptyArray;
    /**
     * Compared by content with the library's empty byte array, so any empty devCode is left out of
     * the output.
     */
    public byte[] devCode;
    public LoginHistory[] logindata;
    public int status;

    public static CkvDevInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CkvDevInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CkvDevInfo() {
        clear();
    }

    public CkvDevInfo clear() {
        this.devCode = WireFormatNano.EMPTY_BYTES;
        // 10 is the default: it is not written, and a decoded message with no status field ends up
        // with 10.
        this.status = 10;
        this.logindata = LoginHistory.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.devCode, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.devCode);
        }
        if (this.status != 10) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        if (this.logindata != null && this.logindata.length > 0) {
            // Null elements are skipped here and in writeTo, so the list may contain gaps without
            // breaking serialization.
            for (LoginHistory element : this.logindata) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.devCode, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.devCode);
        }
        if (this.status != 10) {
            output.writeInt32(2, this.status);
        }
        if (this.logindata != null && this.logindata.length > 0) {
            for (LoginHistory element : this.logindata) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public CkvDevInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 16 and 26 are fields 1, 2 and 3 with wire types length-delimited, varint
            // and length-delimited.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts the run of consecutive tag-26 entries, including the one just
                        // read, and places them after the existing entries; for example, 2 held
                        // plus 3 read gives an array of 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.logindata == null ? 0 : this.logindata.length;
                        LoginHistory[] newArray = new LoginHistory[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.logindata, 0, newArray, 0, i);
                        }
                        // Every entry except the last reads its message and then the next tag; the
                        // last entry leaves the following tag for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new LoginHistory();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new LoginHistory();
                        input.readMessage(newArray[i]);
                        this.logindata = newArray;
                    }
                } else {
                    int value = input.readInt32();
                    // Any other value is discarded, and status keeps its prior value.
                    if (value == 10 || value == 11) {
                        this.status = value;
                    }
                }
            } else {
                this.devCode = input.readBytes();
            }
        }
    }

    public static CkvDevInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CkvDevInfo(), data);
    }

    public static CkvDevInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CkvDevInfo().mergeFrom(input);
    }
}
