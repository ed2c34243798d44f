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
 * Every field is written only when it differs from its default: empty strings, VIDEO, zero
 * numbers, 0f, false, or a null size. A default and an absent tag read back the same. The
 * constructor accepts any combination of the four time values, including negative durations or a
 * selection outside the source range.
 */
class ResourceModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val path: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.model.MediaType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val type: MediaType = MediaType.VIDEO,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val sourceStart: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val sourceDuration: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val selectStart: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val selectDuration: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val volume: Float = 0f,
  @field:WireField(
    tag = 9,
    adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val size: SizeF? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scaleDuration: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val isVolumeOff: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ResourceModel, ResourceModel.Builder>(ADAPTER, unknownFields) {
  // Copies all eleven fields and the unknown fields. The builder receives the same SizeF instance
  // held here.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.path = path
    builder.type = type
    builder.sourceStart = sourceStart
    builder.sourceDuration = sourceDuration
    builder.selectStart = selectStart
    builder.selectDuration = selectDuration
    builder.volume = volume
    builder.size = size
    builder.scaleDuration = scaleDuration
    builder.isVolumeOff = isVolumeOff
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceModel) return false
    // Unknown fields are compared first. size uses SizeF's equals, so null equals only null.
    // volume is compared by IEEE rules, so a NaN volume makes two distinct instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (path != other.path) return false
    if (type != other.type) return false
    if (sourceStart != other.sourceStart) return false
    if (sourceDuration != other.sourceDuration) return false
    if (selectStart != other.selectStart) return false
    if (selectDuration != other.selectDuration) return false
    if (volume != other.volume) return false
    if (size != other.size) return false
    if (scaleDuration != other.scaleDuration) return false
    if (isVolumeOff != other.isVolumeOff) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message's field, with 0 meaning "not computed". A null size adds 0,
    // because hashCode on a null reference returns 0. Long fields fold their high and low halves,
    // so sourceStart = 5 contributes 5 and sourceStart = 1 shl 32 contributes 1. Order is fixed,
    // as result * 37 + next, with Int wraparound.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + sourceStart.hashCode()
      result = result * 37 + sourceDuration.hashCode()
      result = result * 37 + selectStart.hashCode()
      result = result * 37 + selectDuration.hashCode()
      result = result * 37 + volume.hashCode()
      result = result * 37 + size.hashCode()
      result = result * 37 + scaleDuration.hashCode()
      result = result * 37 + isVolumeOff.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and path go through sanitize before printing. size is left out when null, while every
    // other field is printed even at its default; unknown fields are never printed.
    result += """id=${sanitize(id)}"""
    result += """path=${sanitize(path)}"""
    result += """type=$type"""
    result += """sourceStart=$sourceStart"""
    result += """sourceDuration=$sourceDuration"""
    result += """selectStart=$selectStart"""
    result += """selectDuration=$selectDuration"""
    result += """volume=$volume"""
    if (size != null) result += """size=$size"""
    result += """scaleDuration=$scaleDuration"""
    result += """isVolumeOff=$isVolumeOff"""
    return result.joinToString(prefix = "ResourceModel{", separator = ", ", postfix = "}")
  }

  // Twelve positional arguments feed the constructor, so their order must follow its parameter
  // list exactly.
  fun copy(
    id: String = this.id,
    path: String = this.path,
    type: MediaType = this.type,
    sourceStart: Long = this.sourceStart,
    sourceDuration: Long = this.sourceDuration,
    selectStart: Long = this.selectStart,
    selectDuration: Long = this.selectDuration,
    volume: Float = this.volume,
    size: SizeF? = this.size,
    scaleDuration: Long = this.scaleDuration,
    isVolumeOff: Boolean = this.isVolumeOff,
    unknownFields: ByteString = this.unknownFields
  ): ResourceModel = ResourceModel(id, path, type, sourceStart, sourceDuration, selectStart,
      selectDuration, volume, size, scaleDuration, isVolumeOff, unknownFields)

  // Public mutable fields whose defaults match the constructor's, so build() on a fresh builder
  // gives the same message as ResourceModel().
  class Builder : Message.Builder<ResourceModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var type: MediaType = MediaType.VIDEO

    @JvmField
    var sourceStart: Long = 0L

    @JvmField
    var sourceDuration: Long = 0L

    @JvmField
    var selectStart: Long = 0L

    @JvmField
    var selectDuration: Long = 0L

    @JvmField
    var volume: Float = 0f

    @JvmField
    var size: SizeF? = null

    @JvmField
    var scaleDuration: Long = 0L

    @JvmField
    var isVolumeOff: Boolean = false

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun path(path: String): Builder {
      this.path = path
      return this
    }

    fun type(type: MediaType): Builder {
      this.type = type
      return this
    }

    fun sourceStart(sourceStart: Long): Builder {
      this.sourceStart = sourceStart
      return this
    }

    fun sourceDuration(sourceDuration: Long): Builder {
      this.sourceDuration = sourceDuration
      return this
    }

    fun selectStart(selectStart: Long): Builder {
      this.selectStart = selectStart
      return this
    }

    fun selectDuration(selectDuration: Long): Builder {
      this.selectDuration = selectDuration
      return this
    }

    fun volume(volume: Float): Builder {
      this.volume = volume
      return this
    }

    fun size(size: SizeF?): Builder {
      this.size = size
      return this
    }

    fun scaleDuration(scaleDuration: Long): Builder {
      this.scaleDuration = scaleDuration
      return this
    }

    fun isVolumeOff(isVolumeOff: Boolean): Builder {
      this.isVolumeOff = isVolumeOff
      return this
    }

    // Unknown fields come from buildUnknownFields(), keeping unrecognized tags through a
    // newBuilder/build round trip.
    override fun build(): ResourceModel = ResourceModel(
      id = id,
      path = path,
      type = type,
      sourceStart = sourceStart,
      sourceDuration = sourceDuration,
      selectStart = selectStart,
      selectDuration = selectDuration,
      volume = volume,
      size = size,
      scaleDuration = scaleDuration,
      isVolumeOff = isVolumeOff,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResourceModel> = object : ProtoAdapter<ResourceModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResourceModel::class, 
      "type.googleapis.com/publisher.ResourceModel", 
      PROTO_3, 
      null
    ) {
      // Must test each field with the same condition as encode, since this size becomes the length
      // prefix wherever the message is nested. An id of "abc" costs 5 bytes (key, length, three
      // bytes), and sourceStart = 300 costs 3. Tags 10 and 11 still take one key byte. size adds a
      // key, a length varint and SizeF's own encoded size.
      override fun encodedSize(value: ResourceModel): Int {
        var size_ = value.unknownFields.size
        if (value.id != "") size_ += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.path != "") size_ += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        if (value.type != MediaType.VIDEO) size_ += MediaType.ADAPTER.encodedSizeWithTag(3,
            value.type)
        if (value.sourceStart != 0L) size_ += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.sourceStart)
        if (value.sourceDuration != 0L) size_ += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.sourceDuration)
        if (value.selectStart != 0L) size_ += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.selectStart)
        if (value.selectDuration != 0L) size_ += ProtoAdapter.INT64.encodedSizeWithTag(7,
            value.selectDuration)
        // Compared with !=, so -0f is treated as zero, not written, and decodes as 0f.
        if (value.volume != 0f) size_ += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.volume)
        if (value.size != null) size_ += SizeF.ADAPTER.encodedSizeWithTag(9, value.size)
        if (value.scaleDuration != 0L) size_ += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.scaleDuration)
        // Only true is written; false is the default and is left out.
        if (value.isVolumeOff != false) size_ += ProtoAdapter.BOOL.encodedSizeWithTag(11,
            value.isVolumeOff)
        return size_
      }

      override fun encode(writer: ProtoWriter, value: ResourceModel): Unit {
        // Known fields go out in tag order 1 to 11, then the unknown-field bytes, so kept tags
        // move after tag 11 on re-encoding.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        if (value.type != MediaType.VIDEO) MediaType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.sourceStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sourceStart)
        if (value.sourceDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.sourceDuration)
        if (value.selectStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.selectStart)
        if (value.selectDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
            value.selectDuration)
        if (value.volume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.volume)
        if (value.size != null) SizeF.ADAPTER.encodeWithTag(writer, 9, value.size)
        if (value.scaleDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.scaleDuration)
        if (value.isVolumeOff != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.isVolumeOff)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ResourceModel {
        var id: String = ""
        var path: String = ""
        // Starting values equal the constructor defaults, so a field whose tag is absent decodes
        // exactly as it would have been omitted when encoding.
        var type: MediaType = MediaType.VIDEO
        var sourceStart: Long = 0L
        var sourceDuration: Long = 0L
        var selectStart: Long = 0L
        var selectDuration: Long = 0L
        var volume: Float = 0f
        var size: SizeF? = null
        var scaleDuration: Long = 0L
        var isVolumeOff: Boolean = false
        // Each tag is handled as it arrives, and unhandled tags are copied into the returned
        // unknown-field bytes. For scalar fields a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            // A number with no MediaType, such as 7, makes fromValue return null and the adapter
            // throw. The number is kept as a varint unknown field under tag 3, and type keeps its
            // current value: VIDEO unless an earlier tag 3 set it. On re-encoding, the 7 is
            // written back among the unknown bytes.
            3 -> try {
              type = MediaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> sourceStart = ProtoAdapter.INT64.decode(reader)
            5 -> sourceDuration = ProtoAdapter.INT64.decode(reader)
            6 -> selectStart = ProtoAdapter.INT64.decode(reader)
            7 -> selectDuration = ProtoAdapter.INT64.decode(reader)
            8 -> volume = ProtoAdapter.FLOAT.decode(reader)
            // A second tag 9 replaces the earlier SizeF entirely; the two are not merged.
            9 -> size = SizeF.ADAPTER.decode(reader)
            10 -> scaleDuration = ProtoAdapter.INT64.decode(reader)
            11 -> isVolumeOff = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceModel(
          id = id,
          path = path,
          type = type,
          sourceStart = sourceStart,
          sourceDuration = sourceDuration,
          selectStart = selectStart,
          selectDuration = selectDuration,
          volume = volume,
          size = size,
          scaleDuration = scaleDuration,
          isVolumeOff = isVolumeOff,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown fields and redacts a non-null size through SizeF's adapter; a null size
      // stays null.
      override fun redact(value: ResourceModel): ResourceModel = value.copy(
        size = value.size?.let(SizeF.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling writes the ADAPTER encoding and reads it back through the same adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ResourceModel> = AndroidMessage.newCreator(ADAPTER)

    /**
     * A fixed UID keeps Java serialization from deriving one from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
