/*
 * Wraps one string, msg, as protobuf-nano field 1. An empty msg is neither sized nor written.
 * Parsing sets msg from the field, and the last occurrence wins.
 */
package com.tencent.trpcprotocol.test.find.echoSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HelloRequest
  extends MessageNano
{
  private static volatile HelloRequest[] _emptyArray;
  /**
   * Must stay non-null, since the size and write paths compare it with "". clear() initialises it
   * to "".
   */
  public String msg;
  
  public HelloRequest()
  {
    clear();
  }
  
  public static HelloRequest[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new HelloRequest[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static HelloRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new HelloRequest(), data);
  }
  
  public HelloRequest clear()
  {
    this.msg = "";
    // -1 marks the cached size as unknown until it is recomputed.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.msg.equals("")) {
      // Example: "abc" adds 5 bytes: a one-byte tag, a one-byte length and three UTF-8 bytes.
      return size + CodedOutputByteBufferNano.computeStringSize(1, this.msg);
    }
    return size;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.msg.equals("")) {
      output.writeString(1, this.msg);
    }
    super.writeTo(output);
  }
  
  public static HelloRequest parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new HelloRequest().mergeFrom(input);
  }
  
  public HelloRequest mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // Tag 10 is field 1 with the length-delimited wire type. Other tags are skipped, and a false
      // return stops the loop early.
      if (tag != 10) {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      } else {
        this.msg = input.readString();
      }
    }
    return this;
  }
}
