/*
 * Converts a request of three unsigned 64-bit fields, roomId, index and size as fields 1 to 3, to
 * and from protobuf nano wire bytes; each is counted and written only when non-zero, and
 * mergeFrom() fills them back by tag until the input ends.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class GetMemberListReq extends MessageNano {
  private static volatile GetMemberListReq[] _emptyArray;
  // 房间ID
  public long roomId;
  // 分页查询的索引
  public long index;
  // 查询数量
  public long size;

  public GetMemberListReq() {
    clear();
  }

  public static GetMemberListReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetMemberListReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetMemberListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetMemberListReq(), data);
  }

  public GetMemberListReq clear() {
    roomId = 0L;
    index = 0L;
    size = 0L;
    // -1 marks the cached size stale, so it is recomputed before the next write.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    // This local size hides the field of the same name, so in this method the field must be read
    // as this.size; dropping the prefix would test and add the running total instead.
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
    }
    if (this.index != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, this.index);
    }
    if (this.size != 0L) {
      // computeUInt64Size counts the tag byte and the varint, so a size of 20 adds 1 + 1 = 2
      // bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, this.size);
    }
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.roomId != 0L) {
      output.writeUInt64(1, this.roomId);
    }
    if (this.index != 0L) {
      output.writeUInt64(2, this.index);
    }
    if (this.size != 0L) {
      output.writeUInt64(3, this.size);
    }
    super.writeTo(output);
  }

  public static GetMemberListReq parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new GetMemberListReq().mergeFrom(input);
  }

  @Override
  public GetMemberListReq mergeFrom(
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
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            // Unknown fields are skipped and not kept; only an end-group tag returns early.
            return this;
          }
          break;
        }
        case 8: {
          this.roomId = input.readUInt64();
          break;
        }
        case 16: {
          this.index = input.readUInt64();
          break;
        }
        case 24: {
          this.size = input.readUInt64();
          break;
        }
      }
    }
  }
}
