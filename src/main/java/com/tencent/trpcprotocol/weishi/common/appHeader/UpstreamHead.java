/*
 * Holds one immutable protocol buffer message with seventeen fields: unsigned integers, a flag,
 * UTF-8 strings, seven nested messages and a map from int keys to SDKInfo values. Raw bytes enter
 * through PARSER, which calls the private stream constructor; that constructor fills the fields
 * tag by tag and keeps any field numbers it does not handle as unknown fields. writeTo and
 * getSerializedSize emit the same fields in field-number order and skip any that hold their
 * default value. Builder keeps a mutable copy, and buildPartial hands its values to a new
 * instance. Each string field holds either a String or a ByteString and is converted lazily on
 * access, with the result cached back into the field. Descriptor and reflection tables come from
 * AppHeader.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

/**
 * Callers read values through getters and change them only through Builder. The string fields can
 * still switch representation when read, which is why they are declared volatile.
 */
@SuppressWarnings("serial")
public final class UpstreamHead extends
		com.google.protobuf.GeneratedMessageV3 implements
				UpstreamHeadOrBuilder {
	private static final long serialVersionUID = 0L;
	// Use UpstreamHead.newBuilder() to construct.
	private UpstreamHead(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}
	/**
	 * Used for DEFAULT_INSTANCE, for newInstance and, through this(), for the stream constructor.
	 * Strings start as "" rather than null, and message fields stay null, which the has-methods
	 * read as absent.
	 */
	private UpstreamHead() {
		personID_ = "";
		qimei_ = "";
		qimei36_ = "";
		localZone_ = "";
		location_ = "";
	}

	/**
	 * Gives the library a fresh empty instance. The parameter exists only to select this overload.
	 */
	@Override
	@SuppressWarnings({"unused"})
	public Object newInstance(
			UnusedPrivateParameter unused) {
		return new UpstreamHead();
	}

	/**
	 * Returns the fields the parsing switch did not recognise. They are kept so that writeTo,
	 * equals and hashCode still account for them.
	 */
	@Override
	public final com.google.protobuf.UnknownFieldSet
	getUnknownFields() {
		return this.unknownFields;
	}

	// Reads the fields from the wire until an end tag is reached.
	private UpstreamHead(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		// Runs the no-arg constructor first, so string fields missing from the input read as ""
		// instead of null.
		this();
		// A null registry is rejected before any bytes are read.
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		// Bit 0 records whether sdks_ has been created during this parse, so the map is allocated
		// once, on the first field-17 entry.
		int mutableBitField = 0;
		// Collects the fields that no case below handles. The finally block turns it into
		// this.unknownFields.
		com.google.protobuf.UnknownFieldSet.Builder unknownFields =
				com.google.protobuf.UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			// Each pass reads one tag, which packs (field number << 3) | wire type. For example,
			// tag 18 is field 2 with wire type 2, meaning length-delimited.
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					// readTag returns 0 at the end of the input, which is the normal way this loop
					// stops.
					case 0:
						done = true;
						break;
					// 8 is field 1 shifted left by 3 with wire type 0 (varint). A uint32 above
					// 2147483647 lands in the int as a negative number.
					case 8: {
						requestID_ = input.readUInt32();
						break;
					}
					case 18: {
						// readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
						// UTF-8, so a String stored here always decodes cleanly. A repeated field
						// 2 overwrites the earlier value.
						personID_ = input.readStringRequireUtf8();
						break;
					}
					case 26: {
						// When field 3 appears more than once, the earlier Ticket becomes a
						// builder and the newly read one is merged into it. Repeated occurrences
						// therefore combine field by field rather than replace each other. The
						// same pattern is used for every nested message below.
						Ticket.Builder subBuilder = null;
						if (ticket_ != null) {
							subBuilder = ticket_.toBuilder();
						}
						// Reads a length-delimited sub-message with Ticket's own parser, passing
						// the same registry down.
						ticket_ = input.readMessage(Ticket.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(ticket_);
							ticket_ = subBuilder.buildPartial();
						}
						break;
					}
					case 34: {
						// 34 is field 4 with wire type 2. Like every string case, a later
						// occurrence replaces the earlier one.
						qimei_ = input.readStringRequireUtf8();
						break;
					}
					case 42: {
						// 42 is field 5 with wire type 2.
						qimei36_ = input.readStringRequireUtf8();
						break;
					}
					case 50: {
						// 50 is field 6. The same merge-on-repeat handling as the Ticket case
						// applies.
						Qua.Builder subBuilder = null;
						if (qua_ != null) {
							subBuilder = qua_.toBuilder();
						}
						qua_ = input.readMessage(Qua.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(qua_);
							qua_ = subBuilder.buildPartial();
						}
						break;
					}
					case 58: {
						// 58 is field 7. The same merge-on-repeat handling applies.
						Net.Builder subBuilder = null;
						if (net_ != null) {
							subBuilder = net_.toBuilder();
						}
						net_ = input.readMessage(Net.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(net_);
							net_ = subBuilder.buildPartial();
						}
						break;
					}
					case 66: {
						// 66 is field 8. The same merge-on-repeat handling applies.
						Terminal.Builder subBuilder = null;
						if (terminal_ != null) {
							subBuilder = terminal_.toBuilder();
						}
						terminal_ = input.readMessage(Terminal.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(terminal_);
							terminal_ = subBuilder.buildPartial();
						}
						break;
					}
					case 74: {
						// 74 is field 9. The same merge-on-repeat handling applies.
						TerminalExtra.Builder subBuilder = null;
						if (terminalExtra_ != null) {
							subBuilder = terminalExtra_.toBuilder();
						}
						terminalExtra_ = input.readMessage(TerminalExtra.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(terminalExtra_);
							terminalExtra_ = subBuilder.buildPartial();
						}
						break;
					}
					case 80: {
						// 80 is field 10 with wire type 0. readUInt64 keeps the raw 64 bits in a
						// long, so a value above Long.MAX_VALUE reads back as negative.
						serverTimestamp_ = input.readUInt64();
						break;
					}
					case 88: {
						// 88 is field 11, decoded the same way as field 10.
						clientTimestamp_ = input.readUInt64();
						break;
					}
					case 98: {
						// 98 is field 12 with wire type 2.
						localZone_ = input.readStringRequireUtf8();
						break;
					}
					case 106: {
						// 106 is field 13. The same merge-on-repeat handling applies.
						NewTuringSDKData.Builder subBuilder = null;
						if (turing_ != null) {
							subBuilder = turing_.toBuilder();
						}
						turing_ = input.readMessage(NewTuringSDKData.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(turing_);
							turing_ = subBuilder.buildPartial();
						}
						break;
					}
					case 114: {
						// 114 is field 14. The same merge-on-repeat handling applies.
						ClientScence.Builder subBuilder = null;
						if (scence_ != null) {
							subBuilder = scence_.toBuilder();
						}
						scence_ = input.readMessage(ClientScence.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(scence_);
							scence_ = subBuilder.buildPartial();
						}
						break;
					}
					case 120: {
						// 120 is field 15 with wire type 0. Any nonzero varint reads as true.
						isAnonymous_ = input.readBool();
						break;
					}
					case 130: {
						// 130 is field 16: 16 << 3 = 128, plus wire type 2. Because the tag
						// exceeds 127, it takes two bytes on the wire.
						location_ = input.readStringRequireUtf8();
						break;
					}
					case 138: {
						// 138 is field 17 with wire type 2. Each map entry arrives as its own
						// length-delimited sub-message carrying a key and a value, and the map is
						// created only on the first one.
						if ((mutableBitField & 0x00000001) == 0) {
							sdks_ = com.google.protobuf.MapField.newMapField(
									SdksDefaultEntryHolder.defaultEntry);
							mutableBitField |= 0x00000001;
						}
						com.google.protobuf.MapEntry<Integer, SDKInfo>
						sdksEntry = input.readMessage(
								SdksDefaultEntryHolder.defaultEntry.getParserForType(),
								extensionRegistry);
						// A later entry with the same key overwrites the earlier one, so the last
						// occurrence on the wire wins.
						sdks_.getMutableMap().put(
								sdksEntry.getKey(), sdksEntry.getValue());
						break;
					}
					default: {
						// Any tag not matched above is stored in unknownFields. parseUnknownField
						// returns false on an end-group tag, which also ends the loop.
						if (!parseUnknownField(
								input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// Attaches the partly filled message to the exception, so Builder.mergeFrom can still
			// merge whatever was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Any other I/O failure is wrapped so callers see a single exception type, also
			// carrying the partial message.
			throw new com.google.protobuf.InvalidProtocolBufferException(
					e).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so even a partial message has its unknown
			// fields and frozen extensions.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * Both this class and Builder return this descriptor, which AppHeader owns.
	 */
	public static final com.google.protobuf.Descriptors.Descriptor
	getDescriptor() {
		return AppHeader.internal_static_trpc_weishi_common_UpstreamHead_descriptor;
	}

	@SuppressWarnings({"rawtypes"})
	@Override
	public com.google.protobuf.MapField internalGetMapField(
			int number) {
		// Reflection looks up map fields by number, and 17 is the only map field here. Any other
		// number throws.
		switch (number) {
			case 17:
				return internalGetSdks();
			default:
				throw new RuntimeException(
						"Invalid map field number: " + number);
		}
	}
	@Override
	public FieldAccessorTable
			internalGetFieldAccessorTable() {
		// The accessor table is bound to this class and Builder on first use. Later calls reuse
		// it.
		return AppHeader.internal_static_trpc_weishi_common_UpstreamHead_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						UpstreamHead.class, Builder.class);
	}

	/**
	 * The field-number constants are mixed into hashCode and match the tag numbers decoded in the
	 * constructor.
	 */
	public static final int REQUESTID_FIELD_NUMBER = 1;
	/**
	 * Stores a uint32 in a Java int. Zero is the default and is never written.
	 */
	private int requestID_ = 0;
	@Override
	public int getRequestID() {
		return requestID_;
	}

	public static final int PERSONID_FIELD_NUMBER = 2;
	@SuppressWarnings("serial")
	private volatile Object personID_ = "";
	@Override
	public String getPersonID() {
		// Reads the field into a local once, so the type check and the cast act on the same object
		// even if another thread swaps the cached form.
		Object ref = personID_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString) ref;
			// Decodes the bytes once and stores the String, so later calls take the fast branch.
			String s = bs.toStringUtf8();
			personID_ = s;
			return s;
		}
	}
	@Override
	public com.google.protobuf.ByteString
			getPersonIDBytes() {
		Object ref = personID_;
		if (ref instanceof String) {
			// Encodes the String once and caches the bytes. writeTo and getSerializedSize call
			// this getter to test emptiness, so after serialization the field holds bytes.
			com.google.protobuf.ByteString b = 
			com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			personID_ = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static final int TICKET_FIELD_NUMBER = 3;
	/**
	 * Null means field 3 is absent. hasTicket reports exactly that.
	 */
	private Ticket ticket_;
	@Override
	public boolean hasTicket() {
		return ticket_ != null;
	}
	@Override
	public Ticket getTicket() {
		// Never returns null: an absent Ticket yields the shared default instance. Use hasTicket
		// to tell an absent Ticket from an empty one.
		return ticket_ == null ? Ticket.getDefaultInstance() : ticket_;
	}
	@Override
	public TicketOrBuilder getTicketOrBuilder() {
		return ticket_ == null ? Ticket.getDefaultInstance() : ticket_;
	}

	public static final int QIMEI_FIELD_NUMBER = 4;
	@SuppressWarnings("serial")
	private volatile Object qimei_ = "";
	@Override
	public String getQimei() {
		// Follows the same lazy String/ByteString caching as getPersonID.
		Object ref = qimei_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			qimei_ = s;
			return s;
		}
	}
	@Override
	public com.google.protobuf.ByteString
			getQimeiBytes() {
		Object ref = qimei_;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = 
			com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			qimei_ = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static final int QIMEI36_FIELD_NUMBER = 5;
	@SuppressWarnings("serial")
	private volatile Object qimei36_ = "";
	@Override
	public String getQimei36() {
		// Follows the same lazy String/ByteString caching as getPersonID.
		Object ref = qimei36_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			qimei36_ = s;
			return s;
		}
	}
	@Override
	public com.google.protobuf.ByteString
			getQimei36Bytes() {
		Object ref = qimei36_;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = 
			com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			qimei36_ = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static final int QUA_FIELD_NUMBER = 6;
	/**
	 * Null means field 6 is absent. The getters below substitute Qua's default instance.
	 */
	private Qua qua_;
	@Override
	public boolean hasQua() {
		return qua_ != null;
	}
	@Override
	public Qua getQua() {
		return qua_ == null ? Qua.getDefaultInstance() : qua_;
	}
	@Override
	public QuaOrBuilder getQuaOrBuilder() {
		return qua_ == null ? Qua.getDefaultInstance() : qua_;
	}

	public static final int NET_FIELD_NUMBER = 7;
	/**
	 * Null means field 7 is absent.
	 */
	private Net net_;
	@Override
	public boolean hasNet() {
		return net_ != null;
	}
	@Override
	public Net getNet() {
		return net_ == null ? Net.getDefaultInstance() : net_;
	}
	@Override
	public NetOrBuilder getNetOrBuilder() {
		return net_ == null ? Net.getDefaultInstance() : net_;
	}

	public static final int TERMINAL_FIELD_NUMBER = 8;
	/**
	 * Null means field 8 is absent.
	 */
	private Terminal terminal_;
	@Override
	public boolean hasTerminal() {
		return terminal_ != null;
	}
	@Override
	public Terminal getTerminal() {
		return terminal_ == null ? Terminal.getDefaultInstance() : terminal_;
	}
	@Override
	public TerminalOrBuilder getTerminalOrBuilder() {
		return terminal_ == null ? Terminal.getDefaultInstance() : terminal_;
	}

	public static final int TERMINALEXTRA_FIELD_NUMBER = 9;
	/**
	 * Null means field 9 is absent.
	 */
	private TerminalExtra terminalExtra_;
	@Override
	public boolean hasTerminalExtra() {
		return terminalExtra_ != null;
	}
	@Override
	public TerminalExtra getTerminalExtra() {
		return terminalExtra_ == null ? TerminalExtra.getDefaultInstance() : terminalExtra_;
	}
	@Override
	public TerminalExtraOrBuilder getTerminalExtraOrBuilder() {
		return terminalExtra_ == null ? TerminalExtra.getDefaultInstance() : terminalExtra_;
	}

	public static final int SERVERTIMESTAMP_FIELD_NUMBER = 10;
	/**
	 * Holds uint64 bits. Zero counts as unset and is skipped on write, so 0 and absent cannot be
	 * told apart.
	 */
	private long serverTimestamp_ = 0L;
	@Override
	public long getServerTimestamp() {
		return serverTimestamp_;
	}

	public static final int CLIENTTIMESTAMP_FIELD_NUMBER = 11;
	private long clientTimestamp_ = 0L;
	@Override
	public long getClientTimestamp() {
		return clientTimestamp_;
	}

	public static final int LOCALZONE_FIELD_NUMBER = 12;
	@SuppressWarnings("serial")
	private volatile Object localZone_ = "";
	@Override
	public String getLocalZone() {
		// Follows the same lazy String/ByteString caching as getPersonID.
		Object ref = localZone_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			localZone_ = s;
			return s;
		}
	}
	@Override
	public com.google.protobuf.ByteString
			getLocalZoneBytes() {
		Object ref = localZone_;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = 
			com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			localZone_ = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static final int TURING_FIELD_NUMBER = 13;
	/**
	 * Null means field 13 is absent.
	 */
	private NewTuringSDKData turing_;
	@Override
	public boolean hasTuring() {
		return turing_ != null;
	}
	@Override
	public NewTuringSDKData getTuring() {
		return turing_ == null ? NewTuringSDKData.getDefaultInstance() : turing_;
	}
	@Override
	public NewTuringSDKDataOrBuilder getTuringOrBuilder() {
		return turing_ == null ? NewTuringSDKData.getDefaultInstance() : turing_;
	}

	public static final int SCENCE_FIELD_NUMBER = 14;
	/**
	 * Null means field 14 is absent.
	 */
	private ClientScence scence_;
	@Override
	public boolean hasScence() {
		return scence_ != null;
	}
	@Override
	public ClientScence getScence() {
		return scence_ == null ? ClientScence.getDefaultInstance() : scence_;
	}
	@Override
	public ClientScenceOrBuilder getScenceOrBuilder() {
		return scence_ == null ? ClientScence.getDefaultInstance() : scence_;
	}

	public static final int ISANONYMOUS_FIELD_NUMBER = 15;
	/**
	 * False is the default and is not written, so a false value and an absent field look the same
	 * to readers.
	 */
	private boolean isAnonymous_ = false;
	@Override
	public boolean getIsAnonymous() {
		return isAnonymous_;
	}

	public static final int LOCATION_FIELD_NUMBER = 16;
	@SuppressWarnings("serial")
	private volatile Object location_ = "";
	@Override
	public String getLocation() {
		// Follows the same lazy String/ByteString caching as getPersonID.
		Object ref = location_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			location_ = s;
			return s;
		}
	}
	@Override
	public com.google.protobuf.ByteString
			getLocationBytes() {
		Object ref = location_;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = 
			com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			location_ = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static final int SDKS_FIELD_NUMBER = 17;
	/**
	 * Holds the template entry for field 17: an INT32 key defaulting to 0 and a message value
	 * defaulting to SDKInfo's default instance. Parsing, writing, sizing and both map views all
	 * build their entries from this template.
	 */
	public static final class SdksDefaultEntryHolder {
		public static final com.google.protobuf.MapEntry<
				Integer, SDKInfo> defaultEntry =
						com.google.protobuf.MapEntry
				.<Integer, SDKInfo>newDefaultInstance(
						AppHeader.internal_static_trpc_weishi_common_UpstreamHead_SdksEntry_descriptor, 
						com.google.protobuf.WireFormat.FieldType.INT32,
						0,
						com.google.protobuf.WireFormat.FieldType.MESSAGE,
						SDKInfo.getDefaultInstance());

		private SdksDefaultEntryHolder() {
		}
	}
	@SuppressWarnings("serial")
	private com.google.protobuf.MapField<
			Integer, SDKInfo> sdks_;
	private com.google.protobuf.MapField<Integer, SDKInfo>
	internalGetSdks() {
		// Returns a shared empty map field instead of null, so count, lookup, equals and hashCode
		// need no null checks.
		if (sdks_ == null) {
			return com.google.protobuf.MapField.emptyMapField(
					SdksDefaultEntryHolder.defaultEntry);
		}
		return sdks_;
	}

	@Override
	public int getSdksCount() {
		return internalGetSdks().getMap().size();
	}
	@Override
	public boolean containsSdks(
			int key) {
		

		// Keys are plain ints. A key never put reports false.
		return internalGetSdks().getMap().containsKey(key);
	}
	/**
	 * Use {@link #getSdksMap()} instead.
	 */
	@Override
	@Deprecated
	public java.util.Map<Integer, SDKInfo> getSdks() {
		return getSdksMap();
	}
	@Override
	public java.util.Map<Integer, SDKInfo> getSdksMap() {
		return internalGetSdks().getMap();
	}
	@Override
	public SDKInfo getSdksOrDefault(
			int key,
			SDKInfo defaultValue) {
		
		java.util.Map<Integer, SDKInfo> map =
				internalGetSdks().getMap();
		// Returns defaultValue, which may itself be null, when the key is missing. Values stored
		// in the map are never null, because putSdks rejects null.
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}
	@Override
	public SDKInfo getSdksOrThrow(
			int key) {
		
		java.util.Map<Integer, SDKInfo> map =
				internalGetSdks().getMap();
		if (!map.containsKey(key)) {
			// A missing key throws an IllegalArgumentException with no message rather than
			// returning null.
			throw new IllegalArgumentException();
		}
		return map.get(key);
	}

	/**
	 * -1 means not yet computed, 0 means false and 1 means true. This message has no required
	 * fields, so the first call stores 1.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
												throws java.io.IOException {
		// Fields are written in field-number order, and only when they differ from their default.
		// For example, requestID 0 produces no bytes at all.
		if (requestID_ != 0) {
			output.writeUInt32(1, requestID_);
		}
		if (!getPersonIDBytes().isEmpty()) {
			// writeString accepts the raw field, whether it holds a String or a ByteString, so no
			// extra conversion happens here.
			com.google.protobuf.GeneratedMessageV3.writeString(output, 2, personID_);
		}
		if (ticket_ != null) {
			// Presence is what counts here: a present but empty Ticket is still written as a
			// zero-length sub-message.
			output.writeMessage(3, getTicket());
		}
		if (!getQimeiBytes().isEmpty()) {
			com.google.protobuf.GeneratedMessageV3.writeString(output, 4, qimei_);
		}
		if (!getQimei36Bytes().isEmpty()) {
			com.google.protobuf.GeneratedMessageV3.writeString(output, 5, qimei36_);
		}
		if (qua_ != null) {
			output.writeMessage(6, getQua());
		}
		if (net_ != null) {
			output.writeMessage(7, getNet());
		}
		if (terminal_ != null) {
			output.writeMessage(8, getTerminal());
		}
		if (terminalExtra_ != null) {
			output.writeMessage(9, getTerminalExtra());
		}
		if (serverTimestamp_ != 0L) {
			output.writeUInt64(10, serverTimestamp_);
		}
		if (clientTimestamp_ != 0L) {
			output.writeUInt64(11, clientTimestamp_);
		}
		if (!getLocalZoneBytes().isEmpty()) {
			com.google.protobuf.GeneratedMessageV3.writeString(output, 12, localZone_);
		}
		if (turing_ != null) {
			output.writeMessage(13, getTuring());
		}
		if (scence_ != null) {
			output.writeMessage(14, getScence());
		}
		if (isAnonymous_ != false) {
			output.writeBool(15, isAnonymous_);
		}
		if (!getLocationBytes().isEmpty()) {
			com.google.protobuf.GeneratedMessageV3.writeString(output, 16, location_);
		}
		// Writes each map entry as its own field-17 sub-message. An empty map writes nothing.
		com.google.protobuf.GeneratedMessageV3
			.serializeIntegerMapTo(
				output,
				internalGetSdks(),
				SdksDefaultEntryHolder.defaultEntry,
				17);
		// Unknown fields come last, so bytes this class did not recognise survive a
		// parse-and-write round trip.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 means not yet computed. The cached size stays valid because a built message does not
		// change.
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;
		if (requestID_ != 0) {
			// Example: requestID 300 adds 1 byte for tag 8 plus 2 bytes for the varint 300, 3
			// bytes in total.
			size += com.google.protobuf.CodedOutputStream
				.computeUInt32Size(1, requestID_);
		}
		if (!getPersonIDBytes().isEmpty()) {
			size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, personID_);
		}
		if (ticket_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(3, getTicket());
		}
		if (!getQimeiBytes().isEmpty()) {
			size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, qimei_);
		}
		if (!getQimei36Bytes().isEmpty()) {
			size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, qimei36_);
		}
		if (qua_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(6, getQua());
		}
		if (net_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(7, getNet());
		}
		if (terminal_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(8, getTerminal());
		}
		if (terminalExtra_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(9, getTerminalExtra());
		}
		if (serverTimestamp_ != 0L) {
			size += com.google.protobuf.CodedOutputStream
				.computeUInt64Size(10, serverTimestamp_);
		}
		if (clientTimestamp_ != 0L) {
			size += com.google.protobuf.CodedOutputStream
				.computeUInt64Size(11, clientTimestamp_);
		}
		if (!getLocalZoneBytes().isEmpty()) {
			size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, localZone_);
		}
		if (turing_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(13, getTuring());
		}
		if (scence_ != null) {
			size += com.google.protobuf.CodedOutputStream
				.computeMessageSize(14, getScence());
		}
		if (isAnonymous_ != false) {
			size += com.google.protobuf.CodedOutputStream
				.computeBoolSize(15, isAnonymous_);
		}
		if (!getLocationBytes().isEmpty()) {
			// Because field 16's tag needs two bytes, location "ab" adds 2 + 1 length byte + 2
			// data bytes = 5.
			size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, location_);
		}
		for (java.util.Map.Entry<Integer, SDKInfo> entry
				 : internalGetSdks().getMap().entrySet()) {
			// Each entry is rebuilt as a MapEntry only to measure it, using the same template that
			// writeTo uses.
			com.google.protobuf.MapEntry<Integer, SDKInfo>
			sdks = SdksDefaultEntryHolder.defaultEntry.newBuilderForType()
					.setKey(entry.getKey())
					.setValue(entry.getValue())
					.build();
			size += com.google.protobuf.CodedOutputStream
					.computeMessageSize(17, sdks);
		}
		// Adds the unknown fields so the total matches exactly what writeTo emits.
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		// The same reference is equal without comparing any fields.
		if (obj == this) {
		 return true;
		}
		if (!(obj instanceof UpstreamHead)) {
			// For objects that are not an UpstreamHead, the superclass decides using its
			// descriptor-based comparison.
			return super.equals(obj);
		}
		UpstreamHead other = (UpstreamHead) obj;

		// Scalars compare with !=, so the same unsigned bits compare equal regardless of sign.
		if (getRequestID()
				!= other.getRequestID()) return false;
		if (!getPersonID()
				.equals(other.getPersonID())) return false;
		// Presence is checked before content, so an absent Ticket never equals a present but empty
		// one.
		if (hasTicket() != other.hasTicket()) return false;
		if (hasTicket()) {
			if (!getTicket()
					.equals(other.getTicket())) return false;
		}
		// Strings are compared through their getters, so a String form and a ByteString form with
		// the same UTF-8 content are equal.
		if (!getQimei()
				.equals(other.getQimei())) return false;
		if (!getQimei36()
				.equals(other.getQimei36())) return false;
		if (hasQua() != other.hasQua()) return false;
		if (hasQua()) {
			if (!getQua()
					.equals(other.getQua())) return false;
		}
		if (hasNet() != other.hasNet()) return false;
		if (hasNet()) {
			if (!getNet()
					.equals(other.getNet())) return false;
		}
		if (hasTerminal() != other.hasTerminal()) return false;
		if (hasTerminal()) {
			if (!getTerminal()
					.equals(other.getTerminal())) return false;
		}
		if (hasTerminalExtra() != other.hasTerminalExtra()) return false;
		if (hasTerminalExtra()) {
			if (!getTerminalExtra()
					.equals(other.getTerminalExtra())) return false;
		}
		if (getServerTimestamp()
				!= other.getServerTimestamp()) return false;
		if (getClientTimestamp()
				!= other.getClientTimestamp()) return false;
		if (!getLocalZone()
				.equals(other.getLocalZone())) return false;
		if (hasTuring() != other.hasTuring()) return false;
		if (hasTuring()) {
			if (!getTuring()
					.equals(other.getTuring())) return false;
		}
		if (hasScence() != other.hasScence()) return false;
		if (hasScence()) {
			if (!getScence()
					.equals(other.getScence())) return false;
		}
		if (getIsAnonymous()
				!= other.getIsAnonymous()) return false;
		if (!getLocation()
				.equals(other.getLocation())) return false;
		// Map fields compare their contents. A null sdks_ and an empty map both come back from
		// internalGetSdks as empty.
		if (!internalGetSdks().equals(
				other.internalGetSdks())) return false;
		// Two messages that differ only in unrecognised wire fields are not equal.
		if (!getUnknownFields().equals(other.getUnknownFields())) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// 0 means not yet computed. A hash that really works out to 0 is therefore recomputed on
		// every call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Each included field adds 37 times the running hash plus its number, then 53 times that
		// plus its value's hash. Int overflow simply wraps.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
		// Example: if the descriptor contributes d, then after field 1 with requestID 2 the hash
		// is 53 * (37 * (19 * 41 + d) + 1) + 2, computed in wrapping int arithmetic.
		hash = (53 * hash) + getRequestID();
		hash = (37 * hash) + PERSONID_FIELD_NUMBER;
		hash = (53 * hash) + getPersonID().hashCode();
		// Nested messages join the hash only when present, which matches the presence check in
		// equals.
		if (hasTicket()) {
			hash = (37 * hash) + TICKET_FIELD_NUMBER;
			hash = (53 * hash) + getTicket().hashCode();
		}
		hash = (37 * hash) + QIMEI_FIELD_NUMBER;
		hash = (53 * hash) + getQimei().hashCode();
		hash = (37 * hash) + QIMEI36_FIELD_NUMBER;
		hash = (53 * hash) + getQimei36().hashCode();
		if (hasQua()) {
			hash = (37 * hash) + QUA_FIELD_NUMBER;
			hash = (53 * hash) + getQua().hashCode();
		}
		if (hasNet()) {
			hash = (37 * hash) + NET_FIELD_NUMBER;
			hash = (53 * hash) + getNet().hashCode();
		}
		if (hasTerminal()) {
			hash = (37 * hash) + TERMINAL_FIELD_NUMBER;
			hash = (53 * hash) + getTerminal().hashCode();
		}
		if (hasTerminalExtra()) {
			hash = (37 * hash) + TERMINALEXTRA_FIELD_NUMBER;
			hash = (53 * hash) + getTerminalExtra().hashCode();
		}
		hash = (37 * hash) + SERVERTIMESTAMP_FIELD_NUMBER;
		// hashLong folds the 64-bit timestamp into an int.
		hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
				getServerTimestamp());
		hash = (37 * hash) + CLIENTTIMESTAMP_FIELD_NUMBER;
		hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
				getClientTimestamp());
		hash = (37 * hash) + LOCALZONE_FIELD_NUMBER;
		hash = (53 * hash) + getLocalZone().hashCode();
		if (hasTuring()) {
			hash = (37 * hash) + TURING_FIELD_NUMBER;
			hash = (53 * hash) + getTuring().hashCode();
		}
		if (hasScence()) {
			hash = (37 * hash) + SCENCE_FIELD_NUMBER;
			hash = (53 * hash) + getScence().hashCode();
		}
		hash = (37 * hash) + ISANONYMOUS_FIELD_NUMBER;
		hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
				getIsAnonymous());
		hash = (37 * hash) + LOCATION_FIELD_NUMBER;
		hash = (53 * hash) + getLocation().hashCode();
		// The map joins the hash only when it is non-empty, so an empty map and an absent one hash
		// alike.
		if (!internalGetSdks().getMap().isEmpty()) {
			hash = (37 * hash) + SDKS_FIELD_NUMBER;
			hash = (53 * hash) + internalGetSdks().hashCode();
		}
		// Unknown fields are mixed in last with their own multiplier, matching their part in
		// equals.
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static UpstreamHead parseFrom(
			java.nio.ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		// Every parseFrom overload delegates to PARSER. Malformed input raises
		// InvalidProtocolBufferException.
		return PARSER.parseFrom(data);
	}
	public static UpstreamHead parseFrom(
			java.nio.ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static UpstreamHead parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static UpstreamHead parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static UpstreamHead parseFrom(byte[] data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static UpstreamHead parseFrom(
			byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static UpstreamHead parseFrom(
			java.io.InputStream input)
			throws java.io.IOException {
		// Stream overloads go through parseWithIOException, so stream failures reach the caller as
		// plain IOException.
		return com.google.protobuf.GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}
	public static UpstreamHead parseFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}
	public static UpstreamHead parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		// Reads a varint length prefix first and then only that many bytes, so several messages
		// can share one stream.
		return com.google.protobuf.GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input);
	}
	public static UpstreamHead parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageV3
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static UpstreamHead parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageV3
				.parseWithIOException(PARSER, input);
	}
	public static UpstreamHead parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageV3
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder() {
		// toBuilder on the default instance returns a fresh, empty Builder.
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(UpstreamHead prototype) {
		// Only fields of the prototype that differ from their defaults are copied, because
		// mergeFrom skips defaults.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// The default instance has nothing to copy, so merging it is skipped.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	public Builder newBuilderForType(
			BuilderParent parent) {
		// A builder made with a parent notifies that parent whenever it changes, which keeps
		// enclosing builders in step.
		Builder builder = new Builder(parent);
		return builder;
	}
	/**
	 * Each nested message is kept either as a plain message or, once its getXBuilder has been
	 * called, inside a SingleFieldBuilderV3. Creating the field builder nulls the plain field, so
	 * only one of the two ever holds the value.
	 */
	public static final class Builder extends
			com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
					UpstreamHeadOrBuilder {
		public static final com.google.protobuf.Descriptors.Descriptor
				getDescriptor() {
			return AppHeader.internal_static_trpc_weishi_common_UpstreamHead_descriptor;
		}

		@SuppressWarnings({"rawtypes"})
		@Override
		public com.google.protobuf.MapField internalGetMapField(
				int number) {
			// Read-only map lookup by field number. Only 17 is valid.
			switch (number) {
				case 17:
					return internalGetSdks();
				default:
					throw new RuntimeException(
							"Invalid map field number: " + number);
			}
		}
		@SuppressWarnings({"rawtypes"})
		@Override
		public com.google.protobuf.MapField internalGetMutableMapField(
				int number) {
			// Unlike internalGetMapField, this returns a writable map and makes a copy if the
			// current map has been frozen.
			switch (number) {
				case 17:
					return internalGetMutableSdks();
				default:
					throw new RuntimeException(
							"Invalid map field number: " + number);
			}
		}
		@Override
		public FieldAccessorTable
				internalGetFieldAccessorTable() {
			return AppHeader.internal_static_trpc_weishi_common_UpstreamHead_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							UpstreamHead.class, Builder.class);
		}

		// Construct using com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead.newBuilder()
		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(
				BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}
		private void maybeForceBuilderInitialization() {
			if (com.google.protobuf.GeneratedMessageV3
					.alwaysUseFieldBuilders) {
			}
		}
		@Override
		public Builder clear() {
			// The superclass resets the unknown fields. The lines below reset every declared field
			// to its default.
			super.clear();
			requestID_ = 0;
			personID_ = "";
			// Both branches drop the value. The second branch also discards the field builder, so
			// later calls fall back to the plain field.
			if (ticketBuilder_ == null) {
				ticket_ = null;
			} else {
				ticket_ = null;
				ticketBuilder_ = null;
			}
			qimei_ = "";
			qimei36_ = "";
			if (quaBuilder_ == null) {
				qua_ = null;
			} else {
				qua_ = null;
				quaBuilder_ = null;
			}
			if (netBuilder_ == null) {
				net_ = null;
			} else {
				net_ = null;
				netBuilder_ = null;
			}
			if (terminalBuilder_ == null) {
				terminal_ = null;
			} else {
				terminal_ = null;
				terminalBuilder_ = null;
			}
			if (terminalExtraBuilder_ == null) {
				terminalExtra_ = null;
			} else {
				terminalExtra_ = null;
				terminalExtraBuilder_ = null;
			}
			serverTimestamp_ = 0L;
			clientTimestamp_ = 0L;
			localZone_ = "";
			if (turingBuilder_ == null) {
				turing_ = null;
			} else {
				turing_ = null;
				turingBuilder_ = null;
			}
			if (scenceBuilder_ == null) {
				scence_ = null;
			} else {
				scence_ = null;
				scenceBuilder_ = null;
			}
			isAnonymous_ = false;
			location_ = "";
			// Goes through the mutable accessor, so a map already frozen into a built message is
			// copied and emptied rather than cleared in place.
			internalGetMutableSdks().clear();
			return this;
		}

		@Override
		public com.google.protobuf.Descriptors.Descriptor
				getDescriptorForType() {
			return AppHeader.internal_static_trpc_weishi_common_UpstreamHead_descriptor;
		}

		@Override
		public UpstreamHead getDefaultInstanceForType() {
			return UpstreamHead.getDefaultInstance();
		}

		@Override
		public UpstreamHead build() {
			// For this message isInitialized always returns true, so build returns the same result
			// as buildPartial.
			UpstreamHead result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public UpstreamHead buildPartial() {
			// The new message takes the builder's field values by reference. Strings keep
			// whichever form they currently hold.
			UpstreamHead result = new UpstreamHead(this);
			result.requestID_ = requestID_;
			result.personID_ = personID_;
			if (ticketBuilder_ == null) {
				result.ticket_ = ticket_;
			} else {
				// Where a field builder exists, its current state is built into the nested
				// message.
				result.ticket_ = ticketBuilder_.build();
			}
			result.qimei_ = qimei_;
			result.qimei36_ = qimei36_;
			if (quaBuilder_ == null) {
				result.qua_ = qua_;
			} else {
				result.qua_ = quaBuilder_.build();
			}
			if (netBuilder_ == null) {
				result.net_ = net_;
			} else {
				result.net_ = netBuilder_.build();
			}
			if (terminalBuilder_ == null) {
				result.terminal_ = terminal_;
			} else {
				result.terminal_ = terminalBuilder_.build();
			}
			if (terminalExtraBuilder_ == null) {
				result.terminalExtra_ = terminalExtra_;
			} else {
				result.terminalExtra_ = terminalExtraBuilder_.build();
			}
			result.serverTimestamp_ = serverTimestamp_;
			result.clientTimestamp_ = clientTimestamp_;
			result.localZone_ = localZone_;
			if (turingBuilder_ == null) {
				result.turing_ = turing_;
			} else {
				result.turing_ = turingBuilder_.build();
			}
			if (scenceBuilder_ == null) {
				result.scence_ = scence_;
			} else {
				result.scence_ = scenceBuilder_.build();
			}
			result.isAnonymous_ = isAnonymous_;
			result.location_ = location_;
			// The map is shared with the result and then frozen. A later change on this builder
			// goes through internalGetMutableSdks, which copies the frozen map, so the built
			// message is unaffected.
			result.sdks_ = internalGetSdks();
			result.sdks_.makeImmutable();
			// Tells the library the builder has been built, which changes how later modifications
			// notify a parent.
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
		public Builder mergeFrom(com.google.protobuf.Message other) {
			// Another UpstreamHead uses the typed merge below. Any other message type falls back
			// to the superclass's descriptor-based merge.
			if (other instanceof UpstreamHead) {
			  return mergeFrom((UpstreamHead)other);
			} else {
			  super.mergeFrom(other);
			  return this;
			}
		}

		public Builder mergeFrom(UpstreamHead other) {
			// Merging the default instance would change nothing, so it returns immediately.
			if (other == UpstreamHead.getDefaultInstance()) return this;
			// Scalars and strings are copied only when non-default, so a merge can never reset a
			// field here to 0, "" or false.
			if (other.getRequestID() != 0) {
				setRequestID(other.getRequestID());
			}
			if (!other.getPersonID().isEmpty()) {
				// Copies the raw field so its current String or ByteString form carries over
				// without conversion.
				personID_ = other.personID_;
				onChanged();
			}
			if (other.hasTicket()) {
				// Nested messages are merged recursively, not replaced. For example, a Ticket
				// already set here keeps any of its fields that other's Ticket leaves at default.
				mergeTicket(other.getTicket());
			}
			if (!other.getQimei().isEmpty()) {
				qimei_ = other.qimei_;
				onChanged();
			}
			if (!other.getQimei36().isEmpty()) {
				qimei36_ = other.qimei36_;
				onChanged();
			}
			if (other.hasQua()) {
				mergeQua(other.getQua());
			}
			if (other.hasNet()) {
				mergeNet(other.getNet());
			}
			if (other.hasTerminal()) {
				mergeTerminal(other.getTerminal());
			}
			if (other.hasTerminalExtra()) {
				mergeTerminalExtra(other.getTerminalExtra());
			}
			if (other.getServerTimestamp() != 0L) {
				setServerTimestamp(other.getServerTimestamp());
			}
			if (other.getClientTimestamp() != 0L) {
				setClientTimestamp(other.getClientTimestamp());
			}
			if (!other.getLocalZone().isEmpty()) {
				localZone_ = other.localZone_;
				onChanged();
			}
			if (other.hasTuring()) {
				mergeTuring(other.getTuring());
			}
			if (other.hasScence()) {
				mergeScence(other.getScence());
			}
			if (other.getIsAnonymous() != false) {
				setIsAnonymous(other.getIsAnonymous());
			}
			if (!other.getLocation().isEmpty()) {
				location_ = other.location_;
				onChanged();
			}
			// Entries from other overwrite equal keys here. Keys found only in this builder are
			// kept.
			internalGetMutableSdks().mergeFrom(
					other.internalGetSdks());
			this.mergeUnknownFields(other.getUnknownFields());
			// Called even if nothing was copied, so a parent builder is told of a change on every
			// merge.
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Builder mergeFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			UpstreamHead parsedMessage = null;
			try {
				// Parses a complete message and merges it. On failure, the finally block still
				// merges whatever partial message the exception carried before the error
				// propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				parsedMessage = (UpstreamHead) e.getUnfinishedMessage();
				// Rethrows the underlying IOException when the failure came from the stream rather
				// than from malformed data.
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}
		private int bitField0_;

		private int requestID_ ;
		@Override
		public int getRequestID() {
			return requestID_;
		}
		/**
		 * Any int is accepted. Negative ints go on the wire as uint32 values above 2147483647.
		 */
		public Builder setRequestID(int value) {

			requestID_ = value;
			onChanged();
			return this;
		}
		public Builder clearRequestID() {

			requestID_ = 0;
			onChanged();
			return this;
		}

		private Object personID_ = "";
		public String getPersonID() {
			// Mirrors the message's lazy conversion: bytes are decoded once and the String is
			// stored.
			Object ref = personID_;
			if (!(ref instanceof String)) {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				personID_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		public com.google.protobuf.ByteString
				getPersonIDBytes() {
			Object ref = personID_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(String) ref);
				personID_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		public Builder setPersonID(
				String value) {
			// Null is rejected. An empty string is accepted and is then treated as unset when
			// written.
			if (value == null) { throw new NullPointerException(); }
			personID_ = value;
			onChanged();
			return this;
		}
		public Builder clearPersonID() {
			
			// Resets to the default instance's value, which is "".
			personID_ = getDefaultInstance().getPersonID();
			onChanged();
			return this;
		}
		public Builder setPersonIDBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Rejects bytes that are not valid UTF-8, so the getter can always decode the stored
			// value.
			checkByteStringIsUtf8(value);
			
			personID_ = value;
			onChanged();
			return this;
		}

		private Ticket ticket_;
		private com.google.protobuf.SingleFieldBuilderV3<
						Ticket, Ticket.Builder, TicketOrBuilder> ticketBuilder_;
		public boolean hasTicket() {
			// True once a field builder exists, even one still empty. Calling getTicketBuilder
			// alone therefore makes hasTicket true.
			return ticketBuilder_ != null || ticket_ != null;
		}
		public Ticket getTicket() {
			if (ticketBuilder_ == null) {
				return ticket_ == null ? Ticket.getDefaultInstance() : ticket_;
			} else {
				// When a field builder is active, it builds the current Ticket on demand.
				return ticketBuilder_.getMessage();
			}
		}
		public Builder setTicket(Ticket value) {
			if (ticketBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				ticket_ = value;
				onChanged();
			} else {
				ticketBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setTicket(
				Ticket.Builder builderForValue) {
			if (ticketBuilder_ == null) {
				// Builds the given builder immediately. Later edits to that builder do not reach
				// this one.
				ticket_ = builderForValue.build();
				onChanged();
			} else {
				ticketBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeTicket(Ticket value) {
			if (ticketBuilder_ == null) {
				if (ticket_ != null) {
					// Copies the existing Ticket into a new builder, merges value into it and
					// keeps the partial build. When nothing was set, value is adopted as it is.
					ticket_ =
						Ticket.newBuilder(ticket_).mergeFrom(value).buildPartial();
				} else {
					ticket_ = value;
				}
				onChanged();
			} else {
				ticketBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearTicket() {
			if (ticketBuilder_ == null) {
				ticket_ = null;
				onChanged();
			} else {
				ticket_ = null;
				// Dropping the field builder detaches any Ticket.Builder handed out earlier. Edits
				// made through it no longer affect this builder.
				ticketBuilder_ = null;
			}

			return this;
		}
		public Ticket.Builder getTicketBuilder() {
			
			// Marks the builder changed before handing out the nested builder. The returned
			// builder writes straight into this one's Ticket.
			onChanged();
			return getTicketFieldBuilder().getBuilder();
		}
		public TicketOrBuilder getTicketOrBuilder() {
			if (ticketBuilder_ != null) {
				return ticketBuilder_.getMessageOrBuilder();
			} else {
				return ticket_ == null ?
						Ticket.getDefaultInstance() : ticket_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						Ticket, Ticket.Builder, TicketOrBuilder>
				getTicketFieldBuilder() {
			if (ticketBuilder_ == null) {
				// The field builder is seeded with the current Ticket, or the default one when
				// none is set, and with this builder as its parent.
				ticketBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Ticket, Ticket.Builder, TicketOrBuilder>(
						getTicket(),
						getParentForChildren(),
						isClean());
				// Clears the plain field so the field builder alone holds the value from now on.
				ticket_ = null;
			}
			return ticketBuilder_;
		}

		private Object qimei_ = "";
		public String getQimei() {
			// Follows the same lazy String/ByteString caching as getPersonID.
			Object ref = qimei_;
			if (!(ref instanceof String)) {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				qimei_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		public com.google.protobuf.ByteString
				getQimeiBytes() {
			Object ref = qimei_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(String) ref);
				qimei_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		public Builder setQimei(
				String value) {
			// Null is rejected. An empty string counts as unset when written.
			if (value == null) { throw new NullPointerException(); }
			qimei_ = value;
			onChanged();
			return this;
		}
		public Builder clearQimei() {
			
			qimei_ = getDefaultInstance().getQimei();
			onChanged();
			return this;
		}
		public Builder setQimeiBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Bytes must be valid UTF-8, as with setPersonIDBytes.
			checkByteStringIsUtf8(value);
			
			qimei_ = value;
			onChanged();
			return this;
		}

		private Object qimei36_ = "";
		public String getQimei36() {
			Object ref = qimei36_;
			if (!(ref instanceof String)) {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				qimei36_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		public com.google.protobuf.ByteString
				getQimei36Bytes() {
			Object ref = qimei36_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(String) ref);
				qimei36_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		public Builder setQimei36(
				String value) {
			// Null is rejected. An empty string counts as unset when written.
			if (value == null) { throw new NullPointerException(); }
			qimei36_ = value;
			onChanged();
			return this;
		}
		public Builder clearQimei36() {
			
			qimei36_ = getDefaultInstance().getQimei36();
			onChanged();
			return this;
		}
		public Builder setQimei36Bytes(
				com.google.protobuf.ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			checkByteStringIsUtf8(value);
			
			qimei36_ = value;
			onChanged();
			return this;
		}

		private Qua qua_;
		private com.google.protobuf.SingleFieldBuilderV3<
						Qua, Qua.Builder, QuaOrBuilder> quaBuilder_;
		public boolean hasQua() {
			// Follows the same presence rule as hasTicket: an active field builder counts as set.
			return quaBuilder_ != null || qua_ != null;
		}
		public Qua getQua() {
			if (quaBuilder_ == null) {
				return qua_ == null ? Qua.getDefaultInstance() : qua_;
			} else {
				return quaBuilder_.getMessage();
			}
		}
		public Builder setQua(Qua value) {
			if (quaBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				qua_ = value;
				onChanged();
			} else {
				quaBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setQua(
				Qua.Builder builderForValue) {
			if (quaBuilder_ == null) {
				qua_ = builderForValue.build();
				onChanged();
			} else {
				quaBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeQua(Qua value) {
			if (quaBuilder_ == null) {
				if (qua_ != null) {
					// Merges into the existing Qua in the same way mergeTicket does.
					qua_ =
						Qua.newBuilder(qua_).mergeFrom(value).buildPartial();
				} else {
					qua_ = value;
				}
				onChanged();
			} else {
				quaBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearQua() {
			if (quaBuilder_ == null) {
				qua_ = null;
				onChanged();
			} else {
				qua_ = null;
				quaBuilder_ = null;
			}

			return this;
		}
		public Qua.Builder getQuaBuilder() {
			
			// As with getTicketBuilder, asking for the nested builder marks the field present.
			onChanged();
			return getQuaFieldBuilder().getBuilder();
		}
		public QuaOrBuilder getQuaOrBuilder() {
			if (quaBuilder_ != null) {
				return quaBuilder_.getMessageOrBuilder();
			} else {
				return qua_ == null ?
						Qua.getDefaultInstance() : qua_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						Qua, Qua.Builder, QuaOrBuilder>
				getQuaFieldBuilder() {
			if (quaBuilder_ == null) {
				quaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Qua, Qua.Builder, QuaOrBuilder>(
						getQua(),
						getParentForChildren(),
						isClean());
				qua_ = null;
			}
			return quaBuilder_;
		}

		private Net net_;
		private com.google.protobuf.SingleFieldBuilderV3<
						Net, Net.Builder, NetOrBuilder> netBuilder_;
		public boolean hasNet() {
			// Follows the same presence rule as hasTicket.
			return netBuilder_ != null || net_ != null;
		}
		public Net getNet() {
			if (netBuilder_ == null) {
				return net_ == null ? Net.getDefaultInstance() : net_;
			} else {
				return netBuilder_.getMessage();
			}
		}
		public Builder setNet(Net value) {
			if (netBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				net_ = value;
				onChanged();
			} else {
				netBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setNet(
				Net.Builder builderForValue) {
			if (netBuilder_ == null) {
				net_ = builderForValue.build();
				onChanged();
			} else {
				netBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeNet(Net value) {
			if (netBuilder_ == null) {
				if (net_ != null) {
					// Merges into the existing Net in the same way mergeTicket does.
					net_ =
						Net.newBuilder(net_).mergeFrom(value).buildPartial();
				} else {
					net_ = value;
				}
				onChanged();
			} else {
				netBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearNet() {
			if (netBuilder_ == null) {
				net_ = null;
				onChanged();
			} else {
				net_ = null;
				netBuilder_ = null;
			}

			return this;
		}
		public Net.Builder getNetBuilder() {
			
			onChanged();
			return getNetFieldBuilder().getBuilder();
		}
		public NetOrBuilder getNetOrBuilder() {
			if (netBuilder_ != null) {
				return netBuilder_.getMessageOrBuilder();
			} else {
				return net_ == null ?
						Net.getDefaultInstance() : net_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						Net, Net.Builder, NetOrBuilder>
				getNetFieldBuilder() {
			if (netBuilder_ == null) {
				netBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Net, Net.Builder, NetOrBuilder>(
						getNet(),
						getParentForChildren(),
						isClean());
				net_ = null;
			}
			return netBuilder_;
		}

		private Terminal terminal_;
		private com.google.protobuf.SingleFieldBuilderV3<
						Terminal, Terminal.Builder, TerminalOrBuilder> terminalBuilder_;
		public boolean hasTerminal() {
			// Follows the same presence rule as hasTicket.
			return terminalBuilder_ != null || terminal_ != null;
		}
		public Terminal getTerminal() {
			if (terminalBuilder_ == null) {
				return terminal_ == null ? Terminal.getDefaultInstance() : terminal_;
			} else {
				return terminalBuilder_.getMessage();
			}
		}
		public Builder setTerminal(Terminal value) {
			if (terminalBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				terminal_ = value;
				onChanged();
			} else {
				terminalBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setTerminal(
				Terminal.Builder builderForValue) {
			if (terminalBuilder_ == null) {
				terminal_ = builderForValue.build();
				onChanged();
			} else {
				terminalBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeTerminal(Terminal value) {
			if (terminalBuilder_ == null) {
				if (terminal_ != null) {
					// Merges into the existing Terminal in the same way mergeTicket does.
					terminal_ =
						Terminal.newBuilder(terminal_).mergeFrom(value).buildPartial();
				} else {
					terminal_ = value;
				}
				onChanged();
			} else {
				terminalBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearTerminal() {
			if (terminalBuilder_ == null) {
				terminal_ = null;
				onChanged();
			} else {
				terminal_ = null;
				terminalBuilder_ = null;
			}

			return this;
		}
		public Terminal.Builder getTerminalBuilder() {
			
			onChanged();
			return getTerminalFieldBuilder().getBuilder();
		}
		public TerminalOrBuilder getTerminalOrBuilder() {
			if (terminalBuilder_ != null) {
				return terminalBuilder_.getMessageOrBuilder();
			} else {
				return terminal_ == null ?
						Terminal.getDefaultInstance() : terminal_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						Terminal, Terminal.Builder, TerminalOrBuilder>
				getTerminalFieldBuilder() {
			if (terminalBuilder_ == null) {
				terminalBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						Terminal, Terminal.Builder, TerminalOrBuilder>(
						getTerminal(),
						getParentForChildren(),
						isClean());
				terminal_ = null;
			}
			return terminalBuilder_;
		}

		private TerminalExtra terminalExtra_;
		private com.google.protobuf.SingleFieldBuilderV3<
						TerminalExtra, TerminalExtra.Builder, TerminalExtraOrBuilder> terminalExtraBuilder_;
		public boolean hasTerminalExtra() {
			// Follows the same presence rule as hasTicket.
			return terminalExtraBuilder_ != null || terminalExtra_ != null;
		}
		public TerminalExtra getTerminalExtra() {
			if (terminalExtraBuilder_ == null) {
				return terminalExtra_ == null ? TerminalExtra.getDefaultInstance() : terminalExtra_;
			} else {
				return terminalExtraBuilder_.getMessage();
			}
		}
		public Builder setTerminalExtra(TerminalExtra value) {
			if (terminalExtraBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				terminalExtra_ = value;
				onChanged();
			} else {
				terminalExtraBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setTerminalExtra(
				TerminalExtra.Builder builderForValue) {
			if (terminalExtraBuilder_ == null) {
				terminalExtra_ = builderForValue.build();
				onChanged();
			} else {
				terminalExtraBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeTerminalExtra(TerminalExtra value) {
			if (terminalExtraBuilder_ == null) {
				if (terminalExtra_ != null) {
					// Merges into the existing TerminalExtra in the same way mergeTicket does.
					terminalExtra_ =
						TerminalExtra.newBuilder(terminalExtra_).mergeFrom(value).buildPartial();
				} else {
					terminalExtra_ = value;
				}
				onChanged();
			} else {
				terminalExtraBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearTerminalExtra() {
			if (terminalExtraBuilder_ == null) {
				terminalExtra_ = null;
				onChanged();
			} else {
				terminalExtra_ = null;
				terminalExtraBuilder_ = null;
			}

			return this;
		}
		public TerminalExtra.Builder getTerminalExtraBuilder() {
			
			onChanged();
			return getTerminalExtraFieldBuilder().getBuilder();
		}
		public TerminalExtraOrBuilder getTerminalExtraOrBuilder() {
			if (terminalExtraBuilder_ != null) {
				return terminalExtraBuilder_.getMessageOrBuilder();
			} else {
				return terminalExtra_ == null ?
						TerminalExtra.getDefaultInstance() : terminalExtra_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						TerminalExtra, TerminalExtra.Builder, TerminalExtraOrBuilder>
				getTerminalExtraFieldBuilder() {
			if (terminalExtraBuilder_ == null) {
				terminalExtraBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						TerminalExtra, TerminalExtra.Builder, TerminalExtraOrBuilder>(
						getTerminalExtra(),
						getParentForChildren(),
						isClean());
				terminalExtra_ = null;
			}
			return terminalExtraBuilder_;
		}

		/**
		 * Holds uint64 bits in a long. Setting 0 makes the field unset on the wire.
		 */
		private long serverTimestamp_ ;
		@Override
		public long getServerTimestamp() {
			return serverTimestamp_;
		}
		public Builder setServerTimestamp(long value) {

			// Any long is accepted. Negative values stand for uint64 values above Long.MAX_VALUE.
			serverTimestamp_ = value;
			onChanged();
			return this;
		}
		public Builder clearServerTimestamp() {

			serverTimestamp_ = 0L;
			onChanged();
			return this;
		}

		private long clientTimestamp_ ;
		@Override
		public long getClientTimestamp() {
			return clientTimestamp_;
		}
		public Builder setClientTimestamp(long value) {

			// Any long is accepted and is written as uint64 bits.
			clientTimestamp_ = value;
			onChanged();
			return this;
		}
		public Builder clearClientTimestamp() {

			clientTimestamp_ = 0L;
			onChanged();
			return this;
		}

		private Object localZone_ = "";
		public String getLocalZone() {
			Object ref = localZone_;
			if (!(ref instanceof String)) {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				localZone_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		public com.google.protobuf.ByteString
				getLocalZoneBytes() {
			Object ref = localZone_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(String) ref);
				localZone_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		public Builder setLocalZone(
				String value) {
			// Null is rejected. An empty string counts as unset when written.
			if (value == null) { throw new NullPointerException(); }
			localZone_ = value;
			onChanged();
			return this;
		}
		public Builder clearLocalZone() {
			
			localZone_ = getDefaultInstance().getLocalZone();
			onChanged();
			return this;
		}
		public Builder setLocalZoneBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Bytes must be valid UTF-8, as with setPersonIDBytes.
			checkByteStringIsUtf8(value);
			
			localZone_ = value;
			onChanged();
			return this;
		}

		private NewTuringSDKData turing_;
		private com.google.protobuf.SingleFieldBuilderV3<
						NewTuringSDKData, NewTuringSDKData.Builder, NewTuringSDKDataOrBuilder> turingBuilder_;
		public boolean hasTuring() {
			// Follows the same presence rule as hasTicket.
			return turingBuilder_ != null || turing_ != null;
		}
		public NewTuringSDKData getTuring() {
			if (turingBuilder_ == null) {
				return turing_ == null ? NewTuringSDKData.getDefaultInstance() : turing_;
			} else {
				return turingBuilder_.getMessage();
			}
		}
		public Builder setTuring(NewTuringSDKData value) {
			if (turingBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				turing_ = value;
				onChanged();
			} else {
				turingBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setTuring(
				NewTuringSDKData.Builder builderForValue) {
			if (turingBuilder_ == null) {
				turing_ = builderForValue.build();
				onChanged();
			} else {
				turingBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeTuring(NewTuringSDKData value) {
			if (turingBuilder_ == null) {
				if (turing_ != null) {
					// Merges into the existing NewTuringSDKData in the same way mergeTicket does.
					turing_ =
						NewTuringSDKData.newBuilder(turing_).mergeFrom(value).buildPartial();
				} else {
					turing_ = value;
				}
				onChanged();
			} else {
				turingBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearTuring() {
			if (turingBuilder_ == null) {
				turing_ = null;
				onChanged();
			} else {
				turing_ = null;
				turingBuilder_ = null;
			}

			return this;
		}
		public NewTuringSDKData.Builder getTuringBuilder() {
			
			onChanged();
			return getTuringFieldBuilder().getBuilder();
		}
		public NewTuringSDKDataOrBuilder getTuringOrBuilder() {
			if (turingBuilder_ != null) {
				return turingBuilder_.getMessageOrBuilder();
			} else {
				return turing_ == null ?
						NewTuringSDKData.getDefaultInstance() : turing_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						NewTuringSDKData, NewTuringSDKData.Builder, NewTuringSDKDataOrBuilder>
				getTuringFieldBuilder() {
			if (turingBuilder_ == null) {
				turingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						NewTuringSDKData, NewTuringSDKData.Builder, NewTuringSDKDataOrBuilder>(
						getTuring(),
						getParentForChildren(),
						isClean());
				turing_ = null;
			}
			return turingBuilder_;
		}

		private ClientScence scence_;
		private com.google.protobuf.SingleFieldBuilderV3<
						ClientScence, ClientScence.Builder, ClientScenceOrBuilder> scenceBuilder_;
		public boolean hasScence() {
			// Follows the same presence rule as hasTicket.
			return scenceBuilder_ != null || scence_ != null;
		}
		public ClientScence getScence() {
			if (scenceBuilder_ == null) {
				return scence_ == null ? ClientScence.getDefaultInstance() : scence_;
			} else {
				return scenceBuilder_.getMessage();
			}
		}
		public Builder setScence(ClientScence value) {
			if (scenceBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				scence_ = value;
				onChanged();
			} else {
				scenceBuilder_.setMessage(value);
			}

			return this;
		}
		public Builder setScence(
				ClientScence.Builder builderForValue) {
			if (scenceBuilder_ == null) {
				scence_ = builderForValue.build();
				onChanged();
			} else {
				scenceBuilder_.setMessage(builderForValue.build());
			}

			return this;
		}
		public Builder mergeScence(ClientScence value) {
			if (scenceBuilder_ == null) {
				if (scence_ != null) {
					// Merges into the existing ClientScence in the same way mergeTicket does.
					scence_ =
						ClientScence.newBuilder(scence_).mergeFrom(value).buildPartial();
				} else {
					scence_ = value;
				}
				onChanged();
			} else {
				scenceBuilder_.mergeFrom(value);
			}

			return this;
		}
		public Builder clearScence() {
			if (scenceBuilder_ == null) {
				scence_ = null;
				onChanged();
			} else {
				scence_ = null;
				scenceBuilder_ = null;
			}

			return this;
		}
		public ClientScence.Builder getScenceBuilder() {
			
			onChanged();
			return getScenceFieldBuilder().getBuilder();
		}
		public ClientScenceOrBuilder getScenceOrBuilder() {
			if (scenceBuilder_ != null) {
				return scenceBuilder_.getMessageOrBuilder();
			} else {
				return scence_ == null ?
						ClientScence.getDefaultInstance() : scence_;
			}
		}
		private com.google.protobuf.SingleFieldBuilderV3<
						ClientScence, ClientScence.Builder, ClientScenceOrBuilder>
				getScenceFieldBuilder() {
			if (scenceBuilder_ == null) {
				scenceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
						ClientScence, ClientScence.Builder, ClientScenceOrBuilder>(
						getScence(),
						getParentForChildren(),
						isClean());
				scence_ = null;
			}
			return scenceBuilder_;
		}

		private boolean isAnonymous_ ;
		@Override
		public boolean getIsAnonymous() {
			return isAnonymous_;
		}
		public Builder setIsAnonymous(boolean value) {

			// True is written as field 15. False is skipped on write.
			isAnonymous_ = value;
			onChanged();
			return this;
		}
		public Builder clearIsAnonymous() {

			isAnonymous_ = false;
			onChanged();
			return this;
		}

		private Object location_ = "";
		public String getLocation() {
			Object ref = location_;
			if (!(ref instanceof String)) {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				location_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		public com.google.protobuf.ByteString
				getLocationBytes() {
			Object ref = location_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(String) ref);
				location_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		public Builder setLocation(
				String value) {
			// Null is rejected. An empty string counts as unset when written.
			if (value == null) { throw new NullPointerException(); }
			location_ = value;
			onChanged();
			return this;
		}
		public Builder clearLocation() {
			
			location_ = getDefaultInstance().getLocation();
			onChanged();
			return this;
		}
		public Builder setLocationBytes(
				com.google.protobuf.ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Bytes must be valid UTF-8, as with setPersonIDBytes.
			checkByteStringIsUtf8(value);
			
			location_ = value;
			onChanged();
			return this;
		}

		private com.google.protobuf.MapField<
				Integer, SDKInfo> sdks_;
		private com.google.protobuf.MapField<Integer, SDKInfo>
				internalGetSdks() {
			// Read-only access never allocates: a null sdks_ reads as the shared empty map field.
			if (sdks_ == null) {
				return com.google.protobuf.MapField.emptyMapField(
						SdksDefaultEntryHolder.defaultEntry);
			}
			return sdks_;
		}
		private com.google.protobuf.MapField<Integer, SDKInfo>
				internalGetMutableSdks() {
			// Every writable access counts as a change, even if the caller then modifies nothing.
			onChanged();
			if (sdks_ == null) {
				sdks_ = com.google.protobuf.MapField.newMapField(
						SdksDefaultEntryHolder.defaultEntry);
			}
			// A map frozen by buildPartial is copied before writing, so messages already built
			// keep their own contents.
			if (!sdks_.isMutable()) {
				sdks_ = sdks_.copy();
			}
			return sdks_;
		}

		@Override
		public int getSdksCount() {
			return internalGetSdks().getMap().size();
		}

		@Override
		public boolean containsSdks(
				int key) {
			

			return internalGetSdks().getMap().containsKey(key);
		}
		/**
		 * Use {@link #getSdksMap()} instead.
		 */
		@Override
		@Deprecated
		public java.util.Map<Integer, SDKInfo> getSdks() {
			return getSdksMap();
		}
		@Override
		public java.util.Map<Integer, SDKInfo> getSdksMap() {
			return internalGetSdks().getMap();
		}
		@Override
		public SDKInfo getSdksOrDefault(
				int key,
				SDKInfo defaultValue) {
			
			java.util.Map<Integer, SDKInfo> map =
					internalGetSdks().getMap();
			// Returns defaultValue when the key is missing, using the same two lookups as the
			// message's version.
			return map.containsKey(key) ? map.get(key) : defaultValue;
		}
		@Override
		public SDKInfo getSdksOrThrow(
				int key) {
			
			java.util.Map<Integer, SDKInfo> map =
					internalGetSdks().getMap();
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}
		public Builder clearSdks() {
			// Empties the map, copying it first if it was shared with a built message.
			internalGetMutableSdks().getMutableMap().clear();
			return this;
		}

		public Builder removeSdks(
				int key) {
			
			// Removing a key that is not present leaves the map unchanged.
			internalGetMutableSdks().getMutableMap()
					.remove(key);
			return this;
		}
		/**
		 * Use alternate mutation accessors instead.
		 */
		@Deprecated
		public java.util.Map<Integer, SDKInfo>
		getMutableSdks() {
			// The returned map is live: changes made through it are written straight into this
			// builder's map field.
			return internalGetMutableSdks().getMutableMap();
		}
		public Builder putSdks(
				int key,
				SDKInfo value) {

			// Null values are rejected. An existing key is replaced.
			if (value == null) { throw new NullPointerException(); }
			internalGetMutableSdks().getMutableMap()
					.put(key, value);
			return this;
		}

		public Builder putAllSdks(
				java.util.Map<Integer, SDKInfo> values) {
			// Copies every entry into the writable map. Keys already present take the new values.
			internalGetMutableSdks().getMutableMap()
					.putAll(values);
			return this;
		}
		@Override
		public final Builder setUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final Builder mergeUnknownFields(
				final com.google.protobuf.UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}

	}

	/**
	 * A single shared empty message. newBuilder starts from it, and toBuilder and mergeFrom
	 * compare against it by reference.
	 */
	private static final UpstreamHead DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new UpstreamHead();
	}

	public static UpstreamHead getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final com.google.protobuf.Parser<UpstreamHead>
			PARSER = new com.google.protobuf.AbstractParser<UpstreamHead>() {
		@Override
		public UpstreamHead parsePartialFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Every parse ends here, in the stream constructor. A failure there carries the
			// partial message in the exception.
			return new UpstreamHead(input, extensionRegistry);
		}
	};

	public static com.google.protobuf.Parser<UpstreamHead> parser() {
		// Hands out the same shared parser that every parseFrom overload uses.
		return PARSER;
	}

	@Override
	public com.google.protobuf.Parser<UpstreamHead> getParserForType() {
		return PARSER;
	}

	@Override
	public UpstreamHead getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
