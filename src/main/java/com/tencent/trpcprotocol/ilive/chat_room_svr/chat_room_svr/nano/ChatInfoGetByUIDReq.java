/*
 * Pairs two unsigned 64-bit values, uid (field 1) and roomId (field 2), and converts them to and
 * from protobuf wire format using the nano runtime. Reading starts from zeros, so a field missing
 * from the input is left at 0.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatInfoGetByUIDReq extends MessageNano {
  private static volatile ChatInfoGetByUIDReq[] _emptyArray;

  public long uid;

  /**
   * Encoded as field 2; a value of zero means the field is absent on the wire.
   */
  public long roomId;

  public ChatInfoGetByUIDReq() {
    clear();
  }

  public static ChatInfoGetByUIDReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatInfoGetByUIDReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatInfoGetByUIDReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatInfoGetByUIDReq(), data);
  }

  /**
   * Returns this so a reset can be chained; mergeFrom does not call it, so merging into a used
   * instance keeps any fields the input lacks.
   */
  public ChatInfoGetByUIDReq clear() {
    uid = 0L;
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      // A roomId of 1 costs 2 bytes (tag 16 plus a one-byte varint); any value at or above 2^63,
      // stored as a negative long, costs 11.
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
  public ChatInfoGetByUIDReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Builds a fresh instance and reads tags from the stream until it reports 0 or an end-group tag.
   */
  public static ChatInfoGetByUIDReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatInfoGetByUIDReq().mergeFrom(input);
  }
}
