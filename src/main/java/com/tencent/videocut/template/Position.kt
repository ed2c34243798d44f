/*
 * Describes a placement as an optional Point center plus scale and rotation floats, as a proto3
 * Wire message that can also be parceled. Size, encode, decode and redact each hand the center to
 * Point.ADAPTER under tag 1, while the floats use ProtoAdapter.FLOAT under tags 2 and 3. Values
 * change only through copy or newBuilder and Builder.build, both of which keep unknown fields.
 * CREATOR reuses ADAPTER for parcels.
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

class Position(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.Point#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val center: Point? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scale: Float = 0.0F,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val rotation: Float = 0.0F,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Position, Position.Builder>(ADAPTER, unknownFields) {
  fun copy(
    center: Point? = this.center,
    scale: Float = this.scale,
    rotation: Float = this.rotation,
    unknownFields: ByteString = this.unknownFields
  ): Position = Position(center, scale, rotation, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Position) return false
    if (unknownFields != other.unknownFields) return false
    // center is compared with Point.equals, so both the nested coordinates and their unknown
    // fields count, and null equals only null.
    if (center != other.center) return false
    if (scale != other.scale) return false
    if (rotation != other.rotation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null center adds 0 to the hash. As in Point, the result is cached in the inherited field
      // unless it comes out as 0.
      result = result * 37 + (center?.hashCode() ?: 0)
      result = result * 37 + scale.hashCode()
      result = result * 37 + rotation.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // center is left out of the text when it is null, while scale and rotation always appear, even
    // at 0.0.
    if (center != null) result += """center=$center"""
    result += """scale=$scale"""
    result += """rotation=$rotation"""
    return result.joinToString(prefix = "Position{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.center = center
    builder.scale = scale
    builder.rotation = rotation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The builder defaults match the constructor's, so build() on a fresh builder equals Position().
   */
  class Builder : Message.Builder<Position, Builder>() {
    @JvmField
    var center: Point? = null

    @JvmField
    var scale: Float = 0.0F

    @JvmField
    var rotation: Float = 0.0F

    fun center(center: Point?): Builder {
      this.center = center
      return this
    }

    fun scale(scale: Float): Builder {
      this.scale = scale
      return this
    }

    fun rotation(rotation: Float): Builder {
      this.rotation = rotation
      return this
    }

    override fun build(): Position = Position(
      center = center,
      scale = scale,
      rotation = rotation,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Position> = object : ProtoAdapter<Position>(
      FieldEncoding.LENGTH_DELIMITED, 
      Position::class, 
      "type.googleapis.com/tvc.protocol.template.Position", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: Position): Int {
        var size = value.unknownFields.size
        // A present center counts as key, length prefix and the nested Point bytes, so a center of
        // (1f, 2f) adds 1 + 1 + 10 = 12. With scale 1.5f and rotation 0f, the total is 17.
        if (value.center != null) size += Point.ADAPTER.encodedSizeWithTag(1, value.center)
        if (value.scale != 0.0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.scale)
        if (value.rotation != 0.0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.rotation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Position) {
        // A non-null center is written even when both its coordinates are zero, as an empty nested
        // message, so it still decodes as non-null. Zero floats, by contrast, are skipped.
        if (value.center != null) Point.ADAPTER.encodeWithTag(writer, 1, value.center)
        if (value.scale != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.scale)
        if (value.rotation != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.rotation)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Position {
        var center: Point? = null
        var scale: Float = 0.0F
        var rotation: Float = 0.0F
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A missing tag 1 leaves center null. If tag 1 appears twice, the second decoded Point
            // replaces the first instead of merging with it.
            1 -> center = Point.ADAPTER.decode(reader)
            2 -> scale = ProtoAdapter.FLOAT.decode(reader)
            3 -> rotation = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Position(
          center = center,
          scale = scale,
          rotation = rotation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into center so its unknown fields are cleared too, while scale and
      // rotation stay as they are.
      override fun redact(`value`: Position): Position = value.copy(
        center = value.center?.let(Point.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Position> = AndroidMessage.newCreator(ADAPTER)
  }
}
