/*
 * Holds a proto3 message with two 64-bit integers, start and duration, and wires it into Wire's
 * encode, decode and Parcel machinery. A value is made through the constructor, through copy, or
 * through the mutable Builder, which newBuilder fills from an existing message. The companion
 * ADAPTER turns messages into bytes and back, and CREATOR reuses that ADAPTER to carry them
 * through a Parcel. Zero fields are never written, so an absent field decodes as zero.
 * Unrecognised tags are kept in unknownFields and written again, so they survive a decode and
 * re-encode.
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
 * Both fields default to zero, the same value the encoder leaves out, so a default-built message
 * encodes to the unknown bytes alone.
 */
public class TimeRange(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val start: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val duration: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TimeRange, TimeRange.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over both fields and the kept unknown bytes, so calling build() on an untouched
   * builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start = start
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    // Unknown bytes count toward equality, so two messages with the same start and duration but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (duration != other.duration) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means not yet computed; a message
    // whose real hash is zero is recomputed on each call but gets the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + start.hashCode()
      result = result * 37 + duration.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """start=$start"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes are carried into the copy unless a caller passes new ones.
   */
  public fun copy(
    start: Long = this.start,
    duration: Long = this.duration,
    unknownFields: ByteString = this.unknownFields,
  ): TimeRange = TimeRange(start, duration, unknownFields)

  public class Builder : Message.Builder<TimeRange, Builder>() {
    @JvmField
    public var start: Long = 0L

    @JvmField
    public var duration: Long = 0L

    public fun start(start: Long): Builder {
      this.start = start
      return this
    }

    public fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    // buildUnknownFields supplies whatever addUnknownFields gathered, such as the bytes copied in
    // by newBuilder.
    public override fun build(): TimeRange {
      return TimeRange(
        start = start,
        duration = duration,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeRange::class, 
      "type.googleapis.com/tvc.protocol.template.TimeRange", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must count exactly what encode writes: the same zero checks plus the raw unknown
      // bytes. Example: start 0 and duration 5 with no unknown bytes gives one tag byte plus one
      // varint byte, so 2; a negative int64 costs ten varint bytes.
      public override fun encodedSize(`value`: TimeRange): Int {
        var size = value.unknownFields.size
        if (value.start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TimeRange) {
        if (value.start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
        // Unknown bytes go after all known fields, not back where they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TimeRange {
        var start: Long = 0L
        var duration: Long = 0L
        // forEachTag reads to the end of the message and returns the bytes of every tag handed to
        // readUnknownField; if a known tag appears twice, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start = ProtoAdapter.INT64.decode(reader)
            2 -> duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeRange(
          start = start,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; start and duration are kept as they are.
      public override fun redact(`value`: TimeRange): TimeRange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TimeRange> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
