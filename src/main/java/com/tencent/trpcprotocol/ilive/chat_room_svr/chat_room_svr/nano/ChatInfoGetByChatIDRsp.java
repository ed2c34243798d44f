/*
 * Holds an int32 retCode (field 1), a string retMsg (field 2) and an optional nested ChatroomInfo
 * info (field 3), converting them to and from protobuf wire format. Each field is written only
 * when it differs from its cleared default, and the writes follow field-number order. Parsing
 * accepts the fields in any order and skips tags it does not list.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;

import java.io.IOException;

public final class ChatInfoGetByChatIDRsp extends MessageNano {
  private static volatile ChatInfoGetByChatIDRsp[] _emptyArray;

  public int retCode;

  public String retMsg;

  /**
   * Null until it is set or until field 3 is parsed; computeSerializedSize and writeTo skip it
   * while it is null.
   */
  public ChatroomInfo info;

  public ChatInfoGetByChatIDRsp() {
    clear();
  }

  public static ChatInfoGetByChatIDRsp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatInfoGetByChatIDRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatInfoGetByChatIDRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatInfoGetByChatIDRsp(), data);
  }

  public ChatInfoGetByChatIDRsp clear() {
    retCode = 0;
    retMsg = "";
    info = null;
    // Setting -1 here makes the next size query recompute rather than reuse a stale value.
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
      size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
    }
    if (info != null) {
      // Adds the tag, a length varint and info's own serialized size.
      size += CodedOutputByteBufferNano.computeMessageSize(3, info);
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
    if (info != null) {
      output.writeMessage(3, info);
    }
    super.writeTo(output);
  }

  @Override
  public ChatInfoGetByChatIDRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          retCode = input.readInt32();
          break;
        }
        case 18: {
          retMsg = input.readString();
          break;
        }
        // Tag 26 is field 3 with length-delimited wire type (3 << 3 | 2); readMessage reads the
        // length and parses info within that limit.
        case 26: {
          // Creating info only when it is null lets several field 3 occurrences merge into one
          // object.
          if (info == null) {
            info = new ChatroomInfo();
          }
          input.readMessage(info);
          break;
        }
      }
    }
  }

  public static ChatInfoGetByChatIDRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatInfoGetByChatIDRsp().mergeFrom(input);
  }
}
