/*
 * Describes one item as an immutable proto3 message made of a BasicEffectInfo, a Position, a
 * TextStickerInfo and an editable flag, and moves it between objects, Builder, Parcel and wire
 * bytes. The three nested parts are messages with their own ADAPTERs. This class's ADAPTER calls
 * them for tags 1 to 3, so sizing, encoding, decoding and redaction all recurse into them, while
 * tag 4 is a plain boolean. Absent parts are null and a false flag is not written, and
 * unrecognised tags are kept in unknownFields and written back.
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

class StickerItem(
    basicEffectInfo: BasicEffectInfo? = null,
    position: Position? = null,
    textInfo: TextStickerInfo? = null,
    isEditable: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerItem, StickerItem.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Null means the field was absent on the wire; with OMIT_IDENTITY, a null nested message is
     * not written at all.
     */
    val basicEffectInfo: BasicEffectInfo? = basicEffectInfo

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.Position#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val position: Position? = position

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.template.TextStickerInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textInfo: TextStickerInfo? = textInfo

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * false is the proto3 default, so only true is ever written as tag 4.
     */
    val isEditable: Boolean = isEditable

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin, where copy() is the way to derive a changed instance; Java callers get a
     * Builder holding the same nested instances and unknown fields, so build() gives an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.basicEffectInfo = basicEffectInfo
        builder.position = position
        builder.textInfo = textInfo
        builder.isEditable = isEditable
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Passes the existing nested message instances through unchanged, so only the named arguments
     * differ from this item.
     */
    fun copy(
        basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
        position: Position? = this.position,
        textInfo: TextStickerInfo? = this.textInfo,
        isEditable: Boolean = this.isEditable,
        unknownFields: ByteString = this.unknownFields
    ): StickerItem = StickerItem(basicEffectInfo, position, textInfo, isEditable, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StickerItem) return false
        // Nested messages are compared with their own equals, so equality is structural all the
        // way down, and preserved unknown fields must match as well.
        if (unknownFields != other.unknownFields) return false
        if (basicEffectInfo != other.basicEffectInfo) return false
        if (position != other.position) return false
        if (textInfo != other.textInfo) return false
        if (isEditable != other.isEditable) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and stored in the inherited hashCode field; null parts contribute 0, and a
        // final result of 0 is recomputed on every call because it looks uncomputed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (textInfo?.hashCode() ?: 0)
            result = result * 37 + isEditable.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null parts are left out of the text, while isEditable is always printed: an item with
        // only a position prints as StickerItem{position=..., isEditable=false}.
        basicEffectInfo?.let { result += """basicEffectInfo=$it""" }
        position?.let { result += """position=$it""" }
        textInfo?.let { result += """textInfo=$it""" }
        result += """isEditable=$isEditable"""
        return result.joinToString(prefix = "StickerItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<StickerItem, Builder>() {
        @JvmField
        var basicEffectInfo: BasicEffectInfo? = null

        @JvmField
        var position: Position? = null

        @JvmField
        var textInfo: TextStickerInfo? = null

        @JvmField
        var isEditable: Boolean = false

        fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
            this.basicEffectInfo = basicEffectInfo
            return this
        }

        fun position(position: Position?): Builder {
            this.position = position
            return this
        }

        fun textInfo(textInfo: TextStickerInfo?): Builder {
            this.textInfo = textInfo
            return this
        }

        fun isEditable(isEditable: Boolean): Builder {
            this.isEditable = isEditable
            return this
        }

        /**
         * Unknown fields added to the Builder, for example by newBuilder(), are carried into the
         * built item.
         */
        override fun build(): StickerItem {
            return StickerItem(
                basicEffectInfo,
                position,
                textInfo,
                isEditable,
                buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StickerItem> = object : ProtoAdapter<StickerItem>(
            FieldEncoding.LENGTH_DELIMITED,
            StickerItem::class,
            "type.googleapis.com/tvc.protocol.template.StickerItem",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: StickerItem): Int {
                // Must agree with encode field by field, since a parent message uses this count as
                // the length prefix of a nested StickerItem. With only isEditable = true, the
                // count is 2: one tag byte and one byte for the boolean.
                var size = value.unknownFields.size
                if (value.basicEffectInfo != null) size +=
                    BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
                if (value.position != null) size +=
                    Position.ADAPTER.encodedSizeWithTag(2, value.position)
                if (value.textInfo != null) size +=
                    TextStickerInfo.ADAPTER.encodedSizeWithTag(3, value.textInfo)
                if (value.isEditable != false) size +=
                    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isEditable)
                return size
            }

            override fun encode(writer: ProtoWriter, value: StickerItem) {
                // Nested parts are written in tag order, each prefixed by its tag and by its own
                // encoded length.
                if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.basicEffectInfo
                )
                if (value.position != null) Position.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.position
                )
                if (value.textInfo != null) TextStickerInfo.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.textInfo
                )
                if (value.isEditable != false) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    4,
                    value.isEditable
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): StickerItem {
                var basicEffectInfo: BasicEffectInfo? = null
                var position: Position? = null
                var textInfo: TextStickerInfo? = null
                var isEditable: Boolean = false
                // Fields may arrive in any order; a repeated tag replaces the earlier value rather
                // than merging with it, and unrecognised tags are collected into the returned
                // unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
                        2 -> position = Position.ADAPTER.decode(reader)
                        3 -> textInfo = TextStickerInfo.ADAPTER.decode(reader)
                        4 -> isEditable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StickerItem(
                    basicEffectInfo = basicEffectInfo,
                    position = position,
                    textInfo = textInfo,
                    isEditable = isEditable,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested part through its own ADAPTER and drops unknown fields at every
            // level; isEditable is kept because copy() leaves it unchanged.
            override fun redact(value: StickerItem): StickerItem = value.copy(
                basicEffectInfo = value.basicEffectInfo?.let { BasicEffectInfo.ADAPTER.redact(it) },
                position = value.position?.let { Position.ADAPTER.redact(it) },
                textInfo = value.textInfo?.let { TextStickerInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelling reuses ADAPTER, so a StickerItem crosses a Parcel in its encoded protobuf
         * form.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StickerItem> = AndroidMessage.newCreator(ADAPTER)
    }
}
