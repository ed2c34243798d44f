/*
 * Holds one immutable protocol buffers message with three nested-message fields (1, 2, 6), two
 * int32 fields (4, 5) and one string field (7), plus any unknown fields kept from parsing. Every
 * static parseFrom variant goes through PARSER into the private stream constructor, which reads
 * tags until the end of input and merges repeated occurrences of a nested field. The nested
 * Builder keeps mutable copies of the same fields, creating a SingleFieldBuilderV3 for a nested
 * field only on demand, and buildPartial copies them into a fresh CardInfo. writeTo and
 * getSerializedSize skip fields at their default value, and size and hash are cached on first use
 * because the field values do not change after construction.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareInfo;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CardInfo extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo)
    CardInfoOrBuilder {

  private static final long serialVersionUID = 0L;

  // Use CardInfo.newBuilder() to construct.
  private CardInfo(GeneratedMessageV3.Builder<?> builder) {
    // Only base state comes from the builder here; buildPartial assigns each field right after
    // this constructor returns.
    super(builder);
  }

  private CardInfo() {
    // The string field is an Object and would otherwise start as null, which its getters would
    // fail to cast; nested fields stay null to mean unset and ints stay 0.
    auditReason_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Called reflectively by the runtime to obtain an empty instance; the parameter only selects
    // this overload.
    return new CardInfo();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  private CardInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Running the no-arg constructor first leaves auditReason_ as an empty string when field 7
    // never appears in the input.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which case 0 turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // A tag is field number times 8 plus wire type, so 10 is field 1 length-delimited
          // (1*8+2); likewise 18 is field 2, 50 is field 6 and 58 is field 7, while 32 (4*8+0) and
          // 40 (5*8+0) are varint fields 4 and 5.
          case 10: {
            UserInfo.Builder subBuilder = null;
            // When field 1 occurs more than once, the earlier value is kept in subBuilder and the
            // new one is merged over it, so fields set in the later copy win and the others
            // survive.
            if (authorInfo_ != null) {
              subBuilder = authorInfo_.toBuilder();
            }
            authorInfo_ = input.readMessage(UserInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(authorInfo_);
              authorInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            stMetaMaterial.Builder subBuilder = null;
            if (materialInfo_ != null) {
              subBuilder = materialInfo_.toBuilder();
            }
            materialInfo_ = input.readMessage(stMetaMaterial.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(materialInfo_);
              materialInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 32: {

            // For a repeated scalar field each read overwrites the last, so the final occurrence
            // is the one kept.
            auditState_ = input.readInt32();
            break;
          }
          case 40: {

            isCollected_ = input.readInt32();
            break;
          }
          case 50: {
            stShareInfo.Builder subBuilder = null;
            if (shareInfo_ != null) {
              subBuilder = shareInfo_.toBuilder();
            }
            shareInfo_ = input.readMessage(stShareInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(shareInfo_);
              shareInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 58: {
            // Invalid UTF-8 makes this read throw, so a malformed string aborts the whole parse
            // rather than being stored.
            String s = input.readStringRequireUtf8();

            auditReason_ = s;
            break;
          }
          default: {
            // Unrecognized tags are saved into unknownFields so writeTo can emit them again; a
            // false return (an end-group tag) stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom recover the fields read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so callers see a single exception type carrying the partial
      // message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Done in finally so unknown fields gathered before a failure are still attached to the
      // partial message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is filled in lazily on first reflective use, binding descriptor fields to
    // this class and its Builder.
    return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CardInfo.class, Builder.class);
  }

  /**
   * These constants equal the field numbers used in the tags above and in writeTo; changing one
   * breaks wire compatibility.
   */
  public static final int AUTHORINFO_FIELD_NUMBER = 1;
  private UserInfo authorInfo_;
  /**
   * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
   * @return Whether the authorInfo field is set.
   */
  @Override
  public boolean hasAuthorInfo() {
    // Presence of a nested field is tracked by null, unlike the int and string fields, which have
    // no presence.
    return authorInfo_ != null;
  }
  /**
   * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
   * @return The authorInfo.
   */
  @Override
  public UserInfo getAuthorInfo() {
    // Never returns null; an unset field reads as the default instance, so only hasAuthorInfo
    // tells unset apart from set-but-empty.
    return authorInfo_ == null ? UserInfo.getDefaultInstance() : authorInfo_;
  }
  /**
   * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
   */
  @Override
  public UserInfoOrBuilder getAuthorInfoOrBuilder() {
    // The message holds no field builder, so the read-only view is simply the message itself.
    return getAuthorInfo();
  }

  public static final int MATERIALINFO_FIELD_NUMBER = 2;
  private stMetaMaterial materialInfo_;
  /**
   * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
   * @return Whether the materialInfo field is set.
   */
  @Override
  public boolean hasMaterialInfo() {
    return materialInfo_ != null;
  }
  /**
   * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
   * @return The materialInfo.
   */
  @Override
  public stMetaMaterial getMaterialInfo() {
    // Same null-to-default rule as field 1.
    return materialInfo_ == null ? stMetaMaterial.getDefaultInstance() : materialInfo_;
  }
  /**
   * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
   */
  @Override
  public stMetaMaterialOrBuilder getMaterialInfoOrBuilder() {
    return getMaterialInfo();
  }

  public static final int AUDITSTATE_FIELD_NUMBER = 4;
  /**
   * No presence flag: a stored 0 is indistinguishable from an absent field and is never written.
   */
  private int auditState_;
  /**
   * <pre>
   *投稿状态
   * </pre>
   *
   * <code>int32 AuditState = 4;</code>
   * @return The auditState.
   */
  @Override
  public int getAuditState() {
    return auditState_;
  }

  public static final int ISCOLLECTED_FIELD_NUMBER = 5;
  private int isCollected_;
  /**
   * <pre>
   *是否收藏
   * </pre>
   *
   * <code>int32 IsCollected = 5;</code>
   * @return The isCollected.
   */
  @Override
  public int getIsCollected() {
    return isCollected_;
  }

  public static final int SHAREINFO_FIELD_NUMBER = 6;
  private stShareInfo shareInfo_;
  /**
   * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
   * @return Whether the shareInfo field is set.
   */
  @Override
  public boolean hasShareInfo() {
    return shareInfo_ != null;
  }
  /**
   * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
   * @return The shareInfo.
   */
  @Override
  public stShareInfo getShareInfo() {
    // Same null-to-default rule as field 1.
    return shareInfo_ == null ? stShareInfo.getDefaultInstance() : shareInfo_;
  }
  /**
   * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
   */
  @Override
  public stShareInfoOrBuilder getShareInfoOrBuilder() {
    return getShareInfo();
  }

  public static final int AUDITREASON_FIELD_NUMBER = 7;
  /**
   * Holds either a String or a ByteString and is swapped between them lazily by the two getters;
   * volatile makes the swapped reference visible to other threads.
   */
  private volatile Object auditReason_;
  /**
   * <pre>
   *审核点
   * </pre>
   *
   * <code>string AuditReason = 7;</code>
   * @return The auditReason.
   */
  @Override
  public String getAuditReason() {
    // A parsed message stores the raw ByteString; the first call decodes it and caches the String
    // in place of the bytes.
    Object ref = auditReason_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      auditReason_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *审核点
   * </pre>
   *
   * <code>string AuditReason = 7;</code>
   * @return The bytes for auditReason.
   */
  @Override
  public ByteString getAuditReasonBytes() {
    // Encodes and caches the UTF-8 bytes; alternating calls with getAuditReason convert back and
    // forth each time, since only one form is kept.
    Object ref = auditReason_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      auditReason_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true, 0 false; with no required fields the check always ends by
   * storing 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending field-number order, and each condition here must match the
    // one in getSerializedSize or the computed size will disagree with the bytes written.
    if (authorInfo_ != null) {
      output.writeMessage(1, getAuthorInfo());
    }
    if (materialInfo_ != null) {
      output.writeMessage(2, getMaterialInfo());
    }
    if (auditState_ != 0) {
      output.writeInt32(4, auditState_);
    }
    if (isCollected_ != 0) {
      output.writeInt32(5, isCollected_);
    }
    if (shareInfo_ != null) {
      output.writeMessage(6, getShareInfo());
    }
    // Calling getAuditReasonBytes both tests for emptiness and leaves auditReason_ as a
    // ByteString, so writeString can reuse those bytes.
    if (!getAuditReasonBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, auditReason_);
    }
    // Unknown fields kept from parsing are appended after the known ones so a round trip keeps
    // them.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; afterwards the cached value is returned.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (authorInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getAuthorInfo());
    }
    if (materialInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getMaterialInfo());
    }
    // For example auditState_ = 5 costs 2 bytes (one tag byte, one varint byte), while a negative
    // value such as -1 costs 11, since negative int32 values are sign-extended to ten varint
    // bytes.
    if (auditState_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, auditState_);
    }
    if (isCollected_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(5, isCollected_);
    }
    if (shareInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(6, getShareInfo());
    }
    if (!getAuditReasonBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, auditReason_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CardInfo)) {
      // Objects of another type are handed to the base class comparison.
      return super.equals(obj);
    }
    CardInfo other = (CardInfo) obj;

    // Presence is compared before content, so an unset field and a field set to an empty message
    // are unequal.
    if (hasAuthorInfo() != other.hasAuthorInfo()) return false;
    if (hasAuthorInfo()) {
      if (!getAuthorInfo()
          .equals(other.getAuthorInfo())) return false;
    }
    if (hasMaterialInfo() != other.hasMaterialInfo()) return false;
    if (hasMaterialInfo()) {
      if (!getMaterialInfo()
          .equals(other.getMaterialInfo())) return false;
    }
    // Scalars are compared directly because they carry no presence.
    if (getAuditState()
        != other.getAuditState()) return false;
    if (getIsCollected()
        != other.getIsCollected()) return false;
    if (hasShareInfo() != other.hasShareInfo()) return false;
    if (hasShareInfo()) {
      if (!getShareInfo()
          .equals(other.getShareInfo())) return false;
    }
    // Compared as decoded text, so an instance holding a ByteString equals one holding the same
    // String.
    if (!getAuditReason()
        .equals(other.getAuditReason())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not computed, so a hash that itself comes out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeded with 41 and the descriptor, then each field mixes in its number and value; nested
    // fields only when present, scalars and the string always.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAuthorInfo()) {
      hash = (37 * hash) + AUTHORINFO_FIELD_NUMBER;
      hash = (53 * hash) + getAuthorInfo().hashCode();
    }
    if (hasMaterialInfo()) {
      hash = (37 * hash) + MATERIALINFO_FIELD_NUMBER;
      hash = (53 * hash) + getMaterialInfo().hashCode();
    }
    hash = (37 * hash) + AUDITSTATE_FIELD_NUMBER;
    hash = (53 * hash) + getAuditState();
    hash = (37 * hash) + ISCOLLECTED_FIELD_NUMBER;
    hash = (53 * hash) + getIsCollected();
    if (hasShareInfo()) {
      hash = (37 * hash) + SHAREINFO_FIELD_NUMBER;
      hash = (53 * hash) + getShareInfo().hashCode();
    }
    hash = (37 * hash) + AUDITREASON_FIELD_NUMBER;
    hash = (53 * hash) + getAuditReason().hashCode();
    // Unknown fields count too, matching equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Byte-source overloads report bad data as InvalidProtocolBufferException; the stream overloads
   * below may also throw the underlying IOException.
   */
  public static CardInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CardInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CardInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CardInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CardInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CardInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, which lets several messages
   * share one stream.
   */
  public static CardInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CardInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CardInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CardInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance yields an empty Builder, so this starts with every field unset.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CardInfo prototype) {
    // Merging copies only fields that are present or non-default in prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging it is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified when this builder changes, which is how a builder nested inside
    // another builder marks its owner dirty.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo)
      CardInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_CardInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CardInfo.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Dropping a nested field builder, not just its value, returns the field to the plain
      // null-means-unset state.
      super.clear();
      if (authorInfoBuilder_ == null) {
        authorInfo_ = null;
      } else {
        authorInfo_ = null;
        authorInfoBuilder_ = null;
      }
      if (materialInfoBuilder_ == null) {
        materialInfo_ = null;
      } else {
        materialInfo_ = null;
        materialInfoBuilder_ = null;
      }
      auditState_ = 0;

      isCollected_ = 0;

      if (shareInfoBuilder_ == null) {
        shareInfo_ = null;
      } else {
        shareInfo_ = null;
        shareInfoBuilder_ = null;
      }
      // Reset to an empty String so the Object field never holds null.
      auditReason_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_CardInfo_descriptor;
    }

    @Override
    public CardInfo getDefaultInstanceForType() {
      return CardInfo.getDefaultInstance();
    }

    @Override
    public CardInfo build() {
      // isInitialized is always true for this type, so this check never throws and build behaves
      // like buildPartial.
      CardInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CardInfo buildPartial() {
      // A nested field builder, if one exists, is built into a message here; otherwise the stored
      // message object is passed on as is.
      CardInfo result = new CardInfo(this);
      if (authorInfoBuilder_ == null) {
        result.authorInfo_ = authorInfo_;
      } else {
        result.authorInfo_ = authorInfoBuilder_.build();
      }
      if (materialInfoBuilder_ == null) {
        result.materialInfo_ = materialInfo_;
      } else {
        result.materialInfo_ = materialInfoBuilder_.build();
      }
      result.auditState_ = auditState_;
      result.isCollected_ = isCollected_;
      if (shareInfoBuilder_ == null) {
        result.shareInfo_ = shareInfo_;
      } else {
        result.shareInfo_ = shareInfoBuilder_.build();
      }
      // Passes the current String or ByteString form through without conversion.
      result.auditReason_ = auditReason_;
      // Tells the base builder a message was produced from its current state.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A CardInfo takes the typed path below; any other message goes through the descriptor-based
      // merge in the base class.
      if (other instanceof CardInfo) {
        return mergeFrom((CardInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CardInfo other) {
      // Merging the default instance would change nothing, so it returns early.
      if (other == CardInfo.getDefaultInstance()) return this;
      // Nested fields merge field by field; scalars overwrite only when non-zero, so for example
      // an existing auditState 3 merged with an incoming 0 stays 3.
      if (other.hasAuthorInfo()) {
        mergeAuthorInfo(other.getAuthorInfo());
      }
      if (other.hasMaterialInfo()) {
        mergeMaterialInfo(other.getMaterialInfo());
      }
      if (other.getAuditState() != 0) {
        setAuditState(other.getAuditState());
      }
      if (other.getIsCollected() != 0) {
        setIsCollected(other.getIsCollected());
      }
      if (other.hasShareInfo()) {
        mergeShareInfo(other.getShareInfo());
      }
      if (!other.getAuditReason().isEmpty()) {
        // Only a non-empty string replaces the current one; the raw stored form is copied to avoid
        // a conversion.
        auditReason_ = other.auditReason_;
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
      // Called unconditionally, so any merge marks the builder changed even when no field
      // differed.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      CardInfo parsedMessage = null;
      try {
        // The stream is parsed into a separate message first and then merged, so a failure leaves
        // this builder's existing fields intact.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the fields read so far are still merged by the finally block before the
        // exception leaves.
        parsedMessage = (CardInfo) e.getUnfinishedMessage();
        // Rethrows the underlying IOException if one was wrapped, otherwise the parse exception
        // itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Until authorInfoBuilder_ is created the value lives in authorInfo_; once the field builder
     * exists, authorInfo_ is nulled and the field builder is the only holder.
     */
    private UserInfo authorInfo_;
    private SingleFieldBuilderV3<
        UserInfo, UserInfo.Builder, UserInfoOrBuilder> authorInfoBuilder_;
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     * @return Whether the authorInfo field is set.
     */
    public boolean hasAuthorInfo() {
      // Creating the field builder alone marks the field present, even if nothing was set through
      // it.
      return authorInfoBuilder_ != null || authorInfo_ != null;
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     * @return The authorInfo.
     */
    public UserInfo getAuthorInfo() {
      if (authorInfoBuilder_ == null) {
        return authorInfo_ == null ? UserInfo.getDefaultInstance() : authorInfo_;
      } else {
        return authorInfoBuilder_.getMessage();
      }
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public Builder setAuthorInfo(UserInfo value) {
      // Only the plain-value path checks for null here; with a field builder the value is handed
      // to setMessage.
      if (authorInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        authorInfo_ = value;
        onChanged();
      } else {
        authorInfoBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public Builder setAuthorInfo(
        UserInfo.Builder builderForValue) {
      if (authorInfoBuilder_ == null) {
        // The given builder is built at call time, so later changes to it do not reach this field.
        authorInfo_ = builderForValue.build();
        onChanged();
      } else {
        authorInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public Builder mergeAuthorInfo(UserInfo value) {
      // With an existing value, value is merged into a copy of it; with none, value is adopted
      // directly without copying.
      if (authorInfoBuilder_ == null) {
        if (authorInfo_ != null) {
          authorInfo_ =
            UserInfo.newBuilder(authorInfo_).mergeFrom(value).buildPartial();
        } else {
          authorInfo_ = value;
        }
        onChanged();
      } else {
        authorInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public Builder clearAuthorInfo() {
      // Clearing also discards the field builder, so a builder obtained earlier from
      // getAuthorInfoBuilder no longer affects this message.
      if (authorInfoBuilder_ == null) {
        authorInfo_ = null;
        onChanged();
      } else {
        authorInfo_ = null;
        authorInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public UserInfo.Builder getAuthorInfoBuilder() {

      // Fetching the nested builder creates the field builder, which makes hasAuthorInfo true from
      // this point.
      onChanged();
      return getAuthorInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    public UserInfoOrBuilder getAuthorInfoOrBuilder() {
      if (authorInfoBuilder_ != null) {
        // Returns the live nested builder view, so its contents may change after this call.
        return authorInfoBuilder_.getMessageOrBuilder();
      } else {
        return authorInfo_ == null ?
            UserInfo.getDefaultInstance() : authorInfo_;
      }
    }
    /**
     * <code>.trpc.tvc.video_template_distribute.UserInfo AuthorInfo = 1;</code>
     */
    private SingleFieldBuilderV3<
        UserInfo, UserInfo.Builder, UserInfoOrBuilder>
        getAuthorInfoFieldBuilder() {
      if (authorInfoBuilder_ == null) {
        // The field builder starts from the current value (or the default instance) and reports
        // changes to this builder through the parent.
        authorInfoBuilder_ = new SingleFieldBuilderV3<>(
                getAuthorInfo(),
                getParentForChildren(),
                isClean());
        // Nulled so the value is not held in two places; reads go through the field builder from
        // here on.
        authorInfo_ = null;
      }
      return authorInfoBuilder_;
    }

    /**
     * Follows the same value-or-field-builder rule as field 1.
     */
    private stMetaMaterial materialInfo_;
    private SingleFieldBuilderV3<
        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> materialInfoBuilder_;
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     * @return Whether the materialInfo field is set.
     */
    public boolean hasMaterialInfo() {
      // Same presence rule as field 1: an existing field builder counts as set.
      return materialInfoBuilder_ != null || materialInfo_ != null;
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     * @return The materialInfo.
     */
    public stMetaMaterial getMaterialInfo() {
      if (materialInfoBuilder_ == null) {
        return materialInfo_ == null ? stMetaMaterial.getDefaultInstance() : materialInfo_;
      } else {
        return materialInfoBuilder_.getMessage();
      }
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public Builder setMaterialInfo(stMetaMaterial value) {
      if (materialInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        materialInfo_ = value;
        onChanged();
      } else {
        materialInfoBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public Builder setMaterialInfo(
        stMetaMaterial.Builder builderForValue) {
      if (materialInfoBuilder_ == null) {
        materialInfo_ = builderForValue.build();
        onChanged();
      } else {
        materialInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public Builder mergeMaterialInfo(stMetaMaterial value) {
      // Same merge rule as field 1: merge into the current value if one exists, else adopt the
      // argument.
      if (materialInfoBuilder_ == null) {
        if (materialInfo_ != null) {
          materialInfo_ =
            stMetaMaterial.newBuilder(materialInfo_).mergeFrom(value).buildPartial();
        } else {
          materialInfo_ = value;
        }
        onChanged();
      } else {
        materialInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public Builder clearMaterialInfo() {
      if (materialInfoBuilder_ == null) {
        materialInfo_ = null;
        onChanged();
      } else {
        materialInfo_ = null;
        materialInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public stMetaMaterial.Builder getMaterialInfoBuilder() {

      // As with field 1, fetching this builder marks the field present.
      onChanged();
      return getMaterialInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    public stMetaMaterialOrBuilder getMaterialInfoOrBuilder() {
      if (materialInfoBuilder_ != null) {
        return materialInfoBuilder_.getMessageOrBuilder();
      } else {
        return materialInfo_ == null ?
            stMetaMaterial.getDefaultInstance() : materialInfo_;
      }
    }
    /**
     * <code>.trpc.weishi.common.stMetaMaterial MaterialInfo = 2;</code>
     */
    private SingleFieldBuilderV3<
        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
        getMaterialInfoFieldBuilder() {
      if (materialInfoBuilder_ == null) {
        // Seeded with the current value and nulling materialInfo_ keeps a single holder, as for
        // field 1.
        materialInfoBuilder_ = new SingleFieldBuilderV3<>(
                getMaterialInfo(),
                getParentForChildren(),
                isClean());
        materialInfo_ = null;
      }
      return materialInfoBuilder_;
    }

    private int auditState_ ;
    /**
     * <pre>
     *投稿状态
     * </pre>
     *
     * <code>int32 AuditState = 4;</code>
     * @return The auditState.
     */
    @Override
    public int getAuditState() {
      return auditState_;
    }
    /**
     * <pre>
     *投稿状态
     * </pre>
     *
     * <code>int32 AuditState = 4;</code>
     * @param value The auditState to set.
     * @return This builder for chaining.
     */
    public Builder setAuditState(int value) {

      // Any int is accepted, including negatives; only 0 is left out on write.
      auditState_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *投稿状态
     * </pre>
     *
     * <code>int32 AuditState = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuditState() {

      // Setting 0 makes the field absent on the wire, since 0 is never written.
      auditState_ = 0;
      onChanged();
      return this;
    }

    private int isCollected_ ;
    /**
     * <pre>
     *是否收藏
     * </pre>
     *
     * <code>int32 IsCollected = 5;</code>
     * @return The isCollected.
     */
    @Override
    public int getIsCollected() {
      return isCollected_;
    }
    /**
     * <pre>
     *是否收藏
     * </pre>
     *
     * <code>int32 IsCollected = 5;</code>
     * @param value The isCollected to set.
     * @return This builder for chaining.
     */
    public Builder setIsCollected(int value) {

      // Any int is accepted; a later mergeFrom with 0 will not reset it.
      isCollected_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否收藏
     * </pre>
     *
     * <code>int32 IsCollected = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsCollected() {

      isCollected_ = 0;
      onChanged();
      return this;
    }

    /**
     * Follows the same value-or-field-builder rule as field 1.
     */
    private stShareInfo shareInfo_;
    private SingleFieldBuilderV3<
        stShareInfo, stShareInfo.Builder, stShareInfoOrBuilder> shareInfoBuilder_;
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     * @return Whether the shareInfo field is set.
     */
    public boolean hasShareInfo() {
      return shareInfoBuilder_ != null || shareInfo_ != null;
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     * @return The shareInfo.
     */
    public stShareInfo getShareInfo() {
      if (shareInfoBuilder_ == null) {
        return shareInfo_ == null ? stShareInfo.getDefaultInstance() : shareInfo_;
      } else {
        return shareInfoBuilder_.getMessage();
      }
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public Builder setShareInfo(stShareInfo value) {
      if (shareInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shareInfo_ = value;
        onChanged();
      } else {
        shareInfoBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public Builder setShareInfo(
        stShareInfo.Builder builderForValue) {
      if (shareInfoBuilder_ == null) {
        shareInfo_ = builderForValue.build();
        onChanged();
      } else {
        shareInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public Builder mergeShareInfo(stShareInfo value) {
      // Same merge rule as field 1.
      if (shareInfoBuilder_ == null) {
        if (shareInfo_ != null) {
          shareInfo_ =
            stShareInfo.newBuilder(shareInfo_).mergeFrom(value).buildPartial();
        } else {
          shareInfo_ = value;
        }
        onChanged();
      } else {
        shareInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public Builder clearShareInfo() {
      if (shareInfoBuilder_ == null) {
        shareInfo_ = null;
        onChanged();
      } else {
        shareInfo_ = null;
        shareInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public stShareInfo.Builder getShareInfoBuilder() {

      // As with field 1, fetching this builder marks the field present.
      onChanged();
      return getShareInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    public stShareInfoOrBuilder getShareInfoOrBuilder() {
      if (shareInfoBuilder_ != null) {
        return shareInfoBuilder_.getMessageOrBuilder();
      } else {
        return shareInfo_ == null ?
            stShareInfo.getDefaultInstance() : shareInfo_;
      }
    }
    /**
     * <code>.trpc.weishi.common.stShareInfo ShareInfo = 6;</code>
     */
    private SingleFieldBuilderV3<
        stShareInfo, stShareInfo.Builder, stShareInfoOrBuilder>
        getShareInfoFieldBuilder() {
      if (shareInfoBuilder_ == null) {
        // Seeded with the current value and nulling shareInfo_ keeps a single holder, as for field
        // 1.
        shareInfoBuilder_ = new SingleFieldBuilderV3<>(
                getShareInfo(),
                getParentForChildren(),
                isClean());
        shareInfo_ = null;
      }
      return shareInfoBuilder_;
    }

    /**
     * Like the message's field, this holds either a String or a ByteString and is converted lazily
     * by the getters.
     */
    private Object auditReason_ = "";
    /**
     * <pre>
     *审核点
     * </pre>
     *
     * <code>string AuditReason = 7;</code>
     * @return The auditReason.
     */
    public String getAuditReason() {
      Object ref = auditReason_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        auditReason_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *审核点
     * </pre>
     *
     * <code>string AuditReason = 7;</code>
     * @return The bytes for auditReason.
     */
    public ByteString getAuditReasonBytes() {
      Object ref = auditReason_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        auditReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *审核点
     * </pre>
     *
     * <code>string AuditReason = 7;</code>
     * @param value The auditReason to set.
     * @return This builder for chaining.
     */
    public Builder setAuditReason(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // A String needs no UTF-8 check here; bytes are checked only in setAuditReasonBytes.
      auditReason_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *审核点
     * </pre>
     *
     * <code>string AuditReason = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuditReason() {

      // Resets to the default instance's value rather than null, keeping the Object field
      // castable.
      auditReason_ = getDefaultInstance().getAuditReason();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *审核点
     * </pre>
     *
     * <code>string AuditReason = 7;</code>
     * @param value The bytes for auditReason to set.
     * @return This builder for chaining.
     */
    public Builder setAuditReasonBytes(
        ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected here, matching the UTF-8 check done while
    // parsing.
    checkByteStringIsUtf8(value);

      auditReason_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo)
  }

  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo)
  private static final CardInfo DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field is unset; newBuilder and the getters'
    // unset case rely on it.
    DEFAULT_INSTANCE = new CardInfo();
  }

  public static CardInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<CardInfo>
      PARSER = new AbstractParser<CardInfo>() {
    @Override
    public CardInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // All parsing entry points end here, in the tag-reading constructor.
      return new CardInfo(input, extensionRegistry);
    }
  };

  /**
   * Exposed so an enclosing message can parse this type as a nested field, as this class does with
   * parser() for its own nested fields.
   */
  public static Parser<CardInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<CardInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public CardInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
