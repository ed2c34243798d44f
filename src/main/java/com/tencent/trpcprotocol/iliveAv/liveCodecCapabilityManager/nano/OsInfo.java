/*
 * Carries six uint32 values (maxWidth, maxHeight, lumaWidth, lumaHeight, maxFrameRate,
 * maxFrameRateFotMaxLuma) as protobuf-nano fields 1 to 6. Zero means unset: such a field adds no
 * bytes to the size, is not written, and after a parse it keeps the zero from clear(). mergeFrom
 * fills the fields by tag. computeSerializedSize and writeTo walk the fields in the same order
 * under the same checks, so the size matches the output.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OsInfo
  extends MessageNano
{
  /**
   * A single shared zero-length array, built lazily under the library lock. volatile makes the
   * published instance visible to all threads.
   */
  private static volatile OsInfo[] _emptyArray;
  public int lumaHeight;
  public int lumaWidth;
  public int maxFrameRate;
  public int maxFrameRateFotMaxLuma;
  public int maxHeight;
  public int maxWidth;
  
  public OsInfo()
  {
    clear();
  }
  
  public static OsInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new OsInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static OsInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new OsInfo(), data);
  }
  
  public OsInfo clear()
  {
    this.maxWidth = 0;
    this.maxHeight = 0;
    this.lumaWidth = 0;
    this.lumaHeight = 0;
    this.maxFrameRate = 0;
    this.maxFrameRateFotMaxLuma = 0;
    // -1 marks the cached size as unknown, which forces a fresh computation.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    int value = this.maxWidth;
    // total and size alternate as the running sum, so each step adds its field to the previous
    // step's result.
    int total = size;
    if (value != 0) {
      // Example: a maxWidth of 1920 needs a two-byte varint and a one-byte tag, adding 3 bytes. A
      // width of 100 fits in one varint byte and adds 2.
      total = size + CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    value = this.maxHeight;
    size = total;
    if (value != 0) {
      size = total + CodedOutputByteBufferNano.computeUInt32Size(2, value);
    }
    value = this.lumaWidth;
    total = size;
    if (value != 0) {
      total = size + CodedOutputByteBufferNano.computeUInt32Size(3, value);
    }
    value = this.lumaHeight;
    size = total;
    if (value != 0) {
      size = total + CodedOutputByteBufferNano.computeUInt32Size(4, value);
    }
    value = this.maxFrameRate;
    total = size;
    if (value != 0) {
      total = size + CodedOutputByteBufferNano.computeUInt32Size(5, value);
    }
    value = this.maxFrameRateFotMaxLuma;
    size = total;
    if (value != 0) {
      size = total + CodedOutputByteBufferNano.computeUInt32Size(6, value);
    }
    return size;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Fields are written in field-number order, the same order in which their sizes were summed.
    int value = this.maxWidth;
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    value = this.maxHeight;
    if (value != 0) {
      output.writeUInt32(2, value);
    }
    value = this.lumaWidth;
    if (value != 0) {
      output.writeUInt32(3, value);
    }
    value = this.lumaHeight;
    if (value != 0) {
      output.writeUInt32(4, value);
    }
    value = this.maxFrameRate;
    if (value != 0) {
      output.writeUInt32(5, value);
    }
    value = this.maxFrameRateFotMaxLuma;
    if (value != 0) {
      output.writeUInt32(6, value);
    }
    super.writeTo(output);
  }
  
  public static OsInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new OsInfo().mergeFrom(input);
  }
  
  public OsInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // A tag of 0 means the input is exhausted.
      if (tag == 0) {
        break;
      }
      // Tags 8 to 48 in steps of 8 are fields 1 to 6 with the varint wire type. A repeated field
      // keeps its last value.
      if (tag != 8) {
        if (tag != 16) {
          if (tag != 24) {
            if (tag != 32) {
              if (tag != 40) {
                if (tag != 48)
                {
                  // Unrecognised fields are skipped. A false return stops the parse with the
                  // values read so far.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                  }
                }
                else {
                  // Like every field here, this is read as a Java int, so a value of 2^31 or more
                  // appears negative.
                  this.maxFrameRateFotMaxLuma = input.readUInt32();
                }
              } else {
                this.maxFrameRate = input.readUInt32();
              }
            } else {
              this.lumaHeight = input.readUInt32();
            }
          } else {
            this.lumaWidth = input.readUInt32();
          }
        } else {
          this.maxHeight = input.readUInt32();
        }
      } else {
        this.maxWidth = input.readUInt32();
      }
    }
    return this;
  }
}
