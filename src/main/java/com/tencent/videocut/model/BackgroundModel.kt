// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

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
 * Background settings of the edit as a proto3 message: an optional render size, a colour string
 * and a ratio type. A field equal to its default (null, empty string, ORIGINAL) is neither written
 * nor counted and decodes back as that default.
 */
class BackgroundModel(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val renderSize: SizeF? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val backgroundColor: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.model.RatioType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val ratioType: RatioType = RatioType.ORIGINAL,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BackgroundModel, BackgroundModel.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three fields and the unknown bytes, so an untouched builder rebuilds an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.renderSize = renderSize
    builder.backgroundColor = backgroundColor
    builder.ratioType = ratioType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the unknown bytes, render size, colour and ratio type all match; renderSize is
   * compared with SizeF's own equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackgroundModel) return false
    if (unknownFields != other.unknownFields) return false
    if (renderSize != other.renderSize) return false
    if (backgroundColor != other.backgroundColor) return false
    if (ratioType != other.ratioType) return false
    return true
  }

  /**
   * Cached in the base message's hashCode slot, with 0 meaning not yet computed. A null renderSize
   * adds 0 to the 37-multiplier chain.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + renderSize.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + ratioType.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // renderSize is printed only when set, and the colour string goes through sanitize.
    if (renderSize != null) result += """renderSize=$renderSize"""
    result += """backgroundColor=${sanitize(backgroundColor)}"""
    result += """ratioType=$ratioType"""
    return result.joinToString(prefix = "BackgroundModel{", separator = ", ", postfix = "}")
  }

  /**
   * New instance with the named fields replaced; unknown fields carry over unless passed.
   */
  fun copy(
    renderSize: SizeF? = this.renderSize,
    backgroundColor: String = this.backgroundColor,
    ratioType: RatioType = this.ratioType,
    unknownFields: ByteString = this.unknownFields
  ): BackgroundModel = BackgroundModel(renderSize, backgroundColor, ratioType, unknownFields)

  class Builder : Message.Builder<BackgroundModel, Builder>() {
    @JvmField
    var renderSize: SizeF? = null

    @JvmField
    var backgroundColor: String = ""

    @JvmField
    var ratioType: RatioType = RatioType.ORIGINAL

    fun renderSize(renderSize: SizeF?): Builder {
      this.renderSize = renderSize
      return this
    }

    fun backgroundColor(backgroundColor: String): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    fun ratioType(ratioType: RatioType): Builder {
      this.ratioType = ratioType
      return this
    }

    // Unknown fields collected on the builder become the message's.
    override fun build(): BackgroundModel = BackgroundModel(
      renderSize = renderSize,
      backgroundColor = backgroundColor,
      ratioType = ratioType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto3 adapter under the publisher.BackgroundModel type URL. encodedSize
     * and encode must use the same skip checks, or a parent's length prefix goes wrong.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackgroundModel> = object : ProtoAdapter<BackgroundModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackgroundModel::class, 
      "type.googleapis.com/publisher.BackgroundModel", 
      PROTO_3, 
      null
    ) {
      // Counts only the fields encode writes. Example: a backgroundColor of seven ASCII characters
      // alone costs 1 key byte + 1 length byte + 7 = 9.
      override fun encodedSize(value: BackgroundModel): Int {
        var size = value.unknownFields.size
        if (value.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(1, value.renderSize)
        if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.backgroundColor)
        // ORIGINAL costs nothing; any other ratio type adds a key byte and its varint value.
        if (value.ratioType != RatioType.ORIGINAL) size += RatioType.ADAPTER.encodedSizeWithTag(3,
            value.ratioType)
        return size
      }

      // Writes the non-default fields in tag order, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: BackgroundModel): Unit {
        if (value.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 1, value.renderSize)
        if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.backgroundColor)
        if (value.ratioType != RatioType.ORIGINAL) RatioType.ADAPTER.encodeWithTag(writer, 3,
            value.ratioType)
        writer.writeBytes(value.unknownFields)
      }

      // Starts from the defaults, so missing tags decode as null, empty and ORIGINAL. A repeated
      // tag keeps its last value.
      override fun decode(reader: ProtoReader): BackgroundModel {
        var renderSize: SizeF? = null
        var backgroundColor: String = ""
        var ratioType: RatioType = RatioType.ORIGINAL
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> renderSize = SizeF.ADAPTER.decode(reader)
            2 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
            // An unmatched ratio number is stored as an unknown varint under tag 3 while ratioType
            // stays ORIGINAL, so re-encoding writes the number back.
            3 -> try {
              ratioType = RatioType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BackgroundModel(
          renderSize = renderSize,
          backgroundColor = backgroundColor,
          ratioType = ratioType,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and redacts the render size through SizeF's adapter; the colour and
      // ratio type stay.
      override fun redact(value: BackgroundModel): BackgroundModel = value.copy(
        renderSize = value.renderSize?.let(SizeF.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a background as its encoded bytes through ADAPTER, unknown fields included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BackgroundModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
