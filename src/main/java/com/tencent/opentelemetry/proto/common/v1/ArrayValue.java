/*
 * Represents an ordered list of AnyValue elements as an immutable protocol-buffer message whose
 * only field, number 1, repeats AnyValue. Instances come from three places: the nested Builder,
 * PARSER (whose parsing constructor reads tagged input into a list that is frozen before the
 * message escapes), or the shared empty DEFAULT_INSTANCE. After first use the message caches its
 * serialized size, hash code and initialization state, which holds only because its list never
 * changes after construction. The Builder keeps elements either in a plain copy-on-write list or,
 * once a nested builder is requested, in valuesBuilder_, and each method checks which mode is
 * active before touching data.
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

public final class ArrayValue extends j0 implements ArrayValueOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance and used as the starting point for
     * newBuilder; toBuilder and Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final ArrayValue DEFAULT_INSTANCE = new ArrayValue();
    /**
     * Each parse creates a fresh message through the private parsing constructor, so every
     * parseFrom overload ends up in that constructor.
     */
    private static final u1<ArrayValue> PARSER = new b.f.d.c<ArrayValue>() {
        @Override
        public ArrayValue parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            return new ArrayValue(input, extensionRegistry);
        }
    };
    public static final int VALUES_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Elements in wire order; once a message is constructed this is an unmodifiable or empty list,
     * possibly shared with a builder or another message.
     */
    private List<AnyValue> values_;

    public static ArrayValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return CommonProto.internal_static_opentelemetry_proto_common_v1_ArrayValue_descriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ArrayValue parseDelimitedFrom(InputStream input) throws IOException {
        return (ArrayValue) j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static ArrayValue parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static u1<ArrayValue> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrayValue)) {
            // Objects that are not ArrayValue fall back to the inherited equality check.
            return super.equals(obj);
        }
        ArrayValue other = (ArrayValue) obj;
        // Two messages are equal when their elements match in order and their unknown fields match
        // as well.
        return getValuesList().equals(other.getValuesList()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public u1<ArrayValue> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; after that the cached total is returned, which
        // relies on values_ never changing.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // One term is added per element, each keyed on field number 1, in the same order writeTo
        // uses.
        for (int i = 0; i < this.values_.size(); i++) {
            size2 += l.r(1, this.values_.get(i));
        }
        // Unknown fields kept from parsing count toward the total, because writeTo also emits
        // them.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public AnyValue getValues(int index) {
        return this.values_.get(index);
    }

    @Override
    public int getValuesCount() {
        return this.values_.size();
    }

    @Override
    public List<AnyValue> getValuesList() {
        // Returns the internal list itself; it is unmodifiable, so callers cannot change the
        // message through it.
        return this.values_;
    }

    @Override
    public AnyValueOrBuilder getValuesOrBuilder(int index) {
        // Message elements serve as their own read-only views, so no separate view object is
        // needed.
        return this.values_.get(index);
    }

    @Override
    public List<? extends AnyValueOrBuilder> getValuesOrBuilderList() {
        return this.values_;
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash; a computed hash that happens to be 0 is simply recomputed on
        // each call.
        int result = this.memoizedHashCode;
        if (result != 0) {
            return result;
        }
        // Seeding with the descriptor's hash ties the value to this message type. For
        // illustration, with a descriptor hash of 0 and a non-empty list, 779 becomes
        // (779*37+1)*53 = 1527672 plus the list's hash, then that total times 29 plus the unknown
        // fields' hash; int overflow just wraps. An empty list adds nothing to the seed.
        int result2 = getDescriptor().hashCode() + 779;
        if (getValuesCount() > 0) {
            result2 = (((result2 * 37) + 1) * 53) + getValuesList().hashCode();
        }
        int result3 = (result2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result3;
        return result3;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f fieldAccessorTable = CommonProto.internal_static_opentelemetry_proto_common_v1_ArrayValue_fieldAccessorTable;
        fieldAccessorTable.c(ArrayValue.class, Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1 and every later call returns true from the cache; this method
        // never stores 0.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(j0.g unused) {
        // Returns an empty message from the private no-arg constructor; the argument is ignored.
        return new ArrayValue();
    }

    @Override
    public void writeTo(l output) throws IOException {
        // Writes elements in list order under field number 1, then the preserved unknown fields;
        // this must stay in step with getSerializedSize.
        for (int i = 0; i < this.values_.size(); i++) {
            output.Y(1, this.values_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(ArrayValue prototype) {
        // Starts from an empty builder and copies the prototype's elements and unknown fields into
        // it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ArrayValue parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Used only by Builder.buildPartial, which assigns values_ right after this call; this
     * constructor leaves values_ null until then.
     */
    private ArrayValue(j0.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public static ArrayValue parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return (ArrayValue) j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ArrayValue parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public ArrayValue getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static ArrayValue parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the parsing constructor.
     */
    private ArrayValue() {
        this.memoizedIsInitialized = -1;
        this.values_ = Collections.emptyList();
    }

    public static ArrayValue parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    public static ArrayValue parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ArrayValue parseFrom(InputStream input) throws IOException {
        return (ArrayValue) j0.parseWithIOException(PARSER, input);
    }

    /**
     * Reads tag and value pairs until tag 0 marks the end of input, or until parseUnknownField
     * returns false.
     */
    private ArrayValue(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFieldsBuilder = n2.b();
        boolean done = false;
        // Bit 1 records that values_ has been replaced by this constructor's own ArrayList, so
        // that list is created once, on the first element, and only that list is wrapped in
        // finally.
        int mutableBitField = 0;
        try {
            while (!done) {
                try {
                    int tag = input.G();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // field 1 (values), length-delimited
                        if ((mutableBitField & 1) == 0) {
                            // The empty list set by this() is unmodifiable, so a fresh ArrayList
                            // replaces it before the first add.
                            this.values_ = new ArrayList<>();
                            mutableBitField |= 1;
                        }
                        // Each element is parsed as a nested AnyValue by its own parser, using the
                        // same extension registry.
                        this.values_.add(input.w(AnyValue.parser(), extensionRegistry));
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        // Tags other than 10 are collected as unknown fields so that writing the
                        // message out again preserves them.
                        done = true;
                    }
                } catch (m0 e) {
                    // The partially built message is attached to the exception so that callers
                    // such as Builder.mergeFrom_13 can recover what was read before the error.
                    e.b = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O errors are wrapped in the parse exception type with the same
                    // partial message attached, so callers handle one failure type.
                    m0 wrapped = new m0(e);
                    wrapped.b = this;
                    throw wrapped;
                }
            }
        } finally {
            // Runs even when parsing fails, so a partial message attached to an exception also has
            // an unmodifiable list and its collected unknown fields.
            if ((mutableBitField & 1) != 0) {
                this.values_ = Collections.unmodifiableList(this.values_);
            }
            this.unknownFields = unknownFieldsBuilder.build_2();
            makeExtensionsImmutable();
        }
    }

    public static ArrayValue parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return (ArrayValue) j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ArrayValue parseFrom(b.f.d.j input) throws IOException {
        return (ArrayValue) j0.parseWithIOException(PARSER, input);
    }

    public static ArrayValue parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return (ArrayValue) j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Mutable counterpart of ArrayValue. While valuesBuilder_ is null, elements live in values_;
     * after getValuesFieldBuilder runs, values_ is null and valuesBuilder_ holds them, so each
     * method branches on that field.
     */
    public static final class Builder extends j0.b_2 implements ArrayValueOrBuilder {
        /**
         * Bit 1 set means values_ is this builder's own ArrayList and may be edited in place; when
         * the bit is clear, values_ may be a shared unmodifiable list and must be copied first.
         */
        private int bitField0_;
        private z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> valuesBuilder_;
        private List<AnyValue> values_ = Collections.emptyList();

        public static final r_2.b_2 getDescriptor() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_ArrayValue_descriptor;
        }

        /**
         * Switches the builder into nested-builder mode: the current list and its ownership bit
         * are handed to valuesBuilder_ and values_ is nulled. Only mergeFrom(ArrayValue) ever
         * resets valuesBuilder_ to null.
         */
        private z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> getValuesFieldBuilder() {
            if (this.valuesBuilder_ == null) {
                this.valuesBuilder_ = new z1<>(this.values_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.values_ = null;
            }
            return this.valuesBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // When the inherited alwaysUseFieldBuilders flag is set, every builder starts in
            // nested-builder mode.
            if (j0.alwaysUseFieldBuilders) {
                getValuesFieldBuilder();
            }
        }

        private void ensureValuesIsMutable() {
            // Copy-on-write: the first edit after sharing copies the list, for example after
            // mergeFrom adopted another message's list or after buildPartial froze it. Later edits
            // reuse that copy.
            if ((this.bitField0_ & 1) == 0) {
                this.values_ = new ArrayList<>(this.values_);
                this.bitField0_ |= 1;
            }
        }

        public Builder addAllValues(Iterable<? extends AnyValue> values) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                ensureValuesIsMutable();
                b.f.d.b_2.a.addAll(values, this.values_);
                onChanged();
            } else {
                fieldBuilder.a(values);
            }
            return this;
        }

        public Builder addValues(AnyValue value) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                // In list mode a null element is rejected with NullPointerException before the
                // list is touched.
                Objects.requireNonNull(value);
                ensureValuesIsMutable();
                this.values_.add(value);
                onChanged();
            } else {
                fieldBuilder.e(value);
            }
            return this;
        }

        /**
         * Appends a default AnyValue and returns its nested builder for in-place editing; this
         * switches the builder into nested-builder mode.
         */
        public AnyValue.Builder addValuesBuilder() {
            return (AnyValue.Builder) getValuesFieldBuilder().c(AnyValue.getDefaultInstance());
        }

        public Builder clearValues() {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                this.values_ = Collections.emptyList();
                // -2 has every bit but the lowest set, so this clears only the ownership bit (1 &
                // -2 = 0); the shared empty list must then be copied before any edit.
                this.bitField0_ &= -2;
                onChanged();
            } else {
                fieldBuilder.g();
            }
            return this;
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return CommonProto.internal_static_opentelemetry_proto_common_v1_ArrayValue_descriptor;
        }

        @Override
        public AnyValue getValues(int index) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                return this.values_.get(index);
            }
            return fieldBuilder.m(index, false);
        }

        public AnyValue.Builder getValuesBuilder(int index) {
            return (AnyValue.Builder) getValuesFieldBuilder().j(index);
        }

        public List<AnyValue.Builder> getValuesBuilderList() {
            return getValuesFieldBuilder().k();
        }

        @Override
        public int getValuesCount() {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                return this.values_.size();
            }
            return fieldBuilder.l();
        }

        @Override
        public List<AnyValue> getValuesList() {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                // Returns a read-only view so callers cannot edit the list without going through
                // the methods that copy shared lists and call onChanged.
                return Collections.unmodifiableList(this.values_);
            }
            return fieldBuilder.n();
        }

        @Override
        public AnyValueOrBuilder getValuesOrBuilder(int index) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                return this.values_.get(index);
            }
            return fieldBuilder.o(index);
        }

        @Override
        public List<? extends AnyValueOrBuilder> getValuesOrBuilderList() {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.p();
            }
            return Collections.unmodifiableList(this.values_);
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f fieldAccessorTable = CommonProto.internal_static_opentelemetry_proto_common_v1_ArrayValue_fieldAccessorTable;
            fieldAccessorTable.c(ArrayValue.class, Builder.class);
            return fieldAccessorTable;
        }

        public Builder removeValues(int index) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                ensureValuesIsMutable();
                this.values_.remove(index);
                onChanged();
            } else {
                fieldBuilder.t(index);
            }
            return this;
        }

        public Builder setValues(int index, AnyValue value) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(value);
                ensureValuesIsMutable();
                this.values_.set(index, value);
                onChanged();
            } else {
                fieldBuilder.u(index, value);
            }
            return this;
        }

        @Override
        public g1 build_2() {
            return build();
        }

        @Override
        public j0.b_2 clear_4() {
            return clear_3();
        }

        @Override
        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        @Override
        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public d1.a setRepeatedField(r_2.g field, int index, Object value) {
            return setRepeatedField_2(field, index, value);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public ArrayValue build() {
            ArrayValue result = buildPartial();
            // The message's isInitialized ends up true for this type, so this exception is not
            // reached in practice.
            if (!result.isInitialized()) {
                throw b.f.d.a.a_2.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ArrayValue buildPartial() {
            // The private message constructor leaves values_ unset, so it is filled in below.
            ArrayValue result = new ArrayValue(this);
            int fromBitField0 = this.bitField0_;
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                // Freezing the owned list and clearing its bit lets the built message share it
                // without copying; the next edit on this builder copies it instead of changing the
                // message.
                if ((fromBitField0 & 1) != 0) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -2;
                }
                result.values_ = this.values_;
            } else {
                result.values_ = fieldBuilder.f();
            }
            onBuilt();
            return result;
        }

        @Override
        public d1.a clear() {
            return clear_3();
        }

        @Override
        public Builder clearField(r_2.g field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public d1.a clearOneof(r_2.k oneof) {
            return clearOneof_2(oneof);
        }

        @Override
        public ArrayValue getDefaultInstanceForType() {
            return ArrayValue.getDefaultInstance();
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        public AnyValue.Builder addValuesBuilder(int index) {
            return (AnyValue.Builder) getValuesFieldBuilder().b(index, AnyValue.getDefaultInstance());
        }

        @Override
        public g1.a clear_2() {
            return clear_3();
        }

        @Override
        public Builder clear_3() {
            super.clear_4();
            // super.clear_4 resets inherited state first; the list then returns to the shared
            // empty list, or valuesBuilder_ is cleared if nested-builder mode is active.
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                fieldBuilder.g();
            }
            return this;
        }

        @Override
        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        @Override
        public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public final Builder mergeUnknownFields_2(n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        private Builder(j0.c parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public Builder addValues(int index, AnyValue value) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                Objects.requireNonNull(value);
                ensureValuesIsMutable();
                this.values_.add(index, value);
                onChanged();
            } else {
                fieldBuilder.d(index, value);
            }
            return this;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public Builder mergeFrom(d1 other) {
            // An ArrayValue goes to the typed merge below; any other message takes the inherited
            // path.
            if (other instanceof ArrayValue) {
                return mergeFrom((ArrayValue) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder setValues(int index, AnyValue.Builder builderForValue) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                ensureValuesIsMutable();
                // builderForValue is built at call time, so later edits to it are not seen here.
                this.values_.set(index, builderForValue.build());
                onChanged();
            } else {
                fieldBuilder.u(index, builderForValue.build());
            }
            return this;
        }

        public Builder mergeFrom(ArrayValue other) {
            // Merging the empty default instance changes nothing, so onChanged is not triggered.
            if (other == ArrayValue.getDefaultInstance()) {
                return this;
            }
            if (this.valuesBuilder_ == null) {
                if (!other.values_.isEmpty()) {
                    // With no elements of its own, the builder adopts the other message's
                    // unmodifiable list without copying and clears the ownership bit, so a later
                    // edit copies it. For example, merging [a, b] into an empty builder shares
                    // that list, while merging it into [c] gives the owned list [c, a, b].
                    if (this.values_.isEmpty()) {
                        this.values_ = other.values_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(other.values_);
                    }
                    onChanged();
                }
            } else if (!other.values_.isEmpty()) {
                // If valuesBuilder_.r() is true, the nested builder is dropped and the other list
                // is adopted as in list mode; a new nested builder is created only when
                // alwaysUseFieldBuilders is set.
                if (this.valuesBuilder_.r()) {
                    this.valuesBuilder_.a = null;
                    this.valuesBuilder_ = null;
                    this.values_ = other.values_;
                    this.bitField0_ &= -2;
                    z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = null;
                    if (j0.alwaysUseFieldBuilders) {
                        fieldBuilder = getValuesFieldBuilder();
                    }
                    this.valuesBuilder_ = fieldBuilder;
                } else {
                    // Otherwise the other elements are appended through the nested builder.
                    this.valuesBuilder_.a(other.values_);
                }
            }
            // Unknown fields are merged whenever other is not the default instance, even if it has
            // no elements.
            mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder addValues(AnyValue.Builder builderForValue) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                ensureValuesIsMutable();
                this.values_.add(builderForValue.build());
                onChanged();
            } else {
                fieldBuilder.e(builderForValue.build());
            }
            return this;
        }

        public Builder addValues(int index, AnyValue.Builder builderForValue) {
            z1<AnyValue, AnyValue.Builder, AnyValueOrBuilder> fieldBuilder = this.valuesBuilder_;
            if (fieldBuilder == null) {
                ensureValuesIsMutable();
                this.values_.add(index, builderForValue.build());
                onChanged();
            } else {
                fieldBuilder.d(index, builderForValue.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            ArrayValue parsedMessage = null;
            try {
                // A whole message is parsed first and merged only afterward, so a failure leaves
                // this builder changed only by the partial result recovered below.
                parsedMessage = (ArrayValue) ArrayValue.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                // keep whatever was parsed before the failure
                parsedMessage = (ArrayValue) e.b;
                throw e.j();
            } finally {
                // Runs on both success and failure, so the parsed or partial message is merged
                // before any error leaves this method.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Reports true unconditionally, since nothing in this message must be set before
            // building.
            return true;
        }
    }
}
