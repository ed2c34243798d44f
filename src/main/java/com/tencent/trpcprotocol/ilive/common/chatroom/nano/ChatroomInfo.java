/*
 * Holds one chat room's snapshot (ids, state, type, applicant count, a layout, the anchor, and two
 * maps of audience entries keyed by long id) and converts it to and from the protocol buffers wire
 * format through the nano runtime. Scalars left at 0 or an empty string, and null message or map
 * fields, are left out of the output. For that reason computeSerializedSize and writeTo must test
 * the same conditions in the same order, or the size will not match the bytes written. mergeFrom
 * reads tags until the input ends, merging known fields into this object and handing unknown ones
 * to the library. Each parseFrom starts from a freshly cleared instance.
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

public final class ChatroomInfo extends MessageNano {

  /**
   * Zero-length array shared by all callers; volatile so the double-checked lock in emptyArray
   * publishes it fully to other threads.
   */
  private static volatile ChatroomInfo[] _emptyArray;

  public static ChatroomInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The second null check inside the lock stops two racing threads from each creating and
        // storing an array.
        if (_emptyArray == null) {
          _emptyArray = new ChatroomInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  // 观众ID
  public long uid;
  // 数字IM房间ID
  public long roomId;
  // 字符串IM房间ID
  public String chatId;
  // 房间状态
  public int state;
  // 房间类型
  public int roomType;
  // 申请人数
  public int applyNum;
  // 连麦布局信息
  public LayoutInfo layout;
  // 主播信息
  public AnchorInfo anchorInfo;
  // 观众信息
  public Map<Long, AudienceInfo> audienceInfos;
  // 申请者信息
  public Map<Long, AudienceInfo> applyerInfos;

  public ChatroomInfo() {
    clear();
  }

  /**
   * Returns every field to its default and sets cachedSize to -1 so the next size query
   * recomputes; returns this so calls can chain.
   */
  public ChatroomInfo clear() {
    uid = 0L;
    roomId = 0L;
    chatId = "";
    state = 0;
    roomType = 0;
    applyNum = 0;
    layout = null;
    anchorInfo = null;
    audienceInfos = null;
    applyerInfos = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
    }
    if (!chatId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, chatId);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, state);
    }
    if (roomType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, roomType);
    }
    if (applyNum != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, applyNum);
    }
    if (layout != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, layout);
    }
    if (anchorInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, anchorInfo);
    }
    if (this.audienceInfos != null) {
      // Each map entry is sized as its own embedded message under field 9; the 4 and 11 are the
      // key and value type codes the library sizes them by.
      size += InternalNano.computeMapFieldSize(this.audienceInfos, 9, 4,
          11);
    }
    if (this.applyerInfos != null) {
      size += InternalNano.computeMapFieldSize(this.applyerInfos, 10, 4,
          11);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    if (!chatId.equals("")) {
      output.writeString(3, chatId);
    }
    if (state != 0) {
      output.writeInt32(4, state);
    }
    if (roomType != 0) {
      output.writeInt32(5, roomType);
    }
    if (applyNum != 0) {
      output.writeUInt32(6, applyNum);
    }
    if (layout != null) {
      output.writeMessage(7, layout);
    }
    if (anchorInfo != null) {
      output.writeMessage(8, anchorInfo);
    }
    if (this.audienceInfos != null) {
      InternalNano.serializeMapField(output, this.audienceInfos, 9, 4, 11);
    }
    if (this.applyerInfos != null) {
      InternalNano.serializeMapField(output, this.applyerInfos, 10, 4, 11);
    }
    // Base-class output is written after all known fields.
    super.writeTo(output);
  }

  @Override
  public ChatroomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Fetched once per parse and reused for every map created while reading entries.
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    while (true) {
      // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 26 is field 3 as
      // a length-delimited string; 0 marks the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result stops parsing and returns what has been
          // read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          roomId = input.readUInt64();
          break;
        }
        case 26: {
          chatId = input.readString();
          break;
        }
        case 32: {
          int value = input.readInt32();
          // Only 0, 1 or 2 are stored; any other value is read and dropped, leaving state as it
          // was before.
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
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
              roomType = value;
              break;
          }
          break;
        }
        case 48: {
          applyNum = input.readUInt32();
          break;
        }
        case 58: {
          // Created only on first occurrence, so a repeated field 7 merges into the existing
          // layout instead of replacing it.
          if (layout == null) {
            layout = new LayoutInfo();
          }
          input.readMessage(layout);
          break;
        }
        case 66: {
          if (anchorInfo == null) {
            anchorInfo = new AnchorInfo();
          }
          input.readMessage(anchorInfo);
          break;
        }
        case 74: {
          // Reads one entry per occurrence of tag 74, creating the map when null; 8 and 18 are the
          // entry's key tag (field 1, varint) and value tag (field 2, length-delimited).
          this.audienceInfos = InternalNano.mergeMapEntry(
              input, this.audienceInfos,
              mapFactory, 4, 11,
              new AudienceInfo(), 8, 18);
          break;
        }
        case 82: {
          this.applyerInfos = InternalNano.mergeMapEntry(
              input, this.applyerInfos,
              mapFactory, 4, 11,
              new AudienceInfo(), 8, 18);
          break;
        }
      }
    }
  }

  public static ChatroomInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
    return MessageNano.mergeFrom(new ChatroomInfo(), data);
  }

  public static ChatroomInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new ChatroomInfo().mergeFrom(input);
  }
}
