package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EndOldReq extends MessageNano
{
  /**
   * Lazily created shared empty array; see emptyArray().
   */
  private static volatile EndOldReq[] _emptyArray;
  public int avType;
  public int clientType;
  public int enableLinkMic;
  public Extinfo extinfo;
  public int liveType;
  public long masterAnchor;
  public int roomGameType;
  public int roomid;
  public int sdkType;
  public String usersig;

  /**
   * clear() must run so that usersig is "" rather than null before any size or write call.
   */
  public EndOldReq()
  {
    clear();
  }

  public static EndOldReq[] emptyArray()
  {
    if (_emptyArray == null) synchronized (InternalNano.LAZY_INIT_LOCK)
    {
      if (_emptyArray == null) {
        _emptyArray = new EndOldReq[0];
      }
    }
    return _emptyArray;
  }

  public static EndOldReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new EndOldReq(), data);
  }

  public EndOldReq clear()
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
    // Invalidates any size cached by MessageNano.
    this.cachedSize = -1;
    return this;
  }

  /**
   * masterAnchor uses 64-bit varint sizing; for example, a value of 2^32 takes 5 bytes plus a
   * 1-byte tag.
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
    // A null usersig would throw here; an empty string means the field is absent.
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
    return size;
  }

  public static EndOldReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new EndOldReq().mergeFrom(input);
  }

  public EndOldReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tag = field << 3 | wire type: masterAnchor is (7 << 3) | 0 = 56, and extinfo is (6 << 3) |
      // 2 = 50.
      int readTag = input.readTag();
      switch (readTag)
      {
      // parseUnknownField skips the field and returns true, or it returns false on an end-group
      // tag, which falls into case 0 and ends the read.
      default:
        if (WireFormatNano.parseUnknownField(input, readTag)) {
          continue;
        }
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
        // Data from a repeated field 6 merges into one Extinfo.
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
      // No break is needed on the last case; the loop reads the next tag.
      case 80:
        this.roomGameType = input.readUInt32();
      }
    }
  }

  /**
   * Fields are written in ascending field-number order under the same conditions as
   * computeSerializedSize.
   */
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
    super.writeTo(output);
  }
}
