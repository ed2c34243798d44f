/*
 * Carries two unsigned 64-bit identifiers as protobuf fields 1 and 2 for the nano runtime. Each is
 * left out of the encoding when it is zero, so an instance fresh from clear encodes to no bytes,
 * and decoding no bytes leaves both at 0. computeSerializedSize and writeTo apply the same zero
 * checks so the predicted size matches the bytes written. mergeFrom overwrites each field with the
 * last occurrence it reads.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopLinkMicReq extends MessageNano {
   private static volatile StopLinkMicReq[] _emptyArray;
   public long anchorUin;
   public long anchorUin2;

   public StopLinkMicReq() {
      this.clear();
   }

   public static StopLinkMicReq[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new StopLinkMicReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static StopLinkMicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StopLinkMicReq(), data);
   }

   public static StopLinkMicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new StopLinkMicReq()).mergeFrom(input);
   }

   public StopLinkMicReq clear() {
      this.anchorUin = 0L;
      this.anchorUin2 = 0L;
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: anchorUin 300 costs 1 tag byte plus 2 varint bytes, 3 in all; an anchorUin2 of 0
      // adds nothing.
      long uin = this.anchorUin;
      if (uin != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
      }

      // A negative long is written as its unsigned 64-bit value and takes 10 varint bytes.
      uin = this.anchorUin2;
      if (uin != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(2, uin);
      }

      return size;
   }

   public StopLinkMicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         // Tag 8 reads field 1 and tag 16 reads field 2; other tags are skipped, and parsing stops
         // when a skip returns false.
         if (tag != 8) {
            if (tag != 16) {
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break;
               }
            } else {
               this.anchorUin2 = input.readUInt64();
            }
         } else {
            this.anchorUin = input.readUInt64();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      long uin = this.anchorUin;
      // Same zero test as computeSerializedSize; changing one without the other makes the
      // runtime's cached size disagree with the bytes written.
      if (uin != 0L) {
         output.writeUInt64(1, uin);
      }

      uin = this.anchorUin2;
      if (uin != 0L) {
         output.writeUInt64(2, uin);
      }

      super.writeTo(output);
   }
}
