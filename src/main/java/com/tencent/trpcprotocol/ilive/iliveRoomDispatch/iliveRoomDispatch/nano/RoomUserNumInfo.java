/*
 * Carries eight long fields, namely room and sub-room ids, several user counts and an error code,
 * each as an unsigned 64-bit varint. computeSerializedSize and writeTo walk the same fields in
 * field-number order with the same zero checks, which keeps the cached size in step with the
 * written bytes. mergeFrom accepts fields in any order and leaves absent ones at the zero set by
 * clear.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomUserNumInfo extends MessageNano {
  private static volatile RoomUserNumInfo[] _emptyArray;

  public long subRoomId;

  public long finalUserNum;

  public long userNum;

  public long fakeNum;

  public long errCode;

  public long realNum;

  public long robotNum;

  public long roomId;

  public RoomUserNumInfo() {
    clear();
  }

  public static RoomUserNumInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RoomUserNumInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static RoomUserNumInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RoomUserNumInfo(), data);
  }

  /**
   * Every field returns to zero, which the wire format also reads as absent, so a cleared message
   * writes none of these fields.
   */
  public RoomUserNumInfo clear() {
    subRoomId = 0L;
    finalUserNum = 0L;
    userNum = 0L;
    fakeNum = 0L;
    errCode = 0L;
    realNum = 0L;
    robotNum = 0L;
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (subRoomId != 0L) {
      // Each present field costs one tag byte plus its varint; for example, userNum 300 needs two
      // 7-bit groups, so it adds three bytes.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, subRoomId);
    }
    if (finalUserNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, finalUserNum);
    }
    if (userNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, userNum);
    }
    if (fakeNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, fakeNum);
    }
    if (errCode != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(6, errCode);
    }
    if (realNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(7, realNum);
    }
    if (robotNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(8, robotNum);
    }
    if (roomId != 0L) {
      // Field 9 still has a one-byte tag, 72, because tags below 128 fit in one varint byte.
      size += CodedOutputByteBufferNano.computeUInt64Size(9, roomId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // These checks must mirror computeSerializedSize, because toByteArray sizes its buffer from
    // that count and an uncounted field would overrun it.
    if (subRoomId != 0L) {
      output.writeUInt64(1, subRoomId);
    }
    if (finalUserNum != 0L) {
      output.writeUInt64(2, finalUserNum);
    }
    if (userNum != 0L) {
      output.writeUInt64(3, userNum);
    }
    if (fakeNum != 0L) {
      output.writeUInt64(5, fakeNum);
    }
    if (errCode != 0L) {
      output.writeUInt64(6, errCode);
    }
    if (realNum != 0L) {
      output.writeUInt64(7, realNum);
    }
    if (robotNum != 0L) {
      output.writeUInt64(8, robotNum);
    }
    if (roomId != 0L) {
      output.writeUInt64(9, roomId);
    }
    super.writeTo(output);
  }

  public static RoomUserNumInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new RoomUserNumInfo().mergeFrom(input);
  }

  @Override
  public RoomUserNumInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Varint tags here are the field number times 8: 8 is field 1 subRoomId, through 72, which
      // is field 9 roomId.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped; readUInt64 stores the raw 64 bits, so values above
          // Long.MAX_VALUE appear negative in Java.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          subRoomId = input.readUInt64();
          break;
        }
        case 16: {
          finalUserNum = input.readUInt64();
          break;
        }
        case 24: {
          userNum = input.readUInt64();
          break;
        }
        case 40: {
          fakeNum = input.readUInt64();
          break;
        }
        case 48: {
          errCode = input.readUInt64();
          break;
        }
        case 56: {
          realNum = input.readUInt64();
          break;
        }
        case 64: {
          robotNum = input.readUInt64();
          break;
        }
        case 72: {
          roomId = input.readUInt64();
          break;
        }
      }
    }
  }
}
