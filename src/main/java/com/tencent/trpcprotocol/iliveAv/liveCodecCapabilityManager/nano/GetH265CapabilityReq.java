/*
 * Request message with two int32 enums, platform in field 1 and decodeType in field 2, plus nested
 * CodecAndroidInfo and CodecIOSInfo messages in fields 3 and 4, serialised with protobuf nano.
 * mergeFrom keeps platform only for 0 to 2 and decodeType only for 0 or 1, dropping other values.
 * Both nested fields may be set at once; nothing here makes them exclusive, and each is written
 * whenever it is non-null.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetH265CapabilityReq extends MessageNano {
  /**
   * Shared zero-length array created on first request; the double null check around the library
   * lock keeps a single instance.
   */
  private static volatile GetH265CapabilityReq[] _emptyArray;

  public int platform;

  /**
   * Set from the wire only to 0 or 1; other decoded values leave it unchanged.
   */
  public int decodeType;

  public CodecAndroidInfo androidInfo;

  public CodecIOSInfo iosInfo;

  public GetH265CapabilityReq() {
    clear();
  }

  public static GetH265CapabilityReq[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new GetH265CapabilityReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetH265CapabilityReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetH265CapabilityReq(), data);
  }

  public static GetH265CapabilityReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new GetH265CapabilityReq().mergeFrom(input);
  }

  public GetH265CapabilityReq clear() {
    platform = 0;
    decodeType = 0;
    androidInfo = null;
    iosInfo = null;
    // Marks the cached size stale so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.platform != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.platform);
    }
    if (this.decodeType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.decodeType);
    }
    // A nested message adds tag, length varint and its own size; an empty CodecAndroidInfo still
    // costs 2 bytes (tag 26, length 0), since only null is omitted.
    if (androidInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.androidInfo);
    }
    if (iosInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.iosInfo);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.platform != 0) {
      output.writeInt32(1, this.platform);
    }
    if (this.decodeType != 0) {
      output.writeInt32(2, this.decodeType);
    }
    if (androidInfo != null) {
      output.writeMessage(3, this.androidInfo);
    }
    if (iosInfo != null) {
      output.writeMessage(4, this.iosInfo);
    }
    super.writeTo(output);
  }

  @Override
  public GetH265CapabilityReq mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; a platform of 3 or more, or a negative one, is consumed
        // and ignored.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2: {
              this.platform = value;
              break;
            }
          }
          break;
        }
        // Tag 16 is field 2 as a varint; a value of 2 is outside the accepted 0 to 1 and leaves
        // decodeType as it was.
        case 16: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1: {
              this.decodeType = value;
              break;
            }
          }
          break;
        }
        // Tags 26 and 34 are fields 3 and 4, length-delimited; an existing nested object is merged
        // into, so repeated occurrences combine.
        case 26: {
          if (androidInfo == null) {
            androidInfo = new CodecAndroidInfo();
          }
          input.readMessage(androidInfo);
          break;
        }
        case 34: {
          if (iosInfo == null) {
            iosInfo = new CodecIOSInfo();
          }
          input.readMessage(iosInfo);
          break;
        }
        // Unrecognised tags are skipped; a false result ends parsing with the fields read so far.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
