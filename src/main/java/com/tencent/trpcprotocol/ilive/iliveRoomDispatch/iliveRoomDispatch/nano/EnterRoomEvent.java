/*
 * Wraps one unsigned 64-bit value, heartEnter, stored as field 5, and converts it to and from the
 * protobuf nano wire format. A value of 0 is never written, so after a round trip it cannot be
 * told apart from an absent field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EnterRoomEvent extends MessageNano {
  private static volatile EnterRoomEvent[] _emptyArray;
  public long heartEnter;

  public EnterRoomEvent() {
    clear();
  }

  public static EnterRoomEvent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new EnterRoomEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public static EnterRoomEvent parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EnterRoomEvent(), data);
  }

  public EnterRoomEvent clear() {
    heartEnter = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A heartEnter of 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all. A negative long,
    // which stands for an unsigned value above Long.MAX_VALUE, takes the full 10 varint bytes.
    if (heartEnter != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(5, heartEnter);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (heartEnter != 0L) {
      output.writeUInt64(5, heartEnter);
    }
    super.writeTo(output);
  }

  public static EnterRoomEvent parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new EnterRoomEvent().mergeFrom(input);
  }

  @Override
  public EnterRoomEvent mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        default: {
          // Unknown tags are skipped and discarded; a false result from the skip, as for an
          // end-group tag, ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 40 is field 5 with the varint wire type; a later occurrence overwrites an earlier
        // one.
        case 40: {
          heartEnter = input.readUInt64();
          break;
        }
      }
    }
  }
}
