/*
 * Holds one set of paint settings as a proto3 message and converts it to and from the wire format,
 * with a Builder for mutable construction and a Parcelable creator. Instances are built either
 * through Builder.build, through copy, or by ADAPTER.decode. All three end in the same
 * constructor. ADAPTER.encode writes only fields that differ from their defaults, then appends any
 * unknown fields kept from decoding. Because of that rule, a field explicitly set to 0, false or
 * "" cannot be told apart from an unset one after a round trip. encodedSize and encode test the
 * same conditions, so a change to one must be made to the other.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * 涂抹编辑
 *
 */
public class Paint(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val componentID: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val enabled: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val entityId: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val type: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val version: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val brushColor: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val brushSize: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val paintMode: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.tencent.tavcut.composition.model.component.Vec2#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val mosaicSize: Vec2? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val brushImage: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Paint, Paint.Builder>(ADAPTER, unknownFields) {
  // Loads a fresh Builder with every field of this message, so that calling build on it unchanged
  // yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.componentID = componentID
    builder.enabled = enabled
    builder.entityId = entityId
    builder.type = type
    builder.version = version
    builder.brushColor = brushColor
    builder.brushSize = brushSize
    builder.paintMode = paintMode
    builder.mosaicSize = mosaicSize
    builder.brushImage = brushImage
    // Without this step, tags this code does not know, kept from decoding, would be dropped when
    // the builder is rebuilt.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to the current value, so callers name only what changes; for example,
  // copy(brushSize = 12) keeps the other nine fields and the unknown fields. redact relies on
  // this.
  public fun copy(
    componentID: Int = this.componentID,
    enabled: Boolean = this.enabled,
    entityId: Int = this.entityId,
    type: String = this.type,
    version: Int = this.version,
    brushColor: String = this.brushColor,
    brushSize: Int = this.brushSize,
    paintMode: Int = this.paintMode,
    mosaicSize: Vec2? = this.mosaicSize,
    brushImage: String = this.brushImage,
    unknownFields: ByteString = this.unknownFields
  ): Paint = Paint(componentID, enabled, entityId, type, version, brushColor, brushSize, paintMode,
      mosaicSize, brushImage, unknownFields)

  // Unknown fields take part in the comparison. Two messages with the same ten fields but
  // different unrecognised tags are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Paint) return false
    if (unknownFields != other.unknownFields) return false
    if (componentID != other.componentID) return false
    if (enabled != other.enabled) return false
    if (entityId != other.entityId) return false
    if (type != other.type) return false
    if (version != other.version) return false
    if (brushColor != other.brushColor) return false
    if (brushSize != other.brushSize) return false
    if (paintMode != other.paintMode) return false
    if (mosaicSize != other.mosaicSize) return false
    if (brushImage != other.brushImage) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
  // message whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next field; for example, a running value of 2 with componentID 5 becomes 2 *
  // 37 + 5 = 79.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + componentID
      result = result * 37 + enabled.hashCode()
      result = result * 37 + entityId
      result = result * 37 + type.hashCode()
      result = result * 37 + version
      result = result * 37 + brushColor.hashCode()
      result = result * 37 + brushSize
      result = result * 37 + paintMode
      // A missing mosaicSize adds 0, so null and the Vec2 parts contribute separately.
      result = result * 37 + (mosaicSize?.hashCode() ?: 0)
      result = result * 37 + brushImage.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through Internal.sanitize before printing. Every field except mosaicSize is
  // printed even when it holds its default, for example "Paint{componentID=0, enabled=false,
  // ...}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """componentID=$componentID"""
    result += """enabled=$enabled"""
    result += """entityId=$entityId"""
    result += """type=${Internal.sanitize(type)}"""
    result += """version=$version"""
    result += """brushColor=${Internal.sanitize(brushColor)}"""
    result += """brushSize=$brushSize"""
    result += """paintMode=$paintMode"""
    // A null mosaicSize is left out of the text entirely rather than printed as null.
    if (mosaicSize != null) result += """mosaicSize=$mosaicSize"""
    result += """brushImage=${Internal.sanitize(brushImage)}"""
    return result.joinToString(prefix = "Paint{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of Paint whose fields start at the same defaults as the constructor. Each
  // setter returns this, so calls can be chained before build.
  public class Builder : Message.Builder<Paint, Builder>() {
    @JvmField
    public var componentID: Int = 0

    @JvmField
    public var enabled: Boolean = false

    @JvmField
    public var entityId: Int = 0

    @JvmField
    public var type: String = ""

    @JvmField
    public var version: Int = 0

    @JvmField
    public var brushColor: String = ""

    @JvmField
    public var brushSize: Int = 0

    @JvmField
    public var paintMode: Int = 0

    /**
     * Left null, this field is skipped by encode and decodes back as null.
     */
    @JvmField
    public var mosaicSize: Vec2? = null

    @JvmField
    public var brushImage: String = ""

    public fun componentID(componentID: Int): Builder {
      this.componentID = componentID
      return this
    }

    public fun enabled(enabled: Boolean): Builder {
      this.enabled = enabled
      return this
    }

    public fun entityId(entityId: Int): Builder {
      this.entityId = entityId
      return this
    }

    public fun type(type: String): Builder {
      this.type = type
      return this
    }

    public fun version(version: Int): Builder {
      this.version = version
      return this
    }

    public fun brushColor(brushColor: String): Builder {
      this.brushColor = brushColor
      return this
    }

    public fun brushSize(brushSize: Int): Builder {
      this.brushSize = brushSize
      return this
    }

    public fun paintMode(paintMode: Int): Builder {
      this.paintMode = paintMode
      return this
    }

    public fun mosaicSize(mosaicSize: Vec2?): Builder {
      this.mosaicSize = mosaicSize
      return this
    }

    public fun brushImage(brushImage: String): Builder {
      this.brushImage = brushImage
      return this
    }

    /**
     * buildUnknownFields returns whatever was added through addUnknownFields, as newBuilder does.
     * This keeps unrecognised tags across a newBuilder and build cycle.
     */
    public override fun build(): Paint = Paint(
      componentID = componentID,
      enabled = enabled,
      entityId = entityId,
      type = type,
      version = version,
      brushColor = brushColor,
      brushSize = brushSize,
      paintMode = paintMode,
      mosaicSize = mosaicSize,
      brushImage = brushImage,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Message adapter for Paint: length-delimited because it is a nested message type, registered
     * under the given type URL with proto3 rules.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Paint> = object : ProtoAdapter<Paint>(
      FieldEncoding.LENGTH_DELIMITED,
      Paint::class,
      "type.googleapis.com/publisher.Paint",
      Syntax.PROTO_3,
      null
    ) {
      // Predicts the byte count encode will write. Each field counts only under exactly the
      // condition encode uses to write it, and the unknown fields' size is added as well. For
      // example, a message with only enabled true and nothing unknown needs one tag byte and one
      // value byte, 2 in all.
      public override fun encodedSize(value: Paint): Int {
        var size = value.unknownFields.size
        if (value.componentID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.componentID)
        if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        if (value.entityId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.entityId)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
        if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.version)
        if (value.brushColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.brushColor)
        if (value.brushSize != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.brushSize)
        if (value.paintMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.paintMode)
        if (value.mosaicSize != null) size += Vec2.ADAPTER.encodedSizeWithTag(9,
            value.mosaicSize)
        if (value.brushImage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.brushImage)
        return size
      }

      // Writes the set fields in ascending tag order, 1 to 10, and then the raw unknown-field
      // bytes unchanged. This is why encodedSize includes unknownFields.size.
      public override fun encode(writer: ProtoWriter, value: Paint) {
        if (value.componentID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.componentID)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        if (value.entityId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.entityId)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
        if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.version)
        if (value.brushColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.brushColor)
        if (value.brushSize != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.brushSize)
        if (value.paintMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.paintMode)
        // Vec2.ADAPTER writes the nested message with its own length prefix under tag 9.
        if (value.mosaicSize != null) Vec2.ADAPTER.encodeWithTag(writer, 9, value.mosaicSize)
        if (value.brushImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.brushImage)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts at the constructor default, so a tag absent from the input decodes to
      // the same value an unset field has. A tag that appears more than once overwrites the
      // earlier value, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): Paint {
        var componentID: Int = 0
        var enabled: Boolean = false
        var entityId: Int = 0
        var type: String = ""
        var version: Int = 0
        var brushColor: String = ""
        var brushSize: Int = 0
        var paintMode: Int = 0
        var mosaicSize: Vec2? = null
        var brushImage: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> componentID = ProtoAdapter.INT32.decode(reader)
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            3 -> entityId = ProtoAdapter.INT32.decode(reader)
            4 -> type = ProtoAdapter.STRING.decode(reader)
            5 -> version = ProtoAdapter.INT32.decode(reader)
            6 -> brushColor = ProtoAdapter.STRING.decode(reader)
            7 -> brushSize = ProtoAdapter.INT32.decode(reader)
            8 -> paintMode = ProtoAdapter.INT32.decode(reader)
            // A second tag 9 replaces the earlier Vec2 outright; the two are not merged.
            9 -> mosaicSize = Vec2.ADAPTER.decode(reader)
            10 -> brushImage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Paint(componentID, enabled, entityId, type, version, brushColor, brushSize, paintMode,
            mosaicSize, brushImage, unknownFields)
      }

      // Produces a copy with the unknown fields cleared and any nested Vec2 passed through its own
      // redact. The scalar and string fields are copied as they are.
      public override fun redact(value: Paint): Paint = value.copy(
        mosaicSize = value.mosaicSize?.let(Vec2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Android rebuild a Paint from a Parcel. It is built from ADAPTER, so parcel contents
     * follow the same encoding as encode and decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Paint> = AndroidMessage.newCreator(ADAPTER)
  }
}
