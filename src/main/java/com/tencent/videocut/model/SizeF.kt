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
 * Float counterpart of Size with the same wire rules: a value equal to 0f is left out and decodes
 * as 0f, and unrecognised tags are kept in unknownFields.
 */
class SizeF(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val width: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val height: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SizeF, SizeF.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both floats and the unknown bytes into a fresh builder.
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
    if (other !is SizeF) return false
    // Unknown bytes are compared before width and height, so a decoded SizeF carrying extra fields
    // does not equal one built from the same two floats.
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  /**
   * Same caching as Size, with 0 meaning not yet computed. Each Float contributes the hash of its
   * bit pattern, not its numeric value, so SizeF(1f, 1f) and Size(1, 1) hash differently.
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
    return result.joinToString(prefix = "SizeF{", separator = ", ", postfix = "}")
  }

  fun copy(
    width: Float = this.width,
    height: Float = this.height,
    unknownFields: ByteString = this.unknownFields
  ): SizeF = SizeF(width, height, unknownFields)

  class Builder : Message.Builder<SizeF, Builder>() {
    @JvmField
    var width: Float = 0f

    @JvmField
    var height: Float = 0f

    fun width(width: Float): Builder {
      this.width = width
      return this
    }

    fun height(height: Float): Builder {
      this.height = height
      return this
    }

    override fun build(): SizeF = SizeF(
      width = width,
      height = height,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SizeF> = object : ProtoAdapter<SizeF>(
      FieldEncoding.LENGTH_DELIMITED, 
      SizeF::class, 
      "type.googleapis.com/publisher.SizeF", 
      PROTO_3, 
      null
    ) {
      // FLOAT is a fixed 32-bit field, so each non-zero value costs 1 key byte + 4 bytes whatever
      // its size. SizeF(1.5f, 2f) is therefore 10 bytes. Because -0f == 0f here, a negative zero
      // is also omitted and reads back as 0f.
      override fun encodedSize(value: SizeF): Int {
        var size = value.unknownFields.size
        if (value.width != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.width)
        if (value.height != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.height)
        return size
      }

      // Uses the same tests as encodedSize, writing width, then height, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: SizeF): Unit {
        if (value.width != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.width)
        if (value.height != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      // Both values start at 0f until their tags are seen. Any other tag is gathered into the
      // unknown bytes.
      override fun decode(reader: ProtoReader): SizeF {
        var width: Float = 0f
        var height: Float = 0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ProtoAdapter.FLOAT.decode(reader)
            2 -> height = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SizeF(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // The floats are kept; only the unknown bytes are dropped.
      override fun redact(value: SizeF): SizeF = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER bytes, so unknown fields survive parcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SizeF> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
