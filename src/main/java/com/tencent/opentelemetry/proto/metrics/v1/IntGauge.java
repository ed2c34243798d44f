/*
 * IntGauge is an immutable message holding one repeated field of IntDataPoint values (field number
 * 1) plus any unknown fields, paired with a mutable Builder. Instances come from
 * Builder.buildPartial, or from PARSER, which runs the private stream constructor. The Builder
 * stores points in one of two places: a plain list in dataPoints_, where bit 1 of bitField0_ marks
 * whether that list is a private copy, or the z1 held in dataPointsBuilder_ once
 * getDataPointsFieldBuilder has run. Every list method checks which store is live. Serialized size
 * and hash code are cached in inherited memo fields on first use.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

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

@Deprecated
public final class IntGauge extends j0 implements IntGaugeOrBuilder {
    /**
     * The same number 1 is passed to l.r and codedWriter.Y and is encoded in the tag 10 that the
     * parsing constructor matches.
     */
    public static final int DATA_POINTS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Holds an empty list; toBuilder and Builder.mergeFrom compare against this exact object to
     * skip copying, so an equal but distinct empty instance still takes the merge path.
     */
    private static final IntGauge DEFAULT_INSTANCE = new IntGauge();
    /**
     * Each parse runs the private stream constructor, so on failure the partly read message
     * travels inside the thrown m0.
     */
    private static final u1<IntGauge> PARSER = new b.f.d.c<IntGauge>() {
        @Override
        public IntGauge parsePartialFrom(b.f.d.j codedReader, y_2 extensionRegistry) throws m0 {
            return new IntGauge(codedReader, extensionRegistry);
        }
    };
    /**
     * In a finished message this is Collections.emptyList, an unmodifiable wrapper, a list taken
     * from the builder or one adopted from another message, and builders may share it, so it must
     * not be modified.
     */
    private List<IntDataPoint> dataPoints_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized;

    public static final class Builder extends j0.b_2 implements IntGaugeOrBuilder {
        /**
         * Bit value 1 set means dataPoints_ is an ArrayList this builder owns; when clear, the
         * list may be shared or immutable and has to be copied before any write. Each "&= -2"
         * clears only that bit.
         */
        private int bitField0_;
        /**
         * Null until getDataPointsFieldBuilder runs; after that dataPoints_ is null and every read
         * and write goes through this field instead.
         */
        private z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> dataPointsBuilder_;
        private List<IntDataPoint> dataPoints_;

        /**
         * Both constructors start from the shared empty list and switch to the field builder at
         * once only when j0.alwaysUseFieldBuilders is set.
         */
        private Builder() {
            this.dataPoints_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(j0.c builderParent) {
            super(builderParent);
            this.dataPoints_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Copy on first write: after mergeFrom adopts another message's list, this copy keeps that
         * message's contents unchanged while the builder is edited.
         */
        private void ensureDataPointsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.dataPoints_ = new ArrayList<>(this.dataPoints_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Hands the current list, its ownership bit, the parent and isClean() to the new z1, then
         * nulls dataPoints_ so only one store is ever live.
         */
        private z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> getDataPointsFieldBuilder() {
            if (this.dataPointsBuilder_ == null) {
                this.dataPointsBuilder_ = new z1<>(this.dataPoints_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.dataPoints_ = null;
            }
            return this.dataPointsBuilder_;
        }

        public static final r_2.b_2 getDescriptor() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntGauge_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (IntGauge.access$200()) {
                getDataPointsFieldBuilder();
            }
        }

        /**
         * On the list path the list is made private before the elements are appended; otherwise
         * the whole iterable goes to repeatedFieldBuilder.a.
         */
        public Builder addAllDataPoints(Iterable<? extends IntDataPoint> iterable) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureDataPointsIsMutable();
                b.f.d.b_2.a.addAll(iterable, this.dataPoints_);
                onChanged();
            } else {
                repeatedFieldBuilder.a(iterable);
            }
            return this;
        }

        public Builder addDataPoints(IntDataPoint intDataPoint) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                // The null check here covers only the list path; on the other path the argument
                // goes to repeatedFieldBuilder.e as is.
                Objects.requireNonNull(intDataPoint);
                ensureDataPointsIsMutable();
                this.dataPoints_.add(intDataPoint);
                onChanged();
            } else {
                repeatedFieldBuilder.e(intDataPoint);
            }
            return this;
        }

        /**
         * Forces the switch to the field builder, so every later call on this builder takes the
         * dataPointsBuilder_ branch.
         */
        public IntDataPoint.Builder addDataPointsBuilder() {
            return (IntDataPoint.Builder) getDataPointsFieldBuilder().c(IntDataPoint.getDefaultInstance());
        }

        public Builder clearDataPoints() {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                // Goes back to the shared empty list and drops ownership, so the next add makes a
                // new ArrayList instead of writing into the shared one.
                this.dataPoints_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                repeatedFieldBuilder.g();
            }
            return this;
        }

        @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
        public IntDataPoint getDataPoints(int i) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            // On the list path an index outside 0..count-1 throws IndexOutOfBoundsException from
            // List.get.
            return repeatedFieldBuilder == null ? this.dataPoints_.get(i) : repeatedFieldBuilder.m(i, false);
        }

        public IntDataPoint.Builder getDataPointsBuilder(int i) {
            return (IntDataPoint.Builder) getDataPointsFieldBuilder().j(i);
        }

        public List<IntDataPoint.Builder> getDataPointsBuilderList() {
            return getDataPointsFieldBuilder().k();
        }

        @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
        public int getDataPointsCount() {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            return repeatedFieldBuilder == null ? this.dataPoints_.size() : repeatedFieldBuilder.l();
        }

        @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
        public List<IntDataPoint> getDataPointsList() {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            // The list path returns a read-only view over the live list, so later edits on this
            // builder show through it.
            return repeatedFieldBuilder == null ? Collections.unmodifiableList(this.dataPoints_) : repeatedFieldBuilder.n();
        }

        @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
        public IntDataPointOrBuilder getDataPointsOrBuilder(int i) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            return repeatedFieldBuilder == null ? this.dataPoints_.get(i) : repeatedFieldBuilder.o(i);
        }

        @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
        public List<? extends IntDataPointOrBuilder> getDataPointsOrBuilderList() {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            return repeatedFieldBuilder != null ? repeatedFieldBuilder.p() : Collections.unmodifiableList(this.dataPoints_);
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntGauge_descriptor;
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f fieldAccessorTable = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntGauge_fieldAccessorTable;
            // c is called with both classes on every access before the shared table is returned.
            fieldAccessorTable.c(IntGauge.class, Builder.class);
            return fieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true with no checks; the message's isInitialized also yields true on every
            // path, so build never reaches its throw.
            return true;
        }

        public Builder removeDataPoints(int i) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureDataPointsIsMutable();
                this.dataPoints_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilder.t(i);
            }
            return this;
        }

        public Builder setDataPoints(int i, IntDataPoint intDataPoint) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                Objects.requireNonNull(intDataPoint);
                ensureDataPointsIsMutable();
                this.dataPoints_.set(i, intDataPoint);
                onChanged();
            } else {
                repeatedFieldBuilder.u(i, intDataPoint);
            }
            return this;
        }

        /**
         * This override and the four after it forward base-type methods to the typed versions
         * below, so callers through any base type reach the same logic.
         */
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
        public d1.a setRepeatedField(r_2.g fieldDescriptor, int i, Object obj) {
            return setRepeatedField_2(fieldDescriptor, i, obj);
        }

        public IntDataPoint.Builder addDataPointsBuilder(int i) {
            return (IntDataPoint.Builder) getDataPointsFieldBuilder().b(i, IntDataPoint.getDefaultInstance());
        }

        @Override
        public Builder addRepeatedField(r_2.g fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public IntGauge build() {
            // isInitialized on a freshly built message starts at -1, stores 1 and returns true, so
            // buildPartial's result is always returned here.
            IntGauge buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw b.f.d.a.a_2.newUninitializedMessageException(buildPartial);
        }

        @Override
        public d1.a clear() {
            return clear_3();
        }

        @Override
        public Builder clearField(r_2.g fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        @Override
        public d1.a clearOneof(r_2.k oneofDescriptor) {
            return clearOneof_2(oneofDescriptor);
        }

        @Override
        public IntGauge getDefaultInstanceForType() {
            return IntGauge.getDefaultInstance();
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j codedReader, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(codedReader, extensionRegistry);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFieldSet) {
            return mergeUnknownFields_2(unknownFieldSet);
        }

        @Override
        public Builder setField(r_2.g fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField_2(fieldDescriptor, i, obj);
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public g1.a clear_2() {
            return clear_3();
        }

        @Override
        public Builder clearOneof_2(r_2.k oneofDescriptor) {
            return (Builder) super.clearOneof_2(oneofDescriptor);
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        @Override
        public d1.a mergeFrom(b.f.d.j codedReader, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(codedReader, extensionRegistry);
        }

        @Override
        public final Builder mergeUnknownFields_2(n2 unknownFieldSet) {
            return (Builder) super.mergeUnknownFields_2(unknownFieldSet);
        }

        @Override
        public Builder clear_3() {
            // Resets the base state first, then the points; unlike clearDataPoints it does not
            // call onChanged itself.
            super.clear_4();
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                this.dataPoints_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                repeatedFieldBuilder.g();
            }
            return this;
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        public Builder addDataPoints(int i, IntDataPoint intDataPoint) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                Objects.requireNonNull(intDataPoint);
                ensureDataPointsIsMutable();
                this.dataPoints_.add(i, intDataPoint);
                onChanged();
            } else {
                repeatedFieldBuilder.d(i, intDataPoint);
            }
            return this;
        }

        @Override
        public Builder clone_4() {
            return (Builder) super.clone_4();
        }

        @Override
        public IntGauge buildPartial() {
            // The new message's dataPoints_ stays null until one of the branches below assigns it.
            IntGauge intGauge = new IntGauge(this);
            int bitField = this.bitField0_;
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                // An owned list is wrapped read-only and the bit cleared, so message and builder
                // share it and the builder's next write copies first. Example: add two points and
                // build; adding a third then copies into a new three-element ArrayList while the
                // built message keeps two.
                if ((bitField & 1) != 0) {
                    this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                    this.bitField0_ &= -2;
                }
                intGauge.dataPoints_ = this.dataPoints_;
            } else {
                // On the field builder path the message's list is whatever repeatedFieldBuilder.f
                // returns.
                intGauge.dataPoints_ = repeatedFieldBuilder.f();
            }
            onBuilt();
            return intGauge;
        }

        public Builder setDataPoints(int i, IntDataPoint.Builder builder) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureDataPointsIsMutable();
                // builder.build() runs at call time, so later edits to the passed builder do not
                // reach this list.
                this.dataPoints_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilder.u(i, builder.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(d1 message) {
            // IntGauge arguments take the typed merge below; any other message type goes to the
            // base implementation.
            if (message instanceof IntGauge) {
                return mergeFrom((IntGauge) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(IntGauge intGauge) {
            // Identity test only: a different empty IntGauge still runs through and merges its
            // unknown fields.
            if (intGauge == IntGauge.getDefaultInstance()) {
                return this;
            }
            if (this.dataPointsBuilder_ == null) {
                if (!intGauge.dataPoints_.isEmpty()) {
                    // An empty builder adopts the other message's list without copying and marks
                    // it unowned. Example: merging a two-point message into a fresh builder shares
                    // its list, and the first addDataPoints copies it into a new three-element
                    // ArrayList.
                    if (this.dataPoints_.isEmpty()) {
                        this.dataPoints_ = intGauge.dataPoints_;
                        this.bitField0_ &= -2;
                    } else {
                        // A non-empty builder appends instead, so merging keeps the existing
                        // points first, then the incoming ones in order.
                        ensureDataPointsIsMutable();
                        this.dataPoints_.addAll(intGauge.dataPoints_);
                    }
                    onChanged();
                }
            } else if (!intGauge.dataPoints_.isEmpty()) {
                if (this.dataPointsBuilder_.r()) {
                    // Detach the empty field builder from its parent before replacing it
                    this.dataPointsBuilder_.a = null;
                    this.dataPointsBuilder_ = null;
                    this.dataPoints_ = intGauge.dataPoints_;
                    this.bitField0_ &= -2;
                    // After adopting the list, the field builder is recreated only when
                    // j0.alwaysUseFieldBuilders is set; otherwise the builder stays on the list
                    // path.
                    this.dataPointsBuilder_ = IntGauge.access$500() ? getDataPointsFieldBuilder() : null;
                } else {
                    this.dataPointsBuilder_.a(intGauge.dataPoints_);
                }
            }
            // Unknown fields merge after the points, and onChanged runs even when the other
            // message had no points.
            mergeUnknownFields_2(intGauge.unknownFields);
            onChanged();
            return this;
        }

        public Builder addDataPoints(IntDataPoint.Builder builder) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureDataPointsIsMutable();
                this.dataPoints_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilder.e(builder.build());
            }
            return this;
        }

        public Builder addDataPoints(int i, IntDataPoint.Builder builder) {
            z1<IntDataPoint, IntDataPoint.Builder, IntDataPointOrBuilder> repeatedFieldBuilder = this.dataPointsBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureDataPointsIsMutable();
                this.dataPoints_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilder.d(i, builder.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j codedReader, y_2 extensionRegistry) throws IOException {
            // Parses a whole message first and merges it only after parsing ends without error.
            IntGauge unfinished = null;
            IntGauge intGauge;
            try {
                try {
                    intGauge = (IntGauge) IntGauge.PARSER.parsePartialFrom(codedReader, extensionRegistry);
                } catch (m0 e) {
                    // On failure the partly read message stored in e.b is kept so it can be merged
                    // before the exception from e.j() leaves this method.
                    unfinished = (IntGauge) e.b;
                    throw e.j();
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw th;
            }
            // The null check guards the merge when parsePartialFrom returns nothing.
            if (intGauge != null) {
                mergeFrom(intGauge);
            }
            return this;
        }
    }

    /**
     * Leaves dataPoints_ unset; buildPartial assigns it right after this constructor returns.
     */
    private IntGauge(j0.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private IntGauge() {
        this.memoizedIsInitialized = -1;
        this.dataPoints_ = Collections.emptyList();
    }

    /**
     * This and access$500 both expose j0.alwaysUseFieldBuilders to the Builder, which reads it at
     * construction and in mergeFrom.
     */
    public static boolean access$200() {
        return j0.alwaysUseFieldBuilders;
    }

    public static boolean access$500() {
        return j0.alwaysUseFieldBuilders;
    }

    public static IntGauge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntGauge_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a new Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Both delimited overloads hand PARSER to j0.parseDelimitedWithIOException, with or without an
     * extension registry.
     */
    public static IntGauge parseDelimitedFrom(InputStream inputStream) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static IntGauge parseFrom(ByteBuffer byteBuffer) throws m0 {
        return PARSER.parseFrom(byteBuffer);
    }

    public static u1<IntGauge> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntGauge)) {
            // Non-IntGauge arguments are judged by the base class equals.
            return super.equals(obj);
        }
        IntGauge intGauge = (IntGauge) obj;
        // Points are compared with List.equals, so the same points in a different order make the
        // messages unequal.
        return getDataPointsList().equals(intGauge.getDataPointsList()) && this.unknownFields.equals(intGauge.unknownFields);
    }

    @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
    public IntDataPoint getDataPoints(int i) {
        return this.dataPoints_.get(i);
    }

    @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
    public int getDataPointsCount() {
        return this.dataPoints_.size();
    }

    @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
    public List<IntDataPoint> getDataPointsList() {
        // Returned without wrapping, so callers get the stored list itself and must not change it.
        return this.dataPoints_;
    }

    @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
    public IntDataPointOrBuilder getDataPointsOrBuilder(int i) {
        return this.dataPoints_.get(i);
    }

    @Override // com.tencent.opentelemetry.proto.metrics.v1.IntGaugeOrBuilder
    public List<? extends IntDataPointOrBuilder> getDataPointsOrBuilderList() {
        return this.dataPoints_;
    }

    @Override
    public IntGauge getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public u1<IntGauge> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks "not computed". Example: with two points the result is l.r(1, p0) + l.r(1, p1)
        // plus the unknown fields' size, and later calls return that cached value.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.dataPoints_.size(); i3++) {
            i2 += l.r(1, this.dataPoints_.get(i3));
        }
        int serializedSize = this.unknownFields.getSerializedSize() + i2;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from 779 plus the descriptor's hash; the point list is mixed in through
        // b.c.a.a.a.o with 37, field number 1 and 53 only when at least one point exists, then the
        // result is multiplied by 29 and the unknown fields' hash added.
        int hashCode = getDescriptor().hashCode() + 779;
        if (getDataPointsCount() > 0) {
            hashCode = b.c.a.a.a.o(hashCode, 37, 1, 53) + getDataPointsList().hashCode();
        }
        int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
        // 0 doubles as "not computed", so a hash that comes out as exactly 0 is recomputed on
        // every call.
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f fieldAccessorTable = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntGauge_fieldAccessorTable;
        fieldAccessorTable.c(IntGauge.class, Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public Object newInstance(j0.g initType) {
        // initType is not used; an empty instance is returned on every call.
        return new IntGauge();
    }

    public static Builder newBuilder(IntGauge intGauge) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(intGauge);
    }

    @Override
    public Builder toBuilder() {
        // Non-default messages are copied by merging into a fresh Builder, which at first shares
        // their point list rather than copying it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static IntGauge parseDelimitedFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static IntGauge parseFrom(ByteBuffer byteBuffer, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(j0.c builderParent) {
        // Gives the Builder the parent it passes on to a field builder created later.
        return new Builder(builderParent);
    }

    public static IntGauge parseFrom(b.f.d.i_2 byteString) throws m0 {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public final boolean isInitialized() {
        // Nothing here ever stores 0, so the method returns true whether or not the value was
        // cached.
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

    public static IntGauge parseFrom(b.f.d.i_2 byteString, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    @Override
    public void writeTo(l codedWriter) throws IOException {
        // Points are written in list order under field 1, then the unknown fields, matching the
        // parts counted by getSerializedSize.
        for (int i = 0; i < this.dataPoints_.size(); i++) {
            codedWriter.Y(1, this.dataPoints_.get(i));
        }
        this.unknownFields.writeTo(codedWriter);
    }

    public static IntGauge parseFrom(byte[] bArr) throws m0 {
        return PARSER.parseFrom(bArr);
    }

    public static IntGauge parseFrom(byte[] bArr, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(bArr, extensionRegistry);
    }

    public static IntGauge parseFrom(InputStream inputStream) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream);
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false; tag 10 adds a parsed
     * IntDataPoint, and every other tag is kept among the unknown fields.
     */
    private IntGauge(b.f.d.j codedReader, y_2 extensionRegistry) throws m0 {
        this();
        // A null registry fails here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        n2.b_2 unknownFieldsBuilder = n2.b();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedReader.G();
                    if (readTag != 0) {
                        // Tag 10: field 1 (data_points), length-delimited
                        if (readTag == 10) {
                            // The first point replaces the shared empty list with a private
                            // ArrayList, and mutableBits records that it must be frozen at the
                            // end.
                            if ((mutableBits & 1) == 0) {
                                this.dataPoints_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.dataPoints_.add(codedReader.w(IntDataPoint.parser(), extensionRegistry));
                            continue;
                        }
                        if (parseUnknownField(codedReader, unknownFieldsBuilder, extensionRegistry, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (m0 e) {
                    // Attaches this partly filled message to the exception so Builder.mergeFrom_13
                    // can merge what was read before the failure.
                    e.b = this;
                    throw e;
                } catch (IOException e2) {
                    // Plain IOExceptions are wrapped in an m0 that carries the same partial
                    // message.
                    m0 parseException = new m0(e2);
                    parseException.b = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                // Freezes the list and unknown fields even on failure, so the partial message
                // attached to the exception is in the same state as a finished one.
                if ((mutableBits & 1) != 0) {
                    this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                }
                this.unknownFields = unknownFieldsBuilder.build_2();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // A message with no points keeps the shared empty list from this(), since nothing was
        // allocated.
        if ((mutableBits & 1) != 0) {
            this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
        }
        this.unknownFields = unknownFieldsBuilder.build_2();
        makeExtensionsImmutable();
    }

    public static IntGauge parseFrom(InputStream inputStream, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static IntGauge parseFrom(b.f.d.j codedReader) throws IOException {
        return j0.parseWithIOException(PARSER, codedReader);
    }

    public static IntGauge parseFrom(b.f.d.j codedReader, y_2 extensionRegistry) throws IOException {
        // Every InputStream and reader overload goes through j0.parseWithIOException with PARSER,
        // with or without an extension registry.
        return j0.parseWithIOException(PARSER, codedReader, extensionRegistry);
    }
}
