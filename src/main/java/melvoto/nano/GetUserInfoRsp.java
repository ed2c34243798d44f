/*
 * Carries a result code and two optional nested messages for a user-info reply, and converts them
 * to and from the protobuf nano wire format. writeTo and computeSerializedSize emit the same
 * fields in field-number order. parseFrom fills a freshly cleared instance through mergeFrom. The
 * nested messages stay null until they are set or parsed.
 */
package melvoto.nano;

import com.tencent.protobuf.iliveUserBasicInfo.nano.UserExtraInfo;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserInfoRsp extends MessageNano {
    private static volatile GetUserInfoRsp[] _emptyArray;
    public int result;
    public UserExtraInfo userExtraInfo;
    public UserInfo userInfo;

    public static GetUserInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserInfoRsp() {
        clear();
    }

    public GetUserInfoRsp clear() {
        this.result = 0;
        // Null is what marks a nested message as absent when writing and sizing.
        this.userInfo = null;
        this.userExtraInfo = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // result (field 1) is always written, even when zero.
        output.writeUInt32(1, this.result);
        if (this.userInfo != null) {
            output.writeMessage(2, this.userInfo);
        }
        if (this.userExtraInfo != null) {
            output.writeMessage(3, this.userExtraInfo);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        if (this.userInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message body.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
        }
        if (this.userExtraInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.userExtraInfo);
        }
        return size;
    }

    public GetUserInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 18:
                    // A nested message is created only the first time its tag appears. If one
                    // already exists, readMessage merges the new bytes into it, so repeated field
                    // 2 records combine rather than replace each other.
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                case 26:
                    if (this.userExtraInfo == null) {
                        this.userExtraInfo = new UserExtraInfo();
                    }
                    input.readMessage(this.userExtraInfo);
                    break;
                default:
                    // Unknown fields are skipped; a false result (an end-group tag) ends parsing
                    // early with the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GetUserInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserInfoRsp(), data);
    }

    public static GetUserInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserInfoRsp().mergeFrom(input);
    }
}
