/*
 * Leave-room request message carrying a room id, a reason and a free-form string. The write and
 * size methods omit fields left at zero or empty, and mergeFrom overwrites each field as its tag
 * appears, so a later occurrence wins.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoomReq extends MessageNano {
  private static volatile LeaveRoomReq[] _emptyArray;

  public long roomId;

  public long leaveReason;

  public String extData;

  public LeaveRoomReq() {
    clear();
  }

  public static LeaveRoomReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LeaveRoomReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LeaveRoomReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new LeaveRoomReq(), data);
  }

  public LeaveRoomReq clear() {
    roomId = 0L;
    leaveReason = 0L;
    // Empty string, not null, is the default, and the equals checks in the size and write paths
    // rely on it being non-null; setting extData to null makes them throw NullPointerException.
    extData = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
    }
    if (leaveReason != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, leaveReason);
    }
    // Example: extData "ab" adds four bytes: tag 26, length 2 and the two UTF-8 bytes.
    if (!extData.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, extData);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (roomId != 0L) {
      output.writeUInt64(1, roomId);
    }
    if (leaveReason != 0L) {
      output.writeUInt64(2, leaveReason);
    }
    if (!extData.equals("")) {
      output.writeString(3, extData);
    }
    super.writeTo(output);
  }

  public static LeaveRoomReq parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new LeaveRoomReq().mergeFrom(input);
  }

  @Override
  public LeaveRoomReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Tags 8, 16 and 26 are fields 1, 2 and 3; 26 carries wire type 2, a length-prefixed string.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Other tags are skipped, so input with extra fields still parses; a false result
          // (end-group tag) stops reading.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          roomId = input.readUInt64();
          break;
        }
        case 16: {
          leaveReason = input.readUInt64();
          break;
        }
        case 26: {
          extData = input.readString();
          break;
        }
      }
    }
  }
}
