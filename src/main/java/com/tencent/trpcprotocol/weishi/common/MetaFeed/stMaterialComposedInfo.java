/*
 * Defines an immutable protocol buffer message and its mutable Builder. The message has seven
 * fields: an int32 duration, two repeated string lists, two strings, a repeated list of
 * stSlotDetail messages, and a string-keyed map of stBriefMetaMaterial. Incoming bytes go through
 * PARSER, which runs the private stream constructor; that constructor reads tagged fields until
 * tag 0 and then freezes every list it created. Outgoing data goes through writeTo and
 * getSerializedSize, which walk the fields in field-number order and omit default scalars. To
 * change a value, copy the message into a Builder, edit it, then call build or buildPartial; these
 * hand the builder's containers to a new message and make them read-only. String fields store
 * either a String or a ByteString and convert on first access in the other form, caching the
 * result.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

/**
 * GeneratedMessageV3 supplies the memoizedSize, memoizedHashCode and unknownFields members used
 * below, plus the reflective field access driven by the descriptor and accessor table.
 */
public final class stMaterialComposedInfo extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:trpc.weishi.common.stMaterialComposedInfo)
    stMaterialComposedInfoOrBuilder {
private static final long serialVersionUID = 0L;
  // Use stMaterialComposedInfo.newBuilder() to construct.
  private stMaterialComposedInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Points each container and string at a shared empty value so the getters never see null.
   * videoDuration_ keeps Java's default 0, and includeMaterialInfo_ stays null until a map entry
   * arrives; internalGetIncludeMaterialInfo covers that null case.
   */
  private stMaterialComposedInfo() {
    includeMIDList_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
    abilityList_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
    slotInfo_ = "";
    thumbResolution_ = "";
    slotInfoList_ = java.util.Collections.emptyList();
  }

  /**
   * Reflection hook in the base class; it returns a fresh blank message rather than
   * DEFAULT_INSTANCE.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  public java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new stMaterialComposedInfo();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses one message. Each tag packs (fieldNumber << 3) | wireType, so 8 = (1<<3)|0 is field 1
   * as a varint, 18 = (2<<3)|2 is field 2 length-delimited, and likewise 26, 34, 42, 50 and 58 are
   * fields 3 to 7. Tag 0 means the input ended.
   */
  private stMaterialComposedInfo(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read, instead of failing later inside
    // readMessage for field 6 or 7.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    // Marks which containers this parse has replaced with a fresh mutable one: 0x1
    // includeMIDList_, 0x2 abilityList_, 0x4 slotInfoList_, 0x8 includeMaterialInfo_. Without
    // these bits the first add would go into the shared immutable empty list that this()
    // installed.
    int mutable_bitField0_ = 0;
    // Collects fields whose tags match no case below, so they are written back out unchanged by
    // writeTo and take part in equals.
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // If a scalar tag appears twice, the later value overwrites the earlier one. slotInfo_
            // and thumbResolution_ behave the same way.
            videoDuration_ = input.readInt32();
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8,
            // which ends the parse through the catch below.
            java.lang.String s = input.readStringRequireUtf8();
            // Only the first field-2 element allocates the list; later ones append. For example,
            // two tags 18 carrying "a" then "b" produce ["a", "b"] in wire order.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              includeMIDList_ =
                  new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            includeMIDList_.add(s);
            break;
          }
          case 26: {
            java.lang.String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              abilityList_ =
                  new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            abilityList_.add(s);
            break;
          }
          case 34: {
            java.lang.String s = input.readStringRequireUtf8();

            slotInfo_ = s;
            break;
          }
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();

            thumbResolution_ = s;
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              // Each tag 50 carries one length-delimited stSlotDetail, parsed by that type's own
              // parser with the same registry.
              slotInfoList_ = new java.util.ArrayList<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail>();
              mutable_bitField0_ |= 0x00000004;
            }
            slotInfoList_.add(
                input.readMessage(com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.parser(), extensionRegistry));
            break;
          }
          case 58: {
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              // The map starts from the shared prototype entry, which fixes the key and value
              // types for every entry read.
              includeMaterialInfo_ = com.google.protobuf.MapField.newMapField(
                  IncludeMaterialInfoDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000008;
            }
            // Each tag 58 is one map entry encoded as a small key/value message. Because put
            // replaces, a repeated key keeps the last value read: entries (k, A) then (k, B) leave
            // k mapped to B.
            com.google.protobuf.MapEntry<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
            includeMaterialInfo__ = input.readMessage(
                IncludeMaterialInfoDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            includeMaterialInfo_.getMutableMap().put(
                includeMaterialInfo__.getKey(), includeMaterialInfo__.getValue());
            break;
          }
          default: {
            // parseUnknownField stores the unrecognised field and returns true. It returns false
            // for an end-group tag, which also stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {

              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception so Builder.mergeFrom can still merge
      // the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped so every caller sees a single exception type, with the
      // partial message attached.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on error alike, so even an unfinished message exposes read-only lists.
      // Only containers this parse created are wrapped; untouched ones are still the immutable
      // shared empties.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        includeMIDList_ = includeMIDList_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        abilityList_ = abilityList_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        slotInfoList_ = java.util.Collections.unmodifiableList(slotInfoList_);
      }
      // Both calls come last so that any further parsing into this object cannot change it.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * The descriptor comes from the MetaFeed file-level holder and is shared by the message, the
   * Builder and hashCode.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor;
  }

  /**
   * Reflection looks up map fields by number. Field 7 is the only map here, so any other number
   * throws.
   */
  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  public com.google.protobuf.MapField internalGetMapField(
      int number) {
    switch (number) {
      case 7:
        return internalGetIncludeMaterialInfo();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  /**
   * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
   * on first use, then returns the same table on later calls.
   */
  @java.lang.Override
  public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.class, com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.Builder.class);
  }

  /**
   * Each *_FIELD_NUMBER constant equals the number encoded in that field's wire tag and is also
   * mixed into hashCode.
   */
  public static final int VIDEODURATION_FIELD_NUMBER = 1;
  private int videoDuration_;
  /**
   * <pre>
   * 视频时长
   * </pre>
   *
   * <code>int32 videoDuration = 1;</code>
   * @return The videoDuration.
   */
  @java.lang.Override
  public int getVideoDuration() {
    return videoDuration_;
  }

  public static final int INCLUDEMIDLIST_FIELD_NUMBER = 2;
  /**
   * Elements can be stored as String or ByteString. get returns a String, getByteString returns
   * bytes, and getRaw passes the stored form to the writer unconverted.
   */
  private com.google.protobuf.LazyStringList includeMIDList_;
  /**
   * <pre>
   * 包含物料ID列表
   * </pre>
   *
   * <code>repeated string includeMIDList = 2;</code>
   * @return A list containing the includeMIDList.
   */
  public com.google.protobuf.ProtocolStringList
      getIncludeMIDListList() {
    // Returns the field itself. After parsing or building it is either an unmodifiable view or the
    // immutable shared empty list, so callers cannot change the message through it.
    return includeMIDList_;
  }
  /**
   * <pre>
   * 包含物料ID列表
   * </pre>
   *
   * <code>repeated string includeMIDList = 2;</code>
   * @return The count of includeMIDList.
   */
  public int getIncludeMIDListCount() {
    return includeMIDList_.size();
  }
  /**
   * <pre>
   * 包含物料ID列表
   * </pre>
   *
   * <code>repeated string includeMIDList = 2;</code>
   * @param index The index of the element to return.
   * @return The includeMIDList at the given index.
   */
  public java.lang.String getIncludeMIDList(int index) {
    // An index outside 0 to getIncludeMIDListCount() - 1 throws from the underlying list.
    return includeMIDList_.get(index);
  }
  /**
   * <pre>
   * 包含物料ID列表
   * </pre>
   *
   * <code>repeated string includeMIDList = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the includeMIDList at the given index.
   */
  public com.google.protobuf.ByteString
      getIncludeMIDListBytes(int index) {
    return includeMIDList_.getByteString(index);
  }

  public static final int ABILITYLIST_FIELD_NUMBER = 3;
  /**
   * Uses the same String-or-ByteString storage and freezing rules as includeMIDList_, with parse
   * bit 0x2.
   */
  private com.google.protobuf.LazyStringList abilityList_;
  /**
   * <pre>
   * 产品能力列表
   * </pre>
   *
   * <code>repeated string abilityList = 3;</code>
   * @return A list containing the abilityList.
   */
  public com.google.protobuf.ProtocolStringList
      getAbilityListList() {
    return abilityList_;
  }
  /**
   * <pre>
   * 产品能力列表
   * </pre>
   *
   * <code>repeated string abilityList = 3;</code>
   * @return The count of abilityList.
   */
  public int getAbilityListCount() {
    return abilityList_.size();
  }
  /**
   * <pre>
   * 产品能力列表
   * </pre>
   *
   * <code>repeated string abilityList = 3;</code>
   * @param index The index of the element to return.
   * @return The abilityList at the given index.
   */
  public java.lang.String getAbilityList(int index) {
    return abilityList_.get(index);
  }
  /**
   * <pre>
   * 产品能力列表
   * </pre>
   *
   * <code>repeated string abilityList = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the abilityList at the given index.
   */
  public com.google.protobuf.ByteString
      getAbilityListBytes(int index) {
    return abilityList_.getByteString(index);
  }

  public static final int SLOTINFO_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString of the same UTF-8 text. It is volatile so a conversion
   * cached by one thread is seen whole by others.
   */
  private volatile java.lang.Object slotInfo_;
  /**
   * <pre>
   * 积木槽位结构信息
   * </pre>
   *
   * <code>string slotInfo = 4;</code>
   * @return The slotInfo.
   */
  public java.lang.String getSlotInfo() {
    // Reads the field once into ref so the type check and the cast see the same object. If bytes
    // are stored, they are decoded once and the String replaces them for later calls.
    java.lang.Object ref = slotInfo_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      slotInfo_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 积木槽位结构信息
   * </pre>
   *
   * <code>string slotInfo = 4;</code>
   * @return The bytes for slotInfo.
   */
  public com.google.protobuf.ByteString
      getSlotInfoBytes() {
    // The reverse conversion, caching the ByteString. writeTo and getSerializedSize call this to
    // test emptiness, which also leaves the bytes ready for writeString.
    java.lang.Object ref = slotInfo_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      slotInfo_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int THUMBRESOLUTION_FIELD_NUMBER = 5;
  /**
   * Uses the same two-form caching as slotInfo_; after one getter call the field holds the form
   * that getter returns.
   */
  private volatile java.lang.Object thumbResolution_;
  /**
   * <pre>
   * 封面分辨率
   * </pre>
   *
   * <code>string thumbResolution = 5;</code>
   * @return The thumbResolution.
   */
  public java.lang.String getThumbResolution() {
    java.lang.Object ref = thumbResolution_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      thumbResolution_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 封面分辨率
   * </pre>
   *
   * <code>string thumbResolution = 5;</code>
   * @return The bytes for thumbResolution.
   */
  public com.google.protobuf.ByteString
      getThumbResolutionBytes() {
    java.lang.Object ref = thumbResolution_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      thumbResolution_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SLOTINFOLIST_FIELD_NUMBER = 6;
  /**
   * Is either Collections.emptyList or a list wrapped unmodifiable by the parser or by
   * buildPartial, so getters cannot be used to change a built message.
   */
  private java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail> slotInfoList_;
  /**
   * <pre>
   * 积木槽位详情信息列表
   * </pre>
   *
   * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
   */
  public java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail> getSlotInfoListList() {
    return slotInfoList_;
  }
  /**
   * <pre>
   * 积木槽位详情信息列表
   * </pre>
   *
   * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
   */
  public java.util.List<? extends com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder> 
      getSlotInfoListOrBuilderList() {
    // The same list object, typed as OrBuilder because each stSlotDetail implements
    // stSlotDetailOrBuilder.
    return slotInfoList_;
  }
  /**
   * <pre>
   * 积木槽位详情信息列表
   * </pre>
   *
   * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
   */
  public int getSlotInfoListCount() {
    return slotInfoList_.size();
  }
  /**
   * <pre>
   * 积木槽位详情信息列表
   * </pre>
   *
   * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
   */
  public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail getSlotInfoList(int index) {
    return slotInfoList_.get(index);
  }
  /**
   * <pre>
   * 积木槽位详情信息列表
   * </pre>
   *
   * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
   */
  public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder getSlotInfoListOrBuilder(
      int index) {
    return slotInfoList_.get(index);
  }

  public static final int INCLUDEMATERIALINFO_FIELD_NUMBER = 7;
  /**
   * Holds the prototype entry for field 7: string keys, and message values whose default is
   * stBriefMetaMaterial's default instance. Parsing, sizing, writing and MapField creation all
   * start from this entry. Because it sits in a nested class, it is created only when the map is
   * first used.
   */
  public static final class IncludeMaterialInfoDefaultEntryHolder {
    public static final com.google.protobuf.MapEntry<
        java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>newDefaultInstance(
                MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_IncludeMaterialInfoEntry_descriptor, 
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial.getDefaultInstance());

    private IncludeMaterialInfoDefaultEntryHolder() {}
  }
  /**
   * Stays null when no entry was parsed or set, which is why every read goes through
   * internalGetIncludeMaterialInfo.
   */
  private com.google.protobuf.MapField<
      java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> includeMaterialInfo_;
  private com.google.protobuf.MapField<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
  internalGetIncludeMaterialInfo() {
    // Substitutes an empty map field for null so readers, equals and hashCode need no null checks.
    if (includeMaterialInfo_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          IncludeMaterialInfoDefaultEntryHolder.defaultEntry);
    }
    return includeMaterialInfo_;
  }

  public int getIncludeMaterialInfoCount() {
    return internalGetIncludeMaterialInfo().getMap().size();
  }
  /**
   * <pre>
   * 物料ID与物料Tinyinfo的map
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
   */

  @java.lang.Override
  public boolean containsIncludeMaterialInfo(
      java.lang.String key) {
    // Null keys are rejected outright, because no map entry can have a null key.
    if (key == null) { throw new NullPointerException(); }
    return internalGetIncludeMaterialInfo().getMap().containsKey(key);
  }
  /**
   * Use {@link #getIncludeMaterialInfoMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> getIncludeMaterialInfo() {
    // A deprecated alias that returns exactly what getIncludeMaterialInfoMap returns.
    return getIncludeMaterialInfoMap();
  }
  /**
   * <pre>
   * 物料ID与物料Tinyinfo的map
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
   */
  @java.lang.Override

  public java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> getIncludeMaterialInfoMap() {
    return internalGetIncludeMaterialInfo().getMap();
  }
  /**
   * <pre>
   * 物料ID与物料Tinyinfo的map
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
   */
  @java.lang.Override

  public com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial getIncludeMaterialInfoOrDefault(
      java.lang.String key,
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> map =
        internalGetIncludeMaterialInfo().getMap();
    // Falls back to defaultValue only when the key is absent. A present key always maps to a
    // non-null message, since the builder's put rejects null values.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 物料ID与物料Tinyinfo的map
   * </pre>
   *
   * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
   */
  @java.lang.Override

  public com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial getIncludeMaterialInfoOrThrow(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> map =
        internalGetIncludeMaterialInfo().getMap();
    // Unlike the OrDefault variant, a missing key is an error here and throws
    // IllegalArgumentException instead of returning null.
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Three-state cache: -1 means not yet checked, 0 means false and 1 means true. This message has
   * no required fields, so the check always ends at 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Zero is the default and is not written. A negative int32 is written as a 10-byte varint
    // after its tag.
    if (videoDuration_ != 0) {
      output.writeInt32(1, videoDuration_);
    }
    // Writes each element with its own tag 2. getRaw hands over the stored String or ByteString so
    // no conversion is forced.
    for (int i = 0; i < includeMIDList_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 2, includeMIDList_.getRaw(i));
    }
    for (int i = 0; i < abilityList_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 3, abilityList_.getRaw(i));
    }
    // An empty string is treated as absent and skipped. Testing the bytes form caches it, so
    // writeString can reuse it.
    if (!getSlotInfoBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 4, slotInfo_);
    }
    if (!getThumbResolutionBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 5, thumbResolution_);
    }
    // Writes each stSlotDetail as its own tag-6 record: a length prefix followed by the nested
    // message bytes.
    for (int i = 0; i < slotInfoList_.size(); i++) {
      output.writeMessage(6, slotInfoList_.get(i));
    }
    // Writes each map entry as a tag-7 key/value message, using the prototype entry for the field
    // types.
    com.google.protobuf.GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetIncludeMaterialInfo(),
        IncludeMaterialInfoDefaultEntryHolder.defaultEntry,
        7);
    // Unknown fields are written last, after all known fields, so they survive a parse/write round
    // trip.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The message cannot change after construction,
    // so the first result is cached.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (videoDuration_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, videoDuration_);
    }
    {
      // The tag for field 2 is (2<<3)|2 = 18, which fits in one byte, so each element costs 1 +
      // its length-prefixed size. For ["ab", "c"]: dataSize = (1+2) + (1+1) = 5, plus 2 tag bytes,
      // giving 7.
      int dataSize = 0;
      for (int i = 0; i < includeMIDList_.size(); i++) {
        dataSize += computeStringSizeNoTag(includeMIDList_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getIncludeMIDListList().size();
    }
    {
      // Field 3's tag is 26, also one byte, so the same per-element arithmetic applies.
      int dataSize = 0;
      for (int i = 0; i < abilityList_.size(); i++) {
        dataSize += computeStringSizeNoTag(abilityList_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getAbilityListList().size();
    }
    if (!getSlotInfoBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, slotInfo_);
    }
    if (!getThumbResolutionBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, thumbResolution_);
    }
    for (int i = 0; i < slotInfoList_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, slotInfoList_.get(i));
    }
    // Builds a temporary entry for each pair because an entry's encoded size depends on both its
    // key length and its value message size.
    for (java.util.Map.Entry<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> entry
         : internalGetIncludeMaterialInfo().getMap().entrySet()) {
      com.google.protobuf.MapEntry<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
      includeMaterialInfo__ = IncludeMaterialInfoDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, includeMaterialInfo__);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares through the getters, so a String and a ByteString holding the same text are equal.
   * Objects of another type fall back to super.equals.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo)) {
      return super.equals(obj);
    }
    com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo other = (com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo) obj;

    if (getVideoDuration()
        != other.getVideoDuration()) return false;
    if (!getIncludeMIDListList()
        .equals(other.getIncludeMIDListList())) return false;
    if (!getAbilityListList()
        .equals(other.getAbilityListList())) return false;
    if (!getSlotInfo()
        .equals(other.getSlotInfo())) return false;
    if (!getThumbResolution()
        .equals(other.getThumbResolution())) return false;
    if (!getSlotInfoListList()
        .equals(other.getSlotInfoListList())) return false;
    // The map is compared as a MapField, and unknown fields are compared too, so two messages that
    // differ only in unrecognised data are not equal.
    if (!internalGetIncludeMaterialInfo().equals(
        other.internalGetIncludeMaterialInfo())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero marks "not yet computed", so a message whose real hash is 0 recomputes it on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field's number and value using multipliers 37 and 53.
    // Repeated and map fields are skipped when empty, so equal messages hash alike. Scalars and
    // strings always contribute, even at their default values.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + VIDEODURATION_FIELD_NUMBER;
    hash = (53 * hash) + getVideoDuration();
    if (getIncludeMIDListCount() > 0) {
      hash = (37 * hash) + INCLUDEMIDLIST_FIELD_NUMBER;
      hash = (53 * hash) + getIncludeMIDListList().hashCode();
    }
    if (getAbilityListCount() > 0) {
      hash = (37 * hash) + ABILITYLIST_FIELD_NUMBER;
      hash = (53 * hash) + getAbilityListList().hashCode();
    }
    hash = (37 * hash) + SLOTINFO_FIELD_NUMBER;
    hash = (53 * hash) + getSlotInfo().hashCode();
    hash = (37 * hash) + THUMBRESOLUTION_FIELD_NUMBER;
    hash = (53 * hash) + getThumbResolution().hashCode();
    if (getSlotInfoListCount() > 0) {
      hash = (37 * hash) + SLOTINFOLIST_FIELD_NUMBER;
      hash = (53 * hash) + getSlotInfoListList().hashCode();
    }
    if (!internalGetIncludeMaterialInfo().getMap().isEmpty()) {
      hash = (37 * hash) + INCLUDEMATERIALINFO_FIELD_NUMBER;
      hash = (53 * hash) + internalGetIncludeMaterialInfo().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The buffer, ByteString and byte[] forms throw
   * only InvalidProtocolBufferException, while the stream forms also throw plain IOException.
   */
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read in turn from one stream.
   */
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder takes its identity branch below, so this is simply an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo prototype) {
    // Starts empty and merges in prototype, so the builder begins with the prototype's values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge. Any other message is merged
    // field by field into a new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is edited inside a parent builder; the parent is passed on so it hears
   * about changes to this builder.
   */
  @java.lang.Override
  public Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code trpc.weishi.common.stMaterialComposedInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:trpc.weishi.common.stMaterialComposedInfo)
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfoOrBuilder {
    /**
     * The Builder keeps its own copy of every field, plus bitField0_ and an optional nested
     * builder for slotInfoList. Its descriptor is the message's descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    public com.google.protobuf.MapField internalGetMapField(
        int number) {
      switch (number) {
        case 7:
          return internalGetIncludeMaterialInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Reflective writes to field 7 go through the copy-on-write accessor, so a map shared with a
     * built message is copied before it changes.
     */
    @SuppressWarnings({"rawtypes"})
    public com.google.protobuf.MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 7:
          return internalGetMutableIncludeMaterialInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.class, com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.Builder.class);
    }

    // Construct using com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is set, switches slotInfoList to the
     * nested-builder representation at once instead of on first demand.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getSlotInfoListFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets each field to its default and clears its ownership bit, so the next edit allocates
      // a new container instead of writing into a shared empty one. If a nested slotInfoList
      // builder exists, it is cleared rather than discarded.
      super.clear();
      videoDuration_ = 0;

      includeMIDList_ =
          com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      abilityList_ =
          com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      slotInfo_ = "";

      thumbResolution_ = "";

      if (slotInfoListBuilder_ == null) {
        slotInfoList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        slotInfoListBuilder_.clear();
      }
      // Goes through the mutable accessor, which copies the map first if a previous build froze
      // it, so the built message keeps its entries.
      internalGetMutableIncludeMaterialInfo().clear();
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return MetaFeed.internal_static_trpc_weishi_common_stMaterialComposedInfo_descriptor;
    }

    @java.lang.Override
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo getDefaultInstanceForType() {
      return com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.getDefaultInstance();
    }

    @java.lang.Override
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo build() {
      // isInitialized on this message always returns true, so build behaves like buildPartial
      // apart from the extra check.
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo buildPartial() {
      // Gives the builder's containers to the result without copying them. Each list edited since
      // the last build is wrapped unmodifiable and its bit cleared, so the next builder edit
      // copies it through ensure...IsMutable instead of changing the built message.
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo result = new com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo(this);
      result.videoDuration_ = videoDuration_;
      if (((bitField0_ & 0x00000001) != 0)) {
        includeMIDList_ = includeMIDList_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.includeMIDList_ = includeMIDList_;
      if (((bitField0_ & 0x00000002) != 0)) {
        abilityList_ = abilityList_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.abilityList_ = abilityList_;
      result.slotInfo_ = slotInfo_;
      result.thumbResolution_ = thumbResolution_;
      if (slotInfoListBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          slotInfoList_ = java.util.Collections.unmodifiableList(slotInfoList_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.slotInfoList_ = slotInfoList_;
      } else {
        // With a nested builder active, build produces an immutable list of messages built from
        // each child builder.
        result.slotInfoList_ = slotInfoListBuilder_.build();
      }
      // The result shares the builder's map field, so it is frozen here.
      // internalGetMutableIncludeMaterialInfo will copy it before the builder writes again.
      result.includeMaterialInfo_ = internalGetIncludeMaterialInfo();
      result.includeMaterialInfo_.makeImmutable();
      onBuilt();
      return result;
    }

    /**
     * This override and the four after it only call the base class, narrowing the return type to
     * Builder so calls can be chained.
     */
    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this exact type uses the field-wise merge below. Any other message goes through
     * the base class's reflective merge.
     */
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo) {
        return mergeFrom((com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Nonzero scalars and nonempty strings overwrite this builder's values. Lists append the other
     * message's elements after this builder's, for example ["a"] merged with ["b", "c"] gives
     * ["a", "b", "c"]. Map entries are put, so on a shared key the other message's value wins.
     * Merging the default instance returns immediately.
     */
    public Builder mergeFrom(com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo other) {
      if (other == com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo.getDefaultInstance()) return this;
      if (other.getVideoDuration() != 0) {
        setVideoDuration(other.getVideoDuration());
      }
      if (!other.includeMIDList_.isEmpty()) {
        // If this list is empty, it shares the other message's immutable list and clears its
        // ownership bit. That avoids a copy now, and the first later edit copies it.
        if (includeMIDList_.isEmpty()) {
          includeMIDList_ = other.includeMIDList_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureIncludeMIDListIsMutable();
          includeMIDList_.addAll(other.includeMIDList_);
        }
        onChanged();
      }
      if (!other.abilityList_.isEmpty()) {
        if (abilityList_.isEmpty()) {
          abilityList_ = other.abilityList_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureAbilityListIsMutable();
          abilityList_.addAll(other.abilityList_);
        }
        onChanged();
      }
      // Copies the raw field object, so whichever form, String or ByteString, the other message
      // holds is kept.
      if (!other.getSlotInfo().isEmpty()) {
        slotInfo_ = other.slotInfo_;
        onChanged();
      }
      if (!other.getThumbResolution().isEmpty()) {
        thumbResolution_ = other.thumbResolution_;
        onChanged();
      }
      if (slotInfoListBuilder_ == null) {
        if (!other.slotInfoList_.isEmpty()) {
          if (slotInfoList_.isEmpty()) {
            slotInfoList_ = other.slotInfoList_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSlotInfoListIsMutable();
            slotInfoList_.addAll(other.slotInfoList_);
          }
          onChanged();
        }
      } else {
        // Nested-builder path. If it holds nothing, it is disposed and the other message's list is
        // adopted directly; it is recreated only when alwaysUseFieldBuilders demands it. Otherwise
        // the other message's elements are appended as child messages.
        if (!other.slotInfoList_.isEmpty()) {
          if (slotInfoListBuilder_.isEmpty()) {
            slotInfoListBuilder_.dispose();
            slotInfoListBuilder_ = null;
            slotInfoList_ = other.slotInfoList_;
            bitField0_ = (bitField0_ & ~0x00000004);
            slotInfoListBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getSlotInfoListFieldBuilder() : null;
          } else {
            slotInfoListBuilder_.addAllMessages(other.slotInfoList_);
          }
        }
      }
      // Copies the map first if a build had frozen it, then puts every entry from the other
      // message.
      internalGetMutableIncludeMaterialInfo().mergeFrom(
          other.internalGetIncludeMaterialInfo());
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // With no required fields in this message, every builder state can be built.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a complete message first and then merges it, so fields from the stream combine with
      // existing ones under the merge rules above. On a parse error, the finally block still
      // merges whatever was read before unwrapIOException rethrows the cause.
      com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mean this builder owns a private mutable includeMIDList_, abilityList_
     * or slotInfoList_. A clear bit means the list may be shared and must be copied before any
     * write.
     */
    private int bitField0_;

    private int videoDuration_ ;
    /**
     * <pre>
     * 视频时长
     * </pre>
     *
     * <code>int32 videoDuration = 1;</code>
     * @return The videoDuration.
     */
    @java.lang.Override
    public int getVideoDuration() {
      return videoDuration_;
    }
    /**
     * <pre>
     * 视频时长
     * </pre>
     *
     * <code>int32 videoDuration = 1;</code>
     * @param value The videoDuration to set.
     * @return This builder for chaining.
     */
    public Builder setVideoDuration(int value) {

      // Any int is accepted. Zero is the same as absent once the message is written.
      videoDuration_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 视频时长
     * </pre>
     *
     * <code>int32 videoDuration = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVideoDuration() {

      videoDuration_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list; ensureIncludeMIDListIsMutable replaces it before the first
     * write.
     */
    private com.google.protobuf.LazyStringList includeMIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureIncludeMIDListIsMutable() {
      // Copy-on-write: the first write after construction, clear, merge-sharing or a build copies
      // the current elements into a new list and marks it owned. Later writes reuse that list.
      if (!((bitField0_ & 0x00000001) != 0)) {
        includeMIDList_ = new com.google.protobuf.LazyStringArrayList(includeMIDList_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @return A list containing the includeMIDList.
     */
    public com.google.protobuf.ProtocolStringList
        getIncludeMIDListList() {
      // Returned read-only so callers cannot change the builder's list without going through the
      // setters.
      return includeMIDList_.getUnmodifiableView();
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @return The count of includeMIDList.
     */
    public int getIncludeMIDListCount() {
      return includeMIDList_.size();
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param index The index of the element to return.
     * @return The includeMIDList at the given index.
     */
    public java.lang.String getIncludeMIDList(int index) {
      return includeMIDList_.get(index);
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the includeMIDList at the given index.
     */
    public com.google.protobuf.ByteString
        getIncludeMIDListBytes(int index) {
      return includeMIDList_.getByteString(index);
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param index The index to set the value at.
     * @param value The includeMIDList to set.
     * @return This builder for chaining.
     */
    public Builder setIncludeMIDList(
        int index, java.lang.String value) {
      // Null is rejected before the copy-on-write step. An out-of-range index throws from the list
      // after it has been copied.
      if (value == null) { throw new NullPointerException(); }
      ensureIncludeMIDListIsMutable();
      includeMIDList_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param value The includeMIDList to add.
     * @return This builder for chaining.
     */
    public Builder addIncludeMIDList(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureIncludeMIDListIsMutable();
      includeMIDList_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param values The includeMIDList to add.
     * @return This builder for chaining.
     */
    public Builder addAllIncludeMIDList(
        java.lang.Iterable<java.lang.String> values) {
      ensureIncludeMIDListIsMutable();
      // The library helper copies each element from any Iterable into the owned list.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, includeMIDList_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIncludeMIDList() {
      // Dropping back to the shared empty list is cheaper than clearing; clearing the bit makes
      // the next add allocate again.
      includeMIDList_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 包含物料ID列表
     * </pre>
     *
     * <code>repeated string includeMIDList = 2;</code>
     * @param value The bytes of the includeMIDList to add.
     * @return This builder for chaining.
     */
    public Builder addIncludeMIDListBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected with IllegalArgumentException, so the list only ever holds
      // decodable text and getIncludeMIDList can always return a String.
      checkByteStringIsUtf8(value);
      ensureIncludeMIDListIsMutable();
      includeMIDList_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList abilityList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    /**
     * The same copy-on-write scheme as includeMIDList_, using bit 0x2.
     */
    private void ensureAbilityListIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        abilityList_ = new com.google.protobuf.LazyStringArrayList(abilityList_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @return A list containing the abilityList.
     */
    public com.google.protobuf.ProtocolStringList
        getAbilityListList() {
      return abilityList_.getUnmodifiableView();
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @return The count of abilityList.
     */
    public int getAbilityListCount() {
      return abilityList_.size();
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param index The index of the element to return.
     * @return The abilityList at the given index.
     */
    public java.lang.String getAbilityList(int index) {
      return abilityList_.get(index);
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the abilityList at the given index.
     */
    public com.google.protobuf.ByteString
        getAbilityListBytes(int index) {
      return abilityList_.getByteString(index);
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param index The index to set the value at.
     * @param value The abilityList to set.
     * @return This builder for chaining.
     */
    public Builder setAbilityList(
        int index, java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureAbilityListIsMutable();
      abilityList_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param value The abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAbilityList(
        java.lang.String value) {
      // Null is rejected; otherwise the value is appended after any merged or earlier elements.
      if (value == null) { throw new NullPointerException(); }
      ensureAbilityListIsMutable();
      abilityList_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param values The abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAllAbilityList(
        java.lang.Iterable<java.lang.String> values) {
      ensureAbilityListIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, abilityList_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAbilityList() {
      // Returns to the shared empty list and clears bit 0x2, as clearIncludeMIDList does for its
      // list.
      abilityList_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 产品能力列表
     * </pre>
     *
     * <code>repeated string abilityList = 3;</code>
     * @param value The bytes of the abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAbilityListBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes must be valid UTF-8 before they join the list, the same check addIncludeMIDListBytes
      // makes.
      checkByteStringIsUtf8(value);
      ensureAbilityListIsMutable();
      abilityList_.add(value);
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString; each setter stores whichever form it receives, and the
     * getters convert and cache on demand.
     */
    private java.lang.Object slotInfo_ = "";
    /**
     * <pre>
     * 积木槽位结构信息
     * </pre>
     *
     * <code>string slotInfo = 4;</code>
     * @return The slotInfo.
     */
    public java.lang.String getSlotInfo() {
      java.lang.Object ref = slotInfo_;
      // Decodes stored bytes once and caches the String, mirroring the message's getter.
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        slotInfo_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     * 积木槽位结构信息
     * </pre>
     *
     * <code>string slotInfo = 4;</code>
     * @return The bytes for slotInfo.
     */
    public com.google.protobuf.ByteString
        getSlotInfoBytes() {
      java.lang.Object ref = slotInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        slotInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * 积木槽位结构信息
     * </pre>
     *
     * <code>string slotInfo = 4;</code>
     * @param value The slotInfo to set.
     * @return This builder for chaining.
     */
    public Builder setSlotInfo(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      
      // Stored as a String. An empty string means the field is omitted when written.
      slotInfo_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 积木槽位结构信息
     * </pre>
     *
     * <code>string slotInfo = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSlotInfo() {
      
      // Takes the default from the default instance rather than from a literal, so it always
      // matches what an unset field reads as.
      slotInfo_ = getDefaultInstance().getSlotInfo();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 积木槽位结构信息
     * </pre>
     *
     * <code>string slotInfo = 4;</code>
     * @param value The bytes for slotInfo to set.
     * @return This builder for chaining.
     */
    public Builder setSlotInfoBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Validated as UTF-8 up front, so getSlotInfo can later decode it without error.
      checkByteStringIsUtf8(value);
      
      slotInfo_ = value;
      onChanged();
      return this;
    }

    /**
     * Uses the same two-form storage as slotInfo_ in this builder.
     */
    private java.lang.Object thumbResolution_ = "";
    /**
     * <pre>
     * 封面分辨率
     * </pre>
     *
     * <code>string thumbResolution = 5;</code>
     * @return The thumbResolution.
     */
    public java.lang.String getThumbResolution() {
      java.lang.Object ref = thumbResolution_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        thumbResolution_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     * 封面分辨率
     * </pre>
     *
     * <code>string thumbResolution = 5;</code>
     * @return The bytes for thumbResolution.
     */
    public com.google.protobuf.ByteString
        getThumbResolutionBytes() {
      java.lang.Object ref = thumbResolution_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        thumbResolution_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * 封面分辨率
     * </pre>
     *
     * <code>string thumbResolution = 5;</code>
     * @param value The thumbResolution to set.
     * @return This builder for chaining.
     */
    public Builder setThumbResolution(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      
      thumbResolution_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 封面分辨率
     * </pre>
     *
     * <code>string thumbResolution = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearThumbResolution() {
      
      // Like clearSlotInfo, it takes the default instance's value.
      thumbResolution_ = getDefaultInstance().getThumbResolution();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 封面分辨率
     * </pre>
     *
     * <code>string thumbResolution = 5;</code>
     * @param value The bytes for thumbResolution to set.
     * @return This builder for chaining.
     */
    public Builder setThumbResolutionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 validation as setSlotInfoBytes before the bytes are stored.
      checkByteStringIsUtf8(value);
      
      thumbResolution_ = value;
      onChanged();
      return this;
    }

    /**
     * Used only while no nested builder exists. Once getSlotInfoListFieldBuilder creates one, this
     * field becomes null and every accessor goes through slotInfoListBuilder_.
     */
    private java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail> slotInfoList_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write for the plain list path, using bit 0x4.
     */
    private void ensureSlotInfoListIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        slotInfoList_ = new java.util.ArrayList<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail>(slotInfoList_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Null until a child builder is requested, alwaysUseFieldBuilders forces it, or merging
     * recreates it. Once set, it holds the list's only state.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder> slotInfoListBuilder_;

    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail> getSlotInfoListList() {
      // Each slotInfoList accessor below branches on which representation is live: the plain list
      // or the nested builder.
      if (slotInfoListBuilder_ == null) {
        return java.util.Collections.unmodifiableList(slotInfoList_);
      } else {
        return slotInfoListBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public int getSlotInfoListCount() {
      if (slotInfoListBuilder_ == null) {
        return slotInfoList_.size();
      } else {
        return slotInfoListBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail getSlotInfoList(int index) {
      if (slotInfoListBuilder_ == null) {
        return slotInfoList_.get(index);
      } else {
        return slotInfoListBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder setSlotInfoList(
        int index, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail value) {
      // Only the plain-list path checks for null here; the other path passes the value to
      // RepeatedFieldBuilderV3.setMessage.
      if (slotInfoListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSlotInfoListIsMutable();
        slotInfoList_.set(index, value);
        onChanged();
      } else {
        slotInfoListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder setSlotInfoList(
        int index, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder builderForValue) {
      if (slotInfoListBuilder_ == null) {
        ensureSlotInfoListIsMutable();
        // build() snapshots builderForValue, so later edits to that builder do not appear in this
        // list.
        slotInfoList_.set(index, builderForValue.build());
        onChanged();
      } else {
        slotInfoListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder addSlotInfoList(com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail value) {
      if (slotInfoListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSlotInfoListIsMutable();
        slotInfoList_.add(value);
        onChanged();
      } else {
        slotInfoListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder addSlotInfoList(
        int index, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail value) {
      if (slotInfoListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSlotInfoListIsMutable();
        slotInfoList_.add(index, value);
        onChanged();
      } else {
        slotInfoListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder addSlotInfoList(
        com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder builderForValue) {
      if (slotInfoListBuilder_ == null) {
        ensureSlotInfoListIsMutable();
        slotInfoList_.add(builderForValue.build());
        onChanged();
      } else {
        slotInfoListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder addSlotInfoList(
        int index, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder builderForValue) {
      if (slotInfoListBuilder_ == null) {
        ensureSlotInfoListIsMutable();
        slotInfoList_.add(index, builderForValue.build());
        onChanged();
      } else {
        slotInfoListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder addAllSlotInfoList(
        java.lang.Iterable<? extends com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail> values) {
      if (slotInfoListBuilder_ == null) {
        ensureSlotInfoListIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, slotInfoList_);
        onChanged();
      } else {
        slotInfoListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder clearSlotInfoList() {
      // In the plain path this returns to the shared empty list. In the nested path the builder
      // itself is emptied and stays in use.
      if (slotInfoListBuilder_ == null) {
        slotInfoList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        slotInfoListBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public Builder removeSlotInfoList(int index) {
      if (slotInfoListBuilder_ == null) {
        ensureSlotInfoListIsMutable();
        // Copies the list first if it is shared, then removes the element. Later elements shift
        // down by one.
        slotInfoList_.remove(index);
        onChanged();
      } else {
        slotInfoListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder getSlotInfoListBuilder(
        int index) {
      // Forces the switch to the nested builder. Edits made through the returned child builder
      // appear in this list at the next build.
      return getSlotInfoListFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder getSlotInfoListOrBuilder(
        int index) {
      if (slotInfoListBuilder_ == null) {
        return slotInfoList_.get(index);  } else {
        return slotInfoListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public java.util.List<? extends com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder> 
         getSlotInfoListOrBuilderList() {
      if (slotInfoListBuilder_ != null) {
        return slotInfoListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(slotInfoList_);
      }
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder addSlotInfoListBuilder() {
      // Appends a default stSlotDetail and returns its builder for editing in place.
      return getSlotInfoListFieldBuilder().addBuilder(
          com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.getDefaultInstance());
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder addSlotInfoListBuilder(
        int index) {
      return getSlotInfoListFieldBuilder().addBuilder(
          index, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.getDefaultInstance());
    }
    /**
     * <pre>
     * 积木槽位详情信息列表
     * </pre>
     *
     * <code>repeated .trpc.weishi.common.stSlotDetail slotInfoList = 6;</code>
     */
    public java.util.List<com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder> 
         getSlotInfoListBuilderList() {
      return getSlotInfoListFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder> 
        getSlotInfoListFieldBuilder() {
      // Creates the nested builder once. It is seeded with the current list, whether that list is
      // owned (bit 0x4), the parent for change notices, and isClean. slotInfoList_ is then nulled
      // so only one source of truth remains.
      if (slotInfoListBuilder_ == null) {
        slotInfoListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder>(
                slotInfoList_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        slotInfoList_ = null;
      }
      return slotInfoListBuilder_;
    }

    /**
     * Null until the first write or merge. Reads fall back to an empty map field through
     * internalGetIncludeMaterialInfo.
     */
    private com.google.protobuf.MapField<
        java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> includeMaterialInfo_;
    private com.google.protobuf.MapField<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
    internalGetIncludeMaterialInfo() {
      if (includeMaterialInfo_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            IncludeMaterialInfoDefaultEntryHolder.defaultEntry);
      }
      return includeMaterialInfo_;
    }
    /**
     * Marks the builder changed and creates the map on first write. It copies the map if it is not
     * mutable, as after buildPartial froze it, so a built message's entries never change.
     */
    private com.google.protobuf.MapField<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
    internalGetMutableIncludeMaterialInfo() {
      onChanged();;
      if (includeMaterialInfo_ == null) {
        includeMaterialInfo_ = com.google.protobuf.MapField.newMapField(
            IncludeMaterialInfoDefaultEntryHolder.defaultEntry);
      }
      if (!includeMaterialInfo_.isMutable()) {
        includeMaterialInfo_ = includeMaterialInfo_.copy();
      }
      return includeMaterialInfo_;
    }

    public int getIncludeMaterialInfoCount() {
      return internalGetIncludeMaterialInfo().getMap().size();
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */

    @java.lang.Override
    public boolean containsIncludeMaterialInfo(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetIncludeMaterialInfo().getMap().containsKey(key);
    }
    /**
     * Use {@link #getIncludeMaterialInfoMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> getIncludeMaterialInfo() {
      return getIncludeMaterialInfoMap();
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */
    @java.lang.Override

    public java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> getIncludeMaterialInfoMap() {
      return internalGetIncludeMaterialInfo().getMap();
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */
    @java.lang.Override

    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial getIncludeMaterialInfoOrDefault(
        java.lang.String key,
        com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> map =
          internalGetIncludeMaterialInfo().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */
    @java.lang.Override

    public com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial getIncludeMaterialInfoOrThrow(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> map =
          internalGetIncludeMaterialInfo().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearIncludeMaterialInfo() {
      // Copies the map first if a build had frozen it, so clearing never empties a built message's
      // map.
      internalGetMutableIncludeMaterialInfo().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */

    public Builder removeIncludeMaterialInfo(
        java.lang.String key) {
      // Removing a key that is not present leaves the map unchanged.
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableIncludeMaterialInfo().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial>
    getMutableIncludeMaterialInfo() {
      // Hands out the builder's live map, copied first if a build had frozen it.
      return internalGetMutableIncludeMaterialInfo().getMutableMap();
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */
    public Builder putIncludeMaterialInfo(
        java.lang.String key,
        com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial value) {
      // Null keys and null values are rejected. An existing key has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableIncludeMaterialInfo().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 物料ID与物料Tinyinfo的map
     * </pre>
     *
     * <code>map&lt;string, .trpc.weishi.common.stBriefMetaMaterial&gt; includeMaterialInfo = 7;</code>
     */

    public Builder putAllIncludeMaterialInfo(
        java.util.Map<java.lang.String, com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial> values) {
      // Entries go in through the same copy-on-write map; a key that is already present takes the
      // value from values.
      internalGetMutableIncludeMaterialInfo().getMutableMap()
          .putAll(values);
      return this;
    }
    /**
     * Replaces this builder's unknown fields as a whole, whereas mergeUnknownFields below combines
     * them.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:trpc.weishi.common.stMaterialComposedInfo)
  }

  // @@protoc_insertion_point(class_scope:trpc.weishi.common.stMaterialComposedInfo)
  private static final com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo DEFAULT_INSTANCE;
  static {
    // Built once by the private no-arg constructor with every field at its default. mergeFrom
    // compares against it by identity to skip no-op merges, and toBuilder does the same to skip
    // copying.
    DEFAULT_INSTANCE = new com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo();
  }

  public static com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends here: parsePartialFrom runs the private stream constructor, which does
   * the reading.
   */
  private static final com.google.protobuf.Parser<stMaterialComposedInfo>
      PARSER = new com.google.protobuf.AbstractParser<stMaterialComposedInfo>() {
    @java.lang.Override
    public stMaterialComposedInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new stMaterialComposedInfo(input, extensionRegistry);
    }
  };

  /**
   * Exposed so other messages can parse this type when it is nested, as this class does with
   * stSlotDetail.parser() for field 6.
   */
  public static com.google.protobuf.Parser<stMaterialComposedInfo> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<stMaterialComposedInfo> getParserForType() {
    // Returns the same shared PARSER that parser() returns.
    return PARSER;
  }

  @java.lang.Override
  public com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
