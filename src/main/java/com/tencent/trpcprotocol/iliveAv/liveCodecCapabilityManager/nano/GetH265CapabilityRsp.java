/*
 * Holds a protobuf-nano message whose only content is a map of uint32 keys to uint32 values,
 * stored as field 1. Instances come from the constructor or are parsed from bytes or a coded
 * stream. mergeFrom adds entries to the map. computeSerializedSize and writeTo use the same null
 * check, so the size they report matches the bytes written.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class GetH265CapabilityRsp extends MessageNano
{
  private static volatile GetH265CapabilityRsp[] _emptyArray;
  /**
   * Stays null until a parsed entry or a caller creates it, and a null map writes nothing. An
   * entry whose key is already present replaces that key's value.
   */
  public Map<Integer, Integer> capabilityMap;
  
  public GetH265CapabilityRsp()
  {
    clear();
  }
  
  public static GetH265CapabilityRsp[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new GetH265CapabilityRsp[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static GetH265CapabilityRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new GetH265CapabilityRsp(), data);
  }
  
  public GetH265CapabilityRsp clear()
  {
    this.capabilityMap = null;
    // -1 marks the cached size as unknown, so the next size request computes it again.
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    Map<Integer, Integer> map = this.capabilityMap;
    if (map != null) {
      // 13 is the protobuf type code for uint32 and is given for both key and value, the same
      // codes mergeFrom reads them with.
      return size + InternalNano.computeMapFieldSize(map, 1, 13, 13);
    }
    return size;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    Map<Integer, Integer> map = this.capabilityMap;
    if (map != null) {
      InternalNano.serializeMapField(output, map, 1, 13, 13);
    }
    super.writeTo(output);
  }
  
  public static GetH265CapabilityRsp parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new GetH265CapabilityRsp().mergeFrom(input);
  }
  
  public GetH265CapabilityRsp mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    while (true)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // Tag 10 is field 1 with the length-delimited wire type, the form in which each map entry is
      // encoded.
      if (tag != 10) {
        // Any other field is skipped. A false return stops parsing and returns the message as read
        // so far.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      } else {
        // Reads one entry with key tag 8 and value tag 16 (entry fields 1 and 2, as varints) and
        // adds it to the map. The factory creates the map on first use.
        this.capabilityMap = InternalNano.mergeMapEntry(input, this.capabilityMap, mapFactory, 13, 13, null, 8, 16);
      }
    }
    return this;
  }
}
