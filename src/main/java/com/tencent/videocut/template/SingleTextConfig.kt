/*
 * Holds the styling of one text item as a proto3 message: the text, an optional Font, colour
 * strings, stroke settings, a background colour and alpha, and bold and italic flags. Instances
 * are immutable, so changes go through copy() or through newBuilder() and Builder.build(). ADAPTER
 * turns the message into bytes and back. It leaves out every field that equals its proto3 default,
 * and it keeps unrecognised tags in unknownFields so they survive a decode and re-encode. CREATOR
 * sends the same ADAPTER bytes through a Parcel.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor defaults are the proto3 defaults the adapter skips, so a default instance with
 * empty unknownFields encodes to zero bytes. A null font means field 2 is absent, which is not the
 * same as a present but empty Font.
 */
class SingleTextConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.Font#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val font: Font? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val textColor: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val strokeColor: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val strokeWidth: Float = 0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val strokeOverFill: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val applyStroke: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val backgroundColor: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val backgroundAlpha: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val isBold: Boolean = false,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val isItalic: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SingleTextConfig, SingleTextConfig.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a new Builder, so building it unchanged gives a
  // message equal to this one and keeps unrecognised tags.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.text = text
    builder.font = font
    builder.textColor = textColor
    builder.strokeColor = strokeColor
    builder.strokeWidth = strokeWidth
    builder.strokeOverFill = strokeOverFill
    builder.applyStroke = applyStroke
    builder.backgroundColor = backgroundColor
    builder.backgroundAlpha = backgroundAlpha
    builder.isBold = isBold
    builder.isItalic = isItalic
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, so two messages with identical known fields but different
  // unrecognised bytes are not equal; font is compared through Font's own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleTextConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (font != other.font) return false
    if (textColor != other.textColor) return false
    if (strokeColor != other.strokeColor) return false
    if (strokeWidth != other.strokeWidth) return false
    if (strokeOverFill != other.strokeOverFill) return false
    if (applyStroke != other.applyStroke) return false
    if (backgroundColor != other.backgroundColor) return false
    if (backgroundAlpha != other.backgroundAlpha) return false
    if (isBold != other.isBold) return false
    if (isItalic != other.isItalic) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is safe because all fields are
  // vals; 0 means not yet computed, so a message whose hash really is 0 recomputes on every call.
  // Each step multiplies by 37 and adds the next field's hash: a running 2 followed by a field
  // hash of 5 gives 2 * 37 + 5 = 79.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (font?.hashCode() ?: 0)
      result = result * 37 + textColor.hashCode()
      result = result * 37 + strokeColor.hashCode()
      result = result * 37 + strokeWidth.hashCode()
      result = result * 37 + strokeOverFill.hashCode()
      result = result * 37 + applyStroke.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + backgroundAlpha.hashCode()
      result = result * 37 + isBold.hashCode()
      result = result * 37 + isItalic.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through sanitize and a null font is left out, but every other field is
  // printed even at its default, for example "SingleTextConfig{text=..., textColor=..., ...,
  // isItalic=false}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    if (font != null) result += """font=$font"""
    result += """textColor=${sanitize(textColor)}"""
    result += """strokeColor=${sanitize(strokeColor)}"""
    result += """strokeWidth=$strokeWidth"""
    result += """strokeOverFill=$strokeOverFill"""
    result += """applyStroke=$applyStroke"""
    result += """backgroundColor=${sanitize(backgroundColor)}"""
    result += """backgroundAlpha=$backgroundAlpha"""
    result += """isBold=$isBold"""
    result += """isItalic=$isItalic"""
    return result.joinToString(prefix = "SingleTextConfig{", separator = ", ", postfix = "}")
  }

  // Any argument not named keeps this instance's value, including unknownFields; redact below uses
  // this to replace only font and the unknown bytes.
  public fun copy(
    text: String = this.text,
    font: Font? = this.font,
    textColor: String = this.textColor,
    strokeColor: String = this.strokeColor,
    strokeWidth: Float = this.strokeWidth,
    strokeOverFill: Boolean = this.strokeOverFill,
    applyStroke: Boolean = this.applyStroke,
    backgroundColor: String = this.backgroundColor,
    backgroundAlpha: Long = this.backgroundAlpha,
    isBold: Boolean = this.isBold,
    isItalic: Boolean = this.isItalic,
    unknownFields: ByteString = this.unknownFields
  ): SingleTextConfig = SingleTextConfig(text, font, textColor, strokeColor, strokeWidth, strokeOverFill,
      applyStroke, backgroundColor, backgroundAlpha, isBold, isItalic, unknownFields)

  // A mutable counterpart whose fields start at the same defaults as the constructor; each setter
  // returns this, so calls can be chained before build().
  public class Builder : Message.Builder<SingleTextConfig, Builder>() {
    @JvmField
    public var text: String = ""

    @JvmField
    public var font: Font? = null

    @JvmField
    public var textColor: String = ""

    @JvmField
    public var strokeColor: String = ""

    @JvmField
    public var strokeWidth: Float = 0f

    @JvmField
    public var strokeOverFill: Boolean = false

    @JvmField
    public var applyStroke: Boolean = false

    @JvmField
    public var backgroundColor: String = ""

    @JvmField
    public var backgroundAlpha: Long = 0L

    @JvmField
    public var isBold: Boolean = false

    @JvmField
    public var isItalic: Boolean = false

    public fun text(text: String): Builder {
      this.text = text
      return this
    }

    public fun font(font: Font?): Builder {
      this.font = font
      return this
    }

    public fun textColor(textColor: String): Builder {
      this.textColor = textColor
      return this
    }

    public fun strokeColor(strokeColor: String): Builder {
      this.strokeColor = strokeColor
      return this
    }

    public fun strokeWidth(strokeWidth: Float): Builder {
      this.strokeWidth = strokeWidth
      return this
    }

    public fun strokeOverFill(strokeOverFill: Boolean): Builder {
      this.strokeOverFill = strokeOverFill
      return this
    }

    public fun applyStroke(applyStroke: Boolean): Builder {
      this.applyStroke = applyStroke
      return this
    }

    public fun backgroundColor(backgroundColor: String): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    public fun backgroundAlpha(backgroundAlpha: Long): Builder {
      this.backgroundAlpha = backgroundAlpha
      return this
    }

    public fun isBold(isBold: Boolean): Builder {
      this.isBold = isBold
      return this
    }

    public fun isItalic(isItalic: Boolean): Builder {
      this.isItalic = isItalic
      return this
    }

    // Reads whatever the fields hold at call time; buildUnknownFields() returns the bytes
    // collected through addUnknownFields, such as those copied in by newBuilder().
    public override fun build(): SingleTextConfig = SingleTextConfig(
      text = text,
      font = font,
      textColor = textColor,
      strokeColor = strokeColor,
      strokeWidth = strokeWidth,
      strokeOverFill = strokeOverFill,
      applyStroke = applyStroke,
      backgroundColor = backgroundColor,
      backgroundAlpha = backgroundAlpha,
      isBold = isBold,
      isItalic = isItalic,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses length-delimited encoding, since a nested SingleTextConfig is written as a
     * length-prefixed field, and is built for proto3 syntax. The type URL is the name this message
     * carries when packed into a google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SingleTextConfig> = object :
        ProtoAdapter<SingleTextConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleTextConfig::class, 
      "type.googleapis.com/tvc.protocol.template.SingleTextConfig", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must apply exactly the same skip conditions as encode, because an enclosing message writes
      // this size as the length prefix before the bytes that encode produces. For text = "Hi" the
      // cost is 1 key byte for tag 1, 1 length byte and 2 UTF-8 bytes, which is 4. For isBold =
      // true it is 1 key byte for tag 10 plus 1 varint byte, which is 2.
      override fun encodedSize(value: SingleTextConfig): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.font != null) size += Font.ADAPTER.encodedSizeWithTag(2, value.font)
        if (value.textColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.textColor)
        if (value.strokeColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.strokeColor)
        if (value.strokeWidth != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.strokeWidth)
        if (value.strokeOverFill != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.strokeOverFill)
        if (value.applyStroke != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.applyStroke)
        if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.backgroundColor)
        if (value.backgroundAlpha != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.backgroundAlpha)
        if (value.isBold != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isBold)
        if (value.isItalic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.isItalic)
        return size
      }

      // Writes known fields in ascending tag order and then appends the unknown bytes unchanged. A
      // strokeWidth of -0f compares equal to 0f, so it is skipped and comes back as 0f after
      // decoding. A negative backgroundAlpha is written as a 10-byte INT64 varint.
      override fun encode(writer: ProtoWriter, value: SingleTextConfig) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.font != null) Font.ADAPTER.encodeWithTag(writer, 2, value.font)
        if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.textColor)
        if (value.strokeColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.strokeColor)
        if (value.strokeWidth != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.strokeWidth)
        if (value.strokeOverFill != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.strokeOverFill)
        if (value.applyStroke != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.applyStroke)
        if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.backgroundColor)
        if (value.backgroundAlpha != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.backgroundAlpha)
        if (value.isBold != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isBold)
        if (value.isItalic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.isItalic)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts at its proto3 default, so any tag missing from the input yields that
      // default. A tag that repeats overwrites the earlier value, font included, because it is
      // assigned rather than merged.
      override fun decode(reader: ProtoReader): SingleTextConfig {
        var text: String = ""
        var font: Font? = null
        var textColor: String = ""
        var strokeColor: String = ""
        var strokeWidth: Float = 0f
        var strokeOverFill: Boolean = false
        var applyStroke: Boolean = false
        var backgroundColor: String = ""
        var backgroundAlpha: Long = 0L
        var isBold: Boolean = false
        var isItalic: Boolean = false
        // forEachTag calls the lambda once per field in the input and returns the bytes gathered
        // by readUnknownField for tags outside 1 to 11, which become the new message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> font = Font.ADAPTER.decode(reader)
            3 -> textColor = ProtoAdapter.STRING.decode(reader)
            4 -> strokeColor = ProtoAdapter.STRING.decode(reader)
            5 -> strokeWidth = ProtoAdapter.FLOAT.decode(reader)
            6 -> strokeOverFill = ProtoAdapter.BOOL.decode(reader)
            7 -> applyStroke = ProtoAdapter.BOOL.decode(reader)
            8 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
            9 -> backgroundAlpha = ProtoAdapter.INT64.decode(reader)
            10 -> isBold = ProtoAdapter.BOOL.decode(reader)
            11 -> isItalic = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleTextConfig(
          text = text,
          font = font,
          textColor = textColor,
          strokeColor = strokeColor,
          strokeWidth = strokeWidth,
          strokeOverFill = strokeOverFill,
          applyStroke = applyStroke,
          backgroundColor = backgroundColor,
          backgroundAlpha = backgroundAlpha,
          isBold = isBold,
          isItalic = isItalic,
          unknownFields = unknownFields
        )
      }

      // Redacts font through Font's own adapter and drops the unknown bytes; all other fields are
      // copied as they are, because redact removes none of them here.
      override fun redact(value: SingleTextConfig): SingleTextConfig = value.copy(
        font = value.font?.let(Font.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the message cross a Parcel by writing its ADAPTER encoding and rebuilding it with
     * ADAPTER.decode on the other side.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SingleTextConfig> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
