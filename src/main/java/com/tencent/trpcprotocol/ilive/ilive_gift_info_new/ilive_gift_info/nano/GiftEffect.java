/*
 * Stands for a message with no fields of its own: serialization adds nothing beyond the base
 * class, and parsing walks the input tag by tag, skipping each field until the end. emptyArray
 * hands out one shared zero-length array, and the parseFrom methods create a new instance and
 * merge the input into it.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A gift's effects (GiftInfoInfo.giftEffectList); nothing in the tree reads its fields.
 *
 * Written in the nano generator's form beside its siblings; the tree holds no .proto, so it keeps no field
 * (a received one is skipped).
 */
public final class GiftEffect extends MessageNano {
    /**
     * Lazily created once and shared by all callers; volatile lets emptyArray's unlocked first
     * check see the array only after it is fully built.
     */
    private static volatile GiftEffect[] _emptyArray;

    public static GiftEffect[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftEffect[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftEffect() {
        clear();
    }

    public GiftEffect clear() {
        // -1 means the serialized size has not been computed yet, so the next size request
        // recomputes it rather than using an old value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public GiftEffect mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 from readTag means the end of input, so the message is complete.
                case 0:
                    return this;
                default:
                    // Each field read is skipped rather than kept, so it vanishes if the message
                    // is written again; false (an end-group tag) ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GiftEffect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftEffect(), data);
    }

    public static GiftEffect parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftEffect().mergeFrom(input);
    }
}
