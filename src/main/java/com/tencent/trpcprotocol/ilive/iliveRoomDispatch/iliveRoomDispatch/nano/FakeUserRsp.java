/*
 * Protobuf nano message with no fields: it has no size or write overrides of its own, so it uses
 * the base MessageNano versions, and mergeFrom() skips or stops at every field it meets.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class FakeUserRsp extends MessageNano {
  private static volatile FakeUserRsp[] _emptyArray;

  public FakeUserRsp() {
    clear();
  }

  public static FakeUserRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FakeUserRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static FakeUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FakeUserRsp(), data);
  }

  public FakeUserRsp clear() {
    // Nothing to reset but the cached size; -1 forces it to be recomputed.
    cachedSize = -1;
    return this;
  }

  public static FakeUserRsp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new FakeUserRsp().mergeFrom(input);
  }

  @Override
  public FakeUserRsp mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Every non-zero tag lands here, so any field on the wire is read past and not kept; an
          // end-group tag ends parsing.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
