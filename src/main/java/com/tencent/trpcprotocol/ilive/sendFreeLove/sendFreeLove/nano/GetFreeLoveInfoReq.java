/*
 * Request message asking for free-gift info: an info type, a program id and a room id, each
 * written only when it differs from its default and read back in mergeFrom by tag. Fields present
 * in the input overwrite what is already set, while absent ones keep their current values. For
 * that reason parseFrom starts from a cleared instance to get defaults.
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
 * 直播刷礼信息接口请求
 *
 */
@SuppressWarnings("all")
public final class GetFreeLoveInfoReq extends MessageNano {

  private static volatile GetFreeLoveInfoReq[] _emptyArray;

  public static GetFreeLoveInfoReq[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GetFreeLoveInfoReq[0];
        }
      }
    }
    // Returns the same zero-length instance to every caller; being empty, it can be shared without
    // copying.
    return _emptyArray;
  }

  /**
   *用于区分信息，默认0
   * @type {number}
   */
  public long infoType;

  /**
   *节目id
   * @type {string}
   */
  public String programId;

  /**
   *房间id
   * @type {number}
   */
  public long roomId;

  public GetFreeLoveInfoReq() {
    clear();
  }

  public GetFreeLoveInfoReq clear() {
    infoType = 0L;
    // programId starts as "" rather than null because the size and write methods call equals on
    // it.
    programId = "";
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (infoType != 0L) {
      // Field 1 as an unsigned varint; infoType 0 is the default and is not sent, so the receiver
      // cannot tell 0 from absent.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, infoType);
    }
    if (!this.programId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, programId);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, roomId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (infoType != 0L) {
      output.writeUInt64(1, infoType);
    }
    if (!this.programId.equals("")) {
      output.writeString(2, programId);
    }
    if (roomId != 0L) {
      output.writeUInt64(3, roomId);
    }
    super.writeTo(output);
  }

  public static GetFreeLoveInfoReq parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new GetFreeLoveInfoReq().mergeFrom(input);
  }

  /**
   * Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a partly filled
   * object.
   */
  public static GetFreeLoveInfoReq parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetFreeLoveInfoReq(), data);
  }

  @Override
  public GetFreeLoveInfoReq mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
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
          this.infoType = input.readUInt64();
          break;
        }
        // Tag 18 is field 2 with wire type 2, length-delimited: the string's byte length followed
        // by its UTF-8 bytes.
        case 18: {
          this.programId = input.readString();
          break;
        }
        case 24: {
          this.roomId = input.readUInt64();
          break;
        }
      }
    }
  }
}
