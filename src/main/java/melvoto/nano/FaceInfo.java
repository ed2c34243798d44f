/*
 * Holds a message of nineteen numbered fields, made of unsigned integers, raw byte arrays, one
 * string, a repeated InterestTag list and a repeated list of byte arrays, and converts it to and
 * from protobuf wire format with the nano runtime. The constructor runs clear(), which gives every
 * field its default, empty arrays included. computeSerializedSize and writeTo visit fields 1 to 19
 * in ascending order and skip any field still at its default, so the two agree on the bytes.
 * mergeFrom reads tag by tag, overwriting single fields and appending to the two repeated ones.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class FaceInfo extends MessageNano {
  private static volatile FaceInfo[] _emptyArray;
  /**
   * Byte-array fields hold raw bytes with no decoding; each is written only when its content
   * differs from the shared empty array.
   */
  public byte[] age;
  public int constellation;
  public int face;
  public byte[] hometown;
  public InterestTag[] interestTags;
  public int isQqUser;
  public byte[] logoFullUrl;
  public byte[] makeFriendCareer;
  public int makeFriendMood;
  public byte[] personalTags;
  public int picNum;
  public byte[][] picUrls;
  public int result;
  public byte[] school;
  public byte[] signature;
  public long uin;
  public int userGender;
  public long userId;
  /**
   * Must be non-null when sizing or writing, since both call equals on it.
   */
  public String userNick;

  /**
   * Lazily creates one shared zero-length array, checked again inside the library lock so
   * concurrent callers do not each create one.
   */
  public static FaceInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FaceInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public static FaceInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FaceInfo(), data);
  }

  public FaceInfo() {
    clear();
  }

  public FaceInfo clear() {
    result = 0;
    isQqUser = 0;
    uin = 0;
    userId = 0;
    face = 0;
    picNum = 0;
    // Byte fields default to the shared empty array, the same value the size and write checks
    // compare against by content.
    logoFullUrl = WireFormatNano.EMPTY_BYTES;
    userNick = "";
    makeFriendCareer = WireFormatNano.EMPTY_BYTES;
    age = WireFormatNano.EMPTY_BYTES;
    constellation = 0;
    userGender = 0;
    makeFriendMood = 0;
    signature = WireFormatNano.EMPTY_BYTES;
    school = WireFormatNano.EMPTY_BYTES;
    interestTags = InterestTag.emptyArray();
    hometown = WireFormatNano.EMPTY_BYTES;
    // Repeated fields start as shared empty arrays rather than null, so mergeFrom appends to a
    // zero-length array on first use.
    picUrls = WireFormatNano.EMPTY_BYTES_ARRAY;
    personalTags = WireFormatNano.EMPTY_BYTES;
    // -1 marks the cached serialized size as stale after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (result != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
    }
    if (isQqUser != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, isQqUser);
    }
    if (uin != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, uin);
    }
    if (userId != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, userId);
    }
    if (face != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, face);
    }
    if (picNum != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, picNum);
    }
    // Arrays.equals compares content, so a byte field holding a separate zero-length array also
    // counts as default and is skipped.
    if (!Arrays.equals(logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(7, logoFullUrl);
    }
    if (!userNick.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, userNick);
    }
    if (!Arrays.equals(makeFriendCareer, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(9, makeFriendCareer);
    }
    if (!Arrays.equals(age, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(10, age);
    }
    if (constellation != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(11, constellation);
    }
    if (userGender != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(12, userGender);
    }
    if (makeFriendMood != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(13, makeFriendMood);
    }
    if (!Arrays.equals(signature, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(14, signature);
    }
    if (!Arrays.equals(school, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(15, school);
    }
    // Each non-null InterestTag adds its own tag, length prefix and body as field 16; null slots
    // are skipped here and in writeTo.
    if (interestTags != null && interestTags.length > 0) {
      for (int i = 0; i < interestTags.length; i++) {
        InterestTag element = interestTags[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(16, element);
        }
      }
    }
    if (!Arrays.equals(hometown, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(17, hometown);
    }
    // picUrls are written unpacked, one tag per element, and the tag for field 18 length-delimited
    // is 146, which needs two varint bytes. Only non-null elements are counted, matching writeTo.
    // Example: URLs of 10, 20 and 30 bytes plus one null give data sizes 11, 21 and 31 (one length
    // byte each) plus 2 × 3 tag bytes, 69 in all.
    if (picUrls != null && picUrls.length > 0) {
      int dataSize = 0;
      int arrayLength = 0;
      for (int i = 0; i < picUrls.length; i++) {
        byte[] element = picUrls[i];
        if (element != null) {
          arrayLength++;
          dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 2 * arrayLength;
    }
    if (!Arrays.equals(personalTags, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(19, personalTags);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Writes fields in ascending number order with the same default checks as
    // computeSerializedSize; a change to one must be mirrored in the other or the computed size
    // will not match the output.
    if (result != 0) {
      output.writeUInt32(1, result);
    }
    if (isQqUser != 0) {
      output.writeUInt32(2, isQqUser);
    }
    if (uin != 0) {
      output.writeUInt64(3, uin);
    }
    if (userId != 0) {
      output.writeUInt64(4, userId);
    }
    if (face != 0) {
      output.writeUInt32(5, face);
    }
    if (picNum != 0) {
      output.writeUInt32(6, picNum);
    }
    if (!Arrays.equals(logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(7, logoFullUrl);
    }
    if (!userNick.equals("")) {
      output.writeString(8, userNick);
    }
    if (!Arrays.equals(makeFriendCareer, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(9, makeFriendCareer);
    }
    if (!Arrays.equals(age, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(10, age);
    }
    if (constellation != 0) {
      output.writeUInt32(11, constellation);
    }
    if (userGender != 0) {
      output.writeUInt32(12, userGender);
    }
    if (makeFriendMood != 0) {
      output.writeUInt32(13, makeFriendMood);
    }
    if (!Arrays.equals(signature, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(14, signature);
    }
    if (!Arrays.equals(school, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(15, school);
    }
    if (interestTags != null && interestTags.length > 0) {
      for (int i = 0; i < interestTags.length; i++) {
        InterestTag element = interestTags[i];
        if (element != null) {
          output.writeMessage(16, element);
        }
      }
    }
    if (!Arrays.equals(hometown, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(17, hometown);
    }
    if (picUrls != null && picUrls.length > 0) {
      for (int i = 0; i < picUrls.length; i++) {
        byte[] element = picUrls[i];
        if (element != null) {
          output.writeBytes(18, element);
        }
      }
    }
    if (!Arrays.equals(personalTags, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(19, personalTags);
    }
    super.writeTo(output);
  }

  public static FaceInfo parseFrom(CodedInputByteBufferNano input)
          throws IOException {
    return new FaceInfo().mergeFrom(input);
  }

  @Override
  public FaceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Each case value is the field number times eight plus the wire type: 8, 16, 24, 32, 40, 48,
    // 88, 96 and 104 are varint fields, and the rest are length-delimited.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped; when the library reports that one cannot be skipped, parsing
          // stops and returns the message as read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          result = input.readUInt32();
          break;
        }
        case 16: {
          isQqUser = input.readUInt32();
          break;
        }
        case 24: {
          // uin and userId are read as unsigned 64-bit varints into signed longs, so values above
          // Long.MAX_VALUE appear negative.
          uin = input.readUInt64();
          break;
        }
        case 32: {
          userId = input.readUInt64();
          break;
        }
        case 40: {
          face = input.readUInt32();
          break;
        }
        case 48: {
          picNum = input.readUInt32();
          break;
        }
        case 58: {
          // Single byte and string fields are replaced, not appended, when their tag repeats, so
          // the last occurrence wins.
          logoFullUrl = input.readBytes();
          break;
        }
        case 66: {
          userNick = input.readString();
          break;
        }
        case 74: {
          makeFriendCareer = input.readBytes();
          break;
        }
        case 82: {
          age = input.readBytes();
          break;
        }
        case 88: {
          constellation = input.readUInt32();
          break;
        }
        case 96: {
          userGender = input.readUInt32();
          break;
        }
        case 104: {
          makeFriendMood = input.readUInt32();
          break;
        }
        case 114: {
          signature = input.readBytes();
          break;
        }
        case 122: {
          school = input.readBytes();
          break;
        }
        case 130: {
          // Tag 130 is field 16; the count includes the tag just read plus any identical tags
          // directly after it, and the loop appends that many InterestTag messages after the
          // existing ones, consuming the repeated tag between them.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
          int i = interestTags == null ? 0 : interestTags.length;
          InterestTag[] newArray = new InterestTag[i + arrayLength];
          if (i != 0) {
            System.arraycopy(interestTags, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new InterestTag();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new InterestTag();
          input.readMessage(newArray[i]);
          interestTags = newArray;
          break;
        }
        case 138: {
          hometown = input.readBytes();
          break;
        }
        case 146: {
          // Tag 146 is field 18; it is batched like interestTags, but each element is a raw byte
          // array, and only the unpacked form is accepted since byte fields cannot be packed.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
          int i = picUrls == null ? 0 : picUrls.length;
          byte[][] newArray = new byte[i + arrayLength][];
          if (i != 0) {
            System.arraycopy(picUrls, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readBytes();
            // Consumes the next element's tag; the final element leaves its following tag for the
            // outer readTag.
            input.readTag();
          }
          newArray[i] = input.readBytes();
          picUrls = newArray;
          break;
        }
        case 154: {
          // Tag 154 is field 19, the last field written by writeTo; repeated occurrences overwrite
          // it.
          personalTags = input.readBytes();
          break;
        }
      }
    }
  }

}
