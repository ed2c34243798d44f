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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Wraps one optional ResourceModel. With no resource and no unknown bytes, a clip encodes to zero
 * bytes and prints as "MediaClip{}".
 */
class MediaClip(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.model.ResourceModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val resource: ResourceModel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaClip, MediaClip.Builder>(ADAPTER, unknownFields) {
  /**
   * The resource reference is handed to the builder as is. Replacing it there does not affect this
   * clip.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resource = resource
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaClip) return false
    if (unknownFields != other.unknownFields) return false
    // Equality goes into the resource through ResourceModel's equals, after comparing unknown
    // bytes.
    if (resource != other.resource) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null resource contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + resource.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The resource is printed with its own toString. When absent, no field text appears at all.
    if (resource != null) result += """resource=$resource"""
    return result.joinToString(prefix = "MediaClip{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving resource out keeps the same instance. Passing null drops it.
   */
  fun copy(resource: ResourceModel? = this.resource, unknownFields: ByteString =
      this.unknownFields): MediaClip = MediaClip(resource, unknownFields)

  /**
   * Single-field builder. resource(null) clears a previously set value, and build() attaches any
   * collected unknown bytes.
   */
  class Builder : Message.Builder<MediaClip, Builder>() {
    @JvmField
    var resource: ResourceModel? = null

    fun resource(resource: ResourceModel?): Builder {
      this.resource = resource
      return this
    }

    override fun build(): MediaClip = MediaClip(
      resource = resource,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaClip> = object : ProtoAdapter<MediaClip>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaClip::class, 
      "type.googleapis.com/publisher.MediaClip", 
      PROTO_3, 
      null
    ) {
      // Adds the key, a length prefix and the resource body only when a resource is present.
      // Example: a 10-byte resource body gives 1 key + 1 length + 10 = 12 bytes.
      override fun encodedSize(value: MediaClip): Int {
        var size = value.unknownFields.size
        if (value.resource != null) size += ResourceModel.ADAPTER.encodedSizeWithTag(1,
            value.resource)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MediaClip): Unit {
        // Must follow the same present-or-absent check as encodedSize so the size reported before
        // writing matches the bytes written.
        if (value.resource != null) ResourceModel.ADAPTER.encodeWithTag(writer, 1, value.resource)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediaClip {
        var resource: ResourceModel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded resource replaces the earlier one
            // instead of merging with it.
            1 -> resource = ResourceModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // With no tag 1 on the wire, resource stays null, never an empty ResourceModel.
        return MediaClip(
          resource = resource,
          unknownFields = unknownFields
        )
      }

      // Redacts the resource through its own adapter, so nested unknown bytes go too, then clears
      // this clip's unknown bytes.
      override fun redact(value: MediaClip): MediaClip = value.copy(
        resource = value.resource?.let(ResourceModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling uses ADAPTER's bytes, so an absent resource stays null after a round trip.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaClip> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
