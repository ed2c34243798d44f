// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Holds a template record as an immutable proto3 message: three strings, an optional render size,
 * and repeated audio models, AI infos and font infos. Any unrecognized wire bytes are kept in
 * unknownFields, so they survive a decode then encode round trip. Bytes become an instance through
 * ADAPTER.decode, which collects tags into locals and then calls the constructor. encode and
 * encodedSize walk the same fields in tag order and must agree. Builder is the mutable way back
 * in: newBuilder copies every field out, and build passes them to the constructor again. AiInfo
 * and FontInfo are nested messages that follow the same pattern and are carried under tags 6 and
 * 7.
 */
class TemplateModel(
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
  val path: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val displayName: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val renderSize: SizeF? = null,
  audioModels: List<AudioModel> = emptyList(),
  aiInfos: List<AiInfo> = emptyList(),
  fontInfos: List<FontInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TemplateModel, TemplateModel.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter is turned into the stored list by Wire's immutableCopyOf, which
   * rejects null elements. Callers, including decode with its mutable lists, cannot change the
   * message through the list they passed in.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.model.AudioModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val audioModels: List<AudioModel> = immutableCopyOf("audioModels", audioModels)

  /**
   * The ${'$'} form puts a literal dollar sign into the string, since a bare $ would start a
   * Kotlin template. The result names the nested class by its JVM binary name.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.model.TemplateModel${'$'}AiInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val aiInfos: List<AiInfo> = immutableCopyOf("aiInfos", aiInfos)

  /**
   * Tag 7 is repeated. decode appends one FontInfo per occurrence, keeping the order in which they
   * appear on the wire.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.model.TemplateModel${'$'}FontInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val fontInfos: List<FontInfo> = immutableCopyOf("fontInfos", fontInfos)

  /**
   * Copies all seven fields and the unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one. The lists are handed over by reference and are copied
   * again only when build() runs the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.path = path
    builder.displayName = displayName
    builder.renderSize = renderSize
    builder.audioModels = audioModels
    builder.aiInfos = aiInfos
    builder.fontInfos = fontInfos
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with identical known fields but different
   * retained unknown bytes are unequal. The lists compare element by element, so order matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TemplateModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (path != other.path) return false
    if (displayName != other.displayName) return false
    if (renderSize != other.renderSize) return false
    if (audioModels != other.audioModels) return false
    if (aiInfos != other.aiInfos) return false
    if (fontInfos != other.fontInfos) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, with 0 meaning "not computed". A hash
   * that really comes out as 0 is recomputed on each call but gives the same value. A null
   * renderSize contributes 0 through Kotlin's nullable hashCode. Each step multiplies by 37 before
   * adding the next field, so field order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + displayName.hashCode()
      result = result * 37 + renderSize.hashCode()
      result = result * 37 + audioModels.hashCode()
      result = result * 37 + aiInfos.hashCode()
      result = result * 37 + fontInfos.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The three strings are always listed and passed through sanitize. renderSize and the lists
   * appear only when non-null or non-empty. Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """path=${sanitize(path)}"""
    result += """displayName=${sanitize(displayName)}"""
    if (renderSize != null) result += """renderSize=$renderSize"""
    if (audioModels.isNotEmpty()) result += """audioModels=$audioModels"""
    if (aiInfos.isNotEmpty()) result += """aiInfos=$aiInfos"""
    if (fontInfos.isNotEmpty()) result += """fontInfos=$fontInfos"""
    return result.joinToString(prefix = "TemplateModel{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so the lists pass through immutableCopyOf again. Any
   * argument left out keeps this message's current value.
   */
  fun copy(
    id: String = this.id,
    path: String = this.path,
    displayName: String = this.displayName,
    renderSize: SizeF? = this.renderSize,
    audioModels: List<AudioModel> = this.audioModels,
    aiInfos: List<AiInfo> = this.aiInfos,
    fontInfos: List<FontInfo> = this.fontInfos,
    unknownFields: ByteString = this.unknownFields
  ): TemplateModel = TemplateModel(id, path, displayName, renderSize, audioModels, aiInfos,
      fontInfos, unknownFields)

  /**
   * The vars are public fields, so Java callers can assign them directly and skip the null-element
   * checks in the setter methods. build() still catches null elements, because the constructor's
   * immutableCopyOf rejects them.
   */
  class Builder : Message.Builder<TemplateModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var displayName: String = ""

    @JvmField
    var renderSize: SizeF? = null

    @JvmField
    var audioModels: List<AudioModel> = emptyList()

    @JvmField
    var aiInfos: List<AiInfo> = emptyList()

    @JvmField
    var fontInfos: List<FontInfo> = emptyList()

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun path(path: String): Builder {
      this.path = path
      return this
    }

    fun displayName(displayName: String): Builder {
      this.displayName = displayName
      return this
    }

    fun renderSize(renderSize: SizeF?): Builder {
      this.renderSize = renderSize
      return this
    }

    fun audioModels(audioModels: List<AudioModel>): Builder {
      // This check fails fast on a null element at set time rather than at build(). The list is
      // stored by reference, so later changes to it before build() do show up in the built
      // message.
      checkElementsNotNull(audioModels)
      this.audioModels = audioModels
      return this
    }

    fun aiInfos(aiInfos: List<AiInfo>): Builder {
      checkElementsNotNull(aiInfos)
      this.aiInfos = aiInfos
      return this
    }

    fun fontInfos(fontInfos: List<FontInfo>): Builder {
      checkElementsNotNull(fontInfos)
      this.fontInfos = fontInfos
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, for example the ones
    // newBuilder copied from the source message.
    override fun build(): TemplateModel = TemplateModel(
      id = id,
      path = path,
      displayName = displayName,
      renderSize = renderSize,
      audioModels = audioModels,
      aiInfos = aiInfos,
      fontInfos = fontInfos,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Messages are always length-delimited on the wire. The adapter declares proto3, which is why
     * encode and encodedSize skip empty strings rather than writing them.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TemplateModel> = object : ProtoAdapter<TemplateModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateModel::class, 
      "type.googleapis.com/publisher.TemplateModel", 
      PROTO_3, 
      null
    ) {
      // Must return exactly the byte count that encode writes, because the enclosing writer uses
      // it for length prefixes. For example, id "ab" adds 4 bytes: one key byte for tag 1 with
      // wire type 2, one length byte, and two bytes of text. The repeated adapters add one tagged
      // entry per element, so an empty list adds 0.
      override fun encodedSize(value: TemplateModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        if (value.displayName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.displayName)
        if (value.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(4, value.renderSize)
        size += AudioModel.ADAPTER.asRepeated().encodedSizeWithTag(5, value.audioModels)
        size += AiInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.aiInfos)
        size += FontInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.fontInfos)
        return size
      }

      // The skip conditions must match encodedSize exactly. Known fields go out in tag order 1 to
      // 7, and the retained unknown bytes are appended raw at the end.
      override fun encode(writer: ProtoWriter, value: TemplateModel): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        if (value.displayName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName)
        if (value.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 4, value.renderSize)
        AudioModel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.audioModels)
        AiInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.aiInfos)
        FontInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.fontInfos)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads fields until the message ends and returns the bytes that readUnknownField
      // captured for unrecognized tags. If a single-valued tag (1 to 4) appears more than once,
      // the last value wins. Repeated tags accumulate in the order they arrive. Absent fields keep
      // "" or null.
      override fun decode(reader: ProtoReader): TemplateModel {
        var id: String = ""
        var path: String = ""
        var displayName: String = ""
        var renderSize: SizeF? = null
        val audioModels = mutableListOf<AudioModel>()
        val aiInfos = mutableListOf<AiInfo>()
        val fontInfos = mutableListOf<FontInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            3 -> displayName = ProtoAdapter.STRING.decode(reader)
            4 -> renderSize = SizeF.ADAPTER.decode(reader)
            5 -> audioModels.add(AudioModel.ADAPTER.decode(reader))
            6 -> aiInfos.add(AiInfo.ADAPTER.decode(reader))
            7 -> fontInfos.add(FontInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TemplateModel(
          id = id,
          path = path,
          displayName = displayName,
          renderSize = renderSize,
          audioModels = audioModels,
          aiInfos = aiInfos,
          fontInfos = fontInfos,
          unknownFields = unknownFields
        )
      }

      // Only nested messages are redacted, each through its own adapter. The three strings are
      // kept as they are, and unknown bytes are dropped.
      override fun redact(value: TemplateModel): TemplateModel = value.copy(
        renderSize = value.renderSize?.let(SizeF.ADAPTER::redact),
        audioModels = value.audioModels.redactElements(AudioModel.ADAPTER),
        aiInfos = value.aiInfos.redactElements(AiInfo.ADAPTER),
        fontInfos = value.fontInfos.redactElements(FontInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message by writing its encoded bytes and reading them back through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TemplateModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Element type of the repeated aiInfos list. It holds two strings, each of which is left off the
   * wire when empty.
   */
  class AiInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val soName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<AiInfo, AiInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown bytes over as well, so build() on an unchanged builder yields an equal
     * AiInfo.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.path = path
      builder.soName = soName
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * unknownFields are compared first, so retained unknown bytes affect equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AiInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (path != other.path) return false
      if (soName != other.soName) return false
      return true
    }

    /**
     * Cached the same way as in TemplateModel, with 0 meaning "not yet computed". The fields are
     * folded in with factor 37, in declaration order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + path.hashCode()
        result = result * 37 + soName.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """path=${sanitize(path)}"""
      result += """soName=${sanitize(soName)}"""
      return result.joinToString(prefix = "AiInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is not given keeps the current value.
     */
    fun copy(
      path: String = this.path,
      soName: String = this.soName,
      unknownFields: ByteString = this.unknownFields
    ): AiInfo = AiInfo(path, soName, unknownFields)

    /**
     * Has no list fields, so no null-element checks are needed here.
     */
    class Builder : Message.Builder<AiInfo, Builder>() {
      @JvmField
      var path: String = ""

      @JvmField
      var soName: String = ""

      fun path(path: String): Builder {
        this.path = path
        return this
      }

      fun soName(soName: String): Builder {
        this.soName = soName
        return this
      }

      // The unknown bytes come from any addUnknownFields calls, such as the one in newBuilder.
      override fun build(): AiInfo = AiInfo(
        path = path,
        soName = soName,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AiInfo> = object : ProtoAdapter<AiInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        AiInfo::class, 
        "type.googleapis.com/publisher.TemplateModel.AiInfo", 
        PROTO_3, 
        null
      ) {
        // Must match encode: a string adds bytes only when it is non-empty. The unknown bytes are
        // counted at their raw length.
        override fun encodedSize(value: AiInfo): Int {
          var size = value.unknownFields.size
          if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
          if (value.soName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.soName)
          return size
        }

        // Writes tags 1 and 2, then appends the retained unknown bytes unchanged.
        override fun encode(writer: ProtoWriter, value: AiInfo): Unit {
          if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
          if (value.soName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.soName)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag overwrites the earlier value. Tags other than 1 and 2 go to unknownFields
        // instead of being discarded.
        override fun decode(reader: ProtoReader): AiInfo {
          var path: String = ""
          var soName: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> path = ProtoAdapter.STRING.decode(reader)
              2 -> soName = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AiInfo(
            path = path,
            soName = soName,
            unknownFields = unknownFields
          )
        }

        // Both fields are plain strings, so redaction only drops the unknown bytes.
        override fun redact(value: AiInfo): AiInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels through ADAPTER's byte encoding.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<AiInfo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Element type of fontInfos. It holds three strings, each left off the wire when empty.
   */
  class FontInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val fontStyle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<FontInfo, FontInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three strings plus the unknown bytes, so an unchanged rebuild equals the
     * original.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.fontStyle = fontStyle
      builder.path = path
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Retained unknown bytes take part in equality along with the three strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FontInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (fontStyle != other.fontStyle) return false
      if (path != other.path) return false
      return true
    }

    /**
     * Cached in the base class's slot. The fields are combined with factor 37 in the order name,
     * fontStyle, path.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + fontStyle.hashCode()
        result = result * 37 + path.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """name=${sanitize(name)}"""
      result += """fontStyle=${sanitize(fontStyle)}"""
      result += """path=${sanitize(path)}"""
      return result.joinToString(prefix = "FontInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String = this.name,
      fontStyle: String = this.fontStyle,
      path: String = this.path,
      unknownFields: ByteString = this.unknownFields
    ): FontInfo = FontInfo(name, fontStyle, path, unknownFields)

    /**
     * Fields can be set directly or through the chained setters; both paths end in build().
     */
    class Builder : Message.Builder<FontInfo, Builder>() {
      @JvmField
      var name: String = ""

      @JvmField
      var fontStyle: String = ""

      @JvmField
      var path: String = ""

      fun name(name: String): Builder {
        this.name = name
        return this
      }

      fun fontStyle(fontStyle: String): Builder {
        this.fontStyle = fontStyle
        return this
      }

      fun path(path: String): Builder {
        this.path = path
        return this
      }

      override fun build(): FontInfo = FontInfo(
        name = name,
        fontStyle = fontStyle,
        path = path,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FontInfo> = object : ProtoAdapter<FontInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        FontInfo::class, 
        "type.googleapis.com/publisher.TemplateModel.FontInfo", 
        PROTO_3, 
        null
      ) {
        // Each non-empty string adds its key byte, length prefix and text. Unknown bytes add their
        // raw size. The result must equal what encode writes.
        override fun encodedSize(value: FontInfo): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.fontStyle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.fontStyle)
          if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
          return size
        }

        // Writes tags 1 to 3 in order, skipping empty strings, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, value: FontInfo): Unit {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.fontStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fontStyle)
          if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
          writer.writeBytes(value.unknownFields)
        }

        // Fields absent from the input stay "". A repeated tag keeps the last value, and
        // unrecognized tags are kept in unknownFields.
        override fun decode(reader: ProtoReader): FontInfo {
          var name: String = ""
          var fontStyle: String = ""
          var path: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> fontStyle = ProtoAdapter.STRING.decode(reader)
              3 -> path = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FontInfo(
            name = name,
            fontStyle = fontStyle,
            path = path,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed; name, fontStyle and path pass through unchanged.
        override fun redact(value: FontInfo): FontInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels through ADAPTER, like the enclosing message.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<FontInfo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
