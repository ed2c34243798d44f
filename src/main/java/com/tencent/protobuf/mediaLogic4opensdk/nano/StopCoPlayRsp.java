/*
 * Encodes and decodes a two-field response: an unsigned 32-bit result code (field 1) and an error
 * string (field 2). The constructor calls clear, which sets result to 0 and errMsg to an empty
 * string. computeSerializedSize and writeTo share one rule: result is always written and errMsg
 * only when non-empty. mergeFrom reads both back and leaves any field absent from the input at its
 * current value.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopCoPlayRsp extends MessageNano {
   private static volatile StopCoPlayRsp[] _emptyArray;
   public String errMsg;
   public int result;

   public StopCoPlayRsp() {
      this.clear();
   }

   public static StopCoPlayRsp[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new StopCoPlayRsp[0];
            }
         }
      }

      return _emptyArray;
   }

   public static StopCoPlayRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StopCoPlayRsp(), data);
   }

   public static StopCoPlayRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new StopCoPlayRsp()).mergeFrom(input);
   }

   public StopCoPlayRsp clear() {
      this.result = 0;
      this.errMsg = "";
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // result always counts, at 2 bytes for 0; a negative int is treated as unsigned 32-bit and
      // takes 5 varint bytes plus the tag byte.
      int baseSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
      int size = baseSize;
      // errMsg must not be null, since equals is called on it; an empty string is omitted and so
      // decodes as the cleared default.
      if (!this.errMsg.equals("")) {
         size = baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
      }

      return size;
   }

   public StopCoPlayRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string; other
         // tags are skipped, and a false return from skipping ends parsing.
         if (tag != 8) {
            if (tag != 18) {
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break;
               }
            } else {
               this.errMsg = input.readString();
            }
         } else {
            this.result = input.readUInt32();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeUInt32(1, this.result);
      // Same empty-string test as computeSerializedSize, so the predicted and written sizes agree.
      if (!this.errMsg.equals("")) {
         output.writeString(2, this.errMsg);
      }

      super.writeTo(output);
   }
}
