/*
 * Response message with no fields: it overrides neither size nor write, and parsing only consumes
 * and discards whatever fields it meets.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoomRsp extends MessageNano {
  private static volatile LeaveRoomRsp[] _emptyArray;

  public LeaveRoomRsp() {
    clear();
  }

  /**
   * Returns one shared zero-length array, built lazily under the library lock; double-checked so
   * only the first callers synchronize.
   */
  public static LeaveRoomRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LeaveRoomRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LeaveRoomRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new LeaveRoomRsp(), data);
  }

  public LeaveRoomRsp clear() {
    cachedSize = -1;
    return this;
  }

  public static LeaveRoomRsp parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new LeaveRoomRsp().mergeFrom(input);
  }

  @Override
  public LeaveRoomRsp mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Every nonzero tag falls to default and is skipped, so any well-formed payload parses to an
      // empty response; tag 0 marks the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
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
