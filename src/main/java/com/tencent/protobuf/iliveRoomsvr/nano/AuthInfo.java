/*
 * Holds three protobuf fields (authType as field 1, authKey as field 2, appid as field 3) and
 * converts them to and from the nano wire format. parseFrom builds a fresh instance, which the
 * constructor has already reset through clear, and then fills it with mergeFrom. writeTo and
 * computeSerializedSize each skip fields left at their defaults, and the two must test identical
 * conditions so that the computed size matches the bytes written.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class AuthInfo
  extends MessageNano
{
  /**
   * Shared zero-length array handed out by emptyArray and created only once; volatile so the
   * reference published under the lock is seen by other threads.
   */
  private static volatile AuthInfo[] _emptyArray;
  public long appid;
  public byte[] authKey;
  public int authType;
  
  public AuthInfo()
  {
    clear();
  }
  
  public static AuthInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new AuthInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static AuthInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new AuthInfo(), data);
  }
  
  public static AuthInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new AuthInfo().mergeFrom(input);
  }
  
  public AuthInfo clear()
  {
    this.authType = 0;
    this.authKey = WireFormatNano.EMPTY_BYTES;
    this.appid = 0L;
    // -1 marks the cached serialized size as stale, so the base class recomputes it after a reset.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int sizeSoFar = super.computeSerializedSize();
    int size = sizeSoFar;
    if (this.authType != 0) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt32Size(1, this.authType);
    }
    sizeSoFar = size;
    // Compares contents, so any zero-length array counts as unset and adds nothing.
    if (!Arrays.equals(this.authKey, WireFormatNano.EMPTY_BYTES)) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeBytesSize(2, this.authKey);
    }
    size = sizeSoFar;
    if (this.appid != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(3, this.appid);
    }
    return size;
  }
  
  public AuthInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tag 8 is field 1 with wire type 0 (8 = 1 << 3 | 0); 18 and 24 follow the same rule for
      // fields 2 and 3.
      case 8: 
        this.authType = input.readUInt32();
        break;
      case 18: 
        this.authKey = input.readBytes();
        break;
      case 24: 
        this.appid = input.readUInt64();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.authType != 0) {
      output.writeUInt32(1, this.authType);
    }
    if (!Arrays.equals(this.authKey, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, this.authKey);
    }
    if (this.appid != 0L) {
      output.writeUInt64(3, this.appid);
    }
    super.writeTo(output);
  }
}
