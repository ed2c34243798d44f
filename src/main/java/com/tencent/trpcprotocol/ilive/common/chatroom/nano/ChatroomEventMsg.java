/*
 * Wraps a room update event: an event type, a version number and a nested ChatroomInfo snapshot,
 * encoded as protobuf fields 1 to 3. Writing and size computation skip a zero type, a zero version
 * and a null info in the same way, so the two stay in step. Parsing merges into this object,
 * reusing an existing info instance, and keeps only the listed event types.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 房间更新消息
 *
 *
 * 直播房间更新消息
 *
 **/
public final class ChatroomEventMsg extends MessageNano {
  /**
   * Zero-length array created once on demand and then returned by every emptyArray call.
   */
  private static volatile ChatroomEventMsg[] _emptyArray;
  /**
   * 事件类型，不可能的类型请忽略过滤
   **/
  public int eventType;
  /** 房间信息版本 */
  public long version;
  /** 房间信息 */
  public ChatroomInfo info;

  public ChatroomEventMsg() {
    // Starts from cleared fields, so info is null until set or parsed.
    clear();
  }

  public static ChatroomEventMsg[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatroomEventMsg[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatroomEventMsg parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatroomEventMsg(), data);
  }

  public static ChatroomEventMsg parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new ChatroomEventMsg().mergeFrom(input);
  }

  public ChatroomEventMsg clear() {
    eventType = 0;
    version = 0L;
    // info starts null and is serialized only when present.
    info = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (eventType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, eventType);
    }
    if (version != 0L) {
      // version is an unsigned varint, so a zero version is omitted entirely and a negative long
      // takes ten bytes.
      size += CodedOutputByteBufferNano.computeUInt64Size(2, version);
    }
    if (info != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, info);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (eventType != 0) {
      output.writeInt32(1, eventType);
    }
    if (version != 0L) {
      output.writeUInt64(2, version);
    }
    if (info != null) {
      // info is written last as a length-delimited field 3, after its size has been computed.
      output.writeMessage(3, info);
    }
    super.writeTo(output);
  }

  @Override
  public ChatroomEventMsg mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result signals an end-group tag and ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          int value = input.readInt32();
          // Event types 0 to 11 and 13 to 17 are kept; 12 or any other number is consumed and
          // ignored, so eventType keeps what it held before.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
              eventType = value;
              break;
          }
          break;
        }
        case 16: {
          version = input.readUInt64();
          break;
        }
        case 26: {
          // An info already present is merged into, so a reused message accumulates fields unless
          // clear is called first.
          if (info == null) {
            info = new ChatroomInfo();
          }
          input.readMessage(info);
          break;
        }
      }
    }
  }
}
