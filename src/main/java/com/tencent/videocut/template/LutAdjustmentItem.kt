/*
 * LutAdjustmentItem is a proto3 message that pairs two optional nested messages: a LutItem under
 * tag 1 and an AdjustmentItem under tag 2. A null field means the field is absent. It is never
 * written and contributes 0 to the size and the hash. Every read and write of a nested value goes
 * through that type's own ADAPTER, while this class's adapter adds only the tags and the
 * unknown-byte handling. Builder, newBuilder and copy work the same way as in the other message
 * types, carrying unrecognized bytes across edits. redact also runs down into both nested
 * messages.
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

class LutAdjustmentItem(
    @field:WireField(
            tag = 1,
            adapter = "com.tencent.videocut.template.LutItem#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val lutItem: LutItem? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.tencent.videocut.template.AdjustmentItem#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val adjustmentItem: AdjustmentItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutAdjustmentItem, LutAdjustmentItem.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder is given the same nested message references, plus the unknown bytes, so build()
     * after edits keeps unrecognized fields.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.lutItem = lutItem
        builder.adjustmentItem = adjustmentItem
        builder.addUnknownFields(unknownFields)
        return builder
    }

     /**
      * Leaving out an argument keeps the current value; redact passes new nested values and empty
      * unknown bytes through this.
      */
     fun copy(
        lutItem: LutItem? = this.lutItem,
            adjustmentItem: AdjustmentItem? = this.adjustmentItem,
            unknownFields: ByteString = this.unknownFields
    ): LutAdjustmentItem = LutAdjustmentItem(lutItem, adjustmentItem, unknownFields)

    /**
     * Nested values are compared with their own equals. Two nulls count as equal, but a null and a
     * present message do not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LutAdjustmentItem) return false
        if (unknownFields != other.unknownFields) return false
        if (lutItem != other.lutItem) return false
        if (adjustmentItem != other.adjustmentItem) return false
        return true
    }

    // Cached in the message's hashCode field; 0 means not yet computed.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent nested message adds 0 before the multiply-by-37 step. Note that this
            // cannot be told apart from a present message whose hash is 0.
            result = result * 37 + (lutItem?.hashCode() ?: 0)
            result = result * 37 + (adjustmentItem?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }
            
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with both fields absent prints as
        // LutAdjustmentItem{}. Present fields print through the nested message's own toString.
        if (lutItem != null) result += """lutItem=$lutItem"""
        if (adjustmentItem != null) result += """adjustmentItem=$adjustmentItem"""
        return result.joinToString(prefix = "LutAdjustmentItem{", separator = ", ", postfix = "}")
    }
    class Builder : Message.Builder<LutAdjustmentItem, Builder>() {
        @JvmField
        var lutItem: LutItem? = null

        @JvmField
        var adjustmentItem: AdjustmentItem? = null

        /**
         * Passing null clears the field, so it will be absent from the built message.
         */
        fun lutItem(lutItem: LutItem?): Builder {
            this.lutItem = lutItem
            return this
        }

        fun adjustmentItem(adjustmentItem: AdjustmentItem?): Builder {
            this.adjustmentItem = adjustmentItem
            return this
        }

        /**
         * Unknown bytes gathered in the builder are attached to the new message here.
         */
        override fun build(): LutAdjustmentItem = LutAdjustmentItem(lutItem, adjustmentItem, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LutAdjustmentItem> = object : ProtoAdapter<LutAdjustmentItem>(
              FieldEncoding.LENGTH_DELIMITED,  LutAdjustmentItem::class  ,
              "type.googleapis.com/tvc.protocol.template.LutAdjustmentItem",
              Syntax.PROTO_3,
                    null,  ) {
            // This must mirror encode. Each present nested message is sized by its own adapter,
            // and encodedSizeWithTag also counts the tag and the length prefix that wrap it. Null
            // fields count as zero.
            override fun encodedSize(value: LutAdjustmentItem): Int = (if (value.lutItem != null) LutItem.ADAPTER.encodedSizeWithTag(1, value.lutItem) else 0) +
                    (if (value.adjustmentItem != null) AdjustmentItem.ADAPTER.encodedSizeWithTag(2, value.adjustmentItem) else 0) +
                value.unknownFields.size    

            override fun encode(writer: ProtoWriter, value: LutAdjustmentItem) {
                // Fields are written in tag order, 1 then 2, with the unknown bytes last. Null
                // fields are left out entirely.
                if (value.lutItem != null) LutItem.ADAPTER.encodeWithTag(writer, 1, value.lutItem)
                if (value.adjustmentItem != null) AdjustmentItem.ADAPTER.encodeWithTag(writer, 2, value.adjustmentItem)
                writer.writeBytes(value.unknownFields)
            }

             // Each nested message is read by handing the reader to that type's adapter, which
             // reads the length-delimited sub-message. If tag 1 or tag 2 appears more than once,
             // the later decoded message replaces the earlier one.
             override fun decode(reader: ProtoReader): LutAdjustmentItem {
                var lutItem: LutItem? = null
                var adjustmentItem: AdjustmentItem? = null

                // The token ties this message's unknown-field buffer to the
                // endMessageAndGetUnknownFields call below. It must be used only after the loop
                // ends on -1.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> lutItem = LutItem.ADAPTER.decode(reader)
                        2 -> adjustmentItem = AdjustmentItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return LutAdjustmentItem(
                        lutItem = lutItem,
                        adjustmentItem = adjustmentItem,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each present nested message is redacted by its own adapter, while a null stays null
            // through ?.let. This message's unknown bytes are then cleared as well.
            override fun redact(value: LutAdjustmentItem): LutAdjustmentItem = value.copy(
                        lutItem = value.lutItem?.let(LutItem.ADAPTER::redact),
                        adjustmentItem = value.adjustmentItem?.let(AdjustmentItem.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
            
        }
		
		private const val serialVersionUID: Long = 0L
        @JvmField
        val CREATOR: Parcelable.Creator<LutAdjustmentItem> = AndroidMessage.newCreator(LutAdjustmentItem.ADAPTER)

    }
}
