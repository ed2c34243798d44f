/*
 * Holds a protocol buffer request message with a repeated string list, three single strings and
 * three int32 fields, plus its Builder, parser and default instance. Bytes come in through the
 * static parseFrom methods, which pass them to PARSER, whose parsePartialFrom runs the
 * stream-reading constructor. Messages made in code come from newBuilder, the setters and build,
 * which copies builder fields into a new message. writeTo and getSerializedSize turn either kind
 * back into bytes, skipping fields at their default. String fields hold a String or a ByteString
 * that their getters convert lazily, and size and hash results are cached after first use.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest}
 */
public final class BatchGetMusicCustomInfoRequest extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)
    BatchGetMusicCustomInfoRequestOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BatchGetMusicCustomInfoRequest.newBuilder() to construct.
  private BatchGetMusicCustomInfoRequest(GeneratedMessageV3.Builder<?> builder) {
    // Only sets up base-class state from the builder; Builder.buildPartial fills in the field
    // values afterwards by assigning each field on the new message directly.
    super(builder);
  }
  /**
   * Gives each field its empty default: the shared empty list and empty strings here, and 0 for
   * the three ints by Java's own default. Used for DEFAULT_INSTANCE, for newInstance and as the
   * first step of the parsing constructor.
   */
  private BatchGetMusicCustomInfoRequest() {
    songIDList_ = LazyStringArrayList.EMPTY;
    deviceID_ = "";
    clientIP_ = "";
    source_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Lets the protobuf runtime create a blank instance reflectively; the parameter only selects
    // this overload.
    return new BatchGetMusicCustomInfoRequest();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message from a coded stream field by field, filling this new instance, until the
   * input ends or an end-group tag appears. Any failure still leaves a partly filled message
   * attached to the thrown exception.
   */
  private BatchGetMusicCustomInfoRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Setting defaults first means any field absent from the input keeps its empty value rather
    // than null.
    this();
    if (extensionRegistry == null) {
      // A null registry is rejected before any byte is read.
      throw new NullPointerException();
    }
    // Bit 0x1 records whether songIDList_ has been swapped for a fresh list of its own. Until then
    // it points at the shared empty list, which must not be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits, OR the wire type. readTag returns 0
        // once the input is exhausted, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string. Each
          // occurrence appends one element, so repeated entries and duplicates keep their wire
          // order.
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, and
            // the catch below turns that into a partial-message failure.
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              songIDList_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            songIDList_.add(s);
            break;
          }
          // 18 and 26 are fields 2 and 3 as length-delimited strings. A field seen twice keeps the
          // last value read.
          case 18: {
            String s = input.readStringRequireUtf8();

            deviceID_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            clientIP_ = s;
            break;
          }
          // 32, 40 and 48 are fields 4, 5 and 6 with wire type 0 (varint), read as int32. A later
          // duplicate overwrites an earlier one.
          case 32: {

            isForeign_ = input.readInt32();
            break;
          }
          case 40: {

            isUseSongID_ = input.readInt32();
            break;
          }
          case 48: {

            type_ = input.readInt32();
            break;
          }
          // 58 is field 7 (7 << 3 | 2), another length-delimited string.
          case 58: {
            String s = input.readStringRequireUtf8();

            source_ = s;
            break;
          }
          // Any other tag goes into unknownFields so it is written back out later; this includes a
          // known field number arriving with an unexpected wire type. parseUnknownField returns
          // false for an end-group tag, which stops reading.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled object so callers such as Builder.mergeFrom can still recover
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped, so every failure from this constructor surfaces as
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike. A list this constructor created is frozen to a
      // read-only view and the collected unknown fields are stored, so even an unfinished message
      // cannot be changed through its list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        songIDList_ = songIDList_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.class, com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.Builder.class);
  }

  public static final int SONGIDLIST_FIELD_NUMBER = 1;
  /**
   * Holds the shared empty list or an unmodifiable view set by parsing or buildPartial. Nothing in
   * the message reassigns it afterwards.
   */
  private LazyStringList songIDList_;
  /**
   * <code>repeated string songIDList = 1;</code>
   * @return A list containing the songIDList.
   */
  public ProtocolStringList
      getSongIDListList() {
    // Hands out the stored list itself without copying. It is already unmodifiable, so callers
    // cannot alter the message through it.
    return songIDList_;
  }
  /**
   * <code>repeated string songIDList = 1;</code>
   * @return The count of songIDList.
   */
  public int getSongIDListCount() {
    return songIDList_.size();
  }
  /**
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the element to return.
   * @return The songIDList at the given index.
   */
  public String getSongIDList(int index) {
    // An index outside 0 to count minus one throws from the underlying list.
    return songIDList_.get(index);
  }
  /**
   * <code>repeated string songIDList = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the songIDList at the given index.
   */
  public ByteString
      getSongIDListBytes(int index) {
    // Returns the element as UTF-8 bytes whether the list stored it as text or as bytes.
    return songIDList_.getByteString(index);
  }

  public static final int DEVICEID_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString, and either form is valid at any time. It is volatile so
   * a conversion cached by one thread's getter is visible to others.
   */
  private volatile Object deviceID_;
  /**
   * <code>string deviceID = 2;</code>
   * @return The deviceID.
   */
  public String getDeviceID() {
    Object ref = deviceID_;
    // Values parsed from the wire start as String here. A ByteString can still arrive from the
    // builder through setDeviceIDBytes, or from getDeviceIDBytes below.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded text so later calls skip the decode. The bytes were checked as UTF-8
      // when they entered, either by readStringRequireUtf8 or by checkByteStringIsUtf8.
      deviceID_ = s;
      return s;
    }
  }
  /**
   * <code>string deviceID = 2;</code>
   * @return The bytes for deviceID.
   */
  public ByteString
      getDeviceIDBytes() {
    Object ref = deviceID_;
    if (ref instanceof String) {
      // Encodes the String once and replaces the field with the bytes. writeTo and
      // getSerializedSize both call this getter, so they reuse the same encoding.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceID_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CLIENTIP_FIELD_NUMBER = 3;
  /**
   * Uses the same dual String/ByteString storage as deviceID_, with the same lazy conversion in
   * both getters.
   */
  private volatile Object clientIP_;
  /**
   * <code>string clientIP = 3;</code>
   * @return The clientIP.
   */
  public String getClientIP() {
    Object ref = clientIP_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      clientIP_ = s;
      return s;
    }
  }
  /**
   * <code>string clientIP = 3;</code>
   * @return The bytes for clientIP.
   */
  public ByteString
      getClientIPBytes() {
    Object ref = clientIP_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      clientIP_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ISFOREIGN_FIELD_NUMBER = 4;
  /**
   * A plain int32. 0 is both the default and the value that is never written, so a sent 0 and an
   * absent field read back the same.
   */
  private int isForeign_;
  /**
   * <code>int32 isForeign = 4;</code>
   * @return The isForeign.
   */
  public int getIsForeign() {
    return isForeign_;
  }

  public static final int ISUSESONGID_FIELD_NUMBER = 5;
  private int isUseSongID_;
  /**
   * <code>int32 isUseSongID = 5;</code>
   * @return The isUseSongID.
   */
  public int getIsUseSongID() {
    return isUseSongID_;
  }

  public static final int TYPE_FIELD_NUMBER = 6;
  private int type_;
  /**
   * <code>int32 type = 6;</code>
   * @return The type.
   */
  public int getType() {
    return type_;
  }

  public static final int SOURCE_FIELD_NUMBER = 7;
  /**
   * Uses the same String/ByteString storage and caching getters as deviceID_.
   */
  private volatile Object source_;
  /**
   * <code>string source = 7;</code>
   * @return The source.
   */
  public String getSource() {
    Object ref = source_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      source_ = s;
      return s;
    }
  }
  /**
   * <code>string source = 7;</code>
   * @return The bytes for source.
   */
  public ByteString
      getSourceBytes() {
    Object ref = source_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      source_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
   * initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check passes and the cached answer becomes 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes one tag and string per element, in list order. getRaw passes the stored String or
    // ByteString without forcing a conversion.
    for (int i = 0; i < songIDList_.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, songIDList_.getRaw(i));
    }
    // Calling the bytes getter here converts and caches deviceID_ as a ByteString, so the
    // writeString call writes those bytes. An empty value is skipped, so a default string is never
    // sent.
    if (!getDeviceIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, deviceID_);
    }
    if (!getClientIPBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, clientIP_);
    }
    // Int fields are written only when non-zero. A negative value becomes a ten-byte varint
    // because int32 is sign-extended.
    if (isForeign_ != 0) {
      output.writeInt32(4, isForeign_);
    }
    if (isUseSongID_ != 0) {
      output.writeInt32(5, isUseSongID_);
    }
    if (type_ != 0) {
      output.writeInt32(6, type_);
    }
    if (!getSourceBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, source_);
    }
    // Unknown fields captured during parsing go out last. Data from unrecognized tags therefore
    // survives a read-write round trip, though not in its original position.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1. The size is computed once and reused, which holds because a built
    // message's fields do not change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < songIDList_.size(); i++) {
        // Each element costs a length varint plus its UTF-8 bytes. For ["ab", "c"] that is (1 + 2)
        // + (1 + 1) = 5.
        dataSize += computeStringSizeNoTag(songIDList_.getRaw(i));
      }
      size += dataSize;
      // Adds one tag byte per element, since field 1's tag (10) fits in a single byte. The example
      // above totals 5 + 2 = 7.
      size += 1 * getSongIDListList().size();
    }
    if (!getDeviceIDBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, deviceID_);
    }
    if (!getClientIPBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, clientIP_);
    }
    if (isForeign_ != 0) {
      // computeInt32Size counts the tag plus the varint. That is 1 + 1 = 2 bytes for an isForeign
      // of 5, and 1 + 10 = 11 for any negative value.
      size += CodedOutputStream
        .computeInt32Size(4, isForeign_);
    }
    if (isUseSongID_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(5, isUseSongID_);
    }
    if (type_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(6, type_);
    }
    if (!getSourceBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, source_);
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
    if (!(obj instanceof com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)) {
      // An argument of another type is handed to the base class comparison instead of returning
      // false here.
      return super.equals(obj);
    }
    com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest other = (com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest) obj;

    // Fields are compared through their getters, so a message holding a String and one holding the
    // equal ByteString still compare equal. Unknown fields must match as well.
    if (!getSongIDListList()
        .equals(other.getSongIDListList())) return false;
    if (!getDeviceID()
        .equals(other.getDeviceID())) return false;
    if (!getClientIP()
        .equals(other.getClientIP())) return false;
    if (getIsForeign()
        != other.getIsForeign()) return false;
    if (getIsUseSongID()
        != other.getIsUseSongID()) return false;
    if (getType()
        != other.getType()) return false;
    if (!getSource()
        .equals(other.getSource())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "not yet computed". A hash that works out to exactly 0 is recomputed on every call
    // but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeds the hash with the descriptor, so messages of different types with equal field values
    // tend to hash apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    // The list contributes only when non-empty, while every scalar field contributes even at its
    // default. The multiplications may overflow and wrap, which is harmless for a hash.
    if (getSongIDListCount() > 0) {
      hash = (37 * hash) + SONGIDLIST_FIELD_NUMBER;
      hash = (53 * hash) + getSongIDListList().hashCode();
    }
    hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
    hash = (53 * hash) + getDeviceID().hashCode();
    hash = (37 * hash) + CLIENTIP_FIELD_NUMBER;
    hash = (53 * hash) + getClientIP().hashCode();
    hash = (37 * hash) + ISFOREIGN_FIELD_NUMBER;
    hash = (53 * hash) + getIsForeign();
    hash = (37 * hash) + ISUSESONGID_FIELD_NUMBER;
    hash = (53 * hash) + getIsUseSongID();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getType();
    hash = (37 * hash) + SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + getSource().hashCode();
    // Mixed in last so that messages differing only in unknown fields hash apart, consistent with
    // equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload forwards to PARSER. The ByteBuffer, ByteString and byte-array forms
   * report malformed input as InvalidProtocolBufferException.
   */
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream forms go through parseWithIOException, so a genuine read error reaches the caller as
   * IOException.
   */
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes, so several messages can be read one
   * after another from the same stream.
   */
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, so the new builder has every field at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest prototype) {
    // Only the prototype's non-default fields are merged onto that empty builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since mergeFrom would return at once for it
    // anyway.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder attached to a parent, for when this message is edited inside an enclosing
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)
      com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.class, com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.newBuilder()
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
      // Resets every field to its default. songIDList_ goes back to the shared empty list and its
      // ownership bit is cleared, so the next add copies instead of writing into that shared list.
      super.clear();
      songIDList_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = "";

      clientIP_ = "";

      isForeign_ = 0;

      isUseSongID_ = 0;

      type_ = 0;

      source_ = "";

      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_BatchGetMusicCustomInfoRequest_descriptor;
    }

    @Override
    public com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest getDefaultInstanceForType() {
      return com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.getDefaultInstance();
    }

    @Override
    public com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest build() {
      // isInitialized is constant true here, so build never throws for missing fields.
      com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest buildPartial() {
      // The new message takes over the builder's current field objects rather than copies; the
      // list is made safe just below.
      com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest result = new com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest(this);
      if (((bitField0_ & 0x00000001) != 0)) {
        // If the builder owns a mutable list, it is frozen to a read-only view and the ownership
        // bit is dropped. The next builder edit then copies the list and cannot change the message
        // already built.
        songIDList_ = songIDList_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.songIDList_ = songIDList_;
      result.deviceID_ = deviceID_;
      result.clientIP_ = clientIP_;
      result.isForeign_ = isForeign_;
      result.isUseSongID_ = isUseSongID_;
      result.type_ = type_;
      result.source_ = source_;
      // Tells the base builder that a result has been handed out.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Other message types fall back to the descriptor-driven merge in the base class.
      if (other instanceof com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest) {
        return mergeFrom((com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest other) {
      // Merging the default instance would change nothing, so it returns early.
      if (other == com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest.getDefaultInstance()) return this;
      if (!other.songIDList_.isEmpty()) {
        // With no elements of its own, the builder points at the other message's read-only list
        // and clears its ownership bit, so a later add copies it first. Otherwise the other
        // message's elements are appended after its own.
        if (songIDList_.isEmpty()) {
          songIDList_ = other.songIDList_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureSongIDListIsMutable();
          songIDList_.addAll(other.songIDList_);
        }
        onChanged();
      }
      // Scalar fields are overwritten only when the other message's value is non-default, so a
      // merge cannot reset a field to empty or 0. For example, merging isForeign 0 onto 3 keeps 3.
      if (!other.getDeviceID().isEmpty()) {
        deviceID_ = other.deviceID_;
        onChanged();
      }
      if (!other.getClientIP().isEmpty()) {
        clientIP_ = other.clientIP_;
        onChanged();
      }
      if (other.getIsForeign() != 0) {
        setIsForeign(other.getIsForeign());
      }
      if (other.getIsUseSongID() != 0) {
        setIsUseSongID(other.getIsUseSongID());
      }
      if (other.getType() != 0) {
        setType(other.getType());
      }
      if (!other.getSource().isEmpty()) {
        source_ = other.source_;
        onChanged();
      }
      // Unknown fields are merged too, and onChanged runs even when nothing else changed.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // With no required fields, a builder can be built at any time.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest parsedMessage = null;
      try {
        // Parses a whole message from the stream; the finally block then merges it into this
        // builder.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly read message is recovered and still merged before the error
        // is rethrown, so the builder keeps every field read up to the failure. unwrapIOException
        // rethrows an underlying IOException as itself.
        parsedMessage = (com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bit 0x1 is used. It is set when songIDList_ is a list this builder created and may
     * change in place. It is clear when the list is the shared empty list or one borrowed from a
     * message.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list, which must never be written to.
     */
    private LazyStringList songIDList_ = LazyStringArrayList.EMPTY;
    private void ensureSongIDListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copy-on-write: the first edit after construction, clear, buildPartial or a borrowing
        // merge copies the current elements into a new list the builder owns. For example, after
        // building a message with ["a"], addSongIDList("b") first copies ["a"], so the built
        // message still holds only ["a"].
        songIDList_ = new LazyStringArrayList(songIDList_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @return A list containing the songIDList.
     */
    public ProtocolStringList
        getSongIDListList() {
      // Returns a read-only view, so callers cannot bypass the ownership bit and change a list the
      // builder may be sharing.
      return songIDList_.getUnmodifiableView();
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @return The count of songIDList.
     */
    public int getSongIDListCount() {
      return songIDList_.size();
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param index The index of the element to return.
     * @return The songIDList at the given index.
     */
    public String getSongIDList(int index) {
      return songIDList_.get(index);
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the songIDList at the given index.
     */
    public ByteString
        getSongIDListBytes(int index) {
      return songIDList_.getByteString(index);
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param index The index to set the value at.
     * @param value The songIDList to set.
     * @return This builder for chaining.
     */
    public Builder setSongIDList(
        int index, String value) {
      // Null is rejected before the list is touched. An index outside the current elements is
      // rejected by the list's set.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSongIDListIsMutable();
      songIDList_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param value The songIDList to add.
     * @return This builder for chaining.
     */
    public Builder addSongIDList(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSongIDListIsMutable();
      songIDList_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param values The songIDList to add.
     * @return This builder for chaining.
     */
    public Builder addAllSongIDList(
        Iterable<String> values) {
      ensureSongIDListIsMutable();
      // Copies each value from the iterable onto the end of the now-owned list.
      AbstractMessageLite.Builder.addAll(
          values, songIDList_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSongIDList() {
      // Drops the list by pointing back at the shared empty list rather than emptying the current
      // one, which may be shared with a built message.
      songIDList_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string songIDList = 1;</code>
     * @param value The bytes of the songIDList to add.
     * @return This builder for chaining.
     */
    public Builder addSongIDListBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Raw bytes must be valid UTF-8. Invalid bytes are rejected with IllegalArgumentException before
  // the list is copied or changed.
  checkByteStringIsUtf8(value);
      ensureSongIDListIsMutable();
      // The element is stored as bytes and decoded only when it is read as a String.
      songIDList_.add(value);
      onChanged();
      return this;
    }

    /**
     * Uses the same String-or-ByteString storage as the message field. setDeviceIDBytes stores
     * bytes directly, and the getters switch form on demand.
     */
    private Object deviceID_ = "";
    /**
     * <code>string deviceID = 2;</code>
     * @return The deviceID.
     */
    public String getDeviceID() {
      Object ref = deviceID_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceID_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string deviceID = 2;</code>
     * @return The bytes for deviceID.
     */
    public ByteString
        getDeviceIDBytes() {
      Object ref = deviceID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string deviceID = 2;</code>
     * @param value The deviceID to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceID(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      deviceID_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string deviceID = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceID() {
      
      // Resets to the default instance's value, which is the one its no-arg constructor set.
      deviceID_ = getDefaultInstance().getDeviceID();
      onChanged();
      return this;
    }
    /**
     * <code>string deviceID = 2;</code>
     * @param value The bytes for deviceID to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceIDBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Checks the bytes as UTF-8 here, so later decodes in getDeviceID never meet malformed input.
  checkByteStringIsUtf8(value);
      
      deviceID_ = value;
      onChanged();
      return this;
    }

    private Object clientIP_ = "";
    /**
     * <code>string clientIP = 3;</code>
     * @return The clientIP.
     */
    public String getClientIP() {
      Object ref = clientIP_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        clientIP_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string clientIP = 3;</code>
     * @return The bytes for clientIP.
     */
    public ByteString
        getClientIPBytes() {
      Object ref = clientIP_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clientIP_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string clientIP = 3;</code>
     * @param value The clientIP to set.
     * @return This builder for chaining.
     */
    public Builder setClientIP(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      clientIP_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string clientIP = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientIP() {
      
      clientIP_ = getDefaultInstance().getClientIP();
      onChanged();
      return this;
    }
    /**
     * <code>string clientIP = 3;</code>
     * @param value The bytes for clientIP to set.
     * @return This builder for chaining.
     */
    public Builder setClientIPBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      clientIP_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder int fields accept any int32, negatives included; only 0 is left out when writing.
     */
    private int isForeign_ ;
    /**
     * <code>int32 isForeign = 4;</code>
     * @return The isForeign.
     */
    public int getIsForeign() {
      return isForeign_;
    }
    /**
     * <code>int32 isForeign = 4;</code>
     * @param value The isForeign to set.
     * @return This builder for chaining.
     */
    public Builder setIsForeign(int value) {
      
      // Setting 0 has the same effect on the wire as clearing, since 0 is not written and reads
      // back as 0.
      isForeign_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 isForeign = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsForeign() {
      
      isForeign_ = 0;
      onChanged();
      return this;
    }

    private int isUseSongID_ ;
    /**
     * <code>int32 isUseSongID = 5;</code>
     * @return The isUseSongID.
     */
    public int getIsUseSongID() {
      return isUseSongID_;
    }
    /**
     * <code>int32 isUseSongID = 5;</code>
     * @param value The isUseSongID to set.
     * @return This builder for chaining.
     */
    public Builder setIsUseSongID(int value) {
      
      isUseSongID_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 isUseSongID = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsUseSongID() {
      
      isUseSongID_ = 0;
      onChanged();
      return this;
    }

    private int type_ ;
    /**
     * <code>int32 type = 6;</code>
     * @return The type.
     */
    public int getType() {
      return type_;
    }
    /**
     * <code>int32 type = 6;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(int value) {
      
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      
      type_ = 0;
      onChanged();
      return this;
    }

    private Object source_ = "";
    /**
     * <code>string source = 7;</code>
     * @return The source.
     */
    public String getSource() {
      Object ref = source_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        source_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string source = 7;</code>
     * @return The bytes for source.
     */
    public ByteString
        getSourceBytes() {
      Object ref = source_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        source_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string source = 7;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      source_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string source = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {
      
      // Like the other string clear methods, this restores the default instance's value instead of
      // a literal.
      source_ = getDefaultInstance().getSource();
      onChanged();
      return this;
    }
    /**
     * <code>string source = 7;</code>
     * @param value The bytes for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      source_ = value;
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


    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)
  }

  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest)
  private static final com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest DEFAULT_INSTANCE;
  static {
    // The shared default instance, built with the no-arg constructor. It backs getDefaultInstance,
    // newBuilder, toBuilder's shortcut and the string clear methods.
    DEFAULT_INSTANCE = new com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest();
  }

  public static com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser behind every parseFrom overload and Builder.mergeFrom.
   */
  private static final com.google.protobuf.Parser<BatchGetMusicCustomInfoRequest>
      PARSER = new com.google.protobuf.AbstractParser<BatchGetMusicCustomInfoRequest>() {
    @Override
    public BatchGetMusicCustomInfoRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Each call builds a new message through the stream-reading constructor, which rejects a
        // null registry.
        return new BatchGetMusicCustomInfoRequest(input, extensionRegistry);
    }
  };

  /**
   * Exposes the same parser instance for code that reads these messages generically.
   */
  public static com.google.protobuf.Parser<BatchGetMusicCustomInfoRequest> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<BatchGetMusicCustomInfoRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy.BatchGetMusicCustomInfoRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
