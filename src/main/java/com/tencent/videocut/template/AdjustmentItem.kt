/*
 * Holds one set of image adjustment values as an immutable proto3 message and converts it to and
 * from protobuf bytes through the Wire library. Instances come from the constructor, from copy, or
 * from the mutable Builder that newBuilder fills from an existing item; build turns the Builder
 * back into an immutable AdjustmentItem. ADAPTER in the companion does all encoding, decoding,
 * size computation and redaction, and AndroidMessage and CREATOR also route Parcel support through
 * it. Tags the adapter does not recognise are kept as raw bytes in unknownFields, which copy,
 * newBuilder, equals, hashCode and encode all carry along, so those tags are not dropped when a
 * decoded item is written again.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Takes an optional nested BasicEffectInfo under tag 1 and twelve Float values under tags 2
 * through 13, defaulting to null or 0.0f. OMIT_IDENTITY means a field equal to its default is not
 * written at all, so a decoded item cannot tell an explicit 0.0f from an absent field.
 * unknownFields holds the raw bytes of any other tags and is passed to AndroidMessage together
 * with ADAPTER.
 */
class AdjustmentItem(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val basicEffectInfo: BasicEffectInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val brightValue: Float = 0.0f,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val contrastValue: Float = 0.0f,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val saturationValue: Float = 0.0f,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lightValue: Float = 0.0f,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val colorTempValue: Float = 0.0f,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val tonalValue: Float = 0.0f,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sharpenValue: Float = 0.0f,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val darkCornerValue: Float = 0.0f,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val highlightValue: Float = 0.0f,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val shadowValue: Float = 0.0f,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fadeValue: Float = 0.0f,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val grainValue: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AdjustmentItem, AdjustmentItem.Builder>(ADAPTER, unknownFields) {
    // Returns a new instance in which only the named arguments differ. For example,
    // copy(brightValue = 0.5f) keeps every other value and the same unknownFields, and leaves the
    // receiver unchanged. redact in ADAPTER relies on this to replace just basicEffectInfo and
    // unknownFields.
    fun copy(
        basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
        brightValue: Float = this.brightValue,
        contrastValue: Float = this.contrastValue,
        saturationValue: Float = this.saturationValue,
        lightValue: Float = this.lightValue,
        colorTempValue: Float = this.colorTempValue,
        tonalValue: Float = this.tonalValue,
        sharpenValue: Float = this.sharpenValue,
        darkCornerValue: Float = this.darkCornerValue,
        highlightValue: Float = this.highlightValue,
        shadowValue: Float = this.shadowValue,
        fadeValue: Float = this.fadeValue,
        grainValue: Float = this.grainValue,
        unknownFields: ByteString = this.unknownFields
    ): AdjustmentItem = AdjustmentItem(basicEffectInfo, brightValue, contrastValue, saturationValue, lightValue, colorTempValue, tonalValue, sharpenValue, darkCornerValue, highlightValue, shadowValue, fadeValue, grainValue, unknownFields)

    // Two items are equal only when their unknownFields bytes, nested BasicEffectInfo and all
    // twelve floats match; the reference check gives a quick true for the same object.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdjustmentItem) return false
        // Unknown bytes take part in equality, so two items with the same known values but
        // different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (basicEffectInfo != other.basicEffectInfo) return false
        if (brightValue != other.brightValue) return false
        if (contrastValue != other.contrastValue) return false
        if (saturationValue != other.saturationValue) return false
        if (lightValue != other.lightValue) return false
        if (colorTempValue != other.colorTempValue) return false
        if (tonalValue != other.tonalValue) return false
        if (sharpenValue != other.sharpenValue) return false
        if (darkCornerValue != other.darkCornerValue) return false
        if (highlightValue != other.highlightValue) return false
        if (shadowValue != other.shadowValue) return false
        if (fadeValue != other.fadeValue) return false
        if (grainValue != other.grainValue) return false
        return true
    }

    // Computes the hash once and stores it in the hashCode field inherited from the Wire Message
    // base class; because the item is immutable, the cached value stays valid for its lifetime.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means the hash has not been computed yet, so an item whose hash actually comes out
        // as 0 is recomputed on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the next field's hash in
        // declaration order, and Int overflow simply wraps. For example, a running value of 2
        // followed by a field hashing to 5 gives 2*37+5 = 79. A null basicEffectInfo contributes
        // 0.
        result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
        result = result * 37 + brightValue.hashCode()
        result = result * 37 + contrastValue.hashCode()
        result = result * 37 + saturationValue.hashCode()
        result = result * 37 + lightValue.hashCode()
        result = result * 37 + colorTempValue.hashCode()
        result = result * 37 + tonalValue.hashCode()
        result = result * 37 + sharpenValue.hashCode()
        result = result * 37 + darkCornerValue.hashCode()
        result = result * 37 + highlightValue.hashCode()
        result = result * 37 + shadowValue.hashCode()
        result = result * 37 + fadeValue.hashCode()
        result = result * 37 + grainValue.hashCode()
        // Stored only after every field has been folded in, so another thread reading the cache
        // sees either 0 (and recomputes) or the finished hash.
        hashCode = result
        return result
    }

    // Shows basicEffectInfo only when it is set, but always prints all twelve floats, even at
    // 0.0f; unknownFields is never shown. A default instance prints as
    // AdjustmentItem{brightValue=0.0, contrastValue=0.0, ... grainValue=0.0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
        result += """brightValue=$brightValue"""
        result += """contrastValue=$contrastValue"""
        result += """saturationValue=$saturationValue"""
        result += """lightValue=$lightValue"""
        result += """colorTempValue=$colorTempValue"""
        result += """tonalValue=$tonalValue"""
        result += """sharpenValue=$sharpenValue"""
        result += """darkCornerValue=$darkCornerValue"""
        result += """highlightValue=$highlightValue"""
        result += """shadowValue=$shadowValue"""
        result += """fadeValue=$fadeValue"""
        result += """grainValue=$grainValue"""
        return result.joinToString(prefix = "AdjustmentItem{", separator = ", ", postfix = "}")
    }

    // Copies every field into a fresh Builder and appends this item's unknownFields, so build() on
    // an untouched builder yields an item equal to this one. Changes made on the builder never
    // reach this instance.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.basicEffectInfo = basicEffectInfo
        builder.brightValue = brightValue
        builder.contrastValue = contrastValue
        builder.saturationValue = saturationValue
        builder.lightValue = lightValue
        builder.colorTempValue = colorTempValue
        builder.tonalValue = tonalValue
        builder.sharpenValue = sharpenValue
        builder.darkCornerValue = darkCornerValue
        builder.highlightValue = highlightValue
        builder.shadowValue = shadowValue
        builder.fadeValue = fadeValue
        builder.grainValue = grainValue
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Mutable counterpart for assembling an AdjustmentItem step by step. Its fields start at the
    // same defaults as the constructor and are @JvmField, so Java callers can assign them directly
    // instead of using the chained setters.
    class Builder : Message.Builder<AdjustmentItem, Builder>() {
        @JvmField
        var basicEffectInfo: BasicEffectInfo? = null

        @JvmField
        var brightValue: Float = 0.0f

        @JvmField
        var contrastValue: Float = 0.0f

        @JvmField
        var saturationValue: Float = 0.0f

        @JvmField
        var lightValue: Float = 0.0f

        @JvmField
        var colorTempValue: Float = 0.0f

        @JvmField
        var tonalValue: Float = 0.0f

        @JvmField
        var sharpenValue: Float = 0.0f

        @JvmField
        var darkCornerValue: Float = 0.0f

        @JvmField
        var highlightValue: Float = 0.0f

        @JvmField
        var shadowValue: Float = 0.0f

        @JvmField
        var fadeValue: Float = 0.0f

        @JvmField
        var grainValue: Float = 0.0f

        /**
         * Each setter assigns one field and returns the same Builder so calls chain, as in
         * Builder().brightValue(0.5f).grainValue(0.2f).build(). No value is checked, so any Float,
         * including NaN, is accepted.
         */
        fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
            this.basicEffectInfo = basicEffectInfo
            return this
        }

        fun brightValue(brightValue: Float): Builder {
            this.brightValue = brightValue
            return this
        }

        fun contrastValue(contrastValue: Float): Builder {
            this.contrastValue = contrastValue
            return this
        }

        fun saturationValue(saturationValue: Float): Builder {
            this.saturationValue = saturationValue
            return this
        }

        fun lightValue(lightValue: Float): Builder {
            this.lightValue = lightValue
            return this
        }

        fun colorTempValue(colorTempValue: Float): Builder {
            this.colorTempValue = colorTempValue
            return this
        }

        fun tonalValue(tonalValue: Float): Builder {
            this.tonalValue = tonalValue
            return this
        }

        fun sharpenValue(sharpenValue: Float): Builder {
            this.sharpenValue = sharpenValue
            return this
        }

        fun darkCornerValue(darkCornerValue: Float): Builder {
            this.darkCornerValue = darkCornerValue
            return this
        }

        fun highlightValue(highlightValue: Float): Builder {
            this.highlightValue = highlightValue
            return this
        }

        fun shadowValue(shadowValue: Float): Builder {
            this.shadowValue = shadowValue
            return this
        }

        fun fadeValue(fadeValue: Float): Builder {
            this.fadeValue = fadeValue
            return this
        }

        fun grainValue(grainValue: Float): Builder {
            this.grainValue = grainValue
            return this
        }

        /**
         * Creates a new immutable item from the current field values plus any unknown fields added
         * to the builder. The builder stays usable afterward, and later builds reflect its latest
         * values.
         */
        override fun build(): AdjustmentItem = AdjustmentItem(basicEffectInfo, brightValue, contrastValue, saturationValue, lightValue, colorTempValue, tonalValue, sharpenValue, darkCornerValue, highlightValue, shadowValue, fadeValue, grainValue, buildUnknownFields())
    }

    companion object {
        /**
         * Single codec for this message. It is LENGTH_DELIMITED because a nested message is
         * written as a length-prefixed block, it uses proto3 syntax, and it gives the type URL
         * used when the message is packed into a protobuf Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AdjustmentItem> = object : ProtoAdapter<AdjustmentItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            AdjustmentItem::class, 
            "type.googleapis.com/tvc.protocol.template.AdjustmentItem", 
            Syntax.PROTO_3, 
            null
        ) {
            // Must return exactly the byte count that encode writes, so each condition here
            // mirrors the one in encode. Changing one without the other makes the length prefix of
            // an enclosing message wrong. Each non-zero float costs 5 bytes, a one-byte key for
            // tags up to 15 plus a 4-byte fixed32, so an item with only brightValue = 0.5f and no
            // unknown fields measures 5.
            override fun encodedSize(value: AdjustmentItem): Int {
                var size = value.unknownFields.size
                // The nested message adds its key, its length prefix and its own encoded body, and
                // adds nothing when null.
                if (value.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
                if (value.brightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.brightValue)
                if (value.contrastValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.contrastValue)
                if (value.saturationValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.saturationValue)
                if (value.lightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.lightValue)
                if (value.colorTempValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.colorTempValue)
                if (value.tonalValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.tonalValue)
                if (value.sharpenValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.sharpenValue)
                if (value.darkCornerValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.darkCornerValue)
                if (value.highlightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.highlightValue)
                if (value.shadowValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.shadowValue)
                if (value.fadeValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.fadeValue)
                if (value.grainValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.grainValue)
                return size
            }

            // Writes the set fields in ascending tag order, skipping a null basicEffectInfo and
            // any float equal to 0.0f.
            override fun encode(writer: ProtoWriter, value: AdjustmentItem) {
                if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1, value.basicEffectInfo)
                if (value.brightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.brightValue)
                if (value.contrastValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.contrastValue)
                if (value.saturationValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.saturationValue)
                if (value.lightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.lightValue)
                if (value.colorTempValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.colorTempValue)
                if (value.tonalValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.tonalValue)
                if (value.sharpenValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.sharpenValue)
                if (value.darkCornerValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.darkCornerValue)
                if (value.highlightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.highlightValue)
                if (value.shadowValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.shadowValue)
                if (value.fadeValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.fadeValue)
                if (value.grainValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.grainValue)
                // The preserved unknown bytes go last, unchanged, so a decoded item re-encodes
                // with its unrecognised tags intact; an empty ByteString adds nothing.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every local at its default, so tags absent from the input leave 0.0f or null,
            // then lets forEachTag walk the input up to the end of this message.
            override fun decode(reader: ProtoReader): AdjustmentItem {
                var basicEffectInfo: BasicEffectInfo? = null
                var brightValue = 0.0f
                var contrastValue = 0.0f
                var saturationValue = 0.0f
                var lightValue = 0.0f
                var colorTempValue = 0.0f
                var tonalValue = 0.0f
                var sharpenValue = 0.0f
                var darkCornerValue = 0.0f
                var highlightValue = 0.0f
                var shadowValue = 0.0f
                var fadeValue = 0.0f
                var grainValue = 0.0f
                // forEachTag hands each tag to this block and returns the bytes of every tag
                // passed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen more than once overwrites the earlier value, so the last
                        // occurrence wins; a repeated tag 1 replaces the earlier BasicEffectInfo
                        // and does not merge into it.
                        1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
                        2 -> brightValue = ProtoAdapter.FLOAT.decode(reader)
                        3 -> contrastValue = ProtoAdapter.FLOAT.decode(reader)
                        4 -> saturationValue = ProtoAdapter.FLOAT.decode(reader)
                        5 -> lightValue = ProtoAdapter.FLOAT.decode(reader)
                        6 -> colorTempValue = ProtoAdapter.FLOAT.decode(reader)
                        7 -> tonalValue = ProtoAdapter.FLOAT.decode(reader)
                        8 -> sharpenValue = ProtoAdapter.FLOAT.decode(reader)
                        9 -> darkCornerValue = ProtoAdapter.FLOAT.decode(reader)
                        10 -> highlightValue = ProtoAdapter.FLOAT.decode(reader)
                        11 -> shadowValue = ProtoAdapter.FLOAT.decode(reader)
                        12 -> fadeValue = ProtoAdapter.FLOAT.decode(reader)
                        13 -> grainValue = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Attaching the collected unknown bytes here is what lets encode write those tags
                // back out.
                return AdjustmentItem(basicEffectInfo, brightValue, contrastValue, saturationValue, lightValue, colorTempValue, tonalValue, sharpenValue, darkCornerValue, highlightValue, shadowValue, fadeValue, grainValue, unknownFields)
            }

            // Produces a copy with all unknown bytes dropped and the nested BasicEffectInfo
            // redacted through its own adapter; a null one stays null. The float values are kept
            // as they are, since none of these fields is marked redacted.
            override fun redact(value: AdjustmentItem): AdjustmentItem = value.copy(
                basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact), 
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version id for this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Parcelable.Creator that Android requires; AndroidMessage.newCreator builds it on
         * ADAPTER, so an item read back from a Parcel is decoded from protobuf bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustmentItem> = AndroidMessage.newCreator(ADAPTER)
    }
}
