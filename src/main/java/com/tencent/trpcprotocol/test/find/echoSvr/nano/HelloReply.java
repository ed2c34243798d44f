/*
 * Wraps one string, msg, as protobuf-nano field 1. An empty string counts as unset and is not
 * written. Parsing replaces msg with the last string read for that field.
 */
package com.tencent.trpcprotocol.test.find.echoSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HelloReply
  extends MessageNano
{
  private static volatile HelloReply[] _emptyArray;
  /**
   * Must not be null, because computeSerializedSize and writeTo call equals on it. clear() sets it
   * to "".
   */
  public String msg;
  
  public HelloReply()
  {
    clear();
  }
  
  public static HelloReply[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new HelloReply[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static HelloReply parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new HelloReply(), data);
  }
  
  public HelloReply clear()
  {
    this.msg = "";
    // -1 marks the cached size as stale, so it is recomputed when it is next needed.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (!this.msg.equals("")) {
      // Example: "hi" adds 4 bytes: a one-byte tag, a one-byte length and two UTF-8 bytes.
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
  
  public static HelloReply parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new HelloReply().mergeFrom(input);
  }
  
  public HelloReply mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // Tag 10 is field 1 with the length-delimited wire type. Every other field is skipped, and a
      // false return ends parsing.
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
