/*
 * Wraps one string, chatId, as protobuf field 1 (tag 10: field 1 with length-delimited wire type)
 * and converts it to and from bytes. An empty chatId is not written at all, so an encoded default
 * instance is zero bytes long.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatInfoGetByChatIDReq extends MessageNano {
  /**
   * Created at most once under InternalNano.LAZY_INIT_LOCK; volatile lets threads that skip the
   * lock see the finished array.
   */
  private static volatile ChatInfoGetByChatIDReq[] _emptyArray;

  public String chatId;

  public ChatInfoGetByChatIDReq() {
    clear();
  }

  public static ChatInfoGetByChatIDReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatInfoGetByChatIDReq[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
   */
  public static ChatInfoGetByChatIDReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatInfoGetByChatIDReq(), data);
  }

  public ChatInfoGetByChatIDReq clear() {
    chatId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // chatId must stay non-null; the field costs its tag, a length varint and its UTF-8 bytes, so
    // a 10-character ASCII id adds 12 bytes.
    if (!chatId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, chatId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!chatId.equals("")) {
      output.writeString(1, chatId);
    }
    super.writeTo(output);
  }

  @Override
  public ChatInfoGetByChatIDReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 once the input is exhausted, which ends the loop.
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          chatId = input.readString();
          break;
        }
      }
    }
  }

  public static ChatInfoGetByChatIDReq parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChatInfoGetByChatIDReq().mergeFrom(input);
  }
}
