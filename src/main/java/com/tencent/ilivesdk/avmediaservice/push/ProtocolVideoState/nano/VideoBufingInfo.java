/*
 * Pairs an unsigned 64-bit uin with an unsigned 32-bit videoChanel as a protobuf nano message.
 * Both fields are always written, zero included, and computeSerializedSize counts them the same
 * way so the two stay in step. mergeFrom reads until it meets tag 0 and skips fields it does not
 * recognise.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoBufingInfo extends MessageNano {
  /**
   * Returned by emptyArray so that callers share one zero-length array instead of allocating a new
   * one each time.
   */
  private static volatile VideoBufingInfo[] _emptyArray;
  public long uin;
  public int videoChanel;

  public VideoBufingInfo() {
    clear();
  }

  public static VideoBufingInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VideoBufingInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static VideoBufingInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VideoBufingInfo(), data);
  }

  public VideoBufingInfo clear() {
    uin = 0L;
    videoChanel = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A uin of 0 still costs 2 bytes, the tag plus a single zero byte. A negative long, which
    // reads as 2^63 or more when unsigned, takes 11 bytes.
    size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
    size += CodedOutputByteBufferNano.computeUInt32Size(2, videoChanel);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeUInt64(1, uin);
    output.writeUInt32(2, videoChanel);
    super.writeTo(output);
  }

  @Override
  public VideoBufingInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped, so input carrying extra fields still parses. A false return
          // means an end-group tag has closed this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uin = input.readUInt64();
          break;
        }
        // Tag 16 is field 2 as a varint. A later copy of the field replaces the earlier value.
        case 16: {
          videoChanel = input.readUInt32();
          break;
        }
      }
    }
  }

  public static VideoBufingInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new VideoBufingInfo().mergeFrom(input);
  }
}
