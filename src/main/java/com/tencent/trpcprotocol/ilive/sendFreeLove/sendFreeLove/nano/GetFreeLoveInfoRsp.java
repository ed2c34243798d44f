/*
 * Response holding a single unsigned count of free gifts as field 1. A count of zero is not
 * written at all, so an empty payload parses to loveNum 0.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * nano
 * 直播刷礼信息接口回包
 *
 */
@SuppressWarnings("all")
public final class GetFreeLoveInfoRsp extends MessageNano {

  private static volatile GetFreeLoveInfoRsp[] _emptyArray;

  public static GetFreeLoveInfoRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetFreeLoveInfoRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   *免费礼物数量
   * @type {number}
   */
  public long loveNum;

  /**
   * Delegates to clear, so a new instance and a reset one have identical defaults.
   */
  public GetFreeLoveInfoRsp() {
    clear();
  }

  public GetFreeLoveInfoRsp clear() {
    loveNum = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For example, loveNum 5 costs 2 bytes (tag 8 plus one varint byte), and 128 costs 3 because
    // it needs a second varint byte.
    if (loveNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, loveNum);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (loveNum != 0L) {
      output.writeUInt64(1, loveNum);
    }
    super.writeTo(output);
  }

  public static GetFreeLoveInfoRsp parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new GetFreeLoveInfoRsp().mergeFrom(input);
  }

  public static GetFreeLoveInfoRsp parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetFreeLoveInfoRsp(), data);
  }

  @Override
  public GetFreeLoveInfoRsp mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Any other field is skipped; parsing stops when input ends (tag 0) or the skip reports
          // an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.loveNum = input.readUInt64();
          break;
        }
      }
    }
  }
}
