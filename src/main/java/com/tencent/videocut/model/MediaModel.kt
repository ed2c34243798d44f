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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Eight fields on tags 1 to 8. The collection parameters are plain constructor arguments, and the
 * properties declared below keep copies of them. Scalars and nested models are stored directly,
 * and a default (empty id, 0 duration, null nested) is not written.
 */
class MediaModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val id: String = "",
  videos: List<MediaClip> = emptyList(),
  stickers: Map<String, StickerModel> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.model.BackgroundModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val backgroundModel: BackgroundModel? = null,
  filterModels: Map<String, FilterModel> = emptyMap(),
  audioModels: Map<String, AudioModel> = emptyMap(),
  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.model.TemplateModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val templateModel: TemplateModel? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val duration: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaModel, MediaModel.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 2. Each clip is written as its own tagged, length-delimited entry, in list order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.MediaClip#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val videos: List<MediaClip> = immutableCopyOf("videos", videos)

  /**
   * Map on tag 3 with string keys. It carries no OMIT_IDENTITY label because an empty map writes
   * nothing anyway.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.tencent.videocut.model.StickerModel#ADAPTER"
  )
  @JvmField
  val stickers: Map<String, StickerModel> = immutableCopyOf("stickers", stickers)

  @field:WireField(
    tag = 5,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.tencent.videocut.model.FilterModel#ADAPTER"
  )
  @JvmField
  val filterModels: Map<String, FilterModel> = immutableCopyOf("filterModels", filterModels)

  @field:WireField(
    tag = 6,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.tencent.videocut.model.AudioModel#ADAPTER"
  )
  @JvmField
  val audioModels: Map<String, AudioModel> = immutableCopyOf("audioModels", audioModels)

  /**
   * Hands the message's read-only collections to the builder. To change them, set a new collection
   * on the builder rather than modifying these.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.videos = videos
    builder.stickers = stickers
    builder.backgroundModel = backgroundModel
    builder.filterModels = filterModels
    builder.audioModels = audioModels
    builder.templateModel = templateModel
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    // Lists compare element by element in order. The maps below compare by their entries, whatever
    // the order.
    if (videos != other.videos) return false
    if (stickers != other.stickers) return false
    if (backgroundModel != other.backgroundModel) return false
    if (filterModels != other.filterModels) return false
    if (audioModels != other.audioModels) return false
    if (templateModel != other.templateModel) return false
    if (duration != other.duration) return false
    return true
  }

  /**
   * Each collection's hash is built from its contents. Null nested models contribute 0, and the
   * result is cached as in the smaller messages.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + videos.hashCode()
      result = result * 37 + stickers.hashCode()
      result = result * 37 + backgroundModel.hashCode()
      result = result * 37 + filterModels.hashCode()
      result = result * 37 + audioModels.hashCode()
      result = result * 37 + templateModel.hashCode()
      result = result * 37 + duration.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * id and duration are always printed. Empty collections and null nested models are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (videos.isNotEmpty()) result += """videos=$videos"""
    if (stickers.isNotEmpty()) result += """stickers=$stickers"""
    if (backgroundModel != null) result += """backgroundModel=$backgroundModel"""
    if (filterModels.isNotEmpty()) result += """filterModels=$filterModels"""
    if (audioModels.isNotEmpty()) result += """audioModels=$audioModels"""
    if (templateModel != null) result += """templateModel=$templateModel"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "MediaModel{", separator = ", ", postfix = "}")
  }

  /**
   * Collections passed here go through immutableCopyOf again in the constructor. Unchanged ones
   * are shared from this message.
   */
  fun copy(
    id: String = this.id,
    videos: List<MediaClip> = this.videos,
    stickers: Map<String, StickerModel> = this.stickers,
    backgroundModel: BackgroundModel? = this.backgroundModel,
    filterModels: Map<String, FilterModel> = this.filterModels,
    audioModels: Map<String, AudioModel> = this.audioModels,
    templateModel: TemplateModel? = this.templateModel,
    duration: Long = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): MediaModel = MediaModel(id, videos, stickers, backgroundModel, filterModels, audioModels,
      templateModel, duration, unknownFields)

  /**
   * Holds whatever collections are set, without copying. Copies are made only when build() runs
   * the constructor.
   */
  class Builder : Message.Builder<MediaModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var videos: List<MediaClip> = emptyList()

    @JvmField
    var stickers: Map<String, StickerModel> = emptyMap()

    @JvmField
    var backgroundModel: BackgroundModel? = null

    @JvmField
    var filterModels: Map<String, FilterModel> = emptyMap()

    @JvmField
    var audioModels: Map<String, AudioModel> = emptyMap()

    @JvmField
    var templateModel: TemplateModel? = null

    @JvmField
    var duration: Long = 0L

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun videos(videos: List<MediaClip>): Builder {
      // checkElementsNotNull rejects a list holding null elements when it is set, which matters
      // for Java callers. The map setters do no such check.
      checkElementsNotNull(videos)
      this.videos = videos
      return this
    }

    fun stickers(stickers: Map<String, StickerModel>): Builder {
      this.stickers = stickers
      return this
    }

    fun backgroundModel(backgroundModel: BackgroundModel?): Builder {
      this.backgroundModel = backgroundModel
      return this
    }

    fun filterModels(filterModels: Map<String, FilterModel>): Builder {
      this.filterModels = filterModels
      return this
    }

    fun audioModels(audioModels: Map<String, AudioModel>): Builder {
      this.audioModels = audioModels
      return this
    }

    fun templateModel(templateModel: TemplateModel?): Builder {
      this.templateModel = templateModel
      return this
    }

    fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    override fun build(): MediaModel = MediaModel(
      id = id,
      videos = videos,
      stickers = stickers,
      backgroundModel = backgroundModel,
      filterModels = filterModels,
      audioModels = audioModels,
      templateModel = templateModel,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaModel> = object : ProtoAdapter<MediaModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaModel::class, 
      "type.googleapis.com/publisher.MediaModel", 
      PROTO_3, 
      null
    ) {
      // Each map adapter is built once on first use and then reused. Every map entry is coded as a
      // small nested message with the key on field 1 and the value on field 2.
      private val stickersAdapter: ProtoAdapter<Map<String, StickerModel>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, StickerModel.ADAPTER) }

      private val filterModelsAdapter: ProtoAdapter<Map<String, FilterModel>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FilterModel.ADAPTER) }

      private val audioModelsAdapter: ProtoAdapter<Map<String, AudioModel>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AudioModel.ADAPTER) }

      // Collections are added without a check because an empty list or map contributes 0 bytes.
      // For duration 1000: 1 key byte + 2 varint bytes = 3. A negative duration takes 10 varint
      // bytes, 11 in all.
      override fun encodedSize(value: MediaModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += MediaClip.ADAPTER.asRepeated().encodedSizeWithTag(2, value.videos)
        size += stickersAdapter.encodedSizeWithTag(3, value.stickers)
        if (value.backgroundModel != null) size += BackgroundModel.ADAPTER.encodedSizeWithTag(4,
            value.backgroundModel)
        size += filterModelsAdapter.encodedSizeWithTag(5, value.filterModels)
        size += audioModelsAdapter.encodedSizeWithTag(6, value.audioModels)
        if (value.templateModel != null) size += TemplateModel.ADAPTER.encodedSizeWithTag(7,
            value.templateModel)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.duration)
        return size
      }

      // Writes fields in tag order, then the unknown bytes. Each condition must match encodedSize
      // exactly.
      override fun encode(writer: ProtoWriter, value: MediaModel): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        MediaClip.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.videos)
        stickersAdapter.encodeWithTag(writer, 3, value.stickers)
        if (value.backgroundModel != null) BackgroundModel.ADAPTER.encodeWithTag(writer, 4,
            value.backgroundModel)
        filterModelsAdapter.encodeWithTag(writer, 5, value.filterModels)
        audioModelsAdapter.encodeWithTag(writer, 6, value.audioModels)
        if (value.templateModel != null) TemplateModel.ADAPTER.encodeWithTag(writer, 7,
            value.templateModel)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediaModel {
        var id: String = ""
        // Collections start as mutable accumulators filled as tags arrive. The constructor then
        // copies them into read-only form.
        val videos = mutableListOf<MediaClip>()
        val stickers = mutableMapOf<String, StickerModel>()
        var backgroundModel: BackgroundModel? = null
        val filterModels = mutableMapOf<String, FilterModel>()
        val audioModels = mutableMapOf<String, AudioModel>()
        var templateModel: TemplateModel? = null
        var duration: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 occurrence adds one clip, so the list keeps wire order and may hold equal
            // clips more than once.
            2 -> videos.add(MediaClip.ADAPTER.decode(reader))
            // Each tag 3 occurrence carries one entry. putAll merges it in, so a later entry with
            // the same key replaces the earlier one.
            3 -> stickers.putAll(stickersAdapter.decode(reader))
            // A second tag 4 replaces the earlier background as a whole rather than merging it.
            // The same holds for tag 7.
            4 -> backgroundModel = BackgroundModel.ADAPTER.decode(reader)
            5 -> filterModels.putAll(filterModelsAdapter.decode(reader))
            6 -> audioModels.putAll(audioModelsAdapter.decode(reader))
            7 -> templateModel = TemplateModel.ADAPTER.decode(reader)
            // INT64 is a plain varint, so negative durations decode as written but cost 10 bytes
            // on the wire.
            8 -> duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaModel(
          id = id,
          videos = videos,
          stickers = stickers,
          backgroundModel = backgroundModel,
          filterModels = filterModels,
          audioModels = audioModels,
          templateModel = templateModel,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Redacts every list element and every map value through its own adapter, along with the
      // nested models, and clears this message's unknown bytes. Map keys, id and duration are
      // kept.
      override fun redact(value: MediaModel): MediaModel = value.copy(
        videos = value.videos.redactElements(MediaClip.ADAPTER),
        stickers = value.stickers.redactElements(StickerModel.ADAPTER),
        backgroundModel = value.backgroundModel?.let(BackgroundModel.ADAPTER::redact),
        filterModels = value.filterModels.redactElements(FilterModel.ADAPTER),
        audioModels = value.audioModels.redactElements(AudioModel.ADAPTER),
        templateModel = value.templateModel?.let(TemplateModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes through ADAPTER, so duplicate map keys from the wire are already merged
     * into one entry before a parcel is written.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
