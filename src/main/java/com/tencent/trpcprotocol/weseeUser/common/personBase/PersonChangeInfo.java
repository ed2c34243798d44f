/*
 * Holds one immutable record of a person change and converts it to and from the protobuf wire
 * format. The record has an action type number, a change time, optional before and after
 * PersonChangeData snapshots, and a list of PersonUpdateField entries. Bytes come in through the
 * static parseFrom methods or parser(), and every one of them reaches the private stream
 * constructor, which fills the fields tag by tag and keeps unrecognized tags in an UnknownFieldSet
 * that writeTo writes out again. Values are assembled the other way through the nested Builder,
 * which holds editable forms of the same five fields and copies them into a new message in
 * buildPartial. Serialized size and hash code are cached in the message after their first
 * computation, which relies on a built message's fields not changing afterwards.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * 人物变更信息，其中后者为最新数据
 * </pre>
 *
 * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo}
 */
public final class PersonChangeInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo)
        PersonChangeInfoOrBuilder {
private static final long serialVersionUID = 0L;
    // Use PersonChangeInfo.newBuilder() to construct.
    private PersonChangeInfo(GeneratedMessageV3.Builder<?> builder) {
        // Copies no field itself: buildPartial assigns every field on the result right after this
        // call, and super(builder) takes over the builder's unknown fields.
        super(builder);
    }
    /**
     * Sets the defaults of an empty message: enum number 0 and an immutable empty list, while both
     * snapshots stay null (unset) and the time stays 0 by Java field defaults. DEFAULT_INSTANCE
     * and the stream constructor both start from this state.
     */
    private PersonChangeInfo() {
        actionType_ = 0;
        updateFields_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Hook the protobuf runtime calls when it needs a fresh empty message; the parameter only
        // makes the signature distinct and is ignored.
        return new PersonChangeInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Tags the stream constructor did not map to fields 1 to 5 are collected here, and writeTo
        // and getSerializedSize include them, so they survive a parse and write round trip
        // unchanged.
        return this.unknownFields;
    }
    private PersonChangeInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty defaults, so any field absent from the input keeps its default
        // value.
        this();
        // A null registry is rejected with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0x1 records that updateFields_ was swapped for a fresh ArrayList during this parse.
        // Without it the first element would be added to the immutable empty list set by this()
        // and throw.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1
                // as varint, 16 is field 2 as varint, 26 is field 3 length-delimited (3*8+2), 34
                // is field 4 and 42 is field 5. readTag returns 0 at the end of input, which ends
                // the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // The raw number is stored without checking it against the enum's
                        // constants, so a number the enum lacks is kept, reported as UNRECOGNIZED
                        // by getActionType, and still written back by writeTo.
                        int rawValue = input.readEnum();

                        actionType_ = rawValue;
                        break;
                    }
                    case 16: {

                        // Example: the bytes 0x10 0x05 give tag 16 and then varint 5, so
                        // personChangeTime_ becomes 5. If the field occurs again, the later value
                        // replaces the earlier one.
                        personChangeTime_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        // When field 3 appears more than once, the later copy is merged onto the
                        // earlier one instead of replacing it: scalars set in the later copy
                        // override, repeated members are appended.
                        PersonChangeData.Builder subBuilder = null;
                        if (beforeChangePersonData_ != null) {
                            subBuilder = beforeChangePersonData_.toBuilder();
                        }
                        beforeChangePersonData_ = input.readMessage(PersonChangeData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(beforeChangePersonData_);
                            beforeChangePersonData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 34: {
                        // Same merge-on-repeat handling as field 3, applied to the after-change
                        // snapshot.
                        PersonChangeData.Builder subBuilder = null;
                        if (afterChangePersonData_ != null) {
                            subBuilder = afterChangePersonData_.toBuilder();
                        }
                        afterChangePersonData_ = input.readMessage(PersonChangeData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(afterChangePersonData_);
                            afterChangePersonData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 42: {
                        // Runs only for the first element: swaps the shared empty list for a
                        // private ArrayList and sets the bit, so later elements are added to that
                        // same list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            updateFields_ = new ArrayList<PersonUpdateField>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each tag-42 record holds exactly one PersonUpdateField, and the list
                        // keeps the order in which the records appear in the input.
                        updateFields_.add(
                                input.readMessage(PersonUpdateField.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // only for an end-group tag, which stops parsing as though the input had
                        // ended.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller such as
            // Builder.mergeFrom can still use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps plain I/O failures so that the constructor throws only one checked exception
            // type, again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message holds an
            // unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                updateFields_ = java.util.Collections.unmodifiableList(updateFields_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from PersonBase. Reflection-based calls such as setField and
        // clearField find this message's fields through it.
        return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeInfo_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
        // first use, and later calls reuse the bound table.
        return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PersonChangeInfo.class, Builder.class);
    }

    public static final int ACTIONTYPE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number rather than the enum object, so numbers with no constant are
     * preserved exactly as read or set.
     */
    private int actionType_;
    /**
     * <pre>
     * 变更行为
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
     * @return The enum numeric value on the wire for actionType.
     */
    @Override public int getActionTypeValue() {
        return actionType_;
    }
    /**
     * <pre>
     * 变更行为
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
     * @return The actionType.
     */
    @Override public PersonChangeActionType getActionType() {
        PersonChangeActionType result = PersonChangeActionType.valueOf(actionType_);
        // valueOf gives null for a number with no constant, and UNRECOGNIZED is returned instead,
        // so this getter never returns null. Use getActionTypeValue to read the actual number.
        return result == null ? PersonChangeActionType.UNRECOGNIZED : result;
    }

    public static final int PERSONCHANGETIME_FIELD_NUMBER = 2;
    /**
     * Holds 0 both when the field was absent from the input and when it was explicitly 0.
     */
    private long personChangeTime_;
    /**
     * <pre>
     * 人物变更时间
     * </pre>
     *
     * <code>int64 personChangeTime = 2;</code>
     * @return The personChangeTime.
     */
    @Override public long getPersonChangeTime() {
        return personChangeTime_;
    }

    public static final int BEFORECHANGEPERSONDATA_FIELD_NUMBER = 3;
    /**
     * null means field 3 was never set. The getters substitute the default instance, so
     * hasBeforeChangePersonData is the only way to tell an unset snapshot from one set to an empty
     * message.
     */
    private PersonChangeData beforeChangePersonData_;
    /**
     * <pre>
     * 变更前人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
     * @return Whether the beforeChangePersonData field is set.
     */
    @Override
    public boolean hasBeforeChangePersonData() {
        return beforeChangePersonData_ != null;
    }
    /**
     * <pre>
     * 变更前人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
     * @return The beforeChangePersonData.
     */
    @Override
    public PersonChangeData getBeforeChangePersonData() {
        // Never returns null: an unset snapshot reads as the empty default instance.
        return beforeChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
    }
    /**
     * <pre>
     * 变更前人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
     */
    @Override
    public PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder() {
        // The immutable message itself serves as the read-only view, so no builder is involved on
        // this side.
        return getBeforeChangePersonData();
    }

    public static final int AFTERCHANGEPERSONDATA_FIELD_NUMBER = 4;
    /**
     * Follows the same null-means-unset rule as beforeChangePersonData_.
     */
    private PersonChangeData afterChangePersonData_;
    /**
     * <pre>
     * 变更后人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
     * @return Whether the afterChangePersonData field is set.
     */
    @Override
    public boolean hasAfterChangePersonData() {
        return afterChangePersonData_ != null;
    }
    /**
     * <pre>
     * 变更后人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
     * @return The afterChangePersonData.
     */
    @Override
    public PersonChangeData getAfterChangePersonData() {
        return afterChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : afterChangePersonData_;
    }
    /**
     * <pre>
     * 变更后人物数据
     * </pre>
     *
     * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
     */
    @Override
    public PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder() {
        return getAfterChangePersonData();
    }

    public static final int UPDATEFIELDS_FIELD_NUMBER = 5;
    /**
     * Non-null and unmodifiable in every built or parsed message: either the shared empty list or
     * a list wrapped by the stream constructor or buildPartial.
     */
    private List<PersonUpdateField> updateFields_;
    /**
     * <pre>
     * 对于更新操作，这次变更涉及的字段
     * </pre>
     *
     * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
     */
    @Override
    public List<PersonUpdateField> getUpdateFieldsList() {
        // Returns the internal list directly, and it cannot be modified through this reference.
        return updateFields_;
    }
    /**
     * <pre>
     * 对于更新操作，这次变更涉及的字段
     * </pre>
     *
     * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
     */
    @Override
    public List<? extends PersonUpdateFieldOrBuilder>
    getUpdateFieldsOrBuilderList() {
        return updateFields_;
    }
    /**
     * <pre>
     * 对于更新操作，这次变更涉及的字段
     * </pre>
     *
     * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
     */
    @Override
    public int getUpdateFieldsCount() {
        // An empty list gives 0, which is also the case when field 5 never appeared in the input.
        return updateFields_.size();
    }
    /**
     * <pre>
     * 对于更新操作，这次变更涉及的字段
     * </pre>
     *
     * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
     */
    @Override
    public PersonUpdateField getUpdateFields(int index) {
        // get throws IndexOutOfBoundsException unless 0 <= index < getUpdateFieldsCount().
        return updateFields_.get(index);
    }
    /**
     * <pre>
     * 对于更新操作，这次变更涉及的字段
     * </pre>
     *
     * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
     */
    @Override
    public PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(
            int index) {
        return updateFields_.get(index);
    }

    /**
     * Caches isInitialized: -1 means not yet computed, 1 means true, 0 means false.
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

        // No field of this message is checked, so the first call stores 1 and every call returns
        // true. build therefore never rejects a PersonChangeInfo as uninitialized.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, and each one equal to its default is skipped.
        // actionType_ is left out when it equals the number of PersonChangeRegister.
        if (actionType_ != PersonChangeActionType.PersonChangeRegister.getNumber()) {
            output.writeEnum(1, actionType_);
        }
        // A zero time is not written, so a reader cannot tell 0 from absent.
        if (personChangeTime_ != 0L) {
            output.writeInt64(2, personChangeTime_);
        }
        // Presence decides, not content: a snapshot that is set but empty is still written, as tag
        // 26 followed by length 0, two bytes in all.
        if (beforeChangePersonData_ != null) {
            output.writeMessage(3, getBeforeChangePersonData());
        }
        if (afterChangePersonData_ != null) {
            output.writeMessage(4, getAfterChangePersonData());
        }
        // Each element becomes its own tag-5 record, and an empty list writes nothing.
        for (int i = 0; i < updateFields_.size(); i++) {
            output.writeMessage(5, updateFields_.get(i));
        }
        // Unknown fields kept from parsing are appended after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. The cached value is reused whenever the
        // message is written, including the length prefix when it is nested in another message.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (actionType_ != PersonChangeActionType.PersonChangeRegister.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, actionType_);
        }
        if (personChangeTime_ != 0L) {
            // Example: time 1 costs 2 bytes, one for tag 16 and one for the varint 1, while time
            // -1 costs 11 bytes because a negative int64 always takes a 10-byte varint.
            size += CodedOutputStream
                    .computeInt64Size(2, personChangeTime_);
        }
        if (beforeChangePersonData_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getBeforeChangePersonData());
        }
        if (afterChangePersonData_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getAfterChangePersonData());
        }
        for (int i = 0; i < updateFields_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, updateFields_.get(i));
        }
        size += unknownFields.getSerializedSize();
        // Cached because a built message's fields do not change, so the first result holds for
        // every later call.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not PersonChangeInfo go to the library's general descriptor-based
        // comparison instead of returning false here.
        if (!(obj instanceof PersonChangeInfo)) {
            return super.equals(obj);
        }
        PersonChangeInfo other = (PersonChangeInfo) obj;

        // Compares raw enum numbers, so two messages holding the same unrecognized number are
        // equal.
        if (actionType_ != other.actionType_) {
            return false;
        }
        if (getPersonChangeTime()
                != other.getPersonChangeTime()) {
            return false;
        }
        // Presence is compared first, so an unset snapshot and a set but empty one differ even
        // though both getters return an empty message.
        if (hasBeforeChangePersonData() != other.hasBeforeChangePersonData()) {
            return false;
        }
        if (hasBeforeChangePersonData()) {
            if (!getBeforeChangePersonData()
                    .equals(other.getBeforeChangePersonData())) {
                return false;
            }
        }
        if (hasAfterChangePersonData() != other.hasAfterChangePersonData()) {
            return false;
        }
        if (hasAfterChangePersonData()) {
            if (!getAfterChangePersonData()
                    .equals(other.getAfterChangePersonData())) {
                return false;
            }
        }
        // List equality is checked element by element in order, so the same updates in a different
        // order make the messages unequal.
        if (!getUpdateFieldsList()
                .equals(other.getUpdateFieldsList())) {
            return false;
        }
        // Unknown fields count as well: two messages that differ only in fields this class does
        // not know are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number times 37 and then its value times 53, so equal values in
        // different fields hash differently. actionType_ and the time are always mixed in, the
        // snapshots only when present and the list only when non-empty.
        int hash = 41;
        // Mixing in the descriptor's hash keeps messages of other types with equal field values
        // from hashing alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ACTIONTYPE_FIELD_NUMBER;
        hash = (53 * hash) + actionType_;
        hash = (37 * hash) + PERSONCHANGETIME_FIELD_NUMBER;
        // hashLong folds the 64-bit time into an int so that both halves affect the hash.
        hash = (53 * hash) + Internal.hashLong(
                getPersonChangeTime());
        if (hasBeforeChangePersonData()) {
            hash = (37 * hash) + BEFORECHANGEPERSONDATA_FIELD_NUMBER;
            hash = (53 * hash) + getBeforeChangePersonData().hashCode();
        }
        if (hasAfterChangePersonData()) {
            hash = (37 * hash) + AFTERCHANGEPERSONDATA_FIELD_NUMBER;
            hash = (53 * hash) + getAfterChangePersonData().hashCode();
        }
        if (getUpdateFieldsCount() > 0) {
            hash = (37 * hash) + UPDATEFIELDS_FIELD_NUMBER;
            hash = (53 * hash) + getUpdateFieldsList().hashCode();
        }
        // Unknown fields are mixed in last, which matches their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static PersonChangeInfo parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // In-memory parse methods throw InvalidProtocolBufferException for malformed input. Each
        // overload passes its data straight to PARSER, and the registry overloads also pass the
        // extension registry.
        return PARSER.parseFrom(data);
    }
    public static PersonChangeInfo parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PersonChangeInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PersonChangeInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PersonChangeInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PersonChangeInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PersonChangeInfo parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException, which rethrows an underlying I/O
        // failure as IOException rather than as a protobuf parse error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PersonChangeInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PersonChangeInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Delimited variants first read a varint length and then parse exactly that many bytes, so
        // several messages can follow one another in one stream. They return null if the stream is
        // already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static PersonChangeInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PersonChangeInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        // Takes an already positioned CodedInputStream, so the caller controls buffering and
        // limits.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PersonChangeInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes the branch that skips merging, so this yields an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PersonChangeInfo prototype) {
        // Copies prototype by merging it onto an empty builder. Scalars that are 0 in prototype
        // are skipped by the merge, which leaves them at the same default anyway.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so an empty Builder is returned for
        // it directly.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes upward, which is used when this message is
        // edited as a nested field of another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 人物变更信息，其中后者为最新数据
     * </pre>
     *
     * Protobuf type {@code com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo)
            PersonChangeInfoOrBuilder {
        /**
         * Builder stores each PersonChangeData field either as a plain message or, once a nested
         * builder is requested, inside a SingleFieldBuilderV3, and the list either as a plain list
         * or inside a RepeatedFieldBuilderV3. Every accessor checks which form is active before
         * reading or writing.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeInfo_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PersonChangeInfo.class, Builder.class);
        }

        // Construct using PersonChangeInfo.newBuilder()
        private Builder() {
            // Used by newBuilder and toBuilder; the builder starts empty.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is set, the list builder is created
            // at once, so the list is always handled through RepeatedFieldBuilderV3. The snapshot
            // builders are still created only on demand.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getUpdateFieldsFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // super.clear resets unknown fields, and each field below returns to the state of a
            // new builder.
            super.clear();
            actionType_ = 0;

            personChangeTime_ = 0L;

            // An existing nested builder is dropped rather than cleared, so a
            // PersonChangeData.Builder handed out earlier no longer affects this builder.
            if (beforeChangePersonDataBuilder_ == null) {
                beforeChangePersonData_ = null;
            } else {
                beforeChangePersonData_ = null;
                beforeChangePersonDataBuilder_ = null;
            }
            if (afterChangePersonDataBuilder_ == null) {
                afterChangePersonData_ = null;
            } else {
                afterChangePersonData_ = null;
                afterChangePersonDataBuilder_ = null;
            }
            // Without a list builder, the list goes back to the shared empty list and the
            // ownership bit is cleared, so the next add copies before writing. With one, its
            // contents are cleared in place.
            if (updateFieldsBuilder_ == null) {
                updateFields_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                updateFieldsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PersonBase.internal_static_trpc_wesee_user_common_PersonChangeInfo_descriptor;
        }

        @Override
        public PersonChangeInfo getDefaultInstanceForType() {
            return PersonChangeInfo.getDefaultInstance();
        }

        @Override
        public PersonChangeInfo build() {
            // buildPartial followed by the isInitialized check. That check always passes for this
            // type, so build and buildPartial give the same result.
            PersonChangeInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PersonChangeInfo buildPartial() {
            // The constructor takes over the unknown fields, and the lines below copy each field
            // into the result.
            PersonChangeInfo result = new PersonChangeInfo(this);
            result.actionType_ = actionType_;
            result.personChangeTime_ = personChangeTime_;
            if (beforeChangePersonDataBuilder_ == null) {
                result.beforeChangePersonData_ = beforeChangePersonData_;
            } else {
                // build on the nested builder takes a snapshot of its current state, and later
                // edits to it do not reach this result.
                result.beforeChangePersonData_ = beforeChangePersonDataBuilder_.build();
            }
            if (afterChangePersonDataBuilder_ == null) {
                result.afterChangePersonData_ = afterChangePersonData_;
            } else {
                result.afterChangePersonData_ = afterChangePersonDataBuilder_.build();
            }
            if (updateFieldsBuilder_ == null) {
                // Before the list goes to the message it is wrapped unmodifiable and the ownership
                // bit is cleared. Any later edit on this builder then copies into a new ArrayList
                // instead of changing the list the built message holds.
                if (((bitField0_ & 0x00000001) != 0)) {
                    updateFields_ = java.util.Collections.unmodifiableList(updateFields_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.updateFields_ = updateFields_;
            } else {
                // The repeated builder produces its own list for the result.
                result.updateFields_ = updateFieldsBuilder_.build();
            }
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
            // A PersonChangeInfo takes the typed merge below. Any other Message goes through the
            // library's reflection-based merge.
            if (other instanceof PersonChangeInfo) {
                return mergeFrom((PersonChangeInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PersonChangeInfo other) {
            // Merging the default instance would add nothing, so this builder is returned
            // unchanged.
            if (other == PersonChangeInfo.getDefaultInstance()) {
                return this;
            }
            // Scalars are copied only when non-zero, so a merge never resets this builder's value.
            // With time 5 here and 0 in other the result keeps 5; with 7 in other it becomes 7.
            if (other.actionType_ != 0) {
                setActionTypeValue(other.getActionTypeValue());
            }
            if (other.getPersonChangeTime() != 0L) {
                setPersonChangeTime(other.getPersonChangeTime());
            }
            // Snapshots are merged field by field onto any existing value, not replaced.
            if (other.hasBeforeChangePersonData()) {
                mergeBeforeChangePersonData(other.getBeforeChangePersonData());
            }
            if (other.hasAfterChangePersonData()) {
                mergeAfterChangePersonData(other.getAfterChangePersonData());
            }
            if (updateFieldsBuilder_ == null) {
                if (!other.updateFields_.isEmpty()) {
                    // When this builder's list is empty it takes other's immutable list without
                    // copying and clears the ownership bit. A later edit then copies it first
                    // through ensureUpdateFieldsIsMutable. Otherwise other's elements are appended
                    // after the existing ones.
                    if (updateFields_.isEmpty()) {
                        updateFields_ = other.updateFields_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureUpdateFieldsIsMutable();
                        updateFields_.addAll(other.updateFields_);
                    }
                    onChanged();
                }
            } else {
                if (!other.updateFields_.isEmpty()) {
                    // An empty list builder is disposed and replaced by other's list, as in the
                    // plain case. A new list builder is created again only under
                    // alwaysUseFieldBuilders.
                    if (updateFieldsBuilder_.isEmpty()) {
                        updateFieldsBuilder_.dispose();
                        updateFieldsBuilder_ = null;
                        updateFields_ = other.updateFields_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        updateFieldsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getUpdateFieldsFieldBuilder() : null;
                    } else {
                        updateFieldsBuilder_.addAllMessages(other.updateFields_);
                    }
                }
            }
            // Unknown fields of both messages are combined rather than replaced.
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
            PersonChangeInfo parsedMessage = null;
            try {
                // Whatever was parsed before a failure is still merged in the finally block before
                // the exception propagates, so this builder may hold partial data after an
                // IOException.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PersonChangeInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse failure was
                // caused by one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 means updateFields_ is a private ArrayList that this builder may change in
         * place. When the bit is clear the list may be the shared empty list or one shared with a
         * message, and it must be copied before any write.
         */
        private int bitField0_;

        /**
         * Starts at 0, the same number an empty message holds.
         */
        private int actionType_ = 0;
        /**
         * <pre>
         * 变更行为
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
         * @return The enum numeric value on the wire for actionType.
         */
        @Override
        public int getActionTypeValue() {
            return actionType_;
        }
        /**
         * <pre>
         * 变更行为
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
         * @param value The enum numeric value on the wire for actionType to set.
         * @return This builder for chaining.
         */
        public Builder setActionTypeValue(int value) {
            // Accepts any int, including numbers with no enum constant; getActionType then reports
            // UNRECOGNIZED for them.
            actionType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 变更行为
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
         * @return The actionType.
         */
        @Override
        public PersonChangeActionType getActionType() {
            PersonChangeActionType result = PersonChangeActionType.valueOf(actionType_);
            return result == null ? PersonChangeActionType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 变更行为
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
         * @param value The actionType to set.
         * @return This builder for chaining.
         */
        public Builder setActionType(PersonChangeActionType value) {
            // A null enum is rejected with NullPointerException before anything changes.
            Objects.requireNonNull(value);

            actionType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 变更行为
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeActionType actionType = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearActionType() {

            // Goes back to number 0, the value an empty builder starts with.
            actionType_ = 0;
            onChanged();
            return this;
        }

        private long personChangeTime_ ;
        /**
         * <pre>
         * 人物变更时间
         * </pre>
         *
         * <code>int64 personChangeTime = 2;</code>
         * @return The personChangeTime.
         */
        @Override
        public long getPersonChangeTime() {
            return personChangeTime_;
        }
        /**
         * <pre>
         * 人物变更时间
         * </pre>
         *
         * <code>int64 personChangeTime = 2;</code>
         * @param value The personChangeTime to set.
         * @return This builder for chaining.
         */
        public Builder setPersonChangeTime(long value) {

            // Any long is accepted; only 0 is left out when the message is written.
            personChangeTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 人物变更时间
         * </pre>
         *
         * <code>int64 personChangeTime = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPersonChangeTime() {

            // Goes back to 0, which writeTo treats as absent.
            personChangeTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * At most one of beforeChangePersonData_ and beforeChangePersonDataBuilder_ holds the
         * value. Creating the field builder moves the value into it and nulls the plain field.
         */
        private PersonChangeData beforeChangePersonData_;
        private SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> beforeChangePersonDataBuilder_;
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         * @return Whether the beforeChangePersonData field is set.
         */
        public boolean hasBeforeChangePersonData() {
            // Once a field builder exists, the field counts as set even if nothing was assigned
            // through it.
            return beforeChangePersonDataBuilder_ != null || beforeChangePersonData_ != null;
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         * @return The beforeChangePersonData.
         */
        public PersonChangeData getBeforeChangePersonData() {
            if (beforeChangePersonDataBuilder_ == null) {
                // Without a nested builder, an unset snapshot reads as the default instance; with
                // one, the builder's current message is returned.
                return beforeChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
            } else {
                return beforeChangePersonDataBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        public Builder setBeforeChangePersonData(PersonChangeData value) {
            if (beforeChangePersonDataBuilder_ == null) {
                // A null value is rejected with NullPointerException, and the given message
                // replaces any earlier one entirely rather than being merged.
                Objects.requireNonNull(value);
                beforeChangePersonData_ = value;
                onChanged();
            } else {
                beforeChangePersonDataBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        public Builder setBeforeChangePersonData(
                PersonChangeData.Builder builderForValue) {
            if (beforeChangePersonDataBuilder_ == null) {
                // builderForValue is built right away, so later changes to it are not seen by this
                // builder.
                beforeChangePersonData_ = builderForValue.build();
                onChanged();
            } else {
                beforeChangePersonDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        public Builder mergeBeforeChangePersonData(PersonChangeData value) {
            if (beforeChangePersonDataBuilder_ == null) {
                // If a snapshot is already set, value is merged onto it through a new
                // PersonChangeData builder, with value's non-default fields winning. Otherwise
                // value is taken as it is.
                if (beforeChangePersonData_ != null) {
                    beforeChangePersonData_ =
                            PersonChangeData.newBuilder(beforeChangePersonData_).mergeFrom(value).buildPartial();
                } else {
                    beforeChangePersonData_ = value;
                }
                onChanged();
            } else {
                beforeChangePersonDataBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        public Builder clearBeforeChangePersonData() {
            if (beforeChangePersonDataBuilder_ == null) {
                // Returns the field to unset, so the next build leaves it out and the message's
                // getter reads the default instance.
                beforeChangePersonData_ = null;
                onChanged();
            } else {
                beforeChangePersonData_ = null;
                // Drops the nested builder, so the next request for one starts from the default
                // instance.
                beforeChangePersonDataBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        public PersonChangeData.Builder getBeforeChangePersonDataBuilder() {

            // Marks a change and hands out the nested builder. From then on
            // hasBeforeChangePersonData is true even if the caller sets nothing, so the snapshot
            // is written when built.
            onChanged();
            return getBeforeChangePersonDataFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        @Override
        public PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder() {
            if (beforeChangePersonDataBuilder_ != null) {
                // With a nested builder the caller gets a live view that reflects later edits;
                // without one, the stored message or the default instance.
                return beforeChangePersonDataBuilder_.getMessageOrBuilder();
            } else {
                return beforeChangePersonData_ == null ?
                        PersonChangeData.getDefaultInstance() : beforeChangePersonData_;
            }
        }
        /**
         * <pre>
         * 变更前人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData beforeChangePersonData = 3;</code>
         */
        private SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>
        getBeforeChangePersonDataFieldBuilder() {
            if (beforeChangePersonDataBuilder_ == null) {
                // Seeds the nested builder with the current snapshot, or the default instance when
                // unset, and links it to this builder as parent so edits through it mark this
                // builder changed.
                beforeChangePersonDataBuilder_ = new SingleFieldBuilderV3<
                        PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>(
                        getBeforeChangePersonData(),
                        getParentForChildren(),
                        isClean());
                // The plain field is cleared so that the nested builder is the only holder of the
                // value.
                beforeChangePersonData_ = null;
            }
            return beforeChangePersonDataBuilder_;
        }

        private PersonChangeData afterChangePersonData_;
        private SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder> afterChangePersonDataBuilder_;
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         * @return Whether the afterChangePersonData field is set.
         */
        public boolean hasAfterChangePersonData() {
            // Same two-form storage as beforeChangePersonData: either the plain field or the
            // nested builder carries the value, and the builder's presence alone counts as set.
            return afterChangePersonDataBuilder_ != null || afterChangePersonData_ != null;
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         * @return The afterChangePersonData.
         */
        public PersonChangeData getAfterChangePersonData() {
            if (afterChangePersonDataBuilder_ == null) {
                return afterChangePersonData_ == null ? PersonChangeData.getDefaultInstance() : afterChangePersonData_;
            } else {
                return afterChangePersonDataBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        public Builder setAfterChangePersonData(PersonChangeData value) {
            if (afterChangePersonDataBuilder_ == null) {
                // A null value is rejected with NullPointerException, and the given message
                // replaces any earlier one entirely.
                Objects.requireNonNull(value);
                afterChangePersonData_ = value;
                onChanged();
            } else {
                afterChangePersonDataBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        public Builder setAfterChangePersonData(
                PersonChangeData.Builder builderForValue) {
            if (afterChangePersonDataBuilder_ == null) {
                afterChangePersonData_ = builderForValue.build();
                onChanged();
            } else {
                afterChangePersonDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        public Builder mergeAfterChangePersonData(PersonChangeData value) {
            if (afterChangePersonDataBuilder_ == null) {
                if (afterChangePersonData_ != null) {
                    // Merges value onto an existing snapshot through a new PersonChangeData
                    // builder, or takes value as it is when none is set.
                    afterChangePersonData_ =
                            PersonChangeData.newBuilder(afterChangePersonData_).mergeFrom(value).buildPartial();
                } else {
                    afterChangePersonData_ = value;
                }
                onChanged();
            } else {
                afterChangePersonDataBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        public Builder clearAfterChangePersonData() {
            if (afterChangePersonDataBuilder_ == null) {
                afterChangePersonData_ = null;
                onChanged();
            } else {
                afterChangePersonData_ = null;
                afterChangePersonDataBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        public PersonChangeData.Builder getAfterChangePersonDataBuilder() {

            // Handing out the nested builder makes the field count as set from now on.
            onChanged();
            return getAfterChangePersonDataFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        @Override
        public PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder() {
            if (afterChangePersonDataBuilder_ != null) {
                return afterChangePersonDataBuilder_.getMessageOrBuilder();
            } else {
                return afterChangePersonData_ == null ?
                        PersonChangeData.getDefaultInstance() : afterChangePersonData_;
            }
        }
        /**
         * <pre>
         * 变更后人物数据
         * </pre>
         *
         * <code>.trpc.wesee.user.common.PersonChangeData afterChangePersonData = 4;</code>
         */
        private SingleFieldBuilderV3<
                PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>
        getAfterChangePersonDataFieldBuilder() {
            if (afterChangePersonDataBuilder_ == null) {
                // Seeds the nested builder from the current value or the default instance and
                // links it to this builder for change notices; the plain field is then nulled.
                afterChangePersonDataBuilder_ = new SingleFieldBuilderV3<
                        PersonChangeData, PersonChangeData.Builder, PersonChangeDataOrBuilder>(
                        getAfterChangePersonData(),
                        getParentForChildren(),
                        isClean());
                afterChangePersonData_ = null;
            }
            return afterChangePersonDataBuilder_;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x1 of bitField0_ says whether it has
         * been replaced by a private copy.
         */
        private List<PersonUpdateField> updateFields_ = java.util.Collections.emptyList();
        private void ensureUpdateFieldsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                // Copy-on-write: the first change copies the current elements into a new
                // ArrayList, and later ones find the bit set and write in place.
                updateFields_ = new ArrayList<PersonUpdateField>(updateFields_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a nested element builder is first needed. From then on updateFields_ is null
         * and every list operation goes through this builder.
         */
        private RepeatedFieldBuilderV3<
                PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder> updateFieldsBuilder_;

        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public List<PersonUpdateField> getUpdateFieldsList() {
            if (updateFieldsBuilder_ == null) {
                // Read-only view, so callers cannot add through it and must use the add methods.
                return java.util.Collections.unmodifiableList(updateFields_);
            } else {
                return updateFieldsBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public int getUpdateFieldsCount() {
            if (updateFieldsBuilder_ == null) {
                // Reads the size from whichever form currently holds the list.
                return updateFields_.size();
            } else {
                return updateFieldsBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public PersonUpdateField getUpdateFields(int index) {
            if (updateFieldsBuilder_ == null) {
                return updateFields_.get(index);
            } else {
                return updateFieldsBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder setUpdateFields(
                int index, PersonUpdateField value) {
            if (updateFieldsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUpdateFieldsIsMutable();
                // set throws IndexOutOfBoundsException unless 0 <= index < size, and it replaces
                // the element without changing the count.
                updateFields_.set(index, value);
                onChanged();
            } else {
                updateFieldsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder setUpdateFields(
                int index, PersonUpdateField.Builder builderForValue) {
            if (updateFieldsBuilder_ == null) {
                ensureUpdateFieldsIsMutable();
                // builderForValue is built at once, so later edits to it are not stored.
                updateFields_.set(index, builderForValue.build());
                onChanged();
            } else {
                updateFieldsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder addUpdateFields(PersonUpdateField value) {
            if (updateFieldsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUpdateFieldsIsMutable();
                // Appends at the end after making sure the list is a private copy.
                updateFields_.add(value);
                onChanged();
            } else {
                updateFieldsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder addUpdateFields(
                int index, PersonUpdateField value) {
            if (updateFieldsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUpdateFieldsIsMutable();
                // add with an index allows index == size, which appends at the end; later elements
                // shift up by one.
                updateFields_.add(index, value);
                onChanged();
            } else {
                updateFieldsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder addUpdateFields(
                PersonUpdateField.Builder builderForValue) {
            if (updateFieldsBuilder_ == null) {
                ensureUpdateFieldsIsMutable();
                updateFields_.add(builderForValue.build());
                onChanged();
            } else {
                updateFieldsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder addUpdateFields(
                int index, PersonUpdateField.Builder builderForValue) {
            if (updateFieldsBuilder_ == null) {
                ensureUpdateFieldsIsMutable();
                updateFields_.add(index, builderForValue.build());
                onChanged();
            } else {
                updateFieldsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder addAllUpdateFields(
                Iterable<? extends PersonUpdateField> values) {
            if (updateFieldsBuilder_ == null) {
                ensureUpdateFieldsIsMutable();
                // Appends every element of values in iteration order after the existing ones.
                AbstractMessageLite.Builder.addAll(
                        values, updateFields_);
                onChanged();
            } else {
                updateFieldsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder clearUpdateFields() {
            if (updateFieldsBuilder_ == null) {
                // Goes back to the shared empty list and clears the ownership bit, so the next add
                // copies first.
                updateFields_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                updateFieldsBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public Builder removeUpdateFields(int index) {
            if (updateFieldsBuilder_ == null) {
                ensureUpdateFieldsIsMutable();
                // Later elements shift down by one, and an index outside 0 to size - 1 throws
                // IndexOutOfBoundsException.
                updateFields_.remove(index);
                onChanged();
            } else {
                updateFieldsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public PersonUpdateField.Builder getUpdateFieldsBuilder(
                int index) {
            // Switches the list to builder form if needed and returns a live builder for the
            // element at index, whose edits appear in the next build.
            return getUpdateFieldsFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(
                int index) {
            // Reads through the list builder when one exists, otherwise from the plain list.
            if (updateFieldsBuilder_ == null) {
                return updateFields_.get(index);  } else {
                return updateFieldsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public List<? extends PersonUpdateFieldOrBuilder>
        getUpdateFieldsOrBuilderList() {
            if (updateFieldsBuilder_ != null) {
                return updateFieldsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(updateFields_);
            }
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public PersonUpdateField.Builder addUpdateFieldsBuilder() {
            // Appends a new element that starts as the default PersonUpdateField and returns its
            // builder, so the element exists even if the caller never edits it.
            return getUpdateFieldsFieldBuilder().addBuilder(
                    PersonUpdateField.getDefaultInstance());
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public PersonUpdateField.Builder addUpdateFieldsBuilder(
                int index) {
            // Inserts a default element at index, shifting later ones up, and returns its builder.
            return getUpdateFieldsFieldBuilder().addBuilder(
                    index, PersonUpdateField.getDefaultInstance());
        }
        /**
         * <pre>
         * 对于更新操作，这次变更涉及的字段
         * </pre>
         *
         * <code>repeated .trpc.wesee.user.common.PersonUpdateField updateFields = 5;</code>
         */
        public List<PersonUpdateField.Builder>
        getUpdateFieldsBuilderList() {
            // Switches the list to builder form and returns builders for every element.
            return getUpdateFieldsFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder>
        getUpdateFieldsFieldBuilder() {
            if (updateFieldsBuilder_ == null) {
                // Passes the current list and whether this builder owns it, so the repeated
                // builder knows whether it must copy before writing. updateFields_ is then nulled,
                // leaving the repeated builder as the only holder.
                updateFieldsBuilder_ = new RepeatedFieldBuilderV3<
                        PersonUpdateField, PersonUpdateField.Builder, PersonUpdateFieldOrBuilder>(
                        updateFields_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                updateFields_ = null;
            }
            return updateFieldsBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields at once, while mergeUnknownFields below adds to them.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo)
    }

    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.weseeUser.common.personBase.PersonChangeInfo)
    private static final PersonChangeInfo DEFAULT_INSTANCE;
    static {
        // The empty message shared by all callers: getters return it in place of null snapshots,
        // and newBuilder starts from it.
        DEFAULT_INSTANCE = new PersonChangeInfo();
    }

    public static PersonChangeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<PersonChangeInfo>
            PARSER = new AbstractParser<PersonChangeInfo>() {
        @Override
        public PersonChangeInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here. The library's parseFrom wrappers then check
            // isInitialized, which always passes for this type.
            return new PersonChangeInfo(input, extensionRegistry);
        }
    };

    public static Parser<PersonChangeInfo> parser() {
        // One shared parser serves every call, since it keeps no state between parses.
        return PARSER;
    }

    @Override
    public Parser<PersonChangeInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public PersonChangeInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
