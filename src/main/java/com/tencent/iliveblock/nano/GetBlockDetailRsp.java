/*
 * Models a paged response made of a signed result code, an unsigned end flag and a repeated list
 * of UserExt sub-messages in field 3. Parsing appends: each run of field-3 entries grows userExts
 * by copying the old array into a larger one, so entries from several runs accumulate in order.
 * Serialising writes result and isEnd only when nonzero, then writes each non-null UserExt as a
 * length-delimited message. computeSerializedSize skips null entries the same way, so sizes match
 * output.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBlockDetailRsp extends MessageNano {
    private static volatile GetBlockDetailRsp[] _emptyArray;
    public int isEnd;
    public int result;
    /**
     * Never null after clear(); starts as UserExt's shared empty array.
     */
    public UserExt[] userExts;

    public GetBlockDetailRsp() {
        clear();
    }

    public static GetBlockDetailRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetBlockDetailRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetBlockDetailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBlockDetailRsp(), data);
    }

    public static GetBlockDetailRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetBlockDetailRsp().mergeFrom(input);
    }

    public GetBlockDetailRsp clear() {
        this.result = 0;
        this.isEnd = 0;
        // Uses the shared empty array rather than null, so the size and write code can skip the
        // list without allocating.
        this.userExts = UserExt.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int j = super.computeSerializedSize();
        int i = j;
        if (this.result != 0) {
            // result is a signed int32; a negative value is sign-extended and takes 10 varint
            // bytes plus the tag.
            i = j + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        j = i;
        if (this.isEnd != 0) {
            j = i + CodedOutputByteBufferNano.computeUInt32Size(2, this.isEnd);
        }
        i = j;
        if (this.userExts != null) {
            i = j;
            if (this.userExts.length > 0) {
                int k = 0;
                int n;
                // Each non-null element adds its tag, a length varint and the element's own size;
                // null slots add nothing.
                for (i = j; k < this.userExts.length; i = n) {
                    UserExt userExt = this.userExts[k];
                    n = i;
                    if (userExt != null) {
                        n = i + CodedOutputByteBufferNano.computeMessageSize(3, userExt);
                    }
                    k += 1;
                }
            }
        }
        return i;
    }

    @Override
    public GetBlockDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int k = input.readTag();
            switch (k) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readInt32();
                    break;
                case 16:
                    this.isEnd = input.readUInt32();
                    break;
                case 26:
                    // getRepeatedFieldArrayLength counts how many consecutive field-3 tags follow,
                    // so the array grows once per run; for example, 2 existing entries plus a run
                    // of 3 gives a 5-slot array, with the new entries in slots 2 to 4.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i;
                    if (this.userExts == null) {
                        i = 0;
                    } else {
                        i = this.userExts.length;
                    }
                    UserExt[] exts = new UserExt[i + j];
                    j = i;
                    if (i != 0) {
                        System.arraycopy(this.userExts, 0, exts, 0, i);
                    }
                    // Every entry except the last is followed by a readTag that consumes the next
                    // repeated field-3 tag, which was already counted above.
                    for (; j < exts.length - 1; j += 1) {
                        UserExt userExt = new UserExt();
                        exts[j] = userExt;
                        input.readMessage(userExt);
                        input.readTag();
                    }
                    // The last entry reads no tag after it, leaving the next unrelated tag for the
                    // loop's own readTag.
                    UserExt lastUserExt = new UserExt();
                    exts[j] = lastUserExt;
                    input.readMessage(lastUserExt);
                    this.userExts = exts;
                    break;
                default:
                    // Unrecognised tags are skipped; a false result stops parsing and returns the
                    // partly filled message.
                    if (WireFormatNano.parseUnknownField(input, k)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        if (this.isEnd != 0) {
            output.writeUInt32(2, this.isEnd);
        }
        // Entries go out in array order, one field-3 record each, so a reader rebuilds the list in
        // the same order.
        if ((this.userExts != null) && (this.userExts.length > 0)) {
            int i = 0;
            while (i < this.userExts.length) {
                UserExt userExt = this.userExts[i];
                if (userExt != null) {
                    output.writeMessage(3, userExt);
                }
                i += 1;
            }
        }
        super.writeTo(output);
    }
}
