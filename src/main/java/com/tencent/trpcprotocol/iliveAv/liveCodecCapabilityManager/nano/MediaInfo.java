/*
 * Carries four uint32 values (maxLumaSamples, maxProfile, maxLevel, maxFrameRate) as protobuf-nano
 * fields 1 to 4. A field left at zero counts as unset: it is neither sized nor written, and after
 * parsing it keeps the zero that clear() set. computeSerializedSize and writeTo test the same
 * fields in the same order, so the reported size always matches the bytes written.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MediaInfo
  extends MessageNano
{
  /**
   * A single shared zero-length array, created once under the library's lazy-init lock. volatile
   * lets other threads see the published instance.
   */
  private static volatile MediaInfo[] _emptyArray;
  public int maxFrameRate;
  public int maxLevel;
  public int maxLumaSamples;
  public int maxProfile;
  
  public MediaInfo()
  {
    clear();
  }
  
  public static MediaInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new MediaInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static MediaInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new MediaInfo(), data);
  }
  
  public MediaInfo clear()
  {
    this.maxLumaSamples = 0;
    this.maxProfile = 0;
    this.maxLevel = 0;
    this.maxFrameRate = 0;
    // -1 marks the cached size as unknown, so it is computed again after any field changes.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    int value = this.maxLumaSamples;
    if (value != 0) {
      // Example: a maxLumaSamples of 300 needs a two-byte varint plus a one-byte tag, so it adds 3
      // bytes.
      size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    value = this.maxProfile;
    // size and total take turns holding the running sum, and each step adds to whichever one the
    // previous step produced.
    int total = size;
    if (value != 0) {
      total = size + CodedOutputByteBufferNano.computeUInt32Size(2, value);
    }
    value = this.maxLevel;
    size = total;
    if (value != 0) {
      size = total + CodedOutputByteBufferNano.computeUInt32Size(3, value);
    }
    value = this.maxFrameRate;
    total = size;
    if (value != 0) {
      total = size + CodedOutputByteBufferNano.computeUInt32Size(4, value);
    }
    return total;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    int value = this.maxLumaSamples;
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    value = this.maxProfile;
    if (value != 0) {
      output.writeUInt32(2, value);
    }
    value = this.maxLevel;
    if (value != 0) {
      output.writeUInt32(3, value);
    }
    value = this.maxFrameRate;
    if (value != 0) {
      output.writeUInt32(4, value);
    }
    super.writeTo(output);
  }
  
  public static MediaInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new MediaInfo().mergeFrom(input);
  }
  
  public MediaInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // readTag returns 0 at the end of the input, and that case returns through the else branch
      // below.
      if (tag != 0)
      {
        // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type. A field that appears
        // twice keeps its last value.
        if (tag != 8)
        {
          if (tag != 16)
          {
            if (tag != 24)
            {
              if (tag != 32)
              {
                // Unknown fields are skipped. A false return ends parsing early and returns the
                // fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
              }
              else {
                // readUInt32 gives a Java int, so values of 2^31 or more come back negative.
                this.maxFrameRate = input.readUInt32();
              }
            }
            else {
              this.maxLevel = input.readUInt32();
            }
          }
          else {
            this.maxProfile = input.readUInt32();
          }
        }
        else {
          this.maxLumaSamples = input.readUInt32();
        }
      }
      else {
        return this;
      }
    }
  }
}
