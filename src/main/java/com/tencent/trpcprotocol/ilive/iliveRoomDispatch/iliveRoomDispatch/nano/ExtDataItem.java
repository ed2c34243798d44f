/*
 * Converts a pair of strings, key as field 1 and value as field 2, to and from protobuf nano wire
 * bytes; an empty string is the default and is neither counted nor written.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class ExtDataItem extends MessageNano {
  private static volatile ExtDataItem[] _emptyArray;
  // 数据索引
  public String key;
  // 数据值
  public String value;

  public ExtDataItem() {
    clear();
  }

  public static ExtDataItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ExtDataItem[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ExtDataItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ExtDataItem(), data);
  }

  public ExtDataItem clear() {
    // Empty strings, not null: computeSerializedSize and writeTo call equals on both fields, so a
    // null key or value makes them throw NullPointerException.
    key = "";
    value = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.key.equals("")) {
      // Counts the tag, a length prefix and the UTF-8 bytes: key "ab" adds 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.key);
    }
    if (!this.value.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.key.equals("")) {
      output.writeString(1, this.key);
    }
    if (!this.value.equals("")) {
      output.writeString(2, this.value);
    }
    super.writeTo(output);
  }

  public static ExtDataItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new ExtDataItem().mergeFrom(input);
  }

  @Override
  public ExtDataItem mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag gives 0 once the input is used up, so the loop ends here.
        case 0:
          return this;
        default: {
          // Unknown fields are skipped and not kept; false comes only from an end-group tag, which
          // ends this message.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited (1 << 3 | 2); tag 18 below is field 2.
        case 10: {
          this.key = input.readString();
          break;
        }
        case 18: {
          this.value = input.readString();
          break;
        }
      }
    }
  }
}
