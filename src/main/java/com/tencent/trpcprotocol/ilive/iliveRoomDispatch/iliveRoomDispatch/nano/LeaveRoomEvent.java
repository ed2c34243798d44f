/*
 * Holds a leave-room event as a protobuf message with two 64-bit fields and converts it to and
 * from the wire format. computeSerializedSize and writeTo skip the same zero-valued fields, so the
 * reported size matches the bytes written, and mergeFrom reads fields until the input ends.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoomEvent extends MessageNano {
  /**
   * Shared zero-length array, created once under the library's lazy-init lock with double-checked
   * locking; volatile makes the finished reference visible to other threads.
   */
  private static volatile LeaveRoomEvent[] _emptyArray;

  public long leaveReason;

  public long lastHeartBeatTs;

  public LeaveRoomEvent() {
    clear();
  }

  public static LeaveRoomEvent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LeaveRoomEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LeaveRoomEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new LeaveRoomEvent(), data);
  }

  public LeaveRoomEvent clear() {
    leaveReason = 0L;
    lastHeartBeatTs = 0L;
    // -1 marks the cached size as unknown, so the next size query recomputes it after a reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (leaveReason != 0L) {
      // Example: leaveReason 3 adds two bytes, one for tag 8 and one for the varint value.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, leaveReason);
    }
    if (lastHeartBeatTs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, lastHeartBeatTs);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (leaveReason != 0L) {
      output.writeUInt64(1, leaveReason);
    }
    if (lastHeartBeatTs != 0L) {
      output.writeInt64(2, lastHeartBeatTs);
    }
    super.writeTo(output);
  }

  public static LeaveRoomEvent parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new LeaveRoomEvent().mergeFrom(input);
  }

  @Override
  public LeaveRoomEvent mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 and
      // 16 is field 2, both varints; 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Skips fields this message does not know; parseUnknownField returns false on an
          // end-group tag, which ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          leaveReason = input.readUInt64();
          break;
        }
        case 16: {
          lastHeartBeatTs = input.readInt64();
          break;
        }
      }
    }
  }
}
