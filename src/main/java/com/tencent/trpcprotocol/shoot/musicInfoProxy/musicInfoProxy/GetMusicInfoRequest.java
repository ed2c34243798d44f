/*
 * Holds one immutable request message with a repeated list of strings (field 1), three int32
 * values (fields 2, 3 and 7) and three strings (fields 4 to 6). Bytes are turned into a message by
 * PARSER, which calls the stream constructor; that constructor reads tags until the input ends,
 * then freezes the list and the unknown fields. The nested Builder gathers values, and
 * buildPartial copies them into a new instance. writeTo and getSerializedSize leave out any field
 * still at its default of zero or the empty string. Each string field holds either a String or a
 * ByteString, and the getters convert it on first use and keep the result.
 */
package com.tencent.trpcprotocol.shoot.musicInfoProxy.musicInfoProxy;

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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetMusicInfoRequest extends GeneratedMessageV3 implements GetMusicInfoRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Each wire tag is (field number << 3) | wire type, so field 3 as a varint becomes 24 and
     * field 4 as length-delimited becomes 34; these are the numbers the parse loop matches.
     */
    public static final int ISFOREIGN_FIELD_NUMBER = 3;
    public static final int PERSONID_FIELD_NUMBER = 4;
    public static final int SONGIDLIST_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int USERIP_FIELD_NUMBER = 5;
    public static final int USERNAME_FIELD_NUMBER = 6;
    public static final int WITHOUTCOLLECTDATA_FIELD_NUMBER = 7;
    /**
     * An int field left at 0 is never written, so a peer that sends 0 and a peer that omits the
     * field produce the same message.
     */
    private int isForeign_;
    /**
     * Caches isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString; the getters swap it to whichever form was asked for.
     * It is volatile so that swapped reference is seen by other threads.
     */
    private volatile Object personID_;
    /**
     * After parsing or building, this is either the shared LazyStringArrayList.EMPTY or an
     * unmodifiable view, so the message cannot change through it.
     */
    private LazyStringList songIDList_;
    private int type_;
    private volatile Object userIP_;
    private volatile Object userName_;
    private int withoutCollectData_;
    /**
     * Every field is at its default here; toBuilder and Builder.mergeFrom test identity against
     * this instance to skip needless work.
     */
    private static final GetMusicInfoRequest DEFAULT_INSTANCE = new GetMusicInfoRequest();
    /**
     * parsePartialFrom does not call isInitialized, but PARSER.parseFrom does; for this type both
     * give the same result because isInitialized always ends true.
     */
    private static final Parser<GetMusicInfoRequest> PARSER = new AbstractParser<GetMusicInfoRequest>() {
        @Override
        public GetMusicInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GetMusicInfoRequest(input, extensionRegistry);
        }
    };

    /**
     * Only the base state comes from the builder here; buildPartial assigns every field value
     * right after this returns.
     */
    private GetMusicInfoRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets the empty defaults used by DEFAULT_INSTANCE, newInstance and the stream constructor,
     * which calls this first.
     */
    private GetMusicInfoRequest() {
        this.memoizedIsInitialized = (byte) -1;
        this.songIDList_ = LazyStringArrayList.EMPTY;
        this.personID_ = "";
        this.userIP_ = "";
        this.userName_ = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GetMusicInfoRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag and value pairs until readTag returns 0 or parseUnknownField returns false,
     * storing each known field as it arrives.
     */
    private GetMusicInfoRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry fails at once with NullPointerException, before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 1 records that songIDList_ has been replaced by a fresh mutable list; until then it
        // is the shared EMPTY, which must not be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException.
                        String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.songIDList_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 1;
                        }
                        this.songIDList_.add(s);
                    } else if (tag == 16) {
                        // When a scalar field appears twice, the later read overwrites the earlier
                        // one, so the last value wins.
                        this.type_ = input.readInt32();
                    } else if (tag == 24) {
                        this.isForeign_ = input.readInt32();
                    } else if (tag == 34) {
                        this.personID_ = input.readStringRequireUtf8();
                    } else if (tag == 42) {
                        this.userIP_ = input.readStringRequireUtf8();
                    } else if (tag == 50) {
                        this.userName_ = input.readStringRequireUtf8();
                    } else if (tag == 56) {
                        this.withoutCollectData_ = input.readInt32();
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception so Builder.mergeFrom
                    // can recover the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Any other I/O failure is wrapped so that callers see only
                    // InvalidProtocolBufferException, still carrying the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.songIDList_ = this.songIDList_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Freezes the list only if this parse created it; otherwise it is still the shared EMPTY,
        // which needs no wrapping.
        if ((mutable_bitField0_ & 1) != 0) {
            this.songIDList_ = this.songIDList_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GetMusicInfoRequest.class, Builder.class);
    }

    /**
     * Returns the stored list itself, which is EMPTY or an unmodifiable view, so callers cannot
     * change the message through it.
     */
    public ProtocolStringList getSongIDListList() {
        return this.songIDList_;
    }

    public int getSongIDListCount() {
        return this.songIDList_.size();
    }

    /**
     * An index outside 0 to getSongIDListCount()-1 throws from the list's get.
     */
    public String getSongIDList(int index) {
        return this.songIDList_.get(index);
    }

    /**
     * getByteString encodes the entry as UTF-8 if it is stored as a String.
     */
    public ByteString getSongIDListBytes(int index) {
        return this.songIDList_.getByteString(index);
    }

    public int getType() {
        return this.type_;
    }

    public int getIsForeign() {
        return this.isForeign_;
    }

    /**
     * If the field holds a ByteString (for example after getPersonIDBytes or setPersonIDBytes), it
     * is decoded as UTF-8 once and the String replaces it, so later calls skip the decode.
     */
    public String getPersonID() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.personID_ = s;
        return s;
    }

    /**
     * The reverse of getPersonID: a String is encoded once and the ByteString is cached. writeTo
     * and getSerializedSize call this, so the field usually ends up holding bytes after the first
     * serialisation.
     */
    public ByteString getPersonIDBytes() {
        Object ref = this.personID_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.personID_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public String getUserIP() {
        Object ref = this.userIP_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.userIP_ = s;
        return s;
    }

    public ByteString getUserIPBytes() {
        Object ref = this.userIP_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userIP_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public String getUserName() {
        Object ref = this.userName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.userName_ = s;
        return s;
    }

    public ByteString getUserNameBytes() {
        Object ref = this.userName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public int getWithoutCollectData() {
        return this.withoutCollectData_;
    }

    /**
     * The message has no required fields, so the first call stores 1 and returns true; later calls
     * return the cached 1.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in field-number order and skips defaults. Every list entry is written,
     * including empty strings. Unknown fields from parsing are appended last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.songIDList_.size(); i++) {
            // getRaw passes the stored String or ByteString through without converting it, and
            // writeString handles either form.
            GeneratedMessageV3.writeString(output, 1, this.songIDList_.getRaw(i));
        }
        int i2 = this.type_;
        if (i2 != 0) {
            output.writeInt32(2, i2);
        }
        int i3 = this.isForeign_;
        if (i3 != 0) {
            output.writeInt32(3, i3);
        }
        // The emptiness test goes through getPersonIDBytes, which leaves personID_ as a
        // ByteString, so writeString then writes the cached bytes without encoding again.
        if (!getPersonIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.personID_);
        }
        if (!getUserIPBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.userIP_);
        }
        if (!getUserNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.userName_);
        }
        int i4 = this.withoutCollectData_;
        if (i4 != 0) {
            output.writeInt32(7, i4);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call; the immutable fields make the cached value valid
     * for the message's lifetime. Example: list ["ab","c"] with type_=5 gives entry data
     * (1+2)+(1+1)=5, plus 2 tag bytes =7, plus computeInt32Size(2,5)=2, for 9 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.songIDList_.size(); i++) {
            dataSize += computeStringSizeNoTag(this.songIDList_.getRaw(i));
        }
        // The tag for field 1 (10) fits in one byte, so each entry adds exactly one tag byte on
        // top of its length prefix and data.
        int size3 = 0 + dataSize + (getSongIDListList().size() * 1);
        int i2 = this.type_;
        if (i2 != 0) {
            size3 += CodedOutputStream.computeInt32Size(2, i2);
        }
        int i3 = this.isForeign_;
        if (i3 != 0) {
            size3 += CodedOutputStream.computeInt32Size(3, i3);
        }
        if (!getPersonIDBytes().isEmpty()) {
            size3 += GeneratedMessageV3.computeStringSize(4, this.personID_);
        }
        if (!getUserIPBytes().isEmpty()) {
            size3 += GeneratedMessageV3.computeStringSize(5, this.userIP_);
        }
        if (!getUserNameBytes().isEmpty()) {
            size3 += GeneratedMessageV3.computeStringSize(6, this.userName_);
        }
        int i4 = this.withoutCollectData_;
        if (i4 != 0) {
            size3 += CodedOutputStream.computeInt32Size(7, i4);
        }
        int serializedSize = size3 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Strings are compared through their String getters, so two messages are equal whether a field
     * is held as a String or a ByteString. Objects of another type go to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetMusicInfoRequest)) {
            return super.equals(obj);
        }
        GetMusicInfoRequest other = (GetMusicInfoRequest) obj;
        return getSongIDListList().equals(other.getSongIDListList()) && getType() == other.getType() && getIsForeign() == other.getIsForeign() && getPersonID().equals(other.getPersonID()) && getUserIP().equals(other.getUserIP()) && getUserName().equals(other.getUserName()) && getWithoutCollectData() == other.getWithoutCollectData() && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * A memoizedHashCode of 0 means not yet computed. The hash mixes the descriptor's hash, then
     * each field number times 37 and value times 53, then the unknown fields times 29. The list
     * counts only when it is not empty, which matches equals because an empty list adds nothing.
     */
    @Override
    public int hashCode() {
        int result;
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (getSongIDListCount() > 0) {
            result = (((hash * 37) + 1) * 53) + getSongIDListList().hashCode();
        } else {
            result = hash;
        }
        int hash2 = (((((((((((((((((((((((((result * 37) + 2) * 53) + getType()) * 37) + 3) * 53) + getIsForeign()) * 37) + 4) * 53) + getPersonID().hashCode()) * 37) + 5) * 53) + getUserIP().hashCode()) * 37) + 6) * 53) + getUserName().hashCode()) * 37) + 7) * 53) + getWithoutCollectData()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    /**
     * These overloads parse with PARSER, which also runs the isInitialized check. Malformed bytes
     * throw InvalidProtocolBufferException.
     */
    public static GetMusicInfoRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetMusicInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException unwraps a wrapped stream error, so read failures surface as a plain
     * IOException rather than a protocol exception.
     */
    public static GetMusicInfoRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static GetMusicInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetMusicInfoRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetMusicInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetMusicInfoRequest prototype) {
        // Only fields the prototype holds at non-default values are copied, as
        // Builder.mergeFrom(GetMusicInfoRequest) does.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // For the default instance a plain new Builder already matches, so the merge is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is told through onChanged when this builder is modified.
        return new Builder(parent);
    }

    /**
     * A mutable holder for the same fields as the message. Its string fields are not volatile, and
     * bit 1 of bitField0_ marks whether songIDList_ is a list owned by this builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetMusicInfoRequestOrBuilder {
        private int bitField0_;
        private int isForeign_;
        private Object personID_;
        private LazyStringList songIDList_;
        private int type_;
        private Object userIP_;
        private Object userName_;
        private int withoutCollectData_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GetMusicInfoRequest.class, Builder.class);
        }

        private Builder() {
            this.songIDList_ = LazyStringArrayList.EMPTY;
            this.personID_ = "";
            this.userIP_ = "";
            this.userName_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.songIDList_ = LazyStringArrayList.EMPTY;
            this.personID_ = "";
            this.userIP_ = "";
            this.userName_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // The list goes back to the shared EMPTY rather than being cleared in place, since a
            // built message may share it. Clearing bit 1 makes the next add copy the list first.
            this.songIDList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.type_ = 0;
            this.isForeign_ = 0;
            this.personID_ = "";
            this.userIP_ = "";
            this.userName_ = "";
            this.withoutCollectData_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MusicInfoProxy.internal_static_trpc_shoot_music_info_proxy_GetMusicInfoRequest_descriptor;
        }

        @Override
        public GetMusicInfoRequest getDefaultInstanceForType() {
            return GetMusicInfoRequest.getDefaultInstance();
        }

        @Override
        public GetMusicInfoRequest build() {
            // isInitialized on the result always returns true, so build returns the result and the
            // exception is not reached with these fields.
            GetMusicInfoRequest result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException((Message) result);
        }

        /**
         * Hands the list to the result as an unmodifiable view and clears bit 1, so the builder
         * and message share one frozen list. A later add in the builder copies it first, so the
         * built message never changes.
         */
        @Override
        public GetMusicInfoRequest buildPartial() {
            GetMusicInfoRequest result = new GetMusicInfoRequest(this);
            int i = this.bitField0_;
            if ((i & 1) != 0) {
                this.songIDList_ = this.songIDList_.getUnmodifiableView();
                this.bitField0_ &= -2;
            }
            result.songIDList_ = this.songIDList_;
            result.type_ = this.type_;
            result.isForeign_ = this.isForeign_;
            result.personID_ = this.personID_;
            result.userIP_ = this.userIP_;
            result.userName_ = this.userName_;
            result.withoutCollectData_ = this.withoutCollectData_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // super.clone copies the builder's fields into a new builder.
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof GetMusicInfoRequest) {
                return mergeFrom((GetMusicInfoRequest) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * The incoming list is appended. A scalar or string field is overwritten only when the
         * other's value is not the default, so other's 0 or "" never clears a value. Example: this
         * type_=4 and other type_=0 leaves 4; other type_=9 gives 9.
         */
        public Builder mergeFrom(GetMusicInfoRequest other) {
            if (other == GetMusicInfoRequest.getDefaultInstance()) {
                return this;
            }
            if (!other.songIDList_.isEmpty()) {
                // If this list is empty, other's frozen list is taken without copying. Clearing
                // bit 1 makes a later add copy it before writing.
                if (this.songIDList_.isEmpty()) {
                    this.songIDList_ = other.songIDList_;
                    this.bitField0_ &= -2;
                } else {
                    ensureSongIDListIsMutable();
                    this.songIDList_.addAll(other.songIDList_);
                }
                onChanged();
            }
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (other.getIsForeign() != 0) {
                setIsForeign(other.getIsForeign());
            }
            if (!other.getPersonID().isEmpty()) {
                // Copies the raw reference, keeping whichever form (String or ByteString) the
                // other message holds.
                this.personID_ = other.personID_;
                onChanged();
            }
            if (!other.getUserIP().isEmpty()) {
                this.userIP_ = other.userIP_;
                onChanged();
            }
            if (!other.getUserName().isEmpty()) {
                this.userName_ = other.userName_;
                onChanged();
            }
            if (other.getWithoutCollectData() != 0) {
                setWithoutCollectData(other.getWithoutCollectData());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetMusicInfoRequest parsedMessage = null;
            try {
                try {
                    parsedMessage = (GetMusicInfoRequest) GetMusicInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetMusicInfoRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write: the first change after build, clear or an adopted list copies the current
         * entries into a new list owned by this builder.
         */
        private void ensureSongIDListIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.songIDList_ = new LazyStringArrayList(this.songIDList_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public ProtocolStringList getSongIDListList() {
            // Returns an unmodifiable view so callers cannot change the list without going through
            // the copy-on-write check.
            return this.songIDList_.getUnmodifiableView();
        }

        @Override
        public int getSongIDListCount() {
            return this.songIDList_.size();
        }

        @Override
        public String getSongIDList(int index) {
            return this.songIDList_.get(index);
        }

        @Override
        public ByteString getSongIDListBytes(int index) {
            return this.songIDList_.getByteString(index);
        }

        /**
         * A null value throws NullPointerException, and an index outside the current size throws
         * from the list's set.
         */
        public Builder setSongIDList(int index, String value) {
            Objects.requireNonNull(value);
            ensureSongIDListIsMutable();
            this.songIDList_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addSongIDList(String value) {
            Objects.requireNonNull(value);
            ensureSongIDListIsMutable();
            this.songIDList_.add(value);
            onChanged();
            return this;
        }

        public Builder addAllSongIDList(Iterable<String> values) {
            // The list is made mutable before AbstractMessageLite.Builder.addAll appends each
            // value to it.
            ensureSongIDListIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.songIDList_);
            onChanged();
            return this;
        }

        public Builder clearSongIDList() {
            // Resets to the shared EMPTY instead of clearing in place, because the current list
            // may also belong to a built message.
            this.songIDList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        public Builder addSongIDListBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are refused here, matching the UTF-8 check the parser
            // applies to this field.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureSongIDListIsMutable();
            this.songIDList_.add(value);
            onChanged();
            return this;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        /**
         * Any int is accepted; a negative value is written as a ten-byte varint, and 0 is not
         * written at all.
         */
        public Builder setType(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        public Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getIsForeign() {
            return this.isForeign_;
        }

        public Builder setIsForeign(int value) {
            this.isForeign_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsForeign() {
            this.isForeign_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getPersonID() {
            Object ref = this.personID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.personID_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPersonIDBytes() {
            Object ref = this.personID_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.personID_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setPersonID(String value) {
            Objects.requireNonNull(value);
            this.personID_ = value;
            onChanged();
            return this;
        }

        public Builder clearPersonID() {
            // Resets to the default instance's value, which is "" as set in the private
            // constructor.
            this.personID_ = GetMusicInfoRequest.getDefaultInstance().getPersonID();
            onChanged();
            return this;
        }

        public Builder setPersonIDBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            // Stored as given; getPersonID decodes it on first call and caches the String.
            this.personID_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getUserIP() {
            Object ref = this.userIP_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.userIP_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getUserIPBytes() {
            Object ref = this.userIP_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userIP_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setUserIP(String value) {
            Objects.requireNonNull(value);
            this.userIP_ = value;
            onChanged();
            return this;
        }

        public Builder clearUserIP() {
            // Resets to "", which writeTo treats as absent.
            this.userIP_ = GetMusicInfoRequest.getDefaultInstance().getUserIP();
            onChanged();
            return this;
        }

        public Builder setUserIPBytes(ByteString value) {
            Objects.requireNonNull(value);
            // As with the other byte setters, invalid UTF-8 is refused before the value is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.userIP_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getUserName() {
            Object ref = this.userName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.userName_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getUserNameBytes() {
            Object ref = this.userName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setUserName(String value) {
            Objects.requireNonNull(value);
            this.userName_ = value;
            onChanged();
            return this;
        }

        public Builder clearUserName() {
            // After this, getUserNameBytes is empty, so field 6 is left out of writeTo and
            // getSerializedSize.
            this.userName_ = GetMusicInfoRequest.getDefaultInstance().getUserName();
            onChanged();
            return this;
        }

        public Builder setUserNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.userName_ = value;
            onChanged();
            return this;
        }

        @Override
        public int getWithoutCollectData() {
            return this.withoutCollectData_;
        }

        public Builder setWithoutCollectData(int value) {
            // Setting 0 is the same as clearing, because a zero value is never written.
            this.withoutCollectData_ = value;
            onChanged();
            return this;
        }

        public Builder clearWithoutCollectData() {
            this.withoutCollectData_ = 0;
            onChanged();
            return this;
        }
    }

    @Override
    public Parser<GetMusicInfoRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public GetMusicInfoRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds every field at its default; newBuilder starts from this instance.
     */
    public static GetMusicInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetMusicInfoRequest> parser() {
        return PARSER;
    }
}
