/*
 * Holds an x/y pair of floats as a proto3 Wire message that can also be passed as an Android
 * Parcelable. Instances are immutable: you change one with copy, or with newBuilder, Builder and
 * build, and unknown fields are carried along each way. ADAPTER does the binary work, and CREATOR
 * reuses it for parcels.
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

class Point(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val x: Float = 0.0F,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val y: Float = 0.0F,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Point, Point.Builder>(ADAPTER, unknownFields) {
  fun copy(
    x: Float = this.x,
    y: Float = this.y,
    unknownFields: ByteString = this.unknownFields
  ): Point = Point(x, y, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Point) return false
    // Unknown fields are compared first, so two points with equal coordinates but different
    // preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (x != other.x) return false
    if (y != other.y) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed, so a
    // point whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + x.hashCode()
      result = result * 37 + y.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """x=$x"""
    result += """y=$y"""
    return result.joinToString(prefix = "Point{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.x = x
    builder.y = y
    // Passes the unknown tags to the builder so that build() reattaches them through
    // buildUnknownFields.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<Point, Builder>() {
    @JvmField
    var x: Float = 0.0F

    @JvmField
    var y: Float = 0.0F

    fun x(x: Float): Builder {
      this.x = x
      return this
    }

    fun y(y: Float): Builder {
      this.y = y
      return this
    }

    override fun build(): Point = Point(
      x = x,
      y = y,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Point> = object : ProtoAdapter<Point>(
      FieldEncoding.LENGTH_DELIMITED, 
      Point::class, 
      "type.googleapis.com/tvc.protocol.template.Point", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: Point): Int {
        var size = value.unknownFields.size
        // Each present float costs a one-byte key plus four fixed bytes, so Point(1f, 2f) sizes to
        // 10, and Point(0f, 0f) with no unknown fields sizes to 0.
        if (value.x != 0.0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
        if (value.y != 0.0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Point) {
        // Fields equal to 0.0F are not written, matching proto3 defaults. Because -0.0F == 0.0F in
        // this comparison, a negative zero is skipped too and decodes as 0.0F.
        if (value.x != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
        if (value.y != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Point {
        var x: Float = 0.0F
        var y: Float = 0.0F
        // forEachTag returns the bytes of every tag sent to readUnknownField. If tag 1 or 2
        // repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> x = ProtoAdapter.FLOAT.decode(reader)
            2 -> y = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Point(
          x = x,
          y = y,
          unknownFields = unknownFields
        )
      }

      // No field of Point is marked redacted, so redaction only drops the unknown fields.
      override fun redact(`value`: Point): Point = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Point> = AndroidMessage.newCreator(ADAPTER)
  }
}
