/*
 * Holds a protobuf nano message with a user ID, a repeated list of user IDs, a message ID and a
 * repeated list of message ID strings, as wire fields 1 to 4. computeSerializedSize and writeTo
 * check the same conditions in the same order, skipping zeros, empty arrays and null strings, so
 * the predicted size matches the bytes written. mergeFrom reads tags until end of input and
 * appends repeated values to any arrays already held, so merging twice concatenates the lists.
 */
package com.tencent.trpcprotocol.ilive.iliveHistoryBarrageDeleteSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteMsg extends MessageNano {
  /**
   * A shared zero-length array built on first use. It is volatile so that other threads see it
   * once the double-checked lock in emptyArray has set it.
   */
  private static volatile DeleteMsg[] _emptyArray;

  // 用户UID
  public long uniqueIdUser;

  // 用户UID列表
  public long[] uidList;

  public long uniqueIdMsg;

  // 弹幕messageId
  public String[] msgIdList;

  public DeleteMsg() {
    clear();
  }

  public static DeleteMsg[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DeleteMsg[0];
        }
      }
    }
    return _emptyArray;
  }

  public static DeleteMsg parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DeleteMsg(), data);
  }

  /**
   * Restores defaults, using shared empty arrays rather than null so the loops in the other
   * methods start at length zero; the constructor relies on it.
   */
  public DeleteMsg clear() {
    uniqueIdUser = 0L;
    uidList = WireFormatNano.EMPTY_LONG_ARRAY;
    uniqueIdMsg = 0L;
    msgIdList = WireFormatNano.EMPTY_STRING_ARRAY;
    // A value of -1 marks the cached serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.uniqueIdUser != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uniqueIdUser);
    }
    if (this.uidList != null && this.uidList.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.uidList.length; i++) {
        dataSize += CodedOutputByteBufferNano
            .computeUInt64SizeNoTag(this.uidList[i]);
      }
      size += dataSize;
      // Field 2 is written unpacked, with one single-byte tag per element. For example, IDs 1, 300
      // and 5 take 1+2+1 data bytes plus 3 tag bytes, 7 bytes in all.
      size += 1 * this.uidList.length;
    }
    if (this.uniqueIdMsg != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.uniqueIdMsg);
    }
    if (this.msgIdList != null && this.msgIdList.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.msgIdList.length; i++) {
        String element = this.msgIdList[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Only non-null strings count a tag byte, matching writeTo, which skips null entries.
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.uniqueIdUser != 0L) {
      output.writeUInt64(1, this.uniqueIdUser);
    }
    if (this.uidList != null && this.uidList.length > 0) {
      for (int i = 0; i < this.uidList.length; i++) {
        output.writeUInt64(2, this.uidList[i]);
      }
    }
    if (this.uniqueIdMsg != 0L) {
      output.writeUInt64(3, this.uniqueIdMsg);
    }
    if (this.msgIdList != null && this.msgIdList.length > 0) {
      for (int i = 0; i < this.msgIdList.length; i++) {
        String element = this.msgIdList[i];
        if (element != null) {
          output.writeString(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public DeleteMsg mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 0 means end of input. A tag is the field number times 8 plus the wire type: 8 is field
      // 1, 16 and 18 are field 2 unpacked and packed, 24 is field 3 and 34 is field 4.
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 8: {
          this.uniqueIdUser = input.readUInt64();
          break;
        }
        case 16: {
          // Counts the run of consecutive tag-16 entries without consuming them. With 2 IDs
          // already held and 3 in the run, the new array has 5 slots and the old 2 are copied
          // first.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.uidList == null ? 0 : this.uidList.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.uidList, 0, newArray, 0, i);
          }
          // Every value but the last is followed by a read of the next tag in the run. The last
          // value is read without one, so the outer loop reads the tag after the run.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readUInt64();
            input.readTag();
          }
          newArray[i] = input.readUInt64();
          this.uidList = newArray;
          break;
        }
        case 18: {
          // Packed form is a byte length followed by untagged varints, and the limit keeps the
          // counting pass inside that block.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readUInt64();
            arrayLength++;
          }
          // Rewinds after counting so the same bytes are read again into the grown array.
          input.rewindToPosition(startPos);
          int i = this.uidList == null ? 0 : this.uidList.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.uidList, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readUInt64();
          }
          this.uidList = newArray;
          input.popLimit(limit);
          break;
        }
        case 24: {
          this.uniqueIdMsg = input.readUInt64();
          break;
        }
        case 34: {
          // Uses the same run-counting scheme as tag 16; strings are only read in unpacked form.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.msgIdList == null ? 0 : this.msgIdList.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.msgIdList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.msgIdList = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped, and a false return, as for an end-group tag, ends the
          // parse with the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static DeleteMsg parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new DeleteMsg().mergeFrom(input);
  }
}
