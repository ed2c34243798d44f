/*
 * Holds the metadata of one uploaded video as a protocol buffer message: six unsigned 32-bit
 * scalars (width, height, duration, bitrate, template business type, transcoding priority) and a
 * repeated list of key-frame values. Bytes come in through the static parseFrom methods, which go
 * through PARSER into the private stream constructor. Messages can also be assembled by the nested
 * Builder, whose buildPartial copies its fields into a new instance. getSerializedSize must run
 * before writeTo emits the key-frame list, because it stores the packed payload length that
 * writeTo writes. Instances cache their size, hash code and initialization result, which stay
 * valid because nothing changes the fields after construction.
 */
package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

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
import java.util.List;

/**
 * Fields are read through the getters below. Because uint32 values are held in Java ints, a stored
 * value above 2147483647 reads back as a negative number; for example, 4294967295 reads as -1.
 */
public final class VideoUploadInfo extends GeneratedMessageV3 implements VideoUploadInfoOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Byte length of the packed key-frame values alone, without the tag or the length prefix. It is
   * -1 until getSerializedSize computes it, and writeTo writes it as the length after tag 58.
   */
  private int keyFrameMemoizedSerializedSize = -1;
  /**
   * Cached result of isInitialized: -1 means not yet checked, 1 means true, 0 means false. This
   * class only ever stores 1.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Used by Builder.buildPartial, which then copies every field into the new instance itself. The
   * base constructor takes the builder's unknown fields.
   */
  private VideoUploadInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starts with the shared empty key-frame list, so DEFAULT_INSTANCE and parsed messages with no
   * key frames allocate no list. The scalars stay at the Java default of 0.
   */
  private VideoUploadInfo() {
    keyFrame_ = emptyIntList();
  }

  /**
   * Returns a fresh empty message, equal in content to DEFAULT_INSTANCE but a separate object.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new VideoUploadInfo();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until the end of input (tag 0) or an end-group tag. It keeps the last value seen
   * for each scalar and appends every key-frame value. Fields with unrecognized tags are kept in
   * unknownFields, so writeTo writes them back out unchanged.
   */
  private VideoUploadInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected up front, even though no field of this message uses extensions.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records that keyFrame_ has been replaced by a fresh mutable list. Until then it still
    // points at the shared empty list, which must not be appended to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type. So 8 is field 1 as
        // a varint, 56 is field 7 as a single varint, and 58 is field 7 as a length-delimited
        // packed block.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // A later occurrence of the same field overwrites this value, so the last one wins;
            // the same holds for the other scalar cases.
            width_ = input.readUInt32();
            break;
          }
          case 16: {

            height_ = input.readUInt32();
            break;
          }
          case 24: {

            duration_ = input.readUInt32();
            break;
          }
          case 32: {

            bitrate_ = input.readUInt32();
            break;
          }
          case 40: {

            templateBusinessType_ = input.readUInt32();
            break;
          }
          case 48: {

            transcodingPriority_ = input.readUInt32();
            break;
          }
          // Unpacked form: one key-frame value per tag, each appended in the order read.
          case 56: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              keyFrame_ = newIntList();
              mutable_bitField0_ |= 0x00000001;
            }
            keyFrame_.addInt(input.readUInt32());
            break;
          }
          // Packed form: a byte length followed by back-to-back varints. pushLimit stops reads at
          // the end of the block so the loop ends there, and popLimit restores the outer limit.
          // For example, length 3 holding bytes 01 AC 02 appends 1 and then 300.
          case 58: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // An empty packed block (length 0) does not allocate a list, so the shared empty one
            // stays in place.
            if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
              keyFrame_ = newIntList();
              mutable_bitField0_ |= 0x00000001;
            }
            while (input.getBytesUntilLimit() > 0) {
              keyFrame_.addInt(input.readUInt32());
            }
            input.popLimit(limit);
            break;
          }
          default: {
            // parseUnknownField returns false for an end-group tag, which ends this message.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so callers such as
      // Builder.mergeFrom can still use the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped the same way, so callers of this constructor see a single
      // exception type.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike. Even an unfinished message handed out through the
      // exception therefore has a frozen key-frame list and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        keyFrame_.makeImmutable();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Schema descriptor used for reflective access; it is also mixed into hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return UploadMetaTars.internal_static_trpc_weishi_common_VideoUploadInfo_descriptor;
  }

  /**
   * Accessor table for reflective field access on this class and its Builder; it is set up on the
   * first call.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return UploadMetaTars.internal_static_trpc_weishi_common_VideoUploadInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            VideoUploadInfo.class, Builder.class);
  }

  public static final int WIDTH_FIELD_NUMBER = 1;
  private int width_;
  /**
   * <pre>
   * 视频宽
   * </pre>
   *
   * <code>uint32 width = 1;</code>
   * @return The width.
   */
  @Override
  public int getWidth() {
    return width_;
  }

  public static final int HEIGHT_FIELD_NUMBER = 2;
  private int height_;
  /**
   * <pre>
   * 视频高
   * </pre>
   *
   * <code>uint32 height = 2;</code>
   * @return The height.
   */
  @Override
  public int getHeight() {
    return height_;
  }

  public static final int DURATION_FIELD_NUMBER = 3;
  private int duration_;
  /**
   * <pre>
   * 视频时长间
   * </pre>
   *
   * <code>uint32 duration = 3;</code>
   * @return The duration.
   */
  @Override
  public int getDuration() {
    return duration_;
  }

  public static final int BITRATE_FIELD_NUMBER = 4;
  private int bitrate_;
  /**
   * <pre>
   * 视频码率
   * </pre>
   *
   * <code>uint32 bitrate = 4;</code>
   * @return The bitrate.
   */
  @Override
  public int getBitrate() {
    return bitrate_;
  }

  public static final int TEMPLATEBUSINESSTYPE_FIELD_NUMBER = 5;
  private int templateBusinessType_;
  /**
   * <code>uint32 templateBusinessType = 5;</code>
   * @return The templateBusinessType.
   */
  @Override
  public int getTemplateBusinessType() {
    return templateBusinessType_;
  }

  public static final int TRANSCODINGPRIORITY_FIELD_NUMBER = 6;
  private int transcodingPriority_;
  /**
   * <pre>
   * 标记转码优先级
   * </pre>
   *
   * <code>uint32 transcodingPriority = 6;</code>
   * @return The transcodingPriority.
   */
  @Override
  public int getTranscodingPriority() {
    return transcodingPriority_;
  }

  public static final int KEYFRAME_FIELD_NUMBER = 7;
  private Internal.IntList keyFrame_;
  /**
   * <code>repeated uint32 keyFrame = 7;</code>
   * @return A list containing the keyFrame.
   */
  @Override
  public List<Integer>
      getKeyFrameList() {
    // Returns the internal list itself. That list is frozen by the stream constructor or by
    // buildPartial, or is the shared empty list, so callers cannot change the message through it.
    return keyFrame_;
  }
  /**
   * <code>repeated uint32 keyFrame = 7;</code>
   * @return The count of keyFrame.
   */
  @Override
  public int getKeyFrameCount() {
    return keyFrame_.size();
  }
  /**
   * <code>repeated uint32 keyFrame = 7;</code>
   * @param index The index of the element to return.
   * @return The keyFrame at the given index.
   */
  @Override
  public int getKeyFrame(int index) {
    // index must lie in 0..getKeyFrameCount()-1.
    return keyFrame_.getInt(index);
  }

  /**
   * No field is required, so the check succeeds. The byte cache only short-circuits repeat calls.
   */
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
    // Called first for its side effect of filling keyFrameMemoizedSerializedSize, which the packed
    // length prefix below depends on. Without it, a message whose size was never computed would
    // write -1 as that length.
    getSerializedSize();
    // Each scalar equal to 0 is omitted. A reader sees 0 for an absent scalar anyway, so nothing
    // is lost.
    if (width_ != 0) {
      output.writeUInt32(1, width_);
    }
    if (height_ != 0) {
      output.writeUInt32(2, height_);
    }
    if (duration_ != 0) {
      output.writeUInt32(3, duration_);
    }
    if (bitrate_ != 0) {
      output.writeUInt32(4, bitrate_);
    }
    if (templateBusinessType_ != 0) {
      output.writeUInt32(5, templateBusinessType_);
    }
    if (transcodingPriority_ != 0) {
      output.writeUInt32(6, transcodingPriority_);
    }
    // A non-empty key-frame list is written packed: tag 58, the byte length, then each value as a
    // bare varint. An empty list writes nothing, not even the tag.
    if (getKeyFrameList().size() > 0) {
      output.writeUInt32NoTag(58);
      output.writeUInt32NoTag(keyFrameMemoizedSerializedSize);
    }
    for (int i = 0; i < keyFrame_.size(); i++) {
      output.writeUInt32NoTag(keyFrame_.getInt(i));
    }
    // Unknown fields kept from parsing are written last, after all known fields.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 and is set once. Fields never change after construction, so the
    // cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (width_ != 0) {
      size += CodedOutputStream.computeUInt32Size(1, width_);
    }
    if (height_ != 0) {
      size += CodedOutputStream.computeUInt32Size(2, height_);
    }
    if (duration_ != 0) {
      size += CodedOutputStream.computeUInt32Size(3, duration_);
    }
    if (bitrate_ != 0) {
      size += CodedOutputStream.computeUInt32Size(4, bitrate_);
    }
    if (templateBusinessType_ != 0) {
      size += CodedOutputStream.computeUInt32Size(5, templateBusinessType_);
    }
    if (transcodingPriority_ != 0) {
      size += CodedOutputStream.computeUInt32Size(6, transcodingPriority_);
    }
    {
      // Worked example for key frames [1, 300]: 1 takes one varint byte and 300 takes two, so
      // dataSize is 3. Adding one byte for tag 58 and one byte for the length 3 gives 5 bytes for
      // the field.
      int dataSize = 0;
      for (int i = 0; i < keyFrame_.size(); i++) {
        dataSize += CodedOutputStream
          .computeUInt32SizeNoTag(keyFrame_.getInt(i));
      }
      size += dataSize;
      if (!getKeyFrameList().isEmpty()) {
        // Tag 58 is below 128, so it fits in one varint byte.
        size += 1;
        size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
      }
      // Stored for writeTo, which emits it as the length prefix of the packed block.
      keyFrameMemoizedSerializedSize = dataSize;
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
    // Objects of other types go to the base-class equals instead of returning false here.
    if (!(obj instanceof VideoUploadInfo)) {
      return super.equals(obj);
    }
    VideoUploadInfo other = (VideoUploadInfo) obj;

    // Compares the fields one by one and then the unknown fields. Two messages that differ only in
    // unrecognized wire data are therefore not equal.
    if (getWidth()
        != other.getWidth()) return false;
    if (getHeight()
        != other.getHeight()) return false;
    if (getDuration()
        != other.getDuration()) return false;
    if (getBitrate()
        != other.getBitrate()) return false;
    if (getTemplateBusinessType()
        != other.getTemplateBusinessType()) return false;
    if (getTranscodingPriority()
        != other.getTranscodingPriority()) return false;
    if (!getKeyFrameList()
        .equals(other.getKeyFrameList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number with its value. Key frames are mixed in only
    // when present; two empty lists are also equal in equals, so the two methods agree.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + WIDTH_FIELD_NUMBER;
    hash = (53 * hash) + getWidth();
    hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
    hash = (53 * hash) + getHeight();
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + getDuration();
    hash = (37 * hash) + BITRATE_FIELD_NUMBER;
    hash = (53 * hash) + getBitrate();
    hash = (37 * hash) + TEMPLATEBUSINESSTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getTemplateBusinessType();
    hash = (37 * hash) + TRANSCODINGPRIORITY_FIELD_NUMBER;
    hash = (53 * hash) + getTranscodingPriority();
    if (getKeyFrameCount() > 0) {
      hash = (37 * hash) + KEYFRAME_FIELD_NUMBER;
      hash = (53 * hash) + getKeyFrameList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException on
   * malformed bytes. An extension registry argument must not be null, because the stream
   * constructor rejects it.
   */
  public static VideoUploadInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoUploadInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoUploadInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoUploadInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoUploadInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoUploadInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants go through parseWithIOException, so a failure of the underlying stream is
   * rethrown as an IOException and not as a parse error.
   */
  public static VideoUploadInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoUploadInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint byte count first and then parses exactly that many bytes. This lets several
   * messages be read one after another from one stream.
   */
  public static VideoUploadInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static VideoUploadInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static VideoUploadInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoUploadInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, for which toBuilder creates an empty Builder without
   * merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies every non-zero scalar and the key frames of prototype into a fresh builder.
   */
  public static Builder newBuilder(VideoUploadInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Non-default instances are copied in through mergeFrom. Zero scalars are skipped there, but
    // the new builder already holds 0 for them, so the copy still matches the original.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Creates a builder tied to a parent builder, which is told about its edits through onChanged.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.VideoUploadInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      VideoUploadInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return UploadMetaTars.internal_static_trpc_weishi_common_VideoUploadInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return UploadMetaTars.internal_static_trpc_weishi_common_VideoUploadInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoUploadInfo.class, Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.VideoUploadInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Returns every field to its default: the scalars to 0 and the key frames to the shared empty
     * list. Bit 0 is cleared, so the next key-frame edit copies the list before writing.
     */
    @Override
    public Builder clear() {
      super.clear();
      width_ = 0;

      height_ = 0;

      duration_ = 0;

      bitrate_ = 0;

      templateBusinessType_ = 0;

      transcodingPriority_ = 0;

      keyFrame_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000001);

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return UploadMetaTars.internal_static_trpc_weishi_common_VideoUploadInfo_descriptor;
    }

    @Override
    public VideoUploadInfo getDefaultInstanceForType() {
      return VideoUploadInfo.getDefaultInstance();
    }

    @Override
    public VideoUploadInfo build() {
      // isInitialized on the result is always true, so build never throws and acts like
      // buildPartial.
      VideoUploadInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the scalars, then hands over the key-frame list instead of copying it. The list is
     * frozen and the ownership bit cleared, so the message and the builder share one immutable
     * list. Any later builder edit first makes its own copy through ensureKeyFrameIsMutable.
     */
    @Override
    public VideoUploadInfo buildPartial() {
      VideoUploadInfo result = new VideoUploadInfo(this);
      result.width_ = width_;
      result.height_ = height_;
      result.duration_ = duration_;
      result.bitrate_ = bitrate_;
      result.templateBusinessType_ = templateBusinessType_;
      result.transcodingPriority_ = transcodingPriority_;
      if (((bitField0_ & 0x00000001) != 0)) {
        keyFrame_.makeImmutable();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.keyFrame_ = keyFrame_;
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
      // Messages of any other type are handled by the base-class merge.
      if (other instanceof VideoUploadInfo) {
        return mergeFrom((VideoUploadInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(VideoUploadInfo other) {
      // Merging the default instance would change nothing, so the method returns at once.
      if (other == VideoUploadInfo.getDefaultInstance()) return this;
      // Only non-zero scalars overwrite, so a merge cannot reset a field to 0; the clear methods
      // do that. For example, a builder with width 640 merged with a message of width 0 keeps 640.
      if (other.getWidth() != 0) {
        setWidth(other.getWidth());
      }
      if (other.getHeight() != 0) {
        setHeight(other.getHeight());
      }
      if (other.getDuration() != 0) {
        setDuration(other.getDuration());
      }
      if (other.getBitrate() != 0) {
        setBitrate(other.getBitrate());
      }
      if (other.getTemplateBusinessType() != 0) {
        setTemplateBusinessType(other.getTemplateBusinessType());
      }
      if (other.getTranscodingPriority() != 0) {
        setTranscodingPriority(other.getTranscodingPriority());
      }
      // Key frames are concatenated: a builder holding [1, 2] merged with [3] ends up with [1, 2,
      // 3]. If the builder's list is empty, it adopts the other message's frozen list and drops
      // ownership, putting off the copy until an edit.
      if (!other.keyFrame_.isEmpty()) {
        if (keyFrame_.isEmpty()) {
          keyFrame_ = other.keyFrame_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureKeyFrameIsMutable();
          keyFrame_.addAll(other.keyFrame_);
        }
        onChanged();
      }
      // The unknown fields of both sides are combined by the base class.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a message from the stream and merges it in. If parsing fails, the fields read so far
     * are still merged in the finally block before the exception is rethrown, so the builder may
     * be left partly updated.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      VideoUploadInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (VideoUploadInfo) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse error wraps one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder ownership flags. Bit 0 set means keyFrame_ is a mutable list owned by this builder
     * that may be changed in place.
     */
    private int bitField0_;

    private int width_ ;
    /**
     * <pre>
     * 视频宽
     * </pre>
     *
     * <code>uint32 width = 1;</code>
     * @return The width.
     */
    @Override
    public int getWidth() {
      return width_;
    }
    /**
     * <pre>
     * 视频宽
     * </pre>
     *
     * <code>uint32 width = 1;</code>
     * @param value The width to set.
     * @return This builder for chaining.
     */
    public Builder setWidth(int value) {

      // Any int is accepted. The wire treats it as unsigned, so a negative int is encoded as a
      // large uint32 value. onChanged notifies a parent builder, if there is one.
      width_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 视频宽
     * </pre>
     *
     * <code>uint32 width = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearWidth() {

      // A value of 0 is left out of the serialized bytes entirely.
      width_ = 0;
      onChanged();
      return this;
    }

    private int height_ ;
    /**
     * <pre>
     * 视频高
     * </pre>
     *
     * <code>uint32 height = 2;</code>
     * @return The height.
     */
    @Override
    public int getHeight() {
      return height_;
    }
    /**
     * <pre>
     * 视频高
     * </pre>
     *
     * <code>uint32 height = 2;</code>
     * @param value The height to set.
     * @return This builder for chaining.
     */
    public Builder setHeight(int value) {

      height_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 视频高
     * </pre>
     *
     * <code>uint32 height = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeight() {

      height_ = 0;
      onChanged();
      return this;
    }

    private int duration_ ;
    /**
     * <pre>
     * 视频时长间
     * </pre>
     *
     * <code>uint32 duration = 3;</code>
     * @return The duration.
     */
    @Override
    public int getDuration() {
      return duration_;
    }
    /**
     * <pre>
     * 视频时长间
     * </pre>
     *
     * <code>uint32 duration = 3;</code>
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(int value) {

      duration_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 视频时长间
     * </pre>
     *
     * <code>uint32 duration = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDuration() {

      duration_ = 0;
      onChanged();
      return this;
    }

    private int bitrate_ ;
    /**
     * <pre>
     * 视频码率
     * </pre>
     *
     * <code>uint32 bitrate = 4;</code>
     * @return The bitrate.
     */
    @Override
    public int getBitrate() {
      return bitrate_;
    }
    /**
     * <pre>
     * 视频码率
     * </pre>
     *
     * <code>uint32 bitrate = 4;</code>
     * @param value The bitrate to set.
     * @return This builder for chaining.
     */
    public Builder setBitrate(int value) {

      bitrate_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 视频码率
     * </pre>
     *
     * <code>uint32 bitrate = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBitrate() {

      bitrate_ = 0;
      onChanged();
      return this;
    }

    private int templateBusinessType_ ;
    /**
     * <code>uint32 templateBusinessType = 5;</code>
     * @return The templateBusinessType.
     */
    @Override
    public int getTemplateBusinessType() {
      return templateBusinessType_;
    }
    /**
     * <code>uint32 templateBusinessType = 5;</code>
     * @param value The templateBusinessType to set.
     * @return This builder for chaining.
     */
    public Builder setTemplateBusinessType(int value) {

      templateBusinessType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 templateBusinessType = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTemplateBusinessType() {

      templateBusinessType_ = 0;
      onChanged();
      return this;
    }

    private int transcodingPriority_ ;
    /**
     * <pre>
     * 标记转码优先级
     * </pre>
     *
     * <code>uint32 transcodingPriority = 6;</code>
     * @return The transcodingPriority.
     */
    @Override
    public int getTranscodingPriority() {
      return transcodingPriority_;
    }
    /**
     * <pre>
     * 标记转码优先级
     * </pre>
     *
     * <code>uint32 transcodingPriority = 6;</code>
     * @param value The transcodingPriority to set.
     * @return This builder for chaining.
     */
    public Builder setTranscodingPriority(int value) {

      transcodingPriority_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 标记转码优先级
     * </pre>
     *
     * <code>uint32 transcodingPriority = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTranscodingPriority() {

      transcodingPriority_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list. Bit 0 of bitField0_ stays clear until
     * ensureKeyFrameIsMutable replaces it with an owned copy.
     */
    private Internal.IntList keyFrame_ = emptyIntList();
    /**
     * Must run before any in-place change. A list shared with a built message, another message or
     * the default is copied first, so those never see this builder's edits.
     */
    private void ensureKeyFrameIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        keyFrame_ = mutableCopy(keyFrame_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @return A list containing the keyFrame.
     */
    @Override
    public List<Integer>
        getKeyFrameList() {
      // An owned list is wrapped read-only so callers cannot bypass the setters. An unowned list
      // is already immutable and is returned as is.
      return ((bitField0_ & 0x00000001) != 0) ?
               java.util.Collections.unmodifiableList(keyFrame_) : keyFrame_;
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @return The count of keyFrame.
     */
    @Override
    public int getKeyFrameCount() {
      return keyFrame_.size();
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @param index The index of the element to return.
     * @return The keyFrame at the given index.
     */
    @Override
    public int getKeyFrame(int index) {
      return keyFrame_.getInt(index);
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @param index The index to set the value at.
     * @param value The keyFrame to set.
     * @return This builder for chaining.
     */
    public Builder setKeyFrame(
        int index, int value) {
      // index must lie within the current count; the list is made owned before the write.
      ensureKeyFrameIsMutable();
      keyFrame_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @param value The keyFrame to add.
     * @return This builder for chaining.
     */
    public Builder addKeyFrame(int value) {
      ensureKeyFrameIsMutable();
      keyFrame_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @param values The keyFrame to add.
     * @return This builder for chaining.
     */
    public Builder addAllKeyFrame(
        Iterable<? extends Integer> values) {
      ensureKeyFrameIsMutable();
      // Appends the values, in iteration order, to the owned list.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, keyFrame_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated uint32 keyFrame = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearKeyFrame() {
      // Replaces the list instead of emptying it in place, since the list may be shared with a
      // built message.
      keyFrame_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000001);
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

  }

  private static final VideoUploadInfo DEFAULT_INSTANCE;
  static {
    // Holds every field at its default. newBuilder, toBuilder and Builder.mergeFrom compare
    // against this single object by identity.
    DEFAULT_INSTANCE = new VideoUploadInfo();
  }

  public static VideoUploadInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single parser behind all the parse methods. parsePartialFrom runs the stream constructor, so a
   * parse error surfaces with the partly read message attached.
   */
  private static final Parser<VideoUploadInfo>
      PARSER = new AbstractParser<VideoUploadInfo>() {
    @Override
    public VideoUploadInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new VideoUploadInfo(input, extensionRegistry);
    }
  };

  public static Parser<VideoUploadInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<VideoUploadInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public VideoUploadInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
