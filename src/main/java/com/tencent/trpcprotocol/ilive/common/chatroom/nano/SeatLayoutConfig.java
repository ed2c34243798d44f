/*
 * Holds one seat's placement in protobuf nano form: width, height, x, y and a mix input type, as
 * int32 fields 1 to 5. The size and write methods test each field against zero in the same way. A
 * field set to 0 is therefore never sent and reads back as 0, which cannot be told apart from
 * unset. mergeFrom reads tag by tag until the input ends, and a later occurrence of a field
 * overwrites an earlier one.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SeatLayoutConfig extends MessageNano {
  private static volatile SeatLayoutConfig[] _emptyArray;
  public int width;
  public int height;
  public int x;
  public int y;
  public int mixInputType;

  public SeatLayoutConfig() {
    clear();
  }

  public static SeatLayoutConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SeatLayoutConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public static SeatLayoutConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SeatLayoutConfig(), data);
  }

  public SeatLayoutConfig clear() {
    width = 0;
    height = 0;
    x = 0;
    y = 0;
    mixInputType = 0;
    // -1 forces the next size request to recompute instead of reusing a value from before the
    // reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A negative int32 is sign-extended to 64 bits as a varint, so it takes ten bytes, while small
    // positive values take one.
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, height);
    }
    if (x != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, x);
    }
    if (y != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, y);
    }
    if (mixInputType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, mixInputType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (width != 0) {
      output.writeInt32(1, width);
    }
    if (height != 0) {
      output.writeInt32(2, height);
    }
    if (x != 0) {
      output.writeInt32(3, x);
    }
    if (y != 0) {
      output.writeInt32(4, y);
    }
    if (mixInputType != 0) {
      output.writeInt32(5, mixInputType);
    }
    // Base class output is appended after the five fields, matching the order that
    // computeSerializedSize assumes.
    super.writeTo(output);
  }

  public static SeatLayoutConfig parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new SeatLayoutConfig().mergeFrom(input);
  }

  @Override
  public SeatLayoutConfig mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags 8 to 40 in steps of 8 are fields 1 to 5 with varint wire type; 0 means the input is
      // exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          width = input.readInt32();
          break;
        }
        case 16: {
          height = input.readInt32();
          break;
        }
        case 24: {
          x = input.readInt32();
          break;
        }
        case 32: {
          y = input.readInt32();
          break;
        }
        case 40: {
          mixInputType = input.readInt32();
          break;
        }
        default: {
          // Unrecognised fields are skipped; a false result, such as an end-group tag, ends
          // parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
