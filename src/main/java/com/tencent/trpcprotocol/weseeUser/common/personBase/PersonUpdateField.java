/*
 * Holds a protobuf message with four fields (a part enum, first and second name strings, and a
 * 64-bit update value) and converts it to and from the wire format. Bytes come in through the
 * static parse methods, which all delegate to PARSER and from there to the stream-reading
 * constructor. Messages are assembled by the nested Builder, whose buildPartial copies its fields
 * into a new instance. Name fields hold either a String or a UTF-8 ByteString and switch form
 * lazily on access. Serialization skips default-valued fields, and size and hash are cached after
 * first use.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PersonUpdateField
  extends GeneratedMessageV3
  implements PersonUpdateFieldOrBuilder
{
  /**
   * Wire tags in the parsing constructor derive from these numbers as (number << 3) | wireType,
   * for example field 2 with length-delimited type 2 gives tag 18.
   */
  public static final int FIRSTNAME_FIELD_NUMBER = 2;
  public static final int PART_FIELD_NUMBER = 1;
  public static final int SECONDNAME_FIELD_NUMBER = 3;
  public static final int UPDATEBIT_FIELD_NUMBER = 4;
  private static final PersonUpdateField DEFAULT_INSTANCE = new PersonUpdateField();
  /**
   * Single parser behind every static parseFrom and parseDelimitedFrom overload and the Builder's
   * stream merge; parsePartialFrom does not check initialization itself.
   */
  private static final Parser<PersonUpdateField> PARSER = new AbstractParser<PersonUpdateField>()
  {
    public PersonUpdateField parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new PersonUpdateField(input, extensionRegistry);
    }
  };
  private static final long serialVersionUID = 0L;
  /**
   * Holds either a String or a ByteString; volatile so the cached form swapped in by an accessor
   * is visible to other threads, and a race only repeats the conversion.
   */
  private volatile Object firstName_;
  /**
   * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Raw enum number, kept as an int so values unknown to PersonPart survive parsing and
   * reserialization.
   */
  private int part_;
  private volatile Object secondName_;
  /**
   * Read from the wire as an unsigned 64-bit varint, so values above Long.MAX_VALUE appear
   * negative in Java.
   */
  private long updateBit_;
  
  private PersonUpdateField()
  {
    // Sets proto3 defaults so that fields absent from parsed input read as 0 and empty strings.
    this.part_ = 0;
    this.firstName_ = "";
    this.secondName_ = "";
  }
  
  private PersonUpdateField(GeneratedMessageV3.Builder<?> builder)
  {
    // Builder path; field values are copied in afterward by Builder.buildPartial.
    super(builder);
  }
  
  // Reads tagged fields until end of input; unrecognized tags are kept as unknown fields.
  private PersonUpdateField(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Starts from the defaults of the no-arg constructor, so each tag read below only overwrites
    // the field it names.
    this();
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done) {
        // A tag of 0 means end of input and ends the loop.
        int tag = input.readTag();
        if (tag != 0) {
          // Tag 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 32 is
          // field 4 as a varint; a known field number arriving with another wire type falls to the
          // unknown-field path.
          if (tag != 8)
          {
            if (tag != 18)
            {
              if (tag != 26)
              {
                if (tag != 32)
                {
                  // parseUnknownField returns false on an end-group tag, which also ends this
                  // message.
                  if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                  }
                }
                else {
                  this.updateBit_ = input.readUInt64();
                }
              }
              else {
                // Rejects invalid UTF-8 with InvalidProtocolBufferException instead of storing
                // malformed text.
                this.secondName_ = input.readStringRequireUtf8();
              }
            }
            else {
              this.firstName_ = input.readStringRequireUtf8();
            }
          }
          else {
            this.part_ = input.readEnum();
          }
        } else {
          done = true;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can recover the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so a partial message handed out through
      // setUnfinishedMessage still carries its unknown fields.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  public static PersonUpdateField getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateField_descriptor;
  }
  
  public static Builder newBuilder()
  {
    // toBuilder on the default instance returns an empty Builder without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(PersonUpdateField prototype)
  {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  
  public static PersonUpdateField parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  
  public static PersonUpdateField parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static PersonUpdateField parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data);
  }
  
  public static PersonUpdateField parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static PersonUpdateField parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data);
  }
  
  public static PersonUpdateField parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static PersonUpdateField parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data);
  }
  
  public static PersonUpdateField parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (PersonUpdateField)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static PersonUpdateField parseFrom(InputStream input)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static PersonUpdateField parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static PersonUpdateField parseFrom(CodedInputStream input)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static PersonUpdateField parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (PersonUpdateField)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static Parser<PersonUpdateField> parser()
  {
    return PARSER;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PersonUpdateField)) {
      // For other Message types, defers to the superclass comparison instead of returning false
      // outright.
      return super.equals(obj);
    }
    PersonUpdateField other = (PersonUpdateField)obj;
    // Compares part_ as a raw number, so two unrecognized enum values are equal only if their
    // numbers match; unknown fields take part in equality too.
    return (this.part_ == other.part_) && (getFirstName().equals(other.getFirstName())) && (getSecondName().equals(other.getSecondName())) && (getUpdateBit() == other.getUpdateBit()) && (this.unknownFields.equals(other.unknownFields));
  }
  
  public PersonUpdateField getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
  
  public String getFirstName()
  {
    Object ref = this.firstName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    // Decodes once and replaces the ByteString with the String, so later calls return the cached
    // text.
    String value = ((ByteString)ref).toStringUtf8();
    this.firstName_ = value;
    return value;
  }
  
  public ByteString getFirstNameBytes()
  {
    Object ref = this.firstName_;
    if ((ref instanceof String))
    {
      // Encodes once and caches the ByteString, which getSerializedSize and writeTo rely on for
      // their emptiness checks.
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.firstName_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  public Parser<PersonUpdateField> getParserForType()
  {
    return PARSER;
  }
  
  public PersonPart getPart()
  {
    // valueOf yields null for a number with no matching constant, which is mapped to UNRECOGNIZED;
    // getPartValue still returns the raw number.
    PersonPart part = PersonPart.valueOf(this.part_);
    if (part == null) {
      return PersonPart.UNRECOGNIZED;
    }
    return part;
  }
  
  public int getPartValue()
  {
    return this.part_;
  }
  
  public String getSecondName()
  {
    Object ref = this.secondName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    String value = ((ByteString)ref).toStringUtf8();
    this.secondName_ = value;
    return value;
  }
  
  public ByteString getSecondNameBytes()
  {
    Object ref = this.secondName_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.secondName_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  public int getSerializedSize()
  {
    // memoizedSize is -1 until the first computation; the message is immutable, so the cached
    // total stays valid.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Proto3 rule: only non-default values are written. For example, part number 2 with first name
    // "ab" costs 2 bytes (tag, value) plus 4 bytes (tag, length, two chars), a total of 6.
    if (this.part_ != PersonPart.BASIC.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, this.part_);
    }
    if (!getFirstNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, this.firstName_);
    }
    if (!getSecondNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, this.secondName_);
    }
    if (this.updateBit_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(4, this.updateBit_);
    }
    // Unknown fields kept from parsing are counted so the size matches what writeTo emits.
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public long getUpdateBit()
  {
    return this.updateBit_;
  }
  
  public int hashCode()
  {
    // 0 doubles as "not computed", so a hash that truly came out to 0 would be recomputed on every
    // call.
    int hash = this.memoizedHashCode;
    if (hash != 0) {
      return hash;
    }
    // Mixes each field number and value in turn, matching the fields used by equals so that equal
    // messages hash alike.
    hash = 779 + getDescriptor().hashCode();
    hash = hash * 37 + PART_FIELD_NUMBER;
    hash = hash * 53 + this.part_;
    hash = hash * 37 + FIRSTNAME_FIELD_NUMBER;
    hash = hash * 53 + getFirstName().hashCode();
    hash = hash * 37 + SECONDNAME_FIELD_NUMBER;
    hash = hash * 53 + getSecondName().hashCode();
    hash = hash * 37 + UPDATEBIT_FIELD_NUMBER;
    hash = hash * 53 + Internal.hashLong(getUpdateBit());
    hash = hash * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateField_fieldAccessorTable.ensureFieldAccessorsInitialized(PersonUpdateField.class, Builder.class);
  }
  
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized == 1) {
      return true;
    }
    if (initialized == 0) {
      return false;
    }
    // No field is required, so the check always succeeds and caches 1.
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
  {
    // Fresh empty instance used by the protobuf runtime through reflection.
    return new PersonUpdateField();
  }
  
  public Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
  {
    // Builder tied to a parent builder so that its changes notify the parent through onChanged.
    return new Builder(parent);
  }
  
  public Builder toBuilder()
  {
    if (this == DEFAULT_INSTANCE) {
      return new Builder();
    }
    // Copies only non-default fields and unknown fields, by way of mergeFrom(PersonUpdateField).
    return new Builder().mergeFrom(this);
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Field order and skip conditions mirror getSerializedSize; the two must change together or
    // the memoized size will disagree with the bytes written.
    if (this.part_ != PersonPart.BASIC.getNumber()) {
      output.writeEnum(1, this.part_);
    }
    if (!getFirstNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, this.firstName_);
    }
    if (!getSecondNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, this.secondName_);
    }
    if (this.updateBit_ != 0L) {
      output.writeUInt64(4, this.updateBit_);
    }
    this.unknownFields.writeTo(output);
  }
  
  public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements PersonUpdateFieldOrBuilder
  {
    /**
     * Builder-side fields follow the same String-or-ByteString scheme as the message, with proto3
     * defaults.
     */
    private Object firstName_ = "";
    private int part_ = 0;
    private Object secondName_ = "";
    private long updateBit_;
    
    private Builder()
    {
      maybeForceBuilderInitialization();
    }
    
    private Builder(GeneratedMessageV3.BuilderParent parent)
    {
      super(parent);
      maybeForceBuilderInitialization();
    }
    
    public static final Descriptors.Descriptor getDescriptor()
    {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateField_descriptor;
    }
    
    private void maybeForceBuilderInitialization()
    {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
    {
      return (Builder)super.addRepeatedField(field, value);
    }
    
    public PersonUpdateField build()
    {
      // build adds the initialization check to buildPartial; since isInitialized always returns
      // true here, it never throws.
      PersonUpdateField result = buildPartial();
      if (result.isInitialized()) {
        return result;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    
    public PersonUpdateField buildPartial()
    {
      // The raw name objects are handed over as they are, in whichever form they are held, with no
      // conversion.
      PersonUpdateField result = new PersonUpdateField(this);
      result.part_ = this.part_;
      result.firstName_ = this.firstName_;
      result.secondName_ = this.secondName_;
      result.updateBit_ = this.updateBit_;
      onBuilt();
      return result;
    }
    
    public Builder clear()
    {
      // Resets unknown fields through the superclass, then restores every field default.
      super.clear();
      this.part_ = 0;
      this.firstName_ = "";
      this.secondName_ = "";
      this.updateBit_ = 0L;
      return this;
    }
    
    public Builder clearField(Descriptors.FieldDescriptor field)
    {
      return (Builder)super.clearField(field);
    }
    
    public Builder clearFirstName()
    {
      // Takes the default instance's value, the empty string, rather than a literal.
      this.firstName_ = PersonUpdateField.getDefaultInstance().getFirstName();
      onChanged();
      return this;
    }
    
    public Builder clearOneof(Descriptors.OneofDescriptor oneof)
    {
      return (Builder)super.clearOneof(oneof);
    }
    
    public Builder clearPart()
    {
      this.part_ = 0;
      onChanged();
      return this;
    }
    
    public Builder clearSecondName()
    {
      this.secondName_ = PersonUpdateField.getDefaultInstance().getSecondName();
      onChanged();
      return this;
    }
    
    public Builder clearUpdateBit()
    {
      this.updateBit_ = 0L;
      onChanged();
      return this;
    }
    
    public Builder clone()
    {
      return (Builder)super.clone();
    }
    
    public PersonUpdateField getDefaultInstanceForType()
    {
      return PersonUpdateField.getDefaultInstance();
    }
    
    public Descriptors.Descriptor getDescriptorForType()
    {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateField_descriptor;
    }
    
    public String getFirstName()
    {
      Object ref = this.firstName_;
      if (!(ref instanceof String))
      {
        String value = ((ByteString)ref).toStringUtf8();
        this.firstName_ = value;
        return value;
      }
      return (String)ref;
    }
    
    public ByteString getFirstNameBytes()
    {
      Object ref = this.firstName_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.firstName_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }
    
    public PersonPart getPart()
    {
      PersonPart part = PersonPart.valueOf(this.part_);
      if (part == null) {
        return PersonPart.UNRECOGNIZED;
      }
      return part;
    }
    
    public int getPartValue()
    {
      return this.part_;
    }
    
    public String getSecondName()
    {
      Object ref = this.secondName_;
      if (!(ref instanceof String))
      {
        String value = ((ByteString)ref).toStringUtf8();
        this.secondName_ = value;
        return value;
      }
      return (String)ref;
    }
    
    public ByteString getSecondNameBytes()
    {
      Object ref = this.secondName_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.secondName_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }
    
    public long getUpdateBit()
    {
      return this.updateBit_;
    }
    
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return PersonBase.internal_static_trpc_wesee_user_common_PersonUpdateField_fieldAccessorTable.ensureFieldAccessorsInitialized(PersonUpdateField.class, Builder.class);
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      PersonUpdateField parsedMessage = null;
      try
      {
        // The whole input is parsed into a separate message first, then merged field by field.
        parsedMessage = (PersonUpdateField)PersonUpdateField.PARSER.parsePartialFrom(input, extensionRegistry);
      }
      catch (InvalidProtocolBufferException e)
      {
        // On a parse error the fields read so far are still merged by the finally block before the
        // error is rethrown, unwrapped to the underlying IOException where there is one.
        parsedMessage = (PersonUpdateField)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      }
      finally
      {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    
    public Builder mergeFrom(Message other)
    {
      if ((other instanceof PersonUpdateField)) {
        return mergeFrom((PersonUpdateField)other);
      }
      super.mergeFrom(other);
      return this;
    }
    
    public Builder mergeFrom(PersonUpdateField other)
    {
      // Merging the default instance changes nothing, so it returns early.
      if (other == PersonUpdateField.getDefaultInstance()) {
        return this;
      }
      // Proto3 merge semantics: only non-default values in other overwrite this builder, so an
      // empty name or a zero value in other can never clear a field here.
      if (other.part_ != 0) {
        setPartValue(other.getPartValue());
      }
      if (!other.getFirstName().isEmpty())
      {
        // Copies the raw String or ByteString object so no decoding or encoding happens during the
        // merge.
        this.firstName_ = other.firstName_;
        onChanged();
      }
      if (!other.getSecondName().isEmpty())
      {
        this.secondName_ = other.secondName_;
        onChanged();
      }
      if (other.getUpdateBit() != 0L) {
        setUpdateBit(other.getUpdateBit());
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }
    
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
      return (Builder)super.mergeUnknownFields(unknownFields);
    }
    
    public Builder setField(Descriptors.FieldDescriptor field, Object value)
    {
      return (Builder)super.setField(field, value);
    }
    
    public Builder setFirstName(String value)
    {
      Objects.requireNonNull(value);
      this.firstName_ = value;
      onChanged();
      return this;
    }
    
    public Builder setFirstNameBytes(ByteString value)
    {
      Objects.requireNonNull(value);
      // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, keeping the
      // invariant that the field always decodes.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.firstName_ = value;
      onChanged();
      return this;
    }
    
    public Builder setPart(PersonPart value)
    {
      Objects.requireNonNull(value);
      // Stores the enum's number; passing UNRECOGNIZED here fails, because getNumber throws for
      // that constant.
      this.part_ = value.getNumber();
      onChanged();
      return this;
    }
    
    public Builder setPartValue(int value)
    {
      // Accepts any int, including numbers PersonPart does not define; getPart then reports
      // UNRECOGNIZED.
      this.part_ = value;
      onChanged();
      return this;
    }
    
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
    {
      return (Builder)super.setRepeatedField(field, index, value);
    }
    
    public Builder setSecondName(String value)
    {
      Objects.requireNonNull(value);
      this.secondName_ = value;
      onChanged();
      return this;
    }
    
    public Builder setSecondNameBytes(ByteString value)
    {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.secondName_ = value;
      onChanged();
      return this;
    }
    
    public final Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
      return (Builder)super.setUnknownFields(unknownFields);
    }
    
    public Builder setUpdateBit(long value)
    {
      // No range check; the value is emitted as unsigned 64-bit, so negative longs encode as large
      // unsigned numbers.
      this.updateBit_ = value;
      onChanged();
      return this;
    }
  }
}
