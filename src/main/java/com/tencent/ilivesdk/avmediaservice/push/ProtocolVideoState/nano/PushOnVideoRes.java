/*
 * Carries the push-on-video response as a protobuf nano message: result, operation type, source
 * and destination uins, and an optional video channel. The first four fields are always written
 * and the channel only when nonzero, and computeSerializedSize mirrors that condition so the
 * reserved size equals the bytes written. parseFrom creates a cleared instance and fills it
 * through the tag loop in mergeFrom.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushOnVideoRes extends
    MessageNano {
  private static volatile PushOnVideoRes[] _emptyArray;
  /**
   * <pre>
   * 操作类型
   * </pre>
   */
  public int operType;
  public long dstUin;
  public int videoChanel;
  public long srcUin;
  /**
   * Field 1; writeTo emits it first even when zero, so its tag always leads the encoded fields.
   */
  public int result;

  public PushOnVideoRes() {
    clear();
  }

  public static PushOnVideoRes[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushOnVideoRes[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PushOnVideoRes parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushOnVideoRes(), data);
  }

  public PushOnVideoRes clear() {
    result = 0;
    operType = 0;
    srcUin = 0L;
    dstUin = 0L;
    videoChanel = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
    size += CodedOutputByteBufferNano.computeUInt32Size(2, operType);
    size += CodedOutputByteBufferNano.computeUInt64Size(3, srcUin);
    size += CodedOutputByteBufferNano.computeUInt64Size(4, dstUin);
    // A zero channel is omitted; when parsing, its absence leaves the value at 0 from clear, so
    // zero and missing read the same.
    if (videoChanel != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, videoChanel);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeUInt32(1, result);
    output.writeUInt32(2, operType);
    output.writeUInt64(3, srcUin);
    output.writeUInt64(4, dstUin);
    if (videoChanel != 0) {
      output.writeUInt32(5, videoChanel);
    }
    super.writeTo(output);
  }

  public static PushOnVideoRes parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new PushOnVideoRes().mergeFrom(input);
  }

  @Override
  public PushOnVideoRes mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Returns when skipping the unknown field signals the end of the enclosing group,
          // keeping the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint (1 << 3 | 0); each read replaces the earlier result, so a
        // repeated tag keeps the last value.
        case 8: {
          result = input.readUInt32();
          break;
        }
        case 16: {
          operType = input.readUInt32();
          break;
        }
        case 24: {
          srcUin = input.readUInt64();
          break;
        }
        case 32: {
          dstUin = input.readUInt64();
          break;
        }
        case 40: {
          videoChanel = input.readUInt32();
          break;
        }
      }
    }
  }
}
