/*
 * Wraps one unsigned 32-bit result code as protobuf field 1 for the nano runtime. result is always
 * written, so even the cleared value 0 encodes to 2 bytes. mergeFrom keeps the last field-1 value
 * it reads and skips everything else.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SupervisionRsp extends MessageNano {
   private static volatile SupervisionRsp[] _emptyArray;
   public int result;

   public SupervisionRsp() {
      this.clear();
   }

   /**
    * Lazily creates one shared zero-length array under the runtime lock, checking twice so only
    * the first caller allocates it.
    */
   public static SupervisionRsp[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new SupervisionRsp[0];
            }
         }
      }

      return _emptyArray;
   }

   public static SupervisionRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SupervisionRsp(), data);
   }

   public static SupervisionRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new SupervisionRsp()).mergeFrom(input);
   }

   public SupervisionRsp clear() {
      this.result = 0;
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // A negative result is encoded as unsigned, giving a 5-byte varint plus 1 tag byte.
      return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
   }

   public SupervisionRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         if (tag != 8) {
            // Any tag other than 8 is skipped; a false return from the skip ends parsing with the
            // value read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               break;
            }
         } else {
            this.result = input.readUInt32();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeUInt32(1, this.result);
      super.writeTo(output);
   }
}
