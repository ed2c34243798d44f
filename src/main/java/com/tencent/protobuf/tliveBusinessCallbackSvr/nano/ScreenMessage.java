/*
 * Holds a repeated list of EBuyAction messages under field 1. Parsing appends to the existing
 * list, and serialization emits non-null elements in array order. clear() resets the list to
 * EBuyAction's shared empty array, so a fresh message serializes to no bytes.
 * computeSerializedSize and writeTo skip exactly the same null slots, keeping the reported size
 * consistent with the bytes written.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ScreenMessage extends MessageNano
{
  /**
   * Lazily created shared empty array of this type.
   */
  private static volatile ScreenMessage[] _emptyArray;
  /**
   * Elements may be null. They are left out of both the size and the output.
   */
  public EBuyAction[] infos;
  
  public ScreenMessage()
  {
    clear();
  }
  
  public static ScreenMessage[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new ScreenMessage[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ScreenMessage parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ScreenMessage(), data);
  }
  
  public ScreenMessage clear()
  {
    this.infos = EBuyAction.emptyArray();
    // Forces the next size query to recompute.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    // Each non-null action adds its tag, its length prefix and its serialized size. A null or
    // empty array adds nothing.
    if (this.infos != null)
    {
      i = j;
      if (this.infos.length > 0)
      {
        int k = 0;
        for (;;)
        {
          i = j;
          if (k >= this.infos.length) {
            break;
          }
          EBuyAction action = this.infos[k];
          i = j;
          if (action != null) {
            i = j + CodedOutputByteBufferNano.computeMessageSize(1, action);
          }
          k += 1;
          j = i;
        }
      }
    }
    return i;
  }
  
  public static ScreenMessage parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ScreenMessage().mergeFrom(input);
  }
  
  public ScreenMessage mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (WireFormatNano.parseUnknownField(input, i)) {
          break;
        }
        return this;
      case 0: 
        return this;
      // Tag 10 is field 1 length-delimited, meaning one EBuyAction per occurrence.
      case 10: 
        // Append the newly read entries after the ones already present
        int k = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        // i is the number of actions already held, and k is the count of consecutive tag-10
        // entries about to be read.
        if (this.infos == null) {
          i = 0;
        } else {
          i = this.infos.length;
        }
        // For example, 0 existing actions and 4 incoming give a 4-slot array, and no copy is made
        // because i is 0.
        EBuyAction[] actions = new EBuyAction[i + k];
        if (i != 0) {
          System.arraycopy(this.infos, 0, actions, 0, i);
        }
        // Every entry except the last also consumes the repeated tag that follows it. The outer
        // loop reads the tag after the final entry.
        while (i < actions.length - 1)
        {
          actions[i] = new EBuyAction();
          input.readMessage(actions[i]);
          input.readTag();
          i += 1;
        }
        actions[i] = new EBuyAction();
        input.readMessage(actions[i]);
        this.infos = actions;
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.infos != null) && (this.infos.length > 0))
    {
      int i = 0;
      while (i < this.infos.length)
      {
        EBuyAction action = this.infos[i];
        if (action != null) {
          // Writes actions in array order under field 1, so order is preserved when parsed back.
          output.writeMessage(1, action);
        }
        i += 1;
      }
    }
    super.writeTo(output);
  }
}
