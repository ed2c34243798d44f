/*
 * Holds one message body of text elements, an optional custom element, optional offline push info
 * and a lifetime, and converts it to and from the protobuf wire format. clear() sets the defaults
 * that the encode methods compare against: an empty text array, null sub-messages and a lifetime
 * of 7. computeSerializedSize() and writeTo() walk the fields in the same order under the same
 * conditions, so the size reported matches the bytes written. mergeFrom() reads tags until the
 * input ends, appending text elements and merging sub-messages into any already present instead of
 * replacing them.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgBody extends MessageNano {
    /**
     * Shared zero-length array, built on first use under the library's common lock; volatile so
     * the double-checked test in emptyArray() sees a fully set value.
     */
    private static volatile MsgBody[] _emptyArray;
    public TIMCustomElem customElem;
    /**
     * 7 is the cleared default and is not put on the wire, so a decoder that sees no field 4 keeps
     * its own default.
     */
    public int msgLifeTime;
    public OfflinePushInfo offlinePushInfo;
    public TIMTextElem[] textElem;

    public static MsgBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MsgBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgBody() {
        clear();
    }

    public MsgBody clear() {
        this.textElem = TIMTextElem.emptyArray();
        this.customElem = null;
        this.offlinePushInfo = null;
        this.msgLifeTime = 7;
        // -1 marks the cached size as stale, so the next size query recomputes it rather than
        // reusing a figure from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        TIMTextElem[] textElems = this.textElem;
        if (textElems != null && textElems.length > 0) {
            int i = 0;
            while (true) {
                TIMTextElem[] currentElems = this.textElem;
                if (i >= currentElems.length) {
                    break;
                }
                TIMTextElem elem = currentElems[i];
                if (elem != null) {
                    // Each element costs its tag, a length varint and its body: a 5-byte element
                    // adds 1 + 1 + 5 = 7 bytes. Null slots are skipped here and in writeTo()
                    // alike.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, elem);
                }
                i++;
            }
        }
        TIMCustomElem customElem = this.customElem;
        if (customElem != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, customElem);
        }
        OfflinePushInfo offlinePushInfo = this.offlinePushInfo;
        if (offlinePushInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, offlinePushInfo);
        }
        int msgLifeTime = this.msgLifeTime;
        return msgLifeTime != 7 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(4, msgLifeTime) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        TIMTextElem[] textElems = this.textElem;
        if (textElems != null && textElems.length > 0) {
            int i = 0;
            while (true) {
                TIMTextElem[] currentElems = this.textElem;
                if (i >= currentElems.length) {
                    break;
                }
                TIMTextElem elem = currentElems[i];
                if (elem != null) {
                    codedOutputByteBufferNano.writeMessage(1, elem);
                }
                i++;
            }
        }
        TIMCustomElem customElem = this.customElem;
        if (customElem != null) {
            codedOutputByteBufferNano.writeMessage(2, customElem);
        }
        OfflinePushInfo offlinePushInfo = this.offlinePushInfo;
        if (offlinePushInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, offlinePushInfo);
        }
        int msgLifeTime = this.msgLifeTime;
        if (msgLifeTime != 7) {
            codedOutputByteBufferNano.writeUInt32(4, msgLifeTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MsgBody mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag() gives 0 at the end of the input or of the current limit, which ends the
            // merge normally.
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type; the library counts how many
            // of the same tag follow back to back, so the array grows once per run rather than
            // once per element.
            if (readTag == 10) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                TIMTextElem[] oldElems = this.textElem;
                int length = oldElems == null ? 0 : oldElems.length;
                // New entries are appended after any already held: merging two inputs that each
                // carry two elements leaves four.
                TIMTextElem[] newElems = new TIMTextElem[repeatedFieldArrayLength + length];
                if (length != 0) {
                    System.arraycopy(oldElems, 0, newElems, 0, length);
                }
                // every element but the last is followed by the tag of the next one
                for (; length < newElems.length - 1; length++) {
                    newElems[length] = new TIMTextElem();
                    codedInputByteBufferNano.readMessage(newElems[length]);
                    codedInputByteBufferNano.readTag();
                }
                newElems[length] = new TIMTextElem();
                codedInputByteBufferNano.readMessage(newElems[length]);
                this.textElem = newElems;
            } else if (readTag == 18) {
                // An existing custom element is merged into, not replaced, so its fields that this
                // input lacks survive.
                if (this.customElem == null) {
                    this.customElem = new TIMCustomElem();
                }
                codedInputByteBufferNano.readMessage(this.customElem);
            } else if (readTag == 26) {
                if (this.offlinePushInfo == null) {
                    this.offlinePushInfo = new OfflinePushInfo();
                }
                codedInputByteBufferNano.readMessage(this.offlinePushInfo);
            } else if (readTag != 32) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Tag 32 is field 4 as a varint; a later occurrence overwrites an earlier one.
                this.msgLifeTime = codedInputByteBufferNano.readUInt32();
            }
        }
    }

    public static MsgBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MsgBody(), data);
    }

    public static MsgBody parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new MsgBody().mergeFrom(codedInputByteBufferNano);
    }
}
