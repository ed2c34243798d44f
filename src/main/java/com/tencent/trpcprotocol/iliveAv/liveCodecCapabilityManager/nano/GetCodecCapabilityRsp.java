/*
 * Response message with one int32, isSupport265, as field 1 under protobuf nano. Zero is both the
 * cleared value and the omitted one, so an empty encoding decodes to 0, and unlike the request
 * enums any int32 read from the wire is stored without range checks.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecCapabilityRsp extends MessageNano {
  /**
   * Lazily built shared empty array, published once through the volatile field and the locked
   * second null check.
   */
  private static volatile GetCodecCapabilityRsp[] _emptyArray;

  public int isSupport265;

  public GetCodecCapabilityRsp() {
    clear();
  }

  public static GetCodecCapabilityRsp[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new GetCodecCapabilityRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetCodecCapabilityRsp parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetCodecCapabilityRsp(), data);
  }

  public static GetCodecCapabilityRsp parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new GetCodecCapabilityRsp().mergeFrom(input);
  }

  public GetCodecCapabilityRsp clear() {
    isSupport265 = 0;
    // Resets the cached size so it is recomputed after clearing.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Size is 1 tag byte plus the varint: a value of 1 adds 2 bytes, while a negative value is
    // sign-extended to 10 varint bytes, 11 in all.
    if (this.isSupport265 != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.isSupport265);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.isSupport265 != 0) {
      output.writeInt32(1, this.isSupport265);
    }
    super.writeTo(output);
  }

  @Override
  public GetCodecCapabilityRsp mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
        case 8: {
          this.isSupport265 = input.readInt32();
          break;
        }
        // Unknown tags are skipped; a false result stops parsing and returns the message as read
        // so far.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
