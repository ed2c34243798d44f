/*
 * Holds three unsigned 64-bit marks (richFlag, tmpMark, pmtMark) and two UTF-8 text fields
 * (blocktime, blockReason), and converts them to and from the protocol buffers wire format. A
 * built message cannot be changed; the nested Builder collects values through setters or merges,
 * and buildPartial copies them into a new instance. Parsing runs through the shared PARSER, which
 * calls the stream constructor to read tags one at a time and keeps any it does not recognize as
 * unknown fields. Serialized size and hash are cached in inherited memo fields. Each text field
 * holds either a String or a ByteString and switches form when the other kind is requested.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class PersonMarker extends GeneratedMessageV3 implements PersonMarkerOrBuilder {
    /**
     * Wire field numbers. A tag is the field number shifted left three bits plus the wire type, so
     * field 5 as a length-delimited string has tag 5*8+2 = 42.
     */
    public static final int BLOCKREASON_FIELD_NUMBER = 5;
    public static final int BLOCKTIME_FIELD_NUMBER = 4;
    public static final int PMTMARK_FIELD_NUMBER = 3;
    public static final int RICHFLAG_FIELD_NUMBER = 1;
    public static final int TMPMARK_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance with every number zero and both strings empty; newBuilder starts from
     * it, and mergeFrom compares against it by identity.
     */
    private static final PersonMarker DEFAULT_INSTANCE = new PersonMarker();
    /**
     * Single parser used by every static parseFrom overload and by Builder.mergeFrom; each call
     * builds a fresh message through the stream constructor.
     */
    private static final Parser<PersonMarker> PARSER = new AbstractParser<PersonMarker>() {
        @Override
        public PersonMarker parsePartialFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new PersonMarker(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters swap the stored form, and volatile
     * makes the swapped value visible to other threads reading the same message.
     */
    private volatile Object blockReason_;
    private volatile Object blocktime_;
    /**
     * Unsigned 64-bit values kept in signed longs, so values above Long.MAX_VALUE read as negative
     * here.
     */
    private long pmtMark_;
    private long richFlag_;
    private long tmpMark_;

    /**
     * Used by Builder.buildPartial, which copies the field values in afterwards.
     */
    private PersonMarker(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Both strings start empty so that an absent field reads as empty text rather than null.
     */
    private PersonMarker() {
        this.blocktime_ = "";
        this.blockReason_ = "";
    }

    /**
     * Reads tag/value pairs until the end of input (tag 0) or until parseUnknownField refuses a
     * tag, such as an end-group tag.
     */
    private PersonMarker(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                    // varint (1*8+0), and 34 is field 4 as length-delimited (4*8+2). If a known
                    // field appears twice, the later value overwrites the earlier one.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.richFlag_ = input.readUInt64();
                    } else if (tag == 16) {
                        this.tmpMark_ = input.readUInt64();
                    } else if (tag == 24) {
                        this.pmtMark_ = input.readUInt64();
                    } else if (tag == 34) {
                        // Bytes that are not valid UTF-8 make this throw
                        // InvalidProtocolBufferException.
                        this.blocktime_ = input.readStringRequireUtf8();
                    } else if (tag == 42) {
                        this.blockReason_ = input.readStringRequireUtf8();
                    } else if (!parseUnknownField(input, builder, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers such as Builder.mergeFrom can
                    // recover what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on failure as well, so the unfinished message carries the unknown fields
            // collected so far.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Reads a varint length prefix and then that many bytes, which allows several messages to
     * follow one another on one stream.
     */
    public static PersonMarker parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonMarker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBase.internal_static_trpc_wesee_user_common_PersonMarker_descriptor;
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PersonMarker parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Parser<PersonMarker> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A different message type is handed to the superclass comparison.
        if (!(obj instanceof PersonMarker)) {
            return super.equals(obj);
        }
        PersonMarker other = (PersonMarker) obj;
        // Every field is compared, plus the unknown fields. Strings compare by decoded text, so a
        // String and a ByteString with the same content count as equal.
        if (getRichFlag() != other.getRichFlag()) {
            return false;
        }
        if (getTmpMark() != other.getTmpMark()) {
            return false;
        }
        if (getPmtMark() != other.getPmtMark()) {
            return false;
        }
        if (!getBlocktime().equals(other.getBlocktime())) {
            return false;
        }
        if (!getBlockReason().equals(other.getBlockReason())) {
            return false;
        }
        if (this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public String getBlockReason() {
        // If the field holds bytes, they are decoded once and the String is stored, so later calls
        // skip the decoding.
        Object obj = this.blockReason_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String blockReason = ((ByteString) obj).toStringUtf8();
        this.blockReason_ = blockReason;
        return blockReason;
    }

    @Override
    public ByteString getBlockReasonBytes() {
        // Encodes the String to UTF-8 once and caches the ByteString; serialization calls this, so
        // after writeTo the field is stored as bytes.
        Object obj = this.blockReason_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.blockReason_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getBlocktime() {
        // Same String/ByteString caching as getBlockReason.
        Object obj = this.blocktime_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String blocktime = ((ByteString) obj).toStringUtf8();
        this.blocktime_ = blocktime;
        return blocktime;
    }

    @Override
    public ByteString getBlocktimeBytes() {
        // Same caching as getBlockReasonBytes.
        Object obj = this.blocktime_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.blocktime_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public PersonMarker getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<PersonMarker> getParserForType() {
        return PARSER;
    }

    @Override
    public long getPmtMark() {
        return this.pmtMark_;
    }

    @Override
    public long getRichFlag() {
        return this.richFlag_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until first computed; caching holds because the message cannot
        // change after construction.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        long j = this.richFlag_;
        // Zero numbers and empty strings are left out entirely, matching writeTo. Example:
        // richFlag_ = 1 costs one tag byte plus one varint byte, 2 bytes in all, while richFlag_ =
        // 300 needs a two-byte varint, so 1 + 2 = 3.
        int size = 0 + (j != 0 ? 0 + CodedOutputStream.computeUInt64Size(1, j) : 0);
        long j2 = this.tmpMark_;
        if (j2 != 0) {
            size += CodedOutputStream.computeUInt64Size(2, j2);
        }
        long j3 = this.pmtMark_;
        if (j3 != 0) {
            size += CodedOutputStream.computeUInt64Size(3, j3);
        }
        // Checks the byte form because that is what gets written; as a side effect, the stored
        // String is converted to bytes.
        if (!getBlocktimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.blocktime_);
        }
        if (!getBlockReasonBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.blockReason_);
        }
        // Unknown fields kept from parsing add their own size.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public long getTmpMark() {
        return this.tmpMark_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet; a real hash of 0 is simply recomputed on each call and stays
        // correct.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then for each field its number times 37 and its value times 53,
        // and finally the unknown fields times 29. Messages that are equal under equals therefore
        // get equal hashes.
        int hashCode = ((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getRichFlag())) * 37) + 2) * 53) + Internal.hashLong(getTmpMark())) * 37) + 3) * 53) + Internal.hashLong(getPmtMark())) * 37) + 4) * 53) + getBlocktime().hashCode()) * 37) + 5) * 53) + getBlockReason().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PersonBase.internal_static_trpc_wesee_user_common_PersonMarker_fieldAccessorTable.ensureFieldAccessorsInitialized(PersonMarker.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The type has no required fields, so the check always ends true; the byte caches that
        // result.
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter reason) {
        return new PersonMarker();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes fields in ascending number order and skips zero or empty values, so the byte
        // count matches getSerializedSize.
        long j = this.richFlag_;
        if (j != 0) {
            codedOutputStream.writeUInt64(1, j);
        }
        long j2 = this.tmpMark_;
        if (j2 != 0) {
            codedOutputStream.writeUInt64(2, j2);
        }
        long j3 = this.pmtMark_;
        if (j3 != 0) {
            codedOutputStream.writeUInt64(3, j3);
        }
        if (!getBlocktimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.blocktime_);
        }
        if (!getBlockReasonBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.blockReason_);
        }
        // Unknown fields go last and re-emit what parsing kept.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Copies the non-default fields of prototype into a fresh Builder.
     */
    public static Builder newBuilder(PersonMarker prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static PersonMarker parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PersonMarker parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static PersonMarker parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PersonMarker parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PersonMarker parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static PersonMarker parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static PersonMarker parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PersonMarker parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static PersonMarker parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static PersonMarker parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a fresh Builder is enough.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message is edited as part of an enclosing builder; the parent receives
        // change notifications.
        return new Builder(parent);
    }

    /**
     * Mutable counterpart holding the same five fields. Setters return this for chaining, and
     * every change calls onChanged.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PersonMarkerOrBuilder {
        private Object blockReason_;
        private Object blocktime_;
        private long pmtMark_;
        private long richFlag_;
        private long tmpMark_;

        private Builder() {
            this.blocktime_ = "";
            this.blockReason_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.blocktime_ = "";
            this.blockReason_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonMarker_descriptor;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public Builder clearBlockReason() {
            this.blockReason_ = PersonMarker.getDefaultInstance().getBlockReason();
            onChanged();
            return this;
        }

        public Builder clearBlocktime() {
            this.blocktime_ = PersonMarker.getDefaultInstance().getBlocktime();
            onChanged();
            return this;
        }

        public Builder clearPmtMark() {
            this.pmtMark_ = 0;
            onChanged();
            return this;
        }

        public Builder clearRichFlag() {
            this.richFlag_ = 0;
            onChanged();
            return this;
        }

        public Builder clearTmpMark() {
            this.tmpMark_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getBlockReason() {
            Object obj = this.blockReason_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String blockReason = ((ByteString) obj).toStringUtf8();
            this.blockReason_ = blockReason;
            return blockReason;
        }

        @Override
        public ByteString getBlockReasonBytes() {
            Object obj = this.blockReason_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.blockReason_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getBlocktime() {
            Object obj = this.blocktime_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String blocktime = ((ByteString) obj).toStringUtf8();
            this.blocktime_ = blocktime;
            return blocktime;
        }

        @Override
        public ByteString getBlocktimeBytes() {
            Object obj = this.blocktime_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.blocktime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonMarker_descriptor;
        }

        @Override
        public long getPmtMark() {
            return this.pmtMark_;
        }

        @Override
        public long getRichFlag() {
            return this.richFlag_;
        }

        @Override
        public long getTmpMark() {
            return this.tmpMark_;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonMarker_fieldAccessorTable.ensureFieldAccessorsInitialized(PersonMarker.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Null is rejected with NullPointerException. The String is stored as given, without a
         * UTF-8 check.
         */
        public Builder setBlockReason(String value) {
            Objects.requireNonNull(value);
            this.blockReason_ = value;
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before storing, so the field always decodes.
         */
        public Builder setBlockReasonBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.blockReason_ = value;
            onChanged();
            return this;
        }

        public Builder setBlocktime(String value) {
            Objects.requireNonNull(value);
            this.blocktime_ = value;
            onChanged();
            return this;
        }

        public Builder setBlocktimeBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.blocktime_ = value;
            onChanged();
            return this;
        }

        /**
         * Any long is accepted; a negative value is written as its unsigned 64-bit pattern.
         */
        public Builder setPmtMark(long value) {
            this.pmtMark_ = value;
            onChanged();
            return this;
        }

        public Builder setRichFlag(long value) {
            this.richFlag_ = value;
            onChanged();
            return this;
        }

        public Builder setTmpMark(long value) {
            this.tmpMark_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public PersonMarker build() {
            // Builder and message both report isInitialized as true for this type, so build
            // returns the result and the exception is not reached.
            PersonMarker result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public PersonMarker buildPartial() {
            // Copies references to the String or ByteString values; both types are immutable, so
            // later builder changes do not affect the result.
            PersonMarker result = new PersonMarker(this);
            result.richFlag_ = this.richFlag_;
            result.tmpMark_ = this.tmpMark_;
            result.pmtMark_ = this.pmtMark_;
            result.blocktime_ = this.blocktime_;
            result.blockReason_ = this.blockReason_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear also drops unknown fields.
            super.clear();
            this.richFlag_ = 0;
            this.tmpMark_ = 0;
            this.pmtMark_ = 0;
            this.blocktime_ = "";
            this.blockReason_ = "";
            return this;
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
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public PersonMarker getDefaultInstanceForType() {
            return PersonMarker.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type messages use the field-by-field merge below; other types go through the
            // reflective superclass merge.
            if (other instanceof PersonMarker) {
                return mergeFrom((PersonMarker) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // On a parse error, the partly read message is still merged in the finally block
            // before the IOException is rethrown, so the builder keeps whatever was read.
            PersonMarker parsedMessage = null;
            try {
                parsedMessage = (PersonMarker) PersonMarker.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PersonMarker) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        public Builder mergeFrom(PersonMarker other) {
            // Merging the default instance changes nothing.
            if (other == PersonMarker.getDefaultInstance()) {
                return this;
            }
            // Only non-zero or non-empty values overwrite, so a merge never resets a field to zero
            // or empty; the clear methods do that. Example: merging a richFlag of 0 into a builder
            // holding 7 leaves 7.
            if (other.getRichFlag() != 0) {
                setRichFlag(other.getRichFlag());
            }
            if (other.getTmpMark() != 0) {
                setTmpMark(other.getTmpMark());
            }
            if (other.getPmtMark() != 0) {
                setPmtMark(other.getPmtMark());
            }
            if (!other.getBlocktime().isEmpty()) {
                // Copies the stored form directly, String or ByteString, without converting it.
                this.blocktime_ = other.blocktime_;
                onChanged();
            }
            if (!other.getBlockReason().isEmpty()) {
                this.blockReason_ = other.blockReason_;
                onChanged();
            }
            // Unknown fields are combined rather than replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }
    }
}
