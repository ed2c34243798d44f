/*
 * Holds a request message with three fields, a repeated string list (field 1), an int32 value
 * (field 2) and a string-to-string map (field 3), and converts it to and from the protobuf wire
 * format. Incoming bytes pass through the static parseFrom overloads or Builder.mergeFrom into
 * PARSER, which calls the private stream constructor; that constructor reads tags until the input
 * ends and then freezes the list. Outgoing messages are made by taking a Builder from newBuilder
 * or toBuilder, setting fields and calling build, which hands the builder's list and map to the
 * new message in read-only form. Built messages cache their serialized size and hash code after
 * the first computation.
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
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class BatchGetTemplateInfoByIDReq extends
    GeneratedMessageV3 implements
    BatchGetTemplateInfoByIDReqOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BatchGetTemplateInfoByIDReq.newBuilder() to construct.
  private BatchGetTemplateInfoByIDReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Starts the list at the shared empty list so accessors never see null; extraInfo_ stays null
   * until a map entry arrives, and internalGetExtraInfo covers that case.
   */
  private BatchGetTemplateInfoByIDReq() {
    materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
  }

  /**
   * The protobuf runtime calls this to get a blank instance of this type; the parameter only
   * selects this overload.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new BatchGetTemplateInfoByIDReq();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message from the stream. Each tag is (field number << 3) | wire type: field 1 as
   * length-delimited is 1<<3|2 = 10, field 2 as varint is 2<<3|0 = 16, and field 3 as
   * length-delimited is 3<<3|2 = 26. Any other tag goes to unknownFields, so re-serializing keeps
   * fields this class does not declare.
   */
  private BatchGetTemplateInfoByIDReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read, even though only the map entries pass
    // it on.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Records which containers this parse has already allocated: bit 0x1 for the list, 0x2 for the
    // map. Because of this, the first element gets a fresh list instead of being added to the
    // shared empty one.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which is what case 0 relies on to stop the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Invalid UTF-8 makes readStringRequireUtf8 throw InvalidProtocolBufferException, so a
            // message with such a string is rejected.
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              materialIDList_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            // Elements are appended in wire order. Duplicates are kept, so ["a","a"] stays two
            // entries.
            materialIDList_.add(s);
            break;
          }
          case 16: {

            // If field 2 appears more than once, each read overwrites the last one, so the final
            // occurrence wins.
            isAudit_ = input.readInt32();
            break;
          }
          case 26: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              extraInfo_ = com.google.protobuf.MapField.newMapField(
                  ExtraInfoDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            // Each map pair arrives as its own nested key/value message. The put means a key
            // repeated later in the stream replaces the earlier value.
            com.google.protobuf.MapEntry<String, String>
            extraInfo__ = input.readMessage(
                ExtraInfoDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            extraInfo_.getMutableMap().put(
                extraInfo__.getKey(), extraInfo__.getValue());
            break;
          }
          default: {
            // parseUnknownField returns false when it meets an end-group tag, which ends this
            // message.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled object lets Builder.mergeFrom keep the fields read before the
      // failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped the same way, so callers only deal with
      // InvalidProtocolBufferException here.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // The finally block runs on success and on failure, so even a partial message gets a
      // read-only list and a built unknown-field set. The list is only wrapped if this parse
      // allocated it.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        materialIDList_ = materialIDList_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;
  }

  /**
   * Reflection finds map fields by field number. Field 3 is the only map, so any other number
   * throws.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 3:
        return internalGetExtraInfo();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BatchGetTemplateInfoByIDReq.class, Builder.class);
  }

  public static final int MATERIALIDLIST_FIELD_NUMBER = 1;
  /**
   * Never null. After parsing it is either the shared empty list or a read-only view, and after
   * building it is handed over in read-only form, so the getter below can return it directly.
   */
  private LazyStringList materialIDList_;
  /**
   * <pre>
   *模板ID列表
   * </pre>
   *
   * <code>repeated string materialIDList = 1;</code>
   * @return A list containing the materialIDList.
   */
  public ProtocolStringList
      getMaterialIDListList() {
    return materialIDList_;
  }
  /**
   * <pre>
   *模板ID列表
   * </pre>
   *
   * <code>repeated string materialIDList = 1;</code>
   * @return The count of materialIDList.
   */
  public int getMaterialIDListCount() {
    return materialIDList_.size();
  }
  /**
   * <pre>
   *模板ID列表
   * </pre>
   *
   * <code>repeated string materialIDList = 1;</code>
   * @param index The index of the element to return.
   * @return The materialIDList at the given index.
   */
  public String getMaterialIDList(int index) {
    // Throws IndexOutOfBoundsException unless 0 <= index < getMaterialIDListCount().
    return materialIDList_.get(index);
  }
  /**
   * <pre>
   *模板ID列表
   * </pre>
   *
   * <code>repeated string materialIDList = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the materialIDList at the given index.
   */
  public ByteString
      getMaterialIDListBytes(int index) {
    // The lazy list can hold each element as a String or as a ByteString, and converts to the
    // requested form when asked.
    return materialIDList_.getByteString(index);
  }

  public static final int ISAUDIT_FIELD_NUMBER = 2;
  /**
   * Zero is the default and is never written to the wire, so an absent field and an explicit 0
   * read back the same way.
   */
  private int isAudit_;
  /**
   * <pre>
   *模板审核
   * </pre>
   *
   * <code>int32 isAudit = 2;</code>
   * @return The isAudit.
   */
  public int getIsAudit() {
    return isAudit_;
  }

  public static final int EXTRAINFO_FIELD_NUMBER = 3;
  /**
   * Holds the template entry for field 3: string key and string value, each defaulting to "".
   * Parsing, writing and size counting all use it to build entries. Keeping it in a nested class
   * means it is only created when the map is first used.
   */
  public static final class ExtraInfoDefaultEntryHolder {
    public static final com.google.protobuf.MapEntry<
        String, String> defaultEntry =
            com.google.protobuf.MapEntry
            .<String, String>newDefaultInstance(
                VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_ExtraInfoEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");

    private ExtraInfoDefaultEntryHolder() {}
  }
  /**
   * Null until a map entry is parsed. Every read goes through internalGetExtraInfo so the null
   * case is never touched directly.
   */
  private MapField<
      String, String> extraInfo_;
  private MapField<String, String>
  internalGetExtraInfo() {
    // When the map was never set, this returns a new empty MapField without storing it, so reading
    // never changes the message.
    if (extraInfo_ == null) {
      return MapField.emptyMapField(
          ExtraInfoDefaultEntryHolder.defaultEntry);
    }
    return extraInfo_;
  }

  public int getExtraInfoCount() {
    return internalGetExtraInfo().getMap().size();
  }
  /**
   * <pre>
   *额外配置信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; extraInfo = 3;</code>
   */

  @Override
  public boolean containsExtraInfo(
      String key) {
    // A null key throws NullPointerException instead of returning false.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExtraInfo().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtraInfoMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getExtraInfo() {
    return getExtraInfoMap();
  }
  /**
   * <pre>
   *额外配置信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; extraInfo = 3;</code>
   */
  @Override

  public Map<String, String> getExtraInfoMap() {
    return internalGetExtraInfo().getMap();
  }
  /**
   * <pre>
   *额外配置信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; extraInfo = 3;</code>
   */
  @Override

  public String getExtraInfoOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtraInfo().getMap();
    // Checking the key first means a stored value is returned as is. For example, with {"a":"1"},
    // ("a","x") returns "1" and ("b","x") returns "x".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   *额外配置信息
   * </pre>
   *
   * <code>map&lt;string, string&gt; extraInfo = 3;</code>
   */
  @Override

  public String getExtraInfoOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExtraInfo().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException, unlike getExtraInfoOrDefault, which returns
      // its fallback.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. This type has no required
   * fields, so the first call stores 1 and every call returns true.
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
    // Writes field 1 first, one tag per element, then field 2 only when it is nonzero, then the
    // map, then unknown fields. getRaw writes each element in whatever form it is stored, without
    // converting.
    for (int i = 0; i < materialIDList_.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, materialIDList_.getRaw(i));
    }
    if (isAudit_ != 0) {
      output.writeInt32(2, isAudit_);
    }
    // Writes each pair as a nested entry message under field 3, built from the default entry
    // template.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetExtraInfo(),
        ExtraInfoDefaultEntryHolder.defaultEntry,
        3);
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Caching works because a built message's fields
    // do not change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < materialIDList_.size(); i++) {
        // computeStringSizeNoTag counts the length prefix plus the UTF-8 bytes. Tag 10 fits in one
        // byte, so one byte per element is added next. Example: ["ab","c"] gives (1+2)+(1+1) = 5
        // data bytes plus 2 tag bytes, 7 in total.
        dataSize += computeStringSizeNoTag(materialIDList_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getMaterialIDListList().size();
    }
    if (isAudit_ != 0) {
      // This count includes the tag byte. For example, isAudit_ = 1 takes 1 tag byte plus 1 value
      // byte, 2 in total, while a negative value is written as a ten-byte varint.
      size += CodedOutputStream
        .computeInt32Size(2, isAudit_);
    }
    for (Map.Entry<String, String> entry
         : internalGetExtraInfo().getMap().entrySet()) {
      // Builds a real entry message for each pair so the measured size matches exactly what
      // serializeStringMapTo writes.
      com.google.protobuf.MapEntry<String, String>
      extraInfo__ = ExtraInfoDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(3, extraInfo__);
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
    if (!(obj instanceof BatchGetTemplateInfoByIDReq)) {
      // An object of another type is passed to the superclass comparison instead of returning
      // false here.
      return super.equals(obj);
    }
    BatchGetTemplateInfoByIDReq other = (BatchGetTemplateInfoByIDReq) obj;

    // The list comparison is element by element and depends on order, so ["a","b"] does not equal
    // ["b","a"]. The other fields and the unknown fields must also match.
    if (!getMaterialIDListList()
        .equals(other.getMaterialIDListList())) return false;
    if (getIsAudit()
        != other.getIsAudit()) return false;
    if (!internalGetExtraInfo().equals(
        other.internalGetExtraInfo())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that really is 0 is recomputed on every call, but the
    // result stays the same.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list or map adds nothing to the hash, while isAudit is always mixed in, so two
    // messages that differ only by an empty container hash the same.
    if (getMaterialIDListCount() > 0) {
      hash = (37 * hash) + MATERIALIDLIST_FIELD_NUMBER;
      hash = (53 * hash) + getMaterialIDListList().hashCode();
    }
    hash = (37 * hash) + ISAUDIT_FIELD_NUMBER;
    hash = (53 * hash) + getIsAudit();
    if (!internalGetExtraInfo().getMap().isEmpty()) {
      hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtraInfo().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands off to PARSER. The byte-array, ByteString and ByteBuffer forms
   * throw only InvalidProtocolBufferException, while the stream forms can also pass on an
   * IOException.
   */
  public static BatchGetTemplateInfoByIDReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length first and then exactly that many bytes, so several messages can share
   * one stream. Returns null if the stream is already at its end.
   */
  public static BatchGetTemplateInfoByIDReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static BatchGetTemplateInfoByIDReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BatchGetTemplateInfoByIDReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance gives a Builder whose fields are all empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BatchGetTemplateInfoByIDReq prototype) {
    // Copies the prototype's fields into a fresh builder through the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent gets change notices from this builder, which the runtime uses when this message
    // is nested inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDReq}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      BatchGetTemplateInfoByIDReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 3:
          return internalGetExtraInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 3:
          // Gives reflection a writable map, copying it first when it is shared with a built
          // message.
          return internalGetMutableExtraInfo();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BatchGetTemplateInfoByIDReq.class, Builder.class);
    }

    /**
     * Builders collect field values and then produce messages. A builder's list and map may be
     * shared with messages it already built, so every write makes a private copy first when
     * needed.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The if block is empty because this type has no message-typed fields that would need
     * builders.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // The list goes back to the shared empty list and its ownership bit is cleared, so the next
      // add makes a new private list instead of changing one a built message may hold.
      materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      isAudit_ = 0;

      // The map is emptied through the mutable accessor, which first copies a map that a built
      // message still shares.
      internalGetMutableExtraInfo().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return VideoTemplateDistributeOuterClass.internal_static_trpc_tvc_video_template_distribute_BatchGetTemplateInfoByIDReq_descriptor;
    }

    @Override
    public BatchGetTemplateInfoByIDReq getDefaultInstanceForType() {
      return BatchGetTemplateInfoByIDReq.getDefaultInstance();
    }

    @Override
    public BatchGetTemplateInfoByIDReq build() {
      BatchGetTemplateInfoByIDReq result = buildPartial();
      // isInitialized is always true for this type, so this check never throws.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public BatchGetTemplateInfoByIDReq buildPartial() {
      // Gives the builder's containers to the result. The list becomes read-only and its bit is
      // cleared, so a later edit here copies it. The map is made immutable, so the next write
      // through internalGetMutableExtraInfo copies it too.
      BatchGetTemplateInfoByIDReq result = new BatchGetTemplateInfoByIDReq(this);
      if (((bitField0_ & 0x00000001) != 0)) {
        materialIDList_ = materialIDList_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.materialIDList_ = materialIDList_;
      result.isAudit_ = isAudit_;
      result.extraInfo_ = internalGetExtraInfo();
      result.extraInfo_.makeImmutable();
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
      // A message of this type takes the typed path below. Any other Message is merged field by
      // field through reflection in the superclass.
      if (other instanceof BatchGetTemplateInfoByIDReq) {
        return mergeFrom((BatchGetTemplateInfoByIDReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BatchGetTemplateInfoByIDReq other) {
      // The default instance is matched by identity and has nothing to add.
      if (other == BatchGetTemplateInfoByIDReq.getDefaultInstance()) return this;
      if (!other.materialIDList_.isEmpty()) {
        // When this builder's list is empty, it reuses the other message's read-only list and
        // clears the bit so any later edit copies it. Otherwise the other elements are appended
        // after the existing ones.
        if (materialIDList_.isEmpty()) {
          materialIDList_ = other.materialIDList_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureMaterialIDListIsMutable();
          materialIDList_.addAll(other.materialIDList_);
        }
        onChanged();
      }
      // Only a nonzero value is copied, so merging cannot reset this field to 0. Example: with 5
      // here, merging 0 leaves 5, and merging 3 gives 3.
      if (other.getIsAudit() != 0) {
        setIsAudit(other.getIsAudit());
      }
      // Entries from the other map overwrite entries here that have the same key.
      internalGetMutableExtraInfo().mergeFrom(
          other.internalGetExtraInfo());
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
      BatchGetTemplateInfoByIDReq parsedMessage = null;
      try {
        // Entries are read into a separate message first and merged afterwards, so a failure never
        // leaves the builder half-updated by the parser itself.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the error are still merged in the finally block, so the builder
        // keeps that partial data even though the exception is thrown again.
        parsedMessage = (BatchGetTemplateInfoByIDReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means materialIDList_ is a private, writable list owned by this builder.
     */
    private int bitField0_;

    private LazyStringList materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureMaterialIDListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copies on the first write, so neither the shared empty list nor a list still held by a
        // built message is ever changed.
        materialIDList_ = new com.google.protobuf.LazyStringArrayList(materialIDList_);
        bitField0_ |= 0x00000001;
      }
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @return A list containing the materialIDList.
     */
    public ProtocolStringList
        getMaterialIDListList() {
      // Returning a read-only view makes all edits go through the setters, which call onChanged.
      return materialIDList_.getUnmodifiableView();
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @return The count of materialIDList.
     */
    public int getMaterialIDListCount() {
      return materialIDList_.size();
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param index The index of the element to return.
     * @return The materialIDList at the given index.
     */
    public String getMaterialIDList(int index) {
      return materialIDList_.get(index);
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the materialIDList at the given index.
     */
    public ByteString
        getMaterialIDListBytes(int index) {
      return materialIDList_.getByteString(index);
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param index The index to set the value at.
     * @param value The materialIDList to set.
     * @return This builder for chaining.
     */
    public Builder setMaterialIDList(
        int index, String value) {
      // Null is rejected before copying. An index outside the current size makes the list's set
      // throw.
      if (value == null) { throw new NullPointerException(); }
      ensureMaterialIDListIsMutable();
      materialIDList_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param value The materialIDList to add.
     * @return This builder for chaining.
     */
    public Builder addMaterialIDList(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureMaterialIDListIsMutable();
      materialIDList_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param values The materialIDList to add.
     * @return This builder for chaining.
     */
    public Builder addAllMaterialIDList(
        Iterable<String> values) {
      // The list is made writable first so the helper appends to this builder's own copy. Elements
      // are added in iteration order.
      ensureMaterialIDListIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, materialIDList_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaterialIDList() {
      // Swaps in the shared empty list instead of clearing in place, because the current list may
      // belong to a message already built.
      materialIDList_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板ID列表
     * </pre>
     *
     * <code>repeated string materialIDList = 1;</code>
     * @param value The bytes of the materialIDList to add.
     * @return This builder for chaining.
     */
    public Builder addMaterialIDListBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, which matches the check readStringRequireUtf8
      // applies when parsing.
      checkByteStringIsUtf8(value);
      ensureMaterialIDListIsMutable();
      materialIDList_.add(value);
      onChanged();
      return this;
    }

    private int isAudit_ ;
    /**
     * <pre>
     *模板审核
     * </pre>
     *
     * <code>int32 isAudit = 2;</code>
     * @return The isAudit.
     */
    public int getIsAudit() {
      return isAudit_;
    }
    /**
     * <pre>
     *模板审核
     * </pre>
     *
     * <code>int32 isAudit = 2;</code>
     * @param value The isAudit to set.
     * @return This builder for chaining.
     */
    public Builder setIsAudit(int value) {

      // Any int is accepted, negatives included. Setting 0 has the same effect as clearIsAudit,
      // since 0 is not serialized.
      isAudit_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板审核
     * </pre>
     *
     * <code>int32 isAudit = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsAudit() {

      isAudit_ = 0;
      onChanged();
      return this;
    }

    private MapField<
        String, String> extraInfo_;
    private MapField<String, String>
    internalGetExtraInfo() {
      // Reading never allocates. A missing map shows as a new empty one.
      if (extraInfo_ == null) {
        return MapField.emptyMapField(
            ExtraInfoDefaultEntryHolder.defaultEntry);
      }
      return extraInfo_;
    }
    private MapField<String, String>
    internalGetMutableExtraInfo() {
      // Marks the builder as changed before any write. A null map is created here, and an
      // immutable one, such as after buildPartial, is copied so messages already built keep their
      // contents.
      onChanged();
      if (extraInfo_ == null) {
        extraInfo_ = MapField.newMapField(
            ExtraInfoDefaultEntryHolder.defaultEntry);
      }
      if (!extraInfo_.isMutable()) {
        extraInfo_ = extraInfo_.copy();
      }
      return extraInfo_;
    }

    public int getExtraInfoCount() {
      return internalGetExtraInfo().getMap().size();
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    @Override
    public boolean containsExtraInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtraInfo().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtraInfoMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtraInfo() {
      return getExtraInfoMap();
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */
    @Override

    public Map<String, String> getExtraInfoMap() {
      return internalGetExtraInfo().getMap();
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */
    @Override

    public String getExtraInfoOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtraInfo().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */
    @Override

    public String getExtraInfoOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtraInfo().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearExtraInfo() {
      // Clearing goes through the mutable path, so a shared map is copied and that copy is
      // emptied, leaving the built message's map intact.
      internalGetMutableExtraInfo().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    public Builder removeExtraInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableExtraInfo().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExtraInfo() {
      // The returned map is live. Changes to it appear in the next build, and fetching it marks
      // the builder as changed.
      return internalGetMutableExtraInfo().getMutableMap();
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */
    public Builder putExtraInfo(
        String key,
        String value) {
      // Both key and value must be non-null. A key already present has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }

      internalGetMutableExtraInfo().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     *额外配置信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 3;</code>
     */

    public Builder putAllExtraInfo(
        Map<String, String> values) {
      // Every pair in values is copied, and keys already present are overwritten.
      internalGetMutableExtraInfo().getMutableMap()
          .putAll(values);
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

  /**
   * Shared empty message. It is the starting point for newBuilder, and mergeFrom checks for it by
   * identity.
   */
  private static final BatchGetTemplateInfoByIDReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BatchGetTemplateInfoByIDReq();
  }

  public static BatchGetTemplateInfoByIDReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point ends in the stream constructor. parsePartialFrom does no
   * initialization check, which never matters here since every message of this type is
   * initialized.
   */
  private static final Parser<BatchGetTemplateInfoByIDReq>
      PARSER = new AbstractParser<BatchGetTemplateInfoByIDReq>() {
    @Override
    public BatchGetTemplateInfoByIDReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new BatchGetTemplateInfoByIDReq(input, extensionRegistry);
    }
  };

  public static Parser<BatchGetTemplateInfoByIDReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<BatchGetTemplateInfoByIDReq> getParserForType() {
    return PARSER;
  }

  @Override
  public BatchGetTemplateInfoByIDReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
