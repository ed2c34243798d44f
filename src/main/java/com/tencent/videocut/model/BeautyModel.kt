/*
 * BeautyModel is a proto3 message that holds one id string and six float values, plus any bytes
 * from tags it does not know. Instances come from the constructor, from Builder, from copy, or
 * from ADAPTER.decode. ADAPTER turns them into and out of the wire format. CREATOR uses the same
 * adapter to write them to and read them from an Android Parcel. On the wire, encodedSize and
 * encode both skip a field that holds its default, so the two methods must always test the same
 * conditions.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each field carries its wire tag, 1 through 7, and OMIT_IDENTITY, so a value of "" or 0f is never
 * written. A decoded message therefore cannot tell an explicit zero apart from a field that was
 * absent. unknownFields keeps the raw bytes of tags this class does not handle, so encoding the
 * message again writes them back out.
 */
class BeautyModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val skinColorSlider: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val imageContrastAlpha: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val eyePouchAlpha: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val wrinkleAlpha: Float = 0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val eyeLightenAlpha: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val faceFeatureTeethLutAlpha: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BeautyModel, BeautyModel.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the unknown bytes into the builder, so calling build() on an
   * unchanged builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.skinColorSlider = skinColorSlider
    builder.imageContrastAlpha = imageContrastAlpha
    builder.eyePouchAlpha = eyePouchAlpha
    builder.wrinkleAlpha = wrinkleAlpha
    builder.eyeLightenAlpha = eyeLightenAlpha
    builder.faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two messages with the same known values but different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BeautyModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (skinColorSlider != other.skinColorSlider) return false
    if (imageContrastAlpha != other.imageContrastAlpha) return false
    if (eyePouchAlpha != other.eyePouchAlpha) return false
    if (wrinkleAlpha != other.wrinkleAlpha) return false
    if (eyeLightenAlpha != other.eyeLightenAlpha) return false
    if (faceFeatureTeethLutAlpha != other.faceFeatureTeethLutAlpha) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose hash really is 0 is therefore recomputed on every call. Each step multiplies the running
   * value by 37 and adds the next field's hash: for example, a running value of 2 and a field hash
   * of 5 give 79.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + skinColorSlider.hashCode()
      result = result * 37 + imageContrastAlpha.hashCode()
      result = result * 37 + eyePouchAlpha.hashCode()
      result = result * 37 + wrinkleAlpha.hashCode()
      result = result * 37 + eyeLightenAlpha.hashCode()
      result = result * 37 + faceFeatureTeethLutAlpha.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All seven fields are printed even when they hold defaults, so a zero float shows as
   * "skinColorSlider=0.0" rather than being left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id goes through sanitize, so its text does not break the braces-and-commas
    // layout of the output.
    result += """id=${sanitize(id)}"""
    result += """skinColorSlider=$skinColorSlider"""
    result += """imageContrastAlpha=$imageContrastAlpha"""
    result += """eyePouchAlpha=$eyePouchAlpha"""
    result += """wrinkleAlpha=$wrinkleAlpha"""
    result += """eyeLightenAlpha=$eyeLightenAlpha"""
    result += """faceFeatureTeethLutAlpha=$faceFeatureTeethLutAlpha"""
    return result.joinToString(prefix = "BeautyModel{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument not passed keeps this instance's value, and that includes unknownFields. The
   * result is a new immutable message; this one is not changed.
   */
  fun copy(
    id: String = this.id,
    skinColorSlider: Float = this.skinColorSlider,
    imageContrastAlpha: Float = this.imageContrastAlpha,
    eyePouchAlpha: Float = this.eyePouchAlpha,
    wrinkleAlpha: Float = this.wrinkleAlpha,
    eyeLightenAlpha: Float = this.eyeLightenAlpha,
    faceFeatureTeethLutAlpha: Float = this.faceFeatureTeethLutAlpha,
    unknownFields: ByteString = this.unknownFields
  ): BeautyModel = BeautyModel(id, skinColorSlider, imageContrastAlpha, eyePouchAlpha, wrinkleAlpha,
      eyeLightenAlpha, faceFeatureTeethLutAlpha, unknownFields)

  /**
   * A mutable counterpart with the same defaults as the constructor. Each setter returns the
   * builder, so calls can be chained before build().
   */
  class Builder : Message.Builder<BeautyModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var skinColorSlider: Float = 0f

    @JvmField
    var imageContrastAlpha: Float = 0f

    @JvmField
    var eyePouchAlpha: Float = 0f

    @JvmField
    var wrinkleAlpha: Float = 0f

    @JvmField
    var eyeLightenAlpha: Float = 0f

    @JvmField
    var faceFeatureTeethLutAlpha: Float = 0f

    fun id(id: String): Builder = apply {
      this.id = id
    }

    fun skinColorSlider(skinColorSlider: Float): Builder = apply {
      this.skinColorSlider = skinColorSlider
    }

    fun imageContrastAlpha(imageContrastAlpha: Float): Builder = apply {
      this.imageContrastAlpha = imageContrastAlpha
    }

    fun eyePouchAlpha(eyePouchAlpha: Float): Builder = apply {
      this.eyePouchAlpha = eyePouchAlpha
    }

    fun wrinkleAlpha(wrinkleAlpha: Float): Builder = apply {
      this.wrinkleAlpha = wrinkleAlpha
    }

    fun eyeLightenAlpha(eyeLightenAlpha: Float): Builder = apply {
      this.eyeLightenAlpha = eyeLightenAlpha
    }

    fun faceFeatureTeethLutAlpha(faceFeatureTeethLutAlpha: Float): Builder = apply {
      this.faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha
    }

    // buildUnknownFields() carries over the bytes that newBuilder added through addUnknownFields,
    // so a round trip through the builder keeps unknown data.
    override fun build(): BeautyModel = BeautyModel(id, skinColorSlider, imageContrastAlpha,
        eyePouchAlpha, wrinkleAlpha, eyeLightenAlpha, faceFeatureTeethLutAlpha, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BeautyModel> = object : ProtoAdapter<BeautyModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      BeautyModel::class, 
      "type.googleapis.com/publisher.BeautyModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Adds the tag-plus-value size of each non-default field to the size of the unknown bytes. A
      // float is a fixed 32-bit value, so a message holding only skinColorSlider = 0.5f and no
      // unknown bytes takes 1 key byte plus 4 value bytes, which is 5.
      override fun encodedSize(value: BeautyModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.skinColorSlider != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
            value.skinColorSlider)
        if (value.imageContrastAlpha != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
            value.imageContrastAlpha)
        if (value.eyePouchAlpha != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
            value.eyePouchAlpha)
        if (value.wrinkleAlpha != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5,
            value.wrinkleAlpha)
        if (value.eyeLightenAlpha != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6,
            value.eyeLightenAlpha)
        if (value.faceFeatureTeethLutAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.faceFeatureTeethLutAlpha)
        return size
      }

      // Known fields are written in tag order, and the unknown bytes are appended unchanged at the
      // end. The skip tests match encodedSize, so the declared size and the bytes written agree.
      override fun encode(writer: ProtoWriter, value: BeautyModel) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.skinColorSlider != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
            value.skinColorSlider)
        if (value.imageContrastAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.imageContrastAlpha)
        if (value.eyePouchAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
            value.eyePouchAlpha)
        if (value.wrinkleAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.wrinkleAlpha)
        if (value.eyeLightenAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
            value.eyeLightenAlpha)
        if (value.faceFeatureTeethLutAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7,
            value.faceFeatureTeethLutAlpha)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts at its default, so a tag missing from the input leaves that field at ""
      // or 0f. If a tag appears more than once, the later value overwrites the earlier one.
      // forEachTag returns the bytes collected by readUnknownField for unrecognized tags.
      override fun decode(reader: ProtoReader): BeautyModel {
        var id: String = ""
        var skinColorSlider: Float = 0f
        var imageContrastAlpha: Float = 0f
        var eyePouchAlpha: Float = 0f
        var wrinkleAlpha: Float = 0f
        var eyeLightenAlpha: Float = 0f
        var faceFeatureTeethLutAlpha: Float = 0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> skinColorSlider = ProtoAdapter.FLOAT.decode(reader)
            3 -> imageContrastAlpha = ProtoAdapter.FLOAT.decode(reader)
            4 -> eyePouchAlpha = ProtoAdapter.FLOAT.decode(reader)
            5 -> wrinkleAlpha = ProtoAdapter.FLOAT.decode(reader)
            6 -> eyeLightenAlpha = ProtoAdapter.FLOAT.decode(reader)
            7 -> faceFeatureTeethLutAlpha = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BeautyModel(
          id = id,
          skinColorSlider = skinColorSlider,
          imageContrastAlpha = imageContrastAlpha,
          eyePouchAlpha = eyePouchAlpha,
          wrinkleAlpha = wrinkleAlpha,
          eyeLightenAlpha = eyeLightenAlpha,
          faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field here is marked redacted, so every known value
      // stays in the result.
      override fun redact(value: BeautyModel): BeautyModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Companion properties are initialized in the order they are declared. CREATOR is built from
     * ADAPTER, so it must stay below ADAPTER, or it would see a null adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BeautyModel> = AndroidMessage.newCreator(ADAPTER)
  }
}
