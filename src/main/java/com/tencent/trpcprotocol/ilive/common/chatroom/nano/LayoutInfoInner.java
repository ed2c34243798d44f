/*
 * Holds a mixed-stream layout message in protobuf nano form: ten unsigned 64-bit audio and video
 * settings, an int32 render mode and a repeated list of SeatLayoutInfo entries, sent as fields 1
 * to 12. computeSerializedSize and writeTo skip zero scalars and null seats with the same tests,
 * so the predicted size matches the bytes written. mergeFrom reads tags until the input ends,
 * overwriting scalars and appending seats, and both parseFrom methods run it on a fresh instance.
 * clear resets every field to its default, and the constructor calls it.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LayoutInfoInner extends MessageNano {
  /**
   * Shared zero-length array that emptyArray builds lazily; it is volatile so the double-checked
   * lock in emptyArray publishes it fully to other threads.
   */
  private static volatile LayoutInfoInner[] _emptyArray;
  /**
   * The uint64 fields are held in signed longs, so wire values above Long.MAX_VALUE read back as
   * negative numbers.
   */
  public long audioSampleRate;
  public long audioBitrate;
  public long audioChannels;
  public long videoWidth;
  public long videoHeight;
  public long videoBitrate;
  public long videoFramerate;
  public long videoGop;
  public long backgroundColor;
  public long audioCodec;
  public int renderMode;
  /**
   * Not null after clear; null slots inside the array are skipped when sizing and writing.
   */
  public SeatLayoutInfo[] seatList;

  public LayoutInfoInner() {
    clear();
  }

  public static LayoutInfoInner[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The second check inside the lock stops two racing threads from each creating an array.
        if (_emptyArray == null) {
          _emptyArray = new LayoutInfoInner[0];
        }
      }
    }
    return _emptyArray;
  }

  public static LayoutInfoInner parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new LayoutInfoInner(), data);
  }

  public LayoutInfoInner clear() {
    audioSampleRate = 0L;
    audioBitrate = 0L;
    audioChannels = 0L;
    videoWidth = 0L;
    videoHeight = 0L;
    videoBitrate = 0L;
    videoFramerate = 0L;
    videoGop = 0L;
    backgroundColor = 0L;
    audioCodec = 0L;
    renderMode = 0;
    seatList = SeatLayoutInfo.emptyArray();
    // -1 marks the size as not yet computed, so a size cached before the reset is not reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (audioSampleRate != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, audioSampleRate);
    }
    if (audioBitrate != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, audioBitrate);
    }
    if (audioChannels != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, audioChannels);
    }
    if (videoWidth != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, videoWidth);
    }
    if (videoHeight != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, videoHeight);
    }
    if (videoBitrate != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(6, videoBitrate);
    }
    if (videoFramerate != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(7, videoFramerate);
    }
    if (videoGop != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(8, videoGop);
    }
    if (backgroundColor != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(9, backgroundColor);
    }
    if (audioCodec != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(10, audioCodec);
    }
    if (renderMode != 0) {
      // renderMode uses int32 encoding, so a negative value is sign-extended and takes ten bytes
      // on the wire.
      size += CodedOutputByteBufferNano.computeInt32Size(11, renderMode);
    }
    if (seatList != null && seatList.length > 0) {
      for (int i = 0; i < seatList.length; i++) {
        SeatLayoutInfo element = seatList[i];
        if (element != null) {
          // Each non-null seat is counted separately, with its own field-12 tag and length prefix.
          size += CodedOutputByteBufferNano.computeMessageSize(12, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (audioSampleRate != 0L) {
      output.writeUInt64(1, audioSampleRate);
    }
    if (audioBitrate != 0L) {
      output.writeUInt64(2, audioBitrate);
    }
    if (audioChannels != 0L) {
      output.writeUInt64(3, audioChannels);
    }
    if (videoWidth != 0L) {
      output.writeUInt64(4, videoWidth);
    }
    if (videoHeight != 0L) {
      output.writeUInt64(5, videoHeight);
    }
    if (videoBitrate != 0L) {
      output.writeUInt64(6, videoBitrate);
    }
    if (videoFramerate != 0L) {
      output.writeUInt64(7, videoFramerate);
    }
    if (videoGop != 0L) {
      output.writeUInt64(8, videoGop);
    }
    if (backgroundColor != 0L) {
      output.writeUInt64(9, backgroundColor);
    }
    if (audioCodec != 0L) {
      output.writeUInt64(10, audioCodec);
    }
    if (renderMode != 0) {
      output.writeInt32(11, renderMode);
    }
    if (seatList != null && seatList.length > 0) {
      for (int i = 0; i < seatList.length; i++) {
        SeatLayoutInfo element = seatList[i];
        if (element != null) {
          output.writeMessage(12, element);
        }
      }
    }
    // Base class output is written after the declared fields.
    super.writeTo(output);
  }

  public static LayoutInfoInner parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new LayoutInfoInner().mergeFrom(input);
  }

  @Override
  public LayoutInfoInner mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    // Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
    // varint, 88 is field 11, and 98 is field 12 length-delimited. A tag of 0 means the input has
    // ended.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          audioSampleRate = input.readUInt64();
          break;
        }
        case 16: {
          audioBitrate = input.readUInt64();
          break;
        }
        case 24: {
          audioChannels = input.readUInt64();
          break;
        }
        case 32: {
          videoWidth = input.readUInt64();
          break;
        }
        case 40: {
          videoHeight = input.readUInt64();
          break;
        }
        case 48: {
          videoBitrate = input.readUInt64();
          break;
        }
        case 56: {
          videoFramerate = input.readUInt64();
          break;
        }
        case 64: {
          videoGop = input.readUInt64();
          break;
        }
        case 72: {
          backgroundColor = input.readUInt64();
          break;
        }
        case 80: {
          audioCodec = input.readUInt64();
          break;
        }
        case 88: {
          renderMode = input.readInt32();
          break;
        }
        case 98: {
          // Counts how many field-12 records follow back to back and leaves the input at the first
          // of them; for example, three adjacent seats with two already held give a five-slot
          // array.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
          // Seats already held are copied to the front, so repeated occurrences of field 12 append
          // rather than replace.
          int i = (seatList == null) ? 0 : seatList.length;
          SeatLayoutInfo[] newArray = new SeatLayoutInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(seatList, 0, newArray, 0, i);
          }
          // All but the last record are read here, each followed by readTag to step over the next
          // field-12 tag. The last one is read after the loop, so the tag that follows it is left
          // for the outer switch.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new SeatLayoutInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new SeatLayoutInfo();
          input.readMessage(newArray[i]);
          seatList = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped; a false result, such as an end-group tag, stops parsing
          // and returns what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
