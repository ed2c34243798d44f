/*
 * Encodes a five-field record (field numbers 1, 2, 3, 5 and 6; there is no field 4) as a nano
 * message. computeSerializedSize and writeTo include only non-default fields under identical
 * tests, and mergeFrom overwrites each field with the last value seen for its tag.
 */
package telmedor.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserNormalVipInfo extends MessageNano {
    private static volatile UserNormalVipInfo[] _emptyArray;
    public int clientType;
    public int conNum;
    public int initClientType;
    public String qtName;
    public long userUin;

    public UserNormalVipInfo() {
        this.clear();
    }

    public static UserNormalVipInfo[] emptyArray() {
        if (UserNormalVipInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (UserNormalVipInfo._emptyArray == null)
                {
                    UserNormalVipInfo._emptyArray = new UserNormalVipInfo[0];
                }
            }
        }

        return UserNormalVipInfo._emptyArray;
    }

    public static UserNormalVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        UserNormalVipInfo message = new UserNormalVipInfo();
        return MessageNano.mergeFrom(message, data);
    }

    /**
     * The string is reset to empty, not null, since sizing and writing call equals on it.
     */
    public UserNormalVipInfo clear() {
        this.userUin = 0;
        this.conNum = 0;
        this.qtName = "";
        this.clientType = 0;
        this.initClientType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Sizes follow the same conditions as writeTo, field by field, so the computed total
        // matches the bytes written.
        int size = super.computeSerializedSize();
        if(this.userUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.userUin);
        }

        if(this.conNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.conNum);
        }

        if(!this.qtName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.qtName);
        }

        if(this.clientType != 0) {
            // Field numbers skip 4, so clientType is read back under tag 40 (5 << 3) and
            // initClientType under tag 48 (6 << 3).
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.clientType);
        }

        if(this.initClientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.initClientType);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.userUin != 0) {
            output.writeUInt64(1, this.userUin);
        }

        if(this.conNum != 0) {
            output.writeUInt32(2, this.conNum);
        }

        if(!this.qtName.equals("")) {
            output.writeString(3, this.qtName);
        }

        if(this.clientType != 0) {
            output.writeUInt32(5, this.clientType);
        }

        if(this.initClientType != 0) {
            output.writeUInt32(6, this.initClientType);
        }

        super.writeTo(output);
    }

    public static UserNormalVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserNormalVipInfo().mergeFrom(input);
    }

    @Override
    public UserNormalVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // The nested tests act as a switch: each failed test moves on to the next tag, and the
            // first match assigns its field and continues the loop; tag 8 passes the outermost
            // test and lands on the final assignment.
            if(tag != 8) {
                if(tag != 16) {
                    if(tag != 26) {
                        if(tag != 40) {
                            if(tag != 48) {
                                // Any other tag is skipped; a false return, as on an end-group
                                // tag, stops parsing with the fields read so far.
                                if(WireFormatNano.parseUnknownField(input, tag)) {
                                    continue;
                                }

                                break;
                            }

                            this.initClientType = input.readUInt32();
                            continue;
                        }

                        this.clientType = input.readUInt32();
                        continue;
                    }

                    this.qtName = input.readString();
                    continue;
                }

                this.conNum = input.readUInt32();
                continue;
            }

            // Reached only for tag 8, field 1 as a varint; the loop then reads the next tag.
            this.userUin = input.readUInt64();
        }

        return this;
    }
}
