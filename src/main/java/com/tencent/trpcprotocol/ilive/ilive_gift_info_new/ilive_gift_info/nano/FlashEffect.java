/*
 * Carries a numeric type and a URL as a two-field protocol buffer message, encoded and decoded
 * through the nano runtime. clear sets both fields to their defaults, which size computation and
 * writing leave out, so a fresh instance serializes to zero bytes. mergeFrom fills the fields from
 * tags 8 and 18 and skips any others.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FlashEffect extends
    MessageNano {

  private static volatile com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect[] _emptyArray;
  /**
   * Returns one shared zero-length array, created lazily under the library lock and published
   * through the volatile field.
   */
  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <code>uint32 type = 1;</code>
   */
  public int type;

  /**
   * <code>string url = 2;</code>
   */
  public String url;

  public FlashEffect() {
    clear();
  }

  public FlashEffect clear() {
    type = 0;
    // url must stay non-null, because the size and write paths call equals on it.
    url = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // type is a uint32 held in an int, so a value with the top bit set is still encoded unsigned
    // and takes five varint bytes.
    if (type != 0) {
      size += CodedOutputByteBufferNano
        .computeUInt32Size(1, type);
    }
    if (!url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, url);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
                      throws IOException {
    if (type != 0) {
      output.writeUInt32(1, type);
    }
    if (!url.equals("")) {
      output.writeString(2, url);
    }
    super.writeTo(output);
  }

  @Override
  public com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited. A repeated tag
      // overwrites the earlier value.
      switch (tag) {
        case 0:
          return this;
        default: {
          // An unknown field is skipped; false, returned for an end-group tag, ends parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          type = input.readUInt32();
          break;
        }
        case 18: {
          url = input.readString();
          break;
        }
      }
    }
  }

  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException when the bytes are not a valid message.
    return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect(), data);
  }

  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    return new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.FlashEffect().mergeFrom(input);
  }
}
