/*
 * Holds one effect entry of a proto3 message: a material ID string, an optional TimeRange and a
 * track index. The companion adapter encodes, decodes and redacts it, and the Parcelable creator
 * is built from that same adapter. Instances are immutable, so changes go through newBuilder or
 * copy. Fields left at their default ("" for the string, null for timeRange, 0 for trackIndex) are
 * never written. Decode starts from those same defaults, so a round trip yields an equal object,
 * and unrecognised tags are carried along as raw bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * @see string materialID 素材ID
 * @see TimeRange timeRange 时间信息
 * @see int32 trackIndex 轨道Index
 */
class BasicEffectInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val materialID: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val timeRange: TimeRange? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val trackIndex: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BasicEffectInfo, BasicEffectInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build without changes gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialID = materialID
    builder.timeRange = timeRange
    builder.trackIndex = trackIndex
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    materialID: String = this.materialID,
    timeRange: TimeRange? = this.timeRange,
    trackIndex: Int = this.trackIndex,
    unknownFields: ByteString = this.unknownFields
  ): BasicEffectInfo = BasicEffectInfo(materialID, timeRange, trackIndex, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BasicEffectInfo) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (materialID != other.materialID) return false
    if (timeRange != other.timeRange) return false
    if (trackIndex != other.trackIndex) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. If the mix
    // happens to come out as 0, it is recomputed on every call. For an empty ID, a null range and
    // trackIndex 5, the result is (h(unknown)*37 + h(""))*37*37 + 5.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialID.hashCode()
      result = result * 37 + (timeRange?.hashCode() ?: 0)
      result = result * 37 + trackIndex
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The ID is always printed, even when empty, and sanitize escapes it. A null timeRange is left
    // out of the text entirely.
    result += """materialID=${sanitize(materialID)}"""
    if (timeRange != null) result += """timeRange=$timeRange"""
    result += """trackIndex=$trackIndex"""
    return result.joinToString(prefix = "BasicEffectInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BasicEffectInfo, Builder>() {
    @JvmField
    public var materialID: String = ""

    @JvmField
    public var timeRange: TimeRange? = null

    @JvmField
    public var trackIndex: Int = 0

    public fun materialID(materialID: String): Builder {
      this.materialID = materialID
      return this
    }

    public fun timeRange(timeRange: TimeRange?): Builder {
      this.timeRange = timeRange
      return this
    }

    public fun trackIndex(trackIndex: Int): Builder {
      this.trackIndex = trackIndex
      return this
    }

    /**
     * buildUnknownFields returns whatever bytes were added through addUnknownFields, such as those
     * copied in newBuilder.
     */
    public override fun build(): BasicEffectInfo = BasicEffectInfo(
      materialID = materialID,
      timeRange = timeRange,
      trackIndex = trackIndex,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BasicEffectInfo> = object : ProtoAdapter<BasicEffectInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BasicEffectInfo::class, 
      "type.googleapis.com/tvc.protocol.template.BasicEffectInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must apply exactly the same skip conditions as encode, unknown bytes included, or the
      // length prefix written for nested messages would be wrong.
      public override fun encodedSize(`value`: BasicEffectInfo): Int {
        var size = `value`.unknownFields.size
        if (`value`.materialID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            `value`.materialID)
        if (`value`.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(2,
            `value`.timeRange)
        if (`value`.trackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            `value`.trackIndex)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BasicEffectInfo): Unit {
        // Proto3 identity omission: an empty string or a zero index writes no tag at all.
        if (`value`.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.materialID)
        if (`value`.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 2, `value`.timeRange)
        if (`value`.trackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, `value`.trackIndex)
        // Unknown bytes are written after the known fields, unchanged.
        writer.writeBytes(`value`.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BasicEffectInfo {
        var materialID: String = ""
        var timeRange: TimeRange? = null
        var trackIndex: Int = 0
        // forEachTag returns the bytes gathered by readUnknownField for tags other than 1 to 3. If
        // a known tag repeats, each later value simply overwrites the earlier one, and a repeated
        // tag 2 is not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> materialID = ProtoAdapter.STRING.decode(reader)
            2 -> timeRange = TimeRange.ADAPTER.decode(reader)
            3 -> trackIndex = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BasicEffectInfo(
          materialID = materialID,
          timeRange = timeRange,
          trackIndex = trackIndex,
          unknownFields = unknownFields
        )
      }

      // Keeps the ID and index, redacts the nested range through its own adapter, and drops the
      // unknown bytes.
      public override fun redact(`value`: BasicEffectInfo): BasicEffectInfo =
          `value`.copy(
        timeRange = `value`.timeRange?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BasicEffectInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
