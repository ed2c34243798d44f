/*
 * Defines a protobuf-nano message with a 64-bit uid, a 32-bit payitem, a 64-bit time and a billno
 * string, as fields 1 to 4. clear() sets the numbers to zero and billno to its string default, and
 * the constructor runs it. Every field is serialized only when it differs from its default.
 * mergeFrom() fills any fields present and skips the rest.
 */
package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MidasTokenData extends MessageNano {
    private static volatile MidasTokenData[] _emptyArray;
    public String billno;
    public int payitem;
    public long time;
    public long uid;

    public MidasTokenData() {
        clear();
    }

    public static MidasTokenData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MidasTokenData[0];
                }
            }
        }
        return _emptyArray;
    }

    public static MidasTokenData parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MidasTokenData(), data);
    }

    public static MidasTokenData parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new MidasTokenData().mergeFrom(input);
    }

    /**
     * clear() leaves billno non-null. The equals checks in computeSerializedSize and writeTo call
     * a method on it, so they depend on that.
     */
    public MidasTokenData clear() {
        uid = 0;
        payitem = 0;
        time = 0;
        billno = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every field here is optional on the wire. A freshly cleared instance adds nothing beyond
        // the base size.
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.payitem != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.payitem);
        }
        if (this.time != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time);
        }
        // The string branch returns early. Any field added after billno must go before this return
        // or it will never be counted.
        if (!this.billno.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.billno);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (this.payitem != 0) {
            output.writeUInt32(2, this.payitem);
        }
        if (this.time != 0) {
            output.writeUInt64(3, this.time);
        }
        if (!this.billno.equals("")) {
            output.writeString(4, this.billno);
        }
        super.writeTo(output);
    }

    @Override
    public MidasTokenData mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // The nested checks dispatch tags 8, 16, 24 and 34. Tag 34 is (4 << 3) | 2, the
            // length-delimited billno string.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.billno = input.readString();
                        }
                    } else {
                        this.time = input.readUInt64();
                    }
                } else {
                    this.payitem = input.readUInt32();
                }
            } else {
                this.uid = input.readUInt64();
            }
        }
    }
}
