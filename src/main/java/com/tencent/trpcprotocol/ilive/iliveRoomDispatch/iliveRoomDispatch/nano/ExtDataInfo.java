/*
 * Converts a message holding an unsigned 64-bit clientType (field 1) and a repeated ExtDataItem
 * list (field 2) to and from protobuf nano wire bytes. clear() sets the defaults,
 * computeSerializedSize() and writeTo() must skip and emit the same fields so the counted size
 * matches the bytes written, and mergeFrom() reads tags until the input ends. A zero clientType
 * and an empty items array produce no bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class ExtDataInfo extends MessageNano {
  /**
   * Shared zero-length array, built once under the library lock; volatile so a thread passing the
   * null check sees the finished array.
   */
  private static volatile ExtDataInfo[] _emptyArray;
  public long clientType;
  // 额外数据信息
  public ExtDataItem[] items;

  public ExtDataInfo() {
    clear();
  }

  public static ExtDataInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ExtDataInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ExtDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ExtDataInfo(), data);
  }

  public ExtDataInfo clear() {
    clientType = 0L;
    // The shared empty array, not null, so items can be looped over without a null check.
    items = com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero is the default and is left off the wire; a value above Long.MAX_VALUE arrives as a
    // negative long and is still written.
    if (clientType != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, clientType);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem element = items[i];
        // Null entries are skipped here and in writeTo, which keeps both counts equal.
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (clientType != 0L) {
      output.writeUInt64(1, clientType);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem element = items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  public static ExtDataInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ExtDataInfo().mergeFrom(input);
  }

  @Override
  public ExtDataInfo mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          clientType = input.readUInt64();
          break;
        }
        case 18: {
          // Counts the tag-18 fields that follow in a row and appends them: with 2 items held and
          // 3 on the wire, newArray has 5 slots, 2 copied and 3 parsed.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = items == null ? 0 : items.length;
          com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem[] newArray =
              new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(items, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem();
            input.readMessage(newArray[i]);
            // Consumes the next item's tag 18, already counted above, so the next readMessage
            // starts on that item's body.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.ExtDataItem();
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
      }
    }
  }
}
