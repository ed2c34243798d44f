/*
 * Holds an ordered, repeated list of KeyValue entries as field 1 of a message that no method
 * changes once it is built, plus a mutable Builder for creating or editing one. Parsing runs from
 * PARSER into the private stream constructor. That constructor reads tags until the input ends,
 * collects each field-1 entry and keeps any other field as an unknown field. writeTo and
 * getSerializedSize emit the same entries back in order, followed by those unknown fields. A
 * Builder comes from DEFAULT_INSTANCE.toBuilder() or newBuilder(message) and stores entries either
 * in its plain values_ list or, once a nested-builder accessor is used, in valuesBuilder_, never
 * both. buildPartial then hands its list to a new message.
 */
package com.tencent.opentelemetry.proto.common.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.j0;
import b.f.d.l;
import b.f.d.m0;
import b.f.d.n2;
import b.f.d.r_2;
import b.f.d.u1;
import b.f.d.y_2;
import b.f.d.z1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * getValuesList returns values_ directly, with no copy; the parsing constructor and buildPartial
 * wrap any list they fill in Collections.unmodifiableList before it is stored here.
 */
public final class KeyValueList extends j0 implements KeyValueListOrBuilder {
    /**
     * The single empty instance: getDefaultInstance, newBuilder, toBuilder and the identity check
     * in Builder.mergeFrom all compare against or start from this object.
     */
    private static final KeyValueList DEFAULT_INSTANCE = new KeyValueList();
    /**
     * Every parse goes to the private stream constructor, so all handling of partial results lives
     * there.
     */
    private static final u1<KeyValueList> PARSER = new b.f.d.c<KeyValueList>() {
        public KeyValueList parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            return new KeyValueList(input, extensionRegistry);
        }
    };
    public static final int VALUES_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Cache for isInitialized: both constructors set it to -1 (not yet computed), and the first
     * check stores 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Entries of field 1 in wire order; a new message starts with the shared empty list.
     */
    private List<KeyValue> values_;

    /**
     * Keeps entries in values_ until a nested-builder accessor (addValuesBuilder,
     * getValuesBuilder, getValuesBuilderList) calls getValuesFieldBuilder. From then on values_ is
     * null and all storage goes through valuesBuilder_, which is why each method tests
     * valuesBuilder_ before touching the list.
     */
    public static final class Builder extends j0.b_2 implements KeyValueListOrBuilder {
        /**
         * Bit 1 set means values_ is an ArrayList this builder made and may change. Clear means
         * values_ may be shared: the empty list, another message's list, or a list already handed
         * to a built message. A shared list must be copied before any write.
         */
        private int bitField0_;
        private z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder_;
        private List<KeyValue> values_ = Collections.emptyList();

        public static final r_2.b_2 getDescriptor() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_KeyValueList_descriptor;
        }

        /**
         * Copy-on-write guard. For example, after mergeFrom adopts a message's list, the first
         * addValues copies it here, so that message keeps its own entries.
         */
        private void ensureValuesIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.values_ = new ArrayList(this.values_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Hands the current list and its ownership bit to the new valuesBuilder_, then nulls
         * values_ so that no path keeps writing to the old list.
         */
        private z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getValuesFieldBuilder() {
            if (this.valuesBuilder_ == null) {
                this.valuesBuilder_ = new z1<>(this.values_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.values_ = null;
            }
            return this.valuesBuilder_;
        }

        /**
         * Under j0.alwaysUseFieldBuilders, valuesBuilder_ is created at construction, so the
         * values_ branches are never taken for this builder.
         */
        private void maybeForceBuilderInitialization() {
            if (j0.alwaysUseFieldBuilders) {
                getValuesFieldBuilder();
            }
        }

        /**
         * On the values_ path the shared list is copied before the elements are appended, so
         * whoever else holds that list does not see the additions.
         */
        public Builder addAllValues(Iterable<? extends KeyValue> iterable) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                ensureValuesIsMutable();
                b.f.d.b_2.a.addAll(iterable, this.values_);
                onChanged();
            } else {
                valuesBuilder.a(iterable);
            }
            return this;
        }

        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Null is rejected before ensureValuesIsMutable runs, so a failed call leaves values_ and
         * the ownership bit unchanged.
         */
        public Builder addValues(KeyValue keyValue) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                Objects.requireNonNull(keyValue);
                ensureValuesIsMutable();
                this.values_.add(keyValue);
                onChanged();
            } else {
                valuesBuilder.e(keyValue);
            }
            return this;
        }

        /**
         * Switches storage to valuesBuilder_ and appends a new entry that starts from KeyValue's
         * default instance, returning its builder for editing in place.
         */
        public KeyValue.Builder addValuesBuilder() {
            return (KeyValue.Builder) getValuesFieldBuilder().c(KeyValue.getDefaultInstance());
        }

        public g1 build_2() {
            return build();
        }

        /**
         * build adds a check of isInitialized to buildPartial. For this type isInitialized only
         * ever stores and returns true, so the exception is not reached.
         */
        public KeyValueList build() {
            KeyValueList result = buildPartial();
            if (!result.isInitialized()) {
                throw b.f.d.a.a_2.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Gives the list to the result without copying it: the list is wrapped unmodifiable and
         * the ownership bit is cleared, so the next builder write copies it instead of changing
         * the built message. Example: add A, then buildPartial gives message M holding [A]; adding
         * B copies to a new list [A, B], and M still holds [A].
         */
        public KeyValueList buildPartial() {
            KeyValueList result = new KeyValueList(this);
            if (this.valuesBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= ~1;
                }
                result.values_ = this.values_;
            } else {
                result.values_ = this.valuesBuilder_.f();
            }
            onBuilt();
            return result;
        }

        public d1.a clear() {
            return clear_3();
        }

        public g1.a clear_2() {
            return clear_3();
        }

        /**
         * Resets to the shared empty list and drops ownership, or delegates to valuesBuilder_ when
         * it exists; the nested builder itself is kept.
         */
        public Builder clear_3() {
            super.clear_4();
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                this.values_ = Collections.emptyList();
                this.bitField0_ &= ~1;
            } else {
                valuesBuilder.g();
            }
            return this;
        }

        public j0.b_2 clear_4() {
            return clear_3();
        }

        public Builder clearField(r_2.g field) {
            return (Builder) super.clearField(field);
        }

        public d1.a clearOneof(r_2.k oneof) {
            return clearOneof_2(oneof);
        }

        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        /**
         * Same reset as clear_3 but limited to the values, followed by onChanged; -2 equals ~1, so
         * only the ownership bit is cleared.
         */
        public Builder clearValues() {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                valuesBuilder.g();
            }
            return this;
        }

        public d1.a clone() {
            return clone_4();
        }

        public g1.a clone_2() {
            return clone_4();
        }

        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        public KeyValueList getDefaultInstanceForType() {
            return KeyValueList.getDefaultInstance();
        }

        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public r_2.b_2 getDescriptorForType() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_KeyValueList_descriptor;
        }

        /**
         * i must be a valid index; on the values_ path an out-of-range i throws from List.get.
         */
        public KeyValue getValues(int i) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            return valuesBuilder == null ? this.values_.get(i) : valuesBuilder.m(i, false);
        }

        public KeyValue.Builder getValuesBuilder(int i) {
            return (KeyValue.Builder) getValuesFieldBuilder().j(i);
        }

        public List<KeyValue.Builder> getValuesBuilderList() {
            return getValuesFieldBuilder().k();
        }

        public int getValuesCount() {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            return valuesBuilder == null ? this.values_.size() : valuesBuilder.l();
        }

        /**
         * On the values_ path this returns a read-only view over values_, not a snapshot.
         */
        public List<KeyValue> getValuesList() {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                return Collections.unmodifiableList(this.values_);
            }
            return valuesBuilder.n();
        }

        public KeyValueOrBuilder getValuesOrBuilder(int i) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            return valuesBuilder == null ? this.values_.get(i) : valuesBuilder.o(i);
        }

        public List<? extends KeyValueOrBuilder> getValuesOrBuilderList() {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder != null) {
                return valuesBuilder.p();
            }
            return Collections.unmodifiableList(this.values_);
        }

        public j0.f internalGetFieldAccessorTable() {
            j0.f table = CommonProto.internal_static_opentelemetry_proto_common_v1_KeyValueList_fieldAccessorTable;
            table.c(KeyValueList.class, Builder.class);
            return table;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Appending merge: the other message's entries go after this builder's. If this list is
         * empty, it adopts the other list as-is and clears the ownership bit, so a later write
         * copies it; otherwise it copies if needed and appends. Merging the default instance
         * returns at once, without even calling onChanged.
         */
        public Builder mergeFrom(KeyValueList keyValueList) {
            if (keyValueList == KeyValueList.getDefaultInstance()) {
                return this;
            }
            if (this.valuesBuilder_ == null) {
                if (!keyValueList.values_.isEmpty()) {
                    if (this.values_.isEmpty()) {
                        this.values_ = keyValueList.values_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(keyValueList.values_);
                    }
                    onChanged();
                }
            } else if (!keyValueList.values_.isEmpty()) {
                // When r() holds, the nested builder is dropped and the other message's list is
                // adopted directly; a new valuesBuilder_ is made only under
                // alwaysUseFieldBuilders. Otherwise the entries are appended through
                // valuesBuilder_.
                if (this.valuesBuilder_.r()) {
                    this.valuesBuilder_.a = null;
                    this.valuesBuilder_ = null;
                    this.values_ = keyValueList.values_;
                    this.bitField0_ &= -2;
                    this.valuesBuilder_ = j0.alwaysUseFieldBuilders ? getValuesFieldBuilder() : null;
                } else {
                    this.valuesBuilder_.a(keyValueList.values_);
                }
            }
            // Unknown fields are merged as well, so data this type does not declare survives the
            // merge.
            mergeUnknownFields_2(keyValueList.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Any other message type goes to the generic, descriptor-based merge in the superclass.
         */
        public Builder mergeFrom(d1 other) {
            if (other instanceof KeyValueList) {
                return mergeFrom((KeyValueList) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        /**
         * keyValueList2 holds the result of a clean parse and is merged after the try.
         * keyValueList holds the partial result that the parsing constructor attached to the
         * exception, and the outer catch merges it before rethrowing.
         */
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            KeyValueList keyValueList = null;
            KeyValueList keyValueList2;
            try {
                try {
                    keyValueList2 = (KeyValueList) KeyValueList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (m0 e) {
                    // keep whatever was parsed before the failure
                    keyValueList = (KeyValueList) e.b;
                    throw e.j();
                }
            } catch (Throwable t) {
                if (keyValueList != null) {
                    mergeFrom(keyValueList);
                }
                throw t;
            }
            if (keyValueList2 != null) {
                mergeFrom(keyValueList2);
            }
            return this;
        }

        public d1.a mergeUnknownFields(n2 unknownFieldSet) {
            return mergeUnknownFields_2(unknownFieldSet);
        }

        public final Builder mergeUnknownFields_2(n2 unknownFieldSet) {
            return (Builder) super.mergeUnknownFields_2(unknownFieldSet);
        }

        /**
         * A shared list is copied before the removal, so a built message never loses an entry; an
         * out-of-range i throws from List.remove.
         */
        public Builder removeValues(int i) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                ensureValuesIsMutable();
                this.values_.remove(i);
                onChanged();
            } else {
                valuesBuilder.t(i);
            }
            return this;
        }

        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public d1.a setRepeatedField(r_2.g field, int i, Object value) {
            return setRepeatedField_2(field, i, value);
        }

        public Builder setRepeatedField_2(r_2.g field, int i, Object value) {
            return (Builder) super.setRepeatedField_2(field, i, value);
        }

        public final Builder setUnknownFields(n2 unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        /**
         * Replaces entry i; as in addValues, null is checked before the list is copied.
         */
        public Builder setValues(int i, KeyValue keyValue) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                Objects.requireNonNull(keyValue);
                ensureValuesIsMutable();
                this.values_.set(i, keyValue);
                onChanged();
            } else {
                valuesBuilder.u(i, keyValue);
            }
            return this;
        }

        /**
         * Both constructors call maybeForceBuilderInitialization, so alwaysUseFieldBuilders takes
         * effect before the first edit.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder addValues(int i, KeyValue keyValue) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                Objects.requireNonNull(keyValue);
                ensureValuesIsMutable();
                this.values_.add(i, keyValue);
                onChanged();
            } else {
                valuesBuilder.d(i, keyValue);
            }
            return this;
        }

        private Builder(j0.c parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Stores the result of builder.build() at call time; the builder argument itself is not
         * kept in the list.
         */
        public Builder addValues(KeyValue.Builder builder) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                ensureValuesIsMutable();
                this.values_.add(builder.build());
                onChanged();
            } else {
                valuesBuilder.e(builder.build());
            }
            return this;
        }

        public Builder setValues(int i, KeyValue.Builder builder) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                ensureValuesIsMutable();
                this.values_.set(i, builder.build());
                onChanged();
            } else {
                valuesBuilder.u(i, builder.build());
            }
            return this;
        }

        public Builder addValues(int i, KeyValue.Builder builder) {
            z1<KeyValue, KeyValue.Builder, KeyValueOrBuilder> valuesBuilder = this.valuesBuilder_;
            if (valuesBuilder == null) {
                ensureValuesIsMutable();
                this.values_.add(i, builder.build());
                onChanged();
            } else {
                valuesBuilder.d(i, builder.build());
            }
            return this;
        }

        /**
         * Inserts a default-valued entry at position i and returns its builder; like
         * addValuesBuilder(), this moves storage to valuesBuilder_.
         */
        public KeyValue.Builder addValuesBuilder(int i) {
            return (KeyValue.Builder) getValuesFieldBuilder().b(i, KeyValue.getDefaultInstance());
        }
    }

    public static KeyValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return CommonProto.internal_static_opentelemetry_proto_common_v1_KeyValueList_descriptor;
    }

    /**
     * Same as calling toBuilder on the empty instance, which yields a fresh Builder without a
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyValueList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static KeyValueList parseFrom(ByteBuffer byteBuffer) throws m0 {
        return PARSER.parseFrom(byteBuffer);
    }

    public static u1<KeyValueList> parser() {
        return PARSER;
    }

    /**
     * Two messages are equal when their entry lists are equal in order and their unknown fields
     * match; objects that are not a KeyValueList go to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueList)) {
            return super.equals(obj);
        }
        KeyValueList keyValueList = (KeyValueList) obj;
        if (!getValuesList().equals(keyValueList.getValuesList())) {
            return false;
        }
        return this.unknownFields.equals(keyValueList.unknownFields);
    }

    public u1<KeyValueList> getParserForType() {
        return PARSER;
    }

    /**
     * Cached in memoizedSize, with -1 meaning not yet computed. No method here changes values_ or
     * unknownFields after construction, so the cached value stays valid.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.values_.size(); index++) {
            // Adds one field-1 size per entry, matching the per-entry writes in writeTo; the
            // unknown fields' size is added after the loop.
            size += l.r(1, this.values_.get(index));
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    public KeyValue getValues(int i) {
        return this.values_.get(i);
    }

    public int getValuesCount() {
        return this.values_.size();
    }

    public List<KeyValue> getValuesList() {
        return this.values_;
    }

    public KeyValueOrBuilder getValuesOrBuilder(int i) {
        return this.values_.get(i);
    }

    public List<? extends KeyValueOrBuilder> getValuesOrBuilderList() {
        return this.values_;
    }

    /**
     * Memoized with 0 as the not-computed marker, so a hash that works out to exactly 0 is
     * recomputed on every call. The values term is mixed in only when there is at least one entry.
     */
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (getValuesCount() > 0) {
            hashCode = b.c.a.a.a.o(hashCode, 37, 1, 53) + getValuesList().hashCode();
        }
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    public j0.f internalGetFieldAccessorTable() {
        j0.f table = CommonProto.internal_static_opentelemetry_proto_common_v1_KeyValueList_fieldAccessorTable;
        table.c(KeyValueList.class, Builder.class);
        return table;
    }

    /**
     * The -1 starting value falls through to storing 1 and returning true; this type has no field
     * that needs checking.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Object newInstance(j0.g unused) {
        return new KeyValueList();
    }

    /**
     * Writes the entries as field 1 in list order, then the unknown fields, so a parse-and-write
     * round trip keeps both the order and any unrecognized data.
     */
    public void writeTo(l output) throws IOException {
        for (int i = 0; i < this.values_.size(); i++) {
            output.Y(1, this.values_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Copies by merging into a fresh builder, which shares the message's list until its first
     * write.
     */
    public static Builder newBuilder(KeyValueList keyValueList) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(keyValueList);
    }

    public static KeyValueList parseDelimitedFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static KeyValueList parseFrom(ByteBuffer byteBuffer, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    /**
     * Reads tag by tag. Tag 0 ends the input. Tag 10, which is field 1 shifted left by 3 with wire
     * type 2 (length-delimited), is one KeyValue entry. Any other tag goes to parseUnknownField,
     * and a false return from it also ends the loop.
     */
    private KeyValueList(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFieldsBuilder = n2.b();
        boolean done = false;
        int mutableBitField = 0;
        while (!done) {
            try {
                try {
                    int tag = input.G();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        } else {
                            // The ArrayList is created only at the first entry, so a message with
                            // no entries keeps the shared empty list.
                            if ((mutableBitField & 1) == 0) {
                                this.values_ = new ArrayList();
                                mutableBitField |= 1;
                            }
                            this.values_.add(input.w(KeyValue.parser(), extensionRegistry));
                            continue;
                        }
                    }
                    done = true;
                } catch (m0 e) {
                    // Attaching this partial message lets Builder.mergeFrom_13 recover what was
                    // read; an IOException is wrapped in m0 so it can carry the partial message
                    // the same way.
                    e.b = this;
                    throw e;
                } catch (IOException e) {
                    m0 wrapped = new m0(e);
                    wrapped.b = this;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Even on failure the list and unknown fields are made read-only, so the partial
                // message handed out through the exception is in the same state as a complete one.
                if ((mutableBitField & 1) != 0) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                }
                this.unknownFields = unknownFieldsBuilder.build_2();
                makeExtensionsImmutable();
                throw t;
            }
        }
        if ((mutableBitField & 1) != 0) {
            this.values_ = Collections.unmodifiableList(this.values_);
        }
        this.unknownFields = unknownFieldsBuilder.build_2();
        makeExtensionsImmutable();
    }

    /**
     * The stream overloads go through j0's IOException-aware helpers, while the byte[], ByteBuffer
     * and i_2 overloads call PARSER directly and declare only m0.
     */
    public static KeyValueList parseFrom(InputStream inputStream) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream);
    }

    public static KeyValueList parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static KeyValueList parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static KeyValueList parseFrom(byte[] bArr) throws m0 {
        return PARSER.parseFrom(bArr);
    }

    public static KeyValueList parseFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static KeyValueList parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static KeyValueList parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KeyValueList parseFrom(byte[] bArr, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(bArr, extensionRegistry);
    }

    public KeyValueList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance: an empty list and an initialization state not yet
     * computed.
     */
    private KeyValueList() {
        this.memoizedIsInitialized = -1;
        this.values_ = Collections.emptyList();
    }

    /**
     * Skips the merge for the default instance, since it has no entries to copy.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    /**
     * Leaves values_ for the caller to set; buildPartial assigns it right after this constructor
     * returns.
     */
    private KeyValueList(j0.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
}
