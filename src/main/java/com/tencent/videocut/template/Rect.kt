/*
 * Holds one axis-aligned rectangle as four floats (x, y, width, height) and converts it between
 * protobuf bytes, Android Parcels and Kotlin objects. ADAPTER does all protobuf work: encodedSize
 * and encode write only the non-zero fields in tag order, and decode rebuilds an instance while
 * keeping tags it does not know. CREATOR reuses ADAPTER for parceling. Builder and copy are two
 * ways to derive a changed instance, and equals, hashCode and toString compare, hash and print all
 * four fields.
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
import java.io.IOException
import okio.ByteString

/**
 * 矩形
 */
class Rect(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        val x: Float = 0f,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        val y: Float = 0f,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        val width: Float = 0f,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        val height: Float = 0f,
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Rect, Rect.Builder>(ADAPTER, unknownFields) {
    companion object {
        /**
         * Single adapter shared by encoding, decoding, parceling and redaction; nested messages
         * refer to it as Rect#ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Rect> = object : ProtoAdapter<Rect>(
                FieldEncoding.LENGTH_DELIMITED,
                Rect::class,
                "type.googleapis.com/tvc.protocol.template.Rect",
                Syntax.PROTO_3,
                null
        ) {
            // Must count exactly the bytes encode writes. Each non-zero float costs one tag byte
            // plus four fixed bytes, so Rect(x = 1f, width = 2f) with no unknown fields gives 5 +
            // 5 = 10.
            override fun encodedSize(value: Rect): Int {
                var size = 0
                size += value.unknownFields.size
                if (value.x != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
                if (value.y != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
                if (value.width != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.width)
                if (value.height != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.height)
                return size
            }

            // Zero fields are left out, matching OMIT_IDENTITY, and unknown bytes go last so
            // fields from a newer schema survive a round trip.
            override fun encode(writer: ProtoWriter, value: Rect) {
                if (value.x != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                if (value.y != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                if (value.width != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.width)
                if (value.height != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.height)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Rect {
                // Start at 0f so a field missing from the input decodes to the same value that
                // encode skipped.
                var x: Float = 0f
                var y: Float = 0f
                var width: Float = 0f
                var height: Float = 0f
                val token = reader.beginMessage()
                while (true) {
                    // A tag seen twice overwrites the earlier value, so the last one wins, and -1
                    // marks the end of this message.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        3 -> width = ProtoAdapter.FLOAT.decode(reader)
                        4 -> height = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token closes this message's bounds and returns the bytes gathered by
                // readUnknownField.
                return Rect(x, y, width, height, reader.endMessageAndGetUnknownFields(token))
            }

            // Sets every float to 0f and drops unknown fields, so the redacted copy shows no
            // coordinates.
            override fun redact(value: Rect): Rect = value.copy(
                    x = 0f,
                    y = 0f,
                    width = 0f,
                    height = 0f,
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are written as the protobuf bytes from ADAPTER and read back through decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Rect> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Seeds a builder with this instance's values and unknown fields, so build with no changes
     * gives an equal Rect.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.x = x
        builder.y = y
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Mutable counterpart whose public fields can be set directly or through the chaining setters
     * below.
     */
    class Builder : Message.Builder<Rect, Builder>() {
        @JvmField
        var x: Float = 0f

        @JvmField
        var y: Float = 0f

        @JvmField
        var width: Float = 0f

        @JvmField
        var height: Float = 0f

        /**
         * 点
         */
        fun x(x: Float) = apply { this.x = x }

        fun y(y: Float) = apply { this.y = y }

        /**
         * 尺寸
         */
        fun width(width: Float) = apply { this.width = width }

        fun height(height: Float) = apply { this.height = height }

        /**
         * Unknown fields come from whatever was added to the builder, such as those copied in by
         * newBuilder.
         */
        override fun build(): Rect = Rect(
                x = x,
                y = y,
                width = width,
                height = height,
                unknownFields = buildUnknownFields()
        )
    }

    /**
     * Unknown fields count too, so two rects with the same numbers but different extra bytes are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rect) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * The hash is cached in the base class field; 0 means not yet computed, so a hash that works
     * out to 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four fields are printed even when zero, for example Rect{x=0.0, y=0.0, width=0.0,
     * height=0.0}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        add("x=$x")
        add("y=$y")
        add("width=$width")
        add("height=$height")
    }.joinToString(prefix = "Rect{", separator = ", ", postfix = "}")

    /**
     * Each parameter defaults to the current value, so copy(width = 5f) changes only the width.
     */
    fun copy(
            x: Float = this.x,
            y: Float = this.y,
            width: Float = this.width,
            height: Float = this.height,
            unknownFields: ByteString = this.unknownFields
    ): Rect = Rect(x, y, width, height, unknownFields)
}
