/*
 * Carries offline push settings (pushFlag, desc, ext, title and optional apnsInfo and androidInfo
 * sub-messages) with protobuf encode and decode. Each field is written only when it differs from
 * its clear() default (pushFlag 1, strings as cleared, sub-messages null), and
 * computeSerializedSize() applies the same checks in the same order as writeTo(). mergeFrom()
 * overwrites scalars and strings with the last value read and merges sub-messages into instances
 * already held.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OfflinePushInfo extends MessageNano {
    private static volatile OfflinePushInfo[] _emptyArray;
    public AndroidInfo androidInfo;
    public ApnsInfo apnsInfo;
    public String desc;
    public String ext;
    /**
     * 1 is the cleared default and is not sent; a decoder that sees no field 1 keeps 1.
     */
    public int pushFlag;
    public String title;

    public static OfflinePushInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OfflinePushInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public OfflinePushInfo() {
        clear();
    }

    public OfflinePushInfo clear() {
        this.pushFlag = 1;
        this.desc = "";
        this.ext = "";
        this.apnsInfo = null;
        this.title = "";
        this.androidInfo = null;
        // -1 marks the cached size stale so getSerializedSize() recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int pushFlag = this.pushFlag;
        if (pushFlag != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, pushFlag);
        }
        if (!this.desc.equals("")) {
            // A string costs its tag, a length varint and its UTF-8 bytes: a desc of 3 ASCII
            // characters adds 1 + 1 + 3 = 5 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
        }
        if (!this.ext.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.ext);
        }
        ApnsInfo apnsInfo = this.apnsInfo;
        if (apnsInfo != null) {
            // Field 4 counts the sub-message with its tag and length prefix, matching
            // writeMessage() in writeTo().
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, apnsInfo);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }
        AndroidInfo androidInfo = this.androidInfo;
        return androidInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, androidInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int pushFlag = this.pushFlag;
        if (pushFlag != 1) {
            codedOutputByteBufferNano.writeUInt32(1, pushFlag);
        }
        if (!this.desc.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.desc);
        }
        if (!this.ext.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.ext);
        }
        ApnsInfo apnsInfo = this.apnsInfo;
        if (apnsInfo != null) {
            codedOutputByteBufferNano.writeMessage(4, apnsInfo);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.title);
        }
        AndroidInfo androidInfo = this.androidInfo;
        if (androidInfo != null) {
            codedOutputByteBufferNano.writeMessage(6, androidInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public OfflinePushInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; tags 18, 26 and 42 are the length-delimited strings in
            // fields 2, 3 and 5.
            if (readTag == 8) {
                this.pushFlag = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 18) {
                this.desc = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.ext = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                // A held apnsInfo is merged into rather than replaced, so fields it has that this
                // input lacks are kept.
                if (this.apnsInfo == null) {
                    this.apnsInfo = new ApnsInfo();
                }
                codedInputByteBufferNano.readMessage(this.apnsInfo);
            } else if (readTag == 42) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag != 50) {
                // A false result, given for an end-group tag, stops parsing.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Same merge-in-place rule as apnsInfo: a fresh AndroidInfo is made only when none
                // is held.
                if (this.androidInfo == null) {
                    this.androidInfo = new AndroidInfo();
                }
                codedInputByteBufferNano.readMessage(this.androidInfo);
            }
        }
    }

    public static OfflinePushInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Decoding into a new instance means absent fields read back as the clear() defaults, e.g.
        // pushFlag 1.
        return MessageNano.mergeFrom(new OfflinePushInfo(), data);
    }

    public static OfflinePushInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new OfflinePushInfo().mergeFrom(codedInputByteBufferNano);
    }
}
