/*
 * Carries a list of words as repeated string field 1 in a nano protobuf message. Serialization
 * walks the array and skips null entries, so the size count and the written bytes cover the same
 * non-null words, and a null or empty array produces nothing. Parsing appends to any words already
 * present. It grows the array once for each run of consecutive field-1 entries rather than once
 * for each word.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveWordSecurityCheckReq extends MessageNano {
    private static volatile LiveWordSecurityCheckReq[] _emptyArray;
    public String[] words;

    public LiveWordSecurityCheckReq() {
        clear();
    }

    public static LiveWordSecurityCheckReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveWordSecurityCheckReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LiveWordSecurityCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveWordSecurityCheckReq(), data);
    }

    public LiveWordSecurityCheckReq clear() {
        // The default is the library's shared empty array, not null, so the loops below normally
        // see length 0.
        this.words = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        String[] words = this.words;
        // With a null or empty array, only the base size counts.
        if (words == null || words.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        int dataSize = 0;
        int nonNullCount = 0;
        while (true) {
            String[] currentWords = this.words;
            if (i >= currentWords.length) {
                // one tag byte per non-null entry
                return computeSerializedSize + dataSize + (nonNullCount * 1);
            }
            String word = currentWords[i];
            if (word != null) {
                nonNullCount++;
                // Example: for ["ab", null, "xyz"], dataSize is 3 + 4 = 7, each being a length
                // byte plus the string's bytes, and nonNullCount is 2. That gives 9 bytes plus the
                // base size.
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(word);
            }
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        String[] words = this.words;
        if (words != null && words.length > 0) {
            int i = 0;
            while (true) {
                String[] currentWords = this.words;
                if (i >= currentWords.length) {
                    break;
                }
                String word = currentWords[i];
                // Nulls are skipped here exactly as in computeSerializedSize, so the bytes written
                // match the computed size.
                if (word != null) {
                    codedOutputByteBufferNano.writeString(1, word);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static LiveWordSecurityCheckReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LiveWordSecurityCheckReq().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LiveWordSecurityCheckReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int i;
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // The library looks ahead and counts how many field-1 entries follow back to back,
                // including the current one. It then rewinds so that the entries can be read
                // below.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                String[] words = this.words;
                if (words == null) {
                    i = 0;
                } else {
                    i = words.length;
                }
                int newLength = repeatedFieldArrayLength + i;
                String[] newWords = new String[newLength];
                if (i != 0) {
                    // Words parsed earlier stay in front, so a second merge appends rather than
                    // replaces.
                    System.arraycopy(words, 0, newWords, 0, i);
                }
                // Each element except the last is followed by a readTag that consumes the next
                // entry's tag. The final element's trailing tag is left for the outer loop.
                // Example: 2 existing words and a run of 3 give newLength 5; indices 0 and 1 are
                // copied, 2 and 3 are read here and 4 just below.
                while (i < newLength - 1) {
                    newWords[i] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    i++;
                }
                newWords[i] = codedInputByteBufferNano.readString();
                this.words = newWords;
            }
        }
    }
}
