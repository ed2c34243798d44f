/*
 * Holds a user profile record and converts it to and from the protocol buffers nano wire format.
 * The record has a numeric id, nickname, two avatar addresses, a signature, a timestamp and
 * several int flags; text-like fields stay raw byte arrays, so no character decoding happens here.
 * clear() resets every field and the constructor calls it. computeSerializedSize and writeTo visit
 * the fields in the same order and skip zero numbers and empty byte arrays, so the computed size
 * equals the bytes written. mergeFrom reads tags until end of input, and a field that appears
 * twice keeps its last value.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserInfo extends MessageNano {
   /**
    * Shared zero-length array, built lazily under the library lock; volatile so the double-checked
    * read in emptyArray is consistent.
    */
   private static volatile UserInfo[] _emptyArray;
   public byte[] fullHeadUrl;
   public byte[] headUrl;
   public int isFan;
   public int isListened;
   public int isSubscribe;
   public long logoTimestamp;
   public byte[] nickName;
   public int sex;
   public byte[] signName;
   public long uin;

   public UserInfo() {
      this.clear();
   }

   public static UserInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new UserInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
    */
   public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserInfo(), data);
   }

   public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new UserInfo().mergeFrom(input);
   }

   public UserInfo clear() {
      this.uin = 0L;
      this.nickName = WireFormatNano.EMPTY_BYTES;
      this.headUrl = WireFormatNano.EMPTY_BYTES;
      this.sex = 0;
      this.signName = WireFormatNano.EMPTY_BYTES;
      this.logoTimestamp = 0L;
      this.isListened = 0;
      this.isFan = 0;
      this.isSubscribe = 0;
      this.fullHeadUrl = WireFormatNano.EMPTY_BYTES;
      // -1 marks the cached size as stale so it is recomputed on the next size query.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      // Starts from the base class's share of the size; size and total then alternate as the
      // running sum, each block adding one optional field.
      int total = super.computeSerializedSize();
      long value = this.uin;
      int size = total;
      if(value != 0L) {
         size = total + CodedOutputByteBufferNano.computeUInt64Size(1, value);
      }

      total = size;
      // Arrays.equals compares content, so a zero-length nickname is omitted just like the
      // default.
      if(!Arrays.equals(this.nickName, WireFormatNano.EMPTY_BYTES)) {
         total = size + CodedOutputByteBufferNano.computeBytesSize(2, this.nickName);
      }

      size = total;
      if(!Arrays.equals(this.headUrl, WireFormatNano.EMPTY_BYTES)) {
         size = total + CodedOutputByteBufferNano.computeBytesSize(3, this.headUrl);
      }

      total = size;
      if(this.sex != 0) {
         // Example: sex 1 adds 2 bytes, one tag byte for field 4 and one varint byte for the
         // value.
         total = size + CodedOutputByteBufferNano.computeUInt32Size(4, this.sex);
      }

      size = total;
      if(!Arrays.equals(this.signName, WireFormatNano.EMPTY_BYTES)) {
         size = total + CodedOutputByteBufferNano.computeBytesSize(5, this.signName);
      }

      total = size;
      if(this.logoTimestamp != 0L) {
         total = size + CodedOutputByteBufferNano.computeUInt64Size(6, this.logoTimestamp);
      }

      size = total;
      if(this.isListened != 0) {
         size = total + CodedOutputByteBufferNano.computeUInt32Size(7, this.isListened);
      }

      total = size;
      if(this.isFan != 0) {
         total = size + CodedOutputByteBufferNano.computeUInt32Size(8, this.isFan);
      }

      size = total;
      if(this.isSubscribe != 0) {
         size = total + CodedOutputByteBufferNano.computeUInt32Size(9, this.isSubscribe);
      }

      total = size;
      if(!Arrays.equals(this.fullHeadUrl, WireFormatNano.EMPTY_BYTES)) {
         // Field 11 follows field 9 directly; no field 10 is written or read by this class.
         total = size + CodedOutputByteBufferNano.computeBytesSize(11, this.fullHeadUrl);
      }

      return total;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      long value = this.uin;
      if(value != 0L) {
         output.writeUInt64(1, value);
      }

      if(!Arrays.equals(this.nickName, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(2, this.nickName);
      }

      if(!Arrays.equals(this.headUrl, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(3, this.headUrl);
      }

      if(this.sex != 0) {
         output.writeUInt32(4, this.sex);
      }

      if(!Arrays.equals(this.signName, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(5, this.signName);
      }

      value = this.logoTimestamp;
      if(value != 0L) {
         output.writeUInt64(6, value);
      }

      if(this.isListened != 0) {
         output.writeUInt32(7, this.isListened);
      }

      if(this.isFan != 0) {
         output.writeUInt32(8, this.isFan);
      }

      if(this.isSubscribe != 0) {
         output.writeUInt32(9, this.isSubscribe);
      }

      if(!Arrays.equals(this.fullHeadUrl, WireFormatNano.EMPTY_BYTES)) {
         output.writeBytes(11, this.fullHeadUrl);
      }

      // The base class's part goes last, after every field counted above.
      super.writeTo(output);
   }

   @Override
   public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         // Tags are field number times 8 plus wire type, 0 for varints and 2 for byte arrays; for
         // example 42 is 5*8+2 for signName and 90 is 11*8+2 for fullHeadUrl.
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.uin = input.readUInt64();
            break;
         case 18:
            this.nickName = input.readBytes();
            break;
         case 26:
            this.headUrl = input.readBytes();
            break;
         case 32:
            this.sex = input.readUInt32();
            break;
         case 42:
            this.signName = input.readBytes();
            break;
         case 48:
            this.logoTimestamp = input.readUInt64();
            break;
         case 56:
            this.isListened = input.readUInt32();
            break;
         case 64:
            this.isFan = input.readUInt32();
            break;
         case 72:
            this.isSubscribe = input.readUInt32();
            break;
         case 90:
            this.fullHeadUrl = input.readBytes();
            break;
         // Any other tag, including one for field 10, is skipped by parseUnknownField; a false
         // result ends the read with the fields parsed so far.
         default:
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }
}
