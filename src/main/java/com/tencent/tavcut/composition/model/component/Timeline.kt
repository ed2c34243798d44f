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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A protobuf message pairing an optional TimeRange with a type string. A null range and an empty
 * type are the defaults, and neither is written to the wire while it holds its default.
 */
class Timeline(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.tavcut.composition.model.component.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val range: TimeRange? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Timeline, Timeline.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same TimeRange instance; TimeRange has only val fields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.range = range
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares range with !=, which calls TimeRange.equals, so unknown fields inside the nested
   * range count as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timeline) return false
    if (unknownFields != other.unknownFields) return false
    if (range != other.range) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Uses the same cached-hash scheme as TimeRange. A null range adds 0, since Kotlin's hashCode on
   * a null value returns 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + range.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out range when it is null, and passes type through sanitize. An example is
   * Timeline{range=TimeRange{startTime=0, duration=500}, type=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (range != null) result += """range=$range"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "Timeline{", separator = ", ", postfix = "}")
  }

  fun copy(
    range: TimeRange? = this.range,
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Timeline = Timeline(range, type, unknownFields)

  class Builder : Message.Builder<Timeline, Builder>() {
    @JvmField
    var range: TimeRange? = null

    fun range(range: TimeRange?): Builder {
      this.range = range
      return this
    }

    @JvmField
    var type: String = ""

    fun type(type: String): Builder {
      this.type = type
      return this
    }

    override fun build(): Timeline = Timeline(
      range = range,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Timeline> = object : ProtoAdapter<Timeline>(
      FieldEncoding.LENGTH_DELIMITED, 
      Timeline::class, 
      "type.googleapis.com/publisher.Timeline", 
      PROTO_3, 
      null
    ) {
      // TimeRange.ADAPTER counts the nested range with its tag and length prefix. An empty type
      // adds nothing, matching what encode writes.
      override fun encodedSize(value: Timeline): Int {
        var size = value.unknownFields.size
        if (value.range != null) size += TimeRange.ADAPTER.encodedSizeWithTag(1, value.range)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Timeline): Unit {
        if (value.range != null) TimeRange.ADAPTER.encodeWithTag(writer, 1, value.range)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null and empty, and any other tag goes to
      // unknownFields.
      override fun decode(reader: ProtoReader): Timeline {
        var range: TimeRange? = null
        var type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> range = TimeRange.ADAPTER.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Timeline(
          range = range,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested range too, which strips its unknown fields, and drops this message's
      // own unknown fields. The type string is kept.
      override fun redact(value: Timeline): Timeline = value.copy(
        range = value.range?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets a Timeline go into a Parcel, encoded and decoded through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Timeline> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
