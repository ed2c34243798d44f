/*
 * Holds a reply made of three optional nested messages and converts it to and from the protobuf
 * nano wire format. The constructor and clear reset every field to null. computeSerializedSize and
 * writeTo visit the same fields in field-number order. mergeFrom reads tags until the input ends,
 * creating or merging each nested message as it goes. A null field is left out of the output, and
 * any field number other than 1, 2 or 3 is skipped on read and not kept.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CtkLoginReply extends MessageNano {

    /**
     * Shared zero-length array, created once on first use by emptyArray. It is volatile so that
     * the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile CtkLoginReply[] _emptyArray;
    public AccountBaseInfo accountBaseInfo;
    public TicketInfo tickets;
    public ConfigKeyValue config;

    public CtkLoginReply() {
        clear();
    }

    public static CtkLoginReply[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CtkLoginReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CtkLoginReply parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CtkLoginReply(), data);
    }

    public static CtkLoginReply parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CtkLoginReply().mergeFrom(input);
    }

    public CtkLoginReply clear() {
        accountBaseInfo = null;
        tickets = null;
        config = null;
        // Marks the cached serialized size as stale, so the next size request recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (accountBaseInfo != null) {
            // Counts the tag, the length prefix and the nested body, so field 1 with a 10-byte
            // body costs 1 + 1 + 10 = 12 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, accountBaseInfo);
        }
        if (tickets != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, tickets);
        }
        if (config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, config);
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
        super.writeTo(output);
    }

    @Override
    public CtkLoginReply mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField skips fields this message does not define and returns
                    // false on an end-group tag, which ends this message's read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Because an existing instance is
                // reused, a second field 1 merges into the first instead of replacing it.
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
            }
        }
    }

}
