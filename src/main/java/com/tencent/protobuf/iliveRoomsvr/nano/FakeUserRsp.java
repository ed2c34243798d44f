/*
 * Message with no fields of its own: with no overrides of size or write, encoding produces only
 * what the MessageNano base class emits, and parsing consumes and discards every field until the
 * input ends.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FakeUserRsp extends MessageNano {
  private static volatile FakeUserRsp[] _emptyArray;
  
  public static FakeUserRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FakeUserRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public FakeUserRsp() {
    clear();
  }
  
  public FakeUserRsp clear() {
    // Nothing to reset except the cached size, which -1 marks as stale.
    cachedSize = -1;
    return this;
  }
  
  @Override
  public FakeUserRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      // Only tag 0 (end of input) is matched; every other tag falls through to parseUnknownField
      // below, which consumes it, so the loop skips all content.
      switch (tag)
      {
      case 0: 
        return this;
      }
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
  
  public static FakeUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FakeUserRsp(), data);
  }
  
  public static FakeUserRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new FakeUserRsp().mergeFrom(input);
  }
}
