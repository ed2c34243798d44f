/*
 * Holds one integer-histogram metric as an immutable protocol buffer message with two fields: a
 * repeated list of data points (field 1) and an aggregation temporality stored as its raw enum
 * number (field 2). Parsing runs from the static PARSER into the private stream constructor, which
 * reads tags until input ends, freezes the list and captures unrecognized fields. The nested
 * Builder gathers values and hands them to a new message through buildPartial. writeTo and
 * getSerializedSize walk the fields in the same order, and the size and hash code are computed
 * once and cached in inherited fields.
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
public final class IntHistogram extends j0 implements IntHistogramOrBuilder {
    /**
     * These numbers match the parse tags, since a tag is the field number shifted left by three
     * plus the wire type: 1*8+2 gives 10 for the length-delimited data points, and 2*8+0 gives 16
     * for the varint temporality.
     */
    public static final int AGGREGATION_TEMPORALITY_FIELD_NUMBER = 2;
    public static final int DATA_POINTS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Kept as a plain int so that numbers with no matching enum constant survive a parse and
     * re-serialize unchanged; 0 is the value after construction and clearing.
     */
    private int aggregationTemporality_;
    /**
     * Never mutated once a message exists: it is the shared empty list, a list wrapped
     * unmodifiable after parsing, or whatever buildPartial assigned. It is returned to callers and
     * shared with builders without copying.
     */
    private List<IntHistogramDataPoint> dataPoints_;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    /**
     * Used for DEFAULT_INSTANCE, by newInstance, and as the first step of the parsing constructor,
     * so every field starts at its empty default.
     */
    private IntHistogram() {
        this.memoizedIsInitialized = -1;
        this.dataPoints_ = Collections.emptyList();
        this.aggregationTemporality_ = 0;
    }

    /**
     * Leaves dataPoints_ and aggregationTemporality_ at Java defaults; buildPartial assigns them
     * right after this call, so the constructor is only usable from there.
     */
    private IntHistogram(j0.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private IntHistogram(b.f.d.j input, y_2 extensionRegistry) throws m0 {
        this();
        Objects.requireNonNull(extensionRegistry);
        // Bit 1 records that dataPoints_ was replaced by a fresh ArrayList. Without it the first
        // data point would be added to the immutable empty list from this(), and the finally block
        // could not tell whether to wrap the list.
        int mutable_bitField0_ = 0;
        n2.b_2 unknownFields = n2.b();
        boolean done = false;
        try {
            while (!done) {
                // A tag of 0 means the input is exhausted, which ends the loop normally.
                int tag = input.G();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // The list is allocated lazily on the first data point. Each later tag-10
                    // entry is appended in wire order, so repeated data points are all kept,
                    // duplicates included.
                    if ((mutable_bitField0_ & 1) == 0) {
                        this.dataPoints_ = new ArrayList<>();
                        mutable_bitField0_ |= 1;
                    }
                    this.dataPoints_.add(input.w(IntHistogramDataPoint.parser(), extensionRegistry));
                } else if (tag == 16) {
                    // The varint is stored without checking it against the enum, so unknown
                    // numbers are preserved. If tag 16 appears twice, the last value wins.
                    this.aggregationTemporality_ = input.p();
                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (m0 e) {
            // Attaches the partly filled message to the exception, so mergeFrom_13 can still merge
            // whatever was read before the failure.
            e.b = this;
            throw e;
        } catch (IOException e2) {
            // A plain IOException is wrapped in the same exception type and given the same partial
            // message, so callers handle only one failure shape.
            m0 invalidProtocolBufferException = new m0(e2);
            invalidProtocolBufferException.b = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs on success and on failure alike, so even the partial message attached to an
            // exception has a frozen list and its unknown fields in place.
            if ((mutable_bitField0_ & 1) != 0) {
                this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
            }
            this.unknownFields = unknownFields.build_2();
            makeExtensionsImmutable();
        }
    }

    public static IntHistogram getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final r_2.b_2 getDescriptor() {
        return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntHistogram_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance skips merging and returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(IntHistogram prototype) {
        // The prototype's data-point list is adopted without copying when the new builder's list
        // is empty, because mergeFrom shares the other message's list in that case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static IntHistogram parseDelimitedFrom(InputStream input) throws IOException {
        // The stream and j-input variants declare IOException, wider than the m0 declared by the
        // byte-array, ByteBuffer and i_2 variants, which go straight to PARSER.
        return j0.parseDelimitedWithIOException(PARSER, input);
    }

    public static IntHistogram parseDelimitedFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IntHistogram parseFrom(ByteBuffer data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static IntHistogram parseFrom(ByteBuffer data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntHistogram parseFrom(b.f.d.i_2 data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static IntHistogram parseFrom(b.f.d.i_2 data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntHistogram parseFrom(b.f.d.j input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static IntHistogram parseFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IntHistogram parseFrom(InputStream input) throws IOException {
        return j0.parseWithIOException(PARSER, input);
    }

    public static IntHistogram parseFrom(InputStream input, y_2 extensionRegistry) throws IOException {
        return j0.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IntHistogram parseFrom(byte[] data) throws m0 {
        return PARSER.parseFrom(data);
    }

    public static IntHistogram parseFrom(byte[] data, y_2 extensionRegistry) throws m0 {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static u1<IntHistogram> parser() {
        return PARSER;
    }

    @Override
    public Object newInstance(j0.g unused) {
        // The argument is ignored, and the result is always an empty message equal in content to
        // DEFAULT_INSTANCE.
        return new IntHistogram();
    }

    @Override
    public IntHistogram getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public g1 getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public List<IntHistogramDataPoint> getDataPointsList() {
        // The internal list is returned as is, with no copy.
        return this.dataPoints_;
    }

    @Override
    public List<? extends IntHistogramDataPointOrBuilder> getDataPointsOrBuilderList() {
        return this.dataPoints_;
    }

    @Override
    public int getDataPointsCount() {
        return this.dataPoints_.size();
    }

    @Override
    public IntHistogramDataPoint getDataPoints(int index) {
        // An index outside 0 to getDataPointsCount()-1 throws through List.get.
        return this.dataPoints_.get(index);
    }

    @Override
    public IntHistogramDataPointOrBuilder getDataPointsOrBuilder(int index) {
        return this.dataPoints_.get(index);
    }

    @Override
    public int getAggregationTemporalityValue() {
        return this.aggregationTemporality_;
    }

    @Override
    public AggregationTemporality getAggregationTemporality() {
        // When valueOf yields null, UNRECOGNIZED is returned instead, so this never returns null.
        // The exact stored number stays available from getAggregationTemporalityValue.
        AggregationTemporality result = AggregationTemporality.valueOf(this.aggregationTemporality_);
        return result == null ? AggregationTemporality.UNRECOGNIZED : result;
    }

    @Override
    public final boolean isInitialized() {
        // Nothing in this message can be uninitialized, so the first call stores 1 and the 0
        // branch is never reached by this class itself.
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
    public void writeTo(l output) throws IOException {
        // Data points are written first, in list order, each under field 1. Temporality comes
        // next, and unknown fields go last so that fields read but not understood are written back
        // out.
        for (int i2 = 0; i2 < this.dataPoints_.size(); i2++) {
            output.Y(1, this.dataPoints_.get(i2));
        }
        // A temporality equal to the UNSPECIFIED number is left off the wire. A message holding
        // only defaults therefore writes just its data points and unknown fields.
        if (this.aggregationTemporality_ != AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED.getNumber()) {
            output.W(2, this.aggregationTemporality_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed. The sum below must match writeTo term by term, or the cached
        // size would disagree with the bytes actually written.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i2 = 0; i2 < this.dataPoints_.size(); i2++) {
            // Each term covers the tag, the length prefix and the nested message body for one data
            // point.
            size2 += l.r(1, this.dataPoints_.get(i2));
        }
        if (this.aggregationTemporality_ != AggregationTemporality.AGGREGATION_TEMPORALITY_UNSPECIFIED.getNumber()) {
            size2 += l.g(2, this.aggregationTemporality_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public final n2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntHistogram)) {
            // Any other type is handed to the inherited comparison rather than being rejected
            // here.
            return super.equals(obj);
        }
        IntHistogram other = (IntHistogram) obj;
        // The raw temporality numbers are compared, so two messages holding different unrecognized
        // numbers are unequal even though both report UNRECOGNIZED.
        return getDataPointsList().equals(other.getDataPointsList()) && this.aggregationTemporality_ == other.aggregationTemporality_ && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        int i2 = this.memoizedHashCode;
        // 0 stands for not yet computed. A hash that genuinely comes out as 0 is simply recomputed
        // on each call, with the same result.
        if (i2 != 0) {
            return i2;
        }
        // Starts from the descriptor's hash plus 779. Field 1 is mixed in through the helper with
        // multipliers 37 and 53 only when the list is non-empty, so an empty list and a missing
        // list hash the same. This stays consistent with equals, which compares the same three
        // parts.
        int hash2 = getDescriptor().hashCode() + 779;
        if (getDataPointsCount() > 0) {
            hash2 = b.c.a.a.a.o(hash2, 37, 1, 53) + getDataPointsList().hashCode();
        }
        // Field 2 is always mixed in, even at 0. The unknown fields are then added after a
        // multiply by 29.
        int hash3 = (b.c.a.a.a.o(hash2, 37, 2, 53) + this.aggregationTemporality_) * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    @Override
    public j0.f internalGetFieldAccessorTable() {
        j0.f accessorTable = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntHistogram_fieldAccessorTable;
        // The class pair is registered on the shared accessor table on every call before the table
        // is returned.
        accessorTable.c(IntHistogram.class, Builder.class);
        return accessorTable;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The identity check avoids a pointless merge when starting from the empty default.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(j0.c parent) {
        return new Builder(parent);
    }

    /**
     * Keeps data points in one of two modes. In list mode, dataPoints_ holds them and bit 1 of
     * bitField0_ says whether the builder owns a private mutable copy. In field-builder mode,
     * dataPointsBuilder_ is set and dataPoints_ is null. Every data-point method branches on
     * dataPointsBuilder_ to pick the live mode.
     */
    public static final class Builder extends j0.b_2 implements IntHistogramOrBuilder {
        private int aggregationTemporality_;
        /**
         * Bit 1 set means dataPoints_ is a private ArrayList that may be mutated in place. It is
         * cleared with &= -2, which keeps every bit except the lowest, whenever the list becomes
         * shared or immutable.
         */
        private int bitField0_;
        /**
         * Null while in list mode. getDataPointsFieldBuilder creates it, and from then on it owns
         * the data points.
         */
        private z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> dataPointsBuilder_;
        private List<IntHistogramDataPoint> dataPoints_;

        public static final r_2.b_2 getDescriptor() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntHistogram_descriptor;
        }

        @Override
        public j0.f internalGetFieldAccessorTable() {
            j0.f accessorTable = MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntHistogram_fieldAccessorTable;
            accessorTable.c(IntHistogram.class, Builder.class);
            return accessorTable;
        }

        private Builder() {
            this.dataPoints_ = Collections.emptyList();
            this.aggregationTemporality_ = 0;
            // When the global flag is set, the builder enters field-builder mode immediately
            // instead of on first use.
            maybeForceBuilderInitialization();
        }

        private Builder(j0.c parent) {
            // The parent is passed to the superclass, and later to the field builder as
            // getParentForChildren(), so nested edits can report changes upward.
            super(parent);
            this.dataPoints_ = Collections.emptyList();
            this.aggregationTemporality_ = 0;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (j0.alwaysUseFieldBuilders) {
                getDataPointsFieldBuilder();
            }
        }

        @Override
        public Builder clear_3() {
            super.clear_4();
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            // In list mode the list is reset to the shared empty list and ownership is dropped. In
            // field-builder mode the clear is delegated, and the builder stays in that mode.
            if (int_histogram_data_point_ == null) {
                this.dataPoints_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                int_histogram_data_point_.g();
            }
            // Temporality goes back to 0, matching a freshly constructed builder.
            this.aggregationTemporality_ = 0;
            return this;
        }

        @Override
        public d1.a clear() {
            // Each of these bridge overloads routes to clear_3, so a reset through any inherited
            // entry point clears both fields.
            return clear_3();
        }

        @Override
        public j0.b_2 clear_4() {
            return clear_3();
        }

        @Override
        public g1.a clear_2() {
            return clear_3();
        }

        @Override
        public r_2.b_2 getDescriptorForType() {
            return MetricsProto.internal_static_opentelemetry_proto_metrics_v1_IntHistogram_descriptor;
        }

        @Override
        public IntHistogram getDefaultInstanceForType() {
            return IntHistogram.getDefaultInstance();
        }

        @Override
        public g1 getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public IntHistogram build() {
            IntHistogram result = buildPartial();
            // Since isInitialized always returns true for this message, build returns exactly what
            // buildPartial produced.
            if (result.isInitialized()) {
                return result;
            }
            throw b.f.d.a.a_2.newUninitializedMessageException(result);
        }

        @Override
        public g1 build_2() {
            return build();
        }

        @Override
        public IntHistogram buildPartial() {
            IntHistogram result = new IntHistogram(this);
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                // The list is frozen and ownership is dropped, so the built message and the
                // builder share one unmodifiable list. For example: add A and build, giving [A];
                // then add B, which copies to a new ArrayList [A, B], while the built message
                // keeps [A].
                if ((this.bitField0_ & 1) != 0) {
                    this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                    this.bitField0_ &= -2;
                }
                result.dataPoints_ = this.dataPoints_;
            } else {
                // In field-builder mode the list comes from the field builder instead.
                result.dataPoints_ = int_histogram_data_point_.f();
            }
            result.aggregationTemporality_ = this.aggregationTemporality_;
            // Notifies the inherited builder machinery once the message has been produced.
            onBuilt();
            return result;
        }

        @Override
        public d1.a clone() {
            return clone_4();
        }

        @Override
        public Builder clone_4() {
            // The inherited clone is narrowed to Builder. The other clone overloads all route
            // here.
            return (Builder) super.clone_4();
        }

        @Override
        public b.f.d.b_2.a clone_3() {
            return clone_4();
        }

        @Override
        public g1.a clone_2() {
            return clone_4();
        }

        @Override
        public Builder setField(r_2.g field, Object value) {
            // This and the following reflective setters only narrow the inherited result type to
            // Builder.
            return (Builder) super.setField(field, value);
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
        public Builder clearOneof_2(r_2.k oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }

        @Override
        public d1.a setRepeatedField(r_2.g field, int index, Object value) {
            return setRepeatedField_2(field, index, value);
        }

        @Override
        public Builder setRepeatedField_2(r_2.g field, int index, Object value) {
            return (Builder) super.setRepeatedField_2(field, index, value);
        }

        @Override
        public Builder addRepeatedField(r_2.g field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Copy-on-write: the first mutation after the list was shared, frozen or emptied copies it
         * into a new ArrayList and takes ownership. Later mutations then edit that copy directly.
         */
        private void ensureDataPointsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.dataPoints_ = new ArrayList<>(this.dataPoints_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<IntHistogramDataPoint> getDataPointsList() {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                // A read-only view over the current list, not a copy.
                return Collections.unmodifiableList(this.dataPoints_);
            }
            return int_histogram_data_point_.n();
        }

        @Override
        public int getDataPointsCount() {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                return this.dataPoints_.size();
            }
            return int_histogram_data_point_.l();
        }

        @Override
        public IntHistogramDataPoint getDataPoints(int index) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                return this.dataPoints_.get(index);
            }
            return int_histogram_data_point_.m(index, false);
        }

        public Builder setDataPoints(int index, IntHistogramDataPoint value) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                // The null check runs only in list mode. In field-builder mode the value goes to
                // the field builder unchecked here.
                Objects.requireNonNull(value);
                ensureDataPointsIsMutable();
                // An index outside the current range throws through List.set, after
                // ensureDataPointsIsMutable may already have copied the list.
                this.dataPoints_.set(index, value);
                onChanged();
            } else {
                int_histogram_data_point_.u(index, value);
            }
            return this;
        }

        public Builder setDataPoints(int index, IntHistogramDataPoint.Builder builderForValue) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                ensureDataPointsIsMutable();
                // builderForValue is built at the moment of the call, so later edits to that
                // builder do not reach this list.
                this.dataPoints_.set(index, builderForValue.build());
                onChanged();
            } else {
                int_histogram_data_point_.u(index, builderForValue.build());
            }
            return this;
        }

        public Builder addDataPoints(IntHistogramDataPoint value) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                // Null is rejected before the list is copied, so a failed add leaves ownership
                // unchanged.
                Objects.requireNonNull(value);
                ensureDataPointsIsMutable();
                this.dataPoints_.add(value);
                onChanged();
            } else {
                int_histogram_data_point_.e(value);
            }
            return this;
        }

        public Builder addDataPoints(int index, IntHistogramDataPoint value) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                Objects.requireNonNull(value);
                ensureDataPointsIsMutable();
                // Valid indices run from 0 to the current size. Inserting at the size appends.
                this.dataPoints_.add(index, value);
                onChanged();
            } else {
                int_histogram_data_point_.d(index, value);
            }
            return this;
        }

        public Builder addDataPoints(IntHistogramDataPoint.Builder builderForValue) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                ensureDataPointsIsMutable();
                this.dataPoints_.add(builderForValue.build());
                onChanged();
            } else {
                int_histogram_data_point_.e(builderForValue.build());
            }
            return this;
        }

        public Builder addDataPoints(int index, IntHistogramDataPoint.Builder builderForValue) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                ensureDataPointsIsMutable();
                this.dataPoints_.add(index, builderForValue.build());
                onChanged();
            } else {
                int_histogram_data_point_.d(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllDataPoints(Iterable<? extends IntHistogramDataPoint> values) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                ensureDataPointsIsMutable();
                // Called after ensureDataPointsIsMutable, so the elements go into the builder's
                // own ArrayList and never into a list shared with a built message.
                b.f.d.b_2.a.addAll(values, this.dataPoints_);
                onChanged();
            } else {
                int_histogram_data_point_.a(values);
            }
            return this;
        }

        public Builder clearDataPoints() {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                // The shared empty list replaces the data and ownership is dropped, so the next
                // add allocates a fresh ArrayList.
                this.dataPoints_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                int_histogram_data_point_.g();
            }
            return this;
        }

        public Builder removeDataPoints(int index) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                ensureDataPointsIsMutable();
                // Removal shifts later elements down by one, and an invalid index throws through
                // List.remove.
                this.dataPoints_.remove(index);
                onChanged();
            } else {
                int_histogram_data_point_.t(index);
            }
            return this;
        }

        public IntHistogramDataPoint.Builder getDataPointsBuilder(int index) {
            // Switches the builder to field-builder mode permanently. Afterwards every data-point
            // method takes the dataPointsBuilder_ branch.
            return (IntHistogramDataPoint.Builder) getDataPointsFieldBuilder().j(index);
        }

        @Override
        public IntHistogramDataPointOrBuilder getDataPointsOrBuilder(int index) {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                return this.dataPoints_.get(index);
            }
            return int_histogram_data_point_.o(index);
        }

        @Override
        public List<? extends IntHistogramDataPointOrBuilder> getDataPointsOrBuilderList() {
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ != null) {
                return int_histogram_data_point_.p();
            }
            return Collections.unmodifiableList(this.dataPoints_);
        }

        public IntHistogramDataPoint.Builder addDataPointsBuilder() {
            // Seeds the new nested builder with the default data point, and also forces
            // field-builder mode.
            return (IntHistogramDataPoint.Builder) getDataPointsFieldBuilder().c(IntHistogramDataPoint.getDefaultInstance());
        }

        public IntHistogramDataPoint.Builder addDataPointsBuilder(int index) {
            return (IntHistogramDataPoint.Builder) getDataPointsFieldBuilder().b(index, IntHistogramDataPoint.getDefaultInstance());
        }

        public List<IntHistogramDataPoint.Builder> getDataPointsBuilderList() {
            return getDataPointsFieldBuilder().k();
        }

        private z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> getDataPointsFieldBuilder() {
            if (this.dataPointsBuilder_ == null) {
                // Hands the current list to the field builder together with whether the builder
                // owns it (bit 1), plus the parent and isClean(). dataPoints_ is then nulled so
                // the list has a single owner.
                this.dataPointsBuilder_ = new z1<>(this.dataPoints_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.dataPoints_ = null;
            }
            return this.dataPointsBuilder_;
        }

        @Override
        public int getAggregationTemporalityValue() {
            return this.aggregationTemporality_;
        }

        public Builder setAggregationTemporalityValue(int value) {
            // Any int is stored without a range check, including numbers with no enum constant.
            this.aggregationTemporality_ = value;
            onChanged();
            return this;
        }

        @Override
        public AggregationTemporality getAggregationTemporality() {
            AggregationTemporality result = AggregationTemporality.valueOf(this.aggregationTemporality_);
            return result == null ? AggregationTemporality.UNRECOGNIZED : result;
        }

        public Builder setAggregationTemporality(AggregationTemporality value) {
            Objects.requireNonNull(value);
            // The enum is stored by its number, so getAggregationTemporalityValue returns that
            // number.
            this.aggregationTemporality_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearAggregationTemporality() {
            this.aggregationTemporality_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(d1 value) {
            if (value instanceof IntHistogram) {
                // A same-type value takes the field-by-field merge below. Any other message goes
                // through the generic inherited merge.
                return mergeFrom((IntHistogram) value);
            }
            super.mergeFrom(value);
            return this;
        }

        public Builder mergeFrom(IntHistogram other) {
            // Merging the empty default instance changes nothing, and it skips onChanged.
            if (other == IntHistogram.getDefaultInstance()) {
                return this;
            }
            z1<IntHistogramDataPoint, IntHistogramDataPoint.Builder, IntHistogramDataPointOrBuilder> int_histogram_data_point_ = this.dataPointsBuilder_;
            if (int_histogram_data_point_ == null) {
                if (!other.dataPoints_.isEmpty()) {
                    // When the builder holds no data points, the other message's immutable list is
                    // adopted without copying and ownership is dropped, so a later edit copies it
                    // first. Otherwise the other list is appended: [A] merged with [B, C] gives
                    // [A, B, C].
                    if (this.dataPoints_.isEmpty()) {
                        this.dataPoints_ = other.dataPoints_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureDataPointsIsMutable();
                        this.dataPoints_.addAll(other.dataPoints_);
                    }
                    onChanged();
                }
            } else if (!other.dataPoints_.isEmpty()) {
                // When r() is true, the field builder is discarded, its a field is cleared, the
                // other message's list is adopted, and a new field builder is created only if the
                // global flag demands one. Otherwise the other list is appended through the field
                // builder.
                if (int_histogram_data_point_.r()) {
                    this.dataPointsBuilder_.a = null;
                    this.dataPointsBuilder_ = null;
                    this.dataPoints_ = other.dataPoints_;
                    this.bitField0_ &= -2;
                    this.dataPointsBuilder_ = j0.alwaysUseFieldBuilders ? getDataPointsFieldBuilder() : null;
                } else {
                    this.dataPointsBuilder_.a(other.dataPoints_);
                }
            }
            // Only a non-zero temporality overwrites, so merging a message with temporality 0
            // never erases a value already set here.
            if (other.aggregationTemporality_ != 0) {
                setAggregationTemporalityValue(other.getAggregationTemporalityValue());
            }
            // Unknown fields from the other message are merged, not replaced.
            mergeUnknownFields_2(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field of this message can be left uninitialized, so building never fails this
            // check.
            return true;
        }

        @Override
        public d1.a mergeFrom(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public b.f.d.b_2.a mergeFrom_11(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            return mergeFrom_13(input, extensionRegistry);
        }

        @Override
        public Builder mergeFrom_13(b.f.d.j input, y_2 extensionRegistry) throws IOException {
            // On a parse failure, the partially parsed message is still merged before rethrowing
            IntHistogram parsedMessage = null;
            try {
                // parsePartialFrom builds the message through the stream constructor, which
                // attaches itself to any m0 it throws.
                parsedMessage = IntHistogram.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (m0 e) {
                parsedMessage = (IntHistogram) e.b;
                throw e.j();
            } finally {
                // parsedMessage stays null if the parser failed with something other than m0, and
                // in that case nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(n2 unknownFields) {
            // This and the following unknown-field overrides only narrow the inherited result type
            // to Builder.
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public d1.a mergeUnknownFields(n2 unknownFields) {
            return mergeUnknownFields_2(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields_2(n2 unknownFields) {
            return (Builder) super.mergeUnknownFields_2(unknownFields);
        }
    }

    /**
     * The single shared empty message. toBuilder and mergeFrom compare against it by identity, and
     * it is created before PARSER in static initialization order.
     */
    private static final IntHistogram DEFAULT_INSTANCE = new IntHistogram();
    private static final u1<IntHistogram> PARSER = new b.f.d.c<IntHistogram>() {
        @Override
        public IntHistogram parsePartialFrom(b.f.d.j input, y_2 extensionRegistry) throws m0 {
            // Every parse entry point ends here. No initialization check is made at this step.
            return new IntHistogram(input, extensionRegistry);
        }
    };

    @Override
    public u1<IntHistogram> getParserForType() {
        return PARSER;
    }
}
