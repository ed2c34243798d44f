/*
 * Holds an audio fade effect as an immutable proto3 message with an optional time range and start
 * and end volumes, and moves it to and from bytes through the companion ADAPTER. Writing runs
 * encodedSize and then encode, which share the same skip-if-default checks. Decode rebuilds an
 * instance from tags 1 to 3 and keeps every other tag as unknownFields. Builder and copy always
 * produce new instances rather than changing one, and CREATOR carries instances through a Parcel
 * with the same adapter.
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
 * 音频淡入淡出特效
 *
 * @param timeRange 时间范围
 * @param startVolume 起始音量
 * @param endVolume 结束音量
 */
public class AudioFadeEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val timeRange: TimeRange? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val startVolume: Float = 0.0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val endVolume: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AudioFadeEffect, AudioFadeEffect.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeRange = timeRange
    builder.startVolume = startVolume
    builder.endVolume = endVolume
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two instances with the same known values but
   * different unread tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioFadeEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (timeRange != other.timeRange) return false
    if (startVolume != other.startVolume) return false
    if (endVolume != other.endVolume) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really comes out as 0 is recomputed on each call. A null timeRange counts as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timeRange?.hashCode() ?: 0)
      result = result * 37 + startVolume.hashCode()
      result = result * 37 + endVolume.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null timeRange is left out, while both volumes are always shown, even at 0.0.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (timeRange != null) result += """timeRange=$timeRange"""
    result += """startVolume=$startVolume"""
    result += """endVolume=$endVolume"""
    return result.joinToString(prefix = "AudioFadeEffect{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timeRange: TimeRange? = this.timeRange,
    startVolume: Float = this.startVolume,
    endVolume: Float = this.endVolume,
    unknownFields: ByteString = this.unknownFields,
  ): AudioFadeEffect = AudioFadeEffect(timeRange, startVolume, endVolume, unknownFields)

  /**
   * Starts from the proto3 defaults (null, 0.0, 0.0), so a field never set matches one that was
   * absent on the wire. Setters return the builder for chaining.
   */
  public class Builder : Message.Builder<AudioFadeEffect, Builder>() {
    @JvmField
    public var timeRange: TimeRange? = null

    @JvmField
    public var startVolume: Float = 0.0f

    @JvmField
    public var endVolume: Float = 0.0f

    public fun timeRange(timeRange: TimeRange?): Builder {
      this.timeRange = timeRange
      return this
    }

    public fun startVolume(startVolume: Float): Builder {
      this.startVolume = startVolume
      return this
    }

    public fun endVolume(endVolume: Float): Builder {
      this.endVolume = endVolume
      return this
    }

    // Unknown fields added by newBuilder are carried into the new instance here.
    public override fun build(): AudioFadeEffect = AudioFadeEffect(
      timeRange = timeRange,
      startVolume = startVolume,
      endVolume = endVolume,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioFadeEffect> = object :
        ProtoAdapter<AudioFadeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioFadeEffect::class, 
      "type.googleapis.com/tvc.protocol.template.AudioFadeEffect", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must agree with encode byte for byte. A float with tag 1 to 15 costs one tag byte plus
      // four value bytes. So startVolume 0.5 and endVolume 1.0, with no timeRange and no unknown
      // fields, give 5 + 5 = 10.
      public override fun encodedSize(`value`: AudioFadeEffect): Int {
        var size = value.unknownFields.size
        if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(1, value.timeRange)
        if (value.startVolume != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.startVolume)
        if (value.endVolume != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.endVolume)
        return size
      }

      // Values equal to the proto3 default are not written, so 0.0 volumes and a null timeRange
      // cost nothing. Unknown fields are appended after the known ones.
      public override fun encode(writer: ProtoWriter, `value`: AudioFadeEffect) {
        if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 1, value.timeRange)
        if (value.startVolume != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.startVolume)
        if (value.endVolume != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.endVolume)
        writer.writeBytes(value.unknownFields)
      }

      // Missing fields keep their defaults. A repeated tag overwrites the earlier value, so the
      // last one wins, and any tag other than 1 to 3 goes into the returned unknownFields.
      public override fun decode(reader: ProtoReader): AudioFadeEffect {
        var timeRange: TimeRange? = null
        var startVolume: Float = 0.0f
        var endVolume: Float = 0.0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timeRange = TimeRange.ADAPTER.decode(reader)
            2 -> startVolume = ProtoAdapter.FLOAT.decode(reader)
            3 -> endVolume = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioFadeEffect(
          timeRange = timeRange,
          startVolume = startVolume,
          endVolume = endVolume,
          unknownFields = unknownFields
        )
      }

      // Clears unknown fields and redacts the nested timeRange through its own adapter, keeping
      // both volumes.
      public override fun redact(`value`: AudioFadeEffect): AudioFadeEffect = value.copy(
        timeRange = value.timeRange?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Built from ADAPTER, so reading from a Parcel decodes with the same rules as decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AudioFadeEffect> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
