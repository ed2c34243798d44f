/*
 * Holds a reply of three optional nested messages plus an opaque byte payload and converts it to
 * and from the protobuf nano wire format. Null messages and a zero-length payload are left out of
 * both computeSerializedSize and writeTo, which visit fields 1, 2, 3 and then 99 in that order.
 * mergeFrom merges repeated nested messages into the instance it already holds but replaces the
 * payload. It skips field numbers it does not define.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class LoginReply extends MessageNano {

    private static volatile LoginReply[] _emptyArray;
    public AccountBaseInfo accountBaseInfo;
    public TicketInfo tickets;
    public ConfigKeyValue config;
    /**
     * Starts as the shared WireFormatNano.EMPTY_BYTES. It carries the raw bytes of field 99, which
     * this class does not interpret.
     */
    public byte[] businessExtData;

    public LoginReply() {
        clear();
    }

    public static LoginReply[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LoginReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LoginReply parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LoginReply(), data);
    }

    public static LoginReply parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new LoginReply().mergeFrom(input);
    }

    public LoginReply clear() {
        accountBaseInfo = null;
        tickets = null;
        config = null;
        businessExtData = WireFormatNano.EMPTY_BYTES;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (accountBaseInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, accountBaseInfo);
        }
        if (tickets != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, tickets);
        }
        if (config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, config);
        }
        // Arrays.equals compares contents, so any zero-length array counts as unset, not only the
        // shared EMPTY_BYTES instance. A 5-byte payload costs 2 tag bytes + 1 length byte + 5 = 8,
        // since tag 794 needs two varint bytes.
        if (!Arrays.equals(businessExtData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(99, businessExtData);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (accountBaseInfo != null) {
            output.writeMessage(1, accountBaseInfo);
        }
        if (tickets != null) {
            output.writeMessage(2, tickets);
        }
        if (config != null) {
            output.writeMessage(3, config);
        }
        if (!Arrays.equals(businessExtData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(99, businessExtData);
        }
        super.writeTo(output);
    }

    @Override
    public LoginReply mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown fields are skipped and not kept. A false return, on an end-group tag,
                // ends the read.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Reusing the existing instance makes a second field 1 merge into the first (10 =
                // 1 << 3 | 2).
                case 10: {
                    if (accountBaseInfo == null) {
                        accountBaseInfo = new AccountBaseInfo();
                    }
                    input.readMessage(accountBaseInfo);
                    break;
                }
                case 18: {
                    if (tickets == null) {
                        tickets = new TicketInfo();
                    }
                    input.readMessage(tickets);
                    break;
                }
                case 26: {
                    if (config == null) {
                        config = new ConfigKeyValue();
                    }
                    input.readMessage(config);
                    break;
                }
                // 794 is field 99, length-delimited: 99 << 3 | 2 = 792 + 2. The value read
                // replaces any earlier payload.
                case 794: {
                    businessExtData = input.readBytes();
                    break;
                }
            }
        }
    }

}
