/*
 * Represents one media item of a template as a proto3 message built on the Wire library. The item
 * holds its media and audio kind, whether it can be replaced, a cloud ID and URL, an original
 * size, a selected time range and an identifier. The companion ADAPTER converts instances to and
 * from protobuf bytes and leaves out any field that holds its default value; it also backs the
 * Parcelable CREATOR. Builder gathers values in mutable fields and build() makes the immutable
 * message, while newBuilder() and copy() start from an existing one. Tags that decoding does not
 * recognise are kept in unknownFields and written back on encode, so they survive a read-write
 * round trip.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every property defaults to its proto3 identity value (VIDEO, AT_MUSIC, false, empty string,
 * null). The adapter leaves out exactly these values, so a message built with all defaults encodes
 * to nothing beyond its unknown fields.
 */
class MediaResource(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.MediaType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mediaType: MediaType = MediaType.VIDEO,
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.AudioType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val audioType: AudioType = AudioType.AT_MUSIC,
  /**
   * 是否可替换
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val isReplaceable: Boolean = false,
  /**
   * 云端资源ID
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val onlineResourceID: String = "",
  /**
   * 云端资源URL
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val onlineResourceURL: String = "",
  /**
   * 原始尺寸
   */
  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.Size#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val originSize: Size? = null,
  /**
   * 选择的时间区间
   */
  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val selectedTimeRange: TimeRange? = null,
  /**
   * 资源标识
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val identifier: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaResource, MediaResource.Builder>(ADAPTER, unknownFields) {
  // Copies each field and the retained unknown fields into a new Builder, so calling build() on it
  // unchanged gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mediaType = mediaType
    builder.audioType = audioType
    builder.isReplaceable = isReplaceable
    builder.onlineResourceID = onlineResourceID
    builder.onlineResourceURL = onlineResourceURL
    builder.originSize = originSize
    builder.selectedTimeRange = selectedTimeRange
    builder.identifier = identifier
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields as well as the known fields. Two messages with the same known values
  // but different unrecognised bytes are therefore not equal. The nested Size and TimeRange are
  // compared through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaResource) return false
    if (unknownFields != other.unknownFields) return false
    if (mediaType != other.mediaType) return false
    if (audioType != other.audioType) return false
    if (isReplaceable != other.isReplaceable) return false
    if (onlineResourceID != other.onlineResourceID) return false
    if (onlineResourceURL != other.onlineResourceURL) return false
    if (originSize != other.originSize) return false
    if (selectedTimeRange != other.selectedTimeRange) return false
    if (identifier != other.identifier) return false
    return true
  }

  // Stores the result in the inherited hashCode field, where 0 means not yet computed. The hash
  // starts from the hash of unknownFields and folds in each field with a multiplier of 37. A null
  // nested message adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mediaType.hashCode()
      result = result * 37 + audioType.hashCode()
      result = result * 37 + isReplaceable.hashCode()
      result = result * 37 + onlineResourceID.hashCode()
      result = result * 37 + onlineResourceURL.hashCode()
      result = result * 37 + (originSize?.hashCode() ?: 0)
      result = result * 37 + (selectedTimeRange?.hashCode() ?: 0)
      result = result * 37 + identifier.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize before they are printed. Null nested messages are left out,
  // but the enums, the flag and the strings are always listed, even when they hold defaults.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mediaType=$mediaType"""
    result += """audioType=$audioType"""
    result += """isReplaceable=$isReplaceable"""
    result += """onlineResourceID=${sanitize(onlineResourceID)}"""
    result += """onlineResourceURL=${sanitize(onlineResourceURL)}"""
    if (originSize != null) result += """originSize=$originSize"""
    if (selectedTimeRange != null) result += """selectedTimeRange=$selectedTimeRange"""
    result += """identifier=${sanitize(identifier)}"""
    return result.joinToString(prefix = "MediaResource{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value. For example, copy(isReplaceable = true) changes
  // only that flag and keeps every other field, including unknownFields.
  fun copy(
    mediaType: MediaType = this.mediaType,
    audioType: AudioType = this.audioType,
    isReplaceable: Boolean = this.isReplaceable,
    onlineResourceID: String = this.onlineResourceID,
    onlineResourceURL: String = this.onlineResourceURL,
    originSize: Size? = this.originSize,
    selectedTimeRange: TimeRange? = this.selectedTimeRange,
    identifier: String = this.identifier,
    unknownFields: ByteString = this.unknownFields
  ): MediaResource = MediaResource(mediaType, audioType, isReplaceable, onlineResourceID,
      onlineResourceURL, originSize, selectedTimeRange, identifier, unknownFields)

  companion object {
    // Uses LENGTH_DELIMITED encoding because the message is written with a length prefix when it
    // is nested in another message. The type URL names it when it is packed into an Any.
    @JvmField
    val ADAPTER: ProtoAdapter<MediaResource> = object : ProtoAdapter<MediaResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaResource::class, 
      "type.googleapis.com/tvc.protocol.template.MediaResource",
      PROTO_3, 
      null
    ) {
      // The skip conditions here must match encode exactly, because a length prefix built from
      // this size has to agree with the bytes encode writes. Example: if only isReplaceable is
      // true, the size is 2 bytes, one for the key of tag 3 (varint) and one for the value 1.
      override fun encodedSize(value: MediaResource): Int {
        var size = value.unknownFields.size
        if (value.mediaType != MediaType.VIDEO) size += MediaType.ADAPTER.encodedSizeWithTag(1, value.mediaType)
        if (value.audioType != AudioType.AT_MUSIC) size += AudioType.ADAPTER.encodedSizeWithTag(2, value.audioType)
        if (value.isReplaceable) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isReplaceable)
        if (value.onlineResourceID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.onlineResourceID)
        if (value.onlineResourceURL != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.onlineResourceURL)
        if (value.originSize != null) size += Size.ADAPTER.encodedSizeWithTag(6, value.originSize)
        if (value.selectedTimeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(7, value.selectedTimeRange)
        if (value.identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.identifier)
        return size
      }

      // Writes the fields in tag order and leaves out defaults, following proto3 implicit
      // presence. The retained unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: MediaResource) {
        if (value.mediaType != MediaType.VIDEO) MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
        if (value.audioType != AudioType.AT_MUSIC) AudioType.ADAPTER.encodeWithTag(writer, 2, value.audioType)
        if (value.isReplaceable) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isReplaceable)
        if (value.onlineResourceID != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.onlineResourceID)
        if (value.onlineResourceURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.onlineResourceURL)
        if (value.originSize != null) Size.ADAPTER.encodeWithTag(writer, 6, value.originSize)
        if (value.selectedTimeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 7, value.selectedTimeRange)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.identifier)
        writer.writeBytes(value.unknownFields)
      }

      // The locals start at the same defaults the constructor uses, so a tag missing from the
      // input decodes to its default. If a tag appears more than once, the later value replaces
      // the earlier one.
      override fun decode(reader: ProtoReader): MediaResource {
        var mediaType: MediaType = MediaType.VIDEO
        var audioType: AudioType = AudioType.AT_MUSIC
        var isReplaceable: Boolean = false
        var onlineResourceID: String = ""
        var onlineResourceURL: String = ""
        var originSize: Size? = null
        var selectedTimeRange: TimeRange? = null
        var identifier: String = ""
        // forEachTag reads every field in the input. It returns the bytes recorded through
        // addUnknownField and readUnknownField, and these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no MediaType constant, such as 5, throws
            // EnumConstantNotFoundException. The number is then kept as an unknown varint under
            // tag 1 and written again on encode, while mediaType keeps its earlier value (VIDEO if
            // the tag is new).
            1 -> try {
                mediaType = MediaType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // Same handling for audio type numbers with no AudioType constant: they are kept under
            // tag 2 and audioType is left unchanged.
            2 -> try {
                audioType = AudioType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            3 -> isReplaceable = ProtoAdapter.BOOL.decode(reader)
            4 -> onlineResourceID = ProtoAdapter.STRING.decode(reader)
            5 -> onlineResourceURL = ProtoAdapter.STRING.decode(reader)
            // Reads the nested length-delimited Size message through its own adapter.
            6 -> originSize = Size.ADAPTER.decode(reader)
            7 -> selectedTimeRange = TimeRange.ADAPTER.decode(reader)
            8 -> identifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaResource(
          mediaType = mediaType,
          audioType = audioType,
          isReplaceable = isReplaceable,
          onlineResourceID = onlineResourceID,
          onlineResourceURL = onlineResourceURL,
          originSize = originSize,
          selectedTimeRange = selectedTimeRange,
          identifier = identifier,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and runs redaction on the two nested messages. The enums, the flag and
      // the strings are kept because none of their WireField annotations here marks them as
      // redacted.
      override fun redact(value: MediaResource): MediaResource = value.copy(
        originSize = value.originSize?.let(Size.ADAPTER::redact),
        selectedTimeRange = value.selectedTimeRange?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Built from ADAPTER, so a parcelled MediaResource carries the same protobuf encoding that
    // ADAPTER writes.
    @JvmField
    val CREATOR: Parcelable.Creator<MediaResource> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  // Holds public mutable fields with the same defaults as the message. Callers can set them
  // directly or through the chaining setters below.
  class Builder : Message.Builder<MediaResource, Builder>() {
    @JvmField
    var mediaType: MediaType = MediaType.VIDEO

    @JvmField
    var audioType: AudioType = AudioType.AT_MUSIC

    /**
     * 是否可替换
     */
    @JvmField
    var isReplaceable: Boolean = false

    /**
     * 云端资源ID
     */
    @JvmField
    var onlineResourceID: String = ""

    /**
     * 云端资源URL
     */
    @JvmField
    var onlineResourceURL: String = ""

    /**
     * 原始尺寸
     */
    @JvmField
    var originSize: Size? = null

    /**
     * 选择的时间区间
     */
    @JvmField
    var selectedTimeRange: TimeRange? = null

    /**
     * 资源标识
     */
    @JvmField
    var identifier: String = ""

    /**
     * Each setter assigns its field and returns this builder, so calls can be chained.
     */
    fun mediaType(mediaType: MediaType): Builder = apply { this.mediaType = mediaType }

    fun audioType(audioType: AudioType): Builder = apply { this.audioType = audioType }

    fun isReplaceable(isReplaceable: Boolean): Builder = apply { this.isReplaceable = isReplaceable }

    fun onlineResourceID(onlineResourceID: String): Builder = apply { this.onlineResourceID =
        onlineResourceID }

    fun onlineResourceURL(onlineResourceURL: String): Builder = apply { this.onlineResourceURL =
        onlineResourceURL }

    fun originSize(originSize: Size?): Builder = apply { this.originSize = originSize }

    fun selectedTimeRange(selectedTimeRange: TimeRange?): Builder = apply {
      this.selectedTimeRange = selectedTimeRange
    }

    fun identifier(identifier: String): Builder = apply { this.identifier = identifier }

    /**
     * Runs no validation, so any combination of values is accepted. Unknown fields added by
     * newBuilder() come through buildUnknownFields().
     */
    override fun build(): MediaResource = MediaResource(
      mediaType = mediaType,
      audioType = audioType,
      isReplaceable = isReplaceable,
      onlineResourceID = onlineResourceID,
      onlineResourceURL = onlineResourceURL,
      originSize = originSize,
      selectedTimeRange = selectedTimeRange,
      identifier = identifier,
      unknownFields = buildUnknownFields()
    )
  }
}
