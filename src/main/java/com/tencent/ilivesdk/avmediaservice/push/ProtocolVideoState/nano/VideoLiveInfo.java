/*
 * Encodes and decodes a protobuf nano message with twelve fields: numeric values, two byte strings
 * nick and flashUrl, a uin, and a repeated videoResList of VideoResInfo messages. Fields 1 to 8
 * are always written, including zeros and an empty nick, while fields 9 to 12 appear only when
 * they are not at their defaults. computeSerializedSize and writeTo apply the same rules in the
 * same order. mergeFrom appends incoming list entries after any already held, overwrites each
 * scalar with the last value seen and skips fields it does not recognise.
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

public final class VideoLiveInfo extends MessageNano {
  private static volatile VideoLiveInfo[] _emptyArray;
  public int videoChanel;
  public int gender;
  public int logoTimeStamp;
  /**
   * Always serialized as field 4, with no emptiness check.
   */
  public byte[] nick;
  public int nowTime;
  public int gameID;
  /**
   * Field 7. Null entries are neither counted nor written.
   */
  public VideoResInfo[] videoResList;
  public long uin;
  public int userType;
  public byte[] flashUrl;
  public int defaultVideoID;
  public int videoUseP2PFlag;

  public VideoLiveInfo() {
    clear();
  }

  public static VideoLiveInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VideoLiveInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static VideoLiveInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VideoLiveInfo(), data);
  }

  public VideoLiveInfo clear() {
    videoChanel = 0;
    gender = 0;
    logoTimeStamp = 0;
    // Byte fields reset to the shared empty array rather than null, so the unconditional size and
    // write of field 4 always have an array to read.
    nick = WireFormatNano.EMPTY_BYTES;
    nowTime = 0;
    gameID = 0;
    videoResList = VideoResInfo.emptyArray();
    uin = 0L;
    userType = 0;
    flashUrl = WireFormatNano.EMPTY_BYTES;
    defaultVideoID = 0;
    videoUseP2PFlag = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt32Size(1, videoChanel);
    size += CodedOutputByteBufferNano.computeUInt32Size(2, gender);
    size += CodedOutputByteBufferNano.computeUInt32Size(3, logoTimeStamp);
    // An empty nick still adds 2 bytes: the tag and a zero length.
    size += CodedOutputByteBufferNano.computeBytesSize(4, nick);
    size += CodedOutputByteBufferNano.computeUInt32Size(5, nowTime);
    size += CodedOutputByteBufferNano.computeUInt32Size(6, gameID);
    if (videoResList != null && videoResList.length > 0) {
      for (int i = 0; i < videoResList.length; i++) {
        VideoResInfo element = videoResList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(7, element);
        }
      }
    }
    // Field 8 comes after the list, so the bytes stay in field-number order.
    size += CodedOutputByteBufferNano.computeUInt64Size(8, uin);
    // From field 9 onward, zero and empty values are left out. A fresh instance parsing this
    // output sees those fields at their cleared defaults.
    if (userType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(9, userType);
    }
    // The comparison is by contents, so any zero-length flashUrl counts as unset, not only the
    // shared empty instance.
    if (!Arrays.equals(flashUrl, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(10, flashUrl);
    }
    if (defaultVideoID != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(11, defaultVideoID);
    }
    if (videoUseP2PFlag != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(12, videoUseP2PFlag);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeUInt32(1, videoChanel);
    output.writeUInt32(2, gender);
    output.writeUInt32(3, logoTimeStamp);
    // Written unconditionally, matching the size step for field 4.
    output.writeBytes(4, nick);
    output.writeUInt32(5, nowTime);
    output.writeUInt32(6, gameID);
    if (videoResList != null && videoResList.length > 0) {
      for (int i = 0; i < videoResList.length; i++) {
        VideoResInfo element = videoResList[i];
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    output.writeUInt64(8, uin);
    if (userType != 0) {
      output.writeUInt32(9, userType);
    }
    if (!Arrays.equals(flashUrl, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(10, flashUrl);
    }
    if (defaultVideoID != 0) {
      output.writeUInt32(11, defaultVideoID);
    }
    if (videoUseP2PFlag != 0) {
      output.writeUInt32(12, videoUseP2PFlag);
    }
    super.writeTo(output);
  }

  @Override
  public VideoLiveInfo mergeFrom(CodedInputByteBufferNano input)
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
          videoChanel = input.readUInt32();
          break;
        }
        case 16: {
          gender = input.readUInt32();
          break;
        }
        case 24: {
          logoTimeStamp = input.readUInt32();
          break;
        }
        // Tag 34 is field 4, length-delimited.
        case 34: {
          nick = input.readBytes();
          break;
        }
        case 40: {
          nowTime = input.readUInt32();
          break;
        }
        case 48: {
          gameID = input.readUInt32();
          break;
        }
        // Tag 58 is field 7, length-delimited (7 << 3 | 2). Entries are appended in three steps:
        // count the run of tag-58 records, copy the existing entries, then read each new one.
        case 58: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = videoResList == null ? 0 : videoResList.length;
          VideoResInfo[] newArray = new VideoResInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(videoResList, 0, newArray, 0, i);
          }
          // Consumes the tag 58 after each entry except the last, whose following tag the main
          // loop reads. With an empty list and a run of 1, the new array has one slot and this
          // loop body does not run.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new VideoResInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new VideoResInfo();
          input.readMessage(newArray[i]);
          // Assigned only after every entry has been read, so a failure partway through keeps the
          // previous list.
          videoResList = newArray;
          break;
        }
        case 64: {
          uin = input.readUInt64();
          break;
        }
        case 72: {
          userType = input.readUInt32();
          break;
        }
        // Tag 82 is field 10, length-delimited.
        case 82: {
          flashUrl = input.readBytes();
          break;
        }
        case 88: {
          defaultVideoID = input.readUInt32();
          break;
        }
        case 96: {
          videoUseP2PFlag = input.readUInt32();
          break;
        }
      }
    }
  }

  /**
   * Parses into a new instance, so fields absent from the input keep their cleared defaults.
   */
  public static VideoLiveInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new VideoLiveInfo().mergeFrom(input);
  }
}
