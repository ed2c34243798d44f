/*
 * Describes a room's video layout: a list of seat layouts plus the video width and height, encoded
 * to and decoded from the protocol buffers wire format. Seats are written as repeated field 1, one
 * embedded message per non-null element, and on merge new seats are appended rather than replacing
 * the list. Zero dimensions are omitted, and the size and write paths test the same conditions so
 * the counted size matches the output.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LayoutInfo extends MessageNano {

  private static volatile LayoutInfo[] _emptyArray;

  public static LayoutInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LayoutInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  // 该房间的所有视频的排麦布局信息
  public SeatLayoutInfo[] seatList;
  // 视频宽度
  public long videoWidth;
  // 视频高度
  public long videoHeight;

  public LayoutInfo() {
    clear();
  }

  public LayoutInfo clear() {
    // Reset to the shared empty array rather than null, so reading seatList.length gives zero
    // without a null check.
    seatList = SeatLayoutInfo.emptyArray();
    videoWidth = 0L;
    videoHeight = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (seatList != null && seatList.length > 0) {
      for (int i = 0; i < seatList.length; i++) {
        SeatLayoutInfo element = seatList[i];
        // Null slots are skipped here and in writeTo alike, so they take no bytes.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (videoWidth != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, videoWidth);
    }
    if (videoHeight != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, videoHeight);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (seatList != null && seatList.length > 0) {
      for (int i = 0; i < seatList.length; i++) {
        SeatLayoutInfo element = seatList[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (videoWidth != 0L) {
      output.writeUInt64(2, videoWidth);
    }
    if (videoHeight != 0L) {
      output.writeUInt64(3, videoHeight);
    }
    super.writeTo(output);
  }

  @Override
  public LayoutInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 10: {
          // Counts how many tag-10 entries follow in a row, starting with the current one, so the
          // array grows once per run rather than once per seat.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = seatList == null ? 0 : seatList.length;
          // New seats go after existing ones: with 2 seats held and a run of 3, the array has 5
          // slots, the copy fills 0 and 1, and reading fills 2 to 4.
          SeatLayoutInfo[] newArray = new SeatLayoutInfo[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(seatList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new SeatLayoutInfo();
            input.readMessage(newArray[i]);
            // Consumes the next seat's tag, which the counted run guarantees is another tag 10.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new SeatLayoutInfo();
          // The tag after the last seat is left for the outer loop's readTag, so no field is
          // skipped.
          input.readMessage(newArray[i]);
          seatList = newArray;
          break;
        }
        case 16: {
          videoWidth = input.readUInt64();
          break;
        }
        case 24: {
          videoHeight = input.readUInt64();
          break;
        }
      }
    }
  }

  public static LayoutInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
    return MessageNano.mergeFrom(new LayoutInfo(), data);
  }

  public static LayoutInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new LayoutInfo().mergeFrom(input);
  }
}
