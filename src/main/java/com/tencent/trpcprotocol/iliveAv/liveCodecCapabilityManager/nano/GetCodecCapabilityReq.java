/*
 * Request message with an int32 enum platform in field 1, a MediaInfo in field 2 and a DeviceInfo
 * in field 3, serialised with protobuf nano. On read, platform is accepted only as 0, 1 or 2;
 * out-of-range values are consumed and dropped. The nested messages are created on first sight and
 * merged into on later occurrences, and a null nested field is omitted on write.
 */
package com.tencent.trpcprotocol.iliveAv.liveCodecCapabilityManager.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetCodecCapabilityReq extends MessageNano {
  private static volatile GetCodecCapabilityReq[] _emptyArray;

  /**
   * When decoded from the wire this holds only 0, 1 or 2; a direct assignment can store any int
   * and is written as-is.
   */
  public int platform;

  public DeviceInfo device;

  public MediaInfo media;

  public GetCodecCapabilityReq() {
    clear();
  }

  public static GetCodecCapabilityReq[] emptyArray() {

    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {

        if (_emptyArray == null) {
          _emptyArray = new GetCodecCapabilityReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static GetCodecCapabilityReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetCodecCapabilityReq(), data);
  }

  public static GetCodecCapabilityReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new GetCodecCapabilityReq().mergeFrom(input);
  }

  public GetCodecCapabilityReq clear() {
    platform = 0;
    media = null;
    device = null;
    // Invalidates the cached size so it is recomputed on the next query.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Platform 0 is omitted, which matches its cleared value, so a reader still sees 0.
    if (this.platform != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.platform);
    }
    if (media != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.media);
    }
    if (device != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.device);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.platform != 0) {
      output.writeInt32(1, this.platform);
    }
    if (media != null) {
      output.writeMessage(2, this.media);
    }
    if (device != null) {
      output.writeMessage(3, this.device);
    }
    super.writeTo(output);
  }

  @Override
  public GetCodecCapabilityReq mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint. A value outside 0 to 2, for example 5, is read and
        // discarded, leaving platform at what it held before (0 after construction), and it is not
        // retained as an unknown field either.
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
        case 18: {
          // Reusing an existing MediaInfo makes a second occurrence of field 2 merge into the
          // first rather than replace it.
          if (media == null) {
            media = new MediaInfo();
          }
          input.readMessage(media);
          break;
        }
        case 26: {
          if (device == null) {
            device = new DeviceInfo();
          }
          input.readMessage(device);
          break;
        }
        // Unrecognised tags are skipped; a false result ends the loop with the fields read so far.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }
}
