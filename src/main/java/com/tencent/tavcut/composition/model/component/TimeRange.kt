// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A protobuf message made of a start time and a duration, both int64 and both 0 by default. As
 * proto3 fields with OMIT_IDENTITY, a 0 value is not written to the wire. Fields this class
 * doesn't know are kept in unknownFields, so they survive a decode and re-encode.
 */
class TimeRange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val startTime: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val duration: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TimeRange, TimeRange.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both times and the unknown fields, so build() on an untouched builder gives a TimeRange
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.startTime = startTime
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality counts unknownFields too, so two ranges with the same times but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    if (unknownFields != other.unknownFields) return false
    if (startTime != other.startTime) return false
    if (duration != other.duration) return false
    return true
  }

  /**
   * Caches the hash in the base Message field, where 0 means not yet computed. A hash that truly
   * works out to 0 is therefore recomputed on each call. Each step multiplies by 37 and adds the
   * next field's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + startTime.hashCode()
      result = result * 37 + duration.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Gives output such as TimeRange{startTime=1000, duration=500}; unknown fields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """startTime=$startTime"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  fun copy(
    startTime: Long = this.startTime,
    duration: Long = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): TimeRange = TimeRange(startTime, duration, unknownFields)

  class Builder : Message.Builder<TimeRange, Builder>() {
    @JvmField
    var startTime: Long = 0L

    @JvmField
    var duration: Long = 0L

    fun startTime(startTime: Long): Builder {
      this.startTime = startTime
      return this
    }

    fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    override fun build(): TimeRange = TimeRange(
      startTime = startTime,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeRange::class, 
      "type.googleapis.com/publisher.TimeRange", 
      PROTO_3, 
      null
    ) {
      // The size must match what encode writes: the unknown bytes plus each nonzero field with its
      // tag. For startTime 0 and duration 500, only the tag-2 field is counted.
      override fun encodedSize(value: TimeRange): Int {
        var size = value.unknownFields.size
        if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTime)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TimeRange): Unit {
        if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay 0. Tags other than 1 and 2 are collected by forEachTag
      // into unknownFields. If a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): TimeRange {
        var startTime: Long = 0L
        var duration: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> startTime = ProtoAdapter.INT64.decode(reader)
            2 -> duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeRange(
          startTime = startTime,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both times and drops only the unknown fields.
      override fun redact(value: TimeRange): TimeRange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets a TimeRange go into a Parcel, encoded and decoded through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TimeRange> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
