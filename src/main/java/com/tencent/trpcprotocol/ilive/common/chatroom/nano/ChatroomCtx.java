/*
 * Carries a room's rule context (room id, a nested LayoutInfoInner layout, room type, room state
 * and trtcAppid) in protobuf binary form. writeTo emits the five fields by number and skips zero
 * and null values. computeSerializedSize mirrors it field for field so the two agree on length.
 * mergeFrom merges into the existing object, reusing an existing layout, and drops any type or
 * state value other than 0, 1 or 2.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 房间规则中房间部分上下文的描述
 *
 *
 * 直播房间上下文规则信息
 *
 **/
public final class ChatroomCtx extends MessageNano {
  /**
   * Shared zero-length array built on first use by emptyArray under the library's lazy-init lock.
   */
  private static volatile ChatroomCtx[] _emptyArray;
  /** 房间ID */
  public long roomId;
  /** 房间布局,请参考LayoutInfoInner的定义 */
  public LayoutInfoInner layout;
  /**
   * 房间类型，不可能的类型请忽略过滤
   **/
  public int type;
  /** 房间状态，不可能的状态请忽略过滤 */
  public int state;
  /** trtc房间对应的appid */
  public long trtcAppid;

  public ChatroomCtx() {
    // Clears every field so a new instance writes nothing until fields are set.
    clear();
  }

  public static ChatroomCtx[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChatroomCtx[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChatroomCtx parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChatroomCtx(), data);
  }

  public static ChatroomCtx parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new ChatroomCtx().mergeFrom(input);
  }

  public ChatroomCtx clear() {
    roomId = 0L;
    // layout starts null and is written only when assigned, so an unset layout costs no bytes.
    layout = null;
    type = 0;
    state = 0;
    trtcAppid = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (roomId != 0L) {
      // roomId goes out as an unsigned varint, so a negative Java long still encodes, taking the
      // full ten bytes.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
    }
    if (layout != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, layout);
    }
    if (type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, type);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, state);
    }
    if (trtcAppid != 0L) {
      // trtcAppid is likewise an unsigned varint and is left out when zero.
      size += CodedOutputByteBufferNano.computeUInt64Size(5, trtcAppid);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (roomId != 0L) {
      output.writeUInt64(1, roomId);
    }
    if (layout != null) {
      // The nested layout is written length-delimited as field 2, after roomId and before type,
      // matching the order used when sizing.
      output.writeMessage(2, layout);
    }
    if (type != 0) {
      output.writeInt32(3, type);
    }
    if (state != 0) {
      output.writeInt32(4, state);
    }
    if (trtcAppid != 0L) {
      output.writeUInt64(5, trtcAppid);
    }
    super.writeTo(output);
  }

  @Override
  public ChatroomCtx mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 0 ends the input; other tags are the field number times eight plus the wire type, so
      // 40 is field 5 as a varint.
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
          roomId = input.readUInt64();
          break;
        }
        case 18: {
          // An existing layout receives the new bytes merged on top instead of being replaced.
          if (layout == null) {
            layout = new LayoutInfoInner();
          }
          input.readMessage(layout);
          break;
        }
        case 24: {
          int value = input.readInt32();
          // Room type keeps only 0, 1 or 2; for example an incoming 3 is read and ignored, leaving
          // type as before.
          switch (value) {
            case 0:
            case 1:
            case 2:
              type = value;
              break;
          }
          break;
        }
        case 32: {
          int value = input.readInt32();
          // Room state uses the same 0 to 2 filter.
          switch (value) {
            case 0:
            case 1:
            case 2:
              state = value;
              break;
          }
          break;
        }
        case 40: {
          trtcAppid = input.readUInt64();
          break;
        }
      }
    }
  }
}
