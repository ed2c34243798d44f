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
 * Immutable message with one string field. An empty source is the proto3 default, so it is never
 * written, and it decodes back as empty: an unset caption and an empty one look the same.
 */
class CaptionInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val source: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CaptionInfo, CaptionInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the source and the kept unknown bytes into a fresh builder, so calling build() on it at
   * once gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CaptionInfo) return false
    // Unknown fields count toward equality. Two captions with the same source but different
    // unrecognised bytes from the wire are not equal.
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. Fields never change after
    // construction, so the cache stays valid. A hash that is really 0 is just recomputed on each
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the text for display. The source is printed even when it is empty, unlike
    // nested or collection fields in sibling messages.
    result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "CaptionInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields carry over unless replaced. redact relies on this by passing only an empty
   * unknownFields.
   */
  fun copy(source: String = this.source, unknownFields: ByteString = this.unknownFields):
      CaptionInfo = CaptionInfo(source, unknownFields)

  class Builder : Message.Builder<CaptionInfo, Builder>() {
    @JvmField
    var source: String = ""

    fun source(source: String): Builder {
      this.source = source
      return this
    }

    override fun build(): CaptionInfo = CaptionInfo(
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CaptionInfo> = object : ProtoAdapter<CaptionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CaptionInfo::class, 
      "type.googleapis.com/publisher.CaptionInfo", 
      PROTO_3, 
      null
    ) {
      // Must count exactly the bytes encode writes. For source "abc": one key byte for tag 1
      // length-delimited, one length byte and three bytes of text, 5 in all, plus any unknown
      // bytes.
      override fun encodedSize(value: CaptionInfo): Int {
        var size = value.unknownFields.size
        if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CaptionInfo): Unit {
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
        // Unrecognised fields kept from decoding are written after the known ones, so they survive
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CaptionInfo {
        var source: String = ""
        // forEachTag reads fields until the message ends and returns the bytes of tags handed to
        // readUnknownField. If tag 1 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CaptionInfo(
          source = source,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so this only clears unknown bytes and keeps the source text.
      override fun redact(value: CaptionInfo): CaptionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel round trips go through ADAPTER's encoded bytes, so anything encode skips, such as an
     * empty source, is absent after unparcelling too.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CaptionInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
