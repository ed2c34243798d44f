/*
 * Defines a protobuf request message that carries one string field, number 1 (materialID), as an
 * immutable message plus a mutable Builder. Incoming bytes reach the message through PARSER, which
 * calls the stream constructor; that constructor reads tags until input ends and keeps any
 * unrecognized fields so they are written back out on serialization. Both classes store the field
 * as either a String or a UTF-8 ByteString and convert between them lazily, caching whichever form
 * was last asked for. Builders start from DEFAULT_INSTANCE through toBuilder, are filled by
 * setters or mergeFrom, and produce messages with buildPartial. An empty materialID is never
 * serialized, so empty and absent cannot be told apart on the wire.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class CollectTemplateReq extends GeneratedMessageV3 implements CollectTemplateReqOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int MATERIALID_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a UTF-8 ByteString; volatile so the form cached by a getter on one
    * thread is visible to others.
    */
   private volatile Object materialID_;
   /**
    * -1 means not yet computed, 1 means initialized; with no required fields, the first
    * isInitialized call stores 1.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty message used as the prototype for new builders and compared by identity in
    * toBuilder and Builder.mergeFrom to skip work.
    */
   private static final CollectTemplateReq DEFAULT_INSTANCE = new CollectTemplateReq();
   /**
    * Every parseFrom overload and Builder.mergeFrom(CodedInputStream, ...) ends up in the stream
    * constructor through this parser.
    */
   private static final Parser<CollectTemplateReq> PARSER = new AbstractParser<CollectTemplateReq>() {
      public CollectTemplateReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new CollectTemplateReq(input, extensionRegistry);
      }
   };

   /**
    * Leaves materialID_ unassigned; buildPartial sets it immediately after this constructor
    * returns.
    */
   private CollectTemplateReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Starting from "" means the getters never see null, even before any parsing.
    */
   private CollectTemplateReq() {
      this.memoizedIsInitialized = -1;
      this.materialID_ = "";
   }

   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CollectTemplateReq();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Each tag is (field number << 3) | wire type, so 10 is field 1 with length-delimited wire type
    * 2; tag 0 marks the end of input.
    */
   private CollectTemplateReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
               done = true;
               break;
            // field 1 (materialID), length-delimited
            case 10:
               // Rejects invalid UTF-8 with InvalidProtocolBufferException; if field 1 appears
               // more than once, the last value wins.
               this.materialID_ = input.readStringRequireUtf8();
               break;
            default:
               // Stores tags this message does not know in unknownFields; a false result (such as
               // an end-group tag) stops the loop.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly read message so callers can recover the fields read before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on failure too, so even an unfinished message carries its unknown fields and
         // frozen extensions.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return UserPageOuterClass.internal_static_trpc_tvc_user_page_CollectTemplateReq_descriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return UserPageOuterClass.internal_static_trpc_tvc_user_page_CollectTemplateReq_fieldAccessorTable.ensureFieldAccessorsInitialized(CollectTemplateReq.class, CollectTemplateReq.Builder.class);
   }

   /**
    * Decodes a ByteString once and caches the String in its place; calling this and
    * getMaterialIDBytes alternately switches the cached form each time.
    */
   public String getMaterialID() {
      Object ref = this.materialID_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         this.materialID_ = s;
         return s;
      }
   }

   /**
    * Encodes the String once and caches the ByteString, which writeTo and getSerializedSize then
    * reuse.
    */
   public com.google.protobuf.ByteString getMaterialIDBytes() {
      Object ref = this.materialID_;
      if (ref instanceof String) {
         com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
         this.materialID_ = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   /**
    * Memoized result; the message has no required fields, so the check passes on the first call.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // An empty materialID is omitted from the output, so parsing it back yields the default "".
      if (!this.getMaterialIDBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.materialID_);
      }

      // Unknown fields come after known ones, so fields unknown to this message survive a
      // parse-serialize round trip.
      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize of -1 means not computed; the message is immutable, so the cached size stays
    * valid. Example: materialID "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 bytes
    * plus any unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getMaterialIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.materialID_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded strings, so a String-backed and a ByteString-backed message with the same
    * text are equal; objects of other types fall back to super.equals.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CollectTemplateReq)) {
         return super.equals(obj);
      } else {
         CollectTemplateReq other = (CollectTemplateReq)obj;
         if (!this.getMaterialID().equals(other.getMaterialID())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A memoized value of 0 counts as not computed, so a hash that really comes out as 0 is
    * recomputed on every call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Mixes the descriptor, the field number 1 and the field value, each with a different
         // prime, so equal values in different fields or message types tend to hash differently.
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getMaterialID().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * These overloads all delegate to PARSER; the InputStream and CodedInputStream ones go through
    * parseWithIOException so stream I/O errors surface as IOException.
    */
   public static CollectTemplateReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CollectTemplateReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CollectTemplateReq parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CollectTemplateReq parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CollectTemplateReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CollectTemplateReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CollectTemplateReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CollectTemplateReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix before the message, so several messages can be read one after
    * another from the same stream.
    */
   public static CollectTemplateReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static CollectTemplateReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static CollectTemplateReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CollectTemplateReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public CollectTemplateReq.Builder newBuilderForType() {
      return newBuilder();
   }

   public static CollectTemplateReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static CollectTemplateReq.Builder newBuilder(CollectTemplateReq prototype) {
      // Starts empty and merges the prototype, so only its non-empty materialID and its unknown
      // fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public CollectTemplateReq.Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a fresh builder without a merge.
      return this == DEFAULT_INSTANCE ? new CollectTemplateReq.Builder() : (new CollectTemplateReq.Builder()).mergeFrom(this);
   }

   public CollectTemplateReq.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent is told of changes through onChanged when this builder is nested inside another
      // builder.
      CollectTemplateReq.Builder builder = new CollectTemplateReq.Builder(parent);
      return builder;
   }

   public CollectTemplateReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static CollectTemplateReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<CollectTemplateReq> parser() {
      return PARSER;
   }

   public Parser<CollectTemplateReq> getParserForType() {
      return PARSER;
   }

   /**
    * Mutable counterpart of the message; like the message it keeps materialID_ as a String or a
    * ByteString.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<CollectTemplateReq.Builder> implements CollectTemplateReqOrBuilder {
      private Object materialID_;

      public static final Descriptors.Descriptor getDescriptor() {
         return UserPageOuterClass.internal_static_trpc_tvc_user_page_CollectTemplateReq_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return UserPageOuterClass.internal_static_trpc_tvc_user_page_CollectTemplateReq_fieldAccessorTable.ensureFieldAccessorsInitialized(CollectTemplateReq.class, CollectTemplateReq.Builder.class);
      }

      private Builder() {
         this.materialID_ = "";
         // The hook has an empty body because the message has no sub-message fields needing field
         // builders.
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.materialID_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      public CollectTemplateReq.Builder clear() {
         super.clear();
         // Resets the field to "" after the superclass clears unknown fields.
         this.materialID_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return UserPageOuterClass.internal_static_trpc_tvc_user_page_CollectTemplateReq_descriptor;
      }

      public CollectTemplateReq getDefaultInstanceForType() {
         return CollectTemplateReq.getDefaultInstance();
      }

      /**
       * Because isInitialized returns true for this message, build returns the same result as
       * buildPartial.
       */
      public CollectTemplateReq build() {
         CollectTemplateReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public CollectTemplateReq buildPartial() {
         CollectTemplateReq result = new CollectTemplateReq(this);
         // Shares the field reference; String and ByteString are immutable, so later builder
         // changes do not affect the built message.
         result.materialID_ = this.materialID_;
         this.onBuilt();
         return result;
      }

      public CollectTemplateReq.Builder clone() {
         return super.clone();
      }

      public CollectTemplateReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public CollectTemplateReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public CollectTemplateReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public CollectTemplateReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public CollectTemplateReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public CollectTemplateReq.Builder mergeFrom(Message other) {
         // A CollectTemplateReq takes the typed fast path; any other message goes through the
         // descriptor-based merge in the superclass.
         if (other instanceof CollectTemplateReq) {
            return this.mergeFrom((CollectTemplateReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public CollectTemplateReq.Builder mergeFrom(CollectTemplateReq other) {
         // Merging the default instance changes nothing, so it returns early without calling
         // onChanged.
         if (other == CollectTemplateReq.getDefaultInstance()) {
            return this;
         } else {
            // A non-empty value overwrites this builder's value; an empty one leaves it unchanged,
            // so merging never clears materialID.
            if (!other.getMaterialID().isEmpty()) {
               this.materialID_ = other.materialID_;
               this.onChanged();
            }

            // Unknown fields are combined rather than replaced.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * On a parse error the partial message is merged in the finally block before the exception
       * propagates, so the builder keeps the fields read so far.
       */
      public CollectTemplateReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CollectTemplateReq parsedMessage = null;

         try {
            parsedMessage = CollectTemplateReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CollectTemplateReq)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public String getMaterialID() {
         Object ref = this.materialID_;
         // Same lazy conversion as the message getter: a ByteString is decoded once and the String
         // is cached in its place.
         if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
            String s = bs.toStringUtf8();
            this.materialID_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public com.google.protobuf.ByteString getMaterialIDBytes() {
         Object ref = this.materialID_;
         if (ref instanceof String) {
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.materialID_ = b;
            return b;
         } else {
            return (com.google.protobuf.ByteString)ref;
         }
      }

      public CollectTemplateReq.Builder setMaterialID(String value) {
         // A null value throws NullPointerException; use clearMaterialID to reset the field.
         Objects.requireNonNull(value);
         this.materialID_ = value;
         this.onChanged();
         return this;
      }

      public CollectTemplateReq.Builder clearMaterialID() {
         // Resets to the default instance's value, which is "".
         this.materialID_ = CollectTemplateReq.getDefaultInstance().getMaterialID();
         this.onChanged();
         return this;
      }

      public CollectTemplateReq.Builder setMaterialIDBytes(com.google.protobuf.ByteString value) {
         Objects.requireNonNull(value);
         // Throws IllegalArgumentException when the bytes are not valid UTF-8, so bad input fails
         // here instead of at parse or decode time.
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.materialID_ = value;
         this.onChanged();
         return this;
      }

      public final CollectTemplateReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final CollectTemplateReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
