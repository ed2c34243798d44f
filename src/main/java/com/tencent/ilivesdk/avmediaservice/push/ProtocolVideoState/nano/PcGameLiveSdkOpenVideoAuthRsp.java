/*
 * Holds the reply to an open-video authorization request as a protobuf nano message with three
 * fields: uin (field 1, uint64), result (field 2, uint32) and signTicket (field 3, bytes).
 * parseFrom builds it from a byte array or a coded stream, and both paths start from a cleared
 * instance and fill it through mergeFrom. computeSerializedSize and writeTo must cover the same
 * fields so that the reserved buffer matches the bytes written.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 打开视频授权 回包
 * </pre>
 */
public final class PcGameLiveSdkOpenVideoAuthRsp extends
    MessageNano {
  /**
   * Shared zero-length array, created once by emptyArray under the library's lazy-init lock;
   * volatile lets the double-checked null test see the published array.
   */
  private static volatile PcGameLiveSdkOpenVideoAuthRsp[] _emptyArray;
  public byte[] signTicket;
  public long uin;
  public int result;

  public PcGameLiveSdkOpenVideoAuthRsp() {
    clear();
  }

  public static PcGameLiveSdkOpenVideoAuthRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PcGameLiveSdkOpenVideoAuthRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PcGameLiveSdkOpenVideoAuthRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoAuthRsp(), data);
  }

  public PcGameLiveSdkOpenVideoAuthRsp clear() {
    uin = 0L;
    result = 0;
    signTicket = WireFormatNano.EMPTY_BYTES;
    // Marks the cached size as unknown, so the next size query recomputes it from the reset
    // fields.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // All three fields are counted even at their defaults; a zero uin still costs two bytes, one
    // for the tag and one for the varint.
    size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
    size += CodedOutputByteBufferNano.computeUInt32Size(2, result);
    size += CodedOutputByteBufferNano.computeBytesSize(3, signTicket);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeUInt64(1, uin);
    output.writeUInt32(2, result);
    output.writeBytes(3, signTicket);
    super.writeTo(output);
  }

  public static PcGameLiveSdkOpenVideoAuthRsp parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new PcGameLiveSdkOpenVideoAuthRsp().mergeFrom(input);
  }

  @Override
  public PcGameLiveSdkOpenVideoAuthRsp mergeFrom(CodedInputByteBufferNano input)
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
          result = input.readUInt32();
          break;
        }
        case 26: {
          signTicket = input.readBytes();
          break;
        }
      }
    }
  }
}
