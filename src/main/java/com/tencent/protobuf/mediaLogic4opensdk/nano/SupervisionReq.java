/*
 * Holds a request serialized through the nano runtime: two 64-bit user identifiers (fields 1 and
 * 2), a 32-bit roomid (3), a text message (4) and a 64-bit u64Roomid (5). The two identifiers are
 * always encoded, even when zero. The other three are written only when non-zero or non-empty;
 * computeSerializedSize and writeTo share these rules. mergeFrom reads any of the five fields in
 * any order, and later occurrences overwrite earlier ones.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SupervisionReq extends MessageNano {
   private static volatile SupervisionReq[] _emptyArray;
   public long masterUin;
   public String message;
   public int roomid;
   public long u64Roomid;
   public long uin;

   public SupervisionReq() {
      this.clear();
   }

   public static SupervisionReq[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new SupervisionReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static SupervisionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SupervisionReq(), data);
   }

   public static SupervisionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new SupervisionReq()).mergeFrom(input);
   }

   public SupervisionReq clear() {
      this.uin = 0L;
      this.masterUin = 0L;
      this.roomid = 0;
      this.message = "";
      this.u64Roomid = 0L;
      this.cachedSize = -1;
      return this;
   }

   public int computeSerializedSize() {
      // Fields 1 and 2 are always counted: a zero identifier costs 2 bytes, so a cleared request
      // is 4 bytes.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin)
            + CodedOutputByteBufferNano.computeUInt64Size(2, this.masterUin);
      int roomidValue = this.roomid;
      if (roomidValue != 0) {
         size += CodedOutputByteBufferNano.computeUInt32Size(3, roomidValue);
      }

      // message must be non-null since equals is called on it; an empty message is left out and
      // decodes back as the cleared default.
      if (!this.message.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
      }

      long roomidValue64 = this.u64Roomid;
      if (roomidValue64 != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(5, roomidValue64);
      }

      return size;
   }

   public SupervisionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         }

         if (tag != 8) {
            if (tag != 16) {
               if (tag != 24) {
                  // Tag 34 is field 4 with the length-delimited wire type, unlike the varint tags
                  // 8, 16, 24 and 40 around it.
                  if (tag != 34) {
                     if (tag != 40) {
                        // Unknown tags are skipped; a false return ends parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                           break;
                        }
                     } else {
                        this.u64Roomid = input.readUInt64();
                     }
                  } else {
                     this.message = input.readString();
                  }
               } else {
                  this.roomid = input.readUInt32();
               }
            } else {
               this.masterUin = input.readUInt64();
            }
         } else {
            this.uin = input.readUInt64();
         }
      }

      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // These unconditional writes mirror the always-counted fields in computeSerializedSize.
      output.writeUInt64(1, this.uin);
      output.writeUInt64(2, this.masterUin);
      int roomidValue = this.roomid;
      if (roomidValue != 0) {
         output.writeUInt32(3, roomidValue);
      }

      if (!this.message.equals("")) {
         output.writeString(4, this.message);
      }

      long roomidValue64 = this.u64Roomid;
      if (roomidValue64 != 0L) {
         output.writeUInt64(5, roomidValue64);
      }

      super.writeTo(output);
   }
}
