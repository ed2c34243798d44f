/*
 * Models one proto3 message of the template protocol: a version string, a list of feature names,
 * two optional sizes, a size-ratio enum and an optional time range. Bytes come in through
 * ADAPTER.decode, which fills locals and calls the constructor, and go out through ADAPTER.encode,
 * which needs encodedSize to agree with it. Changes are made by producing a new instance with copy
 * or with newBuilder followed by Builder.build. Fields the adapter does not recognise travel in
 * unknownFields, so a decode and re-encode round trip keeps them. CREATOR parcels the message
 * through the same adapter.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each default equals the proto3 identity value for its field, and the adapter never writes fields
 * that still hold that value.
 */
public class ExtraInfo(
  cutVersion: String = "",
  usedFeature: List<String> = listOf(),
  renderSize: Size? = null,
  natureSize: Size? = null,
  sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT,
  recordTimeRange: TimeRange? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtraInfo, ExtraInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY an empty string is not written, so on decode "" and an absent field cannot
   * be told apart.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val cutVersion: String = cutVersion

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val usedFeature: List<String> = immutableCopyOf("usedFeature", usedFeature)

  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.template.Size#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val renderSize: Size? = renderSize

  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.Size#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val natureSize: Size? = natureSize

  /**
   * This field is not nullable, unlike the message fields. SR_DEFAULT is its identity value and is
   * skipped on encode.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.MediaSizeRatio#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val sizeRatio: MediaSizeRatio = sizeRatio

  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val recordTimeRange: TimeRange? = recordTimeRange

  /**
   * The builder receives the same list reference, and it also receives unknownFields so that
   * build() keeps them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cutVersion = cutVersion
    builder.usedFeature = usedFeature
    builder.renderSize = renderSize
    builder.natureSize = natureSize
    builder.sizeRatio = sizeRatio
    builder.recordTimeRange = recordTimeRange
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtraInfo) return false
    // unknownFields take part in equality, so two messages whose known fields match but whose
    // unrecognised bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (cutVersion != other.cutVersion) return false
    if (usedFeature != other.usedFeature) return false
    if (renderSize != other.renderSize) return false
    if (natureSize != other.natureSize) return false
    if (sizeRatio != other.sizeRatio) return false
    if (recordTimeRange != other.recordTimeRange) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache inherited from Message, and 0 means not yet computed. A hash that really
    // comes out as 0 is therefore recomputed on every call, which gives the same result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The 37 multiplier mixes the fields in order. Swapping renderSize and natureSize therefore
      // usually changes the hash.
      result = result * 37 + cutVersion.hashCode()
      result = result * 37 + usedFeature.hashCode()
      result = result * 37 + (renderSize?.hashCode() ?: 0)
      result = result * 37 + (natureSize?.hashCode() ?: 0)
      result = result * 37 + sizeRatio.hashCode()
      result = result * 37 + (recordTimeRange?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cutVersion=${sanitize(cutVersion)}"""
    // cutVersion and sizeRatio always appear in the text, while an empty list and null fields are
    // left out.
    if (usedFeature.isNotEmpty()) result += """usedFeature=${sanitize(usedFeature)}"""
    if (renderSize != null) result += """renderSize=$renderSize"""
    if (natureSize != null) result += """natureSize=$natureSize"""
    result += """sizeRatio=$sizeRatio"""
    if (recordTimeRange != null) result += """recordTimeRange=$recordTimeRange"""
    return result.joinToString(prefix = "ExtraInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    cutVersion: String = this.cutVersion,
    usedFeature: List<String> = this.usedFeature,
    renderSize: Size? = this.renderSize,
    natureSize: Size? = this.natureSize,
    sizeRatio: MediaSizeRatio = this.sizeRatio,
    recordTimeRange: TimeRange? = this.recordTimeRange,
    unknownFields: ByteString = this.unknownFields,
  ): ExtraInfo = ExtraInfo(cutVersion, usedFeature, renderSize, natureSize, sizeRatio,
      recordTimeRange, unknownFields)

  /**
   * Mutable counterpart of ExtraInfo whose public fields start at the same defaults as the
   * constructor.
   */
  public class Builder : Message.Builder<ExtraInfo, Builder>() {
    @JvmField
    public var cutVersion: String = ""

    // Assigning this field directly skips the null-element check done by usedFeature(...).
    @JvmField
    public var usedFeature: List<String> = listOf()

    @JvmField
    public var renderSize: Size? = null

    @JvmField
    public var natureSize: Size? = null

    @JvmField
    public var sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT

    @JvmField
    public var recordTimeRange: TimeRange? = null

    public fun cutVersion(cutVersion: String): Builder = apply {
      this.cutVersion = cutVersion
    }

    public fun usedFeature(usedFeature: List<String>): Builder = apply {
      // Rejects a list that contains a null element before storing it.
      checkElementsNotNull(usedFeature)
      this.usedFeature = usedFeature
    }

    public fun renderSize(renderSize: Size?): Builder = apply {
      this.renderSize = renderSize
    }

    public fun natureSize(natureSize: Size?): Builder = apply {
      this.natureSize = natureSize
    }

    public fun sizeRatio(sizeRatio: MediaSizeRatio): Builder = apply {
      this.sizeRatio = sizeRatio
    }

    public fun recordTimeRange(recordTimeRange: TimeRange?): Builder = apply {
      this.recordTimeRange = recordTimeRange
    }

    // buildUnknownFields returns whatever was added through addUnknownFields, for example by
    // newBuilder.
    public override fun build(): ExtraInfo = ExtraInfo(
      cutVersion = cutVersion,
      usedFeature = usedFeature,
      renderSize = renderSize,
      natureSize = natureSize,
      sizeRatio = sizeRatio,
      recordTimeRange = recordTimeRange,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtraInfo> = object : ProtoAdapter<ExtraInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtraInfo::class, 
      "type.googleapis.com/tvc.protocol.template.ExtraInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must skip exactly the fields that encode skips, or length prefixes written by enclosing
      // messages will be wrong. For example, cutVersion "ab" adds 1 tag byte, 1 length byte and 2
      // data bytes, which is 4.
      public override fun encodedSize(value: ExtraInfo): Int {
        var size = value.unknownFields.size
        if (value.cutVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cutVersion)
        // The repeated field is counted without a condition, and an empty list contributes 0
        // bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.usedFeature)
        if (value.renderSize != null) size += Size.ADAPTER.encodedSizeWithTag(3, value.renderSize)
        if (value.natureSize != null) size += Size.ADAPTER.encodedSizeWithTag(4, value.natureSize)
        if (value.sizeRatio != MediaSizeRatio.SR_DEFAULT) size +=
            MediaSizeRatio.ADAPTER.encodedSizeWithTag(5, value.sizeRatio)
        if (value.recordTimeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(6,
            value.recordTimeRange)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExtraInfo) {
        if (value.cutVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cutVersion)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedFeature)
        if (value.renderSize != null) Size.ADAPTER.encodeWithTag(writer, 3, value.renderSize)
        if (value.natureSize != null) Size.ADAPTER.encodeWithTag(writer, 4, value.natureSize)
        if (value.sizeRatio != MediaSizeRatio.SR_DEFAULT) MediaSizeRatio.ADAPTER.encodeWithTag(writer,
            5, value.sizeRatio)
        if (value.recordTimeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 6,
            value.recordTimeRange)
        // Unknown bytes are written last, after all known fields, so tags that were not recognised
        // on decode are emitted again.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ExtraInfo {
        var cutVersion: String = ""
        val usedFeature = mutableListOf<String>()
        var renderSize: Size? = null
        var natureSize: Size? = null
        var sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT
        var recordTimeRange: TimeRange? = null
        // forEachTag calls the lambda once per field and returns the bytes of every field sent to
        // the unknown set. A repeated tag 1 keeps the last value, while each tag 2 occurrence
        // appends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cutVersion = ProtoAdapter.STRING.decode(reader)
            2 -> usedFeature.add(ProtoAdapter.STRING.decode(reader))
            3 -> renderSize = Size.ADAPTER.decode(reader)
            4 -> natureSize = Size.ADAPTER.decode(reader)
            // An enum number that MediaSizeRatio does not define is kept as an unknown varint
            // field instead of failing the decode, and sizeRatio stays SR_DEFAULT.
            5 -> try {
              sizeRatio = MediaSizeRatio.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> recordTimeRange = TimeRange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtraInfo(
          cutVersion = cutVersion,
          usedFeature = usedFeature,
          renderSize = renderSize,
          natureSize = natureSize,
          sizeRatio = sizeRatio,
          recordTimeRange = recordTimeRange,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively and unknown bytes are dropped. cutVersion,
      // usedFeature and sizeRatio are kept unchanged.
      public override fun redact(`value`: ExtraInfo): ExtraInfo = value.copy(
        renderSize = value.renderSize?.let(Size.ADAPTER::redact),
        natureSize = value.natureSize?.let(Size.ADAPTER::redact),
        recordTimeRange = value.recordTimeRange?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ExtraInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
