/*
 * Groups three ordered lists of MediaItem (media, audio and picture-in-picture) into one message
 * and moves it between protobuf bytes, Parcels and Kotlin objects. ADAPTER writes each list as
 * repeated entries under tags 1 to 3, and decode appends the entries back in the order they
 * appear, keeping unknown tags. Item encoding is handed to MediaItem.ADAPTER, so this adapter only
 * sums, loops and collects. Builder, newBuilder and copy produce changed instances, while equals
 * and hashCode compare the lists in order together with the unknown fields.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

/**
 * 资源
 */
class Resource(
        mediaItems: List<MediaItem> = emptyList(),
        audioItems: List<MediaItem> = emptyList(),
        pictureInPictureItems: List<MediaItem> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Resource, Resource.Builder>(ADAPTER, unknownFields) {
    /**
     * Each list property is set from its constructor argument through immutableCopyOf, which is
     * given the field name.
     */
    @field:WireField(tag = 1, adapter = "com.tencent.videocut.template.MediaItem#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val mediaItems: List<MediaItem> = immutableCopyOf("mediaItems", mediaItems)

    @field:WireField(tag = 2, adapter = "com.tencent.videocut.template.MediaItem#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val audioItems: List<MediaItem> = immutableCopyOf("audioItems", audioItems)

    @field:WireField(tag = 3, adapter = "com.tencent.videocut.template.MediaItem#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val pictureInPictureItems: List<MediaItem> = immutableCopyOf("pictureInPictureItems", pictureInPictureItems)

    companion object {
        // Shared adapter used by protobuf encoding, decoding, parceling and redaction of this
        // message.
        @JvmField
        val ADAPTER: ProtoAdapter<Resource> = object : ProtoAdapter<Resource>(
                FieldEncoding.LENGTH_DELIMITED,
                Resource::class,
                "type.googleapis.com/tvc.protocol.template.Resource",
                Syntax.PROTO_3,
                null
        ) {
            // Each item is its own tag and length record, so the size is the sum over all items in
            // the three lists plus unknown bytes, and an empty list adds 0.
            override fun encodedSize(value: Resource): Int {
                var size = 0
                size += value.unknownFields.size
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.mediaItems)
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.audioItems)
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pictureInPictureItems)
                return size
            }

            // Lists are written in tag order, with each element as a separate entry and an empty
            // list writing nothing; unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: Resource) {
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.mediaItems)
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.audioItems)
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pictureInPictureItems)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Resource {
                // Mutable lists gather entries during decode; the constructor then stores them
                // through immutableCopyOf.
                val mediaItems = mutableListOf<MediaItem>()
                val audioItems = mutableListOf<MediaItem>()
                val pictureInPictureItems = mutableListOf<MediaItem>()
                val token = reader.beginMessage()
                while (true) {
                    // A repeated tag appends instead of replacing, so two tag-1 entries give a
                    // two-item mediaItems list in input order; -1 ends the message.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> mediaItems.add(MediaItem.ADAPTER.decode(reader))
                        2 -> audioItems.add(MediaItem.ADAPTER.decode(reader))
                        3 -> pictureInPictureItems.add(MediaItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token closes this message's bounds and returns any bytes that
                // readUnknownField kept.
                return Resource(mediaItems, audioItems, pictureInPictureItems, reader.endMessageAndGetUnknownFields(token))
            }

            // Each list keeps its length while every item is redacted by MediaItem.ADAPTER, and
            // unknown fields are dropped.
            override fun redact(value: Resource): Resource = Resource(
                    mediaItems = value.mediaItems.redactElements(MediaItem.ADAPTER),
                    audioItems = value.audioItems.redactElements(MediaItem.ADAPTER),
                    pictureInPictureItems = value.pictureInPictureItems.redactElements(MediaItem.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        // Parceling writes the bytes from ADAPTER and reads them back through decode.
        @JvmField
        val CREATOR: Parcelable.Creator<Resource> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * The builder receives the same list references; its setters replace whole lists, so the lists
     * are not changed through the builder.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mediaItems = mediaItems
        builder.audioItems = audioItems
        builder.pictureInPictureItems = pictureInPictureItems
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The public fields can be assigned directly, which skips the null-element check that the
     * setter methods run.
     */
    class Builder : Message.Builder<Resource, Builder>() {
        @JvmField
        var mediaItems: List<MediaItem> = emptyList()

        @JvmField
        var audioItems: List<MediaItem> = emptyList()

        @JvmField
        var pictureInPictureItems: List<MediaItem> = emptyList()

        /**
         * checkElementsNotNull rejects a list that holds null elements, which a Java caller could
         * pass despite the non-null element type.
         */
        fun mediaItems(mediaItems: List<MediaItem>) = apply {
            checkElementsNotNull(mediaItems)
            this.mediaItems = mediaItems
        }

        /**
         * 音频列表
         */
        fun audioItems(audioItems: List<MediaItem>) = apply {
            checkElementsNotNull(audioItems)
            this.audioItems = audioItems
        }

        /**
         * 画中画列表
         */
        fun pictureInPictureItems(pictureInPictureItems: List<MediaItem>) = apply {
            checkElementsNotNull(pictureInPictureItems)
            this.pictureInPictureItems = pictureInPictureItems
        }

        /**
         * Lists from the builder go through the constructor, so the built message stores them
         * through immutableCopyOf as well.
         */
        override fun build(): Resource = Resource(
                mediaItems = mediaItems,
                audioItems = audioItems,
                pictureInPictureItems = pictureInPictureItems,
                unknownFields = buildUnknownFields()
        )
    }

    /**
     * List equality depends on order, so the same items in a different order make two resources
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Resource) return false
        if (unknownFields != other.unknownFields) return false
        if (mediaItems != other.mediaItems) return false
        if (audioItems != other.audioItems) return false
        if (pictureInPictureItems != other.pictureInPictureItems) return false
        return true
    }

    /**
     * Cached in the base class field, where 0 means not yet computed; list hashes depend on both
     * order and item hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mediaItems.hashCode()
            result = result * 37 + audioItems.hashCode()
            result = result * 37 + pictureInPictureItems.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, so a resource with no items prints as Resource{}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        if (mediaItems.isNotEmpty()) add("mediaItems=$mediaItems")
        if (audioItems.isNotEmpty()) add("audioItems=$audioItems")
        if (pictureInPictureItems.isNotEmpty()) add("pictureInPictureItems=$pictureInPictureItems")
    }.joinToString(prefix = "Resource{", separator = ", ", postfix = "}")

    /**
     * Unnamed arguments keep the current lists, so copy(audioItems = emptyList()) clears only the
     * audio list.
     */
    fun copy(
            mediaItems: List<MediaItem> = this.mediaItems,
            audioItems: List<MediaItem> = this.audioItems,
            pictureInPictureItems: List<MediaItem> = this.pictureInPictureItems,
            unknownFields: ByteString = this.unknownFields
    ): Resource = Resource(mediaItems, audioItems, pictureInPictureItems, unknownFields)
}
