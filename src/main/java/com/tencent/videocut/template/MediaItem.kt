/*
 * Holds one media item of a template as an immutable protobuf message: its resource, time range,
 * speed, track index, user transform, audio config and effect, plus any unknown fields read from
 * the wire. Changes are made by copy, or by newBuilder, editing the Builder and calling build. The
 * companion ADAPTER encodes and decodes the proto3 wire form and leaves out fields at their
 * default value. CREATOR passes items through Android Parcels by way of that same adapter. The
 * hash is computed lazily and cached in the base class's hashCode field.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field is marked OMIT_IDENTITY, so a field equal to its default (null, 0.0f or 0) is not
 * written at all, and a decoded item missing that field gets the same default back. The
 * unknownFields bytes keep tags this class does not know, so re-encoding does not drop them.
 */
class MediaItem(
  @WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.MediaResource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mediaResource: MediaResource? = null,
  @WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val timeRange: TimeRange? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val speed: Float = 0.0f,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val trackIndex: Int = 0,
  @WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.Transform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val userTransform: Transform? = null,
  @WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.AudioConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val audioConfig: AudioConfig? = null,
  @WireField(
    tag = 7,
    adapter = "com.tencent.videocut.template.EffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mediaItemEffect: EffectInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaItem, MediaItem.Builder>(ADAPTER, unknownFields) {

  /**
   * The unknown field bytes are part of equality, so two items with the same known fields but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaItem) return false
    return unknownFields == other.unknownFields
        && mediaResource == other.mediaResource
        && timeRange == other.timeRange
        && speed == other.speed
        && trackIndex == other.trackIndex
        && userTransform == other.userTransform
        && audioConfig == other.audioConfig
        && mediaItemEffect == other.mediaItemEffect
  }

  /**
   * The base class's hashCode field is the cache, and 0 means "not yet computed". If the combined
   * value itself comes out as 0, it is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, with 0 standing for a null field.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mediaResource?.hashCode() ?: 0)
      result = result * 37 + (timeRange?.hashCode() ?: 0)
      result = result * 37 + speed.hashCode()
      // An Int is its own hash, so trackIndex is added as it is.
      result = result * 37 + trackIndex
      result = result * 37 + (userTransform?.hashCode() ?: 0)
      result = result * 37 + (audioConfig?.hashCode() ?: 0)
      result = result * 37 + (mediaItemEffect?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null message fields are left out, but speed and trackIndex always appear, so a default item
   * prints as "MediaItem{speed=0.0, trackIndex=0}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (mediaResource != null) result += """mediaResource=$mediaResource"""
    if (timeRange != null) result += """timeRange=$timeRange"""
    result += """speed=$speed"""
    result += """trackIndex=$trackIndex"""
    if (userTransform != null) result += """userTransform=$userTransform"""
    if (audioConfig != null) result += """audioConfig=$audioConfig"""
    if (mediaItemEffect != null) result += """mediaItemEffect=$mediaItemEffect"""
    return result.joinToString(prefix = "MediaItem{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(speed = 2.0f) changes only speed and
   * keeps the unknown fields.
   */
  fun copy(
    mediaResource: MediaResource? = this.mediaResource,
    timeRange: TimeRange? = this.timeRange,
    speed: Float = this.speed,
    trackIndex: Int = this.trackIndex,
    userTransform: Transform? = this.userTransform,
    audioConfig: AudioConfig? = this.audioConfig,
    mediaItemEffect: EffectInfo? = this.mediaItemEffect,
    unknownFields: ByteString = this.unknownFields
  ): MediaItem = MediaItem(mediaResource, timeRange, speed, trackIndex, userTransform, audioConfig,
      mediaItemEffect, unknownFields)

  /**
   * The unknown fields are copied as well, so newBuilder().build() gives an item equal to this
   * one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mediaResource = mediaResource
    builder.timeRange = timeRange
    builder.speed = speed
    builder.trackIndex = trackIndex
    builder.userTransform = userTransform
    builder.audioConfig = audioConfig
    builder.mediaItemEffect = mediaItemEffect
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A mutable builder whose fields start at the same defaults as the constructor. Each setter
   * returns the builder so calls can be chained.
   */
  class Builder : Message.Builder<MediaItem, Builder>() {
    @JvmField
    var mediaResource: MediaResource? = null

    @JvmField
    var timeRange: TimeRange? = null

    @JvmField
    var speed: Float = 0.0f

    @JvmField
    var trackIndex: Int = 0

    @JvmField
    var userTransform: Transform? = null

    @JvmField
    var audioConfig: AudioConfig? = null

    @JvmField
    var mediaItemEffect: EffectInfo? = null

    fun mediaResource(mediaResource: MediaResource?): Builder = apply {
      this.mediaResource = mediaResource
    }

    fun timeRange(timeRange: TimeRange?): Builder = apply {
      this.timeRange = timeRange
    }

    fun speed(speed: Float): Builder = apply {
      this.speed = speed
    }

    fun trackIndex(trackIndex: Int): Builder = apply {
      this.trackIndex = trackIndex
    }

    fun userTransform(userTransform: Transform?): Builder = apply {
      this.userTransform = userTransform
    }

    fun audioConfig(audioConfig: AudioConfig?): Builder = apply {
      this.audioConfig = audioConfig
    }

    fun mediaItemEffect(mediaItemEffect: EffectInfo?): Builder = apply {
      this.mediaItemEffect = mediaItemEffect
    }

    /**
     * buildUnknownFields() supplies the unknown bytes added to this builder, such as those copied
     * in by newBuilder.
     */
    override fun build(): MediaItem = MediaItem(
      mediaResource = mediaResource,
      timeRange = timeRange,
      speed = speed,
      trackIndex = trackIndex,
      userTransform = userTransform,
      audioConfig = audioConfig,
      mediaItemEffect = mediaItemEffect,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes as a length-delimited message under the shown type URL with proto3 rules, so
     * default-valued fields are never sent.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediaItem> = object : ProtoAdapter<MediaItem>(
      FieldEncoding.LENGTH_DELIMITED,
      MediaItem::class,
      "type.googleapis.com/tvc.protocol.template.MediaItem",
      Syntax.PROTO_3,
      null
    ) {
      // The result must equal the exact number of bytes encode writes, so each condition here has
      // to match the one in encode. For example, trackIndex = 2 alone costs 2 bytes (a one-byte
      // key and a one-byte varint). A nonzero speed costs 5 bytes (a key and a fixed 4-byte
      // float). A negative trackIndex is a 10-byte varint under INT32 rules.
      override fun encodedSize(value: MediaItem): Int {
        var size = value.unknownFields.size
        if (value.mediaResource != null) size += MediaResource.ADAPTER.encodedSizeWithTag(1,
            value.mediaResource)
        if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(2,
            value.timeRange)
        // -0.0f compares equal to 0.0f, so a negative zero speed is also left out and decodes as
        // 0.0f.
        if (value.speed != 0.0f) size += FLOAT.encodedSizeWithTag(3, value.speed)
        if (value.trackIndex != 0) size += INT32.encodedSizeWithTag(4, value.trackIndex)
        if (value.userTransform != null) size += Transform.ADAPTER.encodedSizeWithTag(5,
            value.userTransform)
        if (value.audioConfig != null) size += AudioConfig.ADAPTER.encodedSizeWithTag(6,
            value.audioConfig)
        if (value.mediaItemEffect != null) size += EffectInfo.ADAPTER.encodedSizeWithTag(7,
            value.mediaItemEffect)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes are appended at the
      // end.
      override fun encode(writer: ProtoWriter, value: MediaItem) {
        if (value.mediaResource != null) MediaResource.ADAPTER.encodeWithTag(writer, 1,
            value.mediaResource)
        if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 2, value.timeRange)
        if (value.speed != 0.0f) FLOAT.encodeWithTag(writer, 3, value.speed)
        if (value.trackIndex != 0) INT32.encodeWithTag(writer, 4, value.trackIndex)
        if (value.userTransform != null) Transform.ADAPTER.encodeWithTag(writer, 5,
            value.userTransform)
        if (value.audioConfig != null) AudioConfig.ADAPTER.encodeWithTag(writer, 6,
            value.audioConfig)
        if (value.mediaItemEffect != null) EffectInfo.ADAPTER.encodeWithTag(writer, 7,
            value.mediaItemEffect)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start at the field defaults, so a tag that is absent leaves its default. If a tag
      // occurs more than once, the later value replaces the earlier one, including for message
      // fields, which are not merged here.
      override fun decode(reader: ProtoReader): MediaItem {
        var mediaResource: MediaResource? = null
        var timeRange: TimeRange? = null
        var speed: Float = 0.0f
        var trackIndex: Int = 0
        var userTransform: Transform? = null
        var audioConfig: AudioConfig? = null
        var mediaItemEffect: EffectInfo? = null
        // forEachTag runs the block once per tag and returns the bytes collected by
        // readUnknownField for tags outside 1 to 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mediaResource = MediaResource.ADAPTER.decode(reader)
            2 -> timeRange = TimeRange.ADAPTER.decode(reader)
            3 -> speed = FLOAT.decode(reader)
            4 -> trackIndex = INT32.decode(reader)
            5 -> userTransform = Transform.ADAPTER.decode(reader)
            6 -> audioConfig = AudioConfig.ADAPTER.decode(reader)
            7 -> mediaItemEffect = EffectInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaItem(
          mediaResource = mediaResource,
          timeRange = timeRange,
          speed = speed,
          trackIndex = trackIndex,
          userTransform = userTransform,
          audioConfig = audioConfig,
          mediaItemEffect = mediaItemEffect,
          unknownFields = unknownFields
        )
      }

      // Each nested message is replaced by its own adapter's redacted form, the unknown bytes are
      // dropped, and speed and trackIndex are kept unchanged.
      override fun redact(value: MediaItem): MediaItem = value.copy(
        mediaResource = value.mediaResource?.let(MediaResource.ADAPTER::redact),
        timeRange = value.timeRange?.let(TimeRange.ADAPTER::redact),
        userTransform = value.userTransform?.let(Transform.ADAPTER::redact),
        audioConfig = value.audioConfig?.let(AudioConfig.ADAPTER::redact),
        mediaItemEffect = value.mediaItemEffect?.let(EffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel writing and reading go through ADAPTER, so a parcelled item keeps its unknown fields
     * just as the wire form does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
