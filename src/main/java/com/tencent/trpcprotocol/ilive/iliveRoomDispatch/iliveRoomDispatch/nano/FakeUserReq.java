/*
 * Converts a request of three unsigned 64-bit fields, roomId, userNum and op as fields 1 to 3, to
 * and from protobuf nano wire bytes. Each field is counted and written only when non-zero, so
 * after parsing a zero value cannot be told apart from an absent one.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class FakeUserReq extends MessageNano {
  private static volatile FakeUserReq[] _emptyArray;
  // 直播间id
  public long roomId;
  // 用户数量
  public long userNum;
  // 操作
  public long op;

  public FakeUserReq() {
    clear();
  }

  public static FakeUserReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FakeUserReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static FakeUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FakeUserReq(), data);
  }

  public FakeUserReq clear() {
    roomId = 0L;
    userNum = 0L;
    op = 0L;
    // -1 marks the cached size stale so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      // Tag byte plus varint: a roomId of 300 needs 9 bits, so 2 varint bytes and 3 bytes in all;
      // a negative long, from a value above Long.MAX_VALUE, takes 10 varint bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
    }
    if (this.userNum != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, this.userNum);
    }
    if (this.op != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, this.op);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.roomId != 0L) {
      output.writeUInt64(1, this.roomId);
    }
    if (this.userNum != 0L) {
      output.writeUInt64(2, this.userNum);
    }
    if (this.op != 0L) {
      output.writeUInt64(3, this.op);
    }
    super.writeTo(output);
  }

  public static FakeUserReq parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new FakeUserReq().mergeFrom(input);
  }

  @Override
  public FakeUserReq mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads until the input ends; a field seen more than once keeps its last value, and unknown
    // fields are skipped.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Each tag is the field number shifted left 3 with wire type 0 (varint): 8, 16 and 24 for
        // fields 1, 2 and 3.
        case 8: {
          this.roomId = input.readUInt64();
          break;
        }
        case 16: {
          this.userNum = input.readUInt64();
          break;
        }
        case 24: {
          this.op = input.readUInt64();
          break;
        }
      }
    }
  }
}
