/*
 * Maps one numeric application id to four endpoint strings as a protobuf nano message with fields
 * 1 to 5. writeTo emits only non-default fields, and computeSerializedSize adds up the same fields
 * under the same checks. mergeFrom fills the fields back from a tag stream until end of input.
 * Strings start as empty rather than null, and they must stay non-null because the equals checks
 * in writeTo and computeSerializedSize call methods on them.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DomainMap extends MessageNano {
    /**
     * Zero-length array shared by callers of emptyArray, built once under the nano library's
     * lazy-init lock.
     */
    private static volatile DomainMap[] _emptyArray;
    public int appid;
    public String flvDomain;
    public String hlsDomain;
    public String ipv6Domain;
    public String rtmpDomain;

    public static DomainMap[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DomainMap[0];
                }
            }
        }
        return _emptyArray;
    }

    public DomainMap() {
        clear();
    }

    public DomainMap clear() {
        this.appid = 0;
        this.rtmpDomain = "";
        this.hlsDomain = "";
        this.flvDomain = "";
        this.ipv6Domain = "";
        // -1 forces the next size query to recompute after a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // appid is written as uint32, so a negative int goes out as its raw bit pattern in five
        // varint bytes.
        if (this.appid != 0) {
            output.writeUInt32(1, this.appid);
        }
        if (!this.rtmpDomain.equals("")) {
            output.writeString(2, this.rtmpDomain);
        }
        if (!this.hlsDomain.equals("")) {
            output.writeString(3, this.hlsDomain);
        }
        if (!this.flvDomain.equals("")) {
            output.writeString(4, this.flvDomain);
        }
        if (!this.ipv6Domain.equals("")) {
            output.writeString(5, this.ipv6Domain);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Example: appid = 1 and a 10-byte ASCII rtmpDomain give 2 bytes for field 1 plus 1 tag, 1
        // length and 10 data bytes for field 2, so 14.
        int size = super.computeSerializedSize();
        if (this.appid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.appid);
        }
        if (!this.rtmpDomain.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.rtmpDomain);
        }
        if (!this.hlsDomain.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.hlsDomain);
        }
        if (!this.flvDomain.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.flvDomain);
        }
        if (!this.ipv6Domain.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.ipv6Domain);
        }
        return size;
    }

    public DomainMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 18, 26, 34 and 42 are fields 2 to 5 with wire type 2 (length-delimited). A
            // string read replaces any earlier value for the same field.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.appid = input.readUInt32();
                } else if (tag == 18) {
                    this.rtmpDomain = input.readString();
                } else if (tag == 26) {
                    this.hlsDomain = input.readString();
                } else if (tag == 34) {
                    this.flvDomain = input.readString();
                } else if (tag != 42) {
                    // Unknown fields are skipped; a false result (end-group tag) stops the loop
                    // and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.ipv6Domain = input.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static DomainMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DomainMap(), data);
    }

    public static DomainMap parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DomainMap().mergeFrom(input);
    }
}
