/*
 * Describes one audience member in a room (uid, a nested UserBasicInfo, state, seat, voice state,
 * AV mode and a reason text) and converts it to and from protobuf binary form.
 * computeSerializedSize and writeTo cover the same seven fields in field-number order and omit
 * defaults, so a null basic or an empty reason writes nothing. mergeFrom merges into the current
 * object. Fields absent from the input keep their values, and the nested basic message is merged
 * into an existing instance instead of being replaced.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 观看位的信息
 *
 *
 * 观看房间位置信息
 *
 **/
public final class AudienceInfo extends MessageNano {
  /**
   * Lazily created zero-length array shared by every caller of emptyArray; volatile so the
   * double-checked creation below is seen fully built.
   */
  private static volatile AudienceInfo[] _emptyArray;
  /** 观众uid */
  public long uid;
  /** 用户基础信息 */
  public UserBasicInfo basic;
  /**
   * 观众当前状态，不可能的状态请忽略过滤
   **/
  public int state;
  /** 麦位id */
  public int seatId;
  /**
   * 用户当前语音状态，不可能的状态请忽略过滤
   **/
  public int voiceState;
  /**
   * 音视频开播状态
   **/
  public int avMode;
  /** 状态的缘由描述 */
  public String reason;

  public AudienceInfo() {
    // Resets all fields through clear so a new instance carries no values.
    clear();
  }

  public static AudienceInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AudienceInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static AudienceInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AudienceInfo(), data);
  }

  public static AudienceInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new AudienceInfo().mergeFrom(input);
  }

  public AudienceInfo clear() {
    uid = 0L;
    // basic starts null rather than as an empty message, so it is serialized only once something
    // sets it.
    basic = null;
    state = 0;
    seatId = 0;
    voiceState = 0;
    avMode = 0;
    // reason must stay non-null, since size computation and writing call equals on it.
    reason = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (basic != null) {
      // Adds the nested message's own computed size plus its tag and length prefix.
      size += CodedOutputByteBufferNano.computeMessageSize(2, basic);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, state);
    }
    if (seatId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, seatId);
    }
    if (voiceState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, voiceState);
    }
    if (avMode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, avMode);
    }
    if (!reason.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, reason);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (basic != null) {
      // Writes basic as a length-delimited field 2, so its size must be known before its bytes are
      // written.
      output.writeMessage(2, basic);
    }
    if (state != 0) {
      output.writeInt32(3, state);
    }
    if (seatId != 0) {
      output.writeInt32(4, seatId);
    }
    if (voiceState != 0) {
      output.writeInt32(5, voiceState);
    }
    if (avMode != 0) {
      output.writeInt32(6, avMode);
    }
    if (!reason.equals("")) {
      output.writeString(7, reason);
    }
    super.writeTo(output);
  }

  @Override
  public AudienceInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags combine field number and wire type; 18 is field 2 as a nested message and 58 is field
      // 7 as a string.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Skips fields this class does not know; a false result means an end-group tag, which
          // stops parsing here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 18: {
          // An existing basic is merged into, not replaced, so fields it already holds survive
          // unless the new bytes set them; call clear first for a fresh parse.
          if (basic == null) {
            basic = new UserBasicInfo();
          }
          input.readMessage(basic);
          break;
        }
        case 24: {
          int value = input.readInt32();
          // Only states 0 to 11 are stored; any other number is read and dropped, leaving state
          // unchanged.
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
              state = value;
              break;
          }
          break;
        }
        case 32: {
          int value = input.readInt32();
          // Seat ids outside 0 to 10 are consumed but not stored.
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
              seatId = value;
              break;
          }
          break;
        }
        case 40: {
          int value = input.readInt32();
          // Voice state accepts 0, 1 or 2 only.
          switch (value) {
            case 0:
            case 1:
            case 2:
              voiceState = value;
              break;
          }
          break;
        }
        case 48: {
          int value = input.readInt32();
          // AV mode accepts 0, 1 or 2 only; other values leave avMode as it was.
          switch (value) {
            case 0:
            case 1:
            case 2:
              avMode = value;
              break;
          }
          break;
        }
        case 58: {
          reason = input.readString();
          break;
        }
      }
    }
  }
}
