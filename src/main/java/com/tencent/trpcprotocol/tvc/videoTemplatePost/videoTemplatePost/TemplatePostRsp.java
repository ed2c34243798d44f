/*
 * Protobuf message for the video template post response, carrying one UTF-8 string field,
 * materialID, as field number 1. Immutable instances come from the nested Builder, from PARSER
 * (which runs the stream constructor), or from the shared DEFAULT_INSTANCE. Both the message and
 * the builder store materialID as an Object that each getter converts between String and
 * ByteString and caches. Serialization, size and hash results are memoized on the instance. An
 * empty materialID is never written to the wire.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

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

public final class TemplatePostRsp
  extends GeneratedMessageV3
  implements TemplatePostRspOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static final int MATERIALID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The getters replace it with the other form after
   * construction, so it is volatile to make the swapped value visible to other threads.
   */
  private volatile Object materialID_;
  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. With no required fields, only
   * -1 and 1 ever occur here.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Shared empty message. toBuilder and the typed mergeFrom compare against it by identity to skip
   * needless copying.
   */
  private static final TemplatePostRsp DEFAULT_INSTANCE = new TemplatePostRsp();
  private static final Parser<TemplatePostRsp> PARSER = new AbstractParser<TemplatePostRsp>()
  {
    public TemplatePostRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new TemplatePostRsp(input, extensionRegistry);
    }
  };
  
  private TemplatePostRsp(GeneratedMessageV3.Builder<?> builder)
  {
    super(builder);
  }
  
  /**
   * Starting with an empty string ensures the getters never see null when a message has no
   * materialID on the wire.
   */
  private TemplatePostRsp()
  {
    this.materialID_ = "";
  }
  
  @Override
  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
  {
    return new TemplatePostRsp();
  }
  
  @Override
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Reads tags until the stream ends (tag 0) or parseUnknownField reports a group end. Fields it
   * does not recognise are collected so that re-serializing the message preserves them.
   */
  private TemplatePostRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    
    boolean done = false;
    try
    {
      while (!done) {
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        // 10 is (field 1 << 3) | wire type 2, the length-delimited type: 8 + 2 = 10.
        case 10: 
          // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8, so
          // materialID_ only ever holds valid text.
          String s = input.readStringRequireUtf8();
          
          this.materialID_ = s;
          break;
        default: 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaching the partly read message lets Builder.mergeFrom recover whatever was parsed
      // before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs even when parsing fails, so the unfinished message still carries the unknown fields
      // read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return VideoTemplatePostOuterClass.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
  }
  
  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return VideoTemplatePostOuterClass.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplatePostRsp.class, Builder.class);
  }
  
  @Override
  public String getMaterialID()
  {
    // Decodes a ByteString once and caches the String, so later calls take the fast instanceof
    // branch.
    Object ref = this.materialID_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    this.materialID_ = s;
    return s;
  }
  
  @Override
  public ByteString getMaterialIDBytes()
  {
    // The reverse conversion: encodes the String once and caches the bytes, which writeTo and
    // getSerializedSize rely on.
    Object ref = this.materialID_;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.materialID_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    // No required fields exist, so the first check always records true.
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Proto3 omits empty strings. For example, "" writes nothing, while "ab" writes the tag 10,
    // the length 2 and the two bytes, 4 bytes in all.
    if (!getMaterialIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, this.materialID_);
    }
    this.unknownFields.writeTo(output);
  }
  
  @Override
  public int getSerializedSize()
  {
    // -1 marks the size as not yet computed. For "ab" with no unknown fields, the cached result is
    // 4.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!getMaterialIDBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, this.materialID_);
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TemplatePostRsp)) {
      // Any other type falls back to the superclass comparison instead of returning false
      // directly.
      return super.equals(obj);
    }
    TemplatePostRsp other = (TemplatePostRsp)obj;
    // Compares decoded strings, so a String-backed value and a ByteString-backed value with the
    // same text are equal.
    if (!getMaterialID().equals(other.getMaterialID())) {
      return false;
    }
    if (!this.unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // 0 means not cached. A hash that truly came out as 0 would simply be recomputed on each call.
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    }
    int hash = 41;
    hash = 19 * hash + getDescriptor().hashCode();
    // Mixes in field number 1 before the value, which ties the value's hash to that field.
    hash = 37 * hash + 1;
    hash = 53 * hash + getMaterialID().hashCode();
    hash = 29 * hash + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  public static TemplatePostRsp parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static TemplatePostRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static TemplatePostRsp parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static TemplatePostRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static TemplatePostRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static TemplatePostRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static TemplatePostRsp parseFrom(InputStream input)
    throws IOException
  {
    // The InputStream and CodedInputStream overloads declare IOException, whereas the in-memory
    // overloads above only declare InvalidProtocolBufferException.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static TemplatePostRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static TemplatePostRsp parseDelimitedFrom(InputStream input)
    throws IOException
  {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // share one stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  
  public static TemplatePostRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static TemplatePostRsp parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static TemplatePostRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  @Override
  public Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(TemplatePostRsp prototype)
  {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  
  @Override
  public Builder toBuilder()
  {
    // For the default instance a fresh builder is already equal, so the merge is skipped.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }
  
  @Override
  public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
  {
    Builder builder = new Builder(parent);
    return builder;
  }
  
  public static TemplatePostRsp getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<TemplatePostRsp> parser()
  {
    return PARSER;
  }
  
  @Override
  public Parser<TemplatePostRsp> getParserForType()
  {
    return PARSER;
  }
  
  @Override
  public TemplatePostRsp getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Mutable counterpart that keeps its own dual-form materialID_. buildPartial hands the current
   * object to the new message, which is fine because both String and ByteString are immutable.
   */
  public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements TemplatePostRspOrBuilder
  {
    private Object materialID_ = "";
    
    public static final Descriptors.Descriptor getDescriptor()
    {
      return VideoTemplatePostOuterClass.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
    }
    
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return VideoTemplatePostOuterClass.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplatePostRsp.class, Builder.class);
    }
    
    private Builder()
    {
      maybeForceBuilderInitialization();
    }
    
    private Builder(GeneratedMessageV3.BuilderParent parent)
    {
      super(parent);
      maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization()
    {
      // The body is empty because this message has no nested message fields that would need field
      // builders.
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {}
    }
    
    @Override
    public Builder clear()
    {
      super.clear();
      this.materialID_ = "";
      
      return this;
    }
    
    @Override
    public Descriptors.Descriptor getDescriptorForType()
    {
      return VideoTemplatePostOuterClass.internal_static_trpc_tvc_video_template_post_TemplatePostRsp_descriptor;
    }
    
    @Override
    public TemplatePostRsp getDefaultInstanceForType()
    {
      return TemplatePostRsp.getDefaultInstance();
    }
    
    @Override
    public TemplatePostRsp build()
    {
      TemplatePostRsp result = buildPartial();
      // isInitialized always returns true for this type, so in practice build never throws here.
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    
    @Override
    public TemplatePostRsp buildPartial()
    {
      TemplatePostRsp result = new TemplatePostRsp(this);
      result.materialID_ = this.materialID_;
      onBuilt();
      return result;
    }
    
    @Override
    public Builder clone()
    {
      return super.clone();
    }
    
    @Override
    public Builder setField(Descriptors.FieldDescriptor field, Object value)
    {
      return super.setField(field, value);
    }
    
    @Override
    public Builder clearField(Descriptors.FieldDescriptor field)
    {
      return super.clearField(field);
    }
    
    @Override
    public Builder clearOneof(Descriptors.OneofDescriptor oneof)
    {
      return super.clearOneof(oneof);
    }
    
    @Override
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
    {
      return super.setRepeatedField(field, index, value);
    }
    
    @Override
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
    {
      return super.addRepeatedField(field, value);
    }
    
    @Override
    public Builder mergeFrom(Message other)
    {
      if ((other instanceof TemplatePostRsp)) {
        return mergeFrom((TemplatePostRsp)other);
      }
      super.mergeFrom(other);
      return this;
    }
    
    public Builder mergeFrom(TemplatePostRsp other)
    {
      if (other == TemplatePostRsp.getDefaultInstance()) {
        return this;
      }
      // Proto3 merge rule: an empty materialID in other leaves this builder's value unchanged. For
      // example, a builder holding "x" merged with an empty other still holds "x".
      if (!other.getMaterialID().isEmpty())
      {
        this.materialID_ = other.materialID_;
        onChanged();
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }
    
    @Override
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      TemplatePostRsp parsedMessage = null;
      try
      {
        // If parsing fails, the finally block still merges the partial message before the
        // unwrapped IOException propagates.
        parsedMessage = (TemplatePostRsp)TemplatePostRsp.PARSER.parsePartialFrom(input, extensionRegistry);
      }
      catch (InvalidProtocolBufferException e)
      {
        parsedMessage = (TemplatePostRsp)e.getUnfinishedMessage();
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
    
    @Override
    public String getMaterialID()
    {
      Object ref = this.materialID_;
      if (!(ref instanceof String))
      {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.materialID_ = s;
        return s;
      }
      return (String)ref;
    }
    
    @Override
    public ByteString getMaterialIDBytes()
    {
      Object ref = this.materialID_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.materialID_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public Builder setMaterialID(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      this.materialID_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearMaterialID()
    {
      // Resets to the default instance's value, which is the empty string set by the no-argument
      // constructor.
      this.materialID_ = TemplatePostRsp.getDefaultInstance().getMaterialID();
      onChanged();
      return this;
    }
    
    public Builder setMaterialIDBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws IllegalArgumentException on invalid UTF-8, so setting bytes cannot store text that
      // getMaterialID could not decode faithfully.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      this.materialID_ = value;
      onChanged();
      return this;
    }
    
    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
      return super.setUnknownFields(unknownFields);
    }
    
    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
      return super.mergeUnknownFields(unknownFields);
    }
  }
}
