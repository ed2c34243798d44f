/*
 * Holds a proto3 audio settings message (volume, effect type, and optional fade-in and fade-out
 * effects) and converts it to and from the wire format through the companion ADAPTER, which
 * CREATOR also uses for Android parceling. Builder and copy are the two ways to get a modified
 * instance, and newBuilder seeds a Builder from an existing message, including its unknown fields.
 * Fields at their default (volume 0.0, DEFAULT effect, null fades) are skipped when encoding and
 * come back as defaults when decoding, so an explicit default cannot be told apart from an absent
 * one. Unknown tags read during decode are kept and written back after the known fields.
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
 * unknownFields keeps bytes for tags this class does not model, so they survive a decode and
 * re-encode round trip.
 */
class AudioConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val volume: Float = 0.0f,
  @field:WireField(
    tag = 2,
    adapter =
        "com.tencent.videocut.template.AudioEffectType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val audioEffectType: AudioEffectType = AudioEffectType.DEFAULT,
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.template.AudioFadeEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fadeInEffect: AudioFadeEffect? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.AudioFadeEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fadeOutEffect: AudioFadeEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioConfig, AudioConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus unknownFields, so calling build() on an unchanged builder yields an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.volume = volume
    builder.audioEffectType = audioEffectType
    builder.fadeInEffect = fadeInEffect
    builder.fadeOutEffect = fadeOutEffect
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in the comparison, so two configs with identical known fields but
   * different extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (volume != other.volume) return false
    if (audioEffectType != other.audioEffectType) return false
    if (fadeInEffect != other.fadeInEffect) return false
    if (fadeOutEffect != other.fadeOutEffect) return false
    return true
  }

  /**
   * Caches the result in the hashCode property, with 0 meaning not yet computed, so a message
   * whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash, and a null fade adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + volume.hashCode()
      result = result * 37 + audioEffectType.hashCode()
      result = result * 37 + (fadeInEffect?.hashCode() ?: 0)
      result = result * 37 + (fadeOutEffect?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Volume and effect type are always printed and fades only when set, for example
   * "AudioConfig{volume=0.5, audioEffectType=DEFAULT}". Unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "volume=$volume"
    result += "audioEffectType=$audioEffectType"
    if (fadeInEffect != null) result += "fadeInEffect=$fadeInEffect"
    if (fadeOutEffect != null) result += "fadeOutEffect=$fadeOutEffect"
    return result.joinToString(prefix = "AudioConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, including unknownFields.
   */
  fun copy(
    volume: Float = this.volume,
    audioEffectType: AudioEffectType = this.audioEffectType,
    fadeInEffect: AudioFadeEffect? = this.fadeInEffect,
    fadeOutEffect: AudioFadeEffect? = this.fadeOutEffect,
    unknownFields: ByteString = this.unknownFields
  ): AudioConfig = AudioConfig(volume, audioEffectType, fadeInEffect, fadeOutEffect, unknownFields)

  /**
   * Mutable counterpart with the same defaults as the constructor. Each setter returns the builder
   * so calls can be chained.
   */
  class Builder : Message.Builder<AudioConfig, Builder>() {
    @JvmField
    var volume: Float = 0.0f

    @JvmField
    var audioEffectType: AudioEffectType = AudioEffectType.DEFAULT

    @JvmField
    var fadeInEffect: AudioFadeEffect? = null

    @JvmField
    var fadeOutEffect: AudioFadeEffect? = null

    fun volume(volume: Float): Builder {
      this.volume = volume
      return this
    }

    fun audioEffectType(audioEffectType: AudioEffectType): Builder {
      this.audioEffectType = audioEffectType
      return this
    }

    fun fadeInEffect(fadeInEffect: AudioFadeEffect?): Builder {
      this.fadeInEffect = fadeInEffect
      return this
    }

    fun fadeOutEffect(fadeOutEffect: AudioFadeEffect?): Builder {
      this.fadeOutEffect = fadeOutEffect
      return this
    }

    // buildUnknownFields supplies whatever was added through addUnknownFields, for example by
    // newBuilder.
    override fun build(): AudioConfig = AudioConfig(
      volume, 
			audioEffectType, 
			fadeInEffect, 
			fadeOutEffect, 
			buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AudioConfig> = object :
        ProtoAdapter<AudioConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioConfig::class, 
      "type.googleapis.com/tvc.protocol.template.AudioConfig", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must skip exactly the fields that encode skips, or the length computed here would disagree
      // with the bytes actually written. For example, volume 1.0 with everything else at its
      // default costs one key byte plus four float bytes, 5 in total.
      override fun encodedSize(`value`: AudioConfig): Int {
        var size = value.unknownFields.size
        if (value.volume != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.volume)
        if (value.audioEffectType != AudioEffectType.DEFAULT) size +=
            AudioEffectType.ADAPTER.encodedSizeWithTag(2, value.audioEffectType)
        if (value.fadeInEffect != null) size +=
            AudioFadeEffect.ADAPTER.encodedSizeWithTag(3, value.fadeInEffect)
        if (value.fadeOutEffect != null) size +=
            AudioFadeEffect.ADAPTER.encodedSizeWithTag(4, value.fadeOutEffect)
        return size
      }

      // Known fields go out in tag order, followed by the preserved unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: AudioConfig) {
        if (value.volume != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.volume)
        if (value.audioEffectType != AudioEffectType.DEFAULT) AudioEffectType.ADAPTER.encodeWithTag(
            writer,
            2,
            value.audioEffectType
        )
        if (value.fadeInEffect != null) AudioFadeEffect.ADAPTER.encodeWithTag(writer, 3,
            value.fadeInEffect)
        if (value.fadeOutEffect != null) AudioFadeEffect.ADAPTER.encodeWithTag(writer, 4,
            value.fadeOutEffect)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AudioConfig {
        var volume = 0.0f
        var audioEffectType: AudioEffectType = AudioEffectType.DEFAULT
        var fadeInEffect: AudioFadeEffect? = null
        var fadeOutEffect: AudioFadeEffect? = null
        // Starts from defaults, so tags missing from the input leave default values. If a tag
        // appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> volume = ProtoAdapter.FLOAT.decode(reader)
            // An effect number the enum does not list, such as 9, is not dropped but stored as a
            // varint unknown field, so re-encoding still emits it and audioEffectType stays
            // DEFAULT.
            2 -> try {
              audioEffectType = AudioEffectType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> fadeInEffect = AudioFadeEffect.ADAPTER.decode(reader)
            4 -> fadeOutEffect = AudioFadeEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioConfig(
          volume = volume,
          audioEffectType = audioEffectType,
          fadeInEffect = fadeInEffect,
          fadeOutEffect = fadeOutEffect,
          unknownFields = unknownFields
        )
      }

      // Redacts the fade effects through their own adapter and discards unknown fields, keeping
      // volume and effect type as they are.
      override fun redact(`value`: AudioConfig): AudioConfig = value.copy(
        fadeInEffect = value.fadeInEffect?.let(AudioFadeEffect.ADAPTER::redact),
        fadeOutEffect = value.fadeOutEffect?.let(AudioFadeEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes through ADAPTER, so the same default-skipping rules apply.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AudioConfig> = AndroidMessage.newCreator(ADAPTER)
  }
}
