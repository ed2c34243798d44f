/*
 * Holds a width and a height as an immutable proto3 message and converts it to and from wire bytes
 * through the companion ADAPTER. The Builder collects values for build(), newBuilder() turns an
 * instance back into a Builder, and copy() makes a changed instance directly. ADAPTER sizes,
 * writes and reads the two floats as tags 1 and 2 and skips zero values. Tags it does not
 * recognise are kept in unknownFields and written back, and CREATOR uses the same encoding for the
 * Android Parcelable form.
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
import okio.ByteString

/**
 * 尺寸信息
 */
class Size(
    width: Float = 0.0f,
    height: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Size, Size.Builder>(ADAPTER, unknownFields) {
    /**
     * 宽
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val width: Float = width

    /**
     * 高
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val height: Float = height

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers, who use copy() instead; it also copies unknownFields so that
     * build() yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        width: Float = this.width,
        height: Float = this.height,
        unknownFields: ByteString = this.unknownFields
    ): Size = Size(width, height, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Size) return false
        // Unknown fields take part in equality, so two sizes with the same width and height but
        // different preserved tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the result in the inherited hashCode field; a result of exactly 0 looks
        // uncomputed and is recalculated on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "Size{", separator = ", ", postfix = "}")
    }

    /**
     * 尺寸信息
     */
    class Builder : Message.Builder<Size, Builder>() {
        @JvmField
        var width: Float = 0.0f

        @JvmField
        var height: Float = 0.0f

        /**
         * 宽
         */
        fun width(width: Float): Builder {
            this.width = width
            return this
        }

        /**
         * 高
         */
        fun height(height: Float): Builder {
            this.height = height
            return this
        }

        override fun build(): Size {
            return Size(
                width,
                height,
                buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Size> = object : ProtoAdapter<Size>(
            FieldEncoding.LENGTH_DELIMITED,
            Size::class,
            "type.googleapis.com/tvc.protocol.template.Size",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Size): Int {
                var size = value.unknownFields.size
                // Must stay in step with encode, because a parent message uses this count as the
                // length prefix of a nested Size. Each present float costs one tag byte plus four
                // fixed bytes, so Size(1.5f, 0.0f) with no unknown fields gives 5, and two
                // non-zero values give 10.
                if (value.width != 0.0f) size +=
                    ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.width)
                if (value.height != 0.0f) size +=
                    ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.height)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Size) {
                // Zero is the proto3 default and is skipped; -0.0f compares equal to 0.0f, so it
                // is skipped too and decodes as 0.0f.
                if (value.width != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.width)
                if (value.height != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.height)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Size {
                var width = 0.0f
                var height = 0.0f
                // forEachTag reads until the message ends and returns the bytes of every field
                // handed to readUnknownField; if a tag appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> width = ProtoAdapter.FLOAT.decode(reader)
                        2 -> height = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Size(
                    width = width,
                    height = height,
                    unknownFields = unknownFields
                )
            }

            // Size has no fields marked for redaction, so redacting only drops the preserved
            // unknown fields.
            override fun redact(value: Size): Size = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Size> = AndroidMessage.newCreator(ADAPTER)
    }
}
