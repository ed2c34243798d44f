/*
 * Defines the push-on-video request as a protobuf nano message with twelve fields: an operation
 * type, source and destination uins, a source user type, room id and room type, a signature blob,
 * and five optional values (room server IP, video channel, live type, main and father room ids).
 * The first seven fields are always emitted, while fields 8 to 12 are written only when nonzero.
 * computeSerializedSize applies exactly the same conditions as writeTo, so the precomputed size
 * matches the bytes produced. Parsing fills a cleared instance through mergeFrom, which dispatches
 * on the wire tag.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushOnVideoReq extends
    MessageNano {
  private static volatile PushOnVideoReq[] _emptyArray;
  /**
   * <pre>
   * 房间类型
   * </pre>
   */
  public int roomType;
  public long srcUin;
  public long roomID;
  public long dstUin;
  /**
   * Field 7, length-delimited; it starts as the library's shared empty array and is replaced, not
   * appended to, when parsed.
   */
  public byte[] sig;
  /**
   * <pre>
   * 操作类型
   * </pre>
   */
  public int operType;
  /**
   * <pre>
   * 房间服务器IP
   * </pre>
   */
  public int roomSvrIP;
  public int videoChanel;
  /**
   * <pre>
   * 直播类型
   * </pre>
   */
  public int liveType;
  public long mainRoomID;
  public long fatherRoomID;
  public int srcUserType;

  public PushOnVideoReq() {
    clear();
  }

  public static PushOnVideoReq[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushOnVideoReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PushOnVideoReq parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushOnVideoReq(), data);
  }

  public PushOnVideoReq clear() {
    operType = 0;
    srcUin = 0L;
    srcUserType = 0;
    roomID = 0L;
    roomType = 0;
    dstUin = 0L;
    sig = WireFormatNano.EMPTY_BYTES;
    roomSvrIP = 0;
    videoChanel = 0;
    liveType = 0;
    mainRoomID = 0L;
    fatherRoomID = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Fields 1 to 7 are counted unconditionally, so an all-default request still encodes six
    // two-byte scalars plus a tag and a zero length for sig, 14 bytes in total.
    size += CodedOutputByteBufferNano.computeUInt32Size(1, operType);
    size += CodedOutputByteBufferNano.computeUInt64Size(2, srcUin);
    size += CodedOutputByteBufferNano.computeUInt32Size(3, srcUserType);
    size += CodedOutputByteBufferNano.computeUInt64Size(4, roomID);
    size += CodedOutputByteBufferNano.computeUInt32Size(5, roomType);
    size += CodedOutputByteBufferNano.computeUInt64Size(6, dstUin);
    size += CodedOutputByteBufferNano.computeBytesSize(7, sig);
    // Fields 8 to 12 are skipped at zero, so a receiver cannot tell a zero from an absent field,
    // and both leave the parsed value at the 0 set by clear. Example: roomSvrIP = 0 adds nothing,
    // while roomSvrIP = 300 adds three bytes, one tag byte plus a two-byte varint.
    if (roomSvrIP != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(8, roomSvrIP);
    }
    if (videoChanel != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(9, videoChanel);
    }
    if (liveType != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(10, liveType);
    }
    if (mainRoomID != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(11, mainRoomID);
    }
    if (fatherRoomID != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(12, fatherRoomID);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeUInt32(1, operType);
    output.writeUInt64(2, srcUin);
    output.writeUInt32(3, srcUserType);
    output.writeUInt64(4, roomID);
    output.writeUInt32(5, roomType);
    output.writeUInt64(6, dstUin);
    output.writeBytes(7, sig);
    // Uses the same nonzero tests as computeSerializedSize; if they differed, the bytes written
    // would not match the size reserved for this message.
    if (roomSvrIP != 0) {
      output.writeUInt32(8, roomSvrIP);
    }
    if (videoChanel != 0) {
      output.writeUInt32(9, videoChanel);
    }
    if (liveType != 0) {
      output.writeUInt32(10, liveType);
    }
    if (mainRoomID != 0L) {
      output.writeUInt64(11, mainRoomID);
    }
    if (fatherRoomID != 0L) {
      output.writeUInt64(12, fatherRoomID);
    }
    super.writeTo(output);
  }

  public static PushOnVideoReq parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new PushOnVideoReq().mergeFrom(input);
  }

  @Override
  public PushOnVideoReq mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          operType = input.readUInt32();
          break;
        }
        case 16: {
          srcUin = input.readUInt64();
          break;
        }
        case 24: {
          srcUserType = input.readUInt32();
          break;
        }
        case 32: {
          roomID = input.readUInt64();
          break;
        }
        case 40: {
          roomType = input.readUInt32();
          break;
        }
        case 48: {
          dstUin = input.readUInt64();
          break;
        }
        // Tag 58 is field 7 with wire type 2 (7 << 3 | 2), the length-delimited form used for sig.
        case 58: {
          sig = input.readBytes();
          break;
        }
        // Fields 8 to 12 change from their cleared zeros only when their tags appear in the input.
        case 64: {
          roomSvrIP = input.readUInt32();
          break;
        }
        case 72: {
          videoChanel = input.readUInt32();
          break;
        }
        case 80: {
          liveType = input.readUInt32();
          break;
        }
        case 88: {
          mainRoomID = input.readUInt64();
          break;
        }
        case 96: {
          fatherRoomID = input.readUInt64();
          break;
        }
      }
    }
  }
}
