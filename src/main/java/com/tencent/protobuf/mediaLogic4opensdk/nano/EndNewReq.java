/*
 * Holds the fields of one protobuf request message and converts it to and from the nano wire
 * format. The constructor runs clear(), so every number starts at 0, both strings start as "" and
 * extinfo starts as null. writeTo and computeSerializedSize skip any field still at that default,
 * and they must test the same conditions so that the size computed beforehand matches the bytes
 * written. mergeFrom overwrites only the fields it meets, so fields absent from the input keep
 * their current values.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndNewReq extends MessageNano
{
  /**
   * Shared zero-length array, created once by emptyArray(); volatile so the lazily created array
   * is published to other threads.
   */
  private static volatile EndNewReq[] _emptyArray;
  public int avType;
  public int clientType;
  public int enableLinkMic;
  public Extinfo extinfo;
  public int liveType;
  public long masterAnchor;
  public int roomGameType;
  public int roomid;
  public String sceneId;
  public int sdkType;
  public long u64Roomid;
  public String usersig;

  public EndNewReq()
  {
    clear();
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each
   * allocating an array.
   */
  public static EndNewReq[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK)
    {
      if (_emptyArray == null) {
        _emptyArray = new EndNewReq[0];
      }
    }
    return _emptyArray;
  }

  /**
   * Parses a complete message from a byte array; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static EndNewReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EndNewReq(), data);
  }

  public EndNewReq clear()
  {
    this.roomid = 0;
    this.clientType = 0;
    this.liveType = 0;
    this.usersig = "";
    this.sdkType = 0;
    this.extinfo = null;
    this.masterAnchor = 0L;
    this.enableLinkMic = 0;
    this.avType = 0;
    this.roomGameType = 0;
    this.sceneId = "";
    this.u64Roomid = 0L;
    // -1 marks the cached serialized size as stale, so it is recomputed after a reset.
    this.cachedSize = -1;
    return this;
  }

  /**
   * Sums the tag bytes and value bytes of each non-default field; for example, roomid 300 gives a
   * 1-byte tag and a 2-byte varint, 3 bytes in all.
   */
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.roomid != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, this.roomid);
    }
    if (this.clientType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.clientType);
    }
    if (this.liveType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, this.liveType);
    }
    // usersig and sceneId must not be null here or equals throws; clear() and readString keep them
    // non-null.
    if (!this.usersig.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.usersig);
    }
    if (this.sdkType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, this.sdkType);
    }
    if (this.extinfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.extinfo);
    }
    if (this.masterAnchor != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(7, this.masterAnchor);
    }
    if (this.enableLinkMic != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(8, this.enableLinkMic);
    }
    if (this.avType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(9, this.avType);
    }
    if (this.roomGameType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(10, this.roomGameType);
    }
    if (!this.sceneId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.sceneId);
    }
    if (this.u64Roomid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(12, this.u64Roomid);
    }
    return size;
  }

  public static EndNewReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EndNewReq().mergeFrom(input);
  }

  /**
   * Each tag is the field number shifted left by 3 plus the wire type. For example, usersig is (4
   * << 3) | 2 = 34 for a length-delimited field, and roomid is (1 << 3) | 0 = 8 for a varint.
   */
  public EndNewReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int readTag = input.readTag();
      switch (readTag)
      {
      // Unknown tags are skipped; when parseUnknownField returns false on an end-group tag,
      // control falls through to case 0 and parsing stops.
      default:
        if (WireFormatNano.parseUnknownField(input, readTag)) {
          continue;
        }
      // Tag 0 means the input is exhausted.
      case 0:
        return this;
      case 8:
        this.roomid = input.readUInt32();
        break;
      case 16:
        this.clientType = input.readUInt32();
        break;
      case 24:
        this.liveType = input.readUInt32();
        break;
      case 34:
        this.usersig = input.readString();
        break;
      case 40:
        this.sdkType = input.readUInt32();
        break;
      case 50:
        // A repeated field 6 merges into the existing Extinfo instead of replacing it.
        if (this.extinfo == null) {
          this.extinfo = new Extinfo();
        }
        input.readMessage(this.extinfo);
        break;
      case 56:
        this.masterAnchor = input.readUInt64();
        break;
      case 64:
        this.enableLinkMic = input.readUInt32();
        break;
      case 72:
        this.avType = input.readUInt32();
        break;
      case 80:
        this.roomGameType = input.readUInt32();
        break;
      case 90:
        this.sceneId = input.readString();
        break;
      // The last case needs no break; control leaves the switch and the loop reads the next tag.
      case 96:
        this.u64Roomid = input.readUInt64();
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.roomid != 0) {
      output.writeUInt32(1, this.roomid);
    }
    if (this.clientType != 0) {
      output.writeUInt32(2, this.clientType);
    }
    if (this.liveType != 0) {
      output.writeUInt32(3, this.liveType);
    }
    if (!this.usersig.equals("")) {
      output.writeString(4, this.usersig);
    }
    if (this.sdkType != 0) {
      output.writeUInt32(5, this.sdkType);
    }
    if (this.extinfo != null) {
      output.writeMessage(6, this.extinfo);
    }
    if (this.masterAnchor != 0L) {
      output.writeUInt64(7, this.masterAnchor);
    }
    if (this.enableLinkMic != 0) {
      output.writeUInt32(8, this.enableLinkMic);
    }
    if (this.avType != 0) {
      output.writeUInt32(9, this.avType);
    }
    if (this.roomGameType != 0) {
      output.writeUInt32(10, this.roomGameType);
    }
    if (!this.sceneId.equals("")) {
      output.writeString(11, this.sceneId);
    }
    if (this.u64Roomid != 0L) {
      output.writeUInt64(12, this.u64Roomid);
    }
    // Base-class output comes after fields 1 to 12.
    super.writeTo(output);
  }
}
