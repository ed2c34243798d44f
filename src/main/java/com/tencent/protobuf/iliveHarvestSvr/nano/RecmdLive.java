/*
 * Holds one element of GetHarvestRsp's field-20 array and converts it to and from the protobuf
 * wire format. anchorType defaults to 1, not 0: clear sets it to 1, writeTo and
 * computeSerializedSize leave it out when it is 1, and mergeFrom accepts only the values 1 to 4.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecmdLive extends MessageNano {
    /**
     * Zero-length array shared by all callers, created once under InternalNano.LAZY_INIT_LOCK by
     * the double check in emptyArray.
     */
    private static volatile RecmdLive[] _emptyArray;
    public int anchorType;
    public String jumpUrl;
    public String roomPic;
    public int userNum;

    public static RecmdLive[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecmdLive[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecmdLive() {
        clear();
    }

    public RecmdLive clear() {
        this.roomPic = "";
        this.userNum = 0;
        this.jumpUrl = "";
        // 1 counts as this field's default, which is why writeTo and computeSerializedSize test
        // for != 1 rather than != 0.
        this.anchorType = 1;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.roomPic.equals("")) {
            output.writeString(1, this.roomPic);
        }
        int userNum = this.userNum;
        if (userNum != 0) {
            output.writeUInt32(2, userNum);
        }
        if (!this.jumpUrl.equals("")) {
            output.writeString(3, this.jumpUrl);
        }
        int anchorType = this.anchorType;
        // Because 1 is never written, a reader that finds no field 4 keeps the 1 that clear put
        // there.
        if (anchorType != 1) {
            output.writeInt32(4, anchorType);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.roomPic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.roomPic);
        }
        int userNum = this.userNum;
        if (userNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, userNum);
        }
        if (!this.jumpUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.jumpUrl);
        }
        int anchorType = this.anchorType;
        // The anchorType term must use the same != 1 test as writeTo, or the counted size and the
        // written bytes would differ.
        return anchorType != 1 ? size + CodedOutputByteBufferNano.computeInt32Size(4, anchorType) : size;
    }

    @Override
    public RecmdLive mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 and 26 are fields 1 and 3 as strings, and tags 16 and 32 are fields 2 and 4
            // as varints; a tag of 0 means the input has ended.
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                int value = input.readInt32();
                                // A value outside 1 to 4 is read and then dropped, so the field
                                // keeps its earlier value, which is 1 after clear. For example, an
                                // input of 7 leaves anchorType at 1.
                                if (value == 1 || value == 2 || value == 3 || value == 4) {
                                    this.anchorType = value;
                                }
                            }
                        } else {
                            this.jumpUrl = input.readString();
                        }
                    } else {
                        this.userNum = input.readUInt32();
                    }
                } else {
                    this.roomPic = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static RecmdLive parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecmdLive(), data);
    }

    public static RecmdLive parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecmdLive().mergeFrom(input);
    }
}
