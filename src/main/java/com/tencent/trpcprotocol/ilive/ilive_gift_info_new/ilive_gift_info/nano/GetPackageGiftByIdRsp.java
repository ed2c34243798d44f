/*
 * Carries a numeric code, a text message and an optional nested PackageGiftExtInfo as a protocol
 * buffer message for the nano runtime. The scalar fields are left out at their defaults, while the
 * nested message is left out only when null, so an info that is present but empty is still written
 * as a field 3 with zero length. mergeFrom overwrites scalars and merges each field-3 occurrence
 * into a single info instance.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPackageGiftByIdRsp extends
    MessageNano {

  private static volatile com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp[] _emptyArray;
  /**
   * Returns one shared zero-length array, created lazily under the library lock and published
   * through the volatile field.
   */
  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>uint32 ret = 1;</code>
   */
  public int ret;

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>string msg = 2;</code>
   */
  public String msg;

  /**
   * <pre>
   * 礼物信息
   * </pre>
   *
   * <code>PackageGiftExtInfo info = 3;</code>
   */
  public PackageGiftExtInfo info;

  public GetPackageGiftByIdRsp() {
    clear();
  }

  public GetPackageGiftByIdRsp clear() {
    ret = 0;
    msg = "";
    // null means the nested message is absent; the size and write paths test for null, not for
    // empty content.
    info = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (ret != 0) {
      size += CodedOutputByteBufferNano
        .computeUInt32Size(1, ret);
    }
    if (!msg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, msg);
    }
    if (info != null) {
      // The nested size is a tag byte, a length varint and info's own serialized size. Computing
      // it also stores that size in info, so writeMessage can use it for the length prefix.
      size += CodedOutputByteBufferNano
        .computeMessageSize(3, info);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
                      throws IOException {
    if (ret != 0) {
      output.writeUInt32(1, ret);
    }
    if (!msg.equals("")) {
      output.writeString(2, msg);
    }
    if (info != null) {
      output.writeMessage(3, info);
    }
    super.writeTo(output);
  }

  @Override
  public com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; false, for an end-group tag, stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          ret = input.readUInt32();
          break;
        }
        case 18: {
          msg = input.readString();
          break;
        }
        // Tag 26 is field 3 length-delimited: 3 << 3 | 2.
        case 26: {
          // Reusing an existing info makes a second field-3 entry merge into the first rather than
          // replace it. readMessage reads the length prefix and parses that many bytes into info.
          if (info == null) {
            info = new PackageGiftExtInfo();
          }
          input.readMessage(info);
          break;
        }
      }
    }
  }

  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException when the bytes are not a valid message.
    return MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp(), data);
  }

  public static com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    return new com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp().mergeFrom(input);
  }
}
