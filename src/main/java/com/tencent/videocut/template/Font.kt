/*
 * Font is an immutable proto3 message with two string fields, tag 1 and tag 2, which can also be
 * passed through Android parcels. Its companion ADAPTER handles every conversion to and from
 * bytes: decode reads tags into locals and then builds a Font, and encode writes the non-empty
 * strings followed by any unrecognized bytes. newBuilder, Builder.build and copy carry
 * unknownFields along, so bytes the adapter did not recognize survive editing. hashCode caches its
 * result in the base message, and CREATOR turns parcels into the same proto encoding through
 * ADAPTER.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Font(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val materialID: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val fontName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Font, Font.Builder>(ADAPTER, unknownFields) {
    /**
     * Both strings and the raw unknown bytes are moved into the builder, so calling build() after
     * edits keeps any fields this class does not model.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.materialID = materialID
        builder.fontName = fontName
        builder.addUnknownFields(unknownFields)
        return builder
    }

     /**
      * By default every field is kept, unknownFields included; redact relies on this to replace
      * only the unknown bytes.
      */
     fun copy(
        materialID: String = this.materialID,
            fontName: String = this.fontName,
            unknownFields: ByteString = this.unknownFields
    ): Font = Font(materialID, fontName, unknownFields)

    /**
     * Unknown bytes count toward equality, so two fonts with the same strings are unequal if they
     * carry different unrecognized fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Font) return false
        if (unknownFields != other.unknownFields) return false
        if (materialID != other.materialID) return false
        if (fontName != other.fontName) return false
        return true
    }

    // Cached in the message's hashCode field; 0 means not yet computed.
    override fun hashCode(): Int {
        // A computed hash that happens to equal 0 cannot be told apart from "not cached", so it is
        // recomputed on every call. The mixing order (unknown bytes, then tag 1, then tag 2) sets
        // the value, and reordering the steps changes every hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + materialID.hashCode()
            result = result * 37 + fontName.hashCode()
            super.hashCode = result
        }
        return result
    }
            
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the two modeled strings are printed, passed through sanitize; the unknown bytes
        // never appear in the text.
        result += """materialID=${sanitize(materialID)}"""
        result += """fontName=${sanitize(fontName)}"""
        return result.joinToString(prefix = "Font{", separator = ", ", postfix = "}")
    }
    class Builder : Message.Builder<Font, Builder>() {
        @JvmField
        var materialID: String = ""

        @JvmField
        var fontName: String = ""

        /**
         * Each setter changes this builder and returns it, so calls can be chained before build().
         */
        fun materialID(materialID: String): Builder {
            this.materialID = materialID
            return this
        }

        fun fontName(fontName: String): Builder {
            this.fontName = fontName
            return this
        }

        /**
         * Unknown bytes gathered through addUnknownFields, for example by newBuilder, are attached
         * to the new message here.
         */
        override fun build(): Font = Font(materialID, fontName, buildUnknownFields())
    }

    companion object {
        /**
         * This single adapter is passed to the superclass constructor and to CREATOR, so both byte
         * and parcel forms follow the same encoding.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Font> = object : ProtoAdapter<Font>(
              FieldEncoding.LENGTH_DELIMITED,  Font::class  ,
              "type.googleapis.com/tvc.protocol.template.Font",
              Syntax.PROTO_3,
                    null,  ) {
            // The size must match encode byte for byte. Empty strings are skipped, as in proto3.
            // For example, a materialID of "ab" costs one tag byte, one length byte and two data
            // bytes, four in all, and the unknown bytes add their full length.
            override fun encodedSize(value: Font): Int = (if (value.materialID != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialID) else 0) +
                    (if (value.fontName != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.fontName) else 0) +
                value.unknownFields.size    

            // Fields holding their default value are not written, so a Font with both strings
            // empty encodes to nothing but its unknown bytes.
            override fun encode(writer: ProtoWriter, value: Font) {
                if (value.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialID)
                if (value.fontName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fontName)
                writer.writeBytes(value.unknownFields)
            }

             // Locals start at the defaults, so a field missing from the input decodes as empty.
             override fun decode(reader: ProtoReader): Font {
                var materialID: String = ""
                var fontName: String = ""

                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message. If a tag appears more than
                    // once, the last value wins. Unrecognized tags are buffered by
                    // readUnknownField, and the same token from beginMessage must be handed to
                    // endMessageAndGetUnknownFields afterward to collect them.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> materialID = ProtoAdapter.STRING.decode(reader)
                        2 -> fontName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return Font(
                        materialID = materialID,
                        fontName = fontName,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are cleared; both strings are kept as they are.
            override fun redact(value: Font): Font = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            
        }
		
		private const val serialVersionUID: Long = 0L
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = AndroidMessage.newCreator(Font.ADAPTER)

    }
}
