/*
 * Defines a proto3 message that pairs an optional BasicEffectInfo with a float LUT intensity,
 * along with a builder and a binary adapter. The companion ADAPTER writes tag 1 and tag 2 and
 * skips values equal to their defaults. It gathers any unrecognized tags into unknownFields, so
 * they are written back out unchanged. newBuilder copies the current values into a Builder, and
 * build turns them back into an immutable message. CREATOR sends Android Parcels through the same
 * ADAPTER.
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
 * Each constructor default matches the proto3 default, so a message decoded from an empty input
 * equals LutItem().
 */
class LutItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val basicEffectInfo: BasicEffectInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val lutIntensity: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutItem, LutItem.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.lutIntensity = lutIntensity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LutItem) return false
    // unknownFields are part of equality, so two messages with the same known fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (basicEffectInfo != other.basicEffectInfo) return false
    if (lutIntensity != other.lutIntensity) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
      // The float is hashed by its bit pattern. This is the usual 37-multiplier chain, with
      // unknownFields seeding the result.
      result = result * 37 + java.lang.Float.floatToIntBits(lutIntensity)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null basicEffectInfo is left out of the text, but lutIntensity is always printed, even
    // when it is 0.
    if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
    result += """lutIntensity=$lutIntensity"""
    return result.joinToString(prefix = "LutItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
    lutIntensity: Float = this.lutIntensity,
    unknownFields: ByteString = this.unknownFields
  ): LutItem = LutItem(basicEffectInfo, lutIntensity, unknownFields)

  class Builder : Message.Builder<LutItem, Builder>() {
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    @JvmField
    var lutIntensity: Float = 0f

    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder = apply {
      this.basicEffectInfo = basicEffectInfo
    }

    fun lutIntensity(lutIntensity: Float): Builder = apply {
      this.lutIntensity = lutIntensity
    }

    public override fun build(): LutItem = LutItem(
      basicEffectInfo = basicEffectInfo,
      lutIntensity = lutIntensity,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LutItem> = object : ProtoAdapter<LutItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      LutItem::class, 
      "type.googleapis.com/tvc.protocol.template.LutItem", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: LutItem): Int {
        var size = `value`.unknownFields.size
        if (`value`.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, `value`.basicEffectInfo)
        // The check uses float comparison, so both 0f and -0f count as the default and add no
        // bytes. The result must match what encode writes.
        if (`value`.lutIntensity != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, `value`.lutIntensity)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LutItem) {
        // Fields are written in tag order, and the preserved unknown bytes are appended after
        // them.
        if (`value`.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1, `value`.basicEffectInfo)
        if (`value`.lutIntensity != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, `value`.lutIntensity)
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): LutItem {
        var basicEffectInfo: BasicEffectInfo? = null
        var lutIntensity: Float = 0f
        // Each tag read overwrites the local variable, so a repeated tag 1 or 2 keeps only its
        // last occurrence. Missing tags keep their defaults.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            2 -> lutIntensity = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LutItem(
          basicEffectInfo = basicEffectInfo,
          lutIntensity = lutIntensity,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields and redacts the nested effect info, but lutIntensity is
      // kept as it is.
      override fun redact(`value`: LutItem): LutItem = `value`.copy(
        basicEffectInfo = `value`.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcel serialization goes through ADAPTER, so a parceled message uses the same binary form
     * as encode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<LutItem> = AndroidMessage.newCreator(ADAPTER)
  }
}
