/*
 * Describes a room video state broadcast as a protobuf nano message: user and room ids, user,
 * operation and live types, an embedded VideoLiveInfo, and optional videoChanel, closeType,
 * closeDescription, avTypeChange and sceneId. Fields 1 to 5 are always written, while fields 6 to
 * 11 are written only when they differ from their defaults, and computeSerializedSize uses the
 * same tests as writeTo. mergeFrom reads tagged fields into the instance and merges into an
 * existing playingInfos rather than replacing it. It accepts only 0 or 10 for the close type.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class RoomVideoStateBroadcast extends
    MessageNano {
  private static volatile RoomVideoStateBroadcast[] _emptyArray;
  public long uin;
  public int operType;
  public int userType;
  /**
   * <pre>
   * 房间号
   * </pre>
   */
  public long roomID;
  /**
   * <pre>
   * 视频信息
   * </pre>
   */
  public VideoLiveInfo playingInfos;
  public int videoChanel;
  /**
   * <pre>
   * 视频流关闭原因
   * </pre>
   */
  public int closeType;
  /**
   * <pre>
   * 视频流关闭原因描述
   * </pre>
   */
  public byte[] closeDescription;
  public int avTypeChange;
  /**
   * <pre>
   * 场景ID
   * </pre>
   */
  public String sceneId;
  /**
   * <pre>
   * 直播类型
   * </pre>
   */
  public int liveType;

  public RoomVideoStateBroadcast() {
    clear();
  }

  public static RoomVideoStateBroadcast[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RoomVideoStateBroadcast[0];
        }
      }
    }
    return _emptyArray;
  }

  public static RoomVideoStateBroadcast parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RoomVideoStateBroadcast(), data);
  }

  public RoomVideoStateBroadcast clear() {
    uin = 0L;
    roomID = 0L;
    userType = 0;
    operType = 0;
    liveType = 0;
    // Null means no embedded message; mergeFrom creates it on the first field-6 tag.
    playingInfos = null;
    videoChanel = 0;
    closeType = 0;
    closeDescription = WireFormatNano.EMPTY_BYTES;
    avTypeChange = 0;
    // sceneId must stay non-null, since computeSerializedSize and writeTo call equals on it.
    sceneId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
    size += CodedOutputByteBufferNano.computeUInt64Size(2, roomID);
    // userType, operType and liveType are signed int32 fields, so a negative value costs a 10-byte
    // varint plus its tag, while 0 costs one byte plus its tag.
    size += CodedOutputByteBufferNano.computeInt32Size(3, userType);
    size += CodedOutputByteBufferNano.computeInt32Size(4, operType);
    size += CodedOutputByteBufferNano.computeInt32Size(5, liveType);
    if (playingInfos != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, playingInfos);
    }
    if (videoChanel != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(7, videoChanel);
    }
    if (closeType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, closeType);
    }
    // Arrays.equals compares contents, so any zero-length description is omitted, not only the
    // shared empty array set by clear.
    if (!Arrays.equals(closeDescription, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(9, closeDescription);
    }
    if (avTypeChange != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(10, avTypeChange);
    }
    if (!sceneId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, sceneId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeUInt64(1, uin);
    output.writeUInt64(2, roomID);
    output.writeInt32(3, userType);
    output.writeInt32(4, operType);
    output.writeInt32(5, liveType);
    if (playingInfos != null) {
      output.writeMessage(6, playingInfos);
    }
    if (videoChanel != 0) {
      output.writeUInt32(7, videoChanel);
    }
    if (closeType != 0) {
      output.writeInt32(8, closeType);
    }
    if (!Arrays.equals(closeDescription, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(9, closeDescription);
    }
    if (avTypeChange != 0) {
      output.writeUInt32(10, avTypeChange);
    }
    if (!sceneId.equals("")) {
      output.writeString(11, sceneId);
    }
    super.writeTo(output);
  }

  public static RoomVideoStateBroadcast parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new RoomVideoStateBroadcast().mergeFrom(input);
  }

  @Override
  public RoomVideoStateBroadcast mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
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
          uin = input.readUInt64();
          break;
        }
        case 16: {
          roomID = input.readUInt64();
          break;
        }
        case 24: {
          userType = input.readInt32();
          break;
        }
        case 32: {
          operType = input.readInt32();
          break;
        }
        case 40: {
          liveType = input.readInt32();
          break;
        }
        // Tag 50 is field 6 with the length-delimited wire type (6 << 3 | 2); readMessage reads
        // the length prefix and parses that many bytes into playingInfos.
        case 50: {
          // Reuses an existing playingInfos, so a second occurrence of field 6, or parsing into an
          // instance that was not cleared, combines fields into the same VideoLiveInfo.
          if (playingInfos == null) {
            playingInfos = new VideoLiveInfo();
          }
          input.readMessage(playingInfos);
          break;
        }
        case 56: {
          videoChanel = input.readUInt32();
          break;
        }
        case 64: {
          // Example: a wire value of 10 is stored, while a value of 5 is consumed from the input
          // and dropped, and closeType keeps its earlier value, which is 0 after clear.
          int value = input.readInt32();
          // Only the known close types are accepted; other values are ignored
          switch (value) {
            case 0:
            case 10:
              closeType = value;
              break;
            default:
              // continue resumes the outer while loop and skips the break below, so the next tag
              // is read.
              continue;
          }
          break;
        }
        case 74: {
          closeDescription = input.readBytes();
          break;
        }
        case 80: {
          avTypeChange = input.readUInt32();
          break;
        }
        case 90: {
          sceneId = input.readString();
          break;
        }
      }
    }
  }
}
