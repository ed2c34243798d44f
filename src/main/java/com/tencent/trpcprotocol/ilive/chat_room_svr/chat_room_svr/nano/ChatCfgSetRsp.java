/*
 * Encodes and decodes an int32 retCode (field 1) and a string retMsg (field 2) in protobuf wire
 * format. Both values are optional on the wire: a zero code or an empty message is omitted and
 * reads back as the value that clear sets.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatCfgSetRsp extends MessageNano {
  private static volatile ChatCfgSetRsp[] _emptyArray;

  public int retCode;

  public String retMsg;

  public ChatCfgSetRsp() {
    clear();
  }

  public static ChatCfgSetRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatCfgSetRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatCfgSetRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatCfgSetRsp(), data);
  }

  /**
   * The constructor calls this, so a fresh instance starts with retCode 0 and an empty retMsg
   * rather than null.
   */
  public ChatCfgSetRsp clear() {
    retCode = 0;
    retMsg = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (retCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
    }
    if (!retMsg.equals("")) {
      // computeStringSize counts the tag, a varint length and the UTF-8 bytes; "ok" takes 1 + 1 +
      // 2 = 4 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (retCode != 0) {
      output.writeInt32(1, retCode);
    }
    if (!retMsg.equals("")) {
      output.writeString(2, retMsg);
    }
    super.writeTo(output);
  }

  @Override
  public ChatCfgSetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A tag that this switch does not list is skipped without being stored;
          // parseUnknownField returns false only for an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          retCode = input.readInt32();
          break;
        }
        case 18: {
          // If field 2 appears more than once, each read overwrites the earlier string, so the
          // last one wins.
          retMsg = input.readString();
          break;
        }
      }
    }
  }

  public static ChatCfgSetRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatCfgSetRsp().mergeFrom(input);
  }
}
