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
 * Each coordinate carries OMIT_IDENTITY, so a value of 0 is never written and a missing tag
 * decodes to 0. A coordinate of 0 and an absent one therefore read back the same.
 */
class Rect(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val left: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val top: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val right: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val bottom: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Rect, Rect.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four coordinates and the unknown fields. Calling build() on the result without
   * changes yields a Rect equal to this one.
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
    if (other !is Rect) return false
    // Unknown fields take part in equality. Two rects with identical coordinates still differ when
    // one carries unrecognized tags kept from its source bytes.
    if (unknownFields != other.unknownFields) return false
    if (left != other.left) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base message's field, where 0 means "not yet computed", so a hash
    // that really is 0 is recomputed on every call. Fields fold in a fixed order as result * 37 +
    // next, with Int wraparound. With unknown-field hash h and only left = 2 set, the result is
    // (h*37 + 2)*37*37*37.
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
    return result.joinToString(prefix = "Rect{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments reach the constructor by position, so their order must stay in step with the
   * constructor's parameter list.
   */
  fun copy(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom,
    unknownFields: ByteString = this.unknownFields
  ): Rect = Rect(left, top, right, bottom, unknownFields)

  class Builder : Message.Builder<Rect, Builder>() {
    @JvmField
    var left: Int = 0

    @JvmField
    var top: Int = 0

    @JvmField
    var right: Int = 0

    @JvmField
    var bottom: Int = 0

    fun left(left: Int): Builder {
      this.left = left
      return this
    }

    fun top(top: Int): Builder {
      this.top = top
      return this
    }

    fun right(right: Int): Builder {
      this.right = right
      return this
    }

    fun bottom(bottom: Int): Builder {
      this.bottom = bottom
      return this
    }

    // buildUnknownFields() returns what was added through addUnknownFields, so unknown tags
    // survive a newBuilder/build round trip.
    override fun build(): Rect = Rect(
      left = left,
      top = top,
      right = right,
      bottom = bottom,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Rect> = object : ProtoAdapter<Rect>(
      FieldEncoding.LENGTH_DELIMITED, 
      Rect::class, 
      "type.googleapis.com/publisher.Rect", 
      PROTO_3, 
      null
    ) {
      // Must skip exactly the fields that encode skips, because a nested Rect's length prefix
      // comes from this size and a mismatch corrupts the enclosing message. With left = 5 and the
      // rest 0, the size is 2 bytes: one key byte and one varint byte. With left = -1 it is 11
      // bytes, since a negative INT32 is written as a ten-byte varint.
      override fun encodedSize(value: Rect): Int {
        var size = value.unknownFields.size
        if (value.left != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.left)
        if (value.top != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.top)
        if (value.right != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.right)
        if (value.bottom != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.bottom)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Rect): Unit {
        if (value.left != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.left)
        if (value.top != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.top)
        if (value.right != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.right)
        if (value.bottom != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.bottom)
        // Unknown fields follow the known ones, so tags kept from the input come out after tags 1
        // to 4, whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Rect {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
        // forEachTag hands over each tag until the message ends and returns the bytes that
        // readUnknownField collected. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> left = ProtoAdapter.INT32.decode(reader)
            2 -> top = ProtoAdapter.INT32.decode(reader)
            3 -> right = ProtoAdapter.INT32.decode(reader)
            4 -> bottom = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Rect(
          left = left,
          top = top,
          right = right,
          bottom = bottom,
          unknownFields = unknownFields
        )
      }

      // No coordinate is marked redacted, so only the unknown fields are dropped.
      override fun redact(value: Rect): Rect = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a Rect crosses a Parcel as its encoded bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Rect> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
