package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.weishi.common.appHeader.Terminal}
 */
public final class Terminal extends
    GeneratedMessageV3 implements
    TerminalOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Terminal.newBuilder() to construct.
  private Terminal(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Every field starts as the empty string, never null, so the getters' casts always find a String
   * or ByteString.
   */
  private Terminal() {
    imei_ = "";
    androidID_ = "";
    idfa_ = "";
    idfv_ = "";
    imsi_ = "";
    imsi2_ = "";
    imei2_ = "";
    qqGuid_ = "";
    mac_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new Terminal();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Fields are read until the end of input. Starting from this() means any field absent from the
   * input keeps its empty default.
   */
  private Terminal(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Each tag packs field number and wire type as (number << 3) | type. Every case here is
        // type 2, length-delimited, so 10 = (1 << 3) | 2 for imei and 74 = (9 << 3) | 2 for mac.
        // These cases must stay in step with the *_FIELD_NUMBER constants.
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 10: {
            // A field number repeated in the input overwrites the earlier value, so the last
            // occurrence wins. Bytes that are not valid UTF-8 fail the whole parse.
            imei_ = input.readStringRequireUtf8();
            break;
          }
          case 18: {
            androidID_ = input.readStringRequireUtf8();
            break;
          }
          case 26: {
            idfa_ = input.readStringRequireUtf8();
            break;
          }
          case 34: {
            idfv_ = input.readStringRequireUtf8();
            break;
          }
          case 42: {
            imsi_ = input.readStringRequireUtf8();
            break;
          }
          case 50: {
            imsi2_ = input.readStringRequireUtf8();
            break;
          }
          case 58: {
            imei2_ = input.readStringRequireUtf8();
            break;
          }
          case 66: {
            qqGuid_ = input.readStringRequireUtf8();
            break;
          }
          case 74: {
            mac_ = input.readStringRequireUtf8();
            break;
          }
          default: {
            // Tags not listed above, including a known field number sent with a different wire
            // type, are kept in unknownFields so they survive re-serializing. A false return stops
            // the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so a caller can still recover the
      // fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped, so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even an unfinished message attached to an
      // exception has its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return com.tencent.trpcprotocol.weishi.common.appHeader.AppHeader.internal_static_trpc_weishi_common_Terminal_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.tencent.trpcprotocol.weishi.common.appHeader.AppHeader.internal_static_trpc_weishi_common_Terminal_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Terminal.class, Terminal.Builder.class);
  }

  /**
   * Field numbers fix the wire format. Changing one breaks exchange with any peer that still uses
   * the old number.
   */
  public static final int IMEI_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and stores the
   * converted form back, so repeated calls of the same kind do no further work. The field is
   * volatile so a stored conversion is visible to other threads, and a race only repeats an
   * equivalent conversion.
   */
  private volatile Object imei_;
  /**
   * <pre>
   *imei
   * </pre>
   *
   * <code>string imei = 1;</code>
   * @return The imei.
   */
  @Override
  public String getImei() {
    // The field is read once into ref, so the type test and the cast see the same object even if
    // another thread swaps the stored form in between.
    Object ref = imei_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      imei_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *imei
   * </pre>
   *
   * <code>string imei = 1;</code>
   * @return The bytes for imei.
   */
  @Override
  public ByteString
      getImeiBytes() {
    // After this call imei_ holds a ByteString, which writeTo and getSerializedSize then pass to
    // writeString and computeStringSize.
    Object ref = imei_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      imei_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ANDROIDID_FIELD_NUMBER = 2;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object androidID_;
  /**
   * <pre>
   *androidid
   * </pre>
   *
   * <code>string androidID = 2;</code>
   * @return The androidID.
   */
  @Override
  public String getAndroidID() {
    Object ref = androidID_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      androidID_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *androidid
   * </pre>
   *
   * <code>string androidID = 2;</code>
   * @return The bytes for androidID.
   */
  @Override
  public ByteString
      getAndroidIDBytes() {
    Object ref = androidID_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      androidID_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IDFA_FIELD_NUMBER = 3;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object idfa_;
  /**
   * <pre>
   * iOS标准广告标识符
   * </pre>
   *
   * <code>string idfa = 3;</code>
   * @return The idfa.
   */
  @Override
  public String getIdfa() {
    Object ref = idfa_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      idfa_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * iOS标准广告标识符
   * </pre>
   *
   * <code>string idfa = 3;</code>
   * @return The bytes for idfa.
   */
  @Override
  public ByteString
      getIdfaBytes() {
    Object ref = idfa_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      idfa_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IDFV_FIELD_NUMBER = 4;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object idfv_;
  /**
   * <pre>
   * iOS标准广告标识符辅助字段
   * </pre>
   *
   * <code>string idfv = 4;</code>
   * @return The idfv.
   */
  @Override
  public String getIdfv() {
    Object ref = idfv_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      idfv_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * iOS标准广告标识符辅助字段
   * </pre>
   *
   * <code>string idfv = 4;</code>
   * @return The bytes for idfv.
   */
  @Override
  public ByteString
      getIdfvBytes() {
    Object ref = idfv_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      idfv_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IMSI_FIELD_NUMBER = 5;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object imsi_;
  /**
   * <pre>
   *imsi
   * </pre>
   *
   * <code>string imsi = 5;</code>
   * @return The imsi.
   */
  @Override
  public String getImsi() {
    Object ref = imsi_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      imsi_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *imsi
   * </pre>
   *
   * <code>string imsi = 5;</code>
   * @return The bytes for imsi.
   */
  @Override
  public ByteString
      getImsiBytes() {
    Object ref = imsi_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      imsi_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IMSI2_FIELD_NUMBER = 6;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object imsi2_;
  /**
   * <pre>
   *imsi2
   * </pre>
   *
   * <code>string imsi2 = 6;</code>
   * @return The imsi2.
   */
  @Override
  public String getImsi2() {
    Object ref = imsi2_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      imsi2_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *imsi2
   * </pre>
   *
   * <code>string imsi2 = 6;</code>
   * @return The bytes for imsi2.
   */
  @Override
  public ByteString
      getImsi2Bytes() {
    Object ref = imsi2_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      imsi2_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IMEI2_FIELD_NUMBER = 7;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object imei2_;
  /**
   * <pre>
   *imei2
   * </pre>
   *
   * <code>string imei2 = 7;</code>
   * @return The imei2.
   */
  @Override
  public String getImei2() {
    Object ref = imei2_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      imei2_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *imei2
   * </pre>
   *
   * <code>string imei2 = 7;</code>
   * @return The bytes for imei2.
   */
  @Override
  public ByteString
      getImei2Bytes() {
    Object ref = imei2_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      imei2_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int QQGUID_FIELD_NUMBER = 8;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object qqGuid_;
  /**
   * <pre>
   *qq guid
   * </pre>
   *
   * <code>string qqGuid = 8;</code>
   * @return The qqGuid.
   */
  @Override
  public String getQqGuid() {
    Object ref = qqGuid_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      qqGuid_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *qq guid
   * </pre>
   *
   * <code>string qqGuid = 8;</code>
   * @return The bytes for qqGuid.
   */
  @Override
  public ByteString
      getQqGuidBytes() {
    Object ref = qqGuid_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      qqGuid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MAC_FIELD_NUMBER = 9;
  /**
   * Uses the same String-or-ByteString caching as imei_.
   */
  private volatile Object mac_;
  /**
   * <pre>
   *mac
   * </pre>
   *
   * <code>string mac = 9;</code>
   * @return The mac.
   */
  @Override
  public String getMac() {
    Object ref = mac_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      mac_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *mac
   * </pre>
   *
   * <code>string mac = 9;</code>
   * @return The bytes for mac.
   */
  @Override
  public ByteString
      getMacBytes() {
    Object ref = mac_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      mac_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet computed, 1 true and 0 false. This message has no required fields, so the
   * answer is always true.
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
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are the field default and are left off the wire, so an empty field and an
    // absent field read back the same. Fields go out in ascending field-number order.
    if (!getImeiBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, imei_);
    }
    if (!getAndroidIDBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, androidID_);
    }
    if (!getIdfaBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, idfa_);
    }
    if (!getIdfvBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, idfv_);
    }
    if (!getImsiBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, imsi_);
    }
    if (!getImsi2Bytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, imsi2_);
    }
    if (!getImei2Bytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, imei2_);
    }
    if (!getQqGuidBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, qqGuid_);
    }
    if (!getMacBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, mac_);
    }
    // Unknown fields kept from parsing are written after the known ones, so they round-trip
    // unchanged.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. The result is cached because a built message does
    // not change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the size reported before writing will not
    // equal the bytes written.
    if (!getImeiBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, imei_);
    }
    if (!getAndroidIDBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, androidID_);
    }
    if (!getIdfaBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, idfa_);
    }
    if (!getIdfvBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, idfv_);
    }
    if (!getImsiBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, imsi_);
    }
    if (!getImsi2Bytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, imsi2_);
    }
    if (!getImei2Bytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, imei2_);
    }
    if (!getQqGuidBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, qqGuid_);
    }
    if (!getMacBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, mac_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-Terminal argument goes to the base comparison instead of returning false outright.
    if (!(obj instanceof Terminal)) {
      return super.equals(obj);
    }
    Terminal other = (Terminal) obj;

    // Fields are compared through the String getters, so a field held as ByteString in one message
    // and as String in the other still counts as equal.
    if (!getImei()
        .equals(other.getImei())) return false;
    if (!getAndroidID()
        .equals(other.getAndroidID())) return false;
    if (!getIdfa()
        .equals(other.getIdfa())) return false;
    if (!getIdfv()
        .equals(other.getIdfv())) return false;
    if (!getImsi()
        .equals(other.getImsi())) return false;
    if (!getImsi2()
        .equals(other.getImsi2())) return false;
    if (!getImei2()
        .equals(other.getImei2())) return false;
    if (!getQqGuid()
        .equals(other.getQqGuid())) return false;
    if (!getMac()
        .equals(other.getMac())) return false;
    // Two messages with the same known fields but different unknown fields are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as "not computed", so a message whose hash really comes out 0 recomputes it on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor hash keeps messages of other types with the same field values apart.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Mixing in the field number before each value makes the same string in imei and in mac shift
    // the hash differently. For imei the step is hash = 37 * hash + 1, then hash = 53 * hash + the
    // string's hash, with int overflow wrapping silently.
    hash = (37 * hash) + IMEI_FIELD_NUMBER;
    hash = (53 * hash) + getImei().hashCode();
    hash = (37 * hash) + ANDROIDID_FIELD_NUMBER;
    hash = (53 * hash) + getAndroidID().hashCode();
    hash = (37 * hash) + IDFA_FIELD_NUMBER;
    hash = (53 * hash) + getIdfa().hashCode();
    hash = (37 * hash) + IDFV_FIELD_NUMBER;
    hash = (53 * hash) + getIdfv().hashCode();
    hash = (37 * hash) + IMSI_FIELD_NUMBER;
    hash = (53 * hash) + getImsi().hashCode();
    hash = (37 * hash) + IMSI2_FIELD_NUMBER;
    hash = (53 * hash) + getImsi2().hashCode();
    hash = (37 * hash) + IMEI2_FIELD_NUMBER;
    hash = (53 * hash) + getImei2().hashCode();
    hash = (37 * hash) + QQGUID_FIELD_NUMBER;
    hash = (53 * hash) + getQqGuid().hashCode();
    hash = (37 * hash) + MAC_FIELD_NUMBER;
    hash = (53 * hash) + getMac().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload expects exactly one whole message; any trailing bytes are read as
   * more fields.
   */
  public static Terminal parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Terminal parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Terminal parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Terminal parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Terminal parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Terminal parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream overloads let I/O errors surface as IOException instead of wrapping them.
   */
  public static Terminal parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Terminal parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * A varint length prefix is read first, so several messages can follow one another on one
   * stream. parseFrom would instead consume everything to the end.
   */
  public static Terminal parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Terminal parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Terminal parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Terminal parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns a fresh empty Builder, so builders never share
    // state.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Terminal prototype) {
    // The non-empty fields of prototype are copied, and empty ones stay empty either way.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The merge is skipped for the default instance because every field there is already the empty
    // default.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.tencent.trpcprotocol.weishi.common.appHeader.Terminal}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TerminalOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.tencent.trpcprotocol.weishi.common.appHeader.AppHeader.internal_static_trpc_weishi_common_Terminal_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.tencent.trpcprotocol.weishi.common.appHeader.AppHeader.internal_static_trpc_weishi_common_Terminal_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Terminal.class, Terminal.Builder.class);
    }

    // Construct using Terminal.newBuilder()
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
    /**
     * Resets every field to the empty string, and the base clear handles the rest of the builder
     * state.
     */
    @Override
    public Builder clear() {
      super.clear();
      imei_ = "";

      androidID_ = "";

      idfa_ = "";

      idfv_ = "";

      imsi_ = "";

      imsi2_ = "";

      imei2_ = "";

      qqGuid_ = "";

      mac_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.tencent.trpcprotocol.weishi.common.appHeader.AppHeader.internal_static_trpc_weishi_common_Terminal_descriptor;
    }

    @Override
    public Terminal getDefaultInstanceForType() {
      return Terminal.getDefaultInstance();
    }

    @Override
    public Terminal build() {
      // isInitialized is always true here, so build never throws and returns the same as
      // buildPartial.
      Terminal result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Terminal buildPartial() {
      // Field objects are handed over as they are. Strings and ByteStrings are immutable, so later
      // changes to the builder do not reach the result.
      Terminal result = new Terminal(this);
      result.imei_ = imei_;
      result.androidID_ = androidID_;
      result.idfa_ = idfa_;
      result.idfv_ = idfv_;
      result.imsi_ = imsi_;
      result.imsi2_ = imsi2_;
      result.imei2_ = imei2_;
      result.qqGuid_ = qqGuid_;
      result.mac_ = mac_;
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
      // Only a Terminal takes the field-by-field path; any other Message goes through the
      // reflective base merge.
      if (other instanceof Terminal) {
        return mergeFrom((Terminal)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Terminal other) {
      // This is an identity check. Merging the default instance changes nothing, so it returns at
      // once.
      if (other == Terminal.getDefaultInstance()) return this;
      // Only non-empty fields overwrite, so a merge can never clear a field back to empty;
      // clearImei does that. The raw field is copied, keeping whichever form other holds.
      if (!other.getImei().isEmpty()) {
        imei_ = other.imei_;
        onChanged();
      }
      if (!other.getAndroidID().isEmpty()) {
        androidID_ = other.androidID_;
        onChanged();
      }
      if (!other.getIdfa().isEmpty()) {
        idfa_ = other.idfa_;
        onChanged();
      }
      if (!other.getIdfv().isEmpty()) {
        idfv_ = other.idfv_;
        onChanged();
      }
      if (!other.getImsi().isEmpty()) {
        imsi_ = other.imsi_;
        onChanged();
      }
      if (!other.getImsi2().isEmpty()) {
        imsi2_ = other.imsi2_;
        onChanged();
      }
      if (!other.getImei2().isEmpty()) {
        imei2_ = other.imei2_;
        onChanged();
      }
      if (!other.getQqGuid().isEmpty()) {
        qqGuid_ = other.qqGuid_;
        onChanged();
      }
      if (!other.getMac().isEmpty()) {
        mac_ = other.mac_;
        onChanged();
      }
      // Unknown fields are merged, not replaced, so this builder keeps its own as well.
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
      // This stays null if parsing fails before any message object exists, and the finally block
      // then merges nothing.
      Terminal parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the fields read so far are still merged into this builder before the
        // underlying I/O error is rethrown.
        parsedMessage = (Terminal) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Merging sits in finally so it happens both after success and after a failed parse that
        // left a partial message.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder fields use the same String-or-ByteString scheme as the message but are not volatile.
     */
    private Object imei_ = "";
    /**
     * <pre>
     *imei
     * </pre>
     *
     * <code>string imei = 1;</code>
     * @return The imei.
     */
    public String getImei() {
      // This is the same on-demand conversion as the message getter. The decoded String replaces
      // the ByteString for later calls.
      Object ref = imei_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imei_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *imei
     * </pre>
     *
     * <code>string imei = 1;</code>
     * @return The bytes for imei.
     */
    public ByteString
        getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imei_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *imei
     * </pre>
     *
     * <code>string imei = 1;</code>
     * @param value The imei to set.
     * @return This builder for chaining.
     */
    public Builder setImei(
        String value) {
      // Null is rejected. Use clearImei to reset the field to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      imei_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imei
     * </pre>
     *
     * <code>string imei = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearImei() {
      
      // The field is reset to the default instance's value, the empty string.
      imei_ = getDefaultInstance().getImei();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imei
     * </pre>
     *
     * <code>string imei = 1;</code>
     * @param value The bytes for imei to set.
     * @return This builder for chaining.
     */
    public Builder setImeiBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, so the field can always be decoded as a
  // string later.
  checkByteStringIsUtf8(value);
      
      imei_ = value;
      onChanged();
      return this;
    }

    private Object androidID_ = "";
    /**
     * <pre>
     *androidid
     * </pre>
     *
     * <code>string androidID = 2;</code>
     * @return The androidID.
     */
    public String getAndroidID() {
      Object ref = androidID_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        androidID_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *androidid
     * </pre>
     *
     * <code>string androidID = 2;</code>
     * @return The bytes for androidID.
     */
    public ByteString
        getAndroidIDBytes() {
      Object ref = androidID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        androidID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *androidid
     * </pre>
     *
     * <code>string androidID = 2;</code>
     * @param value The androidID to set.
     * @return This builder for chaining.
     */
    public Builder setAndroidID(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      androidID_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *androidid
     * </pre>
     *
     * <code>string androidID = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAndroidID() {
      
      androidID_ = getDefaultInstance().getAndroidID();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *androidid
     * </pre>
     *
     * <code>string androidID = 2;</code>
     * @param value The bytes for androidID to set.
     * @return This builder for chaining.
     */
    public Builder setAndroidIDBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      androidID_ = value;
      onChanged();
      return this;
    }

    private Object idfa_ = "";
    /**
     * <pre>
     * iOS标准广告标识符
     * </pre>
     *
     * <code>string idfa = 3;</code>
     * @return The idfa.
     */
    public String getIdfa() {
      Object ref = idfa_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        idfa_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * iOS标准广告标识符
     * </pre>
     *
     * <code>string idfa = 3;</code>
     * @return The bytes for idfa.
     */
    public ByteString
        getIdfaBytes() {
      Object ref = idfa_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        idfa_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * iOS标准广告标识符
     * </pre>
     *
     * <code>string idfa = 3;</code>
     * @param value The idfa to set.
     * @return This builder for chaining.
     */
    public Builder setIdfa(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      idfa_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * iOS标准广告标识符
     * </pre>
     *
     * <code>string idfa = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIdfa() {
      
      idfa_ = getDefaultInstance().getIdfa();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * iOS标准广告标识符
     * </pre>
     *
     * <code>string idfa = 3;</code>
     * @param value The bytes for idfa to set.
     * @return This builder for chaining.
     */
    public Builder setIdfaBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      idfa_ = value;
      onChanged();
      return this;
    }

    private Object idfv_ = "";
    /**
     * <pre>
     * iOS标准广告标识符辅助字段
     * </pre>
     *
     * <code>string idfv = 4;</code>
     * @return The idfv.
     */
    public String getIdfv() {
      Object ref = idfv_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        idfv_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * iOS标准广告标识符辅助字段
     * </pre>
     *
     * <code>string idfv = 4;</code>
     * @return The bytes for idfv.
     */
    public ByteString
        getIdfvBytes() {
      Object ref = idfv_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        idfv_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * iOS标准广告标识符辅助字段
     * </pre>
     *
     * <code>string idfv = 4;</code>
     * @param value The idfv to set.
     * @return This builder for chaining.
     */
    public Builder setIdfv(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      idfv_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * iOS标准广告标识符辅助字段
     * </pre>
     *
     * <code>string idfv = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIdfv() {
      
      idfv_ = getDefaultInstance().getIdfv();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * iOS标准广告标识符辅助字段
     * </pre>
     *
     * <code>string idfv = 4;</code>
     * @param value The bytes for idfv to set.
     * @return This builder for chaining.
     */
    public Builder setIdfvBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      idfv_ = value;
      onChanged();
      return this;
    }

    private Object imsi_ = "";
    /**
     * <pre>
     *imsi
     * </pre>
     *
     * <code>string imsi = 5;</code>
     * @return The imsi.
     */
    public String getImsi() {
      Object ref = imsi_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imsi_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *imsi
     * </pre>
     *
     * <code>string imsi = 5;</code>
     * @return The bytes for imsi.
     */
    public ByteString
        getImsiBytes() {
      Object ref = imsi_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imsi_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *imsi
     * </pre>
     *
     * <code>string imsi = 5;</code>
     * @param value The imsi to set.
     * @return This builder for chaining.
     */
    public Builder setImsi(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      imsi_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imsi
     * </pre>
     *
     * <code>string imsi = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearImsi() {
      
      imsi_ = getDefaultInstance().getImsi();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imsi
     * </pre>
     *
     * <code>string imsi = 5;</code>
     * @param value The bytes for imsi to set.
     * @return This builder for chaining.
     */
    public Builder setImsiBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      imsi_ = value;
      onChanged();
      return this;
    }

    private Object imsi2_ = "";
    /**
     * <pre>
     *imsi2
     * </pre>
     *
     * <code>string imsi2 = 6;</code>
     * @return The imsi2.
     */
    public String getImsi2() {
      Object ref = imsi2_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imsi2_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *imsi2
     * </pre>
     *
     * <code>string imsi2 = 6;</code>
     * @return The bytes for imsi2.
     */
    public ByteString
        getImsi2Bytes() {
      Object ref = imsi2_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imsi2_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *imsi2
     * </pre>
     *
     * <code>string imsi2 = 6;</code>
     * @param value The imsi2 to set.
     * @return This builder for chaining.
     */
    public Builder setImsi2(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      imsi2_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imsi2
     * </pre>
     *
     * <code>string imsi2 = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearImsi2() {
      
      imsi2_ = getDefaultInstance().getImsi2();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imsi2
     * </pre>
     *
     * <code>string imsi2 = 6;</code>
     * @param value The bytes for imsi2 to set.
     * @return This builder for chaining.
     */
    public Builder setImsi2Bytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      imsi2_ = value;
      onChanged();
      return this;
    }

    private Object imei2_ = "";
    /**
     * <pre>
     *imei2
     * </pre>
     *
     * <code>string imei2 = 7;</code>
     * @return The imei2.
     */
    public String getImei2() {
      Object ref = imei2_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imei2_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *imei2
     * </pre>
     *
     * <code>string imei2 = 7;</code>
     * @return The bytes for imei2.
     */
    public ByteString
        getImei2Bytes() {
      Object ref = imei2_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imei2_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *imei2
     * </pre>
     *
     * <code>string imei2 = 7;</code>
     * @param value The imei2 to set.
     * @return This builder for chaining.
     */
    public Builder setImei2(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      imei2_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imei2
     * </pre>
     *
     * <code>string imei2 = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearImei2() {
      
      imei2_ = getDefaultInstance().getImei2();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *imei2
     * </pre>
     *
     * <code>string imei2 = 7;</code>
     * @param value The bytes for imei2 to set.
     * @return This builder for chaining.
     */
    public Builder setImei2Bytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      imei2_ = value;
      onChanged();
      return this;
    }

    private Object qqGuid_ = "";
    /**
     * <pre>
     *qq guid
     * </pre>
     *
     * <code>string qqGuid = 8;</code>
     * @return The qqGuid.
     */
    public String getQqGuid() {
      Object ref = qqGuid_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        qqGuid_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *qq guid
     * </pre>
     *
     * <code>string qqGuid = 8;</code>
     * @return The bytes for qqGuid.
     */
    public ByteString
        getQqGuidBytes() {
      Object ref = qqGuid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        qqGuid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *qq guid
     * </pre>
     *
     * <code>string qqGuid = 8;</code>
     * @param value The qqGuid to set.
     * @return This builder for chaining.
     */
    public Builder setQqGuid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      qqGuid_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *qq guid
     * </pre>
     *
     * <code>string qqGuid = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearQqGuid() {
      
      qqGuid_ = getDefaultInstance().getQqGuid();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *qq guid
     * </pre>
     *
     * <code>string qqGuid = 8;</code>
     * @param value The bytes for qqGuid to set.
     * @return This builder for chaining.
     */
    public Builder setQqGuidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      qqGuid_ = value;
      onChanged();
      return this;
    }

    private Object mac_ = "";
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>string mac = 9;</code>
     * @return The mac.
     */
    public String getMac() {
      Object ref = mac_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        mac_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>string mac = 9;</code>
     * @return The bytes for mac.
     */
    public ByteString
        getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        mac_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>string mac = 9;</code>
     * @param value The mac to set.
     * @return This builder for chaining.
     */
    public Builder setMac(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mac_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>string mac = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearMac() {
      
      mac_ = getDefaultInstance().getMac();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>string mac = 9;</code>
     * @param value The bytes for mac to set.
     * @return This builder for chaining.
     */
    public Builder setMacBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      mac_ = value;
      onChanged();
      return this;
    }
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
   * Every field of the default instance is the empty string. newBuilder starts from it, and
   * mergeFrom compares against it by identity.
   */
  private static final Terminal DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Terminal();
  }

  public static Terminal getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Terminal>
      PARSER = new AbstractParser<Terminal>() {
    @Override
    public Terminal parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse builds a new Terminal through the stream constructor. Because no field is
      // required, a partial parse yields the same kind of message as a full one.
      return new Terminal(input, extensionRegistry);
    }
  };

  public static Parser<Terminal> parser() {
    return PARSER;
  }

  @Override
  public Parser<Terminal> getParserForType() {
    return PARSER;
  }

  @Override
  public Terminal getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
