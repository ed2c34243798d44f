/*
 * Carries a rate limit as two signed 64-bit fields, interval and max, in a protobuf nano message.
 * writeTo and computeSerializedSize skip zero values, and mergeFrom overwrites each field from
 * tags 8 and 16 while skipping any other field.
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
 * 频率控制
 *
 */
@SuppressWarnings("all")
public final class Frequency extends MessageNano {

  private static volatile Frequency[] _emptyArray;

  public static Frequency[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Frequency[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   *间隔时间
   * @type {number}
   */
  public long interval;

  /**
   *间隔内次数
   * @type {number}
   */
  public long max;

  public Frequency() {
    clear();
  }

  public Frequency clear() {
    interval = 0L;
    max = 0L;
    // Resetting the cached size forces the next size query to recompute after the fields go back
    // to zero.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (interval != 0L) {
      // Signed int64 encoding: a negative interval takes the full ten varint bytes plus one tag
      // byte, while 60 needs just two bytes in total.
      size += CodedOutputByteBufferNano.computeInt64Size(1, interval);
    }
    if (max != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, max);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (interval != 0L) {
      output.writeInt64(1, interval);
    }
    if (max != 0L) {
      output.writeInt64(2, max);
    }
    super.writeTo(output);
  }

  public static Frequency parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Frequency().mergeFrom(input);
  }

  public static Frequency parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Frequency(), data);
  }

  @Override
  public Frequency mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are consumed and dropped; a false result ends the parse early with what
          // has been read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // A repeated tag overwrites the earlier value, so the last occurrence in the input wins.
          this.interval = input.readInt64();
          break;
        }
        case 16: {
          this.max = input.readInt64();
          break;
        }
      }
    }
  }
}
