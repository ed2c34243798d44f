/*
 * Holds a repeated list of ExtDataInfo messages as field 1 and an unsigned 64-bit gap as field 2,
 * and converts them to and from the protobuf nano wire format. computeSerializedSize and writeTo
 * skip null list entries and a gap of 0 in the same order. mergeFrom appends decoded entries to
 * the existing array, so parsing into a used instance without clear() keeps the earlier entries.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ExtData extends MessageNano {
  private static volatile ExtData[] _emptyArray;
  /**
   * Reset to the shared empty array by clear(), never to null, though the size and write methods
   * also accept null.
   */
  public ExtDataInfo[] infos;
  public long gap;

  public ExtData() {
    clear();
  }

  public static ExtData[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ExtData[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ExtData parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ExtData(), data);
  }

  public ExtData clear() {
    infos = com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo.emptyArray();
    gap = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each non-null entry adds its tag byte, a varint length and its body; for example, a 10-byte
    // entry costs 12 bytes.
    if (infos != null && infos.length > 0) {
      for (int i = 0; i < infos.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo element = infos[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    // A gap of 0 is omitted, so it reads back the same as an absent field.
    if (gap != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(2, gap);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (infos != null && infos.length > 0) {
      for (int i = 0; i < infos.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo element = infos[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (gap != 0L) {
      output.writeUInt64(2, gap);
    }
    super.writeTo(output);
  }

  public static ExtData parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ExtData().mergeFrom(input);
  }

  @Override
  public ExtData mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        default: {
          // Unknown tags are skipped without being kept; parsing returns early only when the skip
          // reports false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited. The counted run is decoded in one batch into an
        // array grown by that count: with 1 entry held and a run of 2, newArray has length 3.
        case 10: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = infos == null ? 0 : infos.length;
          com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo[] newArray =
              new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(infos, 0, newArray, 0, i);
          }
          // Each entry except the last consumes the following tag, which belongs to the next entry
          // of the run; the last one leaves the next tag for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataInfo();
          input.readMessage(newArray[i]);
          infos = newArray;
          break;
        }
        // Tag 16 is field 2 as a varint; a later occurrence overwrites the earlier value.
        case 16: {
          gap = input.readUInt64();
          break;
        }
      }
    }
  }
}
