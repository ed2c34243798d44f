/*
 * Encodes and decodes a response with a signed 32-bit result (field 1) and an error message string
 * (field 2). The constructor's clear sets them to 0 and an empty string. Size computation and
 * writeTo always include result and include errmsg only when it is non-empty. mergeFrom restores
 * whichever fields appear in the input.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopLinkMicRsp extends MessageNano {
   private static volatile StopLinkMicRsp[] _emptyArray;
   public String errmsg;
   public int result;

   public StopLinkMicRsp() {
      this.clear();
   }

   public static StopLinkMicRsp[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new StopLinkMicRsp[0];
            }
         }
      }

      return _emptyArray;
   }

   public static StopLinkMicRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StopLinkMicRsp(), data);
   }

   public static StopLinkMicRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new StopLinkMicRsp()).mergeFrom(input);
   }

   public StopLinkMicRsp clear() {
      this.result = 0;
      this.errmsg = "";
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // Signed int32 encoding: 0 costs 2 bytes, while a negative result is sign-extended to 64
      // bits, so its varint takes 10 bytes, 11 with the tag.
      int baseSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      int size = baseSize;
      // errmsg must be non-null because equals is called on it; an empty string is omitted.
      if (!this.errmsg.equals("")) {
         size = baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }

      return size;
   }

   public StopLinkMicRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         if (tag != 8) {
            // Tag 18 is field 2 with the length-delimited wire type; unmatched tags are skipped
            // until a skip returns false.
            if (tag != 18) {
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break;
               }
            } else {
               this.errmsg = input.readString();
            }
         } else {
            // readInt32 pairs with the signed writeInt32 below, so negative codes round-trip.
            this.result = input.readInt32();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.result);
      // Mirrors the empty check in computeSerializedSize so both agree on whether field 2 is
      // present.
      if (!this.errmsg.equals("")) {
         output.writeString(2, this.errmsg);
      }

      super.writeTo(output);
   }
}
