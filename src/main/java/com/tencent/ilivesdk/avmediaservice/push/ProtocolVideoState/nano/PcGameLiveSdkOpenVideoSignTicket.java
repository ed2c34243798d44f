/*
 * Encodes the open-video authorization ticket as a protobuf nano message with a uint64 uin and
 * four uint32 values: client IP, game id, timestamp and expiry time, numbered 1 to 5. Instances
 * come from the constructor or from parseFrom, and each starts cleared. writeTo emits every field
 * in field-number order, and computeSerializedSize counts the same fields, so the two must change
 * together when a field is added.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 打开视频授权票据
 * </pre>
 */
public final class PcGameLiveSdkOpenVideoSignTicket extends
    MessageNano {
  private static volatile PcGameLiveSdkOpenVideoSignTicket[] _emptyArray;
  /**
   * <pre>
   * 游戏ID
   * </pre>
   */
  public int gameid;
  /**
   * <pre>
   * 时间戳
   * </pre>
   */
  public int timeStamp;
  /**
   * <pre>
   * 授权到期时间
   * </pre>
   */
  public int expiredTime;
  /**
   * Field 1, read and written as uint64 into a signed long, so values above Long.MAX_VALUE appear
   * negative.
   */
  public long uin;
  /**
   * <pre>
   * 网络IP
   * </pre>
   */
  public int clientip;

  public PcGameLiveSdkOpenVideoSignTicket() {
    clear();
  }

  public static PcGameLiveSdkOpenVideoSignTicket[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PcGameLiveSdkOpenVideoSignTicket[0];
        }
      }
    }
    return _emptyArray;
  }

  public static PcGameLiveSdkOpenVideoSignTicket parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoSignTicket(), data);
  }

  /**
   * Zeroes all five fields; an instance reused with mergeFrom needs this first, because mergeFrom
   * only overwrites fields present in the input.
   */
  public PcGameLiveSdkOpenVideoSignTicket clear() {
    uin = 0L;
    clientip = 0;
    gameid = 0;
    timeStamp = 0;
    expiredTime = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
    // clientip, gameid, timeStamp and expiredTime are Java ints sent as uint32; a negative int
    // here is encoded as a 5-byte varint.
    size += CodedOutputByteBufferNano.computeUInt32Size(2, clientip);
    size += CodedOutputByteBufferNano.computeUInt32Size(3, gameid);
    size += CodedOutputByteBufferNano.computeUInt32Size(4, timeStamp);
    size += CodedOutputByteBufferNano.computeUInt32Size(5, expiredTime);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeUInt64(1, uin);
    output.writeUInt32(2, clientip);
    output.writeUInt32(3, gameid);
    output.writeUInt32(4, timeStamp);
    output.writeUInt32(5, expiredTime);
    super.writeTo(output);
  }

  public static PcGameLiveSdkOpenVideoSignTicket parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new PcGameLiveSdkOpenVideoSignTicket().mergeFrom(input);
  }

  @Override
  public PcGameLiveSdkOpenVideoSignTicket mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left by three plus the wire type, so field 3 as a
      // varint arrives as 24; tag 0 means the input is exhausted.
      switch (tag) {
        case 0:
          return this;
        // Unknown fields are skipped, and the loop ends early only when skipping reports the end
        // of the enclosing group; placing default before the numbered cases does not affect
        // matching.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uin = input.readUInt64();
          break;
        }
        case 16: {
          clientip = input.readUInt32();
          break;
        }
        case 24: {
          gameid = input.readUInt32();
          break;
        }
        case 32: {
          timeStamp = input.readUInt32();
          break;
        }
        case 40: {
          expiredTime = input.readUInt32();
          break;
        }
      }
    }
  }
}
