/*
 * Holds a request message with a repeated OneUidReqInfo list, a repeated tids int list, roomid and
 * fromScene, and converts it to and from protobuf wire format through the nano runtime. The
 * constructor runs clear(), so a new instance starts with empty arrays and zero scalars.
 * computeSerializedSize and writeTo walk the fields in the same order with the same skip rules, so
 * the size reported matches the bytes written. mergeFrom reads tags until the input ends,
 * appending to the repeated arrays and overwriting the scalars; both parseFrom methods run it on a
 * fresh instance.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetUserInfosReq extends MessageNano {
  /**
   * Shared zero-length array created lazily by emptyArray(); it is volatile so that the unlocked
   * first check sees a fully built array.
   */
  private static volatile BatchGetUserInfosReq[] _emptyArray;
  public int[] tids;
  public OneUidReqInfo[] uinReqInfo;

  public int fromScene;

  public long roomid;

  /**
   * Returns one shared empty array to every caller; the second null check inside the library-wide
   * lock stops two threads that both saw null from each creating one.
   */
  public static BatchGetUserInfosReq[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BatchGetUserInfosReq[0];
        }
      }
    }
    return _emptyArray;
  }

  public static BatchGetUserInfosReq parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BatchGetUserInfosReq(), data);
  }

  public BatchGetUserInfosReq() {
    clear();
  }

  public BatchGetUserInfosReq clear() {
    uinReqInfo = OneUidReqInfo.emptyArray();
    tids = WireFormatNano.EMPTY_INT_ARRAY;
    roomid = 0;
    fromScene = 0;
    // -1 marks the serialized size as not yet computed for the current field values.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (uinReqInfo != null && uinReqInfo.length > 0) {
      for (int i = 0; i < uinReqInfo.length; i++) {
        OneUidReqInfo element = uinReqInfo[i];
        if (element != null) {
          // Null elements are skipped here and in writeTo alike, so the size and the output stay
          // in step.
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (tids != null && tids.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < tids.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(tids[i]);
      }
      size += dataSize;
      // Adds one tag byte per element: tids is written unpacked under tag 16 (field 2, varint),
      // which fits in a single byte.
      size += 1 * tids.length;
    }
    // Zero scalars are the defaults and are neither counted nor written, so a parsed message that
    // lacked them reads back as zero.
    if (roomid != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, roomid);
    }
    if (fromScene != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, fromScene);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (uinReqInfo != null && uinReqInfo.length > 0) {
      for (int i = 0; i < uinReqInfo.length; i++) {
        OneUidReqInfo element = uinReqInfo[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    // Each tid gets its own tag here; the packed form handled by tag 18 in mergeFrom is read but
    // never written.
    if (tids != null && tids.length > 0) {
      for (int i = 0; i < tids.length; i++) {
        output.writeUInt32(2, tids[i]);
      }
    }
    if (roomid != 0) {
      output.writeUInt64(3, roomid);
    }
    if (fromScene != 0) {
      output.writeUInt32(4, fromScene);
    }
    super.writeTo(output);
  }

  public static BatchGetUserInfosReq parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new BatchGetUserInfosReq().mergeFrom(input);
  }

  @Override
  public BatchGetUserInfosReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tags until readTag returns 0 at end of input; each tag is the field number times eight
    // plus the wire type, so 10 is field 1 length-delimited and 24 is field 3 varint.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped; when the library reports that one cannot be skipped, parsing
          // stops and the message read so far is returned.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Counts this tag plus any identical tags directly after it, then rewinds; the count
          // includes the tag just read, so it is at least 1 and the final assignment below always
          // has a slot.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = uinReqInfo == null ? 0 : uinReqInfo.length;
          OneUidReqInfo[] newArray = new OneUidReqInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(uinReqInfo, 0, newArray, 0, i);
          }
          // Reads all but the last element, consuming the repeated tag that follows each; the last
          // element's next tag is left for the outer readTag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new OneUidReqInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new OneUidReqInfo();
          input.readMessage(newArray[i]);
          uinReqInfo = newArray;
          break;
        }
        case 16: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = tids == null ? 0 : tids.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(tids, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readUInt32();
            input.readTag();
          }
          newArray[i] = input.readUInt32();
          tids = newArray;
          break;
        }
        case 18: {
          // Tag 18 is field 2 in packed form: a length prefix, then raw varints. The values are
          // counted under a pushed limit, then the reader rewinds and reads them again into the
          // enlarged array; for example the varints 1, 2 and 300 take 4 bytes and give arrayLength
          // 3.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readUInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = tids == null ? 0 : tids.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(tids, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readUInt32();
          }
          tids = newArray;
          // Restores the outer limit so parsing of later fields continues past the packed block.
          input.popLimit(limit);
          break;
        }
        case 24: {
          roomid = input.readUInt64();
          break;
        }
        case 32: {
          fromScene = input.readUInt32();
          break;
        }
      }
    }
  }

}
