// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable proto3 message of thirty fields: strings, Long startTime and duration, floats for
 * placement and scale limits, Ints, a Boolean, three enums, two lists of nested messages, a string
 * list and an optional CaptionInfo. Scalars and enums left at their defaults are omitted on encode
 * and come back as those defaults on decode. captionInfo is written only when non-null. Bytes
 * under tags this class does not know are kept in unknownFields and re-emitted.
 */
class StickerModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val materialId: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.model.StickerModel${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val type: Type = Type.NORMAL,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val filePath: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val startTime: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val duration: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val layerIndex: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scale: Float = 0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val rotate: Float = 0f,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val centerX: Float = 0f,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val centerY: Float = 0f,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val width: Int = 0,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val height: Int = 0,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val minScale: Float = 0f,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maxScale: Float = 0f,
  textItems: List<TextItem> = emptyList(),
  imageItems: List<ImageItem> = emptyList(),
  @field:WireField(
    tag = 18,
    adapter = "com.tencent.videocut.model.AnimationMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val animationMode: AnimationMode = AnimationMode.LOOP,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val playEndDuration: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.tencent.videocut.model.StickerModel${'$'}ActionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val actionType: ActionType = ActionType.NONE,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val configType: String = "",
  bgConfig: List<String> = emptyList(),
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val bgPath: String = "",
  @field:WireField(
    tag = 24,
    adapter = "com.tencent.videocut.model.CaptionInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val captionInfo: CaptionInfo? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val timelineTrackIndex: Int = 0,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val textEntityIndex: Int = 0,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val isHorizontalMirror: Boolean = false,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val curveSpeedName: String = "",
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val backgroundColor: Int = 0,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val thumbUrl: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerModel, StickerModel.Builder>(ADAPTER, unknownFields) {
  // The three list properties live in the body because their constructor parameters are plain.
  // Each stored list passes through immutableCopyOf under its own field name, and decode passes
  // its mutable lists in this way.
  @field:WireField(
    tag = 16,
    adapter = "com.tencent.videocut.model.TextItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val textItems: List<TextItem> = immutableCopyOf("textItems", textItems)

  // Elements are whole ImageItem messages, each written under its own tag 17 through
  // ImageItem.ADAPTER.
  @field:WireField(
    tag = 17,
    adapter = "com.tencent.videocut.model.ImageItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val imageItems: List<ImageItem> = immutableCopyOf("imageItems", imageItems)

  // bgConfig holds plain strings, so unlike the two message lists it is printed through sanitize
  // in toString and left unchanged by redact.
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val bgConfig: List<String> = immutableCopyOf("bgConfig", bgConfig)

  // Copies all thirty fields and the unknown bytes. The lists are handed over as they are, and
  // build() runs them through immutableCopyOf again.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.materialId = materialId
    builder.type = type
    builder.filePath = filePath
    builder.startTime = startTime
    builder.duration = duration
    builder.layerIndex = layerIndex
    builder.scale = scale
    builder.rotate = rotate
    builder.centerX = centerX
    builder.centerY = centerY
    builder.width = width
    builder.height = height
    builder.minScale = minScale
    builder.maxScale = maxScale
    builder.textItems = textItems
    builder.imageItems = imageItems
    builder.animationMode = animationMode
    builder.playEndDuration = playEndDuration
    builder.actionType = actionType
    builder.configType = configType
    builder.bgConfig = bgConfig
    builder.bgPath = bgPath
    builder.captionInfo = captionInfo
    builder.timelineTrackIndex = timelineTrackIndex
    builder.textEntityIndex = textEntityIndex
    builder.isHorizontalMirror = isHorizontalMirror
    builder.curveSpeedName = curveSpeedName
    builder.backgroundColor = backgroundColor
    builder.thumbUrl = thumbUrl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerModel) return false
    // Unknown bytes are compared first, then each field in tag order. Lists compare element by
    // element through the elements' equals, and two null captions count as equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (materialId != other.materialId) return false
    if (type != other.type) return false
    if (filePath != other.filePath) return false
    if (startTime != other.startTime) return false
    if (duration != other.duration) return false
    if (layerIndex != other.layerIndex) return false
    if (scale != other.scale) return false
    if (rotate != other.rotate) return false
    if (centerX != other.centerX) return false
    if (centerY != other.centerY) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (minScale != other.minScale) return false
    if (maxScale != other.maxScale) return false
    if (textItems != other.textItems) return false
    if (imageItems != other.imageItems) return false
    if (animationMode != other.animationMode) return false
    if (playEndDuration != other.playEndDuration) return false
    if (actionType != other.actionType) return false
    if (configType != other.configType) return false
    if (bgConfig != other.bgConfig) return false
    if (bgPath != other.bgPath) return false
    if (captionInfo != other.captionInfo) return false
    if (timelineTrackIndex != other.timelineTrackIndex) return false
    if (textEntityIndex != other.textEntityIndex) return false
    if (isHorizontalMirror != other.isHorizontalMirror) return false
    if (curveSpeedName != other.curveSpeedName) return false
    if (backgroundColor != other.backgroundColor) return false
    if (thumbUrl != other.thumbUrl) return false
    return true
  }

  // Cached in the base field, where 0 means not yet computed. After unknownFields, the thirty
  // fields are folded in tag order as result * 37 + hash.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + materialId.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + filePath.hashCode()
      result = result * 37 + startTime.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + layerIndex.hashCode()
      result = result * 37 + scale.hashCode()
      result = result * 37 + rotate.hashCode()
      result = result * 37 + centerX.hashCode()
      result = result * 37 + centerY.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      result = result * 37 + minScale.hashCode()
      result = result * 37 + maxScale.hashCode()
      result = result * 37 + textItems.hashCode()
      result = result * 37 + imageItems.hashCode()
      result = result * 37 + animationMode.hashCode()
      result = result * 37 + playEndDuration.hashCode()
      result = result * 37 + actionType.hashCode()
      result = result * 37 + configType.hashCode()
      result = result * 37 + bgConfig.hashCode()
      result = result * 37 + bgPath.hashCode()
      // Kotlin's hashCode on a null reference gives 0, so an absent caption adds nothing beyond
      // the multiply.
      result = result * 37 + captionInfo.hashCode()
      result = result * 37 + timelineTrackIndex.hashCode()
      result = result * 37 + textEntityIndex.hashCode()
      result = result * 37 + isHorizontalMirror.hashCode()
      result = result * 37 + curveSpeedName.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + thumbUrl.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The twenty-six scalar and enum fields are printed even at their defaults. The three lists
  // appear only when non-empty, and captionInfo only when present.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """materialId=${sanitize(materialId)}"""
    result += """type=$type"""
    result += """filePath=${sanitize(filePath)}"""
    result += """startTime=$startTime"""
    result += """duration=$duration"""
    result += """layerIndex=$layerIndex"""
    result += """scale=$scale"""
    result += """rotate=$rotate"""
    result += """centerX=$centerX"""
    result += """centerY=$centerY"""
    result += """width=$width"""
    result += """height=$height"""
    result += """minScale=$minScale"""
    result += """maxScale=$maxScale"""
    // The message lists use their elements' own toString; only the string fields and bgConfig pass
    // through sanitize.
    if (textItems.isNotEmpty()) result += """textItems=$textItems"""
    if (imageItems.isNotEmpty()) result += """imageItems=$imageItems"""
    result += """animationMode=$animationMode"""
    result += """playEndDuration=$playEndDuration"""
    result += """actionType=$actionType"""
    result += """configType=${sanitize(configType)}"""
    if (bgConfig.isNotEmpty()) result += """bgConfig=${sanitize(bgConfig)}"""
    result += """bgPath=${sanitize(bgPath)}"""
    // A null caption is left out rather than printed as null.
    if (captionInfo != null) result += """captionInfo=$captionInfo"""
    result += """timelineTrackIndex=$timelineTrackIndex"""
    result += """textEntityIndex=$textEntityIndex"""
    result += """isHorizontalMirror=$isHorizontalMirror"""
    result += """curveSpeedName=${sanitize(curveSpeedName)}"""
    result += """backgroundColor=$backgroundColor"""
    result += """thumbUrl=${sanitize(thumbUrl)}"""
    return result.joinToString(prefix = "StickerModel{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so copy(rotate = 90f) changes only rotate and
  // keeps the unknown bytes. redact relies on this to replace just the nested messages and the
  // unknown bytes.
  fun copy(
    id: String = this.id,
    materialId: String = this.materialId,
    type: Type = this.type,
    filePath: String = this.filePath,
    startTime: Long = this.startTime,
    duration: Long = this.duration,
    layerIndex: Int = this.layerIndex,
    scale: Float = this.scale,
    rotate: Float = this.rotate,
    centerX: Float = this.centerX,
    centerY: Float = this.centerY,
    width: Int = this.width,
    height: Int = this.height,
    minScale: Float = this.minScale,
    maxScale: Float = this.maxScale,
    textItems: List<TextItem> = this.textItems,
    imageItems: List<ImageItem> = this.imageItems,
    animationMode: AnimationMode = this.animationMode,
    playEndDuration: Long = this.playEndDuration,
    actionType: ActionType = this.actionType,
    configType: String = this.configType,
    bgConfig: List<String> = this.bgConfig,
    bgPath: String = this.bgPath,
    captionInfo: CaptionInfo? = this.captionInfo,
    timelineTrackIndex: Int = this.timelineTrackIndex,
    textEntityIndex: Int = this.textEntityIndex,
    isHorizontalMirror: Boolean = this.isHorizontalMirror,
    curveSpeedName: String = this.curveSpeedName,
    backgroundColor: Int = this.backgroundColor,
    thumbUrl: String = this.thumbUrl,
    unknownFields: ByteString = this.unknownFields
  ): StickerModel = StickerModel(id, materialId, type, filePath, startTime, duration, layerIndex,
      scale, rotate, centerX, centerY, width, height, minScale, maxScale, textItems, imageItems,
      animationMode, playEndDuration, actionType, configType, bgConfig, bgPath, captionInfo,
      timelineTrackIndex, textEntityIndex, isHorizontalMirror, curveSpeedName, backgroundColor,
      thumbUrl, unknownFields)

  // Mutable builder whose defaults mirror the constructor's, including Type.NORMAL,
  // AnimationMode.LOOP and ActionType.NONE for the enums, so a builder left untouched builds a
  // message that encodes to nothing.
  class Builder : Message.Builder<StickerModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var materialId: String = ""

    // NORMAL is also the value encode treats as absent, so leaving it here writes no tag 3.
    @JvmField
    var type: Type = Type.NORMAL

    @JvmField
    var filePath: String = ""

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var duration: Long = 0L

    @JvmField
    var layerIndex: Int = 0

    @JvmField
    var scale: Float = 0f

    @JvmField
    var rotate: Float = 0f

    @JvmField
    var centerX: Float = 0f

    @JvmField
    var centerY: Float = 0f

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    @JvmField
    var minScale: Float = 0f

    @JvmField
    var maxScale: Float = 0f

    @JvmField
    var textItems: List<TextItem> = emptyList()

    @JvmField
    var imageItems: List<ImageItem> = emptyList()

    @JvmField
    var animationMode: AnimationMode = AnimationMode.LOOP

    @JvmField
    var playEndDuration: Long = 0L

    @JvmField
    var actionType: ActionType = ActionType.NONE

    @JvmField
    var configType: String = ""

    @JvmField
    var bgConfig: List<String> = emptyList()

    @JvmField
    var bgPath: String = ""

    // null means no caption; build passes it through, and encode then writes nothing for tag 24.
    @JvmField
    var captionInfo: CaptionInfo? = null

    @JvmField
    var timelineTrackIndex: Int = 0

    @JvmField
    var textEntityIndex: Int = 0

    @JvmField
    var isHorizontalMirror: Boolean = false

    @JvmField
    var curveSpeedName: String = ""

    @JvmField
    var backgroundColor: Int = 0

    @JvmField
    var thumbUrl: String = ""

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun materialId(materialId: String): Builder {
      this.materialId = materialId
      return this
    }

    fun type(type: Type): Builder {
      this.type = type
      return this
    }

    fun filePath(filePath: String): Builder {
      this.filePath = filePath
      return this
    }

    fun startTime(startTime: Long): Builder {
      this.startTime = startTime
      return this
    }

    fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    fun layerIndex(layerIndex: Int): Builder {
      this.layerIndex = layerIndex
      return this
    }

    fun scale(scale: Float): Builder {
      this.scale = scale
      return this
    }

    fun rotate(rotate: Float): Builder {
      this.rotate = rotate
      return this
    }

    fun centerX(centerX: Float): Builder {
      this.centerX = centerX
      return this
    }

    fun centerY(centerY: Float): Builder {
      this.centerY = centerY
      return this
    }

    fun width(width: Int): Builder {
      this.width = width
      return this
    }

    fun height(height: Int): Builder {
      this.height = height
      return this
    }

    fun minScale(minScale: Float): Builder {
      this.minScale = minScale
      return this
    }

    fun maxScale(maxScale: Float): Builder {
      this.maxScale = maxScale
      return this
    }

    // The element check runs only in this setter and the other two list setters; assigning the
    // JvmField directly skips it.
    fun textItems(textItems: List<TextItem>): Builder {
      checkElementsNotNull(textItems)
      this.textItems = textItems
      return this
    }

    fun imageItems(imageItems: List<ImageItem>): Builder {
      checkElementsNotNull(imageItems)
      this.imageItems = imageItems
      return this
    }

    fun animationMode(animationMode: AnimationMode): Builder {
      this.animationMode = animationMode
      return this
    }

    fun playEndDuration(playEndDuration: Long): Builder {
      this.playEndDuration = playEndDuration
      return this
    }

    fun actionType(actionType: ActionType): Builder {
      this.actionType = actionType
      return this
    }

    fun configType(configType: String): Builder {
      this.configType = configType
      return this
    }

    // The strings are checked here too, but empty strings pass and are each written as their own
    // tag-22 entry.
    fun bgConfig(bgConfig: List<String>): Builder {
      checkElementsNotNull(bgConfig)
      this.bgConfig = bgConfig
      return this
    }

    fun bgPath(bgPath: String): Builder {
      this.bgPath = bgPath
      return this
    }

    // Accepts null, which removes the caption from the built message.
    fun captionInfo(captionInfo: CaptionInfo?): Builder {
      this.captionInfo = captionInfo
      return this
    }

    fun timelineTrackIndex(timelineTrackIndex: Int): Builder {
      this.timelineTrackIndex = timelineTrackIndex
      return this
    }

    fun textEntityIndex(textEntityIndex: Int): Builder {
      this.textEntityIndex = textEntityIndex
      return this
    }

    fun isHorizontalMirror(isHorizontalMirror: Boolean): Builder {
      this.isHorizontalMirror = isHorizontalMirror
      return this
    }

    fun curveSpeedName(curveSpeedName: String): Builder {
      this.curveSpeedName = curveSpeedName
      return this
    }

    fun backgroundColor(backgroundColor: Int): Builder {
      this.backgroundColor = backgroundColor
      return this
    }

    fun thumbUrl(thumbUrl: String): Builder {
      this.thumbUrl = thumbUrl
      return this
    }

    // buildUnknownFields gives back the bytes added by newBuilder or addUnknownFields, so they
    // survive a round trip through the builder.
    override fun build(): StickerModel = StickerModel(
      id = id,
      materialId = materialId,
      type = type,
      filePath = filePath,
      startTime = startTime,
      duration = duration,
      layerIndex = layerIndex,
      scale = scale,
      rotate = rotate,
      centerX = centerX,
      centerY = centerY,
      width = width,
      height = height,
      minScale = minScale,
      maxScale = maxScale,
      textItems = textItems,
      imageItems = imageItems,
      animationMode = animationMode,
      playEndDuration = playEndDuration,
      actionType = actionType,
      configType = configType,
      bgConfig = bgConfig,
      bgPath = bgPath,
      captionInfo = captionInfo,
      timelineTrackIndex = timelineTrackIndex,
      textEntityIndex = textEntityIndex,
      isHorizontalMirror = isHorizontalMirror,
      curveSpeedName = curveSpeedName,
      backgroundColor = backgroundColor,
      thumbUrl = thumbUrl,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single adapter for this type, used by encode, decode, parcelling and any parent message
     * holding a StickerModel. It is length-delimited because a nested message is written as a byte
     * string with its length in front.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StickerModel> = object : ProtoAdapter<StickerModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      StickerModel::class, 
      "type.googleapis.com/publisher.StickerModel", 
      PROTO_3, 
      null
    ) {
      // Must mirror encode condition for condition, because a parent uses this number as the
      // length prefix. For example, id "ab" adds 1 + 1 + 2 = 4 bytes, and startTime 1000 adds 1
      // key byte + 2 varint bytes.
      override fun encodedSize(value: StickerModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.materialId)
        // Enums are written as their Int value, so type TEXT costs 1 key byte + 1 value byte,
        // while NORMAL, the default, costs nothing.
        if (value.type != Type.NORMAL) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.filePath)
        // A negative Long is still written when non-zero, as a full 10-byte varint plus its key.
        if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.startTime)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.duration)
        if (value.layerIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
            value.layerIndex)
        // Each non-zero float costs 1 key byte + 4 fixed bytes. -0f compares equal to 0f and so is
        // left out too.
        if (value.scale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.scale)
        if (value.rotate != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.rotate)
        if (value.centerX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.centerX)
        if (value.centerY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.centerY)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.height)
        if (value.minScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.minScale)
        if (value.maxScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.maxScale)
        // Tags from 16 upward need a two-byte key, since (16 << 3) | 2 = 130 exceeds 127. Each
        // element costs that key, a length varint and its own encoded size, and an empty list
        // costs nothing.
        size += TextItem.ADAPTER.asRepeated().encodedSizeWithTag(16, value.textItems)
        size += ImageItem.ADAPTER.asRepeated().encodedSizeWithTag(17, value.imageItems)
        // Skipped only for LOOP, the same value decode starts from, so an omitted tag 18 reads
        // back as LOOP.
        if (value.animationMode != AnimationMode.LOOP) size +=
            AnimationMode.ADAPTER.encodedSizeWithTag(18, value.animationMode)
        if (value.playEndDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19,
            value.playEndDuration)
        if (value.actionType != ActionType.NONE) size += ActionType.ADAPTER.encodedSizeWithTag(20,
            value.actionType)
        if (value.configType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21,
            value.configType)
        // One tag-22 entry per string, even an empty one, since only the list as a whole is
        // tested.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(22, value.bgConfig)
        if (value.bgPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.bgPath)
        // captionInfo is the only field tested against null rather than a default. A present but
        // empty caption is still written: 2 key bytes, because (24 << 3) | 2 = 194, plus 1 length
        // byte of zero.
        if (value.captionInfo != null) size += CaptionInfo.ADAPTER.encodedSizeWithTag(24,
            value.captionInfo)
        if (value.timelineTrackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(25,
            value.timelineTrackIndex)
        if (value.textEntityIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(26,
            value.textEntityIndex)
        // Counted only when true: 2 key bytes, because (27 << 3) = 216, plus 1 value byte.
        if (value.isHorizontalMirror != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(27,
            value.isHorizontalMirror)
        if (value.curveSpeedName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(28,
            value.curveSpeedName)
        if (value.backgroundColor != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(29,
            value.backgroundColor)
        // The unknown bytes' length was added at the start because encode appends them unchanged
        // after the known fields.
        if (value.thumbUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.thumbUrl)
        return size
      }

      // Writes known fields in tag order, then the saved unknown bytes, so a message decoded with
      // tags this class does not know goes back out with them. Each test here must match
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: StickerModel): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.materialId)
        if (value.type != Type.NORMAL) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.filePath)
        if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.startTime)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
        if (value.layerIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.layerIndex)
        if (value.scale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.scale)
        if (value.rotate != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.rotate)
        if (value.centerX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.centerX)
        if (value.centerY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.centerY)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.height)
        if (value.minScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.minScale)
        if (value.maxScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.maxScale)
        // Lists are written without a default check; an empty list writes nothing.
        TextItem.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.textItems)
        ImageItem.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.imageItems)
        if (value.animationMode != AnimationMode.LOOP) AnimationMode.ADAPTER.encodeWithTag(writer,
            18, value.animationMode)
        if (value.playEndDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19,
            value.playEndDuration)
        if (value.actionType != ActionType.NONE) ActionType.ADAPTER.encodeWithTag(writer, 20,
            value.actionType)
        if (value.configType != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.configType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 22, value.bgConfig)
        if (value.bgPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.bgPath)
        // Written whenever non-null, as a nested length-delimited message encoded by
        // CaptionInfo.ADAPTER.
        if (value.captionInfo != null) CaptionInfo.ADAPTER.encodeWithTag(writer, 24,
            value.captionInfo)
        if (value.timelineTrackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 25,
            value.timelineTrackIndex)
        if (value.textEntityIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 26,
            value.textEntityIndex)
        if (value.isHorizontalMirror != false) ProtoAdapter.BOOL.encodeWithTag(writer, 27,
            value.isHorizontalMirror)
        if (value.curveSpeedName != "") ProtoAdapter.STRING.encodeWithTag(writer, 28,
            value.curveSpeedName)
        if (value.backgroundColor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29,
            value.backgroundColor)
        if (value.thumbUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.thumbUrl)
        // Appended last, so an unknown tag whose number is lower than a known one still comes
        // after it on the wire.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at its default and is overwritten as tags arrive, so fields may come in
      // any order. A scalar tag seen twice keeps its last value, while list tags append.
      override fun decode(reader: ProtoReader): StickerModel {
        var id: String = ""
        var materialId: String = ""
        var type: Type = Type.NORMAL
        var filePath: String = ""
        var startTime: Long = 0L
        var duration: Long = 0L
        var layerIndex: Int = 0
        var scale: Float = 0f
        var rotate: Float = 0f
        var centerX: Float = 0f
        var centerY: Float = 0f
        var width: Int = 0
        var height: Int = 0
        var minScale: Float = 0f
        var maxScale: Float = 0f
        // Collected in mutable lists here; the constructor stores them through immutableCopyOf.
        val textItems = mutableListOf<TextItem>()
        val imageItems = mutableListOf<ImageItem>()
        var animationMode: AnimationMode = AnimationMode.LOOP
        var playEndDuration: Long = 0L
        var actionType: ActionType = ActionType.NONE
        var configType: String = ""
        val bgConfig = mutableListOf<String>()
        var bgPath: String = ""
        var captionInfo: CaptionInfo? = null
        var timelineTrackIndex: Int = 0
        var textEntityIndex: Int = 0
        var isHorizontalMirror: Boolean = false
        var curveSpeedName: String = ""
        var backgroundColor: Int = 0
        var thumbUrl: String = ""
        // forEachTag walks every tag up to the end of this message and returns whatever
        // readUnknownField and addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> materialId = ProtoAdapter.STRING.decode(reader)
            // If Type.ADAPTER rejects the number, type stays NORMAL and the number is saved as a
            // varint unknown field under tag 3, so re-encoding writes it back. For example, a
            // value of 5 reads as NORMAL but still goes out again as 5.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> filePath = ProtoAdapter.STRING.decode(reader)
            5 -> startTime = ProtoAdapter.INT64.decode(reader)
            6 -> duration = ProtoAdapter.INT64.decode(reader)
            7 -> layerIndex = ProtoAdapter.INT32.decode(reader)
            8 -> scale = ProtoAdapter.FLOAT.decode(reader)
            9 -> rotate = ProtoAdapter.FLOAT.decode(reader)
            10 -> centerX = ProtoAdapter.FLOAT.decode(reader)
            11 -> centerY = ProtoAdapter.FLOAT.decode(reader)
            12 -> width = ProtoAdapter.INT32.decode(reader)
            13 -> height = ProtoAdapter.INT32.decode(reader)
            14 -> minScale = ProtoAdapter.FLOAT.decode(reader)
            15 -> maxScale = ProtoAdapter.FLOAT.decode(reader)
            16 -> textItems.add(TextItem.ADAPTER.decode(reader))
            17 -> imageItems.add(ImageItem.ADAPTER.decode(reader))
            // Same handling as tag 3: a number AnimationMode.ADAPTER rejects leaves LOOP in place
            // and is saved under tag 18 among the unknown bytes.
            18 -> try {
              animationMode = AnimationMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            19 -> playEndDuration = ProtoAdapter.INT64.decode(reader)
            // Same for ActionType: numbers other than 0 and 1 leave NONE in place and are saved
            // under tag 20.
            20 -> try {
              actionType = ActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            21 -> configType = ProtoAdapter.STRING.decode(reader)
            22 -> bgConfig.add(ProtoAdapter.STRING.decode(reader))
            23 -> bgPath = ProtoAdapter.STRING.decode(reader)
            // The nested message is decoded whole, and a later tag 24 replaces the earlier value
            // by plain assignment.
            24 -> captionInfo = CaptionInfo.ADAPTER.decode(reader)
            25 -> timelineTrackIndex = ProtoAdapter.INT32.decode(reader)
            26 -> textEntityIndex = ProtoAdapter.INT32.decode(reader)
            // Any non-zero varint reads as true, and an absent tag leaves false.
            27 -> isHorizontalMirror = ProtoAdapter.BOOL.decode(reader)
            28 -> curveSpeedName = ProtoAdapter.STRING.decode(reader)
            29 -> backgroundColor = ProtoAdapter.INT32.decode(reader)
            30 -> thumbUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StickerModel(
          id = id,
          materialId = materialId,
          type = type,
          filePath = filePath,
          startTime = startTime,
          duration = duration,
          layerIndex = layerIndex,
          scale = scale,
          rotate = rotate,
          centerX = centerX,
          centerY = centerY,
          width = width,
          height = height,
          minScale = minScale,
          maxScale = maxScale,
          textItems = textItems,
          imageItems = imageItems,
          animationMode = animationMode,
          playEndDuration = playEndDuration,
          actionType = actionType,
          configType = configType,
          bgConfig = bgConfig,
          bgPath = bgPath,
          captionInfo = captionInfo,
          timelineTrackIndex = timelineTrackIndex,
          textEntityIndex = textEntityIndex,
          isHorizontalMirror = isHorizontalMirror,
          curveSpeedName = curveSpeedName,
          backgroundColor = backgroundColor,
          thumbUrl = thumbUrl,
          unknownFields = unknownFields
        )
      }

      // No scalar is marked redacted, so all scalars are kept. Redaction recurses into each text
      // and image item, and into a present caption, through their adapters, then drops this
      // message's unknown bytes.
      override fun redact(value: StickerModel): StickerModel = value.copy(
        textItems = value.textItems.redactElements(TextItem.ADAPTER),
        imageItems = value.imageItems.redactElements(ImageItem.ADAPTER),
        captionInfo = value.captionInfo?.let(CaptionInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, so they keep unknown bytes just as encode does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<StickerModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  // Proto3 enum for the type field. Its 0 entry, NORMAL, is also the default that the adapter and
  // encode treat as absent.
  enum class Type(
    override val value: Int
  ) : WireEnum {
    NORMAL(0),
    TEXT(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        PROTO_3, 
        Type.NORMAL
      ) {
        // Delegates to fromValue below, so adding a constant needs both an enum entry and a branch
        // there.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> NORMAL
        1 -> TEXT
        else -> null
      }
    }
  }

  // Enum for actionType. NONE, value 0, is the default left off the wire.
  enum class ActionType(
    override val value: Int
  ) : WireEnum {
    NONE(0),
    REPLACE_ALL(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActionType> = object : EnumAdapter<ActionType>(
        ActionType::class, 
        PROTO_3, 
        ActionType.NONE
      ) {
        // Same delegation as Type: a new constant also needs a branch in fromValue.
        override fun fromValue(value: Int): ActionType? = ActionType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ActionType? = when (value) {
        0 -> NONE
        1 -> REPLACE_ALL
        else -> null
      }
    }
  }
}
