/*
 * Holds one audience member's context in a room (uid, state, timestamps, AV mode, stream id, seat
 * and voice state) and converts it to and from the protobuf binary wire format.
 * computeSerializedSize and writeTo visit the same eight fields in field-number order. Both skip
 * any field still at its default of 0 or the empty string, so the size reported matches the bytes
 * written. mergeFrom reads tags until the input ends and overwrites only the fields it finds, so
 * parsing into a reused instance keeps older values unless clear is called first.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 观看位的上下文
 *
 *
 * 观看房间位置上下文
 *
 **/
public final class AudienceCtx extends MessageNano {
  /**
   * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it non-null
   * also sees the fully built array.
   */
  private static volatile AudienceCtx[] _emptyArray;
  /** 观众uid */
  public long uid;
  /**
   * 观众当前状态，不可能的状态请忽略过滤
   **/
  public int state;
  /** 上次更新时间戳 */
  public long lastUpdateTs;
  /** 创建的时间戳 */
  public long createTs;
  /**
   * 音视频开播状态
   **/
  public int avMode;
  /** 流id */
  public String streamId;
  /** 麦位id */
  public int seatId;
  /**
   * 用户当前语音状态，不可能的状态请忽略过滤
   **/
  public int voiceState;

  public AudienceCtx() {
    // Starts every field at its default through clear, so a fresh instance writes no fields at
    // all.
    clear();
  }

  public static AudienceCtx[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // Checked again under the lock because another thread may have created the array between
        // the first check and taking the lock.
        if (_emptyArray == null) {
          _emptyArray = new AudienceCtx[0];
        }
      }
    }
    return _emptyArray;
  }

  public static AudienceCtx parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Parses a complete byte array into a fresh instance; read failures surface as
    // InvalidProtocolBufferNanoException rather than a plain IOException.
    return MessageNano.mergeFrom(new AudienceCtx(), data);
  }

  public static AudienceCtx parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    // Reads fields from the stream until a zero tag ends the loop in mergeFrom.
    return new AudienceCtx().mergeFrom(input);
  }

  public AudienceCtx clear() {
    uid = 0L;
    state = 0;
    lastUpdateTs = 0L;
    createTs = 0L;
    avMode = 0;
    // streamId must stay non-null, because computeSerializedSize and writeTo call equals on it.
    streamId = "";
    seatId = 0;
    voiceState = 0;
    // Marks the cached serialized size as unknown so it is worked out again after the fields
    // change.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Only non-default values add bytes, matching writeTo; for example uid 5 costs one tag byte
    // plus one varint byte, 2 bytes in all.
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, state);
    }
    if (lastUpdateTs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, lastUpdateTs);
    }
    if (createTs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, createTs);
    }
    if (avMode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, avMode);
    }
    if (!streamId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, streamId);
    }
    if (seatId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, seatId);
    }
    if (voiceState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, voiceState);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // The field order and default checks here must stay identical to computeSerializedSize, or the
    // count it reports would not match the bytes written.
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (state != 0) {
      output.writeInt32(2, state);
    }
    if (lastUpdateTs != 0L) {
      output.writeInt64(3, lastUpdateTs);
    }
    if (createTs != 0L) {
      output.writeInt64(4, createTs);
    }
    if (avMode != 0) {
      output.writeInt32(5, avMode);
    }
    if (!streamId.equals("")) {
      output.writeString(6, streamId);
    }
    if (seatId != 0) {
      output.writeInt32(7, seatId);
    }
    if (voiceState != 0) {
      output.writeInt32(8, voiceState);
    }
    super.writeTo(output);
  }

  @Override
  public AudienceCtx mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number shifted left three bits plus the wire type; for example 16 is
      // field 2 as a varint and 50 is field 6 as a length-delimited string.
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input is exhausted, so parsing ends normally.
        case 0:
          return this;
        default: {
          // Unrecognised fields are skipped; a false result marks an end-group tag, which also
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          uid = input.readUInt64();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // A state outside 0 to 11 is read but discarded, leaving state at its previous value;
          // for example reading 12 right after clear leaves state at 0.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
              state = value;
              break;
          }
          break;
        }
        case 24: {
          lastUpdateTs = input.readInt64();
          break;
        }
        case 32: {
          createTs = input.readInt64();
          break;
        }
        case 40: {
          int value = input.readInt32();
          // AV mode keeps only 0, 1 or 2; any other number is consumed and dropped the same way.
          switch (value) {
            case 0:
            case 1:
            case 2:
              avMode = value;
              break;
          }
          break;
        }
        case 50: {
          streamId = input.readString();
          break;
        }
        case 56: {
          int value = input.readInt32();
          // Only seat ids 0 to 10 are stored; any other value is read and ignored.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
              seatId = value;
              break;
          }
          break;
        }
        case 64: {
          int value = input.readInt32();
          // Voice state keeps only 0, 1 or 2, so out-of-range input leaves the old value in place.
          switch (value) {
            case 0:
            case 1:
            case 2:
              voiceState = value;
              break;
          }
          break;
        }
      }
    }
  }
}
