/*
 * Carries a list of string program ids as a protocol buffer nano message, with each id stored as
 * its own occurrence of field 1. Null entries in the array are skipped both when sizing and when
 * writing. mergeFrom() appends newly read ids to whatever the array already holds rather than
 * replacing it.
 */
package com.tencent.protobuf.tliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MGetHarvestReq extends MessageNano {
  private static volatile MGetHarvestReq[] _emptyArray;
  public String[] programIds;

  public static MGetHarvestReq[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MGetHarvestReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public MGetHarvestReq() {
    clear();
  }

  public MGetHarvestReq clear() {
    // Starts from a shared empty array rather than null, so the serializing methods only take
    // their loop when ids are present.
    programIds = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.programIds != null && this.programIds.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.programIds.length; i++) {
        String element = this.programIds[i];
        if (element != null) {
          dataCount++;
          // Counts only the length prefix and the UTF-8 bytes; the tag bytes are added separately
          // below.
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Field 1 with wire type 2 has tag 10, which fits in one byte, so each non-null id adds
      // exactly one tag byte. For example, three 5-character ids cost 3*(1+5) = 18 bytes plus 3
      // tag bytes, for 21 in all.
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.programIds != null && this.programIds.length > 0) {
      for (int i = 0; i < this.programIds.length; i++) {
        String element = this.programIds[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public MGetHarvestReq mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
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
          // Counts how many consecutive field-1 tags follow, starting with the current one, so the
          // array grows once per run rather than once per id.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = this.programIds == null ? 0 : this.programIds.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.programIds, 0, newArray, 0, i);
          }
          // After every id except the last, readTag() consumes the next tag, already known to be
          // 10. The last id leaves the following tag for the outer loop. Example: with 2 existing
          // ids and a run of 3, the new length is 5; indices 2 and 3 are read here and index 4
          // below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          this.programIds = newArray;
          break;
        }
      }
    }
  }

  public static MGetHarvestReq parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new MGetHarvestReq(), data);
  }

  public static MGetHarvestReq parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new MGetHarvestReq().mergeFrom(input);
  }
}
