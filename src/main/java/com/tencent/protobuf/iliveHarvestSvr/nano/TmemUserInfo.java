/*
 * Holds one protobuf-nano message of 30 scalar and string fields plus a repeated nested
 * DistributedDetail list, and converts it to and from the protobuf wire format. The constructor
 * calls clear, so every field starts at its default: 0, an empty string or a shared empty array.
 * writeTo and computeSerializedSize test the same "not default" conditions field by field, so the
 * size they report matches the bytes written. mergeFrom reads tags until the input ends or a group
 * ends. It overwrites scalar fields and appends to detail, and the static parseFrom methods apply
 * it to a fresh instance.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TmemUserInfo extends MessageNano {
  /**
   * Shared zero-length array, created at most once by emptyArray; volatile lets other threads see
   * the finished array once it is published.
   */
  private static volatile TmemUserInfo[] _emptyArray;

  /**
   * Fields are declared in wire order: uid is field 1 and each later field takes the next number,
   * up to detail as field 31.
   */
  public long uid;

  public int starttime;

  public long roomid;

  public int totalPeople;

  public int totalMoney;

  public int endtime;

  public String nickName;

  public String userLogoUrl;

  public int cacheUsable;

  public String videoId;

  public long programid;

  public long originProgramid;

  public long subroomid;

  public String firstFrameUrl;

  public String recordedShareUrl;

  public int tmpGetHarvestTs;

  public int fakeTotalPeople;

  public int sendflowFlag;

  public int recordedValid;

  public int recordedTooLongFlag;

  public String recordedTooLongWording;

  public String logoFullUrl;

  public int isOpensdk;

  public int activeStarttime;

  public int activeStoptime;

  public int isActive;

  public int isSetupPeople;

  public int heartTime;

  public long orderAmount;

  public long orderCount;

  /**
   * Holds one element per field-31 occurrence; clear sets it to a shared empty array rather than
   * null, though writeTo and computeSerializedSize also accept null.
   */
  public DistributedDetail[] detail;

  /**
   * Double-checked locking: the unlocked test skips the lock after the first call, and the second
   * test stops two racing threads from each creating an array.
   */
  public static TmemUserInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new TmemUserInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * clear must run here because writeTo and computeSerializedSize call equals on every string
   * field, so a null string would throw there.
   */
  public TmemUserInfo() {
    clear();
  }

  public TmemUserInfo clear() {
    uid = 0L;
    starttime = 0;
    roomid = 0L;
    totalPeople = 0;
    totalMoney = 0;
    endtime = 0;
    nickName = "";
    userLogoUrl = "";
    cacheUsable = 0;
    videoId = "";
    programid = 0L;
    originProgramid = 0L;
    subroomid = 0L;
    firstFrameUrl = "";
    recordedShareUrl = "";
    tmpGetHarvestTs = 0;
    fakeTotalPeople = 0;
    sendflowFlag = 0;
    recordedValid = 0;
    recordedTooLongFlag = 0;
    recordedTooLongWording = "";
    logoFullUrl = "";
    isOpensdk = 0;
    activeStarttime = 0;
    activeStoptime = 0;
    isActive = 0;
    isSetupPeople = 0;
    heartTime = 0;
    orderAmount = 0L;
    orderCount = 0L;
    // The shared array has length 0, so a later mergeFrom skips its arraycopy and always builds a
    // new array instead of writing into this one.
    detail = DistributedDetail.emptyArray();
    // -1 marks the cached size as not yet computed, so the next size query recomputes it after the
    // reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields equal to their default are left off the wire, so a field set to 0 or "" reads back
    // the same as one never set.
    if (uid != 0L) {
      output.writeUInt64(1, uid);
    }
    if (starttime != 0) {
      // int fields are written as unsigned varints; a negative int is sent as its 32-bit pattern
      // and takes five bytes.
      output.writeUInt32(2, starttime);
    }
    if (roomid != 0L) {
      output.writeUInt64(3, roomid);
    }
    if (totalPeople != 0) {
      output.writeUInt32(4, totalPeople);
    }
    if (totalMoney != 0) {
      output.writeUInt32(5, totalMoney);
    }
    if (endtime != 0) {
      output.writeUInt32(6, endtime);
    }
    if (!nickName.equals("")) {
      output.writeString(7, nickName);
    }
    if (!userLogoUrl.equals("")) {
      output.writeString(8, userLogoUrl);
    }
    if (cacheUsable != 0) {
      output.writeUInt32(9, cacheUsable);
    }
    if (!videoId.equals("")) {
      output.writeString(10, videoId);
    }
    if (programid != 0L) {
      output.writeUInt64(11, programid);
    }
    if (originProgramid != 0L) {
      output.writeUInt64(12, originProgramid);
    }
    if (subroomid != 0L) {
      output.writeUInt64(13, subroomid);
    }
    if (!firstFrameUrl.equals("")) {
      output.writeString(14, firstFrameUrl);
    }
    if (!recordedShareUrl.equals("")) {
      output.writeString(15, recordedShareUrl);
    }
    if (tmpGetHarvestTs != 0) {
      output.writeUInt32(16, tmpGetHarvestTs);
    }
    if (fakeTotalPeople != 0) {
      output.writeUInt32(17, fakeTotalPeople);
    }
    if (sendflowFlag != 0) {
      output.writeUInt32(18, sendflowFlag);
    }
    if (recordedValid != 0) {
      output.writeUInt32(19, recordedValid);
    }
    if (recordedTooLongFlag != 0) {
      output.writeUInt32(20, recordedTooLongFlag);
    }
    if (!recordedTooLongWording.equals("")) {
      output.writeString(21, recordedTooLongWording);
    }
    if (!logoFullUrl.equals("")) {
      output.writeString(22, logoFullUrl);
    }
    if (isOpensdk != 0) {
      output.writeUInt32(23, isOpensdk);
    }
    if (activeStarttime != 0) {
      output.writeUInt32(24, activeStarttime);
    }
    if (activeStoptime != 0) {
      output.writeUInt32(25, activeStoptime);
    }
    if (isActive != 0) {
      output.writeUInt32(26, isActive);
    }
    if (isSetupPeople != 0) {
      output.writeUInt32(27, isSetupPeople);
    }
    if (heartTime != 0) {
      output.writeUInt32(28, heartTime);
    }
    if (orderAmount != 0L) {
      // orderAmount and orderCount use the signed int64 encoding; for positive values it gives the
      // same bytes as uint64, and a negative value takes ten bytes.
      output.writeInt64(29, orderAmount);
    }
    if (orderCount != 0L) {
      output.writeInt64(30, orderCount);
    }
    // Each non-null element becomes its own length-delimited field 31 in array order; null entries
    // are skipped, so the number of occurrences written can be lower than detail.length.
    if (detail != null && detail.length > 0) {
      for (int i = 0; i < detail.length; i++) {
        DistributedDetail element = detail[i];
        if (element != null) {
          output.writeMessage(31, element);
        }
      }
    }
    // Runs after the field writes, so whatever the base class adds follows field 31.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Starts from the base class size to mirror the super.writeTo call; each condition below must
    // stay in step with writeTo, or the length prefix written for this message when it is nested
    // will be wrong.
    int size = super.computeSerializedSize();
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
    }
    if (starttime != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, starttime);
    }
    if (roomid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, roomid);
    }
    if (totalPeople != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, totalPeople);
    }
    if (totalMoney != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, totalMoney);
    }
    if (endtime != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, endtime);
    }
    // Counts the tag, the length prefix and the UTF-8 bytes of the string, not its char count.
    if (!nickName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, nickName);
    }
    if (!userLogoUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, userLogoUrl);
    }
    if (cacheUsable != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(9, cacheUsable);
    }
    if (!videoId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, videoId);
    }
    if (programid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(11, programid);
    }
    if (originProgramid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(12, originProgramid);
    }
    if (subroomid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(13, subroomid);
    }
    if (!firstFrameUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(14, firstFrameUrl);
    }
    if (!recordedShareUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(15, recordedShareUrl);
    }
    if (tmpGetHarvestTs != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(16, tmpGetHarvestTs);
    }
    if (fakeTotalPeople != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(17, fakeTotalPeople);
    }
    if (sendflowFlag != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(18, sendflowFlag);
    }
    if (recordedValid != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(19, recordedValid);
    }
    if (recordedTooLongFlag != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(20, recordedTooLongFlag);
    }
    if (!recordedTooLongWording.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, recordedTooLongWording);
    }
    if (!logoFullUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(22, logoFullUrl);
    }
    if (isOpensdk != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(23, isOpensdk);
    }
    if (activeStarttime != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(24, activeStarttime);
    }
    if (activeStoptime != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(25, activeStoptime);
    }
    if (isActive != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(26, isActive);
    }
    if (isSetupPeople != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(27, isSetupPeople);
    }
    if (heartTime != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(28, heartTime);
    }
    if (orderAmount != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(29, orderAmount);
    }
    if (orderCount != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(30, orderCount);
    }
    if (detail != null && detail.length > 0) {
      for (int i = 0; i < detail.length; i++) {
        DistributedDetail element = detail[i];
        if (element != null) {
          // Adds the tag, the length prefix and the element's own serialized size, once per
          // non-null element.
          size += CodedOutputByteBufferNano.computeMessageSize(31, element);
        }
      }
    }
    return size;
  }

  @Override
  public TmemUserInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    // Each tag is the field number shifted left by 3, OR'd with the wire type: uid is (1<<3)|0 =
    // 8, nickName is (7<<3)|2 = 58, detail is (31<<3)|2 = 250.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // A tag of 0 means the input has no more bytes, so the merge ends with the fields read
          // so far.
          return this;
        default: {
          // Skips the value of an unrecognized field without keeping it; returns false on an
          // end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // Scalar cases overwrite the current value, so if a field appears twice the last
          // occurrence wins.
          uid = input.readUInt64();
          break;
        }
        case 16: {
          starttime = input.readUInt32();
          break;
        }
        case 24: {
          roomid = input.readUInt64();
          break;
        }
        case 32: {
          totalPeople = input.readUInt32();
          break;
        }
        case 40: {
          totalMoney = input.readUInt32();
          break;
        }
        case 48: {
          endtime = input.readUInt32();
          break;
        }
        case 58: {
          nickName = input.readString();
          break;
        }
        case 66: {
          userLogoUrl = input.readString();
          break;
        }
        case 72: {
          cacheUsable = input.readUInt32();
          break;
        }
        case 82: {
          videoId = input.readString();
          break;
        }
        case 88: {
          programid = input.readUInt64();
          break;
        }
        case 96: {
          originProgramid = input.readUInt64();
          break;
        }
        case 104: {
          subroomid = input.readUInt64();
          break;
        }
        case 114: {
          firstFrameUrl = input.readString();
          break;
        }
        case 122: {
          recordedShareUrl = input.readString();
          break;
        }
        case 128: {
          tmpGetHarvestTs = input.readUInt32();
          break;
        }
        case 136: {
          fakeTotalPeople = input.readUInt32();
          break;
        }
        case 144: {
          sendflowFlag = input.readUInt32();
          break;
        }
        case 152: {
          recordedValid = input.readUInt32();
          break;
        }
        case 160: {
          recordedTooLongFlag = input.readUInt32();
          break;
        }
        case 170: {
          recordedTooLongWording = input.readString();
          break;
        }
        case 178: {
          logoFullUrl = input.readString();
          break;
        }
        case 184: {
          isOpensdk = input.readUInt32();
          break;
        }
        case 192: {
          activeStarttime = input.readUInt32();
          break;
        }
        case 200: {
          activeStoptime = input.readUInt32();
          break;
        }
        case 208: {
          isActive = input.readUInt32();
          break;
        }
        case 216: {
          isSetupPeople = input.readUInt32();
          break;
        }
        case 224: {
          heartTime = input.readUInt32();
          break;
        }
        case 232: {
          orderAmount = input.readInt64();
          break;
        }
        case 240: {
          orderCount = input.readInt64();
          break;
        }
        case 250: {
          // Counts how many field-250 entries follow back to back, including the one whose tag was
          // just read, and leaves the input position where it was.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
          // Existing elements are kept and new ones appended: with 2 already present and 3
          // consecutive entries, newArray has length 5 and indexes 2, 3 and 4 are filled.
          int i = detail == null ? 0 : detail.length;
          DistributedDetail[] newArray = new DistributedDetail[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(detail, 0, newArray, 0, i);
          }
          // Reads every new element except the last; after each one, readTag consumes the next
          // entry's 250 tag, which is known to be there from the count above.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new DistributedDetail();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new DistributedDetail();
          input.readMessage(newArray[i]);
          // The new array replaces the field only after all elements are read; if a read throws,
          // detail still holds the old array.
          detail = newArray;
          break;
        }
      }
    }
  }

  /**
   * Fills a fresh instance from the whole byte array; bytes that do not form a valid message raise
   * InvalidProtocolBufferNanoException instead of returning a partial result.
   */
  public static TmemUserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TmemUserInfo(), data);
  }

  /**
   * Reads from the stream's current position until the input ends or an end-group tag appears, so
   * the caller has to bound the input to this one message.
   */
  public static TmemUserInfo parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new TmemUserInfo().mergeFrom(input);
  }
}
