/*
 * Holds share data for a feed as a protocol-buffer message: eight UTF-8 strings, two int32 values,
 * two optional nested messages and two int-keyed maps of stShareBody. Values enter through the
 * private stream constructor that PARSER wraps, or through the nested Builder, whose buildPartial
 * copies each field across and freezes the maps. Each string field holds either a String or a
 * ByteString, and each getter stores the form it produced so repeat calls skip the conversion.
 * writeTo and getSerializedSize skip fields at their default, meaning empty string, zero, null
 * message or empty map. equals and hashCode compare the same fields, and hashCode and
 * getSerializedSize cache their result after the first call.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The immutable message type. DEFAULT_INSTANCE has every field at its default and is the starting
 * point for newBuilder.
 */
public final class stShareInfo extends
    GeneratedMessageV3 implements
    stShareInfoOrBuilder {
private static final long serialVersionUID = 0L;
  // Use stShareInfo.newBuilder() to construct.
  private stShareInfo(GeneratedMessageV3.Builder<?> builder) {
    // The base class takes only what it keeps itself, such as the builder's unknown fields.
    // buildPartial assigns every field declared here after this constructor returns.
    super(builder);
  }
  /**
   * Gives the string fields their default "". The int fields start at 0, and the message and map
   * fields start null, which the accessors read as a default instance or an empty map.
   * DEFAULT_INSTANCE, newInstance and the stream constructor (through this()) all start from this
   * state.
   */
  private stShareInfo() {
    jumpUrl_ = "";
    shareIconUrl_ = "";
    shareIconTitle_ = "";
    backgroundUrl_ = "";
    haibaoJumpUrl_ = "";
    backgroundTitleColor_ = "";
    haibaoDesc_ = "";
    feedCoverUpdtime_ = "";
  }

  /**
   * Called by the protobuf runtime when it needs a fresh empty instance of this type.
   */
  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new stShareInfo();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields tag by tag until the end of input or an end-group tag.
  private stShareInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs first so that any field missing from the input keeps its default value.
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that bodyMap_ was created during this parse, and bit 0x2 does the same for
    // haibaoBodyMap_. Each map is therefore allocated once, on its first entry, and later entries
    // are added to it.
    int mutable_bitField0_ = 0;
    // Tags this class does not recognise are collected here and attached to the message in the
    // finally block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by 3, ORed with the wire type. For example, 10 =
        // (1 << 3) | 2 is field 1, length-delimited, and 64 = (8 << 3) | 0 is field 8 as a varint.
        // readTag returns 0 at the end of the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8. If field 1 appears more than once, the last value read replaces the
            // earlier ones.
            java.lang.String s = input.readStringRequireUtf8();

            jumpUrl_ = s;
            break;
          }
          case 18: {
            // The map is created lazily on its first entry (tag 18 = (2 << 3) | 2), so a message
            // with no field-2 entries leaves bodyMap_ null.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              bodyMap_ = MapField.newMapField(
                  BodyMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            // Each map entry arrives as its own length-delimited submessage holding a key and a
            // value. An entry that omits either one gets the default entry's 0 or stShareBody
            // default instance. put lets a later duplicate key replace the earlier value.
            com.google.protobuf.MapEntry<Integer, stShareBody>
            bodyMap__ = input.readMessage(
                BodyMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            bodyMap_.getMutableMap().put(
                bodyMap__.getKey(), bodyMap__.getValue());
            break;
          }
          case 26: {
            // When field 3 appears more than once, the new occurrence is merged into the earlier
            // value instead of replacing it. Fields set in both take the later value, and fields
            // set only earlier are kept. buildPartial skips any initialization check.
            stWxMiniProg.Builder subBuilder = null;
            if (wxMiniProgram_ != null) {
              subBuilder = wxMiniProgram_.toBuilder();
            }
            wxMiniProgram_ = input.readMessage(stWxMiniProg.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(wxMiniProgram_);
              wxMiniProgram_ = subBuilder.buildPartial();
            }

            break;
          }
          case 34: {
            // Field 4 (tag 34 = (4 << 3) | 2) follows the same merge-on-repeat rule as field 3.
            stSqArk.Builder subBuilder = null;
            if (sqArkInfo_ != null) {
              subBuilder = sqArkInfo_.toBuilder();
            }
            sqArkInfo_ = input.readMessage(stSqArk.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(sqArkInfo_);
              sqArkInfo_ = subBuilder.buildPartial();
            }

            break;
          }
          case 42: {
            java.lang.String s = input.readStringRequireUtf8();

            shareIconUrl_ = s;
            break;
          }
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();

            shareIconTitle_ = s;
            break;
          }
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();

            backgroundUrl_ = s;
            break;
          }
          case 64: {

            // Read as a varint. A negative int32 is sent sign-extended to ten bytes and read back
            // as the same int. The last occurrence wins.
            activityType_ = input.readInt32();
            break;
          }
          case 74: {
            java.lang.String s = input.readStringRequireUtf8();

            haibaoJumpUrl_ = s;
            break;
          }
          case 82: {
            // Same lazy creation as field 2, for field 10 (tag 82 = (10 << 3) | 2), tracked by bit
            // 0x2.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              haibaoBodyMap_ = MapField.newMapField(
                  HaibaoBodyMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            com.google.protobuf.MapEntry<Integer, stShareBody>
            haibaoBodyMap__ = input.readMessage(
                HaibaoBodyMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            haibaoBodyMap_.getMutableMap().put(
                haibaoBodyMap__.getKey(), haibaoBodyMap__.getValue());
            break;
          }
          case 90: {
            java.lang.String s = input.readStringRequireUtf8();

            backgroundTitleColor_ = s;
            break;
          }
          case 98: {
            java.lang.String s = input.readStringRequireUtf8();

            haibaoDesc_ = s;
            break;
          }
          case 104: {

            // Field 13 (tag 104 = (13 << 3) | 0) is read as a varint, like field 8.
            shareNum_ = input.readInt32();
            break;
          }
          case 114: {
            java.lang.String s = input.readStringRequireUtf8();

            feedCoverUpdtime_ = s;
            break;
          }
          default: {
            // parseUnknownField stores an unrecognised field in unknownFields so that writeTo can
            // emit it again. It returns false on an end-group tag, which ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly filled object to the exception, so a caller such as Builder.mergeFrom
      // can still merge the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other read errors are wrapped so that callers handle a single exception type that still
      // carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message carries the unknown fields
      // gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor held by MetaFeed describes every field. It drives reflection and is mixed
    // into hashCode.
    return MetaFeed.internal_static_trpc_weishi_common_stShareInfo_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    // Reflection looks up map fields by number: 2 and 10 are the only map fields, and any other
    // number throws RuntimeException.
    switch (number) {
      case 2:
        return internalGetBodyMap();
      case 10:
        return internalGetHaibaoBodyMap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder on first use. Later calls reuse
    // the bound table.
    return MetaFeed.internal_static_trpc_weishi_common_stShareInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            stShareInfo.class, stShareInfo.Builder.class);
  }

  /**
   * Field numbers are public so that callers and hashCode can refer to them. Field 1 travels with
   * tag 10.
   */
  public static final int JUMP_URL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. It is volatile so that a form swapped in by one thread
   * is seen by others. Both forms decode to the same text, so a race only repeats a conversion.
   */
  private volatile Object jumpUrl_;
  @Override
  public String getJumpUrl() {
    Object ref = jumpUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      // Decodes the bytes as UTF-8 once and stores the String, so later getJumpUrl calls return it
      // directly.
      String s = bs.toStringUtf8();
      jumpUrl_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getJumpUrlBytes() {
    // The mirror of getJumpUrl. writeTo and getSerializedSize call this to test for emptiness, so
    // after serialization the field holds the encoded bytes until getJumpUrl is called again.
    Object ref = jumpUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      jumpUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BODY_MAP_FIELD_NUMBER = 2;
  /**
   * The prototype entry for field 2: key type INT32 with default 0, value type MESSAGE with
   * default stShareBody. Parsing, sizing, writing and MapField creation all use it. As a nested
   * holder class, it is initialized only on first access.
   */
  public static final class BodyMapDefaultEntryHolder {
    public static final com.google.protobuf.MapEntry<
        Integer, stShareBody> defaultEntry =
            com.google.protobuf.MapEntry
            .<Integer, stShareBody>newDefaultInstance(
                MetaFeed.internal_static_trpc_weishi_common_stShareInfo_BodyMapEntry_descriptor, 
                com.google.protobuf.WireFormat.FieldType.INT32,
                0,
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                stShareBody.getDefaultInstance());

    private BodyMapDefaultEntryHolder() {}
  }
  /**
   * Stays null until a field-2 entry is parsed or buildPartial assigns the builder's map. Readers
   * go through internalGetBodyMap, which substitutes an empty map.
   */
  private MapField<
      Integer, stShareBody> bodyMap_;
  private MapField<Integer, stShareBody>
  internalGetBodyMap() {
    if (bodyMap_ == null) {
      // Returns an empty MapField built from the default entry, so a message without entries
      // allocates no map of its own.
      return MapField.emptyMapField(
          BodyMapDefaultEntryHolder.defaultEntry);
    }
    return bodyMap_;
  }

  public int getBodyMapCount() {
    return internalGetBodyMap().getMap().size();
  }

  @Override
  public boolean containsBodyMap(
      int key) {

    return internalGetBodyMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getBodyMapMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<Integer, stShareBody> getBodyMap() {
    // Kept for older callers and returns exactly what getBodyMapMap returns.
    return getBodyMapMap();
  }

  @Override
  public java.util.Map<Integer, stShareBody> getBodyMapMap() {
    return internalGetBodyMap().getMap();
  }
  @Override

  public stShareBody getBodyMapOrDefault(
      int key,
      stShareBody defaultValue) {

    java.util.Map<Integer, stShareBody> map =
        internalGetBodyMap().getMap();
    // containsKey is checked first, so an absent key yields defaultValue, which the caller may
    // pass as null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override

  public stShareBody getBodyMapOrThrow(
      int key) {

    java.util.Map<Integer, stShareBody> map =
        internalGetBodyMap().getMap();
    // A missing key throws IllegalArgumentException with no message, unlike getBodyMapOrDefault.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int WX_MINI_PROGRAM_FIELD_NUMBER = 3;
  /**
   * Null means field 3 is absent. hasWxMiniProgram tells "unset" apart from "set to an empty
   * message", and writeTo emits the field whenever it is non-null, even when its content is all
   * defaults.
   */
  private stWxMiniProg wxMiniProgram_;
  @Override
  public boolean hasWxMiniProgram() {
    return wxMiniProgram_ != null;
  }
  @Override
  public stWxMiniProg getWxMiniProgram() {
    // Readers get the default instance instead of null when field 3 is absent.
    return wxMiniProgram_ == null ? stWxMiniProg.getDefaultInstance() : wxMiniProgram_;
  }
  @Override
  public stWxMiniProgOrBuilder getWxMiniProgramOrBuilder() {
    // A built message holds no nested builder, so the message itself serves as the OrBuilder view.
    return getWxMiniProgram();
  }

  public static final int SQ_ARK_INFO_FIELD_NUMBER = 4;
  /**
   * Field 4 follows the same presence rules as field 3: null means absent, and getSqArkInfo
   * returns stSqArk's default instance in that case.
   */
  private stSqArk sqArkInfo_;
  @Override
  public boolean hasSqArkInfo() {
    return sqArkInfo_ != null;
  }
  @Override
  public stSqArk getSqArkInfo() {
    return sqArkInfo_ == null ? stSqArk.getDefaultInstance() : sqArkInfo_;
  }
  @Override
  public stSqArkOrBuilder getSqArkInfoOrBuilder() {
    return getSqArkInfo();
  }

  public static final int SHARE_ICON_URL_FIELD_NUMBER = 5;
  /**
   * Field 5, tag 42 = (5 << 3) | 2. It uses the same String/ByteString swapping as jumpUrl_.
   */
  private volatile Object shareIconUrl_;
  @Override
  public String getShareIconUrl() {
    Object ref = shareIconUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      shareIconUrl_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getShareIconUrlBytes() {
    Object ref = shareIconUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      shareIconUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SHARE_ICON_TITLE_FIELD_NUMBER = 6;
  /**
   * Field 6, tag 50 = (6 << 3) | 2. It is stored as String or ByteString and swapped by its two
   * getters.
   */
  private volatile Object shareIconTitle_;
  @Override
  public String getShareIconTitle() {
    Object ref = shareIconTitle_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      shareIconTitle_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getShareIconTitleBytes() {
    Object ref = shareIconTitle_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      shareIconTitle_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BACKGROUND_URL_FIELD_NUMBER = 7;
  /**
   * Field 7, tag 58 = (7 << 3) | 2, handled like the other string fields.
   */
  private volatile Object backgroundUrl_;
  @Override
  public String getBackgroundUrl() {
    Object ref = backgroundUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      backgroundUrl_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getBackgroundUrlBytes() {
    Object ref = backgroundUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      backgroundUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int ACTIVITY_TYPE_FIELD_NUMBER = 8;
  /**
   * Field 8, tag 64. It is written only when non-zero, so a stored 0 and a missing field read back
   * the same.
   */
  private int activityType_;
  @Override
  public int getActivityType() {
    return activityType_;
  }

  public static final int HAIBAO_JUMP_URL_FIELD_NUMBER = 9;
  /**
   * Field 9, tag 74 = (9 << 3) | 2, handled like the other string fields.
   */
  private volatile Object haibaoJumpUrl_;
  @Override
  public String getHaibaoJumpUrl() {
    Object ref = haibaoJumpUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      haibaoJumpUrl_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getHaibaoJumpUrlBytes() {
    Object ref = haibaoJumpUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      haibaoJumpUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int HAIBAO_BODY_MAP_FIELD_NUMBER = 10;
  /**
   * The prototype entry for field 10. Its key and value types and defaults match field 2's, but it
   * is bound to a different entry descriptor.
   */
  public static final class HaibaoBodyMapDefaultEntryHolder {
    public static final com.google.protobuf.MapEntry<
        Integer, stShareBody> defaultEntry =
            com.google.protobuf.MapEntry
            .<Integer, stShareBody>newDefaultInstance(
                MetaFeed.internal_static_trpc_weishi_common_stShareInfo_HaibaoBodyMapEntry_descriptor, 
                com.google.protobuf.WireFormat.FieldType.INT32,
                0,
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                stShareBody.getDefaultInstance());

    private HaibaoBodyMapDefaultEntryHolder() {}
  }
  /**
   * Null until a field-10 entry is parsed or buildPartial assigns one. internalGetHaibaoBodyMap
   * substitutes an empty map in that case.
   */
  private MapField<
      Integer, stShareBody> haibaoBodyMap_;
  private MapField<Integer, stShareBody>
  internalGetHaibaoBodyMap() {
    if (haibaoBodyMap_ == null) {
      return MapField.emptyMapField(
          HaibaoBodyMapDefaultEntryHolder.defaultEntry);
    }
    return haibaoBodyMap_;
  }

  public int getHaibaoBodyMapCount() {
    return internalGetHaibaoBodyMap().getMap().size();
  }

  @Override
  public boolean containsHaibaoBodyMap(
      int key) {

    return internalGetHaibaoBodyMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getHaibaoBodyMapMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<Integer, stShareBody> getHaibaoBodyMap() {
    return getHaibaoBodyMapMap();
  }

  @Override
  public java.util.Map<Integer, stShareBody> getHaibaoBodyMapMap() {
    return internalGetHaibaoBodyMap().getMap();
  }
  @Override

  public stShareBody getHaibaoBodyMapOrDefault(
      int key,
      stShareBody defaultValue) {

    java.util.Map<Integer, stShareBody> map =
        internalGetHaibaoBodyMap().getMap();
    // Returns defaultValue when the key is absent, as getBodyMapOrDefault does for field 2.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override

  public stShareBody getHaibaoBodyMapOrThrow(
      int key) {

    java.util.Map<Integer, stShareBody> map =
        internalGetHaibaoBodyMap().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException with no message.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int BACKGROUND_TITLE_COLOR_FIELD_NUMBER = 11;
  /**
   * Field 11, tag 90 = (11 << 3) | 2, handled like the other string fields.
   */
  private volatile Object backgroundTitleColor_;
  @Override
  public String getBackgroundTitleColor() {
    Object ref = backgroundTitleColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      backgroundTitleColor_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getBackgroundTitleColorBytes() {
    Object ref = backgroundTitleColor_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      backgroundTitleColor_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int HAIBAO_DESC_FIELD_NUMBER = 12;
  /**
   * Field 12, tag 98 = (12 << 3) | 2, handled like the other string fields.
   */
  private volatile Object haibaoDesc_;
  @Override
  public String getHaibaoDesc() {
    Object ref = haibaoDesc_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      haibaoDesc_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getHaibaoDescBytes() {
    Object ref = haibaoDesc_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      haibaoDesc_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SHARE_NUM_FIELD_NUMBER = 13;
  /**
   * Field 13, tag 104. Zero is the default and is not written.
   */
  private int shareNum_;
  @Override
  public int getShareNum() {
    return shareNum_;
  }

  public static final int FEED_COVER_UPDTIME_FIELD_NUMBER = 14;
  /**
   * Field 14, tag 114 = (14 << 3) | 2, the last declared field, handled like the other string
   * fields.
   */
  private volatile Object feedCoverUpdtime_;
  @Override
  public String getFeedCoverUpdtime() {
    Object ref = feedCoverUpdtime_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      feedCoverUpdtime_ = s;
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getFeedCoverUpdtimeBytes() {
    Object ref = feedCoverUpdtime_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      feedCoverUpdtime_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Caches the result of isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message has no required fields to check, so the first call stores 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order. The emptiness test goes through the Bytes getter,
    // which caches the encoded form, so writeString then reuses those bytes instead of encoding
    // again.
    if (!getJumpUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, jumpUrl_);
    }
    // Writes each map entry as a separate field-2 submessage holding a key and a value. An empty
    // map writes nothing.
    com.google.protobuf.GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetBodyMap(),
        BodyMapDefaultEntryHolder.defaultEntry,
        2);
    // Presence, not content, decides here: an empty stWxMiniProg that has been set is still
    // written as a zero-length field 3.
    if (wxMiniProgram_ != null) {
      output.writeMessage(3, getWxMiniProgram());
    }
    if (sqArkInfo_ != null) {
      output.writeMessage(4, getSqArkInfo());
    }
    if (!getShareIconUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, shareIconUrl_);
    }
    if (!getShareIconTitleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, shareIconTitle_);
    }
    if (!getBackgroundUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, backgroundUrl_);
    }
    // A zero int is skipped because zero is the default the reader assumes.
    if (activityType_ != 0) {
      output.writeInt32(8, activityType_);
    }
    if (!getHaibaoJumpUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, haibaoJumpUrl_);
    }
    com.google.protobuf.GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetHaibaoBodyMap(),
        HaibaoBodyMapDefaultEntryHolder.defaultEntry,
        10);
    if (!getBackgroundTitleColorBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 11, backgroundTitleColor_);
    }
    if (!getHaibaoDescBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 12, haibaoDesc_);
    }
    if (shareNum_ != 0) {
      output.writeInt32(13, shareNum_);
    }
    if (!getFeedCoverUpdtimeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 14, feedCoverUpdtime_);
    }
    // Unknown fields kept from parsing are appended last, so data from fields this class does not
    // declare passes through a parse-and-write round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not computed". A built message's fields do not change, so the first result can be
    // reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getJumpUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, jumpUrl_);
    }
    // Builds a temporary MapEntry per entry to measure the same encoding writeTo produces. For
    // example, key 1 with an empty stShareBody gives a 2-byte key plus a 2-byte value, a 4-byte
    // entry, and 6 bytes with field 2's tag and length.
    for (java.util.Map.Entry<Integer, stShareBody> entry
         : internalGetBodyMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Integer, stShareBody>
      bodyMap__ = BodyMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      // computeMessageSize adds the field tag and the varint length prefix to the entry's own
      // size.
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, bodyMap__);
    }
    if (wxMiniProgram_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getWxMiniProgram());
    }
    if (sqArkInfo_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getSqArkInfo());
    }
    if (!getShareIconUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, shareIconUrl_);
    }
    if (!getShareIconTitleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, shareIconTitle_);
    }
    if (!getBackgroundUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, backgroundUrl_);
    }
    // For example, activityType_ = 5 costs 2 bytes (tag plus a one-byte varint), while -1 costs 11
    // because negative values are sign-extended to ten varint bytes.
    if (activityType_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, activityType_);
    }
    if (!getHaibaoJumpUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, haibaoJumpUrl_);
    }
    for (java.util.Map.Entry<Integer, stShareBody> entry
         : internalGetHaibaoBodyMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Integer, stShareBody>
      haibaoBodyMap__ = HaibaoBodyMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, haibaoBodyMap__);
    }
    if (!getBackgroundTitleColorBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(11, backgroundTitleColor_);
    }
    if (!getHaibaoDescBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(12, haibaoDesc_);
    }
    if (shareNum_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(13, shareNum_);
    }
    if (!getFeedCoverUpdtimeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(14, feedCoverUpdtime_);
    }
    // Unknown fields count toward the size because writeTo emits them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The identity shortcut avoids comparing fields with itself. An object of another type is
    // handed to the base class's equals.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof stShareInfo)) {
      return super.equals(obj);
    }
    stShareInfo other = (stShareInfo) obj;

    // Strings are compared through their String getters, so an instance holding bytes and one
    // holding a String still compare equal when the text matches.
    if (!getJumpUrl()
        .equals(other.getJumpUrl())) return false;
    if (!internalGetBodyMap().equals(
        other.internalGetBodyMap())) return false;
    // Presence is compared before content, so an unset field 3 and one set to an empty message are
    // not equal, even though both getters return equal values.
    if (hasWxMiniProgram() != other.hasWxMiniProgram()) return false;
    if (hasWxMiniProgram()) {
      if (!getWxMiniProgram()
          .equals(other.getWxMiniProgram())) return false;
    }
    if (hasSqArkInfo() != other.hasSqArkInfo()) return false;
    if (hasSqArkInfo()) {
      if (!getSqArkInfo()
          .equals(other.getSqArkInfo())) return false;
    }
    if (!getShareIconUrl()
        .equals(other.getShareIconUrl())) return false;
    if (!getShareIconTitle()
        .equals(other.getShareIconTitle())) return false;
    if (!getBackgroundUrl()
        .equals(other.getBackgroundUrl())) return false;
    if (getActivityType()
        != other.getActivityType()) return false;
    if (!getHaibaoJumpUrl()
        .equals(other.getHaibaoJumpUrl())) return false;
    if (!internalGetHaibaoBodyMap().equals(
        other.internalGetHaibaoBodyMap())) return false;
    if (!getBackgroundTitleColor()
        .equals(other.getBackgroundTitleColor())) return false;
    if (!getHaibaoDesc()
        .equals(other.getHaibaoDesc())) return false;
    if (getShareNum()
        != other.getShareNum()) return false;
    if (!getFeedCoverUpdtime()
        .equals(other.getFeedCoverUpdtime())) return false;
    // Two messages whose declared fields match but whose unknown fields differ are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "not yet computed". Otherwise the cached value is returned without walking the
    // fields again.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41, mixes in the descriptor, then each field number and value with multipliers
    // 37 and 53. Maps and nested messages contribute only when non-empty or present, so an unset
    // field adds nothing.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + JUMP_URL_FIELD_NUMBER;
    hash = (53 * hash) + getJumpUrl().hashCode();
    if (!internalGetBodyMap().getMap().isEmpty()) {
      hash = (37 * hash) + BODY_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetBodyMap().hashCode();
    }
    if (hasWxMiniProgram()) {
      hash = (37 * hash) + WX_MINI_PROGRAM_FIELD_NUMBER;
      hash = (53 * hash) + getWxMiniProgram().hashCode();
    }
    if (hasSqArkInfo()) {
      hash = (37 * hash) + SQ_ARK_INFO_FIELD_NUMBER;
      hash = (53 * hash) + getSqArkInfo().hashCode();
    }
    hash = (37 * hash) + SHARE_ICON_URL_FIELD_NUMBER;
    hash = (53 * hash) + getShareIconUrl().hashCode();
    hash = (37 * hash) + SHARE_ICON_TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getShareIconTitle().hashCode();
    hash = (37 * hash) + BACKGROUND_URL_FIELD_NUMBER;
    hash = (53 * hash) + getBackgroundUrl().hashCode();
    hash = (37 * hash) + ACTIVITY_TYPE_FIELD_NUMBER;
    // The int values are added directly instead of through a hashCode call.
    hash = (53 * hash) + getActivityType();
    hash = (37 * hash) + HAIBAO_JUMP_URL_FIELD_NUMBER;
    hash = (53 * hash) + getHaibaoJumpUrl().hashCode();
    if (!internalGetHaibaoBodyMap().getMap().isEmpty()) {
      hash = (37 * hash) + HAIBAO_BODY_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetHaibaoBodyMap().hashCode();
    }
    hash = (37 * hash) + BACKGROUND_TITLE_COLOR_FIELD_NUMBER;
    hash = (53 * hash) + getBackgroundTitleColor().hashCode();
    hash = (37 * hash) + HAIBAO_DESC_FIELD_NUMBER;
    hash = (53 * hash) + getHaibaoDesc().hashCode();
    hash = (37 * hash) + SHARE_NUM_FIELD_NUMBER;
    hash = (53 * hash) + getShareNum();
    hash = (37 * hash) + FEED_COVER_UPDTIME_FIELD_NUMBER;
    hash = (53 * hash) + getFeedCoverUpdtime().hashCode();
    // Unknown fields are mixed in last with multiplier 29, matching their part in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static stShareInfo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every in-memory parseFrom overload goes through PARSER and reports malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static stShareInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stShareInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stShareInfo parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stShareInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stShareInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stShareInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads throw IOException: parseWithIOException passes on an underlying read
    // error as IOException instead of leaving it wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stShareInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static stShareInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can
    // follow each other in one stream. It returns null if the stream ends before the first byte.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stShareInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static stShareInfo parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stShareInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder, so every field starts at its
    // default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stShareInfo prototype) {
    // Copies only the prototype's non-default fields, following the merge rules of
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent notifies that parent of changes, so a containing builder learns when
    // this nested value is edited.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * The mutable counterpart of the message. It keeps string fields as String or ByteString, holds
   * maps in MapFields that are copied before the first write after a build, and keeps each nested
   * message either as a plain value or inside a SingleFieldBuilderV3 once a nested builder is
   * requested.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stShareInfoOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return MetaFeed.internal_static_trpc_weishi_common_stShareInfo_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 2:
        return internalGetBodyMap();
      case 10:
        return internalGetHaibaoBodyMap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMutableMapField(
      int number) {
    // The reflection path to a writable map. The mutable getters it calls copy a map that an
    // earlier build froze, and they notify the parent.
    switch (number) {
      case 2:
        return internalGetMutableBodyMap();
      case 10:
        return internalGetMutableHaibaoBodyMap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MetaFeed.internal_static_trpc_weishi_common_stShareInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            stShareInfo.class, stShareInfo.Builder.class);
  }

  // Construct using stShareInfo.newBuilder()
  private Builder() {
    maybeForceBuilderInitialization();
  }

  private Builder(
      BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
    }
  }
    @Override
    public Builder clear() {
      // Resets every field to its default. The nested field builders are dropped, so a later
      // getWxMiniProgramBuilder or getSqArkInfoBuilder starts from the default instance.
      super.clear();
      jumpUrl_ = "";

      // Clears through the mutable getter, which first copies a map already handed to a built
      // message, so that message keeps its entries.
      internalGetMutableBodyMap().clear();
      if (wxMiniProgramBuilder_ == null) {
        wxMiniProgram_ = null;
      } else {
        wxMiniProgram_ = null;
        wxMiniProgramBuilder_ = null;
      }
      if (sqArkInfoBuilder_ == null) {
        sqArkInfo_ = null;
      } else {
        sqArkInfo_ = null;
        sqArkInfoBuilder_ = null;
      }
      shareIconUrl_ = "";

      shareIconTitle_ = "";

      backgroundUrl_ = "";

      activityType_ = 0;

      haibaoJumpUrl_ = "";

      internalGetMutableHaibaoBodyMap().clear();
      backgroundTitleColor_ = "";

      haibaoDesc_ = "";

      shareNum_ = 0;

      feedCoverUpdtime_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MetaFeed.internal_static_trpc_weishi_common_stShareInfo_descriptor;
    }

    @Override
    public stShareInfo getDefaultInstanceForType() {
      return stShareInfo.getDefaultInstance();
    }

    @Override
    public stShareInfo build() {
      // build adds an initialization check to buildPartial. Here isInitialized returns true, so
      // both yield the same message.
      stShareInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stShareInfo buildPartial() {
      // Field values are copied by reference. Strings and built nested messages do not change, so
      // builder and message can share them.
      stShareInfo result = new stShareInfo(this);
      result.jumpUrl_ = jumpUrl_;
      // The builder's MapField is handed over and frozen. The builder keeps the same reference, so
      // its next write sees a frozen map and copies it, leaving the built message unchanged.
      result.bodyMap_ = internalGetBodyMap();
      result.bodyMap_.makeImmutable();
      if (wxMiniProgramBuilder_ == null) {
        result.wxMiniProgram_ = wxMiniProgram_;
      } else {
        // A live nested builder is built here. Later edits through it therefore do not reach this
        // result.
        result.wxMiniProgram_ = wxMiniProgramBuilder_.build();
      }
      if (sqArkInfoBuilder_ == null) {
        result.sqArkInfo_ = sqArkInfo_;
      } else {
        result.sqArkInfo_ = sqArkInfoBuilder_.build();
      }
      result.shareIconUrl_ = shareIconUrl_;
      result.shareIconTitle_ = shareIconTitle_;
      result.backgroundUrl_ = backgroundUrl_;
      result.activityType_ = activityType_;
      result.haibaoJumpUrl_ = haibaoJumpUrl_;
      result.haibaoBodyMap_ = internalGetHaibaoBodyMap();
      result.haibaoBodyMap_.makeImmutable();
      result.backgroundTitleColor_ = backgroundTitleColor_;
      result.haibaoDesc_ = haibaoDesc_;
      result.shareNum_ = shareNum_;
      result.feedCoverUpdtime_ = feedCoverUpdtime_;
      // Marks the builder clean, so its next change notifies a parent builder again.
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
      // A stShareInfo takes the typed merge below. Any other message type falls back to the base
      // class's descriptor-driven merge.
      if (other instanceof stShareInfo) {
        return mergeFrom((stShareInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stShareInfo other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == stShareInfo.getDefaultInstance()) return this;
      // Only non-empty strings overwrite, so a merge cannot clear a field back to "". The raw
      // stored form, String or ByteString, is copied as is.
      if (!other.getJumpUrl().isEmpty()) {
        jumpUrl_ = other.jumpUrl_;
        onChanged();
      }
      // Entries from other are added, and a key present in both takes other's value.
      internalGetMutableBodyMap().mergeFrom(
          other.internalGetBodyMap());
      // A present nested message is merged field by field into the current one instead of
      // replacing it.
      if (other.hasWxMiniProgram()) {
        mergeWxMiniProgram(other.getWxMiniProgram());
      }
      if (other.hasSqArkInfo()) {
        mergeSqArkInfo(other.getSqArkInfo());
      }
      if (!other.getShareIconUrl().isEmpty()) {
        shareIconUrl_ = other.shareIconUrl_;
        onChanged();
      }
      if (!other.getShareIconTitle().isEmpty()) {
        shareIconTitle_ = other.shareIconTitle_;
        onChanged();
      }
      if (!other.getBackgroundUrl().isEmpty()) {
        backgroundUrl_ = other.backgroundUrl_;
        onChanged();
      }
      // Zero counts as unset and is skipped. For example, with activityType_ = 3, merging 0 keeps
      // 3 and merging 7 gives 7.
      if (other.getActivityType() != 0) {
        setActivityType(other.getActivityType());
      }
      if (!other.getHaibaoJumpUrl().isEmpty()) {
        haibaoJumpUrl_ = other.haibaoJumpUrl_;
        onChanged();
      }
      internalGetMutableHaibaoBodyMap().mergeFrom(
          other.internalGetHaibaoBodyMap());
      if (!other.getBackgroundTitleColor().isEmpty()) {
        backgroundTitleColor_ = other.backgroundTitleColor_;
        onChanged();
      }
      if (!other.getHaibaoDesc().isEmpty()) {
        haibaoDesc_ = other.haibaoDesc_;
        onChanged();
      }
      if (other.getShareNum() != 0) {
        setShareNum(other.getShareNum());
      }
      if (!other.getFeedCoverUpdtime().isEmpty()) {
        feedCoverUpdtime_ = other.feedCoverUpdtime_;
        onChanged();
      }
      // Unknown fields from both messages are combined, so neither side's unrecognised data is
      // lost.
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
        throws java.io.IOException {
      stShareInfo parsedMessage = null;
      try {
        // parsePartialFrom runs the stream constructor, which skips the initialization check.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the fields read before the error are still merged in the finally block and
        // the error is then rethrown. The builder therefore keeps partial data after the
        // exception.
        parsedMessage = (stShareInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Starts as "", the same default the message constructor uses.
     */
    private Object jumpUrl_ = "";
    public String getJumpUrl() {
      Object ref = jumpUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        jumpUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getJumpUrlBytes() {
      Object ref = jumpUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        jumpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setJumpUrl(
        String value) {
      // null is rejected. Pass "" or call clearJumpUrl to reset the field.
      if (value == null) {
    throw new NullPointerException();
  }
      
      jumpUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearJumpUrl() {
      
      // Reads the default from DEFAULT_INSTANCE, which is "".
      jumpUrl_ = getDefaultInstance().getJumpUrl();
      onChanged();
      return this;
    }
    public Builder setJumpUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on bytes that are not valid UTF-8, the same rule the parser
  // enforces with readStringRequireUtf8.
  checkByteStringIsUtf8(value);
      
      jumpUrl_ = value;
      onChanged();
      return this;
    }

    private MapField<
        Integer, stShareBody> bodyMap_;
    private MapField<Integer, stShareBody>
    internalGetBodyMap() {
      if (bodyMap_ == null) {
        return MapField.emptyMapField(
            BodyMapDefaultEntryHolder.defaultEntry);
      }
      return bodyMap_;
    }
    private MapField<Integer, stShareBody>
    internalGetMutableBodyMap() {
      // Notifies the parent before any write, so the parent is marked changed even when the caller
      // then leaves the map as it was.
      onChanged();;
      // Created on the first write. Readers before then get the shared empty map from
      // internalGetBodyMap.
      if (bodyMap_ == null) {
        bodyMap_ = MapField.newMapField(
            BodyMapDefaultEntryHolder.defaultEntry);
      }
      // Copy-on-write: after buildPartial froze this map for a built message, the builder takes a
      // private copy before changing anything.
      if (!bodyMap_.isMutable()) {
        bodyMap_ = bodyMap_.copy();
      }
      return bodyMap_;
    }

    public int getBodyMapCount() {
      return internalGetBodyMap().getMap().size();
    }
    @Override
    public boolean containsBodyMap(
        int key) {
      

      return internalGetBodyMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getBodyMapMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<Integer, stShareBody> getBodyMap() {
      return getBodyMapMap();
    }
    @Override
    public java.util.Map<Integer, stShareBody> getBodyMapMap() {
      return internalGetBodyMap().getMap();
    }
    @Override
    public stShareBody getBodyMapOrDefault(
        int key,
        stShareBody defaultValue) {
      
      java.util.Map<Integer, stShareBody> map =
          internalGetBodyMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public stShareBody getBodyMapOrThrow(
        int key) {
      
      java.util.Map<Integer, stShareBody> map =
          internalGetBodyMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearBodyMap() {
      // Goes through the copying getter, so clearing does not empty a map already handed to a
      // built message.
      internalGetMutableBodyMap().getMutableMap()
          .clear();
      return this;
    }

    public Builder removeBodyMap(
        int key) {
      
      // Removing a key that is not present leaves the map as it was.
      internalGetMutableBodyMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<Integer, stShareBody>
    getMutableBodyMap() {
      return internalGetMutableBodyMap().getMutableMap();
    }
    public Builder putBodyMap(
        int key,
        stShareBody value) {
      
      // Any int key is accepted, including 0 and negatives. A null value is rejected before the
      // map is touched.
      if (value == null) { throw new NullPointerException(); }
    internalGetMutableBodyMap().getMutableMap()
          .put(key, value);
      return this;
    }

    public Builder putAllBodyMap(
        java.util.Map<Integer, stShareBody> values) {
      // For a key that is already present, the value from values replaces the current one.
      internalGetMutableBodyMap().getMutableMap()
          .putAll(values);
      return this;
    }

    private stWxMiniProg wxMiniProgram_;
    /**
     * Once created, this builder owns the field's value and wxMiniProgram_ is set to null. Each
     * accessor below checks the builder first.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> wxMiniProgramBuilder_;
    public boolean hasWxMiniProgram() {
      // Counts as present whenever a field builder exists, so calling getWxMiniProgramBuilder
      // alone makes field 3 appear in the built message.
      return wxMiniProgramBuilder_ != null || wxMiniProgram_ != null;
    }
    public stWxMiniProg getWxMiniProgram() {
      if (wxMiniProgramBuilder_ == null) {
        return wxMiniProgram_ == null ? stWxMiniProg.getDefaultInstance() : wxMiniProgram_;
      } else {
        return wxMiniProgramBuilder_.getMessage();
      }
    }
    public Builder setWxMiniProgram(stWxMiniProg value) {
      if (wxMiniProgramBuilder_ == null) {
        // A null value is rejected when no field builder exists. Otherwise the value is handed to
        // the field builder.
        if (value == null) {
          throw new NullPointerException();
        }
        wxMiniProgram_ = value;
        onChanged();
      } else {
        wxMiniProgramBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setWxMiniProgram(
        stWxMiniProg.Builder builderForValue) {
      if (wxMiniProgramBuilder_ == null) {
        // Takes a snapshot of builderForValue. Later edits to that builder do not reach this
        // field.
        wxMiniProgram_ = builderForValue.build();
        onChanged();
      } else {
        wxMiniProgramBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeWxMiniProgram(stWxMiniProg value) {
      if (wxMiniProgramBuilder_ == null) {
        if (wxMiniProgram_ != null) {
          // An existing value is merged field by field with value. When none is set, value is
          // stored as is.
          wxMiniProgram_ =
            stWxMiniProg.newBuilder(wxMiniProgram_).mergeFrom(value).buildPartial();
        } else {
          wxMiniProgram_ = value;
        }
        onChanged();
      } else {
        wxMiniProgramBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Dropping the field builder as well makes hasWxMiniProgram return false again.
     */
    public Builder clearWxMiniProgram() {
      if (wxMiniProgramBuilder_ == null) {
        wxMiniProgram_ = null;
        onChanged();
      } else {
        wxMiniProgram_ = null;
        wxMiniProgramBuilder_ = null;
      }

      return this;
    }
    public stWxMiniProg.Builder getWxMiniProgramBuilder() {

      // Notifies the parent and then creates the field builder, which moves the current value into
      // it.
      onChanged();
      return getWxMiniProgramFieldBuilder().getBuilder();
    }
    public stWxMiniProgOrBuilder getWxMiniProgramOrBuilder() {
      if (wxMiniProgramBuilder_ != null) {
        return wxMiniProgramBuilder_.getMessageOrBuilder();
      } else {
        return wxMiniProgram_ == null ?
            stWxMiniProg.getDefaultInstance() : wxMiniProgram_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder> 
        getWxMiniProgramFieldBuilder() {
      if (wxMiniProgramBuilder_ == null) {
        // Seeded with the current value, or the default instance when none is set. It reports
        // changes to this builder through getParentForChildren.
        wxMiniProgramBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            stWxMiniProg, stWxMiniProg.Builder, stWxMiniProgOrBuilder>(
                getWxMiniProgram(),
                getParentForChildren(),
                isClean());
        // Cleared so that the field builder is the only holder of the value.
        wxMiniProgram_ = null;
      }
      return wxMiniProgramBuilder_;
    }

    /**
     * Field 4 follows the same two-form storage as field 3: a plain stSqArk until
     * getSqArkInfoBuilder is called, then a SingleFieldBuilderV3 that owns the value.
     */
    private stSqArk sqArkInfo_;
    private com.google.protobuf.SingleFieldBuilderV3<
        stSqArk, stSqArk.Builder, stSqArkOrBuilder> sqArkInfoBuilder_;
    public boolean hasSqArkInfo() {
      // True whenever a field builder exists, even one nobody has edited.
      return sqArkInfoBuilder_ != null || sqArkInfo_ != null;
    }
    public stSqArk getSqArkInfo() {
      if (sqArkInfoBuilder_ == null) {
        return sqArkInfo_ == null ? stSqArk.getDefaultInstance() : sqArkInfo_;
      } else {
        return sqArkInfoBuilder_.getMessage();
      }
    }
    public Builder setSqArkInfo(stSqArk value) {
      if (sqArkInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sqArkInfo_ = value;
        onChanged();
      } else {
        sqArkInfoBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setSqArkInfo(
        stSqArk.Builder builderForValue) {
      if (sqArkInfoBuilder_ == null) {
        sqArkInfo_ = builderForValue.build();
        onChanged();
      } else {
        sqArkInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeSqArkInfo(stSqArk value) {
      if (sqArkInfoBuilder_ == null) {
        if (sqArkInfo_ != null) {
          // An existing value is merged field by field with value. When none is set, value is
          // stored as is.
          sqArkInfo_ =
            stSqArk.newBuilder(sqArkInfo_).mergeFrom(value).buildPartial();
        } else {
          sqArkInfo_ = value;
        }
        onChanged();
      } else {
        sqArkInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearSqArkInfo() {
      if (sqArkInfoBuilder_ == null) {
        sqArkInfo_ = null;
        onChanged();
      } else {
        sqArkInfo_ = null;
        sqArkInfoBuilder_ = null;
      }

      return this;
    }
    public stSqArk.Builder getSqArkInfoBuilder() {

      onChanged();
      return getSqArkInfoFieldBuilder().getBuilder();
    }
    public stSqArkOrBuilder getSqArkInfoOrBuilder() {
      if (sqArkInfoBuilder_ != null) {
        return sqArkInfoBuilder_.getMessageOrBuilder();
      } else {
        return sqArkInfo_ == null ?
            stSqArk.getDefaultInstance() : sqArkInfo_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        stSqArk, stSqArk.Builder, stSqArkOrBuilder> 
        getSqArkInfoFieldBuilder() {
      if (sqArkInfoBuilder_ == null) {
        sqArkInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            stSqArk, stSqArk.Builder, stSqArkOrBuilder>(
                getSqArkInfo(),
                getParentForChildren(),
                isClean());
        // Cleared so that sqArkInfoBuilder_ is the only holder of the value.
        sqArkInfo_ = null;
      }
      return sqArkInfoBuilder_;
    }

    /**
     * Field 5 in the builder. It starts at "" and uses the same String/ByteString swapping as
     * jumpUrl_.
     */
    private Object shareIconUrl_ = "";
    public String getShareIconUrl() {
      Object ref = shareIconUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        shareIconUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getShareIconUrlBytes() {
      Object ref = shareIconUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        shareIconUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setShareIconUrl(
        String value) {
      // null is rejected. Pass "" or call clearShareIconUrl to reset the field.
      if (value == null) {
    throw new NullPointerException();
  }
      
      shareIconUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearShareIconUrl() {
      
      shareIconUrl_ = getDefaultInstance().getShareIconUrl();
      onChanged();
      return this;
    }
    public Builder setShareIconUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 throw IllegalArgumentException before the field changes.
  checkByteStringIsUtf8(value);
      
      shareIconUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 6 in the builder. It starts at "", and its setters reject null.
     */
    private Object shareIconTitle_ = "";
    public String getShareIconTitle() {
      Object ref = shareIconTitle_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        shareIconTitle_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getShareIconTitleBytes() {
      Object ref = shareIconTitle_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        shareIconTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setShareIconTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      shareIconTitle_ = value;
      onChanged();
      return this;
    }
    public Builder clearShareIconTitle() {
      
      shareIconTitle_ = getDefaultInstance().getShareIconTitle();
      onChanged();
      return this;
    }
    public Builder setShareIconTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      shareIconTitle_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 7 in the builder. It starts at "", and its setters reject null.
     */
    private Object backgroundUrl_ = "";
    public String getBackgroundUrl() {
      Object ref = backgroundUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        backgroundUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getBackgroundUrlBytes() {
      Object ref = backgroundUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        backgroundUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setBackgroundUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      backgroundUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearBackgroundUrl() {
      
      backgroundUrl_ = getDefaultInstance().getBackgroundUrl();
      onChanged();
      return this;
    }
    public Builder setBackgroundUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      backgroundUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Any int is accepted. Only a non-zero value survives serialization, because 0 is skipped by
     * writeTo.
     */
    private int activityType_ ;
    @Override
    public int getActivityType() {
      return activityType_;
    }
    public Builder setActivityType(int value) {
      
      activityType_ = value;
      onChanged();
      return this;
    }
    public Builder clearActivityType() {
      
      activityType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 9 in the builder. It starts at "", and its setters reject null.
     */
    private Object haibaoJumpUrl_ = "";
    public String getHaibaoJumpUrl() {
      Object ref = haibaoJumpUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        haibaoJumpUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getHaibaoJumpUrlBytes() {
      Object ref = haibaoJumpUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        haibaoJumpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setHaibaoJumpUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      haibaoJumpUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearHaibaoJumpUrl() {
      
      haibaoJumpUrl_ = getDefaultInstance().getHaibaoJumpUrl();
      onChanged();
      return this;
    }
    public Builder setHaibaoJumpUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      haibaoJumpUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 10 in the builder. It is null until the first write and copied on the first write
     * after each build, like bodyMap_.
     */
    private MapField<
        Integer, stShareBody> haibaoBodyMap_;
    private MapField<Integer, stShareBody>
    internalGetHaibaoBodyMap() {
      if (haibaoBodyMap_ == null) {
        return MapField.emptyMapField(
            HaibaoBodyMapDefaultEntryHolder.defaultEntry);
      }
      return haibaoBodyMap_;
    }
    private MapField<Integer, stShareBody>
    internalGetMutableHaibaoBodyMap() {
      onChanged();;
      if (haibaoBodyMap_ == null) {
        haibaoBodyMap_ = MapField.newMapField(
            HaibaoBodyMapDefaultEntryHolder.defaultEntry);
      }
      // Copy-on-write: a map frozen by buildPartial is duplicated before the builder changes it.
      if (!haibaoBodyMap_.isMutable()) {
        haibaoBodyMap_ = haibaoBodyMap_.copy();
      }
      return haibaoBodyMap_;
    }

    public int getHaibaoBodyMapCount() {
      return internalGetHaibaoBodyMap().getMap().size();
    }
    @Override
    public boolean containsHaibaoBodyMap(
        int key) {
      

      return internalGetHaibaoBodyMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getHaibaoBodyMapMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<Integer, stShareBody> getHaibaoBodyMap() {
      return getHaibaoBodyMapMap();
    }
    @Override
    public java.util.Map<Integer, stShareBody> getHaibaoBodyMapMap() {
      return internalGetHaibaoBodyMap().getMap();
    }
    @Override
    public stShareBody getHaibaoBodyMapOrDefault(
        int key,
        stShareBody defaultValue) {
      
      java.util.Map<Integer, stShareBody> map =
          internalGetHaibaoBodyMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public stShareBody getHaibaoBodyMapOrThrow(
        int key) {
      
      java.util.Map<Integer, stShareBody> map =
          internalGetHaibaoBodyMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearHaibaoBodyMap() {
      internalGetMutableHaibaoBodyMap().getMutableMap()
          .clear();
      return this;
    }
    public Builder removeHaibaoBodyMap(
        int key) {
      
      internalGetMutableHaibaoBodyMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<Integer, stShareBody>
    getMutableHaibaoBodyMap() {
      return internalGetMutableHaibaoBodyMap().getMutableMap();
    }
    public Builder putHaibaoBodyMap(
        int key,
        stShareBody value) {
      
      // A null value is rejected before the map is touched. Any int key is accepted.
      if (value == null) { throw new NullPointerException(); }
    internalGetMutableHaibaoBodyMap().getMutableMap()
          .put(key, value);
      return this;
    }
    public Builder putAllHaibaoBodyMap(
        java.util.Map<Integer, stShareBody> values) {
      internalGetMutableHaibaoBodyMap().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Field 11 in the builder. It starts at "", and its setters reject null.
     */
    private Object backgroundTitleColor_ = "";
    public String getBackgroundTitleColor() {
      Object ref = backgroundTitleColor_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        backgroundTitleColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getBackgroundTitleColorBytes() {
      Object ref = backgroundTitleColor_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        backgroundTitleColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setBackgroundTitleColor(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      backgroundTitleColor_ = value;
      onChanged();
      return this;
    }
    public Builder clearBackgroundTitleColor() {
      
      backgroundTitleColor_ = getDefaultInstance().getBackgroundTitleColor();
      onChanged();
      return this;
    }
    public Builder setBackgroundTitleColorBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      backgroundTitleColor_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 12 in the builder. It starts at "", and its setters reject null.
     */
    private Object haibaoDesc_ = "";
    public String getHaibaoDesc() {
      Object ref = haibaoDesc_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        haibaoDesc_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getHaibaoDescBytes() {
      Object ref = haibaoDesc_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        haibaoDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setHaibaoDesc(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      haibaoDesc_ = value;
      onChanged();
      return this;
    }
    public Builder clearHaibaoDesc() {
      
      haibaoDesc_ = getDefaultInstance().getHaibaoDesc();
      onChanged();
      return this;
    }
    public Builder setHaibaoDescBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      haibaoDesc_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 13 in the builder. It starts at 0, the default that writeTo skips.
     */
    private int shareNum_ ;
    @Override
    public int getShareNum() {
      return shareNum_;
    }
    public Builder setShareNum(int value) {
      
      shareNum_ = value;
      onChanged();
      return this;
    }
    public Builder clearShareNum() {
      
      shareNum_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 14 in the builder. It starts at "", and its setters reject null.
     */
    private Object feedCoverUpdtime_ = "";
    public String getFeedCoverUpdtime() {
      Object ref = feedCoverUpdtime_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        feedCoverUpdtime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getFeedCoverUpdtimeBytes() {
      Object ref = feedCoverUpdtime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        feedCoverUpdtime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setFeedCoverUpdtime(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      feedCoverUpdtime_ = value;
      onChanged();
      return this;
    }
    public Builder clearFeedCoverUpdtime() {
      
      feedCoverUpdtime_ = getDefaultInstance().getFeedCoverUpdtime();
      onChanged();
      return this;
    }
    public Builder setFeedCoverUpdtimeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      feedCoverUpdtime_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces the whole unknown-field set, while mergeUnknownFields below combines it with the
     * current one.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * The shared empty message, created once when the class is initialized. It is returned by
   * getDefaultInstance, is the source of every newBuilder call, and is the value that mergeFrom
   * treats as a no-op.
   */
  private static final stShareInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new stShareInfo();
  }

  public static stShareInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse of this type ends in the private stream constructor. AbstractParser's parseFrom
   * variants call parsePartialFrom and then check initialization.
   */
  private static final com.google.protobuf.Parser<stShareInfo>
      PARSER = new com.google.protobuf.AbstractParser<stShareInfo>() {
    @Override
    public stShareInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stShareInfo(input, extensionRegistry);
    }
  };

  /**
   * Lets other messages read this type as a nested field, the way this file reads field 3 with
   * stWxMiniProg.parser().
   */
  public static com.google.protobuf.Parser<stShareInfo> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<stShareInfo> getParserForType() {
    // The same PARSER, reached through an instance for code that only holds a message.
    return PARSER;
  }

  @Override
  public stShareInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
