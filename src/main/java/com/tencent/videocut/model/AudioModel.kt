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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable audio clip entry kept as a proto3 message. Every field has a default (empty string, 0,
 * 0f, null or MUSIC), and a field holding its default is neither written nor counted, so decoding
 * gives that same default back.
 */
class AudioModel(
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
  val localPath: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val sourceStartTime: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val originDuration: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val startTimeInTimeline: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val volume: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val speed: Float = 0f,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val selectStartTime: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val selectDuration: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.tencent.videocut.model.AudioModel${'$'}LyricInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val lyricInfo: LyricInfo? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.tencent.videocut.model.AudioModel${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val type: Type = Type.MUSIC,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val musicId: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val coverUrl: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioModel, AudioModel.Builder>(ADAPTER, unknownFields) {
  // Copies each field into a fresh Builder, unknown fields included, so building an unchanged
  // builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.localPath = localPath
    builder.sourceStartTime = sourceStartTime
    builder.originDuration = originDuration
    builder.startTimeInTimeline = startTimeInTimeline
    builder.volume = volume
    builder.speed = speed
    builder.name = name
    builder.selectStartTime = selectStartTime
    builder.selectDuration = selectDuration
    builder.lyricInfo = lyricInfo
    builder.type = type
    builder.musicId = musicId
    builder.coverUrl = coverUrl
    // Without this, tags this class doesn't know would be lost after a newBuilder-then-build round
    // trip.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Field-by-field equality that compares the unknown-field bytes too, so two clips with the same
  // known values but different unknown tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (localPath != other.localPath) return false
    if (sourceStartTime != other.sourceStartTime) return false
    if (originDuration != other.originDuration) return false
    if (startTimeInTimeline != other.startTimeInTimeline) return false
    // Floats are compared as primitives here, so 0f and -0f count as the same volume.
    if (volume != other.volume) return false
    if (speed != other.speed) return false
    if (name != other.name) return false
    if (selectStartTime != other.selectStartTime) return false
    if (selectDuration != other.selectDuration) return false
    if (lyricInfo != other.lyricInfo) return false
    if (type != other.type) return false
    if (musicId != other.musicId) return false
    if (coverUrl != other.coverUrl) return false
    return true
  }

  // Computed once and cached in the base message's hashCode slot. A 0 there means not yet
  // computed, so a clip whose hash comes out as 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in declaration order, so
      // reordering these lines changes every hash value but not equality.
      result = result * 37 + id.hashCode()
      result = result * 37 + localPath.hashCode()
      result = result * 37 + sourceStartTime.hashCode()
      result = result * 37 + originDuration.hashCode()
      result = result * 37 + startTimeInTimeline.hashCode()
      result = result * 37 + volume.hashCode()
      result = result * 37 + speed.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + selectStartTime.hashCode()
      result = result * 37 + selectDuration.hashCode()
      // A null lyricInfo adds 0, since Kotlin's hashCode on a null reference returns 0.
      result = result * 37 + lyricInfo.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + musicId.hashCode()
      result = result * 37 + coverUrl.hashCode()
      // Stored back so later calls skip the recomputation.
      super.hashCode = result
    }
    return result
  }

  // Lists fields in declaration order inside AudioModel{...}. String fields go through Wire's
  // sanitize, numbers and the enum print as they are, and lyricInfo appears only when it is
  // non-null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """localPath=${sanitize(localPath)}"""
    result += """sourceStartTime=$sourceStartTime"""
    result += """originDuration=$originDuration"""
    result += """startTimeInTimeline=$startTimeInTimeline"""
    result += """volume=$volume"""
    result += """speed=$speed"""
    result += """name=${sanitize(name)}"""
    result += """selectStartTime=$selectStartTime"""
    result += """selectDuration=$selectDuration"""
    if (lyricInfo != null) result += """lyricInfo=$lyricInfo"""
    result += """type=$type"""
    result += """musicId=${sanitize(musicId)}"""
    result += """coverUrl=${sanitize(coverUrl)}"""
    return result.joinToString(prefix = "AudioModel{", separator = ", ", postfix = "}")
  }

  // Builds a new clip from this one with the named fields replaced. unknownFields is carried over
  // unless passed, which is how redact drops it.
  fun copy(
    id: String = this.id,
    localPath: String = this.localPath,
    sourceStartTime: Long = this.sourceStartTime,
    originDuration: Long = this.originDuration,
    startTimeInTimeline: Long = this.startTimeInTimeline,
    volume: Float = this.volume,
    speed: Float = this.speed,
    name: String = this.name,
    selectStartTime: Long = this.selectStartTime,
    selectDuration: Long = this.selectDuration,
    lyricInfo: LyricInfo? = this.lyricInfo,
    type: Type = this.type,
    musicId: String = this.musicId,
    coverUrl: String = this.coverUrl,
    unknownFields: ByteString = this.unknownFields
  ): AudioModel = AudioModel(id, localPath, sourceStartTime, originDuration, startTimeInTimeline,
      volume, speed, name, selectStartTime, selectDuration, lyricInfo, type, musicId, coverUrl,
      unknownFields)

  // Mutable counterpart with the same defaults as the constructor. Its fields are public for Java
  // callers, and each setter returns the builder for chaining, e.g.
  // Builder().id("a").speed(1f).build().
  class Builder : Message.Builder<AudioModel, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var localPath: String = ""

    @JvmField
    var sourceStartTime: Long = 0L

    @JvmField
    var originDuration: Long = 0L

    @JvmField
    var startTimeInTimeline: Long = 0L

    @JvmField
    var volume: Float = 0f

    @JvmField
    var speed: Float = 0f

    @JvmField
    var name: String = ""

    @JvmField
    var selectStartTime: Long = 0L

    @JvmField
    var selectDuration: Long = 0L

    @JvmField
    var lyricInfo: LyricInfo? = null

    // Defaults to MUSIC, matching the constructor and decode, so an unset type never reaches the
    // wire.
    @JvmField
    var type: Type = Type.MUSIC

    @JvmField
    var musicId: String = ""

    @JvmField
    var coverUrl: String = ""

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun localPath(localPath: String): Builder {
      this.localPath = localPath
      return this
    }

    fun sourceStartTime(sourceStartTime: Long): Builder {
      this.sourceStartTime = sourceStartTime
      return this
    }

    fun originDuration(originDuration: Long): Builder {
      this.originDuration = originDuration
      return this
    }

    fun startTimeInTimeline(startTimeInTimeline: Long): Builder {
      this.startTimeInTimeline = startTimeInTimeline
      return this
    }

    fun volume(volume: Float): Builder {
      this.volume = volume
      return this
    }

    fun speed(speed: Float): Builder {
      this.speed = speed
      return this
    }

    fun name(name: String): Builder {
      this.name = name
      return this
    }

    fun selectStartTime(selectStartTime: Long): Builder {
      this.selectStartTime = selectStartTime
      return this
    }

    fun selectDuration(selectDuration: Long): Builder {
      this.selectDuration = selectDuration
      return this
    }

    // Passing null clears the lyrics, and build() then leaves tag 11 out of the encoding.
    fun lyricInfo(lyricInfo: LyricInfo?): Builder {
      this.lyricInfo = lyricInfo
      return this
    }

    fun type(type: Type): Builder {
      this.type = type
      return this
    }

    fun musicId(musicId: String): Builder {
      this.musicId = musicId
      return this
    }

    fun coverUrl(coverUrl: String): Builder {
      this.coverUrl = coverUrl
      return this
    }

    // Turns the builder into an immutable clip. Unknown fields added through addUnknownFields
    // become the message's unknownFields.
    override fun build(): AudioModel = AudioModel(
      id = id,
      localPath = localPath,
      sourceStartTime = sourceStartTime,
      originDuration = originDuration,
      startTimeInTimeline = startTimeInTimeline,
      volume = volume,
      speed = speed,
      name = name,
      selectStartTime = selectStartTime,
      selectDuration = selectDuration,
      lyricInfo = lyricInfo,
      type = type,
      musicId = musicId,
      coverUrl = coverUrl,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes and decodes clips as length-delimited proto3 bytes under the publisher.AudioModel
     * type URL. encodedSize, encode and decode must agree on tags, types and skip conditions.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AudioModel> = object : ProtoAdapter<AudioModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioModel::class, 
      "type.googleapis.com/publisher.AudioModel", 
      PROTO_3, 
      null
    ) {
      // Must count exactly the bytes encode writes, using the same default checks, or the length
      // prefix a parent writes before this message will be wrong. Example: an id of "abc" alone
      // costs 1 key byte + 1 length byte + 3 bytes = 5, plus any unknown bytes.
      override fun encodedSize(value: AudioModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.localPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.localPath)
        // INT64 values are varints: 1000 takes 2 bytes plus the 1-byte key, while any negative
        // value takes 10 bytes plus the key.
        if (value.sourceStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.sourceStartTime)
        if (value.originDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.originDuration)
        if (value.startTimeInTimeline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.startTimeInTimeline)
        // FLOAT is fixed width, so a non-default volume or speed always adds 5 bytes: 1 key byte
        // and 4 data bytes.
        if (value.volume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.volume)
        if (value.speed != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.speed)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
        if (value.selectStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9,
            value.selectStartTime)
        if (value.selectDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.selectDuration)
        // The nested size includes the lyric message's own length prefix as well as its key.
        if (value.lyricInfo != null) size += LyricInfo.ADAPTER.encodedSizeWithTag(11,
            value.lyricInfo)
        // MUSIC is the default and costs nothing; RECORD costs 2 bytes, a key byte and the varint
        // 1.
        if (value.type != Type.MUSIC) size += Type.ADAPTER.encodedSizeWithTag(12, value.type)
        if (value.musicId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.musicId)
        if (value.coverUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.coverUrl)
        return size
      }

      // Writes the non-default fields in ascending tag order, under the same conditions
      // encodedSize checks, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: AudioModel): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.localPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localPath)
        if (value.sourceStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.sourceStartTime)
        if (value.originDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.originDuration)
        if (value.startTimeInTimeline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.startTimeInTimeline)
        if (value.volume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.volume)
        if (value.speed != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.speed)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
        if (value.selectStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.selectStartTime)
        if (value.selectDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.selectDuration)
        if (value.lyricInfo != null) LyricInfo.ADAPTER.encodeWithTag(writer, 11, value.lyricInfo)
        // The enum goes out as its value as a varint, and MUSIC is skipped like the other
        // defaults.
        if (value.type != Type.MUSIC) Type.ADAPTER.encodeWithTag(writer, 12, value.type)
        if (value.musicId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.musicId)
        if (value.coverUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.coverUrl)
        // Unknown bytes go last, so a clip decoded from bytes carrying extra tags re-encodes with
        // those tags still present.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at its default, so an absent tag decodes as the default. forEachTag
      // visits each tag until the message ends and returns whatever was stored as unknown.
      override fun decode(reader: ProtoReader): AudioModel {
        var id: String = ""
        var localPath: String = ""
        var sourceStartTime: Long = 0L
        var originDuration: Long = 0L
        var startTimeInTimeline: Long = 0L
        var volume: Float = 0f
        var speed: Float = 0f
        var name: String = ""
        var selectStartTime: Long = 0L
        var selectDuration: Long = 0L
        var lyricInfo: LyricInfo? = null
        // MUSIC is the starting value, so a MUSIC clip, which writes no tag 12, decodes back to
        // MUSIC.
        var type: Type = Type.MUSIC
        var musicId: String = ""
        var coverUrl: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each case overwrites its variable, so if a tag occurs twice the later value wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> localPath = ProtoAdapter.STRING.decode(reader)
            3 -> sourceStartTime = ProtoAdapter.INT64.decode(reader)
            4 -> originDuration = ProtoAdapter.INT64.decode(reader)
            5 -> startTimeInTimeline = ProtoAdapter.INT64.decode(reader)
            6 -> volume = ProtoAdapter.FLOAT.decode(reader)
            7 -> speed = ProtoAdapter.FLOAT.decode(reader)
            8 -> name = ProtoAdapter.STRING.decode(reader)
            9 -> selectStartTime = ProtoAdapter.INT64.decode(reader)
            10 -> selectDuration = ProtoAdapter.INT64.decode(reader)
            // A second tag 11 replaces the earlier lyrics rather than merging with them.
            11 -> lyricInfo = LyricInfo.ADAPTER.decode(reader)
            // An enum number with no constant, e.g. 5, throws here. The catch keeps it as an
            // unknown varint under tag 12, so re-encoding writes 5 back while type stays MUSIC.
            12 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> musicId = ProtoAdapter.STRING.decode(reader)
            14 -> coverUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the clip from the decoded values; unknownFields holds every tag outside 1 to 14
        // plus any unmatched type number.
        return AudioModel(
          id = id,
          localPath = localPath,
          sourceStartTime = sourceStartTime,
          originDuration = originDuration,
          startTimeInTimeline = startTimeInTimeline,
          volume = volume,
          speed = speed,
          name = name,
          selectStartTime = selectStartTime,
          selectDuration = selectDuration,
          lyricInfo = lyricInfo,
          type = type,
          musicId = musicId,
          coverUrl = coverUrl,
          unknownFields = unknownFields
        )
      }

      // Returns a copy without unknown fields and with the lyrics redacted in turn. No field here
      // is marked redacted, so every known value stays.
      override fun redact(value: AudioModel): AudioModel = value.copy(
        lyricInfo = value.lyricInfo?.let(LyricInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support goes through ADAPTER, so a parcelled clip carries its encoded bytes,
     * unknown fields included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AudioModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  // Kind of audio clip. Each constant's value is its wire number, and MUSIC, with 0, is the
  // default that is never written.
  enum class Type(
    override val value: Int
  ) : WireEnum {
    MUSIC(0),
    RECORD(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        PROTO_3, 
        Type.MUSIC
      ) {
        // A null from fromValue makes the enum adapter throw EnumConstantNotFoundException, which
        // AudioModel.decode catches for tag 12.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> MUSIC
        1 -> RECORD
        else -> null
      }
    }
  }

  // Lyrics attached to a clip, nested under tag 11: three strings, each left out of the encoding
  // when empty.
  class LyricInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val strFormat: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val strLyric: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val strMatchLyric: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<LyricInfo, LyricInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three strings and the unknown fields, so an unchanged builder builds an equal
     * LyricInfo.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.strFormat = strFormat
      builder.strLyric = strLyric
      builder.strMatchLyric = strMatchLyric
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal only when the unknown bytes and all three strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LyricInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (strFormat != other.strFormat) return false
      if (strLyric != other.strLyric) return false
      if (strMatchLyric != other.strMatchLyric) return false
      return true
    }

    /**
     * Cached like AudioModel's hash: 0 in the base slot means not yet computed, and the
     * 37-multiplier chain runs in field order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + strFormat.hashCode()
        result = result * 37 + strLyric.hashCode()
        result = result * 37 + strMatchLyric.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All three strings are always listed, each through sanitize, since none of them is nullable.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """strFormat=${sanitize(strFormat)}"""
      result += """strLyric=${sanitize(strLyric)}"""
      result += """strMatchLyric=${sanitize(strMatchLyric)}"""
      return result.joinToString(prefix = "LyricInfo{", separator = ", ", postfix = "}")
    }

    /**
     * New instance with the named fields replaced; redact passes an empty ByteString to drop the
     * unknown fields.
     */
    fun copy(
      strFormat: String = this.strFormat,
      strLyric: String = this.strLyric,
      strMatchLyric: String = this.strMatchLyric,
      unknownFields: ByteString = this.unknownFields
    ): LyricInfo = LyricInfo(strFormat, strLyric, strMatchLyric, unknownFields)

    /**
     * Mutable form with empty-string defaults, whose setters return the builder for chaining.
     */
    class Builder : Message.Builder<LyricInfo, Builder>() {
      @JvmField
      var strFormat: String = ""

      @JvmField
      var strLyric: String = ""

      @JvmField
      var strMatchLyric: String = ""

      fun strFormat(strFormat: String): Builder {
        this.strFormat = strFormat
        return this
      }

      fun strLyric(strLyric: String): Builder {
        this.strLyric = strLyric
        return this
      }

      fun strMatchLyric(strMatchLyric: String): Builder {
        this.strMatchLyric = strMatchLyric
        return this
      }

      // Unknown fields collected on the builder end up in the built message.
      override fun build(): LyricInfo = LyricInfo(
        strFormat = strFormat,
        strLyric = strLyric,
        strMatchLyric = strMatchLyric,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited proto3 adapter under the publisher.AudioModel.LyricInfo type URL;
       * AudioModel's adapter calls it for tag 11.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LyricInfo> = object : ProtoAdapter<LyricInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        LyricInfo::class, 
        "type.googleapis.com/publisher.AudioModel.LyricInfo", 
        PROTO_3, 
        null
      ) {
        // Counts only non-empty strings. Example: a strLyric of 200 ASCII characters costs 1 key
        // byte + 2 length bytes + 200 = 203.
        override fun encodedSize(value: LyricInfo): Int {
          var size = value.unknownFields.size
          if (value.strFormat != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.strFormat)
          if (value.strLyric != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.strLyric)
          if (value.strMatchLyric != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.strMatchLyric)
          return size
        }

        // Writes the non-empty strings in tag order, under the same checks as encodedSize, then
        // the unknown bytes.
        override fun encode(writer: ProtoWriter, value: LyricInfo): Unit {
          if (value.strFormat != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.strFormat)
          if (value.strLyric != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.strLyric)
          if (value.strMatchLyric != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.strMatchLyric)
          writer.writeBytes(value.unknownFields)
        }

        // Absent tags decode to empty strings. A repeated tag keeps its last value, and any other
        // tag is kept as an unknown field.
        override fun decode(reader: ProtoReader): LyricInfo {
          var strFormat: String = ""
          var strLyric: String = ""
          var strMatchLyric: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> strFormat = ProtoAdapter.STRING.decode(reader)
              2 -> strLyric = ProtoAdapter.STRING.decode(reader)
              3 -> strMatchLyric = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LyricInfo(
            strFormat = strFormat,
            strLyric = strLyric,
            strMatchLyric = strMatchLyric,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped, since none of the three strings is marked redacted.
        override fun redact(value: LyricInfo): LyricInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a LyricInfo as its encoded bytes through ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<LyricInfo> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
