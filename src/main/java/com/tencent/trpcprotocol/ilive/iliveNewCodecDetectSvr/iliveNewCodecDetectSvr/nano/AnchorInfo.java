/*
 * Holds two 64-bit identifiers and converts them to and from the protobuf wire format through the
 * nano runtime. computeSerializedSize and writeTo apply the same zero checks, so the reported size
 * matches the bytes written. mergeFrom reads tags until the input ends, overwriting the fields it
 * recognises and skipping the rest. The static parseFrom methods merge into a new, cleared
 * instance.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorInfo extends MessageNano {
  public long uid;
  public long roomId;

  /**
   * Shared zero-length array, created lazily under double-checked locking; volatile makes the
   * assignment visible to threads that skip the lock.
   */
  private static volatile AnchorInfo[] _emptyArray;
  public static AnchorInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AnchorInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public AnchorInfo() {
    clear();
  }

  public AnchorInfo clear() {
    uid = 0L;
    roomId = 0L;
    // Setting cachedSize to -1 marks any cached byte count as stale, so it is recomputed on the
    // next size query.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero is the default and is left out. A uid of 1 costs one tag byte plus one varint byte,
    // while 300 needs two varint bytes.
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    super.writeTo(output);
  }

  @Override
  public AnchorInfo mergeFrom(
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
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A repeated occurrence overwrites
        // the earlier value.
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          roomId = input.readUInt64();
          break;
        }
      }
    }
  }

  public static AnchorInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AnchorInfo(), data);
  }

  public static AnchorInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new AnchorInfo().mergeFrom(input);
  }
}
