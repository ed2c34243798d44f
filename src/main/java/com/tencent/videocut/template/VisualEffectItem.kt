/*
 * Wraps a single optional BasicEffectInfo, field tag 1, in a proto3 message, and lets it travel as
 * protobuf bytes or as an Android Parcelable. The companion ADAPTER does all the real
 * serialization work. AndroidMessage receives it through the constructor, and CREATOR reuses it
 * for parcels. The Builder and copy both produce new immutable instances rather than changing this
 * one. Unrecognised tags met during decoding survive in unknownFields and are emitted again after
 * the known field.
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

class VisualEffectItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val basicEffectInfo: BasicEffectInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VisualEffectItem, VisualEffectItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both the field and the unknown bytes into a fresh builder. Without addUnknownFields, a
   * rebuilt item would silently lose unrecognised data.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VisualEffectItem) return false
    // Unknown bytes are compared first, so items that differ only in unrecognised data count as
    // different.
    if (unknownFields != other.unknownFields) return false
    if (basicEffectInfo != other.basicEffectInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited Message.hashCode field; 0 means not computed yet
    var result = super.hashCode
    // The hash folds unknownFields in first, then multiplies by 37 and adds the field's hash, or 0
    // when the field is null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
    // Null fields are skipped, so an empty item renders as VisualEffectItem{}.
    return result.joinToString(prefix = "VisualEffectItem{", separator = ", ", postfix = "}")
  }

  fun copy(basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo, unknownFields: ByteString =
      this.unknownFields): VisualEffectItem = VisualEffectItem(basicEffectInfo, unknownFields)

  class Builder : Message.Builder<VisualEffectItem, Builder>() {
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
      this.basicEffectInfo = basicEffectInfo
      return this
    }

    // Any unknown bytes added to this builder end up in the built item.
    public override fun build(): VisualEffectItem = VisualEffectItem(
      basicEffectInfo = basicEffectInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<VisualEffectItem> = object : ProtoAdapter<VisualEffectItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      VisualEffectItem::class, 
      "type.googleapis.com/tvc.protocol.template.VisualEffectItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Mirrors encode exactly: the unknown byte count plus, when the field is present, its tag,
      // length prefix and body. With no unknown bytes and a null field, the result is 0.
      override fun encodedSize(value: VisualEffectItem): Int {
        var size = value.unknownFields.size
        if (value.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1,
            value.basicEffectInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VisualEffectItem) {
        // OMIT_IDENTITY means a null field writes nothing. The unknown bytes always come after
        // field 1, whatever their position in the input.
        if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1,
            value.basicEffectInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VisualEffectItem {
        var basicEffectInfo: BasicEffectInfo? = null
        // Every tag other than 1 is captured rather than rejected. A second tag 1 overwrites the
        // first value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VisualEffectItem(
          basicEffectInfo = basicEffectInfo,
          unknownFields = unknownFields
        )
      }

      // The returned copy has no unknown bytes, and its nested info is redacted by
      // BasicEffectInfo's adapter. A null field remains null.
      override fun redact(value: VisualEffectItem): VisualEffectItem = value.copy(
        basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel contents are the protobuf encoding produced by ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VisualEffectItem> = AndroidMessage.newCreator(ADAPTER)
  }
}
