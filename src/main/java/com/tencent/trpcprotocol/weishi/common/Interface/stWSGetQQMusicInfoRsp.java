/*
 * Defines an immutable protobuf message with five fields: two UTF-8 strings (attach_info = 1,
 * strMsg = 4), two int32 values (iRet = 2, iSubRet = 3) and a map from string keys to
 * stMusicFullInfo messages (mapSongInfo = 5). Its nested Builder collects it, and its parser reads
 * it. Bytes reach the private stream constructor through PARSER, which reads tags until the input
 * ends. A Builder gathers values and buildPartial copies them into a new instance, freezing the
 * shared map. writeTo and getSerializedSize walk the same fields in number order and skip values
 * equal to their defaults. Both classes hold strings lazily, as either a String or a ByteString,
 * and convert them on first access.
 */
package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class stWSGetQQMusicInfoRsp extends
        GeneratedMessageV3 implements
        stWSGetQQMusicInfoRspOrBuilder {
    /**
     * Fixed at zero so that serialized forms of this class keep one stream identity.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Used only by buildPartial, which fills every field right after this call. The superclass
     * takes the builder's unknown fields.
     */
    private stWSGetQQMusicInfoRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts both strings empty. The ints stay 0 and mapSongInfo_ stays null until a map entry
     * arrives, so a fresh instance equals the proto3 defaults.
     */
    private stWSGetQQMusicInfoRsp() {
        attachInfo_ = "";
        strMsg_ = "";
    }

    /**
     * Hook the protobuf runtime calls to obtain a blank instance. It always returns a new empty
     * message rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new stWSGetQQMusicInfoRsp();
    }

    /**
     * Keeps fields whose numbers are not 1 to 5, so that writeTo emits them again and nothing read
     * is lost on a round trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream field by field. A repeated scalar or string tag overwrites
     * the earlier value, so the last occurrence wins. Map entries accumulate instead. A null
     * extension registry fails fast with NullPointerException before any bytes are read.
     */
    private stWSGetQQMusicInfoRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);

        // Bit 0x1 records that mapSongInfo_ has been created during this parse, so the map is
        // allocated at most once however many entries follow.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 is what readTag returns at the end of input, which ends the loop
                    // normally.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Each tag is field number shifted left 3 bits plus the wire type. Here 10 =
                    // (1 << 3) | 2 is field 1 as length-delimited. readStringRequireUtf8 rejects
                    // bytes that are not valid UTF-8 with InvalidProtocolBufferException.
                    case 10: {
                        attachInfo_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 16 = (2 << 3) | 0, field 2 as a varint. A negative int32 arrives as a
                    // ten-byte varint but still reads back to the same int.
                    case 16: {
                        iRet_ = input.readInt32();
                        break;
                    }
                    // 24 = (3 << 3) | 0, field 3 as a varint.
                    case 24: {
                        iSubRet_ = input.readInt32();
                        break;
                    }
                    // 34 = (4 << 3) | 2, field 4 as a length-delimited UTF-8 string.
                    case 34: {
                        strMsg_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 42 = (5 << 3) | 2. Each map entry travels as its own small message holding a
                    // key and a value, one per occurrence of tag 42.
                    case 42: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            mapSongInfo_ = MapField.newMapField(
                                    MapSongInfoDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<String, stMusicFullInfo>
                                mapSongInfo = input.readMessage(
                                MapSongInfoDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        // A key seen twice keeps only the value from its later entry, because put
                        // replaces the earlier one.
                        mapSongInfo_.getMutableMap().put(
                                mapSongInfo.getKey(), mapSongInfo.getValue());
                        break;
                    }
                    // An unrecognized tag is stored in unknownFields. parseUnknownField returns
                    // false on an end-group tag, which stops the loop without error.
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
            // Attaches the partly read message to the exception, so callers such as
            // Builder.mergeFrom can still recover the fields parsed before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped in the protobuf exception type so that every parse
            // error surfaces the same way.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor is held by the Interface class and shared by every instance and by the
     * Builder.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor;
    }

    /**
     * Reflection entry point for map fields. Only field number 5 is a map, so any other number
     * throws RuntimeException.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        switch (number) {
            case 5:
                return internalGetMapSongInfo();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective getters and setters to this class and
     * its Builder on first use. Later calls reuse that binding.
     */
    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        stWSGetQQMusicInfoRsp.class, Builder.class);
    }

    public static final int ATTACH_INFO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. volatile makes the cached conversion written by the
     * getters visible to other threads.
     */
    private volatile Object attachInfo_;

    /**
     * <code>string attach_info = 1;</code>
     *
     * @return The attachInfo.
     */
    @Override
    public String getAttachInfo() {
        // When the field holds bytes from parsing, they are decoded once and the String replaces
        // them, so later calls return it directly.
        Object ref = attachInfo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            attachInfo_ = s;
            return s;
        }
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @return The bytes for attachInfo.
     */
    @Override
    public ByteString
    getAttachInfoBytes() {
        // The reverse cache: a String is encoded to UTF-8 once and the ByteString replaces it.
        // writeTo and getSerializedSize call this, so serializing converts the field to bytes.
        Object ref = attachInfo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            attachInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IRET_FIELD_NUMBER = 2;
    private int iRet_;

    /**
     * <code>int32 iRet = 2;</code>
     *
     * @return The iRet.
     */
    @Override
    public int getIRet() {
        // Returns 0 when the field was never set or was sent as 0, since proto3 cannot tell these
        // apart.
        return iRet_;
    }

    public static final int ISUBRET_FIELD_NUMBER = 3;
    private int iSubRet_;

    /**
     * <code>int32 iSubRet = 3;</code>
     *
     * @return The iSubRet.
     */
    @Override
    public int getISubRet() {
        return iSubRet_;
    }

    public static final int STRMSG_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString lazy holder as attachInfo_.
     */
    private volatile Object strMsg_;

    /**
     * <code>string strMsg = 4;</code>
     *
     * @return The strMsg.
     */
    @Override
    public String getStrMsg() {
        // Decodes stored bytes on first call and caches the String in strMsg_.
        Object ref = strMsg_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            strMsg_ = s;
            return s;
        }
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @return The bytes for strMsg.
     */
    @Override
    public ByteString
    getStrMsgBytes() {
        // Encodes a stored String on first call and caches the bytes in strMsg_.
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

    public static final int MAPSONGINFO_FIELD_NUMBER = 5;

    /**
     * Holds the prototype entry that describes the map's key and value types and their defaults
     * (empty string, default stMusicFullInfo). The static field is built when the holder class is
     * first used. Parsing, size computation, serialization and empty map creation all use this
     * entry.
     */
    public static final class MapSongInfoDefaultEntryHolder {
        public static final MapEntry<String, stMusicFullInfo> defaultEntry =
                MapEntry.newDefaultInstance(
                        Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_MapSongInfoEntry_descriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        stMusicFullInfo.getDefaultInstance());

        private MapSongInfoDefaultEntryHolder() {}
    }

    /**
     * Stays null when no entry was ever parsed or built. Readers go through internalGetMapSongInfo
     * so that they never see the null.
     */
    private MapField<
            String, stMusicFullInfo> mapSongInfo_;

    /**
     * Returns a shared empty map field when none exists, so count, lookups and iteration work
     * without allocating a new map.
     */
    private MapField<String, stMusicFullInfo>
    internalGetMapSongInfo() {
        if (mapSongInfo_ == null) {
            return MapField.emptyMapField(
                    MapSongInfoDefaultEntryHolder.defaultEntry);
        }
        return mapSongInfo_;
    }

    @Override
    public int getMapSongInfoCount() {
        // Yields 0 for a message that never received a map entry.
        return internalGetMapSongInfo().getMap().size();
    }

    /**
     * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
     */

    @Override
    public boolean containsMapSongInfo(
            String key) {
        // A null key throws NullPointerException here rather than returning false.
        Objects.requireNonNull(key);
        return internalGetMapSongInfo().getMap().containsKey(key);
    }

    /**
     * Use {@link #getMapSongInfoMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, stMusicFullInfo> getMapSongInfo() {
        return getMapSongInfoMap();
    }

    /**
     * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
     */
    @Override
    public Map<String, stMusicFullInfo> getMapSongInfoMap() {
        // The returned map comes from the message's MapField. Built messages mark it immutable in
        // buildPartial, so the map should be treated as read-only.
        return internalGetMapSongInfo().getMap();
    }

    /**
     * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
     */
    @Override
    public stMusicFullInfo getMapSongInfoOrDefault(
            String key,
            stMusicFullInfo defaultValue) {
        // The key is checked with containsKey first, so a missing key returns defaultValue. For
        // example, with only key "a" stored, a lookup of "b" returns defaultValue, which may be
        // null.
        Objects.requireNonNull(key);
        Map<String, stMusicFullInfo> map =
                internalGetMapSongInfo().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
     */
    @Override
    public stMusicFullInfo getMapSongInfoOrThrow(
            String key) {
        // A missing key throws IllegalArgumentException with no message. Call containsMapSongInfo
        // first when absence is expected.
        Objects.requireNonNull(key);
        Map<String, stMusicFullInfo> map =
                internalGetMapSongInfo().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every call returns true.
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
        // Proto3 omits default values on the wire, so an empty string and a zero int produce no
        // bytes at all. A message with every field at its default writes only its unknown fields.
        if (!getAttachInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.attachInfo_);
        }
        if (this.iRet_ != 0) {
            output.writeInt32(2, this.iRet_);
        }
        if (this.iSubRet_ != 0) {
            output.writeInt32(3, this.iSubRet_);
        }
        if (!getStrMsgBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.strMsg_);
        }
        // Writes one tag-5 entry message for each key. An empty map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(output,
                        internalGetMapSongInfo(),
                        MapSongInfoDefaultEntryHolder.defaultEntry,
                        5);
        // Unknown fields go last, after the known fields in ascending number order.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 and caches the result, which is safe only because an instance
        // never changes after it is built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Mirrors writeTo field for field, so the computed size matches the bytes writeTo emits.
        if (!getAttachInfoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.attachInfo_);
        }
        if (this.iRet_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, this.iRet_);
        }
        if (this.iSubRet_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, this.iSubRet_);
        }
        if (!getStrMsgBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.strMsg_);
        }
        // Builds a temporary entry message for each key only to measure it. The cost grows with
        // the map size, but the memo pays it once per instance.
        for (Map.Entry<String, stMusicFullInfo> entry
                : internalGetMapSongInfo().getMap().entrySet()) {
            com.google.protobuf.MapEntry<String, stMusicFullInfo>
                    mapSongInfo__ = MapSongInfoDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(5, mapSongInfo__);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Instances of other types are handed to the superclass comparison instead of returning
        // false outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stWSGetQQMusicInfoRsp)) {
            return super.equals(obj);
        }
        stWSGetQQMusicInfoRsp other = (stWSGetQQMusicInfoRsp) obj;

        // Compares decoded strings, so a field held as bytes and one held as String are equal when
        // their text matches.
        if (!getAttachInfo()
                .equals(other.getAttachInfo())) {
            return false;
        }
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
        // Map comparison covers every key and value. Unknown fields must match too, so two
        // messages with the same known fields but different unknown fields are unequal.
        if (!internalGetMapSongInfo().equals(
                other.internalGetMapSongInfo())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A message whose hash really is 0 recomputes it on
        // every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number with multiplier 37 and its value with 53. For
        // example, a field number of 2 and a value of 7 turn hash h into 53 * (37 * h + 2) + 7.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getAttachInfo().hashCode();
        hash = (37 * hash) + IRET_FIELD_NUMBER;
        hash = (53 * hash) + getIRet();
        hash = (37 * hash) + ISUBRET_FIELD_NUMBER;
        hash = (53 * hash) + getISubRet();
        hash = (37 * hash) + STRMSG_FIELD_NUMBER;
        hash = (53 * hash) + getStrMsg().hashCode();
        // The map is mixed in only when it is non-empty, so an absent map and an empty one hash
        // the same, as equals requires.
        if (!internalGetMapSongInfo().getMap().isEmpty()) {
            hash = (37 * hash) + MAPSONGINFO_FIELD_NUMBER;
            hash = (53 * hash) + internalGetMapSongInfo().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go through PARSER and throw InvalidProtocolBufferException on
     * malformed input.
     */
    public static stWSGetQQMusicInfoRsp parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants report read failures as IOException rather than wrapping them.
     */
    public static stWSGetQQMusicInfoRsp parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then only that many bytes. This allows several messages
     * to follow one another in one stream.
     */
    public static stWSGetQQMusicInfoRsp parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static stWSGetQQMusicInfoRsp parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stWSGetQQMusicInfoRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields and its map entries into a new builder.
     */
    public static Builder newBuilder(stWSGetQQMusicInfoRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it skips the merge. Any other instance is
     * merged into a new Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder with a parent reports its changes upward through onChanged, so an enclosing
     * builder knows when this nested one has been modified.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code trpc.weishi.common.stWSGetQQMusicInfoRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stWSGetQQMusicInfoRspOrBuilder {
        private int bitField0_;

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor;
        }

        /**
         * Read-only map access for reflection. Field 5 is the only map, so any other number throws
         * RuntimeException.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 5:
                    return internalGetMapSongInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Writable map access for reflection. It goes through internalGetMutableMapSongInfo, so it
         * copies a map that an earlier build has frozen.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 5:
                    return internalGetMutableMapSongInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stWSGetQQMusicInfoRsp.class, Builder.class);
        }

        // Construct using stWSGetQQMusicInfoRsp.newBuilder()
        private Builder() {
            // Empty here because the message has no sub-message fields that need eager builders.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            // Resets every field to its proto3 default. Clearing the map goes through the mutable
            // accessor, which also creates it or copies a frozen one first.
            super.clear();
            attachInfo_ = "";

            iRet_ = 0;

            iSubRet_ = 0;

            strMsg_ = "";

            internalGetMutableMapSongInfo().clear();
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Interface.internal_static_trpc_weishi_common_stWSGetQQMusicInfoRsp_descriptor;
        }

        @Override
        public stWSGetQQMusicInfoRsp getDefaultInstanceForType() {
            return stWSGetQQMusicInfoRsp.getDefaultInstance();
        }

        @Override
        public stWSGetQQMusicInfoRsp build() {
            // isInitialized is always true for this type, so build never throws and behaves like
            // buildPartial.
            stWSGetQQMusicInfoRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public stWSGetQQMusicInfoRsp buildPartial() {
            // The strings are handed over as held, either String or ByteString. Both are
            // immutable, so sharing them between builder and message is harmless.
            stWSGetQQMusicInfoRsp result = new stWSGetQQMusicInfoRsp(this);
            result.attachInfo_ = attachInfo_;
            result.iRet_ = iRet_;
            result.iSubRet_ = iSubRet_;
            result.strMsg_ = strMsg_;
            // The message and the builder now share one MapField. makeImmutable freezes it, so the
            // next builder change to the map copies it first and leaves the built message
            // untouched.
            result.mapSongInfo_ = internalGetMapSongInfo();
            result.mapSongInfo_.makeImmutable();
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
        public  Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof stWSGetQQMusicInfoRsp) {
                return mergeFrom((stWSGetQQMusicInfoRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance changes nothing, so it returns right away.
         */
        public Builder mergeFrom(stWSGetQQMusicInfoRsp other) {
            if (other == stWSGetQQMusicInfoRsp.getDefaultInstance())
                return this;
            // Only non-default values overwrite, so a merge cannot reset a field. For example, if
            // this builder has iRet 5 and other has iRet 0, iRet stays 5. If other has 7, it
            // becomes 7.
            if (!other.getAttachInfo().isEmpty()) {
                attachInfo_ = other.attachInfo_;
                onChanged();
            }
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
            // Map entries merge key by key: keys in other replace equal keys here, and other keys
            // here remain.
            internalGetMutableMapSongInfo().mergeFrom(
                    other.internalGetMapSongInfo());
            // Unknown fields from other are added to this builder's set rather than replacing it.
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
            // If parsing fails partway, the finally block still merges what was read before the
            // exception propagates, so the builder holds every field parsed up to the error.
            stWSGetQQMusicInfoRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stWSGetQQMusicInfoRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error wraps
                // one. Otherwise it rethrows the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same String-or-ByteString lazy holder as in the message, but without volatile, since a
         * builder is used by one thread at a time.
         */
        private Object attachInfo_ = "";

        /**
         * <code>string attach_info = 1;</code>
         *
         * @return The attachInfo.
         */
        @Override
        public String getAttachInfo() {
            // Decodes held bytes on first read and keeps the String for later calls.
            Object ref = attachInfo_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                attachInfo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string attach_info = 1;</code>
         *
         * @return The bytes for attachInfo.
         */
        @Override
        public ByteString
        getAttachInfoBytes() {
            // Encodes a held String on first call and keeps the bytes for later calls.
            Object ref = attachInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                attachInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string attach_info = 1;</code>
         *
         * @param value The attachInfo to set.
         * @return This builder for chaining.
         */
        public Builder setAttachInfo(
                String value) {
            // Null is rejected with NullPointerException. Use clearAttachInfo to return the field
            // to empty.
            if (value == null) {
                throw new NullPointerException();
            }

            attachInfo_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string attach_info = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAttachInfo() {

            // Sets the default instance's value, which is the empty string.
            attachInfo_ = getDefaultInstance().getAttachInfo();
            onChanged();
            return this;
        }

        /**
         * <code>string attach_info = 1;</code>
         *
         * @param value The bytes for attachInfo to set.
         * @return This builder for chaining.
         */
        public Builder setAttachInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so the field
            // only ever holds text that decodes.
            checkByteStringIsUtf8(value);

            attachInfo_ = value;
            onChanged();
            return this;
        }

        private int iRet_;

        /**
         * <code>int32 iRet = 2;</code>
         *
         * @return The iRet.
         */
        @Override
        public int getIRet() {
            return iRet_;
        }

        /**
         * <code>int32 iRet = 2;</code>
         *
         * @param value The iRet to set.
         * @return This builder for chaining.
         */
        public Builder setIRet(int value) {

            // Every int32 is accepted, negative values included. 0 is the default, so writeTo
            // omits it.
            iRet_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 iRet = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIRet() {

            // Restores the default 0, which writeTo omits.
            iRet_ = 0;
            onChanged();
            return this;
        }

        private int iSubRet_;

        /**
         * <code>int32 iSubRet = 3;</code>
         *
         * @return The iSubRet.
         */
        @Override
        public int getISubRet() {
            return iSubRet_;
        }

        /**
         * <code>int32 iSubRet = 3;</code>
         *
         * @param value The iSubRet to set.
         * @return This builder for chaining.
         */
        public Builder setISubRet(int value) {

            // Every int32 is accepted. A value of 0 is indistinguishable from unset after
            // serialization.
            iSubRet_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 iSubRet = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearISubRet() {

            // Restores the default 0.
            iSubRet_ = 0;
            onChanged();
            return this;
        }

        /**
         * Lazy String-or-ByteString holder for strMsg, starting empty.
         */
        private Object strMsg_ = "";

        /**
         * <code>string strMsg = 4;</code>
         *
         * @return The strMsg.
         */
        @Override
        public String getStrMsg() {
            // Decodes held bytes on first read and keeps the String for later calls.
            Object ref = strMsg_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                strMsg_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string strMsg = 4;</code>
         *
         * @return The bytes for strMsg.
         */
        @Override
        public ByteString
        getStrMsgBytes() {
            // Encodes a held String on first call and keeps the bytes for later calls.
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

        /**
         * <code>string strMsg = 4;</code>
         *
         * @param value The strMsg to set.
         * @return This builder for chaining.
         */
        public Builder setStrMsg(
                String value) {
            // Null is rejected with NullPointerException. Use clearStrMsg to return the field to
            // empty.
            if (value == null) {
                throw new NullPointerException();
            }

            strMsg_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string strMsg = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStrMsg() {

            // Sets the default instance's value, which is the empty string.
            strMsg_ = getDefaultInstance().getStrMsg();
            onChanged();
            return this;
        }

        /**
         * <code>string strMsg = 4;</code>
         *
         * @param value The bytes for strMsg to set.
         * @return This builder for chaining.
         */
        public Builder setStrMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 bytes are rejected before they are stored.
            checkByteStringIsUtf8(value);

            strMsg_ = value;
            onChanged();
            return this;
        }

        /**
         * Null until the first write. After buildPartial it is shared with the built message and
         * frozen.
         */
        private MapField<
                String, stMusicFullInfo> mapSongInfo_;

        /**
         * Read path: never allocates, and returns a shared empty map field while no map exists.
         */
        private MapField<String, stMusicFullInfo>
        internalGetMapSongInfo() {
            if (mapSongInfo_ == null) {
                return MapField.emptyMapField(
                        MapSongInfoDefaultEntryHolder.defaultEntry);
            }
            return mapSongInfo_;
        }

        private MapField<String, stMusicFullInfo>
        internalGetMutableMapSongInfo() {
            // Signals a change before anything else, since every caller of this method is about to
            // modify the map.
            onChanged();
            if (mapSongInfo_ == null) {
                mapSongInfo_ = MapField.newMapField(
                        MapSongInfoDefaultEntryHolder.defaultEntry);
            }
            // Copy-on-write: a map frozen by buildPartial belongs to a built message, so the
            // builder takes a private mutable copy before any write.
            if (!mapSongInfo_.isMutable()) {
                mapSongInfo_ = mapSongInfo_.copy();
            }
            return mapSongInfo_;
        }

        @Override
        public int getMapSongInfoCount() {
            // Counts entries in the current map and returns 0 while none exists.
            return internalGetMapSongInfo().getMap().size();
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */

        @Override
        public boolean containsMapSongInfo(
                String key) {
            // A null key throws NullPointerException rather than returning false.
            Objects.requireNonNull(key);
            return internalGetMapSongInfo().getMap().containsKey(key);
        }

        /**
         * Use {@link #getMapSongInfoMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, stMusicFullInfo> getMapSongInfo() {
            return getMapSongInfoMap();
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */
        @Override
        public Map<String, stMusicFullInfo> getMapSongInfoMap() {
            // Returns the map as it stands now. To modify it, use the put and remove methods
            // below.
            return internalGetMapSongInfo().getMap();
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */
        @Override
        public stMusicFullInfo getMapSongInfoOrDefault(
                String key,
                stMusicFullInfo defaultValue) {
            // The key is checked with containsKey first, so a missing key returns defaultValue,
            // even when that is null.
            Objects.requireNonNull(key);
            Map<String, stMusicFullInfo> map =
                    internalGetMapSongInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */
        @Override
        public stMusicFullInfo getMapSongInfoOrThrow(
                String key) {
            // A missing key throws IllegalArgumentException with no message.
            Objects.requireNonNull(key);
            Map<String, stMusicFullInfo> map =
                    internalGetMapSongInfo().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearMapSongInfo() {
            // Empties the map but keeps the map object, copying it first if a built message shares
            // it.
            internalGetMutableMapSongInfo().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */

        public Builder removeMapSongInfo(
                String key) {
            // Removing a key that is not present does nothing. A null key throws
            // NullPointerException.
            Objects.requireNonNull(key);
            internalGetMutableMapSongInfo().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, stMusicFullInfo>
        getMutableMapSongInfo() {
            // Hands out the live mutable map, so outside writes change this builder directly and
            // skip the null checks that putMapSongInfo applies.
            return internalGetMutableMapSongInfo().getMutableMap();
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */
        public Builder putMapSongInfo(
                String key,
                stMusicFullInfo value) {
            // Both key and value must be non-null. An existing entry for the same key is replaced.
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            internalGetMutableMapSongInfo().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <code>map&lt;string, stMusicFullInfo&gt; mapSongInfo = 5;</code>
         */

        public Builder putAllMapSongInfo(
                Map<String, stMusicFullInfo> values) {
            // Copies every entry from values, replacing existing keys, through the same
            // copy-on-write path as single puts.
            internalGetMutableMapSongInfo().getMutableMap()
                    .putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's whole unknown-field set. mergeUnknownFields below adds to it
            // instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The shared empty message, with empty strings, zero ints and no map. newBuilder and the
     * comparison in mergeFrom use it.
     */
    private static final stWSGetQQMusicInfoRsp DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so every field holds its proto3 default.
        DEFAULT_INSTANCE = new stWSGetQQMusicInfoRsp();
    }

    public static stWSGetQQMusicInfoRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance. parsePartialFrom hands the stream to the private constructor, and
     * every static parseFrom overload reaches it.
     */
    private static final Parser<stWSGetQQMusicInfoRsp>
            PARSER = new AbstractParser<stWSGetQQMusicInfoRsp>() {
        @Override
        public stWSGetQQMusicInfoRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stWSGetQQMusicInfoRsp(input, extensionRegistry);
        }
    };

    /**
     * Returns the same PARSER instance that getParserForType returns.
     */
    public static Parser<stWSGetQQMusicInfoRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<stWSGetQQMusicInfoRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public stWSGetQQMusicInfoRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
