/*
 * Carries a set of numeric options, a scene string, a 64-bit room id and a list of KvPair
 * messages, and encodes and decodes them in protobuf wire format through the nano runtime. clear()
 * sets every field to its default and is run by the constructor. computeSerializedSize and writeTo
 * test the same defaults in field-number order, so the predicted size matches the output.
 * mergeFrom overwrites scalars and the string but appends to kvList, so merging twice keeps the
 * earlier entries.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ServerPass extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the nano init lock by emptyArray().
     */
    private static volatile ServerPass[] _emptyArray;
    public int avType;
    public int busiType;
    public int channel;
    public int contentType;
    public int enableLinkMic;
    public int ktvRoom;
    public KvPair[] kvList;
    public String sceneId;
    public long u64Roomid;

    public static ServerPass[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ServerPass[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ServerPass parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ServerPass(), data);
    }

    public ServerPass() {
        clear();
    }

    public ServerPass clear() {
        this.enableLinkMic = 0;
        this.avType = 0;
        this.contentType = 0;
        this.ktvRoom = 0;
        // An empty sceneId is the unset state: it is neither counted nor written, and parsing
        // leaves it empty when field 5 is absent.
        this.sceneId = "";
        this.busiType = 0;
        this.u64Roomid = 0;
        this.channel = 0;
        // kvList starts as the shared empty KvPair array; mergeFrom builds a new array instead of
        // filling this one.
        this.kvList = KvPair.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Every field here is optional: a scalar at 0 or an empty sceneId adds nothing to the
        // size, matching the skips in writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, avType);
        }
        int contentType = this.contentType;
        if (contentType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, contentType);
        }
        int ktvRoom = this.ktvRoom;
        if (ktvRoom != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, ktvRoom);
        }
        if (!this.sceneId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.sceneId);
        }
        int busiType = this.busiType;
        if (busiType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, busiType);
        }
        long u64Roomid = this.u64Roomid;
        if (u64Roomid != 0) {
            // u64Roomid is sized as an unsigned 64-bit varint, so a negative long, read as
            // unsigned, takes ten bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(7, u64Roomid);
        }
        int channel = this.channel;
        if (channel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, channel);
        }
        KvPair[] kvList = this.kvList;
        if (kvList != null && kvList.length > 0) {
            int position = 0;
            while (true) {
                KvPair[] pairs = this.kvList;
                if (position >= pairs.length) {
                    break;
                }
                KvPair kvPair = pairs[position];
                // Null list entries are skipped; computeMessageSize covers the one-byte tag 74,
                // the length prefix and the nested message's own size.
                if (kvPair != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, kvPair);
                }
                position++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int enableLinkMic = this.enableLinkMic;
        if (enableLinkMic != 0) {
            output.writeUInt32(1, enableLinkMic);
        }
        int avType = this.avType;
        if (avType != 0) {
            output.writeUInt32(2, avType);
        }
        int contentType = this.contentType;
        if (contentType != 0) {
            output.writeUInt32(3, contentType);
        }
        int ktvRoom = this.ktvRoom;
        if (ktvRoom != 0) {
            output.writeUInt32(4, ktvRoom);
        }
        if (!this.sceneId.equals("")) {
            output.writeString(5, this.sceneId);
        }
        int busiType = this.busiType;
        if (busiType != 0) {
            output.writeUInt32(6, busiType);
        }
        long u64Roomid = this.u64Roomid;
        if (u64Roomid != 0) {
            output.writeUInt64(7, u64Roomid);
        }
        int channel = this.channel;
        if (channel != 0) {
            output.writeUInt32(8, channel);
        }
        KvPair[] kvList = this.kvList;
        if (kvList != null && kvList.length > 0) {
            int position = 0;
            while (true) {
                KvPair[] pairs = this.kvList;
                if (position >= pairs.length) {
                    break;
                }
                KvPair kvPair = pairs[position];
                if (kvPair != null) {
                    output.writeMessage(9, kvPair);
                }
                position++;
            }
        }
        // Base-class output follows all known fields, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    public static ServerPass parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ServerPass().mergeFrom(input);
    }

    @Override
    public ServerPass mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 means end of input; each other tag is the field number times eight plus the
            // wire type, e.g. 42 is field 5, length-delimited.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.enableLinkMic = input.readUInt32();
            } else if (readTag == 16) {
                this.avType = input.readUInt32();
            } else if (readTag == 24) {
                this.contentType = input.readUInt32();
            } else if (readTag == 32) {
                this.ktvRoom = input.readUInt32();
            } else if (readTag == 42) {
                this.sceneId = input.readString();
            } else if (readTag == 48) {
                this.busiType = input.readUInt32();
            } else if (readTag == 56) {
                this.u64Roomid = input.readUInt64();
            } else if (readTag == 64) {
                this.channel = input.readUInt32();
            } else if (readTag == 74) {
                // Counts the run of consecutive tag-74 entries and grows kvList by that many,
                // keeping existing elements; e.g. 1 existing entry plus 2 incoming gives 3.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                KvPair[] oldList = this.kvList;
                int length = oldList == null ? 0 : oldList.length;
                KvPair[] newList = new KvPair[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // Each slot gets a new KvPair filled by readMessage; readTag skips the tag between
                // entries, while the final entry is read without consuming the following tag so
                // the outer loop sees it.
                while (length < newList.length - 1) {
                    newList[length] = new KvPair();
                    input.readMessage(newList[length]);
                    input.readTag();
                    length++;
                }
                newList[length] = new KvPair();
                input.readMessage(newList[length]);
                this.kvList = newList;
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
