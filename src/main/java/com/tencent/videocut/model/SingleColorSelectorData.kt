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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Immutable proto3 message with two strings, a list of strings and an Int. A scalar left at its
 * zero value ("" or 0) is never written, and decoding such bytes gives those same defaults back.
 * Bytes under tags this class does not know are kept in unknownFields and written out again on
 * encode.
 */
class SingleColorSelectorData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val groupId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val groupName: String = "",
  colorList: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maxCellAmountInRow: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SingleColorSelectorData, SingleColorSelectorData.Builder>(ADAPTER, unknownFields)
    {
  /**
   * colorList is a plain constructor parameter and this property is the stored field, so the
   * REPEATED annotation sits here. The value passes through immutableCopyOf, labelled with the
   * field name. decode hands its own mutable list in by this route.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val colorList: List<String> = immutableCopyOf("colorList", colorList)

  /**
   * Copies all four fields plus the unknown bytes, so build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.groupId = groupId
    builder.groupName = groupName
    builder.colorList = colorList
    builder.maxCellAmountInRow = maxCellAmountInRow
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleColorSelectorData) return false
    // Unknown bytes take part in equality. A message decoded from bytes with an extra tag differs
    // from one built with the same four values until redact clears those bytes.
    if (unknownFields != other.unknownFields) return false
    if (groupId != other.groupId) return false
    if (groupName != other.groupName) return false
    if (colorList != other.colorList) return false
    if (maxCellAmountInRow != other.maxCellAmountInRow) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
   * really works out to 0 is recomputed on each call. Each field is folded in as result * 37 +
   * hash, in declaration order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + groupId.hashCode()
      result = result * 37 + groupName.hashCode()
      result = result * 37 + colorList.hashCode()
      result = result * 37 + maxCellAmountInRow.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars are listed even at their defaults, but colorList is listed only when non-empty. String
   * values go through Wire's sanitize before being joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """groupId=${sanitize(groupId)}"""
    result += """groupName=${sanitize(groupName)}"""
    if (colorList.isNotEmpty()) result += """colorList=${sanitize(colorList)}"""
    result += """maxCellAmountInRow=$maxCellAmountInRow"""
    return result.joinToString(prefix = "SingleColorSelectorData{", separator = ", ", postfix = "}")
  }

  /**
   * Every omitted argument keeps the current value, and the list passes through the constructor's
   * immutableCopyOf again.
   */
  fun copy(
    groupId: String = this.groupId,
    groupName: String = this.groupName,
    colorList: List<String> = this.colorList,
    maxCellAmountInRow: Int = this.maxCellAmountInRow,
    unknownFields: ByteString = this.unknownFields
  ): SingleColorSelectorData = SingleColorSelectorData(groupId, groupName, colorList,
      maxCellAmountInRow, unknownFields)

  class Builder : Message.Builder<SingleColorSelectorData, Builder>() {
    @JvmField
    var groupId: String = ""

    @JvmField
    var groupName: String = ""

    @JvmField
    var colorList: List<String> = emptyList()

    @JvmField
    var maxCellAmountInRow: Int = 0

    fun groupId(groupId: String): Builder {
      this.groupId = groupId
      return this
    }

    fun groupName(groupName: String): Builder {
      this.groupName = groupName
      return this
    }

    fun colorList(colorList: List<String>): Builder {
      // The element check runs only through this setter; assigning the colorList field directly
      // skips it.
      checkElementsNotNull(colorList)
      this.colorList = colorList
      return this
    }

    fun maxCellAmountInRow(maxCellAmountInRow: Int): Builder {
      this.maxCellAmountInRow = maxCellAmountInRow
      return this
    }

    // buildUnknownFields returns the bytes added with addUnknownFields, which is how newBuilder
    // carries them into the new message.
    override fun build(): SingleColorSelectorData = SingleColorSelectorData(
      groupId = groupId,
      groupName = groupName,
      colorList = colorList,
      maxCellAmountInRow = maxCellAmountInRow,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Reads and writes this message under proto3 rules. encodedSize and encode test the same
     * conditions, and they must stay in step, because the size is the length prefix when this
     * message is nested in another.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SingleColorSelectorData> = object :
        ProtoAdapter<SingleColorSelectorData>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleColorSelectorData::class, 
      "type.googleapis.com/publisher.SingleColorSelectorData", 
      PROTO_3, 
      null
    ) {
      override fun encodedSize(value: SingleColorSelectorData): Int {
        var size = value.unknownFields.size
        // A non-empty string costs key, length varint and UTF-8 bytes. For example, groupId "abc"
        // adds 1 + 1 + 3 = 5 bytes, and maxCellAmountInRow 300 adds 1 key byte and 2 varint bytes.
        if (value.groupId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.groupId)
        if (value.groupName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.groupName)
        // No default check is needed: the repeated adapter counts one tag-3 entry per element, and
        // nothing for an empty list.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.colorList)
        if (value.maxCellAmountInRow != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.maxCellAmountInRow)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SingleColorSelectorData): Unit {
        if (value.groupId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.groupId)
        if (value.groupName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.groupName)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.colorList)
        if (value.maxCellAmountInRow != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.maxCellAmountInRow)
        // The unknown bytes go out after the known fields, unchanged, which is why encodedSize
        // starts from their length.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are filled as their tags arrive, in any order. A scalar tag seen twice keeps the
      // last value, and each tag 3 appends one string. Any other tag is gathered by forEachTag
      // into the returned unknown bytes.
      override fun decode(reader: ProtoReader): SingleColorSelectorData {
        var groupId: String = ""
        var groupName: String = ""
        val colorList = mutableListOf<String>()
        var maxCellAmountInRow: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> groupId = ProtoAdapter.STRING.decode(reader)
            2 -> groupName = ProtoAdapter.STRING.decode(reader)
            3 -> colorList.add(ProtoAdapter.STRING.decode(reader))
            4 -> maxCellAmountInRow = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleColorSelectorData(
          groupId = groupId,
          groupName = groupName,
          colorList = colorList,
          maxCellAmountInRow = maxCellAmountInRow,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown bytes.
      override fun redact(value: SingleColorSelectorData): SingleColorSelectorData =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the bytes ADAPTER produces, so parcelling keeps exactly what encode and decode
     * keep.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SingleColorSelectorData> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
