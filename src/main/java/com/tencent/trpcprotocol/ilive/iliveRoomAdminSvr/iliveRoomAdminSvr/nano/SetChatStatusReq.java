/*
 * Builds and reads a request holding three 64-bit ids and two 32-bit values, encoded as protobuf
 * varint fields 1 to 5. parseFrom constructs an instance and runs mergeFrom over the input.
 * computeSerializedSize and writeTo apply identical non-zero checks in identical order; the nano
 * runtime needs this because it sizes the output buffer from the first before calling the second.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SetChatStatusReq extends MessageNano {
  private static volatile SetChatStatusReq[] _emptyArray;
  public long roomId;
  public long masterUid;
  public long uid;
  /**
   * allowChat and menuId are unsigned 32-bit varints held in Java ints, and zero means absent. A
   * negative int is written as a 5-byte varint of its unsigned bit pattern.
   */
  public int allowChat;
  public int menuId;

  public SetChatStatusReq() {
    clear();
  }

  public static SetChatStatusReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SetChatStatusReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static SetChatStatusReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SetChatStatusReq(), data);
  }

  /**
   * Zeroing every field gives an empty request, for which computeSerializedSize adds nothing
   * beyond the base class.
   */
  public SetChatStatusReq clear() {
    roomId = 0L;
    masterUid = 0L;
    uid = 0L;
    allowChat = 0;
    menuId = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: roomId 1 adds tag byte 8 and one varint byte, 2 bytes in all; roomId 128 needs two
    // varint bytes, 3 bytes in all.
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
    }
    if (this.masterUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.masterUid);
    }
    if (this.uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.uid);
    }
    if (this.allowChat != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, this.allowChat);
    }
    if (this.menuId != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, this.menuId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.roomId != 0L) {
      output.writeUInt64(1, this.roomId);
    }
    if (this.masterUid != 0L) {
      output.writeUInt64(2, this.masterUid);
    }
    if (this.uid != 0L) {
      output.writeUInt64(3, this.uid);
    }
    if (this.allowChat != 0) {
      output.writeUInt32(4, this.allowChat);
    }
    if (this.menuId != 0) {
      output.writeUInt32(5, this.menuId);
    }
    super.writeTo(output);
  }

  public static SetChatStatusReq parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new SetChatStatusReq().mergeFrom(input);
  }

  @Override
  public SetChatStatusReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with varint wire type (field << 3). Any other
      // tag is handed to parseUnknownField and skipped, and a false result from it ends parsing
      // early.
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
          this.roomId = input.readUInt64();
          break;
        }
        case 16: {
          this.masterUid = input.readUInt64();
          break;
        }
        case 24: {
          this.uid = input.readUInt64();
          break;
        }
        case 32: {
          this.allowChat = input.readUInt32();
          break;
        }
        case 40: {
          this.menuId = input.readUInt32();
          break;
        }
      }
    }
  }
}
