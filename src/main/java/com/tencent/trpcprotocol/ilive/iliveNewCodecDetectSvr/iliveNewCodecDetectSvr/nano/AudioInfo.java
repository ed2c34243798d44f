/*
 * Carries four int32 audio parameters in protobuf nano form. Fields equal to zero are left out of
 * both the size and the output, so an all-zero instance adds no field bytes. mergeFrom maps varint
 * tags 8 to 32 onto the four fields in order, skips unknown tags and returns at the end of the
 * input.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AudioInfo extends MessageNano {
  public int codecType;
  public int sampleRate;
  public int bitrate;
  public int channel;

  /**
   * Lazily built zero-length array shared by all callers; the lock is the nano runtime's common
   * lazy-init lock.
   */
  private static volatile AudioInfo[] _emptyArray;
  public static AudioInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AudioInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public AudioInfo() {
    clear();
  }

  public AudioInfo clear() {
    codecType = 0;
    sampleRate = 0;
    bitrate = 0;
    channel = 0;
    // Resetting cachedSize forces the next size query to recompute rather than reuse a stale
    // value.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // int32 values are varint-encoded. A negative value such as -1 is sign-extended and costs ten
    // bytes plus the tag, while 44100 takes three varint bytes.
    if (codecType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, codecType);
    }
    if (sampleRate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, sampleRate);
    }
    if (bitrate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, bitrate);
    }
    if (channel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, channel);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (codecType != 0) {
      output.writeInt32(1, codecType);
    }
    if (sampleRate != 0) {
      output.writeInt32(2, sampleRate);
    }
    if (bitrate != 0) {
      output.writeInt32(3, bitrate);
    }
    if (channel != 0) {
      output.writeInt32(4, channel);
    }
    // Base-class output is appended after the declared fields, matching the base size that
    // computeSerializedSize adds first.
    super.writeTo(output);
  }

  @Override
  public AudioInfo mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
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
          codecType = input.readInt32();
          break;
        }
        case 16: {
          sampleRate = input.readInt32();
          break;
        }
        // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type. Reading a field again
        // replaces its value.
        case 24: {
          bitrate = input.readInt32();
          break;
        }
        case 32: {
          channel = input.readInt32();
          break;
        }
      }
    }
  }

  public static AudioInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AudioInfo(), data);
  }

  public static AudioInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new AudioInfo().mergeFrom(input);
  }
}
