/*
 * Carries a stored chat room record (a version number, the string room id, the room and anchor
 * context messages, and a map of audience contexts keyed by long id) and encodes or decodes it
 * with the protocol buffers nano runtime. Size computation and writing both skip zero, empty and
 * null fields and must stay in step. mergeFrom loops over tags, filling known fields and skipping
 * unknown ones until the input ends.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class ChatroomStorage extends MessageNano {

  /**
   * Zero-length array shared by all callers; volatile so emptyArray's double-checked lock
   * publishes it safely.
   */
  private static volatile ChatroomStorage[] _emptyArray;

  public static ChatroomStorage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatroomStorage[0];
        }
      }
    }
    return _emptyArray;
  }

  // 数据版本号
  public long version;
  // 房间id
  public String chatId;
  // 房间实体
  public ChatroomCtx chatroomCtx;
  // 主播实体
  public AnchorCtx anchorCtx;
  // 观众实体
  public Map<Long, AudienceCtx> audienceCtxs;

  public ChatroomStorage() {
    clear();
  }

  /**
   * Message and map fields go back to null rather than empty, so unset ones are left out when
   * writing.
   */
  public ChatroomStorage clear() {
    version = 0L;
    chatId = "";
    chatroomCtx = null;
    anchorCtx = null;
    audienceCtxs = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (version != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, version);
    }
    if (!chatId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, chatId);
    }
    if (chatroomCtx != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, chatroomCtx);
    }
    if (anchorCtx != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, anchorCtx);
    }
    if (this.audienceCtxs != null) {
      // Sizes field 5 as a run of entry messages, one per map key.
      size += InternalNano.computeMapFieldSize(this.audienceCtxs, 5, 4,
          11);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (version != 0L) {
      output.writeUInt64(1, version);
    }
    if (!chatId.equals("")) {
      output.writeString(2, chatId);
    }
    if (chatroomCtx != null) {
      output.writeMessage(3, chatroomCtx);
    }
    if (anchorCtx != null) {
      output.writeMessage(4, anchorCtx);
    }
    if (this.audienceCtxs != null) {
      InternalNano.serializeMapField(output, this.audienceCtxs, 5, 4, 11);
    }
    // Base-class output follows the known fields, in the same place as its size was counted.
    super.writeTo(output);
  }

  @Override
  public ChatroomStorage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    while (true) {
      // Tags combine field number and wire type: 18 is field 2 length-delimited and 42 is field 5
      // length-delimited.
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
          version = input.readUInt64();
          break;
        }
        case 18: {
          chatId = input.readString();
          break;
        }
        case 26: {
          // Allocated only on first occurrence; later occurrences of field 3 merge into the same
          // object.
          if (chatroomCtx == null) {
            chatroomCtx = new ChatroomCtx();
          }
          input.readMessage(chatroomCtx);
          break;
        }
        case 34: {
          if (anchorCtx == null) {
            anchorCtx = new AnchorCtx();
          }
          input.readMessage(anchorCtx);
          break;
        }
        case 42: {
          // Adds one entry per occurrence of tag 42, creating the map when null; 8 and 18 are the
          // key and value tags inside each entry.
          this.audienceCtxs = InternalNano.mergeMapEntry(
              input, this.audienceCtxs,
              mapFactory, 4, 11,
              new AudienceCtx(), 8, 18);
          break;
        }
      }
    }
  }

  public static ChatroomStorage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a cleared instance, so fields absent from data keep their defaults.
    return MessageNano.mergeFrom(new ChatroomStorage(), data);
  }

  public static ChatroomStorage parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new ChatroomStorage().mergeFrom(input);
  }
}
