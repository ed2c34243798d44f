/*
 * Holds a background description as an immutable proto3 message with a material id, a color string
 * and a blur sigma, and moves it to and from bytes through the companion ADAPTER. Constructor
 * parameters are stored in annotated fields whose tags 1 to 3 match those the adapter writes and
 * reads. Writing runs encodedSize and then encode with the same skip-if-default checks. Decode
 * rebuilds an instance and keeps any other tags as unknownFields. Builder, copy and newBuilder
 * move values between instances without changing one in place.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 背景项目
 *
 * @param materialID 素材ID
 * @param backgroundColor 背景颜色
 * @param blurSigma 模糊sigma值
 */
public class BackgroundItem(
  materialID: String = "",
  backgroundColor: String = "",
  blurSigma: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BackgroundItem, BackgroundItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag numbers on these fields must stay equal to those used in encodedSize, encode and decode,
   * or reflection-based and adapter-based handling would disagree.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val materialID: String = materialID

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val backgroundColor: String = backgroundColor

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val blurSigma: Float = blurSigma

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialID = materialID
    builder.backgroundColor = backgroundColor
    builder.blurSigma = blurSigma
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared too, so instances with equal known values but different unread
   * tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackgroundItem) return false
    if (unknownFields != other.unknownFields) return false
    if (materialID != other.materialID) return false
    if (backgroundColor != other.backgroundColor) return false
    if (blurSigma != other.blurSigma) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed, so a real hash of 0
   * is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialID.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + blurSigma.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings pass through sanitize before joining, and all three fields always appear, even at
   * their defaults.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """materialID=${sanitize(materialID)}"""
    result += """backgroundColor=${sanitize(backgroundColor)}"""
    result += """blurSigma=$blurSigma"""
    return result.joinToString(prefix = "BackgroundItem{", separator = ", ", postfix = "}")
  }

  public fun copy(
    materialID: String = this.materialID,
    backgroundColor: String = this.backgroundColor,
    blurSigma: Float = this.blurSigma,
    unknownFields: ByteString = this.unknownFields,
  ): BackgroundItem = BackgroundItem(materialID, backgroundColor, blurSigma, unknownFields)

  /**
   * Fields start at the proto3 defaults, so any field left unset encodes to nothing. Setters
   * return the builder for chaining.
   */
  public class Builder : Message.Builder<BackgroundItem, Builder>() {
    @JvmField
    public var materialID: String = ""

    @JvmField
    public var backgroundColor: String = ""

    @JvmField
    public var blurSigma: Float = 0.0f

    public fun materialID(materialID: String): Builder {
      this.materialID = materialID
      return this
    }

    public fun backgroundColor(backgroundColor: String): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    public fun blurSigma(blurSigma: Float): Builder {
      this.blurSigma = blurSigma
      return this
    }

    // Unknown fields collected through newBuilder are passed into the built instance.
    public override fun build(): BackgroundItem = BackgroundItem(
      materialID = materialID,
      backgroundColor = backgroundColor,
      blurSigma = blurSigma,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackgroundItem> = object :
        ProtoAdapter<BackgroundItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackgroundItem::class, 
      "type.googleapis.com/tvc.protocol.template.BackgroundItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must match encode exactly. A materialID of "abc" costs one tag byte, one length byte and
      // three UTF-8 bytes, which is 5. A blurSigma of 2.0 adds one tag byte plus four value bytes,
      // so with backgroundColor at its default and no unknown fields the total is 10.
      public override fun encodedSize(`value`: BackgroundItem): Int {
        var size = value.unknownFields.size
        if (value.materialID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialID)
        if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.backgroundColor)
        if (value.blurSigma != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.blurSigma)
        return size
      }

      // Strings equal to their default and a 0.0 sigma are skipped, so the output length matches
      // encodedSize. Unknown fields follow the known ones.
      public override fun encode(writer: ProtoWriter, `value`: BackgroundItem) {
        if (value.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialID)
        if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backgroundColor)
        if (value.blurSigma != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blurSigma)
        writer.writeBytes(value.unknownFields)
      }

      // Absent fields keep their defaults, a repeated tag overwrites the earlier value so the last
      // one wins, and unrecognized tags are collected into unknownFields.
      public override fun decode(reader: ProtoReader): BackgroundItem {
        var materialID: String = ""
        var backgroundColor: String = ""
        var blurSigma: Float = 0.0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> materialID = ProtoAdapter.STRING.decode(reader)
            2 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
            3 -> blurSigma = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackgroundItem(
          materialID = materialID,
          backgroundColor = backgroundColor,
          blurSigma = blurSigma,
          unknownFields = unknownFields
        )
      }

      // There is no nested message here, so redaction only drops unknown fields and keeps both
      // strings and blurSigma.
      public override fun redact(`value`: BackgroundItem): BackgroundItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Built from ADAPTER, so reading from a Parcel decodes with the same rules as decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BackgroundItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
