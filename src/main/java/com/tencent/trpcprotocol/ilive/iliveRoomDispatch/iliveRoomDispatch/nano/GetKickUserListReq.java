/*
 * Converts a request of four unsigned 64-bit fields, roomId, index, num and shard as fields 1 to
 * 4, to and from protobuf nano wire bytes. computeSerializedSize() and writeTo() test the same
 * non-zero conditions in the same field order, so the counted size equals the bytes written;
 * mergeFrom() fills the fields back by tag. A request with every field zero serializes to no
 * bytes.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class GetKickUserListReq extends MessageNano {
  private static volatile GetKickUserListReq[] _emptyArray;
  // 房间ID
  public long roomId;
  // 分页查询的索引
  public long index;
  // 查询数量
  public long num;
  // 客户端请求的分片id
  public long shard;

  public GetKickUserListReq() {
    clear();
  }

  public static GetKickUserListReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetKickUserListReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetKickUserListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetKickUserListReq(), data);
  }

  public GetKickUserListReq clear() {
    roomId = 0L;
    index = 0L;
    num = 0L;
    shard = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (roomId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
    }
    // An index of 0 is left out and parses back as 0 through clear(), so the receiver sees the
    // same value either way.
    if (index != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, index);
    }
    if (num != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, num);
    }
    if (shard != 0L) {
      // Field 4 varint: tag 4 << 3 = 32 fits in one byte, plus the varint, so a shard of 5 adds 2
      // bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(4, shard);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (roomId != 0L) {
      output.writeUInt64(1, roomId);
    }
    if (index != 0L) {
      output.writeUInt64(2, index);
    }
    if (num != 0L) {
      output.writeUInt64(3, num);
    }
    if (shard != 0L) {
      output.writeUInt64(4, shard);
    }
    super.writeTo(output);
  }

  public static GetKickUserListReq parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new GetKickUserListReq().mergeFrom(input);
  }

  @Override
  public GetKickUserListReq mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // readTag gives 0 when the input runs out, which ends the loop at case 0; a field seen twice
      // keeps the last value.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped and not kept; only an end-group tag makes this return
          // early.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          roomId = input.readUInt64();
          break;
        }
        case 16: {
          index = input.readUInt64();
          break;
        }
        case 24: {
          num = input.readUInt64();
          break;
        }
        case 32: {
          shard = input.readUInt64();
          break;
        }
      }
    }
  }
}
