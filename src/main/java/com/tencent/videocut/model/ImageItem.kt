/*
 * Defines a proto3 image entry with an index, a layer name and an image path, built on Wire, and
 * keeps any unrecognised wire fields so they survive a round trip. The companion ADAPTER sizes,
 * writes and reads the binary form. Each field left at its default value is not written to the
 * wire. The Builder and copy produce changed instances, and CREATOR parcels instances on Android
 * through the same adapter.
 */
package com.tencent.videocut.model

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

class ImageItem(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val index: Int = 0,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val layerName: String = "",
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val imagePath: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ImageItem, ImageItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Any argument left out keeps the current value, including the preserved unknown fields.
   */
  fun copy(
    index: Int = this.index,
    layerName: String = this.layerName,
    imagePath: String = this.imagePath,
    unknownFields: ByteString = this.unknownFields
  ): ImageItem = ImageItem(index, layerName, imagePath, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageItem) return false
    // Unknown fields count toward equality, so two items with the same three values but different
    // preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    if (layerName != other.layerName) return false
    if (imagePath != other.imagePath) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + index.hashCode()
      result = result * 37 + layerName.hashCode()
      result = result * 37 + imagePath.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """index=$index"""
    result += """layerName=${sanitize(layerName)}"""
    result += """imagePath=${sanitize(imagePath)}"""
    // Yields, for example, ImageItem{index=2, layerName=bg, imagePath=a.png}.
    return result.joinToString(prefix = "ImageItem{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.layerName = layerName
    builder.imagePath = imagePath
    // The preserved bytes are copied so that build() hands them back out.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<ImageItem, Builder>() {
    @JvmField
    var index: Int = 0

    @JvmField
    var layerName: String = ""

    @JvmField
    var imagePath: String = ""

    fun index(index: Int): Builder {
      this.index = index
      return this
    }

    fun layerName(layerName: String): Builder {
      this.layerName = layerName
      return this
    }

    fun imagePath(imagePath: String): Builder {
      this.imagePath = imagePath
      return this
    }

    public override fun build(): ImageItem = ImageItem(
      index,
      layerName,
      imagePath,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageItem> = object : ProtoAdapter<ImageItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageItem::class, 
      "type.googleapis.com/publisher.ImageItem", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(`value`: ImageItem): Int {
        var size = value.unknownFields.size
        // This must mirror encode exactly: fields equal to 0 or "" add nothing, and index 5 adds 2
        // bytes (one tag byte plus one varint byte).
        if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
        if (value.layerName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.layerName)
        if (value.imagePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imagePath)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ImageItem) {
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.layerName)
        if (value.imagePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imagePath)
        // Unknown bytes are appended after the known fields whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ImageItem {
        var index: Int = 0
        var layerName: String = ""
        var imagePath: String = ""
        // forEachTag returns the unknown fields gathered by readUnknownField. Tags that never
        // appear leave their defaults, and a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> index = ProtoAdapter.INT32.decode(reader)
            2 -> layerName = ProtoAdapter.STRING.decode(reader)
            3 -> imagePath = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageItem(
          index = index,
          layerName = layerName,
          imagePath = imagePath,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the index, layer name and path are kept.
      override fun redact(`value`: ImageItem): ImageItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so the parcel holds the same bytes as encode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ImageItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
