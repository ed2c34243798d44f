/*
 * Holds a downstream header message with five fields (a request ID, ret, a client IP string, a
 * server timestamp and a nested Ticket message) and converts it to and from the protobuf wire
 * format. Bytes come in through the static parse methods, which all pass through PARSER into the
 * private parsing constructor. Bytes go out through writeTo, whose length getSerializedSize
 * predicts with the same skip-if-default checks. Instances are made only by Builder.buildPartial,
 * and merging copies only non-default values, so zero, empty and absent all mean "not set".
 * Descriptors and reflection tables come from AppHeader.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class DownstreamHead extends GeneratedMessageV3 implements DownstreamHeadOrBuilder {
    /**
     * The field numbers line up with the tag checks in the parsing constructor, where tag = number
     * << 3 | wire type; for example, field 3 as a length-delimited string (wire type 2) is read as
     * tag 26.
     */
    public static final int CLIENTIP_FIELD_NUMBER = 3;

    public static final int REQUESTID_FIELD_NUMBER = 1;

    public static final int RET_FIELD_NUMBER = 2;

    public static final int SERVERTIMESTAMP_FIELD_NUMBER = 4;

    public static final int TICKET_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;

    /**
     * Shared empty instance with every field at its default; newBuilder, toBuilder and mergeFrom
     * compare against it by identity.
     */
    private static final DownstreamHead DEFAULT_INSTANCE = new DownstreamHead();
    /**
     * Every static parse method funnels into this parser, and its parsePartialFrom just runs the
     * private parsing constructor; the inherited parseFrom methods also check isInitialized, which
     * always passes here.
     */
    private static final Parser<DownstreamHead> PARSER = new AbstractParser<DownstreamHead>() {
        @Override
        public DownstreamHead parsePartialFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new DownstreamHead(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized sets it to 1 on its first
     * call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts to the form it needs and
     * caches it, so both forms describe the same text.
     */
    private volatile Object clientIP_;
    /**
     * Null means the field is absent; getTicket substitutes Ticket's default instance, and
     * hasTicket and the serializers test this null directly.
     */
    private Ticket ticket_;
    private long serverTimestamp_;
    private int ret_;
    private int requestID_;

    private DownstreamHead(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Only clientIP_ needs an explicit default; the numeric fields start at 0 and ticket_ at null,
     * which is exactly the "unset" state that writeTo skips.
     */
    private DownstreamHead() {
        this.clientIP_ = "";
    }

    public static DownstreamHead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AppHeader.internal_static_trpc_weishi_common_DownstreamHead_descriptor;
    }

    public static Builder newBuilder() {
        // Because toBuilder special-cases DEFAULT_INSTANCE, this returns an empty Builder without
        // running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DownstreamHead prototype) {
        // Since mergeFrom copies only non-default fields of the prototype into the empty builder,
        // the builder ends up equal to the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static DownstreamHead parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can follow each other on one stream; it returns null if the stream is already at its
        // end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DownstreamHead parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DownstreamHead parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static DownstreamHead parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static DownstreamHead parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static DownstreamHead parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static DownstreamHead parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static DownstreamHead parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static DownstreamHead parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DownstreamHead parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DownstreamHead parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DownstreamHead parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<DownstreamHead> parser() {
        return PARSER;
    }


    @Override
    public boolean equals(final Object obj) {
        // A different class falls through to the descriptor-based comparison in the base class;
        // same-class instances are compared field by field below.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DownstreamHead)) {
            return super.equals(obj);
        }
        DownstreamHead downstreamHead = (DownstreamHead) obj;
        if (getRequestID() != downstreamHead.getRequestID()) {
            return false;
        }
        if (getRet() != downstreamHead.getRet()) {
            return false;
        }
        if (!getClientIP().equals(downstreamHead.getClientIP())) {
            return false;
        }
        if (getServerTimestamp() != downstreamHead.getServerTimestamp()) {
            return false;
        }
        // Presence is compared before content, so a message with an explicitly set default Ticket
        // is not equal to one with no Ticket, even though getTicket returns equal values for both.
        if (hasTicket() != downstreamHead.hasTicket()) {
            return false;
        }
        // The Ticket contents matter only when both sides have one; after that, the unknown fields
        // kept from parsing must also match.
        if (!hasTicket() || getTicket().equals(downstreamHead.getTicket())) {
            return this.unknownFields.equals(downstreamHead.unknownFields);
        }
        return false;
    }

    @Override
    public String getClientIP() {
        // The field can hold a ByteString after parsing or after setClientIPBytes; the first call
        // decodes it and stores the String so later calls skip the decoding.
        Object obj = this.clientIP_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.clientIP_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getClientIPBytes() {
        Object obj = this.clientIP_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        // This is the reverse cache: the UTF-8 bytes replace the String, so repeated serialization
        // does not re-encode it.
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.clientIP_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public DownstreamHead getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<DownstreamHead> getParserForType() {
        return PARSER;
    }

    @Override
    public int getRequestID() {
        return this.requestID_;
    }

    @Override
    public int getRet() {
        return this.ret_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks "not computed". The cached size assumes the message never changes after build,
        // which holds because every field is set only by constructors or buildPartial.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int requestID = this.requestID_;
        int size = 0;
        // Zero values are left out of the output entirely. requestID uses uint32, so a negative
        // int costs 5 bytes of varint; for example, requestID 5 costs 1 tag byte and 1 value byte.
        if (requestID != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, requestID);
        }
        int ret = this.ret_;
        // ret is ZigZag-encoded (sint32), so small negative values stay short: -1 maps to 1, and
        // with its tag it takes 2 bytes. For example, requestID 5, ret -1 and nothing else gives a
        // size of 4.
        if (ret != 0) {
            size += CodedOutputStream.computeSInt32Size(2, ret);
        }
        // Using getClientIPBytes both tests for emptiness and caches the byte form that
        // computeStringSize then sizes without encoding again.
        if (!getClientIPBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.clientIP_);
        }
        long serverTimestamp = this.serverTimestamp_;
        if (serverTimestamp != 0) {
            size += CodedOutputStream.computeUInt64Size(4, serverTimestamp);
        }
        // A Ticket is counted whenever one is present, even if it is empty; the nested size
        // includes its own length prefix.
        if (this.ticket_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getTicket());
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public long getServerTimestamp() {
        return this.serverTimestamp_;
    }

    @Override
    public Ticket getTicket() {
        Ticket ticket = this.ticket_;
        // Never returns null, so callers must use hasTicket to tell "absent" from "present but
        // default".
        return ticket == null ? Ticket.getDefaultInstance() : ticket;
    }

    @Override
    public TicketOrBuilder getTicketOrBuilder() {
        return getTicket();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean hasTicket() {
        return this.ticket_ != null;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a message whose hash is exactly 0 is rehashed on every
        // call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Each field adds (h * 37 + fieldNumber) * 53 + valueHash, starting from the descriptor's
        // hash; the long timestamp is folded into an int by Internal.hashLong.
        int hash = ((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getRequestID()) * 37 + 2) * 53 + getRet())
                * 37 + 3) * 53 + getClientIP().hashCode()) * 37 + 4) * 53 + Internal.hashLong(getServerTimestamp());
        // The Ticket only adds to the hash when present, matching equals, which treats absent and
        // default-present as different.
        if (hasTicket()) {
            hash = (((hash * 37) + 5) * 53) + getTicket().hashCode();
        }
        int hashCode = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppHeader.internal_static_trpc_weishi_common_DownstreamHead_fieldAccessorTable.ensureFieldAccessorsInitialized(
                DownstreamHead.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the result is always true; the byte only caches that answer.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a blank Builder directly; any other
        // instance is copied through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new DownstreamHead();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order, with the same skip conditions as
        // getSerializedSize. The two must stay in step, or a length prefix computed from the size
        // would not match the bytes written when this message is nested.
        int requestID = this.requestID_;
        if (requestID != 0) {
            codedOutputStream.writeUInt32(1, requestID);
        }
        int ret = this.ret_;
        if (ret != 0) {
            codedOutputStream.writeSInt32(2, ret);
        }
        if (!getClientIPBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.clientIP_);
        }
        long serverTimestamp = this.serverTimestamp_;
        if (serverTimestamp != 0) {
            codedOutputStream.writeUInt64(4, serverTimestamp);
        }
        if (this.ticket_ != null) {
            codedOutputStream.writeMessage(5, getTicket());
        }
        // Unparsed fields read from the input are written back last, so data with unrecognised
        // field numbers survives a parse-and-write round trip.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Mutable counterpart of the message. Setters and merges fill its fields, and buildPartial
     * copies them into a new immutable DownstreamHead.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DownstreamHeadOrBuilder {
        private Object clientIP_;
        /**
         * Created lazily by getTicketFieldBuilder. While it exists it owns the Ticket value and
         * ticket_ is kept null, so every Ticket accessor checks this field first.
         */
        private SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder_;
        private int requestID_;
        private int ret_;
        private long serverTimestamp_;
        private Ticket ticket_;

        private Builder() {
            this.clientIP_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.clientIP_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AppHeader.internal_static_trpc_weishi_common_DownstreamHead_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public Builder clearClientIP() {
            // Resets to the default instance's value, the empty string, which writeTo then omits.
            this.clientIP_ = DownstreamHead.getDefaultInstance().getClientIP();
            onChanged();
            return this;
        }

        public Builder clearRequestID() {
            this.requestID_ = 0;
            onChanged();
            return this;
        }

        public Builder clearRet() {
            this.ret_ = 0;
            onChanged();
            return this;
        }

        public Builder clearServerTimestamp() {
            this.serverTimestamp_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearTicket() {
            // Without a field builder only the stored value is dropped and listeners are notified;
            // with one, the whole field builder is discarded so the next access starts over from
            // ticket_.
            if (this.ticketBuilder_ == null) {
                this.ticket_ = null;
                onChanged();
            } else {
                this.ticket_ = null;
                this.ticketBuilder_ = null;
            }
            return this;
        }

        @Override
        public DownstreamHead build() {
            DownstreamHead buildPartial = buildPartial();
            // isInitialized is always true for this type, so build returns the same result as
            // buildPartial.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Builder clear() {
            super.clear();
            this.requestID_ = 0;
            this.ret_ = 0;
            this.clientIP_ = "";
            this.serverTimestamp_ = 0L;
            if (this.ticketBuilder_ == null) {
                this.ticket_ = null;
            } else {
                this.ticket_ = null;
                this.ticketBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AppHeader.internal_static_trpc_weishi_common_DownstreamHead_descriptor;
        }

        public Builder setTicket(Ticket ticket) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            if (singleFieldBuilderV3 == null) {
                // A null Ticket throws NullPointerException here; to remove the field, use
                // clearTicket instead.
                Objects.requireNonNull(ticket);
                this.ticket_ = ticket;
                onChanged();
            } else {
                // When a field builder is active, the value is handed to it so that the builder
                // stays the only owner of the Ticket.
                singleFieldBuilderV3.setMessage(ticket);
            }
            return this;
        }

        public Builder mergeFrom(DownstreamHead downstreamHead) {
            // Merging the default instance would change nothing, so this identity check skips all
            // of the field tests.
            if (downstreamHead == DownstreamHead.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite this builder. For example, merging a message with
            // requestID 0 into a builder holding 7 leaves 7, because 0 is indistinguishable from
            // unset.
            if (downstreamHead.getRequestID() != 0) {
                setRequestID(downstreamHead.getRequestID());
            }
            if (downstreamHead.getRet() != 0) {
                setRet(downstreamHead.getRet());
            }
            if (!downstreamHead.getClientIP().isEmpty()) {
                // Copies the stored object as is (String or ByteString), which avoids a UTF-8
                // conversion; getClientIP was only used to test emptiness.
                this.clientIP_ = downstreamHead.clientIP_;
                onChanged();
            }
            if (downstreamHead.getServerTimestamp() != 0) {
                setServerTimestamp(downstreamHead.getServerTimestamp());
            }
            if (downstreamHead.hasTicket()) {
                // A present Ticket is merged into any existing one rather than replacing it, so
                // its own non-default fields combine with the current ones.
                mergeTicket(downstreamHead.getTicket());
            }
            mergeUnknownFields(downstreamHead.unknownFields);
            onChanged();
            return this;
        }

        public Builder setTicket(Ticket.Builder builder) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            if (singleFieldBuilderV3 == null) {
                // The nested builder is built with its full check, and the result is stored; later
                // changes to that nested builder do not reach this field.
                this.ticket_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            return this;
        }

        public Builder mergeTicket(Ticket ticket) {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            if (singleFieldBuilderV3 == null) {
                Ticket current = this.ticket_;
                if (current != null) {
                    // Merges into a copy of the current Ticket and uses buildPartial, so the
                    // existing immutable instance is never changed.
                    this.ticket_ = Ticket.newBuilder(current).mergeFrom(ticket).buildPartial();
                } else {
                    // With no current Ticket, the incoming immutable instance is simply adopted
                    // without copying.
                    this.ticket_ = ticket;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(ticket);
            }
            return this;
        }

        public Builder setClientIP(String clientIP) {
            Objects.requireNonNull(clientIP);
            this.clientIP_ = clientIP;
            onChanged();
            return this;
        }

        public Builder setClientIPBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Bytes that are not valid UTF-8 throw IllegalArgumentException here, which keeps
            // getClientIP's toStringUtf8 decoding lossless.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.clientIP_ = byteString;
            onChanged();
            return this;
        }

        public Builder setRequestID(int requestID) {
            this.requestID_ = requestID;
            onChanged();
            return this;
        }

        public Builder setRet(int ret) {
            this.ret_ = ret;
            onChanged();
            return this;
        }

        public Builder setServerTimestamp(long serverTimestamp) {
            this.serverTimestamp_ = serverTimestamp;
            onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public DownstreamHead buildPartial() {
            // The constructor takes the unknown fields from the builder; the declared fields are
            // copied below, sharing immutable values such as the clientIP_ String or ByteString.
            DownstreamHead downstreamHead = new DownstreamHead(this);
            downstreamHead.requestID_ = this.requestID_;
            downstreamHead.ret_ = this.ret_;
            downstreamHead.clientIP_ = this.clientIP_;
            downstreamHead.serverTimestamp_ = this.serverTimestamp_;
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            if (singleFieldBuilderV3 == null) {
                downstreamHead.ticket_ = this.ticket_;
            } else {
                // Building through the field builder captures the Ticket's current state; if a
                // field builder exists, the message always has a non-null Ticket, even one holding
                // only defaults.
                downstreamHead.ticket_ = singleFieldBuilderV3.build();
            }
            // onBuilt tells the base class the state has been published, so later edits notify the
            // parent again.
            onBuilt();
            return downstreamHead;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public DownstreamHead getDefaultInstanceForType() {
            return DownstreamHead.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Same-type messages use the field-by-field merge above; other Message types go
            // through the base class's descriptor-driven merge.
            if (message instanceof DownstreamHead) {
                return mergeFrom((DownstreamHead) message);
            }
            super.mergeFrom(message);
            return this;
        }

        @Override
        public String getClientIP() {
            // Mirrors the message getter: a ByteString set through setClientIPBytes is decoded
            // once and cached back as a String.
            Object obj = this.clientIP_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.clientIP_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getClientIPBytes() {
            Object obj = this.clientIP_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.clientIP_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getRequestID() {
            return this.requestID_;
        }

        @Override
        public int getRet() {
            return this.ret_;
        }

        @Override
        public long getServerTimestamp() {
            return this.serverTimestamp_;
        }

        @Override
        public Ticket getTicket() {
            // With a field builder active, its current message is returned; otherwise the stored
            // value or the default instance is.
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            if (singleFieldBuilderV3 == null) {
                Ticket ticket = this.ticket_;
                return ticket == null ? Ticket.getDefaultInstance() : ticket;
            }
            return singleFieldBuilderV3.getMessage();
        }

        public Ticket.Builder getTicketBuilder() {
            // Once it is handed out, edits made through the nested builder are reported to this
            // builder through the parent link passed to SingleFieldBuilderV3.
            onChanged();
            return getTicketFieldBuilder().getBuilder();
        }

        @Override
        public TicketOrBuilder getTicketOrBuilder() {
            SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> singleFieldBuilderV3 = this.ticketBuilder_;
            // Returns the live nested builder view when one exists, so callers read its current,
            // not-yet-built state without building it.
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Ticket ticket = this.ticket_;
            return ticket == null ? Ticket.getDefaultInstance() : ticket;
        }

        @Override
        public boolean hasTicket() {
            // True as soon as a field builder exists. For example, calling getTicketBuilder alone
            // makes this true, and build then includes an empty Ticket that writeTo sends as field
            // 5.
            return (this.ticketBuilder_ == null && this.ticket_ == null) ? false : true;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppHeader.internal_static_trpc_weishi_common_DownstreamHead_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    DownstreamHead.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder can always be built.
            return true;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            DownstreamHead downstreamHead = null;
            try {
                try {
                    // Parses a complete message first and then merges it, so field values from the
                    // input override this builder's non-default values one by one.
                    DownstreamHead parsePartialFrom = DownstreamHead.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Keep what was read before the failure so it is merged below
                    downstreamHead = (DownstreamHead) e.getUnfinishedMessage();
                    // If the parse error wraps a plain IOException, that original exception is
                    // rethrown instead, but the partial message has already been saved.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Fields parsed before the error are merged into this builder before the exception
                // is rethrown, so the caller keeps them.
                if (downstreamHead != null) {
                    mergeFrom(downstreamHead);
                }
                throw t;
            }
        }

        private SingleFieldBuilderV3<Ticket, Ticket.Builder, TicketOrBuilder> getTicketFieldBuilder() {
            if (this.ticketBuilder_ == null) {
                // Seeds the field builder with the current value (or the default Ticket) and then
                // nulls ticket_, handing it over as the single owner; isClean tells it whether
                // this builder has unsaved changes.
                this.ticketBuilder_ = new SingleFieldBuilderV3<>(getTicket(), getParentForChildren(), isClean());
                this.ticket_ = null;
            }
            return this.ticketBuilder_;
        }
    }

    private DownstreamHead(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry throws NullPointerException before anything is read.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag of 0 means the input has run out, which ends the loop normally.
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.requestID_ = codedInputStream.readUInt32();
                    } else if (readTag == 16) {
                        this.ret_ = codedInputStream.readSInt32();
                    } else if (readTag == 26) {
                        this.clientIP_ = codedInputStream.readStringRequireUtf8();
                    } else if (readTag == 32) {
                        this.serverTimestamp_ = codedInputStream.readUInt64();
                    } else if (readTag == 42) {
                        // If field 5 appears more than once, a builder from the earlier Ticket is
                        // prepared before reading, so the new occurrence is merged into it instead
                        // of replacing it.
                        Ticket.Builder builder = this.ticket_ != null ? this.ticket_.toBuilder() : null;
                        Ticket ticket = codedInputStream.readMessage(Ticket.parser(), extensionRegistryLite);
                        this.ticket_ = ticket;
                        if (builder != null) {
                            builder.mergeFrom(ticket);
                            this.ticket_ = builder.buildPartial();
                        }
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, so Builder.mergeFrom
                    // can recover the fields read so far.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are wrapped as parse errors carrying the same partial
                    // message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // The unknown fields are assigned even on failure, so the partial message attached
                // to the exception is complete enough to merge.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // On normal completion the collected unknown fields are frozen into the message, and
        // writeTo will emit them after the known fields.
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }
}
