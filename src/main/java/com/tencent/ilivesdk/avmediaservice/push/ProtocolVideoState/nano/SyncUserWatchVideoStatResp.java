/*
 * Holds one unsigned 32-bit result code as a protobuf nano message and converts it to and from the
 * wire format. The constructor calls clear, so a new instance starts with result 0.
 * computeSerializedSize and writeTo must cover the same fields, or the size the library relies on
 * will not match the bytes written. mergeFrom reads tags until the input ends and skips any field
 * it does not recognise.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncUserWatchVideoStatResp extends MessageNano {
  /**
   * A shared zero-length array, built lazily under the library lock. It is volatile so that the
   * double-checked read in emptyArray sees a fully built array.
   */
  private static volatile SyncUserWatchVideoStatResp[] _emptyArray;
  public int result;

  public SyncUserWatchVideoStatResp() {
    clear();
  }

  public static SyncUserWatchVideoStatResp[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SyncUserWatchVideoStatResp[0];
        }
      }
    }
    return _emptyArray;
  }

  public static SyncUserWatchVideoStatResp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SyncUserWatchVideoStatResp(), data);
  }

  public SyncUserWatchVideoStatResp clear() {
    result = 0;
    // Setting the cached size to -1 forces the next size query to recompute it, so a stale size
    // from before the reset is never reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Field 1 is counted even when result is 0. For a result of 300 this adds 3 bytes: one for the
    // tag and two for the varint.
    size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeUInt32(1, result);
    super.writeTo(output);
  }

  @Override
  public SyncUserWatchVideoStatResp mergeFrom(CodedInputByteBufferNano input)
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
        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). If the field appears again, the
        // later value overwrites the earlier one.
        case 8: {
          result = input.readUInt32();
          break;
        }
      }
    }
  }

  public static SyncUserWatchVideoStatResp parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new SyncUserWatchVideoStatResp().mergeFrom(input);
  }
}
