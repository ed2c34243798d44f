/*
 * Pairs an unsigned 64-bit type number (field 1) with a text payload (field 2) and converts the
 * pair to and from the protobuf nano wire format; it is the element type of BusinessDataContent's
 * repeated field. Zero and empty values are left out on output, and clear restores them as the
 * defaults.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BusinessDataItem extends MessageNano {
  private static volatile BusinessDataItem[] _emptyArray;

  /**
   * Stored as a long and encoded as uint64 with tag 8, so the full 64-bit range round-trips.
   */
  public long uint32DataType;

  /**
   * string
   */
  public String bytesDataContent;

  public BusinessDataItem() {
    clear();
  }

  /**
   * Hands out one shared zero-length array, which BusinessDataContent.clear uses; it is created
   * lazily with double-checked locking on the library lock.
   */
  public static BusinessDataItem[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BusinessDataItem[0];
        }
      }
    }
    return _emptyArray;
  }

  public static BusinessDataItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BusinessDataItem(), data);
  }

  public BusinessDataItem clear() {
    uint32DataType = 0L;
    bytesDataContent = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
      int cachedSize = super.computeSerializedSize();
      if (this.uint32DataType != 0L) {
        cachedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.uint32DataType);
      }
      // Needs a non-null string; the payload "ab" would add tag 1 + length 1 + 2 bytes = 4.
      if (!this.bytesDataContent.equals("")) {
        cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.bytesDataContent);
      }
      return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uint32DataType != 0L) {
        output.writeUInt64(1, this.uint32DataType);
      }
      if (!this.bytesDataContent.equals("")) {
        output.writeString(2, this.bytesDataContent);
      }
      super.writeTo(output);
  }

  public static BusinessDataItem parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new BusinessDataItem().mergeFrom(input);
  }

  @Override
  public BusinessDataItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // A later occurrence overwrites the earlier value.
            this.uint32DataType = input.readUInt64();
            break;
          }
          case 18: {
            this.bytesDataContent = input.readString();
            break;
          }
          default: {
            // Unknown fields are skipped and dropped; false means an end-group tag, which ends the
            // message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
  }
}
