/*
 * Describes a text sticker as a subtitle type plus an ordered list of per-text settings, held as
 * an immutable proto3 message that can also be parceled. Instances come from the constructor, copy
 * or the Builder, the companion ADAPTER reads and writes the wire form, and CREATOR parcels
 * through it. Unknown tags, along with subtitle type numbers that the enum does not define, are
 * kept in unknownFields and written back on encode.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.tencent.videocut.template.SubtitleType.ST_ORIGIN
import okio.ByteString
import kotlin.jvm.JvmField

public class TextStickerInfo(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.SubtitleType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val subtitleType: SubtitleType = ST_ORIGIN,
  textList: List<SingleTextConfig> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TextStickerInfo, TextStickerInfo.Builder>(ADAPTER, unknownFields) {
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.SingleTextConfig#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Declared in the body so that the given list passes through immutableCopyOf before it is
   * stored; copy and newBuilder hand this stored list on.
   */
  public val textList: List<SingleTextConfig> = immutableCopyOf("textList", textList)

  public fun copy(
    subtitleType: SubtitleType = this.subtitleType,
    textList: List<SingleTextConfig> = this.textList,
    unknownFields: ByteString = this.unknownFields,
  ): TextStickerInfo = TextStickerInfo(subtitleType, textList, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextStickerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (subtitleType != other.subtitleType) return false
    // Lists compare element by element in order, so the same settings in a different order make
    // the two messages unequal.
    if (textList != other.textList) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subtitleType.hashCode()
      result = result * 37 + textList.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subtitleType=$subtitleType"""
    // An empty list is left out of the text, while the subtitle type is always shown, even when it
    // is ST_ORIGIN.
    if (textList.isNotEmpty()) result += """textList=$textList"""
    return result.joinToString(prefix = "TextStickerInfo{", separator = ", ", postfix = "}")
  }

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.subtitleType = subtitleType
    builder.textList = textList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public class Builder : Message.Builder<TextStickerInfo, Builder>() {
    @JvmField
    public var subtitleType: SubtitleType = ST_ORIGIN

    @JvmField
    public var textList: List<SingleTextConfig> = emptyList()

    public fun subtitleType(subtitleType: SubtitleType): Builder {
      this.subtitleType = subtitleType
      return this
    }

    public fun textList(textList: List<SingleTextConfig>): Builder {
      // Rejects a list that contains null elements before it is stored.
      checkElementsNotNull(textList)
      this.textList = textList
      return this
    }

    public override fun build(): TextStickerInfo = TextStickerInfo(subtitleType, textList,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextStickerInfo> = object :
        ProtoAdapter<TextStickerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextStickerInfo::class, 
      "type.googleapis.com/tvc.protocol.template.TextStickerInfo", 
      PROTO_3, 
      null
    ) {
      public override fun encodedSize(value: TextStickerInfo): Int {
        var size = value.unknownFields.size
        // ST_ORIGIN is the default and adds no bytes. An empty textList also adds nothing, and
        // otherwise each element costs a tag, a length prefix and its own encoded size.
        if (value.subtitleType != ST_ORIGIN) size += SubtitleType.ADAPTER.encodedSizeWithTag(1,
            value.subtitleType)
        size += SingleTextConfig.ADAPTER.asRepeated().encodedSizeWithTag(2, value.textList)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TextStickerInfo) {
        if (value.subtitleType != ST_ORIGIN) SubtitleType.ADAPTER.encodeWithTag(writer, 1,
            value.subtitleType)
        // Each element is written as its own tag 2 record, in list order.
        SingleTextConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.textList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TextStickerInfo {
        var subtitleType: SubtitleType = ST_ORIGIN
        val textList = mutableListOf<SingleTextConfig>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching SubtitleType is not dropped. It is stored as an unknown
            // varint under tag 1, and subtitleType keeps its earlier value. For example, a value
            // of 99 leaves ST_ORIGIN in place; encode then skips tag 1 for ST_ORIGIN, and the
            // unknown bytes write 99 back.
            1 -> try {
              subtitleType = SubtitleType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 2 record appends one element, so the decoded list keeps the order in which
            // the elements appear on the wire.
            2 -> textList.add(SingleTextConfig.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TextStickerInfo(
          subtitleType, 
          textList, 
          unknownFields
        )
      }

      // Redacts each list element through its adapter, keeps subtitleType, and drops unknown
      // fields, including any enum numbers that were kept there.
      public override fun redact(value: TextStickerInfo): TextStickerInfo = value.copy(
        textList = value.textList.redactElements(SingleTextConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<TextStickerInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
