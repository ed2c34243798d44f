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
 * Six scalar fields, five strings and one float. Each default (empty string, 0f) is left off the
 * wire, so after decoding, a field set to its default cannot be told from one never set.
 */
class LutFilterModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val filterId: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val filePath: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val intensity: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val categoryId: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val themeId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutFilterModel, LutFilterModel.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all six fields and the unknown bytes, so build() on the result reproduces an equal
   * model.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.filterId = filterId
    builder.filePath = filePath
    builder.intensity = intensity
    builder.categoryId = categoryId
    builder.themeId = themeId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LutFilterModel) return false
    // Unknown bytes are compared before the named fields, so models that differ only in
    // unrecognised data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (filterId != other.filterId) return false
    if (filePath != other.filePath) return false
    // Compared as primitive floats. 0f and -0f count as equal, and NaN is never equal to NaN, so a
    // model with NaN intensity matches only itself through the identity check above.
    if (intensity != other.intensity) return false
    if (categoryId != other.categoryId) return false
    if (themeId != other.themeId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + filterId.hashCode()
      result = result * 37 + filePath.hashCode()
      // Float.hashCode is taken from the float's bit pattern. It feeds the same 37-multiplier
      // chain as the string fields, in tag order.
      result = result * 37 + intensity.hashCode()
      result = result * 37 + categoryId.hashCode()
      result = result * 37 + themeId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """filterId=${sanitize(filterId)}"""
    result += """filePath=${sanitize(filePath)}"""
    // Every field is printed whatever its value. Strings pass through sanitize, and the float
    // prints as plain Kotlin text.
    result += """intensity=$intensity"""
    result += """categoryId=${sanitize(categoryId)}"""
    result += """themeId=${sanitize(themeId)}"""
    return result.joinToString(prefix = "LutFilterModel{", separator = ", ", postfix = "}")
  }

  /**
   * Any field left out keeps its current value, including unknownFields. Supplying only
   * unknownFields is what redact does.
   */
  fun copy(
    name: String = this.name,
    filterId: String = this.filterId,
    filePath: String = this.filePath,
    intensity: Float = this.intensity,
    categoryId: String = this.categoryId,
    themeId: String = this.themeId,
    unknownFields: ByteString = this.unknownFields
  ): LutFilterModel = LutFilterModel(name, filterId, filePath, intensity, categoryId, themeId,
      unknownFields)

  /**
   * Fields start at the wire defaults, so build() on a fresh builder equals decoding an empty byte
   * array.
   */
  class Builder : Message.Builder<LutFilterModel, Builder>() {
    @JvmField
    var name: String = ""

    @JvmField
    var filterId: String = ""

    @JvmField
    var filePath: String = ""

    @JvmField
    var intensity: Float = 0f

    @JvmField
    var categoryId: String = ""

    @JvmField
    var themeId: String = ""

    fun name(name: String): Builder {
      this.name = name
      return this
    }

    fun filterId(filterId: String): Builder {
      this.filterId = filterId
      return this
    }

    fun filePath(filePath: String): Builder {
      this.filePath = filePath
      return this
    }

    // No range check is made on intensity. Any float, including negatives or NaN, is stored as
    // given.
    fun intensity(intensity: Float): Builder {
      this.intensity = intensity
      return this
    }

    fun categoryId(categoryId: String): Builder {
      this.categoryId = categoryId
      return this
    }

    fun themeId(themeId: String): Builder {
      this.themeId = themeId
      return this
    }

    // buildUnknownFields gathers bytes added with addUnknownFields, so data carried in from
    // newBuilder is kept.
    override fun build(): LutFilterModel = LutFilterModel(
      name = name,
      filterId = filterId,
      filePath = filePath,
      intensity = intensity,
      categoryId = categoryId,
      themeId = themeId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LutFilterModel> = object : ProtoAdapter<LutFilterModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      LutFilterModel::class, 
      "type.googleapis.com/publisher.LutFilterModel", 
      PROTO_3, 
      null
    ) {
      // Must match encode byte for byte. Example: name "a" and intensity 0.5 with all else default
      // gives name 1 key + 1 length + 1 text = 3, plus intensity 1 key + 4 fixed bytes = 5, so 8
      // bytes in total.
      override fun encodedSize(value: LutFilterModel): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.filterId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.filterId)
        if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
        // -0f compares equal to 0f, so a negative zero is skipped and decodes as 0f. NaN is not
        // equal to 0f, so it is written.
        if (value.intensity != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.intensity)
        if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.categoryId)
        if (value.themeId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.themeId)
        return size
      }

      // Writes present fields in tag order 1 to 6, then the unknown bytes. The checks must stay
      // identical to those in encodedSize.
      override fun encode(writer: ProtoWriter, value: LutFilterModel): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.filterId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filterId)
        if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
        // FLOAT is a fixed 32-bit value, so it always takes four bytes after the key, whatever the
        // intensity.
        if (value.intensity != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.intensity)
        if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.categoryId)
        if (value.themeId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeId)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LutFilterModel {
        var name: String = ""
        var filterId: String = ""
        var filePath: String = ""
        var intensity: Float = 0f
        var categoryId: String = ""
        var themeId: String = ""
        // Fields may arrive in any order. Locals start at the defaults, so a missing tag keeps its
        // default, and a repeated tag keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> filterId = ProtoAdapter.STRING.decode(reader)
            3 -> filePath = ProtoAdapter.STRING.decode(reader)
            // Reads four bytes as a 32-bit float, the counterpart of the fixed-width write in
            // encode.
            4 -> intensity = ProtoAdapter.FLOAT.decode(reader)
            5 -> categoryId = ProtoAdapter.STRING.decode(reader)
            6 -> themeId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LutFilterModel(
          name = name,
          filterId = filterId,
          filePath = filePath,
          intensity = intensity,
          categoryId = categoryId,
          themeId = themeId,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so the names, paths, ids and intensity are all kept. Only the
      // unknown bytes are cleared.
      override fun redact(value: LutFilterModel): LutFilterModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel round trips rely on ADAPTER, so intensity -0f comes back as 0f after unparcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LutFilterModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
