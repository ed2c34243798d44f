/*
 * Holds one optional BasicEffectInfo as a proto3 message and converts it to and from the protobuf
 * wire format, Android parcels and a mutable builder. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction. The constructor passes it to AndroidMessage, so Wire
 * serialization and the parcel CREATOR both run through it. Bytes under tags the adapter does not
 * handle are kept in unknownFields and written back after field 1, so a decode and re-encode keeps
 * them.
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

class TransitionItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val basicEffectInfo: BasicEffectInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TransitionItem, TransitionItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current field and the retained unknown bytes, so calling build() on
   * an untouched builder yields an item equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransitionItem) return false
    // Unknown bytes take part in equality: two items with the same basicEffectInfo but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (basicEffectInfo != other.basicEffectInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited Message.hashCode field; 0 means not computed yet
    var result = super.hashCode
    // A hash that really computes to 0 cannot be told apart from the unset marker, so it is
    // recomputed on every call.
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
    // An item with a null field prints as TransitionItem{}.
    return result.joinToString(prefix = "TransitionItem{", separator = ", ", postfix = "}")
  }

  fun copy(basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo, unknownFields: ByteString =
      this.unknownFields): TransitionItem = TransitionItem(basicEffectInfo, unknownFields)

  class Builder : Message.Builder<TransitionItem, Builder>() {
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
      this.basicEffectInfo = basicEffectInfo
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields placed on this builder, for example the
    // bytes copied in by newBuilder.
    public override fun build(): TransitionItem = TransitionItem(
      basicEffectInfo = basicEffectInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TransitionItem> = object : ProtoAdapter<TransitionItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      TransitionItem::class, 
      "type.googleapis.com/tvc.protocol.template.TransitionItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must agree byte for byte with encode. For example, with no unknown bytes and a
      // BasicEffectInfo that encodes to 10 bytes, the size is 1 tag byte + 1 length byte + 10 =
      // 12. A null field adds nothing, so an empty item sizes to 0.
      override fun encodedSize(value: TransitionItem): Int {
        var size = value.unknownFields.size
        if (value.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1,
            value.basicEffectInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TransitionItem) {
        if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1,
            value.basicEffectInfo)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads until the message ends and returns the bytes gathered by
      // readUnknownField. If tag 1 appears more than once, each later value replaces the earlier
      // one. An absent field leaves basicEffectInfo null.
      override fun decode(reader: ProtoReader): TransitionItem {
        var basicEffectInfo: BasicEffectInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransitionItem(
          basicEffectInfo = basicEffectInfo,
          unknownFields = unknownFields
        )
      }

      // Drops every unknown byte and passes the nested info through its own adapter's redact. A
      // null field stays null.
      override fun redact(value: TransitionItem): TransitionItem = value.copy(
        basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written by encoding with ADAPTER and read back by decoding with it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TransitionItem> = AndroidMessage.newCreator(ADAPTER)
  }
}
