/*
 * Holds one log entry as a protocol-buffers message: a timestamp, a severity number and text, a
 * name, an AnyValue body, a list of KeyValue attributes, a dropped-attributes count, flags, and
 * trace and span id bytes. A message is filled either by parsing, where PARSER calls the stream
 * constructor, or by the nested Builder, whose buildPartial copies its fields into a new instance.
 * writeTo and getSerializedSize walk the fields in field-number order and skip any field at its
 * default value. String fields sit in an Object that flips lazily between String and byte form.
 * Serialized size and hash code are computed once and cached.
 */
package com.tencent.opentelemetry.proto.logs.v1;

import b.f.d.d1;
import b.f.d.d2;
import b.f.d.g1;
import b.f.d.j0;
import b.f.d.l;
import b.f.d.l0;
import b.f.d.m0;
import b.f.d.n2;
import b.f.d.r_2;
import b.f.d.u1;
import b.f.d.y_2;
import b.f.d.z1;

import com.tencent.opentelemetry.proto.common.v1.AnyValue;
import com.tencent.opentelemetry.proto.common.v1.AnyValueOrBuilder;
import com.tencent.opentelemetry.proto.common.v1.KeyValue;
import com.tencent.opentelemetry.proto.common.v1.KeyValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message instances get their fields only from the stream constructor or from
 * Builder.buildPartial. Outside those, only the lazy string caches and the memoized size and hash
 * change.
 */
public final class LogRecord extends j0 implements LogRecordOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int ATTRIBUTES_FIELD_NUMBER = 6;
   /**
    * In a parsed message this is the shared empty list or an unmodifiable list. A built message
    * receives whatever list or view the builder hands over.
    */
   private List<KeyValue> attributes_;
   public static final int BODY_FIELD_NUMBER = 5;
   /**
    * Null means the body is absent. hasBody, equals, hashCode, writeTo and getSerializedSize all
    * test for null rather than comparing with a default AnyValue.
    */
   private AnyValue body_;
   public static final int DROPPED_ATTRIBUTES_COUNT_FIELD_NUMBER = 7;
   private int droppedAttributesCount_;
   public static final int FLAGS_FIELD_NUMBER = 8;
   private int flags_;
   public static final int NAME_FIELD_NUMBER = 4;
   /**
    * Holds either a String or its byte form. The volatile field makes a cached conversion from one
    * getter visible to other threads.
    */
   private volatile Object name_;
   public static final int SEVERITY_NUMBER_FIELD_NUMBER = 2;
   private int severityNumber_;
   public static final int SEVERITY_TEXT_FIELD_NUMBER = 3;
   private volatile Object severityText_;
   public static final int SPAN_ID_FIELD_NUMBER = 10;
   private b.f.d.i_2 spanId_;
   public static final int TIME_UNIX_NANO_FIELD_NUMBER = 1;
   private long timeUnixNano_;
   public static final int TRACE_ID_FIELD_NUMBER = 9;
   private b.f.d.i_2 traceId_;
   /**
    * -1 means not yet checked and 1 means initialized. In this class it is only ever set to 1.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty message. toBuilder and Builder.mergeFrom compare against it by reference to skip
    * work.
    */
   private static final LogRecord DEFAULT_INSTANCE = new LogRecord();
   /**
    * Every static parseFrom and parseDelimitedFrom overload ends up here, and this builds the
    * message through the stream constructor.
    */
   private static final u1<LogRecord> PARSER = new b.f.d.c<LogRecord>() {
      public LogRecord parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
         return new LogRecord(input, extensionRegistry);
      }
   };

   /**
    * Sets up only the base-class state. Builder.buildPartial assigns every field right after this
    * call.
    */
   private LogRecord(j0.b_2<?> builder) {
      super(builder);
   }

   /**
    * Starts every field at its protobuf default. body_ stays null and timeUnixNano_,
    * droppedAttributesCount_ and flags_ stay 0. traceId_ and spanId_ share one constant, and
    * Builder.mergeFrom tests that constant by reference.
    */
   private LogRecord() {
      this.severityNumber_ = 0;
      this.severityText_ = "";
      this.name_ = "";
      this.attributes_ = Collections.emptyList();
      b.f.d.i_2 empty = b.f.d.i_2.b_5;
      this.traceId_ = empty;
      this.spanId_ = empty;
   }

   // Reads fields from the stream until the end of input or an unparseable tag.
   private LogRecord(b.f.d.j input, y_2 extensionRegistry) throws m0 {
      // Defaults are set first, so a field whose tag never appears in the input keeps its default
      // value.
      this();
      Objects.requireNonNull(extensionRegistry);
      // Collects fields whose tags are not handled below, so writeTo can emit them again
      // unchanged.
      n2.b_2 unknownFieldsBuilder = n2.b();
      // Bit 1 records that attributes_ was replaced by a fresh ArrayList owned by this message.
      // The finally block uses the bit to freeze that list.
      int mutableBitField = 0;

      try {
         boolean done = false;

         while (!done) {
            int tag = input.G();
            switch (tag) {
               // A tag of 0 means the input has no more fields.
               case 0:
                  done = true;
                  break;
               // Each case value is the field number times eight plus the wire type. For example,
               // 9 = 1*8 + 1 is field 1 as a 64-bit fixed value, and 26 = 3*8 + 2 is field 3 as a
               // length-delimited value.
               case 9:
                  this.timeUnixNano_ = input.r();
                  break;
               case 16:
                  this.severityNumber_ = input.p();
                  break;
               case 26:
                  this.severityText_ = input.F();
                  break;
               case 34:
                  this.name_ = input.F();
                  break;
               // If the body field occurs more than once, the later copy is merged into the
               // earlier one instead of replacing it. For example, a first body setting one member
               // and a second setting another end up with both.
               case 42:
                  AnyValue.Builder bodyBuilder = null;
                  if (this.body_ != null) {
                     bodyBuilder = this.body_.toBuilder();
                  }

                  this.body_ = input.w(AnyValue.parser(), extensionRegistry);
                  if (bodyBuilder != null) {
                     bodyBuilder.mergeFrom(this.body_);
                     this.body_ = bodyBuilder.buildPartial();
                  }
                  break;
               // On the first attribute, the shared empty list is replaced by a new ArrayList.
               // Every later occurrence appends, so order and duplicates from the input are kept.
               case 50:
                  if ((mutableBitField & 1) == 0) {
                     this.attributes_ = new ArrayList<>();
                     mutableBitField |= 1;
                  }

                  this.attributes_.add(input.w(KeyValue.parser(), extensionRegistry));
                  break;
               case 56:
                  this.droppedAttributesCount_ = input.H();
                  break;
               // 69 = 8*8 + 5, which is field 8 as a 32-bit fixed value.
               case 69:
                  this.flags_ = input.q();
                  break;
               case 74:
                  this.traceId_ = input.n();
                  break;
               case 82:
                  this.spanId_ = input.n();
                  break;
               // Unrecognized tags are stored in the unknown-field set. If parseUnknownField
               // returns false, the loop stops reading.
               default:
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (m0 e) {
         e.b = this;
         throw e;
      } catch (IOException e) {
         m0 wrapped = new m0(e);
         wrapped.b = this;
         throw wrapped;
      } finally {
         if ((mutableBitField & 1) != 0) {
            this.attributes_ = Collections.unmodifiableList(this.attributes_);
         }

         this.unknownFields = unknownFieldsBuilder.build_2();
         this.makeExtensionsImmutable();
      }
   }

   public static LogRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final r_2.b_2 getDescriptor() {
      return LogsProto.internal_static_opentelemetry_proto_logs_v1_LogRecord_descriptor;
   }

   /**
    * toBuilder on the default instance skips merging, so this returns an empty builder.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies only the prototype's non-default fields, following the rules of Builder.mergeFrom.
    */
   public static Builder newBuilder(LogRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Reads a length prefix first and then only that many bytes. This allows several records to be
    * read one after another from one stream.
    */
   public static LogRecord parseDelimitedFrom(InputStream stream) throws IOException {
      return j0.parseDelimitedWithIOException(PARSER, stream);
   }

   public static LogRecord parseDelimitedFrom(InputStream stream, y_2 extensionRegistry) throws IOException {
      return j0.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
   }

   /**
    * The byte-array, ByteBuffer and byte-string overloads go straight to PARSER. The stream
    * overloads go through the j0 helpers, which declare IOException.
    */
   public static LogRecord parseFrom(b.f.d.i_2 data) throws m0 {
      return PARSER.parseFrom(data);
   }

   public static LogRecord parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static LogRecord parseFrom(b.f.d.j input) throws IOException {
      return j0.parseWithIOException(PARSER, input);
   }

   public static LogRecord parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
      return j0.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static LogRecord parseFrom(ByteBuffer buffer) throws m0 {
      return PARSER.parseFrom(buffer);
   }

   public static LogRecord parseFrom(ByteBuffer buffer, y_2 extensionRegistry) throws m0 {
      return PARSER.parseFrom(buffer, extensionRegistry);
   }

   public static LogRecord parseFrom(InputStream stream) throws IOException {
      return j0.parseWithIOException(PARSER, stream);
   }

   public static LogRecord parseFrom(InputStream stream, y_2 extensionRegistry) throws IOException {
      return j0.parseWithIOException(PARSER, stream, extensionRegistry);
   }

   public static LogRecord parseFrom(byte[] data) throws m0 {
      return PARSER.parseFrom(data);
   }

   public static LogRecord parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static u1<LogRecord> parser() {
      return PARSER;
   }

   /**
    * Compares the fields in field-number order and stops at the first difference. Severity is
    * compared as the raw int, so two unrecognized numbers differ if their values differ. An absent
    * body and a present default body count as different, because hasBody is checked first.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof LogRecord)) {
         // Any object that is not a LogRecord falls back to the base-class comparison.
         return super.equals(obj);
      } else {
         LogRecord other = (LogRecord)obj;
         if (this.getTimeUnixNano() != other.getTimeUnixNano()) {
            return false;
         } else if (this.severityNumber_ != other.severityNumber_) {
            return false;
         } else if (!this.getSeverityText().equals(other.getSeverityText())) {
            return false;
         } else if (!this.getName().equals(other.getName())) {
            return false;
         } else if (this.hasBody() != other.hasBody()) {
            return false;
         } else if (this.hasBody() && !this.getBody().equals(other.getBody())) {
            return false;
         } else if (!this.getAttributesList().equals(other.getAttributesList())) {
            return false;
         } else if (this.getDroppedAttributesCount() != other.getDroppedAttributesCount()) {
            return false;
         } else if (this.getFlags() != other.getFlags()) {
            return false;
         } else if (!this.getTraceId().equals(other.getTraceId())) {
            return false;
         } else if (!this.getSpanId().equals(other.getSpanId())) {
            return false;
         } else {
            // Fields not handled by this class must also match.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Uses List.get, so an index outside 0 to getAttributesCount() - 1 throws
    * IndexOutOfBoundsException.
    */
   public KeyValue getAttributes(int index) {
      return this.attributes_.get(index);
   }

   public int getAttributesCount() {
      return this.attributes_.size();
   }

   /**
    * Returns the stored list itself, without wrapping or copying.
    */
   public List<KeyValue> getAttributesList() {
      return this.attributes_;
   }

   public KeyValueOrBuilder getAttributesOrBuilder(int index) {
      return this.attributes_.get(index);
   }

   public List<? extends KeyValueOrBuilder> getAttributesOrBuilderList() {
      return this.attributes_;
   }

   /**
    * Never returns null. When the body is absent it returns the default AnyValue, so use hasBody
    * to tell "absent" from "empty".
    */
   public AnyValue getBody() {
      AnyValue body;
      if (this.body_ == null) {
         body = AnyValue.getDefaultInstance();
      } else {
         body = this.body_;
      }

      return body;
   }

   public AnyValueOrBuilder getBodyOrBuilder() {
      return this.getBody();
   }

   public int getDroppedAttributesCount() {
      return this.droppedAttributesCount_;
   }

   public int getFlags() {
      return this.flags_;
   }

   /**
    * Both overloads return the shared default instance. The second one only narrows to the
    * interface return type.
    */
   public LogRecord getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public g1 getDefaultInstanceForType_2() {
      return this.getDefaultInstanceForType();
   }

   /**
    * If the field holds bytes, they are converted and the resulting String replaces them. Later
    * calls then return the cached String without converting again.
    */
   public String getName() {
      Object name = this.name_;
      if (name instanceof String) {
         return (String)name;
      } else {
         String decoded = ((b.f.d.i_2)name).u();
         this.name_ = decoded;
         return decoded;
      }
   }

   /**
    * Works in the opposite direction to getName: a String is converted to bytes and cached. The
    * field can flip back and forth, and both getters stay correct whichever is called first.
    */
   public b.f.d.i_2 getNameBytes() {
      Object name = this.name_;
      if (name instanceof String) {
         b.f.d.i_2 bytes = b.f.d.i_2.k((String)name);
         this.name_ = bytes;
         return bytes;
      } else {
         return (b.f.d.i_2)name;
      }
   }

   public u1<LogRecord> getParserForType() {
      return PARSER;
   }

   /**
    * Caches the result in memoizedSize, where -1 means not yet computed. size and next take turns
    * as running totals. Each field at its default adds nothing: a record with only timeUnixNano
    * set counts field 1 plus any unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         long timeUnixNano = this.timeUnixNano_;
         size = 0;
         if (timeUnixNano != 0L) {
            size = 0 + l.i(1, timeUnixNano);
         }

         int next = size;
         // The unspecified severity is the default, so it adds no bytes.
         if (this.severityNumber_ != SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED.getNumber()) {
            next = size + l.g(2, this.severityNumber_);
         }

         size = next;
         // Checking the byte form leaves severityText_ holding bytes as a side effect, which the
         // size computation after it can use directly.
         if (!this.getSeverityTextBytes().isEmpty()) {
            size = next + j0.computeStringSize(3, this.severityText_);
         }

         next = size;
         if (!this.getNameBytes().isEmpty()) {
            next = size + j0.computeStringSize(4, this.name_);
         }

         size = next;
         if (this.body_ != null) {
            size = next + l.r(5, this.getBody());
         }

         // Every attribute counts separately, in list order, including duplicates.
         for (int i = 0; i < this.attributes_.size(); ++i) {
            size += l.r(6, this.attributes_.get(i));
         }

         next = size;
         if (this.droppedAttributesCount_ != 0) {
            next = size + l.C(7, this.droppedAttributesCount_);
         }

         size = next;
         if (this.flags_ != 0) {
            size = next + l.h(8, this.flags_);
         }

         next = size;
         if (!this.traceId_.isEmpty()) {
            next = size + l.d(9, this.traceId_);
         }

         size = next;
         if (!this.spanId_.isEmpty()) {
            size = next + l.d(10, this.spanId_);
         }

         // Unknown fields are counted so that the total matches what writeTo emits.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Severity is stored as a raw int. A number with no matching enum constant maps to
    * UNRECOGNIZED, while getSeverityNumberValue still returns the original number.
    */
   public SeverityNumber getSeverityNumber() {
      SeverityNumber parsed = SeverityNumber.valueOf(this.severityNumber_);
      SeverityNumber result = parsed;
      if (parsed == null) {
         result = SeverityNumber.UNRECOGNIZED;
      }

      return result;
   }

   public int getSeverityNumberValue() {
      return this.severityNumber_;
   }

   public String getSeverityText() {
      Object severityText = this.severityText_;
      if (severityText instanceof String) {
         return (String)severityText;
      } else {
         String decoded = ((b.f.d.i_2)severityText).u();
         this.severityText_ = decoded;
         return decoded;
      }
   }

   public b.f.d.i_2 getSeverityTextBytes() {
      Object severityText = this.severityText_;
      if (severityText instanceof String) {
         b.f.d.i_2 bytes = b.f.d.i_2.k((String)severityText);
         this.severityText_ = bytes;
         return bytes;
      } else {
         return (b.f.d.i_2)severityText;
      }
   }

   public b.f.d.i_2 getSpanId() {
      return this.spanId_;
   }

   public long getTimeUnixNano() {
      return this.timeUnixNano_;
   }

   public b.f.d.i_2 getTraceId() {
      return this.traceId_;
   }

   public final n2 getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * True only when a body was parsed or copied from a builder. getBody alone cannot show this,
    * because it never returns null.
    */
   public boolean hasBody() {
      boolean result;
      if (this.body_ != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Caches the result in memoizedHashCode, where 0 means not yet computed. A hash that really
    * works out to 0 is therefore recomputed on every call. Each field folds in as hash*37 + field
    * number, then *53 + the field's hash. Body and attributes are folded in only when present or
    * non-empty. Unknown fields are added last, after a *29 step.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = (((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + l0.b(this.getTimeUnixNano())) * 37 + 2;
         int part = this.severityNumber_;
         hash = ((((hash * 53 + part) * 37 + 3) * 53 + this.getSeverityText().hashCode()) * 37 + 4) * 53 + this.getName().hashCode();
         if (this.hasBody()) {
            hash = (hash * 37 + 5) * 53 + this.getBody().hashCode();
         }

         part = hash;
         if (this.getAttributesCount() > 0) {
            part = (hash * 37 + 6) * 53 + this.getAttributesList().hashCode();
         }

         hash = ((((((part * 37 + 7) * 53 + this.getDroppedAttributesCount()) * 37 + 8) * 53 + this.getFlags()) * 37 + 9) * 53 + this.getTraceId().hashCode()) * 37 + 10;
         part = this.getSpanId().hashCode();
         hash = this.unknownFields.hashCode() + (hash * 53 + part) * 29;
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Passes LogRecord and Builder to the shared accessor table before returning it. Reflective
    * field access uses that table.
    */
   public j0.f internalGetFieldAccessorTable() {
      j0.f table = LogsProto.internal_static_opentelemetry_proto_logs_v1_LogRecord_fieldAccessorTable;
      table.c(LogRecord.class, Builder.class);
      return table;
   }

   /**
    * The message has no required fields, so the first call stores 1 and returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      boolean result = true;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return result;
      }
   }

   /**
    * Builds a builder bound to a parent. Changes made in the child builder are then reported to
    * that parent.
    */
   public Builder newBuilderForType(j0.c parent) {
      return new Builder(parent);
   }

   /**
    * Returns a new message with every field at its default, as set by the no-argument constructor.
    */
   public Object newInstance(j0.g unused) {
      return new LogRecord();
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * For the default instance there is nothing to copy, so the merge is skipped. Any other message
    * is copied into the builder through mergeFrom.
    */
   public Builder toBuilder() {
      Builder builder;
      if (this == DEFAULT_INSTANCE) {
         builder = new Builder();
      } else {
         builder = new Builder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   /**
    * Emits fields in the same order and under the same non-default conditions as
    * getSerializedSize. If the two disagree, a length prefix computed from the size would not
    * match the bytes written.
    */
   public void writeTo(l output) throws IOException {
      long timeUnixNano = this.timeUnixNano_;
      if (timeUnixNano != 0L) {
         output.U(1, timeUnixNano);
      }

      if (this.severityNumber_ != SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED.getNumber()) {
         output.W(2, this.severityNumber_);
      }

      if (!this.getSeverityTextBytes().isEmpty()) {
         j0.writeString(output, 3, this.severityText_);
      }

      if (!this.getNameBytes().isEmpty()) {
         j0.writeString(output, 4, this.name_);
      }

      if (this.body_ != null) {
         output.Y(5, this.getBody());
      }

      // Attributes are written one entry at a time, so a reader rebuilds the list in the same
      // order.
      for (int i = 0; i < this.attributes_.size(); ++i) {
         output.Y(6, this.attributes_.get(i));
      }

      int droppedAttributesCount = this.droppedAttributesCount_;
      if (droppedAttributesCount != 0) {
         output.g0(7, droppedAttributesCount);
      }

      int flags = this.flags_;
      if (flags != 0) {
         output.S(8, flags);
      }

      if (!this.traceId_.isEmpty()) {
         output.O(9, this.traceId_);
      }

      if (!this.spanId_.isEmpty()) {
         output.O(10, this.spanId_);
      }

      // Unknown fields collected during parsing are written last, unchanged.
      this.unknownFields.writeTo(output);
   }

   /**
    * Holds the fields in mutable form. Attributes and body each live either as a plain value or
    * list, or in the nested attributesBuilder_ or bodyBuilder_. Once a nested builder exists,
    * every accessor of that field goes through it.
    */
   public static final class Builder extends j0.b_2 implements LogRecordOrBuilder {
      private z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> attributesBuilder_;
      private List<KeyValue> attributes_;
      /**
       * Bit 1 set means attributes_ is an ArrayList owned by this builder. When clear, the list
       * may be shared with a message or be the immutable empty list, so it has to be copied before
       * any change.
       */
      private int bitField0_;
      private d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> bodyBuilder_;
      private AnyValue body_;
      private int droppedAttributesCount_;
      private int flags_;
      private Object name_;
      private int severityNumber_;
      private Object severityText_;
      private b.f.d.i_2 spanId_;
      private long timeUnixNano_;
      private b.f.d.i_2 traceId_;

      /**
       * Sets the same defaults as the message's no-argument constructor. It may switch attributes
       * to builder mode straight away.
       */
      private Builder() {
         this.severityNumber_ = 0;
         this.severityText_ = "";
         this.name_ = "";
         this.attributes_ = Collections.emptyList();
         b.f.d.i_2 empty = b.f.d.i_2.b_5;
         this.traceId_ = empty;
         this.spanId_ = empty;
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults as the no-argument constructor, but changes are reported to the given
       * parent.
       */
      private Builder(j0.c parent) {
         super(parent);
         this.severityNumber_ = 0;
         this.severityText_ = "";
         this.name_ = "";
         this.attributes_ = Collections.emptyList();
         b.f.d.i_2 empty = b.f.d.i_2.b_5;
         this.traceId_ = empty;
         this.spanId_ = empty;
         this.maybeForceBuilderInitialization();
      }

      /**
       * Copy-on-write. For example, after mergeFrom has adopted another message's list or
       * buildPartial has frozen the list, the next add copies it into a new ArrayList first, so
       * the shared list is never changed.
       */
      private void ensureAttributesIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.attributes_ = new ArrayList<>(this.attributes_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Switches attributes to builder mode for good. It passes along whether the list is owned,
       * then sets attributes_ to null, so from then on every accessor must check
       * attributesBuilder_ first.
       */
      private z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getAttributesFieldBuilder() {
         if (this.attributesBuilder_ == null) {
            boolean mutable;
            if ((this.bitField0_ & 1) != 0) {
               mutable = true;
            } else {
               mutable = false;
            }

            this.attributesBuilder_ = new z1<>(this.attributes_, mutable, this.getParentForChildren(), this.isClean());
            this.attributes_ = null;
         }

         return this.attributesBuilder_;
      }

      /**
       * Switches body to builder mode, starting from the current body or the default. body_ is
       * cleared, so getBody and buildPartial read from bodyBuilder_ from then on.
       */
      private d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> getBodyFieldBuilder() {
         if (this.bodyBuilder_ == null) {
            this.bodyBuilder_ = new d2<>(this.getBody(), this.getParentForChildren(), this.isClean());
            this.body_ = null;
         }

         return this.bodyBuilder_;
      }

      public static final r_2.b_2 getDescriptor() {
         return LogsProto.internal_static_opentelemetry_proto_logs_v1_LogRecord_descriptor;
      }

      /**
       * Switches attributes to builder mode straight away only when alwaysUseFieldBuilders is set.
       */
      private void maybeForceBuilderInitialization() {
         if (j0.alwaysUseFieldBuilders) {
            this.getAttributesFieldBuilder();
         }

      }

      /**
       * In list mode the list is made owned before the values are appended, and onChanged reports
       * the change. In builder mode the values go to attributesBuilder_.
       */
      public Builder addAllAttributes(Iterable<? extends KeyValue> values) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.ensureAttributesIsMutable();
            b.f.d.b_2.a.addAll(values, this.attributes_);
            this.onChanged();
         } else {
            fieldBuilder.a(values);
         }

         return this;
      }

      /**
       * The null check runs only in list mode. In builder mode the value goes straight to
       * attributesBuilder_.
       */
      public Builder addAttributes(KeyValue value) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            Objects.requireNonNull(value);
            this.ensureAttributesIsMutable();
            this.attributes_.add(value);
            this.onChanged();
         } else {
            fieldBuilder.e(value);
         }

         return this;
      }

      /**
       * Switches to builder mode and appends a default KeyValue. The returned builder edits that
       * new entry in place.
       */
      public KeyValue.Builder addAttributesBuilder() {
         return (KeyValue.Builder)this.getAttributesFieldBuilder().c(KeyValue.getDefaultInstance());
      }

      /**
       * Resets every field to its default and leaves builder mode for body. For attributes, a
       * nested builder is kept and only emptied.
       */
      public Builder clear_3() {
         super.clear_4();
         this.timeUnixNano_ = 0L;
         this.severityNumber_ = 0;
         this.severityText_ = "";
         this.name_ = "";
         if (this.bodyBuilder_ == null) {
            this.body_ = null;
         } else {
            this.body_ = null;
            this.bodyBuilder_ = null;
         }

         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.attributes_ = Collections.emptyList();
            // Bit 1 is cleared because the empty list is shared and immutable. The next add must
            // therefore copy it.
            this.bitField0_ &= -2;
         } else {
            fieldBuilder.g();
         }

         this.droppedAttributesCount_ = 0;
         this.flags_ = 0;
         b.f.d.i_2 empty = b.f.d.i_2.b_5;
         this.traceId_ = empty;
         this.spanId_ = empty;
         return this;
      }

      /**
       * clear, clear_2 and clear_4 all delegate to clear_3, each returning the type its interface
       * declares.
       */
      public d1.a clear() {
         return this.clear_3();
      }

      public g1.a clear_2() {
         return this.clear_3();
      }

      public j0.b_2 clear_4() {
         return this.clear_3();
      }

      /**
       * In list mode, replaces the list with the shared empty one and clears bit 1. In builder
       * mode, empties attributesBuilder_.
       */
      public Builder clearAttributes() {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.attributes_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            fieldBuilder.g();
         }

         return this;
      }

      /**
       * Leaves builder mode too, so a later getBodyBuilder starts from the default AnyValue.
       */
      public Builder clearBody() {
         if (this.bodyBuilder_ == null) {
            this.body_ = null;
            this.onChanged();
         } else {
            this.body_ = null;
            this.bodyBuilder_ = null;
         }

         return this;
      }

      public Builder clearDroppedAttributesCount() {
         this.droppedAttributesCount_ = 0;
         this.onChanged();
         return this;
      }

      public Builder clearFlags() {
         this.flags_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * The default instance's name is the empty string, so the field reads as unset and is not
       * written.
       */
      public Builder clearName() {
         this.name_ = LogRecord.getDefaultInstance().getName();
         this.onChanged();
         return this;
      }

      public Builder clearSeverityNumber() {
         this.severityNumber_ = 0;
         this.onChanged();
         return this;
      }

      public Builder clearSeverityText() {
         this.severityText_ = LogRecord.getDefaultInstance().getSeverityText();
         this.onChanged();
         return this;
      }

      public Builder clearSpanId() {
         // Reuses the default's shared empty constant. mergeFrom can then spot it by reference if
         // this builder's result is merged elsewhere.
         this.spanId_ = LogRecord.getDefaultInstance().getSpanId();
         this.onChanged();
         return this;
      }

      public Builder clearTimeUnixNano() {
         this.timeUnixNano_ = 0L;
         this.onChanged();
         return this;
      }

      public Builder clearTraceId() {
         this.traceId_ = LogRecord.getDefaultInstance().getTraceId();
         this.onChanged();
         return this;
      }

      /**
       * Copies the builder through the base class and casts the result back. The other clone
       * overloads forward here.
       */
      public Builder clone_4() {
         return (Builder)super.clone_4();
      }

      public d1.a clone() {
         return this.clone_4();
      }

      public g1.a clone_2() {
         return this.clone_4();
      }

      public b.f.d.b_2.a clone_3() {
         return this.clone_4();
      }

      /**
       * Index rules follow the underlying List or attributesBuilder_. An index out of range is not
       * checked here.
       */
      public KeyValue getAttributes(int index) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         KeyValue result;
         if (fieldBuilder == null) {
            result = this.attributes_.get(index);
         } else {
            result = fieldBuilder.m(index, false);
         }

         return result;
      }

      /**
       * Switches to builder mode and returns a builder for an existing entry, so that entry can be
       * edited in place.
       */
      public KeyValue.Builder getAttributesBuilder(int index) {
         return (KeyValue.Builder)this.getAttributesFieldBuilder().j(index);
      }

      public List<KeyValue.Builder> getAttributesBuilderList() {
         return this.getAttributesFieldBuilder().k();
      }

      public int getAttributesCount() {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         int count;
         if (fieldBuilder == null) {
            count = this.attributes_.size();
         } else {
            count = fieldBuilder.l();
         }

         return count;
      }

      /**
       * In list mode this returns an unmodifiable view, not a copy. Later additions through this
       * builder can show through the view until ensureAttributesIsMutable swaps in a new list.
       */
      public List<KeyValue> getAttributesList() {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         List<KeyValue> result;
         if (fieldBuilder == null) {
            result = Collections.unmodifiableList(this.attributes_);
         } else {
            result = fieldBuilder.n();
         }

         return result;
      }

      public KeyValueOrBuilder getAttributesOrBuilder(int index) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         KeyValueOrBuilder result;
         if (fieldBuilder == null) {
            result = this.attributes_.get(index);
         } else {
            result = fieldBuilder.o(index);
         }

         return result;
      }

      public List<? extends KeyValueOrBuilder> getAttributesOrBuilderList() {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         List<? extends KeyValueOrBuilder> result;
         if (fieldBuilder != null) {
            result = fieldBuilder.p();
         } else {
            result = Collections.unmodifiableList(this.attributes_);
         }

         return result;
      }

      /**
       * Never returns null. With no body and no body builder, it returns the default AnyValue.
       */
      public AnyValue getBody() {
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.bodyBuilder_;
         AnyValue result;
         if (fieldBuilder == null) {
            result = this.body_;
            if (result == null) {
               result = AnyValue.getDefaultInstance();
            }
         } else {
            result = fieldBuilder.d();
         }

         return result;
      }

      /**
       * Calls onChanged and then switches to builder mode. Edits made through the returned builder
       * are read when buildPartial runs.
       */
      public AnyValue.Builder getBodyBuilder() {
         this.onChanged();
         return (AnyValue.Builder)this.getBodyFieldBuilder().c();
      }

      public AnyValueOrBuilder getBodyOrBuilder() {
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.bodyBuilder_;
         AnyValueOrBuilder result;
         if (fieldBuilder != null) {
            result = fieldBuilder.e();
         } else {
            AnyValue body = this.body_;
            if (body == null) {
               body = AnyValue.getDefaultInstance();
            }

            result = body;
         }

         return result;
      }

      public r_2.b_2 getDescriptorForType() {
         return LogsProto.internal_static_opentelemetry_proto_logs_v1_LogRecord_descriptor;
      }

      public int getDroppedAttributesCount() {
         return this.droppedAttributesCount_;
      }

      public int getFlags() {
         return this.flags_;
      }

      public LogRecord getDefaultInstanceForType() {
         return LogRecord.getDefaultInstance();
      }

      public g1 getDefaultInstanceForType_2() {
         return this.getDefaultInstanceForType();
      }

      /**
       * Same lazy conversion as the message's getName: bytes are converted once and the String is
       * cached.
       */
      public String getName() {
         Object name = this.name_;
         if (!(name instanceof String)) {
            String decoded = ((b.f.d.i_2)name).u();
            this.name_ = decoded;
            return decoded;
         } else {
            return (String)name;
         }
      }

      public b.f.d.i_2 getNameBytes() {
         Object name = this.name_;
         if (name instanceof String) {
            b.f.d.i_2 bytes = b.f.d.i_2.k((String)name);
            this.name_ = bytes;
            return bytes;
         } else {
            return (b.f.d.i_2)name;
         }
      }

      public SeverityNumber getSeverityNumber() {
         SeverityNumber parsed = SeverityNumber.valueOf(this.severityNumber_);
         SeverityNumber result = parsed;
         if (parsed == null) {
            result = SeverityNumber.UNRECOGNIZED;
         }

         return result;
      }

      public int getSeverityNumberValue() {
         return this.severityNumber_;
      }

      public String getSeverityText() {
         Object severityText = this.severityText_;
         if (!(severityText instanceof String)) {
            String decoded = ((b.f.d.i_2)severityText).u();
            this.severityText_ = decoded;
            return decoded;
         } else {
            return (String)severityText;
         }
      }

      public b.f.d.i_2 getSeverityTextBytes() {
         Object severityText = this.severityText_;
         if (severityText instanceof String) {
            b.f.d.i_2 bytes = b.f.d.i_2.k((String)severityText);
            this.severityText_ = bytes;
            return bytes;
         } else {
            return (b.f.d.i_2)severityText;
         }
      }

      public b.f.d.i_2 getSpanId() {
         return this.spanId_;
      }

      public long getTimeUnixNano() {
         return this.timeUnixNano_;
      }

      public b.f.d.i_2 getTraceId() {
         return this.traceId_;
      }

      /**
       * True as soon as bodyBuilder_ exists. For example, calling getBodyBuilder with no further
       * edits still makes the built message carry a body.
       */
      public boolean hasBody() {
         boolean result;
         if (this.bodyBuilder_ == null && this.body_ == null) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }

      public j0.f internalGetFieldAccessorTable() {
         j0.f table = LogsProto.internal_static_opentelemetry_proto_logs_v1_LogRecord_fieldAccessorTable;
         table.c(LogRecord.class, Builder.class);
         return table;
      }

      /**
       * No field is required, so the builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * If a body is already present, the value is merged into it field by field. Otherwise the
       * value is taken as it is.
       */
      public Builder mergeBody(AnyValue value) {
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.bodyBuilder_;
         if (fieldBuilder == null) {
            AnyValue current = this.body_;
            if (current != null) {
               this.body_ = AnyValue.newBuilder(current).mergeFrom(value).buildPartial();
            } else {
               this.body_ = value;
            }

            this.onChanged();
         } else {
            fieldBuilder.f(value);
         }

         return this;
      }

      /**
       * A LogRecord takes the typed path below. Any other message goes through the base class.
       */
      public Builder mergeFrom(d1 other) {
         if (other instanceof LogRecord) {
            return this.mergeFrom((LogRecord)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Each scalar or string field is copied only when it is non-default in other, so merging
       * never resets a field here. For example, this time 5 merged with other time 0 stays 5. The
       * raw string objects are copied as they are, so no conversion takes place.
       */
      public Builder mergeFrom(LogRecord other) {
         if (other == LogRecord.getDefaultInstance()) {
            return this;
         } else {
            if (other.getTimeUnixNano() != 0L) {
               this.setTimeUnixNano(other.getTimeUnixNano());
            }

            if (other.severityNumber_ != 0) {
               this.setSeverityNumberValue(other.getSeverityNumberValue());
            }

            // Copies severityText_ in whichever form it holds, avoiding a conversion between
            // String and bytes.
            if (!other.getSeverityText().isEmpty()) {
               this.severityText_ = other.severityText_;
               this.onChanged();
            }

            if (!other.getName().isEmpty()) {
               this.name_ = other.name_;
               this.onChanged();
            }

            if (other.hasBody()) {
               this.mergeBody(other.getBody());
            }

            // In list mode, when this list is empty it takes other's list without copying and
            // clears bit 1, so the next change copies first. Otherwise other's entries are
            // appended after this builder's own.
            if (this.attributesBuilder_ == null) {
               if (!other.attributes_.isEmpty()) {
                  if (this.attributes_.isEmpty()) {
                     this.attributes_ = other.attributes_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureAttributesIsMutable();
                     this.attributes_.addAll(other.attributes_);
                  }

                  this.onChanged();
               }
            } else if (!other.attributes_.isEmpty()) {
               // In builder mode, the result of attributesBuilder_'s r() decides the path. Either
               // the nested builder is dropped and other's list is adopted as in list mode, with a
               // new nested builder only under alwaysUseFieldBuilders, or other's entries go to
               // the nested builder.
               if (this.attributesBuilder_.r()) {
                  this.attributesBuilder_.a = null;
                  this.attributesBuilder_ = null;
                  this.attributes_ = other.attributes_;
                  this.bitField0_ &= -2;
                  z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder;
                  if (j0.alwaysUseFieldBuilders) {
                     fieldBuilder = this.getAttributesFieldBuilder();
                  } else {
                     fieldBuilder = null;
                  }

                  this.attributesBuilder_ = fieldBuilder;
               } else {
                  this.attributesBuilder_.a(other.attributes_);
               }
            }

            if (other.getDroppedAttributesCount() != 0) {
               this.setDroppedAttributesCount(other.getDroppedAttributesCount());
            }

            if (other.getFlags() != 0) {
               this.setFlags(other.getFlags());
            }

            // A reference comparison against the shared empty constant. A different empty
            // byte-string instance does not match it and is still copied.
            if (other.getTraceId() != b.f.d.i_2.b_5) {
               this.setTraceId(other.getTraceId());
            }

            if (other.getSpanId() != b.f.d.i_2.b_5) {
               this.setSpanId(other.getSpanId());
            }

            // Unknown fields from other are merged in, then onChanged reports the whole merge once
            // more.
            this.mergeUnknownFields_2(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * Parses a full message and merges it. On a parse error, the finally block merges the
       * partial message taken from the exception before e.j() is thrown. This keeps the fields
       * read before the failure.
       */
      public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
         LogRecord partial = null;

         LogRecord parsed;
         try {
            parsed = (LogRecord)LogRecord.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (m0 e) {
            partial = (LogRecord)e.b;
            throw e.j();
         } finally {
            if (partial != null) {
               this.mergeFrom(partial);
            }

         }

         if (parsed != null) {
            this.mergeFrom(parsed);
         }

         return this;
      }

      /**
       * Both overloads forward to mergeFrom_13, each returning its own interface type.
       */
      public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
         return this.mergeFrom_13(input, extensionRegistry);
      }

      public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
         return this.mergeFrom_13(input, extensionRegistry);
      }

      /**
       * Makes the list owned first, because a shared or frozen list must not be changed. An index
       * out of range throws from List.remove.
       */
      public Builder removeAttributes(int index) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.ensureAttributesIsMutable();
            this.attributes_.remove(index);
            this.onChanged();
         } else {
            fieldBuilder.t(index);
         }

         return this;
      }

      /**
       * Replaces the entry at an existing index. The null check runs only in list mode.
       */
      public Builder setAttributes(int index, KeyValue value) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            Objects.requireNonNull(value);
            this.ensureAttributesIsMutable();
            this.attributes_.set(index, value);
            this.onChanged();
         } else {
            fieldBuilder.u(index, value);
         }

         return this;
      }

      /**
       * Builds builderForValue right away, so later changes to that builder do not reach this
       * record.
       */
      public Builder setAttributes(int index, KeyValue.Builder builderForValue) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.ensureAttributesIsMutable();
            this.attributes_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            fieldBuilder.u(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Replaces any existing body completely; mergeBody combines instead. In builder mode the
       * value goes to bodyBuilder_.
       */
      public Builder setBody(AnyValue value) {
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.bodyBuilder_;
         if (fieldBuilder == null) {
            Objects.requireNonNull(value);
            this.body_ = value;
            this.onChanged();
         } else {
            fieldBuilder.h(value);
         }

         return this;
      }

      public Builder setBody(AnyValue.Builder builderForValue) {
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.bodyBuilder_;
         if (fieldBuilder == null) {
            this.body_ = builderForValue.build();
            this.onChanged();
         } else {
            fieldBuilder.h(builderForValue.build());
         }

         return this;
      }

      /**
       * Any int is accepted, including negative values. writeTo writes the field whenever the
       * value is non-zero.
       */
      public Builder setDroppedAttributesCount(int value) {
         this.droppedAttributesCount_ = value;
         this.onChanged();
         return this;
      }

      public Builder setFlags(int value) {
         this.flags_ = value;
         this.onChanged();
         return this;
      }

      public Builder setName(String value) {
         Objects.requireNonNull(value);
         this.name_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Stores the byte form as given, after the UTF-8 check. getName converts it to a String on
       * its first call.
       */
      public Builder setNameBytes(b.f.d.i_2 value) {
         Objects.requireNonNull(value);
         b.f.d.b_2.checkByteStringIsUtf8(value);
         this.name_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Only enum constants get through here. setSeverityNumberValue accepts any int, and
       * getSeverityNumber reports UNRECOGNIZED for a number with no matching constant.
       */
      public Builder setSeverityNumber(SeverityNumber value) {
         Objects.requireNonNull(value);
         this.severityNumber_ = value.getNumber();
         this.onChanged();
         return this;
      }

      public Builder setSeverityNumberValue(int value) {
         this.severityNumber_ = value;
         this.onChanged();
         return this;
      }

      public Builder setSeverityText(String value) {
         Objects.requireNonNull(value);
         this.severityText_ = value;
         this.onChanged();
         return this;
      }

      public Builder setSeverityTextBytes(b.f.d.i_2 value) {
         Objects.requireNonNull(value);
         b.f.d.b_2.checkByteStringIsUtf8(value);
         this.severityText_ = value;
         this.onChanged();
         return this;
      }

      public Builder setSpanId(b.f.d.i_2 value) {
         Objects.requireNonNull(value);
         this.spanId_ = value;
         this.onChanged();
         return this;
      }

      /**
       * 0 is the default, so a record set to 0 does not write field 1 at all.
       */
      public Builder setTimeUnixNano(long value) {
         this.timeUnixNano_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Null is rejected. An empty byte string is accepted and is then left out by writeTo.
       */
      public Builder setTraceId(b.f.d.i_2 value) {
         Objects.requireNonNull(value);
         this.traceId_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Inserts a default KeyValue at the index in builder mode and returns its builder for
       * editing in place.
       */
      public KeyValue.Builder addAttributesBuilder(int index) {
         return (KeyValue.Builder)this.getAttributesFieldBuilder().b(index, KeyValue.getDefaultInstance());
      }

      /**
       * Replaces the unknown fields wholesale through the base class and casts the result back.
       */
      public final Builder setUnknownFields(n2 fields) {
         return (Builder)super.setUnknownFields(fields);
      }

      /**
       * Inserts at the index and shifts later entries along. The null check runs only in list
       * mode.
       */
      public Builder addAttributes(int index, KeyValue value) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            Objects.requireNonNull(value);
            this.ensureAttributesIsMutable();
            this.attributes_.add(index, value);
            this.onChanged();
         } else {
            fieldBuilder.d(index, value);
         }

         return this;
      }

      public Builder addAttributes(KeyValue.Builder builderForValue) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.ensureAttributesIsMutable();
            this.attributes_.add(builderForValue.build());
            this.onChanged();
         } else {
            fieldBuilder.e(builderForValue.build());
         }

         return this;
      }

      /**
       * Combines the given unknown fields with the existing ones through the base class.
       */
      public final Builder mergeUnknownFields_2(n2 fields) {
         return (Builder)super.mergeUnknownFields_2(fields);
      }

      public d1.a mergeUnknownFields(n2 fields) {
         return this.mergeUnknownFields_2(fields);
      }

      /**
       * Builds builderForValue right away and inserts the result at the index.
       */
      public Builder addAttributes(int index, KeyValue.Builder builderForValue) {
         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> fieldBuilder = this.attributesBuilder_;
         if (fieldBuilder == null) {
            this.ensureAttributesIsMutable();
            this.attributes_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            fieldBuilder.d(index, builderForValue.build());
         }

         return this;
      }

      public Builder addRepeatedField(r_2.g field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Because LogRecord.isInitialized always returns true, this check always passes and build
       * behaves like buildPartial.
       */
      public LogRecord build() {
         LogRecord result = this.buildPartial();
         if (result.isInitialized()) {
            return result;
         } else {
            throw b.f.d.a.a_2.newUninitializedMessageException(result);
         }
      }

      public g1 build_2() {
         return this.build();
      }

      /**
       * Copies every field into a new message. An owned attribute list is wrapped as unmodifiable
       * and bit 1 is cleared. The message and the builder can then share it, and the builder's
       * next change copies first, so the built message never sees later edits.
       */
      public LogRecord buildPartial() {
         LogRecord result = new LogRecord(this);
         result.timeUnixNano_ = this.timeUnixNano_;
         result.severityNumber_ = this.severityNumber_;
         result.severityText_ = this.severityText_;
         result.name_ = this.name_;
         d2<AnyValue, AnyValue.Builder, AnyValueOrBuilder> bodyFieldBuilder = this.bodyBuilder_;
         if (bodyFieldBuilder == null) {
            result.body_ = this.body_;
         } else {
            result.body_ = bodyFieldBuilder.a();
         }

         z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> attributesFieldBuilder = this.attributesBuilder_;
         if (attributesFieldBuilder == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.attributes_ = Collections.unmodifiableList(this.attributes_);
               this.bitField0_ &= -2;
            }

            result.attributes_ = this.attributes_;
         } else {
            result.attributes_ = attributesFieldBuilder.f();
         }

         result.droppedAttributesCount_ = this.droppedAttributesCount_;
         result.flags_ = this.flags_;
         result.traceId_ = this.traceId_;
         result.spanId_ = this.spanId_;
         // onBuilt is called once the message holds every field.
         this.onBuilt();
         return result;
      }

      /**
       * The reflective clearField, setField, setRepeatedField and clearOneof variants forward to
       * the base class and cast the result back to Builder.
       */
      public Builder clearField(r_2.g field) {
         return (Builder)super.clearField(field);
      }

      public Builder clearOneof_2(r_2.k oneof) {
         return (Builder)super.clearOneof_2(oneof);
      }

      public d1.a clearOneof(r_2.k oneof) {
         return this.clearOneof_2(oneof);
      }

      public Builder setField(r_2.g field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
         return (Builder)super.setRepeatedField_2(field, index, value);
      }

      public d1.a setRepeatedField(r_2.g field, int index, Object value) {
         return this.setRepeatedField_2(field, index, value);
      }
   }
}
