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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Uses the same OMIT_IDENTITY rule as the integer rect, with 0f as the identity. Because the
 * encoder compares with !=, -0f counts as zero, is not written, and decodes as 0f.
 */
class RectF(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val left: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val top: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val right: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val bottom: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RectF, RectF.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four coordinates plus the unknown fields, so an unchanged builder builds an equal
   * RectF.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.left = left
    builder.top = top
    builder.right = right
    builder.bottom = bottom
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RectF) return false
    // Unknown fields are compared too. Kotlin compares these Float fields by IEEE rules, so a
    // RectF holding NaN is equal only to itself, through the reference check above.
    if (unknownFields != other.unknownFields) return false
    if (left != other.left) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message's field, with 0 meaning "not computed". Each Float adds its own
    // hashCode in the fixed order left, top, right, bottom, as result * 37 + next.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + left.hashCode()
      result = result * 37 + top.hashCode()
      result = result * 37 + right.hashCode()
      result = result * 37 + bottom.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """left=$left"""
    result += """top=$top"""
    result += """right=$right"""
    result += """bottom=$bottom"""
    return result.joinToString(prefix = "RectF{", separator = ", ", postfix = "}")
  }

  /**
   * Positional arguments; their order must match the constructor's parameter list.
   */
  fun copy(
    left: Float = this.left,
    top: Float = this.top,
    right: Float = this.right,
    bottom: Float = this.bottom,
    unknownFields: ByteString = this.unknownFields
  ): RectF = RectF(left, top, right, bottom, unknownFields)

  /**
   * Fields are public and start at 0f. Each setter returns the builder so calls chain, and no
   * value is checked before build().
   */
  class Builder : Message.Builder<RectF, Builder>() {
    @JvmField
    var left: Float = 0f

    @JvmField
    var top: Float = 0f

    @JvmField
    var right: Float = 0f

    @JvmField
    var bottom: Float = 0f

    fun left(left: Float): Builder {
      this.left = left
      return this
    }

    fun top(top: Float): Builder {
      this.top = top
      return this
    }

    fun right(right: Float): Builder {
      this.right = right
      return this
    }

    fun bottom(bottom: Float): Builder {
      this.bottom = bottom
      return this
    }

    // Unknown fields come from buildUnknownFields(), so those added through addUnknownFields
    // survive into the new RectF.
    override fun build(): RectF = RectF(
      left = left,
      top = top,
      right = right,
      bottom = bottom,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RectF> = object : ProtoAdapter<RectF>(
      FieldEncoding.LENGTH_DELIMITED, 
      RectF::class, 
      "type.googleapis.com/publisher.RectF", 
      PROTO_3, 
      null
    ) {
      // Each non-zero float costs a fixed 5 bytes: one key byte plus four bytes of fixed32. All
      // four set with no unknown fields gives 20. The conditions must stay identical to those in
      // encode.
      override fun encodedSize(value: RectF): Int {
        var size = value.unknownFields.size
        if (value.left != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.left)
        if (value.top != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.top)
        if (value.right != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.right)
        if (value.bottom != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.bottom)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RectF): Unit {
        if (value.left != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.left)
        if (value.top != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.top)
        if (value.right != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.right)
        if (value.bottom != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.bottom)
        // Unknown fields are appended after tags 1 to 4, so their position relative to known tags
        // is not kept from the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RectF {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        // Unset tags keep 0f. A tag that appears twice keeps its last value, and any other tag is
        // copied into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> left = ProtoAdapter.FLOAT.decode(reader)
            2 -> top = ProtoAdapter.FLOAT.decode(reader)
            3 -> right = ProtoAdapter.FLOAT.decode(reader)
            4 -> bottom = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RectF(
          left = left,
          top = top,
          right = right,
          bottom = bottom,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; the coordinates are kept as they are.
      override fun redact(value: RectF): RectF = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A RectF crosses a Parcel as the bytes ADAPTER encodes, and is decoded back with the same
     * adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RectF> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
