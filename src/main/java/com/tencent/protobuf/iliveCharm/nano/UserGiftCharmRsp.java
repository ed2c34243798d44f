/*
 * Holds one user's totals: uin in field 1, 32-bit giftTotal, charm and todayIncome in fields 2 to
 * 4, and 64-bit counterparts of the same three in fields 5 to 7, all unsigned varints.
 * computeSerializedSize and writeTo both skip zero fields and visit fields in number order, and
 * they must keep the same conditions so the precomputed size matches the bytes written. mergeFrom
 * overwrites a field each time its tag appears and skips tags it does not know.
 */
package com.tencent.protobuf.iliveCharm.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserGiftCharmRsp extends MessageNano {
    private static volatile UserGiftCharmRsp[] _emptyArray;
    public int charm;
    public int giftTotal;
    public int todayIncome;
    /**
     * uin and the u64 fields hold unsigned 64-bit values in signed longs, so values past
     * Long.MAX_VALUE appear negative in Java.
     */
    public long u64Charm;
    public long u64GiftTotal;
    public long u64TodayIncome;
    public long uin;

    public UserGiftCharmRsp() {
        clear();
    }

    public static UserGiftCharmRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserGiftCharmRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserGiftCharmRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserGiftCharmRsp(), data);
    }

    public UserGiftCharmRsp clear() {
        this.uin = 0;
        this.giftTotal = 0;
        this.charm = 0;
        this.todayIncome = 0;
        this.u64GiftTotal = 0;
        this.u64Charm = 0;
        this.u64TodayIncome = 0;
        // -1 tells the runtime the cached size is stale after a reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field adds its tag plus varint length only when nonzero; for example, uin 300 adds
        // one tag byte and two varint bytes, 3 in all.
        if (this.uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        }
        if (this.giftTotal != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.giftTotal);
        }
        if (this.charm != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.charm);
        }
        if (this.todayIncome != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.todayIncome);
        }
        if (this.u64GiftTotal != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.u64GiftTotal);
        }
        if (this.u64Charm != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.u64Charm);
        }
        if (this.u64TodayIncome != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(7, this.u64TodayIncome);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uin != 0) {
            output.writeUInt64(1, this.uin);
        }
        if (this.giftTotal != 0) {
            output.writeUInt32(2, this.giftTotal);
        }
        if (this.charm != 0) {
            output.writeUInt32(3, this.charm);
        }
        // todayIncome goes out as unsigned 32-bit, so a negative int takes five varint bytes.
        if (this.todayIncome != 0) {
            output.writeUInt32(4, this.todayIncome);
        }
        if (this.u64GiftTotal != 0) {
            output.writeUInt64(5, this.u64GiftTotal);
        }
        if (this.u64Charm != 0) {
            output.writeUInt64(6, this.u64Charm);
        }
        if (this.u64TodayIncome != 0) {
            output.writeUInt64(7, this.u64TodayIncome);
        }
        super.writeTo(output);
    }

    public static UserGiftCharmRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserGiftCharmRsp().mergeFrom(input);
    }

    public UserGiftCharmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags here are the field number times eight with wire type 0, so 8 through 56 map to
            // fields 1 through 7.
            if (tag == 8) {
                this.uin = input.readUInt64();
            } else if (tag == 16) {
                this.giftTotal = input.readUInt32();
            } else if (tag == 24) {
                this.charm = input.readUInt32();
            } else if (tag == 32) {
                this.todayIncome = input.readUInt32();
            } else if (tag == 40) {
                this.u64GiftTotal = input.readUInt64();
            } else if (tag == 48) {
                this.u64Charm = input.readUInt64();
            } else if (tag != 56) {
                // A false return means an end-group tag; parsing stops and returns what was read
                // so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.u64TodayIncome = input.readUInt64();
            }
        }
    }
}
