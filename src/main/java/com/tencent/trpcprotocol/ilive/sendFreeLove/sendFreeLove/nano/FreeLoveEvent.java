/*
 * Holds one free-gift event as a protobuf nano message: sender and receiver ids, room, count,
 * program id, a string-to-string map and an info type. clear() sets the defaults that the
 * constructor relies on. computeSerializedSize and writeTo emit only fields that differ from those
 * defaults, in the same order, and mergeFrom reads them back by wire tag, so a field left at zero
 * or "" is simply absent on the wire. Both parseFrom methods build a fresh instance and feed it to
 * mergeFrom.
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
 * 赠送免费礼物事件
 *
 */
@SuppressWarnings("all")
public final class FreeLoveEvent extends MessageNano {

  /**
   * Zero-length array created once and handed to every caller of emptyArray; volatile so the
   * double-checked lock below publishes it fully.
   */
  private static volatile FreeLoveEvent[] _emptyArray;

  public static FreeLoveEvent[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The lock is the library-wide one, so lazy setup of all message types is serialized through
      // it.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new FreeLoveEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   *免费礼物赠送方
   * @type {number}
   */
  public long userUid;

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
   *礼物数量
   * @type {number}
   */
  public long loveNum;

  /**
   *节目id
   * @type {string}
   */
  public String programId;

  /**
   *业务标准信息
   * @type {$protobuf.Map<string, string>}
   */
  public java.util.Map<String, String> businessData;

  /**
   * Carried as unsigned field 8; like the other longs it is omitted from the output when zero.
   */
  public long infoType;

  public FreeLoveEvent() {
    clear();
  }

  public FreeLoveEvent clear() {
    userUid = 0L;
    anchorUid = 0L;
    roomId = 0L;
    loveNum = 0L;
    programId = "";
    businessData = null;
    infoType = 0L;
    // -1 marks the cached size as unknown, so the next size query recomputes it instead of reusing
    // a value from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each scalar is counted only when nonzero; for example, userUid 300 costs one tag byte plus
    // two varint bytes, 3 in total.
    if (userUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, userUid);
    }
    if (anchorUid != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, anchorUid);
    }
    if (roomId != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, roomId);
    }
    if (loveNum != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(5, loveNum);
    }
    // programId must be non-null here, since equals is called on it; "abc" as field 6 costs tag 1
    // + length 1 + 3 bytes = 5.
    if (!this.programId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, programId);
    }
    if (this.businessData != null) {
      // A null map adds nothing; otherwise each entry is sized as a nested record with a string
      // key and a string value, the two 9s being the string field type.
      size += InternalNano.computeMapFieldSize(this.businessData, 7, 9, 9);
    }
    if (infoType != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(8, infoType);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (userUid != 0L) {
      output.writeUInt64(1, userUid);
    }
    if (anchorUid != 0L) {
      output.writeUInt64(2, anchorUid);
    }
    if (roomId != 0L) {
      output.writeUInt64(3, roomId);
    }
    if (loveNum != 0L) {
      output.writeUInt64(5, loveNum);
    }
    if (!this.programId.equals("")) {
      output.writeString(6, programId);
    }
    if (this.businessData != null) {
      InternalNano.serializeMapField(
          output, this.businessData, 7, 9, 9);
    }
    if (infoType != 0L) {
      output.writeUInt64(8, infoType);
    }
    // Called after the declared fields, so anything the base class writes follows them.
    super.writeTo(output);
  }

  public static FreeLoveEvent parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new FreeLoveEvent().mergeFrom(input);
  }

  public static FreeLoveEvent parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new FreeLoveEvent(), data);
  }

  @Override
  public FreeLoveEvent mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Fetched once per call and used only if a map entry arrives, to create businessData when it
    // is still null.
    com.google.protobuf.nano.MapFactories.MapFactory __mapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // An unrecognised field is skipped; a false result, as for an end-group tag, stops
          // parsing with the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint (1 << 3 | 0); the other cases follow the same rule, e.g. 58
        // is field 7 length-delimited. A value above Long.MAX_VALUE arrives as a negative long.
        case 8: {
          this.userUid = input.readUInt64();
          break;
        }
        case 16: {
          this.anchorUid = input.readUInt64();
          break;
        }
        case 24: {
          this.roomId = input.readUInt64();
          break;
        }
        case 40: {
          this.loveNum = input.readUInt64();
          break;
        }
        case 50: {
          this.programId = input.readString();
          break;
        }
        case 58: {
          // Each entry arrives as its own field-7 record whose key and value use tags 10 and 18;
          // it is added to the existing map, so merging keeps earlier keys and a repeated key
          // takes the later value.
          this.businessData = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.businessData, __mapFactory, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING, null, 10, 18);
          break;
        }
        case 64: {
          this.infoType = input.readUInt64();
          break;
        }
      }
    }
  }
}
