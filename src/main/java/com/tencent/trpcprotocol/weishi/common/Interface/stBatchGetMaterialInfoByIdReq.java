/*
 * Defines a protobuf request message that carries a list of material id strings, three int32
 * fields (env, material type, source) and a string-to-string extraInfo map, along with its
 * Builder. Incoming bytes go through the static parseFrom methods to PARSER and then to the
 * private stream constructor, which reads tags into fields. Outgoing bytes go through writeTo,
 * sized by getSerializedSize. A built message does not change: buildPartial hands the Builder's
 * list and map to the new message and freezes them, and the Builder copies them again before its
 * next change. DEFAULT_INSTANCE is the shared empty message that newBuilder starts from and that
 * the typed mergeFrom skips.
 */
package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

/**
 * <pre>
 * 根据id获取素材信息
 * </pre>
 *
 * Protobuf type {@code trpc.weishi.common.stBatchGetMaterialInfoByIdReq}
 */
public final class stBatchGetMaterialInfoByIdReq extends GeneratedMessageV3 implements
        stBatchGetMaterialInfoByIdReqOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use stBatchGetMaterialInfoByIdReq.newBuilder() to construct.
    private stBatchGetMaterialInfoByIdReq(GeneratedMessageV3.Builder<?> builder) {
        // Field values are filled in afterwards by buildPartial. This constructor only passes the
        // builder to the base class, which takes the builder's unknown fields.
        super(builder);
    }

    private stBatchGetMaterialInfoByIdReq() {
        // Starts the id list as the shared immutable empty list. The stream constructor and the
        // Builder swap in a fresh list before the first add, because adding to this one would
        // fail. extraInfo_ stays null, which internalGetExtraInfo reads as an empty map.
        materialIds_ = LazyStringArrayList.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(UnusedPrivateParameter unused) {
        // Returns a new blank message in the same empty state as DEFAULT_INSTANCE.
        return new stBatchGetMaterialInfoByIdReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields read from the wire that this message has no case for, so writeTo can send
        // them back out unchanged.
        return this.unknownFields;
    }

    private stBatchGetMaterialInfoByIdReq(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first gives every field its empty default, so fields
        // absent from the input stay 0 or empty.
        this();
        // A null registry fails here with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0x1 records that materialIds_ now holds a fresh list of its own, and bit 0x2 that
        // extraInfo_ has been created. Each bit is set on the first matching tag, so later tags
        // reuse the same container.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits plus the wire type. readTag
                // returns 0 at the end of the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed UTF-8
                    // string. Invalid UTF-8 makes readStringRequireUtf8 throw
                    // InvalidProtocolBufferException. Repeated occurrences append, so ids keep
                    // wire order and duplicates are kept.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        // On the first id the shared empty list is replaced by a new growable
                        // list, since the empty one cannot be added to.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            materialIds_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        materialIds_.add(s);
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints (2 << 3 | 0, and so on).
                    // If a field appears twice, the later value overwrites the earlier one.
                    case 16: {

                        env_ = input.readInt32();
                        break;
                    }
                    case 24: {

                        materialType_ = input.readInt32();
                        break;
                    }
                    case 32: {

                        source_ = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2. Each map pair arrives as its own small
                    // entry message holding one key and one value, read with the default entry's
                    // parser.
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            extraInfo_ = MapField.newMapField(
                                    ExtraInfoDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        MapEntry<String, String> extraInfo__ = input.readMessage(
                                ExtraInfoDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        // A key seen again replaces its earlier value, so the last entry on the
                        // wire wins.
                        extraInfo_.getMutableMap().put(
                                extraInfo__.getKey(), extraInfo__.getValue());
                        break;
                    }
                    // Fields with no case here are kept in unknownFields. parseUnknownField
                    // returns false for an end-group tag, which also stops the loop.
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
            // The partly read message travels with the exception, so a caller such as
            // Builder.mergeFrom can still use the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain IO failures are wrapped, so callers of this constructor see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message holds a read-only
            // id list and a built unknown-field set. Only a list created by this constructor needs
            // wrapping, because the shared empty list is already immutable.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                materialIds_ = materialIds_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Schema descriptor for this type, held in Interface. Reflection and hashCode both use it.
        return Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        // Field 5 is the only map field, so reflective map access with any other number throws.
        switch (number) {
            case 5:
                return internalGetExtraInfo();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessor table to this class and its Builder on first use. Later
        // calls get the table already set up.
        return Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        stBatchGetMaterialInfoByIdReq.class, stBatchGetMaterialInfoByIdReq.Builder.class);
    }

    public static final int MATERIAL_IDS_FIELD_NUMBER = 1;
    /**
     * After construction this is always a read-only list: the shared empty list, a wrapped parsed
     * list, or the list buildPartial froze. Returning it directly from getMaterialIdsList
     * therefore cannot let callers change the message.
     */
    @SuppressWarnings("serial")
    private LazyStringList materialIds_;

    /**
     * <code>repeated string material_ids = 1;</code>
     *
     * @return A list containing the materialIds.
     */
    @Override
    public ProtocolStringList
    getMaterialIdsList() {
        return materialIds_;
    }

    /**
     * <code>repeated string material_ids = 1;</code>
     *
     * @return The count of materialIds.
     */
    @Override
    public int getMaterialIdsCount() {
        return materialIds_.size();
    }

    /**
     * <code>repeated string material_ids = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The materialIds at the given index.
     */
    @Override
    public String getMaterialIds(int index) {
        // An index outside 0 to getMaterialIdsCount() - 1 fails inside the list's own get.
        return materialIds_.get(index);
    }

    /**
     * <code>repeated string material_ids = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the materialIds at the given index.
     */
    @Override
    public ByteString
    getMaterialIdsBytes(int index) {
        // Returns the id as UTF-8 bytes. The lazy list can store either form and converts on
        // demand.
        return materialIds_.getByteString(index);
    }

    public static final int ENV_FIELD_NUMBER = 2;
    /**
     * Zero is both the default and the value writeTo leaves off the wire, so after a round trip an
     * unset env and an explicit 0 look the same. The same holds for materialType_ and source_.
     */
    private int env_ = 0;

    /**
     * <code>int32 env = 2;</code>
     *
     * @return The env.
     */
    @Override
    public int getEnv() {
        return env_;
    }

    public static final int MATERIAL_TYPE_FIELD_NUMBER = 3;
    private int materialType_ = 0;

    /**
     * <code>int32 material_type = 3;</code>
     *
     * @return The materialType.
     */
    @Override
    public int getMaterialType() {
        return materialType_;
    }

    public static final int SOURCE_FIELD_NUMBER = 4;
    private int source_ = 0;

    /**
     * <pre>
     * 来源
     * </pre>
     *
     * <code>int32 source = 4;</code>
     *
     * @return The source.
     */
    @Override
    public int getSource() {
        return source_;
    }

    public static final int EXTRAINFO_FIELD_NUMBER = 5;

    /**
     * Holds the prototype entry, with string key and value types, used to parse, size and write
     * each extraInfo pair. Being a nested holder, it is only built when the class is first
     * touched, which happens on the first use of the map field.
     */
    public static final class ExtraInfoDefaultEntryHolder {

        public static final MapEntry<String, String>
                defaultEntry =
                MapEntry
                        .<String, String>newDefaultInstance(
                                Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_ExtraInfoEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");

        private ExtraInfoDefaultEntryHolder() {}
    }

    @SuppressWarnings("serial")
    private MapField<String, String> extraInfo_;

    private MapField<String, String>
    internalGetExtraInfo() {
        if (extraInfo_ == null) {
            return MapField.emptyMapField(
                    ExtraInfoDefaultEntryHolder.defaultEntry);
        }
        return extraInfo_;
    }

    @Override
    public int getExtraInfoCount() {
        return internalGetExtraInfo().getMap().size();
    }

    /**
     * <pre>
     * 额外信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override
    public boolean containsExtraInfo(
            String key) {
        // A null key throws NullPointerException rather than returning false; the other key
        // lookups below follow the same rule.
        Objects.requireNonNull(key);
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
     * 额外信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override
    public Map<String, String> getExtraInfoMap() {
        return internalGetExtraInfo().getMap();
    }

    /**
     * <pre>
     * 额外信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override
    public String getExtraInfoOrDefault(
            String key,
            String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetExtraInfo().getMap();
        // containsKey is checked first, so a missing key yields defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     * 额外信息
     * </pre>
     *
     * <code>map&lt;string, string&gt; extraInfo = 5;</code>
     */
    @Override
    public String getExtraInfoOrThrow(
            String key) {
        Objects.requireNonNull(key);
        Map<String, String> map =
                internalGetExtraInfo().getMap();
        if (!map.containsKey(key)) {
            // A missing key throws IllegalArgumentException with no message. getExtraInfoOrDefault
            // is the method to use when absence is expected.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Cached result of isInitialized: -1 means not yet checked, 1 means true, 0 means false.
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

        // No field here is required, so the check passes on first call and the answer is cached as
        // 1. The value 0 is never stored.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Ids are written in list order, one tag per id. getRaw passes along whichever form the
        // list stores, so ids already held as bytes are not converted again.
        for (int i = 0; i < materialIds_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, materialIds_.getRaw(i));
        }
        // Zero-valued int fields are skipped, matching the default the parser assumes when a field
        // is absent.
        if (env_ != 0) {
            output.writeInt32(2, env_);
        }
        if (materialType_ != 0) {
            output.writeInt32(3, materialType_);
        }
        if (source_ != 0) {
            output.writeInt32(4, source_);
        }
        // Each map pair is written as its own field-5 entry message, built from the default entry.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetExtraInfo(),
                        ExtraInfoDefaultEntryHolder.defaultEntry,
                        5);
        // Unknown fields go last, so fields this class does not define survive a parse-and-write
        // round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Because the message does not change, the first
        // result is cached and reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < materialIds_.size(); i++) {
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(materialIds_.getRaw(i));
            }
            size += dataSize;
            // Field 1 with wire type 2 has tag 10, which fits in one varint byte, so each id adds
            // exactly one tag byte. For ids "a" and "bc" the data is (1 length byte + 1) + (1 + 2)
            // = 5, plus 2 tag bytes, giving 7.
            size += 1 * getMaterialIdsList().size();
        }
        // Each nonzero int adds a one-byte tag plus its varint. For env = 300 that is 1 + 2 = 3
        // bytes, and any negative value takes 10 varint bytes.
        if (env_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, env_);
        }
        if (materialType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, materialType_);
        }
        if (source_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, source_);
        }
        // Each pair is sized by building the same entry message that writeTo emits, so the size
        // and the written bytes agree.
        for (Map.Entry<String, String> entry
                : internalGetExtraInfo().getMap().entrySet()) {
            MapEntry<String, String>
                    extraInfo__ = ExtraInfoDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(5, extraInfo__);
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
        // Objects of another type go to the base class comparison instead of returning false
        // outright.
        if (!(obj instanceof stBatchGetMaterialInfoByIdReq)) {
            return super.equals(obj);
        }
        stBatchGetMaterialInfoByIdReq other = (stBatchGetMaterialInfoByIdReq) obj;

        // Fields are compared in field-number order. The map comparison ignores entry order, and
        // unknown fields must match too, so two messages with equal known fields but different
        // unknown data are unequal.
        if (!getMaterialIdsList()
                .equals(other.getMaterialIdsList())) {
            return false;
        }
        if (getEnv()
                != other.getEnv()) {
            return false;
        }
        if (getMaterialType()
                != other.getMaterialType()) {
            return false;
        }
        if (getSource()
                != other.getSource()) {
            return false;
        }
        if (!internalGetExtraInfo().equals(
                other.internalGetExtraInfo())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed. A hash that really is 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The id list and the map contribute only when non-empty, while the three ints are always
        // mixed in, even when 0. Equal messages still hash alike because equals compares the same
        // values.
        if (getMaterialIdsCount() > 0) {
            hash = (37 * hash) + MATERIAL_IDS_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialIdsList().hashCode();
        }
        hash = (37 * hash) + ENV_FIELD_NUMBER;
        hash = (53 * hash) + getEnv();
        hash = (37 * hash) + MATERIAL_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getMaterialType();
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getSource();
        if (!internalGetExtraInfo().getMap().isEmpty()) {
            hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtraInfo().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input to PARSER, which builds the message through the
        // stream constructor and throws InvalidProtocolBufferException on malformed data.
        return PARSER.parseFrom(data);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(InputStream input)
            throws IOException {
        // InputStream and CodedInputStream forms can also fail with a plain IOException from the
        // stream, which parseWithIOException passes through unwrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static stBatchGetMaterialInfoByIdReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read back to back from one stream. It returns null if the stream is already at its
        // end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static stBatchGetMaterialInfoByIdReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stBatchGetMaterialInfoByIdReq parseFrom(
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
        // Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without any
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(stBatchGetMaterialInfoByIdReq prototype) {
        // Copies every set field of prototype into a fresh builder through mergeFrom, so later
        // edits never reach prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Any other instance merges itself into a new Builder. The list and map are shared
        // read-only and copied only on the builder's first change.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged, so an
        // enclosing builder sees edits made here.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * 根据id获取素材信息
     * </pre>
     *
     * Protobuf type {@code trpc.weishi.common.stBatchGetMaterialInfoByIdReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stBatchGetMaterialInfoByIdReqOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 5:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            // Mutable variant used by reflective setters. It copies the map first if the map is
            // still shared with a built message.
            switch (number) {
                case 5:
                    return internalGetMutableExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stBatchGetMaterialInfoByIdReq.class, stBatchGetMaterialInfoByIdReq.Builder.class);
        }

        // Construct using stBatchGetMaterialInfoByIdReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent that onChanged notifies.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (
                    GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear drops unknown fields. The list goes back to the shared empty list with
            // its ownership bit cleared, so the next add copies it. The map is emptied in place,
            // after being copied if it was shared.
            super.clear();
            bitField0_ = (bitField0_ & ~0x00000001);
            materialIds_ = LazyStringArrayList.EMPTY;
            env_ = 0;

            materialType_ = 0;

            source_ = 0;

            internalGetMutableExtraInfo().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Interface.internal_static_trpc_weishi_common_stBatchGetMaterialInfoByIdReq_descriptor;
        }

        @Override
        public stBatchGetMaterialInfoByIdReq getDefaultInstanceForType() {
            return stBatchGetMaterialInfoByIdReq.getDefaultInstance();
        }

        @Override
        public stBatchGetMaterialInfoByIdReq build() {
            // No field is required, so isInitialized is true here and build returns the same
            // result as buildPartial.
            stBatchGetMaterialInfoByIdReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stBatchGetMaterialInfoByIdReq buildPartial() {
            stBatchGetMaterialInfoByIdReq result = new stBatchGetMaterialInfoByIdReq(this);
            // If this builder owns its list, the list is wrapped read-only and ownership is
            // dropped. The message and builder then share it, and the builder's next change makes
            // a fresh copy instead of altering the built message.
            if (((bitField0_ & 0x00000001) != 0)) {
                materialIds_ = materialIds_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.materialIds_ = materialIds_;
            result.env_ = env_;
            result.materialType_ = materialType_;
            result.source_ = source_;
            // The map is handed over and frozen, and internalGetMutableExtraInfo copies it before
            // the builder writes again. With no map set, the result receives the shared empty map.
            result.extraInfo_ = internalGetExtraInfo();
            result.extraInfo_.makeImmutable();
            // Resets the base builder's change tracking after a build.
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
            // These reflective setters go through the base class, which uses the accessor table
            // bound in internalGetFieldAccessorTable.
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
            // A message of this exact type takes the typed merge below. Any other Message is
            // merged field by field through reflection, which rejects a message of a different
            // type.
            if (other instanceof stBatchGetMaterialInfoByIdReq) {
                return mergeFrom((stBatchGetMaterialInfoByIdReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(stBatchGetMaterialInfoByIdReq other) {
            // Merging the empty default would change nothing, so it returns at once.
            if (other == stBatchGetMaterialInfoByIdReq.getDefaultInstance()) {
                return this;
            }
            // If this builder has no ids yet, it adopts the other message's read-only list without
            // copying and clears the ownership bit. Otherwise it makes its own copy and appends,
            // so merging ["a"] into ["b"] gives ["b", "a"].
            if (!other.materialIds_.isEmpty()) {
                if (materialIds_.isEmpty()) {
                    materialIds_ = other.materialIds_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureMaterialIdsIsMutable();
                    materialIds_.addAll(other.materialIds_);
                }
                onChanged();
            }
            // A zero in other counts as unset and never overwrites a value here. Env 5 merged with
            // env 0 stays 5, and env 0 merged with env 7 becomes 7.
            if (other.getEnv() != 0) {
                setEnv(other.getEnv());
            }
            if (other.getMaterialType() != 0) {
                setMaterialType(other.getMaterialType());
            }
            if (other.getSource() != 0) {
                setSource(other.getSource());
            }
            // Pairs from other are put into this map, so a key present in both ends up with
            // other's value.
            internalGetMutableExtraInfo().mergeFrom(
                    other.internalGetExtraInfo());
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder always counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            stBatchGetMaterialInfoByIdReq parsedMessage = null;
            try {
                // Parses a whole message first and merges it afterwards, rather than writing
                // fields straight into this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On bad input, the fields read before the error are still merged by the finally
                // block, and then the exception is rethrown. If it wraps an IOException, that
                // IOException is thrown instead.
                parsedMessage = (stBatchGetMaterialInfoByIdReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 is set only while materialIds_ is a list this builder alone owns and may change
         * in place.
         */
        private int bitField0_;

        /**
         * Starts as the shared empty list, which must be copied before any add.
         */
        private LazyStringList materialIds_ = LazyStringArrayList.EMPTY;

        private void ensureMaterialIdsIsMutable() {
            // The first time a change is needed, copies whatever list is held into a new one: the
            // empty list, a list adopted from a message, or a list handed to a built message.
            // Later calls find the bit set and do nothing.
            if (!((bitField0_ & 0x00000001) != 0)) {
                materialIds_ = new LazyStringArrayList(materialIds_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @return A list containing the materialIds.
         */
        @Override
        public ProtocolStringList
        getMaterialIdsList() {
            // Returns a read-only view, so callers can change the ids only through the builder
            // methods.
            return materialIds_.getUnmodifiableView();
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @return The count of materialIds.
         */
        @Override
        public int getMaterialIdsCount() {
            return materialIds_.size();
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The materialIds at the given index.
         */
        @Override
        public String getMaterialIds(int index) {
            return materialIds_.get(index);
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the materialIds at the given index.
         */
        @Override
        public ByteString
        getMaterialIdsBytes(int index) {
            return materialIds_.getByteString(index);
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The materialIds to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialIds(
                int index,
                String value) {
            // Null ids are rejected up front. An index outside the current list fails in the
            // list's own set.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIdsIsMutable();
            materialIds_.set(index, value);
            // onChanged after each change lets a parent builder know this one was modified.
            onChanged();
            return this;
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param value The materialIds to add.
         * @return This builder for chaining.
         */
        public Builder addMaterialIds(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIdsIsMutable();
            materialIds_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param values The materialIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllMaterialIds(
                Iterable<String> values) {
            // The list is copied before adding, so a list shared with a built message is left
            // alone.
            ensureMaterialIdsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, materialIds_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaterialIds() {
            // Going back to the shared empty list means the next add starts a new copy, while a
            // message built earlier keeps its own ids.
            materialIds_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string material_ids = 1;</code>
         *
         * @param value The bytes of the materialIds to add.
         * @return This builder for chaining.
         */
        public Builder addMaterialIdsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here with IllegalArgumentException, the
            // same rule the parser applies to field 1.
            checkByteStringIsUtf8(value);
            ensureMaterialIdsIsMutable();
            materialIds_.add(value);
            onChanged();
            return this;
        }

        private int env_;

        /**
         * <code>int32 env = 2;</code>
         *
         * @return The env.
         */
        @Override
        public int getEnv() {
            return env_;
        }

        /**
         * <code>int32 env = 2;</code>
         *
         * @param value The env to set.
         * @return This builder for chaining.
         */
        public Builder setEnv(int value) {

            // Any int is stored as given, but 0 is treated as unset when writing and merging.
            env_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 env = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnv() {

            env_ = 0;
            onChanged();
            return this;
        }

        private int materialType_;

        /**
         * <code>int32 material_type = 3;</code>
         *
         * @return The materialType.
         */
        @Override
        public int getMaterialType() {
            return materialType_;
        }

        /**
         * <code>int32 material_type = 3;</code>
         *
         * @param value The materialType to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialType(int value) {

            materialType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 material_type = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaterialType() {

            materialType_ = 0;
            onChanged();
            return this;
        }

        private int source_;

        /**
         * <pre>
         * 来源
         * </pre>
         *
         * <code>int32 source = 4;</code>
         *
         * @return The source.
         */
        @Override
        public int getSource() {
            return source_;
        }

        /**
         * <pre>
         * 来源
         * </pre>
         *
         * <code>int32 source = 4;</code>
         *
         * @param value The source to set.
         * @return This builder for chaining.
         */
        public Builder setSource(int value) {

            source_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 来源
         * </pre>
         *
         * <code>int32 source = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSource() {

            source_ = 0;
            onChanged();
            return this;
        }

        /**
         * Null until first written. It may also hold the map frozen inside a built message, which
         * internalGetMutableExtraInfo copies before any change.
         */
        private MapField<String, String> extraInfo_;

        private MapField<String, String>
        internalGetExtraInfo() {
            if (extraInfo_ == null) {
                return MapField.emptyMapField(
                        ExtraInfoDefaultEntryHolder.defaultEntry);
            }
            return extraInfo_;
        }

        private MapField<String, String>
        internalGetMutableExtraInfo() {
            // Reports a change before handing out the map, since every caller of this method goes
            // on to modify it.
            onChanged();
            if (extraInfo_ == null) {
                extraInfo_ = MapField.newMapField(
                        ExtraInfoDefaultEntryHolder.defaultEntry);
            }
            // A map frozen by buildPartial is copied, so the built message keeps its contents.
            if (!extraInfo_.isMutable()) {
                extraInfo_ = extraInfo_.copy();
            }
            return extraInfo_;
        }

        @Override
        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        @Override
        public boolean containsExtraInfo(
                String key) {
            Objects.requireNonNull(key);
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
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        @Override
        public Map<String, String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        @Override
        public String getExtraInfoOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        @Override
        public String getExtraInfoOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExtraInfo() {
            // Empties the map in place after copying it if shared. Unlike clear(), the other
            // fields are untouched.
            internalGetMutableExtraInfo().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        public Builder removeExtraInfo(
                String key) {
            Objects.requireNonNull(key);
            // Removing a key that is absent leaves the map as it was.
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
            // Changes made through the returned map go straight into this builder's own copy.
            return internalGetMutableExtraInfo().getMutableMap();
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        public Builder putExtraInfo(
                String key,
                String value) {
            // Null keys and values are rejected. Putting a key that already exists replaces its
            // value.
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            internalGetMutableExtraInfo().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <pre>
         * 额外信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; extraInfo = 5;</code>
         */
        public Builder putAllExtraInfo(
                Map<String, String> values) {
            // Adds every pair in values, replacing the value for any key already present.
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

    private static final stBatchGetMaterialInfoByIdReq DEFAULT_INSTANCE;

    static {
        // The no-arg constructor leaves every field at its default, so this instance serializes to
        // zero bytes.
        DEFAULT_INSTANCE = new stBatchGetMaterialInfoByIdReq();
    }

    public static stBatchGetMaterialInfoByIdReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser with no state of its own. parsePartialFrom builds a message straight from the
     * stream through the private constructor. The parseFrom methods of the base parser add the
     * initialization check on top, which passes for this type.
     */
    private static final Parser<stBatchGetMaterialInfoByIdReq>
            PARSER = new AbstractParser<stBatchGetMaterialInfoByIdReq>() {
        @Override
        public stBatchGetMaterialInfoByIdReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stBatchGetMaterialInfoByIdReq(input, extensionRegistry);
        }
    };

    public static Parser<stBatchGetMaterialInfoByIdReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<stBatchGetMaterialInfoByIdReq> getParserForType() {
        return PARSER;
    }

    @Override
    public stBatchGetMaterialInfoByIdReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
