/*
 * Empty response message with no declared fields. mergeFrom consumes and discards every field it
 * meets, and sizing and writing fall to the MessageNano base class.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * nano
 * 刷免费礼物接口请求回包
 *
 */
@SuppressWarnings("all")
public final class SendFreeLoveRsp extends MessageNano {

  private static volatile SendFreeLoveRsp[] _emptyArray;

  public static SendFreeLoveRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SendFreeLoveRsp[0];
        }
      }
    }
    return _emptyArray;
  }


  public SendFreeLoveRsp() {
    clear();
  }

  public SendFreeLoveRsp clear() {
    // There are no fields to reset; only the cached size is marked unknown.
    cachedSize = -1;
    return this;
  }

  public static SendFreeLoveRsp parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new SendFreeLoveRsp().mergeFrom(input);
  }

  public static SendFreeLoveRsp parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SendFreeLoveRsp(), data);
  }

  @Override
  public SendFreeLoveRsp mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Every non-zero tag lands here, so any well-formed payload parses to the same empty
          // object, unless an end-group tag stops it early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
