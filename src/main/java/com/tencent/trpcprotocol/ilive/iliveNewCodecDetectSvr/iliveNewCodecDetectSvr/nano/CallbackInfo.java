/*
 * Bundles a task's result for the protobuf nano wire format: identifiers, timestamps, error text,
 * a nested CodecInfo, an opaque byte payload and a list of KvPair entries. Sizing and writing test
 * each of the sixteen fields against its default in the same order, so the size always matches the
 * output. mergeFrom overwrites scalars, merges into an existing codecInfo and appends to
 * paramsList. Parsing into a reused object therefore accumulates list entries unless clear() is
 * called first.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class CallbackInfo extends MessageNano {
  public String taskId;
  /**
   * Null means absent; the nested message is sized and written only when it is non-null.
   */
  public CodecInfo codecInfo;
  /**
   * Raw bytes kept as they are; a zero-length array counts as unset.
   */
  public byte[] context;
  public long callTime;
  public long finishTime;
  public long callbackTime;
  public String busi;
  public String errmsg;
  public String streamid;
  public long timestamp;
  public boolean isOnline;
  /**
   * Repeated field. It defaults to the shared empty KvPair array rather than null.
   */
  public KvPair[] paramsList;
  public boolean isStreamValid;
  public String transcodingTmplId;
  public long abnormalExpireTime;
  public int subCode;

  private static volatile CallbackInfo[] _emptyArray;
  public static CallbackInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CallbackInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public CallbackInfo() {
    clear();
  }

  public CallbackInfo clear() {
    taskId = "";
    codecInfo = null;
    context = WireFormatNano.EMPTY_BYTES;
    callTime = 0L;
    finishTime = 0L;
    callbackTime = 0L;
    busi = "";
    errmsg = "";
    streamid = "";
    timestamp = 0L;
    isOnline = false;
    paramsList = KvPair.emptyArray();
    isStreamValid = false;
    transcodingTmplId = "";
    abnormalExpireTime = 0L;
    subCode = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!taskId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, taskId);
    }
    if (codecInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, codecInfo);
    }
    // Arrays.equals compares content, so any zero-length array is skipped, not only the shared
    // EMPTY_BYTES instance.
    if (!Arrays.equals(context, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, context);
    }
    if (callTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, callTime);
    }
    if (finishTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, finishTime);
    }
    if (callbackTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(6, callbackTime);
    }
    if (!busi.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, busi);
    }
    if (!errmsg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, errmsg);
    }
    if (!streamid.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, streamid);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(10, timestamp);
    }
    // Booleans are written only when true, as a tag byte and a one-byte varint.
    if (isOnline != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, isOnline);
    }
    // Each non-null element adds its own tag, length prefix and body. Null slots are skipped, so
    // they are lost on a round trip.
    if (paramsList != null && paramsList.length > 0) {
      for (int i = 0; i < paramsList.length; i++) {
        KvPair element = paramsList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(12, element);
        }
      }
    }
    if (isStreamValid != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(13, isStreamValid);
    }
    if (!transcodingTmplId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, transcodingTmplId);
    }
    if (abnormalExpireTime != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(15, abnormalExpireTime);
    }
    // Field 16 needs a two-byte tag, so a subCode of 5 costs three bytes.
    if (subCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, subCode);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!taskId.equals("")) {
      output.writeString(1, taskId);
    }
    if (codecInfo != null) {
      output.writeMessage(2, codecInfo);
    }
    if (!Arrays.equals(context, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(3, context);
    }
    if (callTime != 0L) {
      output.writeUInt64(4, callTime);
    }
    if (finishTime != 0L) {
      output.writeUInt64(5, finishTime);
    }
    if (callbackTime != 0L) {
      output.writeUInt64(6, callbackTime);
    }
    if (!busi.equals("")) {
      output.writeString(7, busi);
    }
    if (!errmsg.equals("")) {
      output.writeString(8, errmsg);
    }
    if (!streamid.equals("")) {
      output.writeString(9, streamid);
    }
    if (timestamp != 0L) {
      output.writeUInt64(10, timestamp);
    }
    if (isOnline != false) {
      output.writeBool(11, isOnline);
    }
    if (paramsList != null && paramsList.length > 0) {
      for (int i = 0; i < paramsList.length; i++) {
        KvPair element = paramsList[i];
        if (element != null) {
          output.writeMessage(12, element);
        }
      }
    }
    if (isStreamValid != false) {
      output.writeBool(13, isStreamValid);
    }
    if (!transcodingTmplId.equals("")) {
      output.writeString(14, transcodingTmplId);
    }
    if (abnormalExpireTime != 0L) {
      output.writeUInt64(15, abnormalExpireTime);
    }
    if (subCode != 0) {
      output.writeInt32(16, subCode);
    }
    super.writeTo(output);
  }

  @Override
  public CallbackInfo mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Declared outside the switch so that the repeated-field case can use it.
      int arrayLength;
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          taskId = input.readString();
          break;
        }
        case 18: {
          // A repeated occurrence of field 2 merges into the existing nested message instead of
          // replacing it.
          if (codecInfo == null) {
            codecInfo = new CodecInfo();
          }
          input.readMessage(codecInfo);
          break;
        }
        case 26: {
          // A later occurrence replaces the whole payload; bytes are not concatenated.
          context = input.readBytes();
          break;
        }
        case 32: {
          callTime = input.readUInt64();
          break;
        }
        case 40: {
          finishTime = input.readUInt64();
          break;
        }
        case 48: {
          callbackTime = input.readUInt64();
          break;
        }
        case 58: {
          busi = input.readString();
          break;
        }
        case 66: {
          errmsg = input.readString();
          break;
        }
        case 74: {
          streamid = input.readString();
          break;
        }
        case 80: {
          timestamp = input.readUInt64();
          break;
        }
        case 88: {
          isOnline = input.readBool();
          break;
        }
        case 98: {
          // Counts how many tag-98 records follow back to back, starting with the one just read,
          // without consuming them.
          arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
          // New entries are appended after any already present. With two existing entries and
          // three incoming, newArray holds five.
          int i = paramsList == null ? 0 : paramsList.length;
          KvPair[] newArray = new KvPair[i + arrayLength];
          if (i != 0) {
            System.arraycopy(paramsList, 0, newArray, 0, i);
          }
          // Every element except the last is followed by reading the next tag, which is known to
          // be 98. The tag after the last element is left for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new KvPair();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new KvPair();
          input.readMessage(newArray[i]);
          paramsList = newArray;
          break;
        }
        case 104: {
          isStreamValid = input.readBool();
          break;
        }
        case 114: {
          transcodingTmplId = input.readString();
          break;
        }
        case 120: {
          abnormalExpireTime = input.readUInt64();
          break;
        }
        // Tag 128 is field 16 with varint wire type (16 << 3), and it is the only tag here that
        // takes two bytes.
        case 128: {
          subCode = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
   */
  public static CallbackInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new CallbackInfo(), data);
  }

  public static CallbackInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    // Reads until a zero tag, which marks the end of the input's current limit, so the caller must
    // bound the input to this message.
    return new CallbackInfo().mergeFrom(input);
  }
}
