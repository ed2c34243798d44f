/*
 * Carries eleven request fields as a protobuf nano message, numbered 1 to 11 in the order clear
 * resets them: ids as uint64 in longs, three strings, three byte arrays, a bool and roomType as
 * uint32. The constructor calls clear, so every string and array starts non-null, which
 * computeSerializedSize and writeTo rely on when they call equals or Arrays.equals. mergeFrom
 * overwrites fields as their tags arrive. The two serialize methods test the same default values,
 * so the computed size matches the bytes written.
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

public final class EnterLiveRoomReq
  extends MessageNano
{
  /**
   * Lazily created shared zero-length array returned by emptyArray.
   */
  private static volatile EnterLiveRoomReq[] _emptyArray;
  public byte[] businessData;
  public byte[] enterroomSig;
  public String faceUrl;
  public boolean isMaster;
  public byte[] logoFullUrl;
  public String machineCode;
  public String nickname;
  public int roomType;
  /**
   * A Java long holds the uint64 bits, so values at or above 2^63 read as negative here; the same
   * applies to subRoomid and tinyid.
   */
  public long rootid;
  public long subRoomid;
  public long tinyid;
  
  public EnterLiveRoomReq()
  {
    clear();
  }
  
  public static EnterLiveRoomReq[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new EnterLiveRoomReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  /**
   * Reads a complete byte array into a new instance; malformed bytes surface as
   * InvalidProtocolBufferNanoException.
   */
  public static EnterLiveRoomReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EnterLiveRoomReq(), data);
  }
  
  public static EnterLiveRoomReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EnterLiveRoomReq().mergeFrom(input);
  }
  
  public EnterLiveRoomReq clear()
  {
    this.subRoomid = 0L;
    // Strings and arrays are reset to empty values rather than null because the serialize methods
    // call methods on them; assigning null to a string field makes computeSerializedSize and
    // writeTo throw NullPointerException at the equals call.
    this.faceUrl = "";
    this.isMaster = false;
    this.machineCode = "";
    this.tinyid = 0L;
    this.nickname = "";
    this.rootid = 0L;
    this.enterroomSig = WireFormatNano.EMPTY_BYTES;
    this.businessData = WireFormatNano.EMPTY_BYTES;
    this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
    this.roomType = 0;
    this.cachedSize = -1;
    return this;
  }
  
  public int computeSerializedSize()
  {
    // Sums the encoded size of each non-default field, tag bytes plus value bytes. For example,
    // subRoomid = 300 adds a 1-byte tag and a 2-byte varint, so 3. The two locals just alternate
    // as running totals.
    int sizeSoFar = super.computeSerializedSize();
    int size = sizeSoFar;
    if (this.subRoomid != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(1, this.subRoomid);
    }
    sizeSoFar = size;
    if (!this.faceUrl.equals("")) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeStringSize(2, this.faceUrl);
    }
    size = sizeSoFar;
    // A false bool is the default and is left out entirely.
    if (this.isMaster) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeBoolSize(3, this.isMaster);
    }
    sizeSoFar = size;
    if (!this.machineCode.equals("")) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeStringSize(4, this.machineCode);
    }
    size = sizeSoFar;
    if (this.tinyid != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(5, this.tinyid);
    }
    sizeSoFar = size;
    if (!this.nickname.equals("")) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeStringSize(6, this.nickname);
    }
    size = sizeSoFar;
    if (this.rootid != 0L) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt64Size(7, this.rootid);
    }
    sizeSoFar = size;
    if (!Arrays.equals(this.enterroomSig, WireFormatNano.EMPTY_BYTES)) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeBytesSize(8, this.enterroomSig);
    }
    size = sizeSoFar;
    if (!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeBytesSize(9, this.businessData);
    }
    sizeSoFar = size;
    if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
      sizeSoFar = size + CodedOutputByteBufferNano.computeBytesSize(10, this.logoFullUrl);
    }
    size = sizeSoFar;
    if (this.roomType != 0) {
      size = sizeSoFar + CodedOutputByteBufferNano.computeUInt32Size(11, this.roomType);
    }
    return size;
  }
  
  public EnterLiveRoomReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // Tag 0 means the input is exhausted; any other tag is field number << 3 | wire type, e.g.
      // 66 = 8 << 3 | 2 for the length-delimited enterroomSig.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // Unrecognized fields are skipped; parseUnknownField returns false only on an end-group
        // tag, which ends this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.subRoomid = input.readUInt64();
        break;
      case 18: 
        this.faceUrl = input.readString();
        break;
      case 24: 
        this.isMaster = input.readBool();
        break;
      case 34: 
        this.machineCode = input.readString();
        break;
      case 40: 
        this.tinyid = input.readUInt64();
        break;
      case 50: 
        this.nickname = input.readString();
        break;
      case 56: 
        this.rootid = input.readUInt64();
        break;
      case 66: 
        this.enterroomSig = input.readBytes();
        break;
      case 74: 
        this.businessData = input.readBytes();
        break;
      case 82: 
        this.logoFullUrl = input.readBytes();
        break;
      // 88 = 11 << 3 | 0; as the last case it needs no break to return to the loop.
      case 88: 
        this.roomType = input.readUInt32();
      }
    }
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Fields are written in ascending field number, each under the same condition used when
    // computing the size.
    if (this.subRoomid != 0L) {
      output.writeUInt64(1, this.subRoomid);
    }
    if (!this.faceUrl.equals("")) {
      output.writeString(2, this.faceUrl);
    }
    if (this.isMaster) {
      output.writeBool(3, this.isMaster);
    }
    if (!this.machineCode.equals("")) {
      output.writeString(4, this.machineCode);
    }
    if (this.tinyid != 0L) {
      output.writeUInt64(5, this.tinyid);
    }
    if (!this.nickname.equals("")) {
      output.writeString(6, this.nickname);
    }
    if (this.rootid != 0L) {
      output.writeUInt64(7, this.rootid);
    }
    if (!Arrays.equals(this.enterroomSig, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(8, this.enterroomSig);
    }
    if (!Arrays.equals(this.businessData, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(9, this.businessData);
    }
    if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(10, this.logoFullUrl);
    }
    if (this.roomType != 0) {
      output.writeUInt32(11, this.roomType);
    }
    super.writeTo(output);
  }
}
