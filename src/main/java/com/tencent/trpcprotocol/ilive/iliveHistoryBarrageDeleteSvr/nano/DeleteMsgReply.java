/*
 * A reply message with no fields of its own: clear only resets the cached size, and mergeFrom
 * reads and discards every field in the input, so a parsed reply always carries no data.
 */
package com.tencent.trpcprotocol.ilive.iliveHistoryBarrageDeleteSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteMsgReply extends MessageNano {
  /**
   * A lazily built, shared zero-length array that emptyArray returns.
   */
  private static volatile DeleteMsgReply[] _emptyArray;

  public DeleteMsgReply() {
    clear();
  }

  public static DeleteMsgReply[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DeleteMsgReply[0];
        }
      }
    }
    return _emptyArray;
  }

  public static DeleteMsgReply parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeleteMsgReply(), data);
  }

  public DeleteMsgReply clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public DeleteMsgReply mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // parseUnknownField skips each field by its wire type, and a false return, as for an
      // end-group tag, stops the loop early.
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static DeleteMsgReply parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new DeleteMsgReply().mergeFrom(input);
  }
}
