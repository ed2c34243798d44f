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
 * An immutable proto3 message for one text layer's content and style, with twenty fields on tags 1
 * to 20. Every field has a default (0, empty string, false, 0f, or null for layerSize), and
 * OMIT_IDENTITY means a field holding its default is never written to the wire. unknownFields
 * keeps the bytes of tags this class does not know, so decoding and then encoding passes them on
 * unchanged.
 */
class TextItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val textLayerIndex: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val defaultText: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val textColor: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val strokeColor: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val strokeWidth: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fauxBold: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fauxItalic: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fontFamily: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val applyStroke: Boolean = false,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val leading: Float = 0f,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val tracking: Float = 0f,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val backgroundColor: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val backgroundAlpha: Int = 0,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fontStyle: String = "",
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val layerName: String = "",
  @field:WireField(
    tag = 17,
    adapter = "com.tencent.videocut.model.Size#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val layerSize: Size? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fontPath: String = "",
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val fontId: String = "",
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val materialId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TextItem, TextItem.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh mutable Builder, so a caller can change a few values and call
  // build() to get a new item. The item itself is not changed.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.textLayerIndex = textLayerIndex
    builder.text = text
    builder.defaultText = defaultText
    builder.textColor = textColor
    builder.strokeColor = strokeColor
    builder.strokeWidth = strokeWidth
    builder.fauxBold = fauxBold
    builder.fauxItalic = fauxItalic
    builder.fontFamily = fontFamily
    builder.applyStroke = applyStroke
    builder.leading = leading
    builder.tracking = tracking
    builder.backgroundColor = backgroundColor
    builder.backgroundAlpha = backgroundAlpha
    builder.fontStyle = fontStyle
    builder.layerName = layerName
    builder.layerSize = layerSize
    builder.fontPath = fontPath
    builder.fontId = fontId
    builder.materialId = materialId
    // Without this, an item built from this builder would drop tags this class does not read, and
    // re-encoding it would lose them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field, and the first difference returns false. Float fields use Kotlin's
  // primitive comparison, so 0f and -0f count as equal here.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextItem) return false
    // Raw unknown bytes are compared before any known field. Two items with the same known values
    // but different unknown tags, or the same tags in a different byte order, are not equal.
    if (unknownFields != other.unknownFields) return false
    if (textLayerIndex != other.textLayerIndex) return false
    if (text != other.text) return false
    if (defaultText != other.defaultText) return false
    if (textColor != other.textColor) return false
    if (strokeColor != other.strokeColor) return false
    if (strokeWidth != other.strokeWidth) return false
    if (fauxBold != other.fauxBold) return false
    if (fauxItalic != other.fauxItalic) return false
    if (fontFamily != other.fontFamily) return false
    if (applyStroke != other.applyStroke) return false
    if (leading != other.leading) return false
    if (tracking != other.tracking) return false
    if (backgroundColor != other.backgroundColor) return false
    if (backgroundAlpha != other.backgroundAlpha) return false
    if (fontStyle != other.fontStyle) return false
    if (layerName != other.layerName) return false
    if (layerSize != other.layerSize) return false
    if (fontPath != other.fontPath) return false
    if (fontId != other.fontId) return false
    if (materialId != other.materialId) return false
    return true
  }

  // Computes a hash from unknownFields and then each field in declaration order, as result * 37 +
  // field hash. The result is cached in the message's hashCode slot, where 0 means not yet
  // computed. An item whose hash happens to come out as 0 is therefore recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Worked example: with empty unknownFields (hash 0) and textLayerIndex 2, the running value
      // is 0 * 37 + 2 = 2, and the next step gives 2 * 37 + text's hash. Changing the order of
      // these lines changes every hash value.
      result = result * 37 + textLayerIndex.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + defaultText.hashCode()
      result = result * 37 + textColor.hashCode()
      result = result * 37 + strokeColor.hashCode()
      result = result * 37 + strokeWidth.hashCode()
      result = result * 37 + fauxBold.hashCode()
      result = result * 37 + fauxItalic.hashCode()
      result = result * 37 + fontFamily.hashCode()
      result = result * 37 + applyStroke.hashCode()
      result = result * 37 + leading.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + backgroundAlpha.hashCode()
      result = result * 37 + fontStyle.hashCode()
      result = result * 37 + layerName.hashCode()
      // layerSize is nullable here; Kotlin's hashCode on a null reference yields 0, so a missing
      // size adds nothing beyond the multiply.
      result = result * 37 + layerSize.hashCode()
      result = result * 37 + fontPath.hashCode()
      result = result * 37 + fontId.hashCode()
      result = result * 37 + materialId.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds "TextItem{name=value, ...}" in declaration order, joined with ", ". Strings go through
  // Wire's sanitize, while numbers and booleans are printed as they are.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """textLayerIndex=$textLayerIndex"""
    result += """text=${sanitize(text)}"""
    result += """defaultText=${sanitize(defaultText)}"""
    result += """textColor=${sanitize(textColor)}"""
    result += """strokeColor=${sanitize(strokeColor)}"""
    result += """strokeWidth=$strokeWidth"""
    result += """fauxBold=$fauxBold"""
    result += """fauxItalic=$fauxItalic"""
    result += """fontFamily=${sanitize(fontFamily)}"""
    result += """applyStroke=$applyStroke"""
    result += """leading=$leading"""
    result += """tracking=$tracking"""
    result += """backgroundColor=${sanitize(backgroundColor)}"""
    result += """backgroundAlpha=$backgroundAlpha"""
    result += """fontStyle=${sanitize(fontStyle)}"""
    result += """layerName=${sanitize(layerName)}"""
    // Of all the fields, only layerSize is left out of the text when null; every other field is
    // printed even when it holds its default.
    if (layerSize != null) result += """layerSize=$layerSize"""
    result += """fontPath=${sanitize(fontPath)}"""
    result += """fontId=${sanitize(fontId)}"""
    result += """materialId=${sanitize(materialId)}"""
    return result.joinToString(prefix = "TextItem{", separator = ", ", postfix = "}")
  }

  // Returns a new item in which any parameter left out keeps this item's value. That includes
  // unknownFields, so redact below must pass ByteString.EMPTY to clear them.
  fun copy(
    textLayerIndex: Int = this.textLayerIndex,
    text: String = this.text,
    defaultText: String = this.defaultText,
    textColor: String = this.textColor,
    strokeColor: String = this.strokeColor,
    strokeWidth: Float = this.strokeWidth,
    fauxBold: Boolean = this.fauxBold,
    fauxItalic: Boolean = this.fauxItalic,
    fontFamily: String = this.fontFamily,
    applyStroke: Boolean = this.applyStroke,
    leading: Float = this.leading,
    tracking: Float = this.tracking,
    backgroundColor: String = this.backgroundColor,
    backgroundAlpha: Int = this.backgroundAlpha,
    fontStyle: String = this.fontStyle,
    layerName: String = this.layerName,
    layerSize: Size? = this.layerSize,
    fontPath: String = this.fontPath,
    fontId: String = this.fontId,
    materialId: String = this.materialId,
    unknownFields: ByteString = this.unknownFields
  ): TextItem = TextItem(textLayerIndex, text, defaultText, textColor, strokeColor, strokeWidth,
      fauxBold, fauxItalic, fontFamily, applyStroke, leading, tracking, backgroundColor,
      backgroundAlpha, fontStyle, layerName, layerSize, fontPath, fontId, materialId, unknownFields)

  // Mutable counterpart used by newBuilder and by callers that assemble an item step by step. Its
  // field defaults match the constructor's, so build() on a new Builder gives an all-default item.
  class Builder : Message.Builder<TextItem, Builder>() {
    // The builder fields are public and can be set directly from Java through @JvmField, or
    // through the chainable setters below; both paths write the same variables.
    @JvmField
    var textLayerIndex: Int = 0

    @JvmField
    var text: String = ""

    @JvmField
    var defaultText: String = ""

    @JvmField
    var textColor: String = ""

    @JvmField
    var strokeColor: String = ""

    @JvmField
    var strokeWidth: Float = 0f

    @JvmField
    var fauxBold: Boolean = false

    @JvmField
    var fauxItalic: Boolean = false

    @JvmField
    var fontFamily: String = ""

    @JvmField
    var applyStroke: Boolean = false

    @JvmField
    var leading: Float = 0f

    @JvmField
    var tracking: Float = 0f

    @JvmField
    var backgroundColor: String = ""

    @JvmField
    var backgroundAlpha: Int = 0

    @JvmField
    var fontStyle: String = ""

    @JvmField
    var layerName: String = ""

    @JvmField
    var layerSize: Size? = null

    @JvmField
    var fontPath: String = ""

    @JvmField
    var fontId: String = ""

    @JvmField
    var materialId: String = ""

    // Each setter stores its argument and returns this same builder, so calls can be chained, as
    // in Builder().text("a").fauxBold(true).build().
    fun textLayerIndex(textLayerIndex: Int): Builder {
      this.textLayerIndex = textLayerIndex
      return this
    }

    fun text(text: String): Builder {
      this.text = text
      return this
    }

    fun defaultText(defaultText: String): Builder {
      this.defaultText = defaultText
      return this
    }

    fun textColor(textColor: String): Builder {
      this.textColor = textColor
      return this
    }

    fun strokeColor(strokeColor: String): Builder {
      this.strokeColor = strokeColor
      return this
    }

    fun strokeWidth(strokeWidth: Float): Builder {
      this.strokeWidth = strokeWidth
      return this
    }

    fun fauxBold(fauxBold: Boolean): Builder {
      this.fauxBold = fauxBold
      return this
    }

    fun fauxItalic(fauxItalic: Boolean): Builder {
      this.fauxItalic = fauxItalic
      return this
    }

    fun fontFamily(fontFamily: String): Builder {
      this.fontFamily = fontFamily
      return this
    }

    fun applyStroke(applyStroke: Boolean): Builder {
      this.applyStroke = applyStroke
      return this
    }

    fun leading(leading: Float): Builder {
      this.leading = leading
      return this
    }

    fun tracking(tracking: Float): Builder {
      this.tracking = tracking
      return this
    }

    fun backgroundColor(backgroundColor: String): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    fun backgroundAlpha(backgroundAlpha: Int): Builder {
      this.backgroundAlpha = backgroundAlpha
      return this
    }

    fun fontStyle(fontStyle: String): Builder {
      this.fontStyle = fontStyle
      return this
    }

    fun layerName(layerName: String): Builder {
      this.layerName = layerName
      return this
    }

    // The only nullable setter: passing null removes the size, and the encoder then leaves tag 17
    // out.
    fun layerSize(layerSize: Size?): Builder {
      this.layerSize = layerSize
      return this
    }

    fun fontPath(fontPath: String): Builder {
      this.fontPath = fontPath
      return this
    }

    fun fontId(fontId: String): Builder {
      this.fontId = fontId
      return this
    }

    fun materialId(materialId: String): Builder {
      this.materialId = materialId
      return this
    }

    // Creates a new TextItem from the current builder values. buildUnknownFields() returns
    // whatever was added through addUnknownFields, such as the bytes copied by newBuilder. The
    // builder stays usable afterwards.
    override fun build(): TextItem = TextItem(
      textLayerIndex = textLayerIndex,
      text = text,
      defaultText = defaultText,
      textColor = textColor,
      strokeColor = strokeColor,
      strokeWidth = strokeWidth,
      fauxBold = fauxBold,
      fauxItalic = fauxItalic,
      fontFamily = fontFamily,
      applyStroke = applyStroke,
      leading = leading,
      tracking = tracking,
      backgroundColor = backgroundColor,
      backgroundAlpha = backgroundAlpha,
      fontStyle = fontStyle,
      layerName = layerName,
      layerSize = layerSize,
      fontPath = fontPath,
      fontId = fontId,
      materialId = materialId,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the wire adapter, the Parcelable creator and the serialization id. The message's
  // constructor, encoding, decoding and parceling all go through ADAPTER.
  companion object {
    /**
     * Encodes a TextItem as a length-delimited proto3 message. It is passed to AndroidMessage in
     * the constructor, and the WireField annotations name it for nested use. encodedSize, encode
     * and decode must all agree on tag numbers and value types.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TextItem> = object : ProtoAdapter<TextItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextItem::class, 
      "type.googleapis.com/publisher.TextItem", 
      PROTO_3, 
      null
    ) {
      // Returns the exact byte count that encode writes, and the writer relies on this for length
      // prefixes. Each condition here must therefore match the one in encode. A field is skipped
      // when it equals its default.
      override fun encodedSize(value: TextItem): Int {
        var size = value.unknownFields.size
        // Worked sizes: textLayerIndex 5 costs 1 key byte plus 1 varint byte, 2 in all. text "ab"
        // costs key 1, length 1 and data 2, 4 in all. A float costs key 1 plus 4 fixed bytes, and
        // a true bool costs 2. A negative int32 is written as a 10-byte varint, 11 with its key.
        if (value.textLayerIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.textLayerIndex)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.defaultText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.defaultText)
        if (value.textColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.textColor)
        if (value.strokeColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.strokeColor)
        // Since -0f != 0f is false, a stroke width of -0f is also omitted and is read back as 0f.
        if (value.strokeWidth != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6,
            value.strokeWidth)
        if (value.fauxBold != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.fauxBold)
        if (value.fauxItalic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.fauxItalic)
        if (value.fontFamily != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.fontFamily)
        if (value.applyStroke != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.applyStroke)
        if (value.leading != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.leading)
        if (value.tracking != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.tracking)
        if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.backgroundColor)
        if (value.backgroundAlpha != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(14,
            value.backgroundAlpha)
        if (value.fontStyle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15,
            value.fontStyle)
        // Tags 16 to 20 give keys of 128 or more (16 << 3 = 128), so their keys take two varint
        // bytes instead of one.
        if (value.layerName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16,
            value.layerName)
        // Only a null size is omitted. A non-null Size whose own encoding is empty still costs 3
        // bytes: a 2-byte key for tag 17 plus a zero length.
        if (value.layerSize != null) size += Size.ADAPTER.encodedSizeWithTag(17, value.layerSize)
        if (value.fontPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.fontPath)
        if (value.fontId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.fontId)
        if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20,
            value.materialId)
        return size
      }

      // Writes the set fields in ascending tag order, then appends the unknown bytes as they were
      // read. A field is written here only if encodedSize counted it, otherwise the surrounding
      // length prefix would be wrong.
      override fun encode(writer: ProtoWriter, value: TextItem): Unit {
        if (value.textLayerIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.textLayerIndex)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.defaultText != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.defaultText)
        if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.textColor)
        if (value.strokeColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.strokeColor)
        if (value.strokeWidth != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.strokeWidth)
        if (value.fauxBold != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.fauxBold)
        if (value.fauxItalic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.fauxItalic)
        if (value.fontFamily != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.fontFamily)
        if (value.applyStroke != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.applyStroke)
        if (value.leading != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.leading)
        if (value.tracking != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.tracking)
        if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.backgroundColor)
        if (value.backgroundAlpha != 0) ProtoAdapter.INT32.encodeWithTag(writer, 14,
            value.backgroundAlpha)
        if (value.fontStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.fontStyle)
        if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.layerName)
        if (value.layerSize != null) Size.ADAPTER.encodeWithTag(writer, 17, value.layerSize)
        if (value.fontPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.fontPath)
        if (value.fontId != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.fontId)
        if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.materialId)
        // The unknown bytes go at the end, so a reader sees them after the known tags. Bytes from
        // a newer schema survive a decode-then-encode pass.
        writer.writeBytes(value.unknownFields)
      }

      // Starts from the defaults and overwrites a field each time its tag appears. A tag that
      // never appears keeps its default, so an empty input yields an all-default item.
      override fun decode(reader: ProtoReader): TextItem {
        var textLayerIndex: Int = 0
        var text: String = ""
        var defaultText: String = ""
        var textColor: String = ""
        var strokeColor: String = ""
        var strokeWidth: Float = 0f
        var fauxBold: Boolean = false
        var fauxItalic: Boolean = false
        var fontFamily: String = ""
        var applyStroke: Boolean = false
        var leading: Float = 0f
        var tracking: Float = 0f
        var backgroundColor: String = ""
        var backgroundAlpha: Int = 0
        var fontStyle: String = ""
        var layerName: String = ""
        var layerSize: Size? = null
        var fontPath: String = ""
        var fontId: String = ""
        var materialId: String = ""
        // forEachTag reads tags until the message ends and returns the bytes kept by
        // readUnknownField for tags outside 1 to 20. If the same tag appears twice, the later
        // value replaces the earlier one, and that includes layerSize.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> textLayerIndex = ProtoAdapter.INT32.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> defaultText = ProtoAdapter.STRING.decode(reader)
            4 -> textColor = ProtoAdapter.STRING.decode(reader)
            5 -> strokeColor = ProtoAdapter.STRING.decode(reader)
            6 -> strokeWidth = ProtoAdapter.FLOAT.decode(reader)
            7 -> fauxBold = ProtoAdapter.BOOL.decode(reader)
            8 -> fauxItalic = ProtoAdapter.BOOL.decode(reader)
            9 -> fontFamily = ProtoAdapter.STRING.decode(reader)
            10 -> applyStroke = ProtoAdapter.BOOL.decode(reader)
            11 -> leading = ProtoAdapter.FLOAT.decode(reader)
            12 -> tracking = ProtoAdapter.FLOAT.decode(reader)
            13 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
            14 -> backgroundAlpha = ProtoAdapter.INT32.decode(reader)
            15 -> fontStyle = ProtoAdapter.STRING.decode(reader)
            16 -> layerName = ProtoAdapter.STRING.decode(reader)
            17 -> layerSize = Size.ADAPTER.decode(reader)
            18 -> fontPath = ProtoAdapter.STRING.decode(reader)
            19 -> fontId = ProtoAdapter.STRING.decode(reader)
            20 -> materialId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown bytes are passed into the new item so that encode can write them back.
        return TextItem(
          textLayerIndex = textLayerIndex,
          text = text,
          defaultText = defaultText,
          textColor = textColor,
          strokeColor = strokeColor,
          strokeWidth = strokeWidth,
          fauxBold = fauxBold,
          fauxItalic = fauxItalic,
          fontFamily = fontFamily,
          applyStroke = applyStroke,
          leading = leading,
          tracking = tracking,
          backgroundColor = backgroundColor,
          backgroundAlpha = backgroundAlpha,
          fontStyle = fontStyle,
          layerName = layerName,
          layerSize = layerSize,
          fontPath = fontPath,
          fontId = fontId,
          materialId = materialId,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the nested size passed through Size.ADAPTER.redact and the unknown
      // bytes dropped. No field of this class is marked redacted, so text and the other values are
      // kept.
      override fun redact(value: TextItem): TextItem = value.copy(
        layerSize = value.layerSize?.let(Size.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Makes TextItem usable in Bundles and Intents: AndroidMessage parcels the item as its encoded
     * bytes through ADAPTER and decodes them again when reading.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TextItem> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed id for Java serialization of the message, kept at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
