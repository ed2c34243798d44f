/*
 * Holds a template's effect settings as an immutable proto3 message: four repeated lists of
 * adjustment, transition, visual-effect and sticker items, plus one optional background item.
 * Instances come from the constructor, from copy, or from the mutable Builder, which newBuilder
 * fills from an existing message. The companion ADAPTER turns messages into wire bytes and back,
 * and it also redacts them, passing each child item to that item's own adapter. CREATOR lets
 * Android parcel the message through the same adapter.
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
import okio.ByteString

/**
 * The list parameters are plain constructor arguments, not properties, so that each one passes
 * through immutableCopyOf below. backgroundItem is stored as given. unknownFields keeps the raw
 * bytes of tags this class does not recognise, so that a decode followed by an encode does not
 * lose them.
 */
public class EffectInfo(
  adjustmentList: List<LutAdjustmentItem> = emptyList(),
  transitionList: List<TransitionItem> = emptyList(),
  visualEffectList: List<VisualEffectItem> = emptyList(),
  stickerList: List<StickerItem> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.BackgroundItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val backgroundItem: BackgroundItem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<EffectInfo, EffectInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.LutAdjustmentItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Each list is copied into a read-only list, so later changes to the caller's list do not show
   * up in this message.
   */
  @JvmField
  public val adjustmentList: List<LutAdjustmentItem> = immutableCopyOf("adjustmentList", adjustmentList)

  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.TransitionItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val transitionList: List<TransitionItem> = immutableCopyOf("transitionList", transitionList)

  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.template.VisualEffectItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val visualEffectList: List<VisualEffectItem> = immutableCopyOf("visualEffectList",
      visualEffectList)

  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.StickerItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val stickerList: List<StickerItem> = immutableCopyOf("stickerList", stickerList)

  /**
   * The builder receives the same read-only list instances. To change a list, assign a new one,
   * either through the setters or the fields. The unknown bytes are carried over, so build()
   * reproduces this message unless something is changed.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.adjustmentList = adjustmentList
    builder.transitionList = transitionList
    builder.visualEffectList = visualEffectList
    builder.stickerList = stickerList
    builder.backgroundItem = backgroundItem
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality. Two messages with identical known fields but different
   * unrecognised bytes are not equal. The lists are compared element by element through each
   * item's own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EffectInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (adjustmentList != other.adjustmentList) return false
    if (transitionList != other.transitionList) return false
    if (visualEffectList != other.visualEffectList) return false
    if (stickerList != other.stickerList) return false
    if (backgroundItem != other.backgroundItem) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means it has not been computed yet. Each step
   * multiplies the running value by 37 and adds the next field's hash. A null backgroundItem adds
   * 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + adjustmentList.hashCode()
      result = result * 37 + transitionList.hashCode()
      result = result * 37 + visualEffectList.hashCode()
      result = result * 37 + stickerList.hashCode()
      result = result * 37 + (backgroundItem?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and a null background are left out, so a default message prints as "EffectInfo{}".
   * Unknown bytes are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (adjustmentList.isNotEmpty()) result += """adjustmentList=$adjustmentList"""
    if (transitionList.isNotEmpty()) result += """transitionList=$transitionList"""
    if (visualEffectList.isNotEmpty()) result += """visualEffectList=$visualEffectList"""
    if (stickerList.isNotEmpty()) result += """stickerList=$stickerList"""
    if (backgroundItem != null) result += """backgroundItem=$backgroundItem"""
    return result.joinToString(prefix = "EffectInfo{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so the lists are copied into immutable lists again. Any
   * argument left out keeps this message's value, including its unknown bytes.
   */
  public fun copy(
    adjustmentList: List<LutAdjustmentItem> = this.adjustmentList,
    transitionList: List<TransitionItem> = this.transitionList,
    visualEffectList: List<VisualEffectItem> = this.visualEffectList,
    stickerList: List<StickerItem> = this.stickerList,
    backgroundItem: BackgroundItem? = this.backgroundItem,
    unknownFields: ByteString = this.unknownFields,
  ): EffectInfo = EffectInfo(adjustmentList, transitionList, visualEffectList, stickerList,
      backgroundItem, unknownFields)

  /**
   * The fields start empty or null. Assigning a field directly from Java skips the null-element
   * check that the setter methods perform.
   */
  public class Builder : Message.Builder<EffectInfo, Builder>() {
    @JvmField
    public var adjustmentList: List<LutAdjustmentItem> = emptyList()

    @JvmField
    public var transitionList: List<TransitionItem> = emptyList()

    @JvmField
    public var visualEffectList: List<VisualEffectItem> = emptyList()

    @JvmField
    public var stickerList: List<StickerItem> = emptyList()

    @JvmField
    public var backgroundItem: BackgroundItem? = null

    // checkElementsNotNull runs before the assignment, so a list containing a null element throws
    // and leaves the builder's previous value untouched.
    public fun adjustmentList(adjustmentList: List<LutAdjustmentItem>): Builder {
      checkElementsNotNull(adjustmentList)
      this.adjustmentList = adjustmentList
      return this
    }

    public fun transitionList(transitionList: List<TransitionItem>): Builder {
      checkElementsNotNull(transitionList)
      this.transitionList = transitionList
      return this
    }

    public fun visualEffectList(visualEffectList: List<VisualEffectItem>): Builder {
      checkElementsNotNull(visualEffectList)
      this.visualEffectList = visualEffectList
      return this
    }

    public fun stickerList(stickerList: List<StickerItem>): Builder {
      checkElementsNotNull(stickerList)
      this.stickerList = stickerList
      return this
    }

    // Passing null clears the background, and the encoder then omits tag 5.
    public fun backgroundItem(backgroundItem: BackgroundItem?): Builder {
      this.backgroundItem = backgroundItem
      return this
    }

    // buildUnknownFields returns the bytes collected by addUnknownFields, for example the ones
    // newBuilder copied in.
    public override fun build(): EffectInfo = EffectInfo(
      adjustmentList = adjustmentList,
      transitionList = transitionList,
      visualEffectList = visualEffectList,
      stickerList = stickerList,
      backgroundItem = backgroundItem,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is used because a nested message is written as a length prefix followed by
     * its bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EffectInfo> = object : ProtoAdapter<EffectInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      EffectInfo::class, 
      "type.googleapis.com/tvc.protocol.template.EffectInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // The size returned here must equal the number of bytes encode writes. Each list item counts
      // as its own tagged field, so an empty list adds 0 and so does a null background. For
      // example, an empty message with no unknown bytes has size 0.
      public override fun encodedSize(`value`: EffectInfo): Int {
        var size = value.unknownFields.size
        size += LutAdjustmentItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.adjustmentList)
        size += TransitionItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.transitionList)
        size += VisualEffectItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.visualEffectList)
        size += StickerItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.stickerList)
        if (value.backgroundItem != null) size += BackgroundItem.ADAPTER.encodedSizeWithTag(5,
            value.backgroundItem)
        return size
      }

      // Known fields are written in tag order 1 to 5, followed by the preserved unknown bytes
      // unchanged. Each list element is written as a separate field that repeats its tag.
      public override fun encode(writer: ProtoWriter, `value`: EffectInfo) {
        LutAdjustmentItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adjustmentList)
        TransitionItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.transitionList)
        VisualEffectItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.visualEffectList)
        StickerItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.stickerList)
        if (value.backgroundItem != null) BackgroundItem.ADAPTER.encodeWithTag(writer, 5,
            value.backgroundItem)
        writer.writeBytes(value.unknownFields)
      }

      // The lists are mutable here and are copied into immutable lists by the constructor when the
      // result is built.
      public override fun decode(reader: ProtoReader): EffectInfo {
        val adjustmentList = mutableListOf<LutAdjustmentItem>()
        val transitionList = mutableListOf<TransitionItem>()
        val visualEffectList = mutableListOf<VisualEffectItem>()
        val stickerList = mutableListOf<StickerItem>()
        var backgroundItem: BackgroundItem? = null
        // forEachTag reads fields until the end of this message and returns the bytes that
        // readUnknownField captured. Repeated list tags append in wire order, so items split
        // across several runs of a tag still end up in one list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> adjustmentList.add(LutAdjustmentItem.ADAPTER.decode(reader))
            2 -> transitionList.add(TransitionItem.ADAPTER.decode(reader))
            3 -> visualEffectList.add(VisualEffectItem.ADAPTER.decode(reader))
            4 -> stickerList.add(StickerItem.ADAPTER.decode(reader))
            // If tag 5 appears more than once, the last decoded background replaces any earlier
            // one.
            5 -> backgroundItem = BackgroundItem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EffectInfo(
          adjustmentList = adjustmentList,
          transitionList = transitionList,
          visualEffectList = visualEffectList,
          stickerList = stickerList,
          backgroundItem = backgroundItem,
          unknownFields = unknownFields
        )
      }

      // Each child is redacted by its own adapter. Unknown bytes are dropped entirely, because
      // their contents cannot be examined field by field.
      public override fun redact(`value`: EffectInfo): EffectInfo = value.copy(
        adjustmentList = value.adjustmentList.redactElements(LutAdjustmentItem.ADAPTER),
        transitionList = value.transitionList.redactElements(TransitionItem.ADAPTER),
        visualEffectList = value.visualEffectList.redactElements(VisualEffectItem.ADAPTER),
        stickerList = value.stickerList.redactElements(StickerItem.ADAPTER),
        backgroundItem = value.backgroundItem?.let(BackgroundItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A parcel carries the message as the encoded bytes produced by ADAPTER, and the message is
     * decoded back with that same adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<EffectInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
