/*
 * Holds one delete request: two uint64 IDs, a message ID string, a sender ID and an int32 delete
 * type, as wire fields 1 to 5. Fields at their default value, zero or the empty string, are
 * neither counted nor written. computeSerializedSize and writeTo test the same conditions so that
 * size and output stay in step. mergeFrom sets each field from its tag, so a later copy of a field
 * overrides an earlier one.
 */
package com.tencent.trpcprotocol.ilive.iliveHistoryBarrageDeleteSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteMsgRequest extends MessageNano {
  private static volatile DeleteMsgRequest[] _emptyArray;

  // 主播UID
  public long anchorUid;

  // 直播间标识
  public long roomId;

  // 弹幕messageId
  public String msgId;

  // 用户UID
  public long senderUid;

  // 删除类型
  public int deleteType;

  public DeleteMsgRequest() {
    clear();
  }

  public static DeleteMsgRequest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DeleteMsgRequest[0];
        }
      }
    }
    return _emptyArray;
  }

  public static DeleteMsgRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeleteMsgRequest(), data);
  }

  public DeleteMsgRequest clear() {
    anchorUid = 0L;
    roomId = 0L;
    // msgId starts as the empty string, not null, because computeSerializedSize and writeTo call
    // equals on it; a null assigned later throws NullPointerException there.
    msgId = "";
    senderUid = 0L;
    deleteType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.anchorUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUid);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomId);
    }
    if (!this.msgId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.msgId);
    }
    if (this.senderUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, this.senderUid);
    }
    if (this.deleteType != 0) {
      // int32 uses plain varint encoding, so deleteType 1 takes one byte plus the tag, while a
      // negative value takes ten bytes plus the tag.
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.deleteType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Fields are written in field-number order, matching the checks in computeSerializedSize.
    if (this.anchorUid != 0L) {
      output.writeUInt64(1, this.anchorUid);
    }
    if (this.roomId != 0L) {
      output.writeUInt64(2, this.roomId);
    }
    if (!this.msgId.equals("")) {
      output.writeString(3, this.msgId);
    }
    if (this.senderUid != 0L) {
      output.writeUInt64(4, this.senderUid);
    }
    if (this.deleteType != 0) {
      output.writeInt32(5, this.deleteType);
    }
    super.writeTo(output);
  }

  @Override
  public DeleteMsgRequest mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 0 ends the input. Tags 8, 16, 32 and 40 are the varint fields 1, 2, 4 and 5, and 26 is
      // the length-delimited field 3.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 8: {
          this.anchorUid = input.readUInt64();
          break;
        }
        case 16: {
          this.roomId = input.readUInt64();
          break;
        }
        case 26: {
          this.msgId = input.readString();
          break;
        }
        case 32: {
          this.senderUid = input.readUInt64();
          break;
        }
        case 40: {
          this.deleteType = input.readInt32();
          break;
        }
        default: {
          // Skips unrecognised fields, and a false return ends parsing, keeping the fields set so
          // far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static DeleteMsgRequest parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new DeleteMsgRequest().mergeFrom(input);
  }
}
