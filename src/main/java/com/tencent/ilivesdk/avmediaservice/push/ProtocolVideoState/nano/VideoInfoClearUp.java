/*
 * Encodes and decodes a protobuf nano message made of a videoKind, a byte sessionid, several room
 * numbers and a repeated removeVideoInfoList of VideoPlayInfo.VideoInfo messages. Only field 1 is
 * always written; fields 2 to 8 are emitted only when they differ from their defaults.
 * computeSerializedSize applies the same tests, so the counted size matches the bytes written.
 * mergeFrom appends incoming list entries to any already held, while each scalar field keeps the
 * last value read.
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

public final class VideoInfoClearUp extends MessageNano {
  private static volatile VideoInfoClearUp[] _emptyArray;
  public int videoKind;
  /**
   * Set to the library's empty byte array by clear. Its contents are compared with that array to
   * decide whether field 2 is written.
   */
  public byte[] sessionid;
  public long roomID;
  public int roomType;
  public int sessionGroupid;
  public long mainRoomID;
  public long fatherRoomID;
  /**
   * Starts as the shared empty array of the element type. Null entries are skipped both when
   * sizing and when writing.
   */
  public VideoPlayInfo.VideoInfo[] removeVideoInfoList;

  public VideoInfoClearUp() {
    clear();
  }

  public static VideoInfoClearUp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VideoInfoClearUp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static VideoInfoClearUp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VideoInfoClearUp(), data);
  }

  public VideoInfoClearUp clear() {
    videoKind = 0;
    sessionid = WireFormatNano.EMPTY_BYTES;
    roomID = 0L;
    roomType = 0;
    sessionGroupid = 0;
    mainRoomID = 0L;
    fatherRoomID = 0L;
    // Uses the shared zero-length instance, so clear allocates nothing for the list.
    removeVideoInfoList = VideoPlayInfo.VideoInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt32Size(1, videoKind);
    // An empty sessionid adds nothing. A 4-byte one adds 1 tag byte, 1 length byte and 4 data
    // bytes, 6 in total.
    if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, sessionid);
    }
    if (roomID != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, roomID);
    }
    if (roomType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, roomType);
    }
    if (sessionGroupid != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, sessionGroupid);
    }
    if (mainRoomID != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(6, mainRoomID);
    }
    if (fatherRoomID != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(7, fatherRoomID);
    }
    // Each non-null entry costs its tag, a length varint and its own serialized size. Null entries
    // are left out here and in writeTo alike.
    if (removeVideoInfoList != null && removeVideoInfoList.length > 0) {
      for (int i = 0; i < removeVideoInfoList.length; i++) {
        VideoPlayInfo.VideoInfo element = removeVideoInfoList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeUInt32(1, videoKind);
    // Each condition here mirrors the matching one in computeSerializedSize. Changing one without
    // the other makes the counted size disagree with the bytes written.
    if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, sessionid);
    }
    if (roomID != 0) {
      output.writeUInt64(3, roomID);
    }
    if (roomType != 0) {
      output.writeUInt32(4, roomType);
    }
    if (sessionGroupid != 0) {
      output.writeUInt32(5, sessionGroupid);
    }
    if (mainRoomID != 0) {
      output.writeUInt64(6, mainRoomID);
    }
    if (fatherRoomID != 0) {
      output.writeUInt64(7, fatherRoomID);
    }
    if (removeVideoInfoList != null && removeVideoInfoList.length > 0) {
      for (int i = 0; i < removeVideoInfoList.length; i++) {
        VideoPlayInfo.VideoInfo element = removeVideoInfoList[i];
        if (element != null) {
          output.writeMessage(8, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public VideoInfoClearUp mergeFrom(CodedInputByteBufferNano input)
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
          videoKind = input.readUInt32();
          break;
        }
        // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2).
        case 18: {
          sessionid = input.readBytes();
          break;
        }
        case 24: {
          roomID = input.readUInt64();
          break;
        }
        case 32: {
          roomType = input.readUInt32();
          break;
        }
        case 40: {
          sessionGroupid = input.readUInt32();
          break;
        }
        case 48: {
          mainRoomID = input.readUInt64();
          break;
        }
        case 56: {
          fatherRoomID = input.readUInt64();
          break;
        }
        // Tag 66 is field 8, length-delimited (8 << 3 | 2).
        case 66: {
          // Counts this record plus the directly following records with the same tag, then rewinds
          // the input so they can be read below.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
          // Existing entries are kept and the new ones are appended. With 2 entries held and 3
          // incoming, the new array has 5 slots and reading starts at index 2.
          int i = removeVideoInfoList == null ? 0 : removeVideoInfoList.length;
          VideoPlayInfo.VideoInfo[] newArray = new VideoPlayInfo.VideoInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(removeVideoInfoList, 0, newArray, 0, i);
          }
          // Reads every new entry except the last and consumes the tag 66 that follows each one.
          // In the example above this fills indexes 2 and 3.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new VideoPlayInfo.VideoInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new VideoPlayInfo.VideoInfo();
          // The last entry, index 4 in the example, is read without taking a tag because the main
          // loop reads the following tag itself.
          input.readMessage(newArray[i]);
          // The list is replaced only after every entry has been read, so an IOException partway
          // through leaves the old list in place.
          removeVideoInfoList = newArray;
          break;
        }
      }
    }
  }

  public static VideoInfoClearUp parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new VideoInfoClearUp().mergeFrom(input);
  }
}
