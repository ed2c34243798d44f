/*
 * Holds a response with an unsigned flag ifFollowedAnchor and a repeated list of AnchorAliveInfo
 * messages, and converts it to and from protocol buffer wire format. Each list element is written
 * as its own field-2 entry, and null elements are skipped both when sizing and when writing, so
 * the two stay in step. Parsing appends to whatever list is already present, growing the array
 * once per run of consecutive field-2 entries.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsLQTLoginRsp extends MessageNano {
    private static volatile AnchorTipsLQTLoginRsp[] _emptyArray;
    /**
     * Defaults to the shared array from AnchorAliveInfo.emptyArray rather than null; null slots in
     * it are not serialized.
     */
    public AnchorAliveInfo[] anchorAliveInfos;
    public int ifFollowedAnchor;

    public static AnchorTipsLQTLoginRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorTipsLQTLoginRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorTipsLQTLoginRsp() {
        clear();
    }

    public static AnchorTipsLQTLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorTipsLQTLoginRsp(), data);
    }

    public AnchorTipsLQTLoginRsp clear() {
        this.ifFollowedAnchor = 0;
        // The shared empty array lets the size and write loops skip the list without allocating.
        this.anchorAliveInfos = AnchorAliveInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.ifFollowedAnchor;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        AnchorAliveInfo[] anchorAliveInfoArr = this.anchorAliveInfos;
        // Null and empty lists add nothing; each non-null element adds its own tag, length prefix
        // and body, so three elements with 4-byte bodies add 3 × (1+1+4) = 18.
        if (anchorAliveInfoArr != null && anchorAliveInfoArr.length > 0) {
            i = 0;
            while (true) {
                anchorAliveInfoArr = this.anchorAliveInfos;
                if (i >= anchorAliveInfoArr.length) {
                    break;
                }
                AnchorAliveInfo anchorAliveInfo = anchorAliveInfoArr[i];
                if (anchorAliveInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, anchorAliveInfo);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.ifFollowedAnchor;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        AnchorAliveInfo[] anchorAliveInfoArr = this.anchorAliveInfos;
        if (anchorAliveInfoArr != null && anchorAliveInfoArr.length > 0) {
            i = 0;
            while (true) {
                anchorAliveInfoArr = this.anchorAliveInfos;
                if (i >= anchorAliveInfoArr.length) {
                    break;
                }
                AnchorAliveInfo anchorAliveInfo = anchorAliveInfoArr[i];
                if (anchorAliveInfo != null) {
                    output.writeMessage(2, anchorAliveInfo);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public AnchorTipsLQTLoginRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 varint; tag 18 is field 2 length-delimited (2<<3|2).
            if (tag == 8) {
                this.ifFollowedAnchor = input.readUInt32();
            } else if (tag == 18) {
                // Counts how many field-2 entries follow back to back, starting with the current
                // one, without consuming them.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                AnchorAliveInfo[] anchorAliveInfoArr = this.anchorAliveInfos;
                int i = 0;
                // New entries go after existing ones: 2 existing and 3 incoming give a 5-slot
                // array with the old two copied into slots 0 and 1.
                arrayLength += anchorAliveInfoArr == null ? 0 : anchorAliveInfoArr.length;
                AnchorAliveInfo[] newArray = new AnchorAliveInfo[arrayLength];
                if (anchorAliveInfoArr != null) {
                    System.arraycopy(anchorAliveInfoArr, 0, newArray, 0, anchorAliveInfoArr.length);
                    i = anchorAliveInfoArr.length;
                }
                // Each entry but the last is followed by readTag, which consumes the next field-2
                // tag counted above; the last is read without it, leaving the next tag for the
                // outer loop. In the example, slots 2 and 3 are read here and slot 4 below.
                while (i < arrayLength - 1) {
                    newArray[i] = new AnchorAliveInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new AnchorAliveInfo();
                input.readMessage(newArray[i]);
                this.anchorAliveInfos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorTipsLQTLoginRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorTipsLQTLoginRsp().mergeFrom(input);
    }
}
