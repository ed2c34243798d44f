/*
 * Holds a list of stream ids as repeated string field 1 of a protobuf-nano request. Each non-null
 * element is written as its own tagged entry, and null elements are skipped both when sizing and
 * when writing. mergeFrom appends incoming ids to whatever the array already holds, so parsing
 * into a non-empty instance extends the list rather than replacing it.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetTranscodingTemplateReq extends MessageNano {
  private static volatile GetTranscodingTemplateReq[] _emptyArray;
  public String[] streamids;

  public GetTranscodingTemplateReq() {
    clear();
  }

  public static GetTranscodingTemplateReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetTranscodingTemplateReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetTranscodingTemplateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetTranscodingTemplateReq(), data);
  }
  
  public GetTranscodingTemplateReq clear() {
    // Starts from the library's shared empty array, so the loops see length 0 rather than a null.
    streamids = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.streamids != null && this.streamids.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.streamids.length; i++) {
        String element = this.streamids[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Each element carries a one-byte tag, because tag 10 fits in a single varint byte; e.g. ids
      // "ab" and "c" give 3 + 2 bytes of length-prefixed data plus 2 tag bytes, 7 in all.
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.streamids != null && this.streamids.length > 0) {
      for (int i = 0; i < this.streamids.length; i++) {
        String element = this.streamids[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    super.writeTo(output);
  }
  public static GetTranscodingTemplateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GetTranscodingTemplateReq()
        .mergeFrom(input);
  }

  @Override
  public GetTranscodingTemplateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while (true) {
      tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Counts how many consecutive tag-10 entries lie ahead, including the one whose tag was
          // just read, without consuming them.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.streamids == null ? 0 : this.streamids.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.streamids, 0, newArray, 0, i);
          }
          // Every element but the last is followed by readTag, which consumes the next tag 10
          // known to be there; the last is read without it so the outer loop reads the following
          // tag. E.g. with 2 ids held and 3 incoming, the array has 5 slots, slots 2 and 3 are
          // filled here and slot 4 after the loop.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.streamids = newArray;
          break;
        }
      }
    }
  }
}
