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
 * Pairs a string id with one optional nested LutFilterModel. A null lut means absent and is
 * neither written nor printed. An empty id is not written, per proto3.
 */
class FilterModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.LutFilterModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val lut: LutFilterModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FilterModel, FilterModel.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.lut = lut
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FilterModel) return false
    // Unknown bytes are compared first. lut is then compared with its own equals, so equality
    // reaches into the nested model.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (lut != other.lut) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      // A null lut hashes to 0 under Kotlin's nullable hashCode, so an absent lut still gives a
      // stable hash.
      result = result * 37 + lut.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    // An absent lut is left out of the text entirely, while id is always shown, even when empty.
    if (lut != null) result += """lut=$lut"""
    return result.joinToString(prefix = "FilterModel{", separator = ", ", postfix = "}")
  }

  /**
   * Passing lut = null through copy removes the nested model. Omitting it keeps the same instance.
   */
  fun copy(
    id: String = this.id,
    lut: LutFilterModel? = this.lut,
    unknownFields: ByteString = this.unknownFields
  ): FilterModel = FilterModel(id, lut, unknownFields)

  /**
   * Mutable staging area. Each setter returns this for chaining, and build() also collects unknown
   * bytes added through addUnknownFields.
   */
  class Builder : Message.Builder<FilterModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var lut: LutFilterModel? = null

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun lut(lut: LutFilterModel?): Builder {
      this.lut = lut
      return this
    }

    override fun build(): FilterModel = FilterModel(
      id = id,
      lut = lut,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FilterModel> = object : ProtoAdapter<FilterModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FilterModel::class, 
      "type.googleapis.com/publisher.FilterModel", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: FilterModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Adds the key, a length prefix and the full nested body. LutFilterModel.ADAPTER's size
        // and encode must therefore agree, or the length written here would not match the bytes
        // that follow.
        if (value.lut != null) size += LutFilterModel.ADAPTER.encodedSizeWithTag(2, value.lut)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FilterModel): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        // Written after id and before unknown bytes. The order and conditions mirror encodedSize.
        if (value.lut != null) LutFilterModel.ADAPTER.encodeWithTag(writer, 2, value.lut)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FilterModel {
        var id: String = ""
        var lut: LutFilterModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // A second tag 2 on the wire replaces the earlier lut as a whole rather than merging
            // its fields.
            2 -> lut = LutFilterModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FilterModel(
          id = id,
          lut = lut,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into lut through its own adapter, which clears its unknown bytes as well,
      // then drops this message's own unknown bytes. id is kept.
      override fun redact(value: FilterModel): FilterModel = value.copy(
        lut = value.lut?.let(LutFilterModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes through ADAPTER, so the nested lut travels inside the same byte stream.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FilterModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
