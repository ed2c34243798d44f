/*
 * Stores two unsigned 64-bit values, uid as protobuf field 1 and roomId as field 2, and moves them
 * to and from the wire format through the nano runtime. computeSerializedSize and writeTo must
 * check the same fields under the same conditions, because the output buffer is sized from the
 * first. Both parseFrom variants start from a cleared instance and merge in whatever fields
 * arrive.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatCfgGetReq extends MessageNano {
  private static volatile ChatCfgGetReq[] _emptyArray;

  public long uid;

  public long roomId;

  public ChatCfgGetReq() {
    clear();
  }

  public static ChatCfgGetReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Checked a second time under the lock, so two racing threads still create only one shared
        // array.
        if (_emptyArray == null) {
          _emptyArray = new ChatCfgGetReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatCfgGetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatCfgGetReq(), data);
  }

  public ChatCfgGetReq clear() {
    uid = 0L;
    roomId = 0L;
    // -1 marks the cached size as unknown, so it is recomputed after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero is never written, so a zero uid parses back the same as an absent one; uid 300 costs
    // one tag byte plus a two-byte varint.
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    super.writeTo(output);
  }

  @Override
  public ChatCfgGetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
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
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          roomId = input.readUInt64();
          break;
        }
      }
    }
  }

  public static ChatCfgGetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatCfgGetReq().mergeFrom(input);
  }
}
