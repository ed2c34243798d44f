/*
 * Request to send free gifts to a receiver in a room: ids, a string id, a repeated list of
 * FreeLove sub-messages, a string map and an info type. Writing walks fields 1 to 6 in order,
 * skipping defaults, null list entries and a null map. mergeFrom reverses this by tag, appending
 * list elements and map entries to what the instance already holds rather than replacing them.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * nano
 * 刷免费礼物接口请求结构
 *
 */
@SuppressWarnings("all")
public final class SendFreeLoveReq extends MessageNano {

  private static volatile SendFreeLoveReq[] _emptyArray;

  public static SendFreeLoveReq[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SendFreeLoveReq[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   *免费礼物接收方
   * @type {number}
   */
  public long anchorUid;

  /**
   *房间id
   * @type {number}
   */
  public long roomId;

  /**
   *节目id
   * @type {string}
   */
  public String id;

  /**
   *免费刷礼物列表
   * @type {Array.<FreeLove>}
   */
  public FreeLove[] freeLoves;

  /**
   *业务标准信息
   * @type {$protobuf.Map<string, string>}
   */
  public java.util.Map<String, String> businessData;

  /**
   *用于区分信息，默认0
   * @type {number}
   */
  public long infoType;

  public SendFreeLoveReq() {
    clear();
  }

  public SendFreeLoveReq clear() {
    anchorUid = 0L;
    roomId = 0L;
    id = "";
    // Starts as the shared empty array rather than null, so the list can be iterated without a
    // null check; parsing builds a new array instead of writing into this one.
    freeLoves = FreeLove.emptyArray();
    businessData = null;
    infoType = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (anchorUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
    }
    if (!this.id.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, id);
    }
    // Each non-null element adds its own tag, length prefix and body; null slots are skipped here
    // and in writeTo alike, keeping the computed size equal to the bytes written.
    if (this.freeLoves != null && this.freeLoves.length > 0) {
      for (int i = 0; i < this.freeLoves.length; i++) {
        FreeLove element = this.freeLoves[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    if (this.businessData != null) {
      size += InternalNano.computeMapFieldSize(this.businessData, 5, 9, 9);
    }
    if (infoType != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(6, infoType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (anchorUid != 0L) {
      output.writeUInt64(1, anchorUid);
    }
    if (roomId != 0L) {
      output.writeUInt64(2, roomId);
    }
    if (!this.id.equals("")) {
      output.writeString(3, id);
    }
    if (this.freeLoves != null && this.freeLoves.length > 0) {
      for (int i = 0; i < this.freeLoves.length; i++) {
        FreeLove element = this.freeLoves[i];
        if (element != null) {
          // One field-4 record per element rather than a single packed block, which is why
          // mergeFrom sees the tags one after another.
          output.writeMessage(4, element);
        }
      }
    }
    if (this.businessData != null) {
      InternalNano.serializeMapField(
          output, this.businessData, 5, 9, 9);
    }
    if (infoType != 0L) {
      output.writeUInt64(6, infoType);
    }
    super.writeTo(output);
  }

  public static SendFreeLoveReq parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new SendFreeLoveReq().mergeFrom(input);
  }

  public static SendFreeLoveReq parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SendFreeLoveReq(), data);
  }

  @Override
  public SendFreeLoveReq mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Fetched once per call and used only to create businessData when the first map entry arrives
    // while it is null.
    com.google.protobuf.nano.MapFactories.MapFactory __mapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.anchorUid = input.readUInt64();
          break;
        }
        case 16: {
          this.roomId = input.readUInt64();
          break;
        }
        case 26: {
          this.id = input.readString();
          break;
        }
        case 34: {
          // Counts how many field-4 tags follow back to back, starting with the one just read,
          // then rewinds so the elements can be read below.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          // Existing elements are kept: with 2 already held and 3 arriving, newArray has 5 slots,
          // slots 0-1 are copied and slots 2-4 are filled from input.
          int i = this.freeLoves == null ? 0 : this.freeLoves.length;
          FreeLove[] newArray = new FreeLove[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.freeLoves, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new FreeLove();
            input.readMessage(newArray[i]);
            // Consumes the next element's tag, already known to be 34 from the count above.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new FreeLove();
          // The final element is read without consuming a tag, so the outer loop's readTag sees
          // whatever field comes next.
          input.readMessage(newArray[i]);
          this.freeLoves = newArray;
          break;
        }
        case 42: {
          // Entries with a string key (tag 10) and a string value (tag 18) are put into
          // businessData, which is created on first use; a later duplicate key replaces the
          // earlier value.
          this.businessData = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.businessData, __mapFactory, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING, null, 10, 18);
          break;
        }
        case 48: {
          this.infoType = input.readUInt64();
          break;
        }
      }
    }
  }
}
