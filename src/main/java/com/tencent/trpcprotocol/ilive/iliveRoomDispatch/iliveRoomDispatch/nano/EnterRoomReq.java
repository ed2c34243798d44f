/*
 * Carries a room id (field 1, unsigned 64-bit) and three string fields (2 to 4), and converts them
 * to and from the protobuf nano wire format. Fields holding 0 or the empty string are left out of
 * the output, and computeSerializedSize and writeTo check the same conditions in the same order so
 * the computed size matches the written bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EnterRoomReq extends MessageNano {
  private static volatile EnterRoomReq[] _emptyArray;
  public long roomId;
  /**
   * The three string fields must not be null, because the size and write methods call equals on
   * them without a null check.
   */
  public String machineCode;
  public String businessData;
  public String extData;

  public EnterRoomReq() {
    clear();
  }

  public static EnterRoomReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new EnterRoomReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static EnterRoomReq parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new EnterRoomReq(), data);
  }

  public EnterRoomReq clear() {
    roomId = 0L;
    machineCode = "";
    businessData = "";
    extData = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For example, a roomId of 123456 is above 2^14 and below 2^21, so it needs a 3-byte varint
    // plus 1 tag byte, 4 bytes in all.
    if (roomId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(1, roomId);
    }
    // computeStringSize counts the UTF-8 byte length, not the character count, so multi-byte
    // characters add more than one byte each.
    if (!machineCode.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, machineCode);
    }
    if (!businessData.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, businessData);
    }
    if (!extData.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, extData);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (roomId != 0L) {
      output.writeUInt64(1, roomId);
    }
    if (!machineCode.equals("")) {
      output.writeString(2, machineCode);
    }
    if (!businessData.equals("")) {
      output.writeString(3, businessData);
    }
    if (!extData.equals("")) {
      output.writeString(4, extData);
    }
    super.writeTo(output);
  }

  public static EnterRoomReq parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new EnterRoomReq().mergeFrom(input);
  }

  @Override
  public EnterRoomReq mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        default: {
          // Unknown tags are skipped and their data dropped; parsing stops early only when the
          // skip returns false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags are field number shifted left by 3 plus wire type: 8 is field 1 as a varint, and
        // 18, 26 and 34 are fields 2, 3 and 4 as length-delimited strings.
        case 8: {
          roomId = input.readUInt64();
          break;
        }
        case 18: {
          // When a field occurs more than once, the last value read wins.
          machineCode = input.readString();
          break;
        }
        case 26: {
          businessData = input.readString();
          break;
        }
        case 34: {
          extData = input.readString();
          break;
        }
      }
    }
  }
}
