/*
 * Carries four unsigned numbers, uin, roomID, roomType and playState, as a protobuf nano message,
 * with size, encode and decode routines kept in step. Every field is written even when it is zero,
 * so an all-default message still encodes to 8 bytes: each of the four fields costs one tag byte
 * plus one value byte. mergeFrom fills fields in place as their tags arrive and leaves untouched
 * any field the input omits.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncVideoPlayStat2RoomReq extends MessageNano {
  private static volatile SyncVideoPlayStat2RoomReq[] _emptyArray;
  public long uin;
  public long roomID;
  public int roomType;
  public int playState;

  public SyncVideoPlayStat2RoomReq() {
    clear();
  }

  public static SyncVideoPlayStat2RoomReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SyncVideoPlayStat2RoomReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static SyncVideoPlayStat2RoomReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SyncVideoPlayStat2RoomReq(), data);
  }

  /**
   * Resets every field to zero. The constructor calls this, and it can be called before merging
   * fresh input into an instance that is being reused.
   */
  public SyncVideoPlayStat2RoomReq clear() {
    uin = 0L;
    roomID = 0L;
    roomType = 0;
    playState = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    // Field numbers here must match the tags in mergeFrom. A varint field n has tag n * 8, which
    // gives 8, 16, 24 and 32 for these four fields.
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
    size += CodedOutputByteBufferNano.computeUInt64Size(2, roomID);
    size += CodedOutputByteBufferNano.computeUInt32Size(3, roomType);
    size += CodedOutputByteBufferNano.computeUInt32Size(4, playState);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Must write exactly the fields that computeSerializedSize counted, in field-number order, so
    // that the precomputed size fits the output.
    output.writeUInt64(1, uin);
    output.writeUInt64(2, roomID);
    output.writeUInt32(3, roomType);
    output.writeUInt32(4, playState);
    super.writeTo(output);
  }

  @Override
  public SyncVideoPlayStat2RoomReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Any nonzero tag not listed falls to default, which skips that field. A false return from
      // the skip means an end-group tag, and parsing stops there as the end of this message.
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
          uin = input.readUInt64();
          break;
        }
        case 16: {
          roomID = input.readUInt64();
          break;
        }
        case 24: {
          roomType = input.readUInt32();
          break;
        }
        case 32: {
          playState = input.readUInt32();
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh instance, so no earlier values leak into the result, as they could when
   * mergeFrom is called on a reused one.
   */
  public static SyncVideoPlayStat2RoomReq parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new SyncVideoPlayStat2RoomReq().mergeFrom(input);
  }
}
