/*
 * Holds one record of four 32-bit integers and converts it to and from the protocol buffer wire
 * format through the nano runtime. computeSerializedSize and writeTo use the same rule and emit a
 * field only when it is non-zero, so a reader cannot tell a zero value from an absent one.
 * mergeFrom reads tags until the input ends and overwrites each field it meets. clear resets the
 * instance to the defaults that the constructor also applies.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GearInfo extends MessageNano {
  /**
   * Shared zero-length array, created once under the runtime's lazy-init lock. Because the field
   * is volatile, the double-checked null test in emptyArray sees a fully built array.
   */
  private static volatile GearInfo[] _emptyArray;
  public int level;
  public int bitrate;
  public int pixelsX;
  public int pixelsY;

  public GearInfo() {
    clear();
  }

  public static GearInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GearInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GearInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GearInfo(), data);
  }

  public GearInfo clear() {
    level = 0;
    bitrate = 0;
    pixelsX = 0;
    pixelsY = 0;
    // -1 marks the size as not yet computed, so a size cached before the reset is not reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    // Each set field costs one tag byte, since field numbers 1 to 15 fit in one byte, plus its
    // varint. For example, level 3 adds 2 bytes and bitrate 1000 adds 3, while any negative value
    // takes a 10-byte varint and so 11 bytes.
    int computeSerializedSize = super.computeSerializedSize();
    if (this.level != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(1, this.level);
    }
    if (this.bitrate != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(2, this.bitrate);
    }
    if (this.pixelsX != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(3, this.pixelsX);
    }
    if (this.pixelsY != 0) {
      computeSerializedSize += CodedOutputByteBufferNano
          .computeInt32Size(4, this.pixelsY);
    }
    return computeSerializedSize;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.level != 0) {
      output.writeInt32(1, this.level);
    }
    if (this.bitrate != 0) {
      output.writeInt32(2, this.bitrate);
    }
    if (this.pixelsX != 0) {
      output.writeInt32(3, this.pixelsX);
    }
    if (this.pixelsY != 0) {
      output.writeInt32(4, this.pixelsY);
    }
    super.writeTo(output);
  }

  public static GearInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return new GearInfo().mergeFrom(input);
  }

  @Override
  public GearInfo mergeFrom(
      CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is exhausted.
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped. parseUnknownField returns false on an end-group tag,
          // which also ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A tag is the field number times 8 plus wire type 0, so 8, 16, 24 and 32 are fields 1 to
        // 4. If a tag repeats, the later value replaces the earlier one.
        case 8: {
          this.level = input.readInt32();
          break;
        }
        case 16: {
          this.bitrate = input.readInt32();
          break;
        }
        case 24: {
          this.pixelsX = input.readInt32();
          break;
        }
        case 32: {
          this.pixelsY = input.readInt32();
          break;
        }
      }
    }
  }
}
