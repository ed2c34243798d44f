/*
 * Holds a search response as a protocol buffer message with five scalar fields (iRet_, iSubRet_,
 * strMsg_, curNum_, totalNum_) and a repeated list of stMusicFullInfo entries. Bytes come in
 * through the static parseFrom methods, which pass them to PARSER and then to the private stream
 * constructor. The resulting immutable instance is written back out by writeTo, and
 * getSerializedSize computes and caches its encoded size. The nested Builder collects values,
 * merges other messages or streams, and produces instances through buildPartial, sharing the music
 * list with the built message until the builder next edits it. Descriptors and reflection tables
 * come from MusicSearch.
 */
package com.tencent.trpcprotocol.shoot.weishiSearchSort.musicSearch;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances are immutable once built or parsed. A field that is absent keeps its default (zero or
 * empty), and unrecognized wire fields are kept in unknownFields so they survive a parse-and-write
 * round trip.
 */
public final class stQQKgMusicSearchRsp extends GeneratedMessageV3 implements
    stQQKgMusicSearchRspOrBuilder {

  private static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial, which then copies each field into the new instance; the
   * superclass constructor takes over the builder's unknown fields.
   */
  private stQQKgMusicSearchRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the defaults that are not zero: an empty string and the shared empty immutable list; the
   * int fields already start at zero. DEFAULT_INSTANCE and the parsing constructor both start from
   * here.
   */
  private stQQKgMusicSearchRsp() {
    strMsg_ = "";
    musicList_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(UnusedPrivateParameter unused) {
    // Returns a fresh message with every field at its default.
    return new stQQKgMusicSearchRsp();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return MusicSearch.internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor;
  }

  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    return MusicSearch.internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            stQQKgMusicSearchRsp.class, Builder.class);
  }

  /**
   * Reads tags until end of input (tag 0) or an end-group tag, filling fields as they appear; a
   * scalar seen twice keeps its last value, while list entries accumulate in wire order. Each tag
   * is the field number times 8 plus the wire type, so field 3 as length-delimited is 3*8+2 = 26
   * and field 6 is 6*8+2 = 50.
   */
  private stQQKgMusicSearchRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // A null registry fails with NullPointerException before any byte is read.
    Objects.requireNonNull(extensionRegistry);
    // Bit 0 records that musicList_ has been replaced by a private ArrayList, so the first list
    // entry allocates it and later entries reuse it.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            iRet_ = input.readInt32();
            break;
          }
          case 16: {
            iSubRet_ = input.readInt32();
            break;
          }
          case 26: {
            // Invalid UTF-8 is rejected with an InvalidProtocolBufferException instead of being
            // stored.
            java.lang.String s = input.readStringRequireUtf8();

            strMsg_ = s;
            break;
          }
          case 32: {
            curNum_ = input.readInt32();
            break;
          }
          case 40: {
            totalNum_ = input.readInt32();
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              musicList_ = new ArrayList<>();
              mutable_bitField0_ |= 0x00000001;
            }
            musicList_.add(
                input.readMessage(stMusicFullInfo.parser(), extensionRegistry));
            break;
          }
          // Unrecognized tags are copied into unknownFields; parseUnknownField returns false on an
          // end-group tag, which ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached so that callers such as Builder.mergeFrom can still
      // recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O errors are wrapped so that every failure leaves this constructor as
      // InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message never exposes a mutable
      // list; if no entry was read, the list stays the shared empty list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        musicList_ = Collections.unmodifiableList(musicList_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final int IRET_FIELD_NUMBER = 1;
  private int iRet_;

  @Override
  public int getIRet() {
    return iRet_;
  }

  public static final int ISUBRET_FIELD_NUMBER = 2;
  private int iSubRet_;

  @Override
  public int getISubRet() {
    return iSubRet_;
  }

  public static final int STRMSG_FIELD_NUMBER = 3;
  /**
   * Holds either a String or its UTF-8 ByteString; each getter converts on first use and caches
   * its own form back here. The field is volatile so a swapped form is visible to other threads,
   * and both forms decode to the same text, so a race only repeats the conversion.
   */
  private volatile Object strMsg_;

  @Override
  public String getStrMsg() {
    Object ref = strMsg_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // A ByteString is what parsing stores; after this call the field holds the String.
      String s = bs.toStringUtf8();
      strMsg_ = s;
      return s;
    }
  }

  @Override
  public ByteString getStrMsgBytes() {
    Object ref = strMsg_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strMsg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CURNUM_FIELD_NUMBER = 4;
  private int curNum_;

  @Override
  public int getCurNum() {
    return curNum_;
  }

  public static final int TOTALNUM_FIELD_NUMBER = 5;
  private int totalNum_;

  @Override
  public int getTotalNum() {
    return totalNum_;
  }

  public static final int MUSICLIST_FIELD_NUMBER = 6;
  /**
   * Fixed after construction: the shared empty list, an unmodifiable wrapper from parsing, or the
   * list handed over by Builder.buildPartial.
   */
  private List<stMusicFullInfo> musicList_;

  @Override
  public List<stMusicFullInfo> getMusicListList() {
    // Returns the internal list without copying; callers cannot change it because every source
    // listed above is unmodifiable.
    return musicList_;
  }

  @Override
  public List<? extends stMusicFullInfoOrBuilder>
      getMusicListOrBuilderList() {
    // The same list serves as the OrBuilder view because each stMusicFullInfo is also an
    // stMusicFullInfoOrBuilder.
    return musicList_;
  }

  @Override
  public int getMusicListCount() {
    return musicList_.size();
  }

  @Override
  public stMusicFullInfo getMusicList(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
    return musicList_.get(index);
  }

  @Override
  public stMusicFullInfoOrBuilder getMusicListOrBuilder(
      int index) {
    return musicList_.get(index);
  }

  /**
   * A value of -1 means not yet computed, 1 means true and 0 means false. With no required fields
   * the check always settles on true.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in field-number order and are skipped when they hold their default, so a
    // zero or empty field costs no bytes. getSerializedSize must skip exactly the same cases, or
    // the length written for a nested copy would not match.
    if (iRet_ != 0) {
      output.writeInt32(1, iRet_);
    }
    if (iSubRet_ != 0) {
      output.writeInt32(2, iSubRet_);
    }
    // Emptiness is tested on the UTF-8 bytes, which also caches the ByteString in strMsg_ for
    // writeString.
    if (!getStrMsgBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, strMsg_);
    }
    if (curNum_ != 0) {
      output.writeInt32(4, curNum_);
    }
    if (totalNum_ != 0) {
      output.writeInt32(5, totalNum_);
    }
    // Each entry becomes its own field-6 record in list order, so a reader rebuilds the list in
    // the same order.
    for (int i = 0; i < musicList_.size(); i++) {
      output.writeMessage(6, musicList_.get(i));
    }
    // Unknown fields from parsing are appended last, which keeps them through a round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; because the message is immutable, the first computed total is
    // reused on every later call.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Example: iRet_ = 1 costs computeInt32Size(1, 1) = 2 bytes (one tag byte, one value byte); a
    // negative int32 is sign-extended to a 10-byte varint, so iRet_ = -1 costs 11.
    if (iRet_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(1, iRet_);
    }
    if (iSubRet_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(2, iSubRet_);
    }
    if (!getStrMsgBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, strMsg_);
    }
    if (curNum_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(4, curNum_);
    }
    if (totalNum_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(5, totalNum_);
    }
    // Each entry adds its tag, a length prefix and the entry's own serialized size.
    for (int i = 0; i < musicList_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(6, musicList_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Fields are compared through the getters, so a strMsg_ held as bytes in one message and as a
    // String in the other still matches; an object of another class goes to the superclass
    // comparison.
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof stQQKgMusicSearchRsp)) {
      return super.equals(obj);
    }
    stQQKgMusicSearchRsp other = (stQQKgMusicSearchRsp) obj;

    if (getIRet()
        != other.getIRet()) {
      return false;
    }
    if (getISubRet()
        != other.getISubRet()) {
      return false;
    }
    if (!getStrMsg()
        .equals(other.getStrMsg())) {
      return false;
    }
    if (getCurNum()
        != other.getCurNum()) {
      return false;
    }
    if (getTotalNum()
        != other.getTotalNum()) {
      return false;
    }
    // List equality depends on order and uses each stMusicFullInfo's equals.
    if (!getMusicListList()
        .equals(other.getMusicListList())) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 cannot be told apart from "not yet computed", so it is recomputed on
    // each call, which still yields the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field mixes its field number and its value in with fixed multipliers; int overflow
    // simply wraps.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + IRET_FIELD_NUMBER;
    hash = (53 * hash) + getIRet();
    hash = (37 * hash) + ISUBRET_FIELD_NUMBER;
    hash = (53 * hash) + getISubRet();
    hash = (37 * hash) + STRMSG_FIELD_NUMBER;
    hash = (53 * hash) + getStrMsg().hashCode();
    hash = (37 * hash) + CURNUM_FIELD_NUMBER;
    hash = (53 * hash) + getCurNum();
    hash = (37 * hash) + TOTALNUM_FIELD_NUMBER;
    hash = (53 * hash) + getTotalNum();
    // The list contributes only when it is not empty, which stays consistent with equals because
    // all empty lists are equal.
    if (getMusicListCount() > 0) {
      hash = (37 * hash) + MUSICLIST_FIELD_NUMBER;
      hash = (53 * hash) + getMusicListList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static stQQKgMusicSearchRsp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload parses one complete message through PARSER and throws
    // InvalidProtocolBufferException on malformed bytes.
    return PARSER.parseFrom(data);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static stQQKgMusicSearchRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static stQQKgMusicSearchRsp parseFrom(InputStream input)
      throws IOException {
    // The stream forms read to the end of the stream and let the stream's own IOException pass
    // through unwrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static stQQKgMusicSearchRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream; it returns null if the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static stQQKgMusicSearchRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static stQQKgMusicSearchRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into an empty Builder without a
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(stQQKgMusicSearchRsp prototype) {
    // Copies the non-default fields of the prototype and its list entries into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return (this == DEFAULT_INSTANCE)
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its edits to that parent through onChanged, which is how it
    // works when nested inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart that keeps its own copies of the fields. The music list has two forms:
   * musicList_ while musicListBuilder_ is null, or musicListBuilder_ once getMusicListFieldBuilder
   * has run, after which musicList_ is null and every list method goes through musicListBuilder_.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stQQKgMusicSearchRspOrBuilder {

    public static final Descriptors.Descriptor
        getDescriptor() {
      return MusicSearch.internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MusicSearch.internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              stQQKgMusicSearchRsp.class, Builder.class);
    }

    private Builder() {
      super();
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // Creates the field builder up front only when the library flag alwaysUseFieldBuilders is
      // set; otherwise it is created on first need.
      if (com.google.protobuf.GeneratedMessageV3
          .alwaysUseFieldBuilders) {
        getMusicListFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      super.clear();
      iRet_ = 0;

      iSubRet_ = 0;

      strMsg_ = "";

      curNum_ = 0;

      totalNum_ = 0;

      // The list goes back to the shared empty list with bit 0 cleared, or an existing field
      // builder is emptied in place.
      if (musicListBuilder_ == null) {
        musicList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        musicListBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MusicSearch.internal_static_trpc_shoot_weishi_search_sort_stQQKgMusicSearchRsp_descriptor;
    }

    @Override
    public stQQKgMusicSearchRsp getDefaultInstanceForType() {
      return stQQKgMusicSearchRsp.getDefaultInstance();
    }

    @Override
    public stQQKgMusicSearchRsp build() {
      stQQKgMusicSearchRsp result = buildPartial();
      // isInitialized always returns true for this type, so this exception is never thrown here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stQQKgMusicSearchRsp buildPartial() {
      // Copies the scalars into a new message; strMsg_ is shared in whichever String or ByteString
      // form it holds at that moment.
      stQQKgMusicSearchRsp result = new stQQKgMusicSearchRsp(this);
      result.iRet_ = iRet_;
      result.iSubRet_ = iSubRet_;
      result.strMsg_ = strMsg_;
      result.curNum_ = curNum_;
      result.totalNum_ = totalNum_;
      if (musicListBuilder_ == null) {
        // Freezing the list and clearing bit 0 lets the message and the builder share one list:
        // the next edit goes through ensureMusicListIsMutable and copies first, so the built
        // message never changes afterwards.
        if (((bitField0_ & 0x00000001) != 0)) {
          musicList_ = Collections.unmodifiableList(musicList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.musicList_ = musicList_;
      } else {
        result.musicList_ = musicListBuilder_.build();
      }
      // Marks the builder clean for its parent builder, if it has one.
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
      // A message of this type takes the field-by-field path below; any other type falls back to
      // the superclass's reflective merge.
      if (other instanceof stQQKgMusicSearchRsp) {
        return mergeFrom((stQQKgMusicSearchRsp) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stQQKgMusicSearchRsp other) {
      // Merging the default instance changes nothing, so it returns early.
      if (other == stQQKgMusicSearchRsp.getDefaultInstance()) {
        return this;
      }
      // Scalars are overwritten only when the other side holds a non-default value, so a merge
      // cannot reset a field to zero or empty. Example: with iRet_ = 5 here, merging iRet_ = 0
      // leaves 5, while merging iRet_ = 7 gives 7.
      if (other.getIRet() != 0) {
        setIRet(other.getIRet());
      }
      if (other.getISubRet() != 0) {
        setISubRet(other.getISubRet());
      }
      if (!other.getStrMsg().isEmpty()) {
        strMsg_ = other.strMsg_;
        onChanged();
      }
      if (other.getCurNum() != 0) {
        setCurNum(other.getCurNum());
      }
      if (other.getTotalNum() != 0) {
        setTotalNum(other.getTotalNum());
      }
      if (musicListBuilder_ == null) {
        if (!other.musicList_.isEmpty()) {
          // When this list is empty, the other message's immutable list is adopted without
          // copying, and bit 0 is cleared so a later edit copies it first; otherwise the other's
          // entries are appended after the existing ones.
          if (musicList_.isEmpty()) {
            musicList_ = other.musicList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureMusicListIsMutable();
            musicList_.addAll(other.musicList_);
          }
          onChanged();
        }
      } else {
        if (!other.musicList_.isEmpty()) {
          if (musicListBuilder_.isEmpty()) {
            // An empty field builder is discarded and replaced by the adopted list; it is
            // recreated only if alwaysUseFieldBuilders requires it.
            musicListBuilder_.dispose();
            musicListBuilder_ = null;
            musicList_ = other.musicList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            musicListBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getMusicListFieldBuilder() : null;
          } else {
            musicListBuilder_.addAllMessages(other.musicList_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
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
      // Parses a whole message and merges it in. If parsing fails partway, the finally block still
      // merges the fields read so far, and then the exception is rethrown, with a wrapped
      // IOException unwrapped back to its own type.
      stQQKgMusicSearchRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (stQQKgMusicSearchRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Bit 0 set: musicList_ is a private ArrayList this builder may modify. Bit 0 clear:
     * musicList_ may be shared or immutable and must be copied before any change.
     */
    private int bitField0_;

    private int iRet_;

    @Override
    public int getIRet() {
      return iRet_;
    }

    public Builder setIRet(int value) {

      iRet_ = value;
      onChanged();
      return this;
    }

    public Builder clearIRet() {

      iRet_ = 0;
      onChanged();
      return this;
    }

    private int iSubRet_;

    @Override
    public int getISubRet() {
      return iSubRet_;
    }

    public Builder setISubRet(int value) {

      iSubRet_ = value;
      onChanged();
      return this;
    }

    public Builder clearISubRet() {

      iSubRet_ = 0;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual String or ByteString storage as the message, converted by the getters on
     * first use.
     */
    private Object strMsg_ = "";

    @Override
    public String getStrMsg() {
      Object ref = strMsg_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        strMsg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getStrMsgBytes() {
      Object ref = strMsg_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        strMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setStrMsg(
        String value) {
      // Only null is rejected; a Java String can always be encoded as UTF-8.
      if (value == null) {
        throw new NullPointerException();
      }

      strMsg_ = value;
      onChanged();
      return this;
    }

    public Builder clearStrMsg() {

      // Resets to the default instance's value, the empty string.
      strMsg_ = getDefaultInstance().getStrMsg();
      onChanged();
      return this;
    }

    public Builder setStrMsgBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected here with an IllegalArgumentException, not later at write time.
      checkByteStringIsUtf8(value);

      strMsg_ = value;
      onChanged();
      return this;
    }

    private int curNum_;

    @Override
    public int getCurNum() {
      return curNum_;
    }

    public Builder setCurNum(int value) {

      curNum_ = value;
      onChanged();
      return this;
    }

    public Builder clearCurNum() {

      curNum_ = 0;
      onChanged();
      return this;
    }

    private int totalNum_;

    @Override
    public int getTotalNum() {
      return totalNum_;
    }

    public Builder setTotalNum(int value) {

      totalNum_ = value;
      onChanged();
      return this;
    }

    public Builder clearTotalNum() {

      totalNum_ = 0;
      onChanged();
      return this;
    }

    private List<stMusicFullInfo> musicList_ = Collections.emptyList();

    /**
     * Copy-on-write: the first edit after adopting or sharing a list copies it into a new
     * ArrayList and sets bit 0, and later edits skip the copy. Example: after buildPartial shares
     * a list of 3 entries, addMusicList copies the 3 entries and then adds a fourth, and the built
     * message's list keeps 3.
     */
    private void ensureMusicListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        musicList_ = new ArrayList<>(musicList_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Created on demand by getMusicListFieldBuilder; once it is non-null it owns the list and
     * musicList_ is null.
     */
    private RepeatedFieldBuilderV3<stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder> musicListBuilder_;

    @Override
    public List<stMusicFullInfo> getMusicListList() {
      if (musicListBuilder_ == null) {
        // A read-only view, so callers cannot change the list without going through
        // ensureMusicListIsMutable.
        return Collections.unmodifiableList(musicList_);
      } else {
        return musicListBuilder_.getMessageList();
      }
    }

    @Override
    public int getMusicListCount() {
      if (musicListBuilder_ == null) {
        return musicList_.size();
      } else {
        return musicListBuilder_.getCount();
      }
    }

    @Override
    public stMusicFullInfo getMusicList(int index) {
      if (musicListBuilder_ == null) {
        return musicList_.get(index);
      } else {
        return musicListBuilder_.getMessage(index);
      }
    }

    public Builder setMusicList(
        int index, stMusicFullInfo value) {
      // The index must already exist (0 to count minus one); on the plain-list path a null value
      // is rejected explicitly.
      if (musicListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicListIsMutable();
        musicList_.set(index, value);
        onChanged();
      } else {
        musicListBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setMusicList(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (musicListBuilder_ == null) {
        ensureMusicListIsMutable();
        // The nested builder is built at once, so later changes to builderForValue do not reach
        // this entry.
        musicList_.set(index, builderForValue.build());
        onChanged();
      } else {
        musicListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addMusicList(stMusicFullInfo value) {
      if (musicListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicListIsMutable();
        musicList_.add(value);
        onChanged();
      } else {
        musicListBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addMusicList(
        int index, stMusicFullInfo value) {
      if (musicListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicListIsMutable();
        musicList_.add(index, value);
        onChanged();
      } else {
        musicListBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addMusicList(
        stMusicFullInfo.Builder builderForValue) {
      if (musicListBuilder_ == null) {
        ensureMusicListIsMutable();
        musicList_.add(builderForValue.build());
        onChanged();
      } else {
        musicListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addMusicList(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (musicListBuilder_ == null) {
        ensureMusicListIsMutable();
        musicList_.add(index, builderForValue.build());
        onChanged();
      } else {
        musicListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllMusicList(
        Iterable<? extends stMusicFullInfo> values) {
      if (musicListBuilder_ == null) {
        ensureMusicListIsMutable();
        // Appends all values after the existing entries, in iteration order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, musicList_);
        onChanged();
      } else {
        musicListBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearMusicList() {
      if (musicListBuilder_ == null) {
        // Drops the list reference instead of clearing the list, because that list may be shared
        // with a built message.
        musicList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        musicListBuilder_.clear();
      }
      return this;
    }

    public Builder removeMusicList(int index) {
      if (musicListBuilder_ == null) {
        // Copies first if the list is shared, so a removal here never alters a built message's
        // list.
        ensureMusicListIsMutable();
        musicList_.remove(index);
        onChanged();
      } else {
        musicListBuilder_.remove(index);
      }
      return this;
    }

    public stMusicFullInfo.Builder getMusicListBuilder(
        int index) {
      // Switches this builder into field-builder mode for good; the returned nested builder edits
      // the entry in place, and its changes appear in the next build.
      return getMusicListFieldBuilder().getBuilder(index);
    }

    @Override
    public stMusicFullInfoOrBuilder getMusicListOrBuilder(
        int index) {
      if (musicListBuilder_ == null) {
        return musicList_.get(index);
      } else {
        return musicListBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends stMusicFullInfoOrBuilder>
        getMusicListOrBuilderList() {
      if (musicListBuilder_ != null) {
        return musicListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(musicList_);
      }
    }

    public stMusicFullInfo.Builder addMusicListBuilder() {
      // Appends an entry that starts as stMusicFullInfo's default instance and returns its builder
      // for filling in place; this also switches to field-builder mode.
      return getMusicListFieldBuilder().addBuilder(
          stMusicFullInfo.getDefaultInstance());
    }

    public stMusicFullInfo.Builder addMusicListBuilder(
        int index) {
      return getMusicListFieldBuilder().addBuilder(
          index, stMusicFullInfo.getDefaultInstance());
    }

    public List<stMusicFullInfo.Builder>
        getMusicListBuilderList() {
      return getMusicListFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>
        getMusicListFieldBuilder() {
      if (musicListBuilder_ == null) {
        // Hands musicList_ to the field builder along with whether it is privately owned (bit 0),
        // so the field builder knows whether it must copy before editing.
        musicListBuilder_ = new RepeatedFieldBuilderV3<>(
            musicList_,
                ((bitField0_ & 0x00000001) != 0),
            getParentForChildren(),
            isClean());
        // Nulled so that no code path keeps using the stale list.
        musicList_ = null;
      }
      return musicListBuilder_;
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

  /**
   * Shared empty message built in the static block; newBuilder, toBuilder and the early return in
   * mergeFrom compare against this exact object.
   */
  private static final stQQKgMusicSearchRsp DEFAULT_INSTANCE;

  public static stQQKgMusicSearchRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in the private stream constructor through parsePartialFrom;
   * AbstractParser's parseFrom entry points then check isInitialized, which always passes for this
   * type.
   */
  private static final Parser<stQQKgMusicSearchRsp>
      PARSER = new AbstractParser<stQQKgMusicSearchRsp>() {
    @Override
    public stQQKgMusicSearchRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stQQKgMusicSearchRsp(input, extensionRegistry);
    }
  };

  public static Parser<stQQKgMusicSearchRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<stQQKgMusicSearchRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public stQQKgMusicSearchRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Built before any other static member can be used, so getDefaultInstance never returns null.
    DEFAULT_INSTANCE = new stQQKgMusicSearchRsp();
  }

}
