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
 * Immutable proto3 pair of Int width and height. A zero value is left off the wire and decodes
 * back as zero, and unrecognised tags survive in unknownFields.
 */
class Size(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val width: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val height: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Size, Size.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both values and the unknown bytes, so an unchanged builder builds an equal Size.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.width = width
    builder.height = height
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Size) return false
    // Unknown bytes are compared first. Two sizes with the same width and height still differ if
    // only one was decoded with extra fields.
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  /**
   * Cached in the base field, where 0 means unset. With u the hash of unknownFields, Size(3, 4)
   * gives (u * 37 + 3) * 37 + 4 = u * 1369 + 115, since an Int hashes to itself.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "Size{", separator = ", ", postfix = "}")
  }

  fun copy(
    width: Int = this.width,
    height: Int = this.height,
    unknownFields: ByteString = this.unknownFields
  ): Size = Size(width, height, unknownFields)

  class Builder : Message.Builder<Size, Builder>() {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    fun width(width: Int): Builder {
      this.width = width
      return this
    }

    fun height(height: Int): Builder {
      this.height = height
      return this
    }

    override fun build(): Size = Size(
      width = width,
      height = height,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Size> = object : ProtoAdapter<Size>(
      FieldEncoding.LENGTH_DELIMITED, 
      Size::class, 
      "type.googleapis.com/publisher.Size", 
      PROTO_3, 
      null
    ) {
      // Must test exactly what encode tests. Size(300, 0) costs 1 key byte + 2 varint bytes for
      // width and nothing for height, 3 in all. A negative width such as -1 is sign-extended to a
      // 10-byte varint, 11 bytes with its key.
      override fun encodedSize(value: Size): Int {
        var size = value.unknownFields.size
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Size): Unit {
        // Width is written before height, and the saved unknown bytes come last.
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      // Both values start at zero, so an absent tag means zero. A tag seen twice keeps its last
      // value, and tags other than 1 and 2 are gathered into the unknown bytes that forEachTag
      // returns.
      override fun decode(reader: ProtoReader): Size {
        var width: Int = 0
        var height: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ProtoAdapter.INT32.decode(reader)
            2 -> height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Size(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Width and height are kept; only the unknown bytes are cleared.
      override fun redact(value: Size): Size = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels hold the ADAPTER encoding, so zero values and unknown bytes behave in a parcel as
     * they do on the wire.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Size> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
