/*
 * Ties a seat number and an unsigned 64-bit user id to an optional SeatLayoutConfig, as protobuf
 * nano fields 1 to 3; LayoutInfoInner holds these as its repeated field 12. Parsing keeps only
 * seat numbers from 0 to 10, the span of the SEATID constants in chatroom. A repeated layout
 * record is merged into the existing config rather than replacing it. Zero scalars and a null
 * layout are left out of both the size and the output.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SeatLayoutInfo extends MessageNano {
  private static volatile SeatLayoutInfo[] _emptyArray;
  public int seatId;
  public long uid;
  public SeatLayoutConfig layout;

  public SeatLayoutInfo() {
    clear();
  }

  public static SeatLayoutInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SeatLayoutInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static SeatLayoutInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SeatLayoutInfo(), data);
  }

  public SeatLayoutInfo clear() {
    seatId = 0;
    uid = 0L;
    // Null means no layout; it is written only when set, and parsing creates one on demand.
    layout = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (seatId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, seatId);
    }
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
    }
    if (layout != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, layout);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (seatId != 0) {
      output.writeInt32(1, seatId);
    }
    if (uid != 0L) {
      output.writeUInt64(2, uid);
    }
    if (layout != null) {
      output.writeMessage(3, layout);
    }
    super.writeTo(output);
  }

  public static SeatLayoutInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new SeatLayoutInfo().mergeFrom(input);
  }

  @Override
  public SeatLayoutInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.readInt32();
          // Out-of-range values, for example 11 or -1, reach continue, which restarts the read
          // loop and drops the value, leaving seatId unchanged.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
              seatId = value;
              break;
            default:
              continue;
          }
          break;
        }
        case 16: {
          uid = input.readUInt64();
          break;
        }
        case 26: {
          // Reusing an existing config merges the new record into it, so a later record overrides
          // only the fields it carries.
          if (layout == null) {
            layout = new SeatLayoutConfig();
          }
          input.readMessage(layout);
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
