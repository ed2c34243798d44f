/*
 * Holds a proto3 message with a string id and fourteen float face-adjustment values, along with
 * any unknown fields read from the wire. Instances are immutable. Callers change them through copy
 * or newBuilder/Builder.build, and both paths carry unknownFields forward. The companion ADAPTER
 * does all binary encoding and decoding. The Parcelable CREATOR is built on that same ADAPTER, so
 * parcels and protobuf bytes share one format. Every field that still holds its default ("" or 0f)
 * is left out when sizing and writing.
 */
package com.tencent.videocut.model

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every default matches the proto3 default, and OMIT_IDENTITY means those defaults are never
 * serialized, so a freshly decoded message cannot tell whether a field was absent or explicitly
 * zero.
 */
class StretchModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val vFace: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val thinFace: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val foreHead: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val shortFace: Float = 0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val enlargeEye: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val chin: Float = 0f,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val eyeDistance: Float = 0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val eyeAngle: Float = 0f,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val noseSize: Float = 0f,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val noseWing: Float = 0f,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val noseHeight: Float = 0f,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val mouthSize: Float = 0f,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val mouthHeight: Float = 0f,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val basicFace: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StretchModel, StretchModel.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown fields into a fresh Builder, so newBuilder().build()
  // produces a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.vFace = vFace
    builder.thinFace = thinFace
    builder.foreHead = foreHead
    builder.shortFace = shortFace
    builder.enlargeEye = enlargeEye
    builder.chin = chin
    builder.eyeDistance = eyeDistance
    builder.eyeAngle = eyeAngle
    builder.noseSize = noseSize
    builder.noseWing = noseWing
    builder.noseHeight = noseHeight
    builder.mouthSize = mouthSize
    builder.mouthHeight = mouthHeight
    builder.basicFace = basicFace
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, then each field, so two messages with identical known values but
  // different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StretchModel) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (vFace != other.vFace) return false
    if (thinFace != other.thinFace) return false
    if (foreHead != other.foreHead) return false
    if (shortFace != other.shortFace) return false
    if (enlargeEye != other.enlargeEye) return false
    if (chin != other.chin) return false
    if (eyeDistance != other.eyeDistance) return false
    if (eyeAngle != other.eyeAngle) return false
    if (noseSize != other.noseSize) return false
    if (noseWing != other.noseWing) return false
    if (noseHeight != other.noseHeight) return false
    if (mouthSize != other.mouthSize) return false
    if (mouthHeight != other.mouthHeight) return false
    if (basicFace != other.basicFace) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, and 0 means "not yet computed". If the
  // computed hash happens to be 0, it is recomputed on every call. Values are folded in the same
  // order as equals compares them. With only two fields, for example, the result would be (u*37 +
  // a)*37 + b.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + vFace.hashCode()
      result = result * 37 + thinFace.hashCode()
      result = result * 37 + foreHead.hashCode()
      result = result * 37 + shortFace.hashCode()
      result = result * 37 + enlargeEye.hashCode()
      result = result * 37 + chin.hashCode()
      result = result * 37 + eyeDistance.hashCode()
      result = result * 37 + eyeAngle.hashCode()
      result = result * 37 + noseSize.hashCode()
      result = result * 37 + noseWing.hashCode()
      result = result * 37 + noseHeight.hashCode()
      result = result * 37 + mouthSize.hashCode()
      result = result * 37 + mouthHeight.hashCode()
      result = result * 37 + basicFace.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Unknown fields are not printed. The id goes through Wire's sanitize, which escapes characters
  // such as commas and braces so that they don't blur the field separators. Floats are printed
  // as-is, giving output like StretchModel{id=x, vFace=0.5, ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """vFace=$vFace"""
    result += """thinFace=$thinFace"""
    result += """foreHead=$foreHead"""
    result += """shortFace=$shortFace"""
    result += """enlargeEye=$enlargeEye"""
    result += """chin=$chin"""
    result += """eyeDistance=$eyeDistance"""
    result += """eyeAngle=$eyeAngle"""
    result += """noseSize=$noseSize"""
    result += """noseWing=$noseWing"""
    result += """noseHeight=$noseHeight"""
    result += """mouthSize=$mouthSize"""
    result += """mouthHeight=$mouthHeight"""
    result += """basicFace=$basicFace"""
    return result.joinToString(prefix = "StretchModel{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(chin = 0.2f) changes only chin and keeps
  // the existing unknownFields. The redact method relies on this to clear only the unknown bytes.
  fun copy(
    id: String = this.id,
    vFace: Float = this.vFace,
    thinFace: Float = this.thinFace,
    foreHead: Float = this.foreHead,
    shortFace: Float = this.shortFace,
    enlargeEye: Float = this.enlargeEye,
    chin: Float = this.chin,
    eyeDistance: Float = this.eyeDistance,
    eyeAngle: Float = this.eyeAngle,
    noseSize: Float = this.noseSize,
    noseWing: Float = this.noseWing,
    noseHeight: Float = this.noseHeight,
    mouthSize: Float = this.mouthSize,
    mouthHeight: Float = this.mouthHeight,
    basicFace: Float = this.basicFace,
    unknownFields: ByteString = this.unknownFields
  ): StretchModel = StretchModel(id, vFace, thinFace, foreHead, shortFace, enlargeEye, chin, eyeDistance,
      eyeAngle, noseSize, noseWing, noseHeight, mouthSize, mouthHeight, basicFace, unknownFields)

  // A mutable counterpart used to assemble a message field by field. Its defaults match the
  // message constructor's, so an untouched Builder builds a message equal to StretchModel().
  class Builder : Message.Builder<StretchModel, Builder>() {
    // @JvmField exposes each property as a plain public field, so Java callers can assign
    // builder.id directly as well as through the setter below.
    @JvmField
    var id: String = ""

    @JvmField
    var vFace: Float = 0f

    @JvmField
    var thinFace: Float = 0f

    @JvmField
    var foreHead: Float = 0f

    @JvmField
    var shortFace: Float = 0f

    @JvmField
    var enlargeEye: Float = 0f

    @JvmField
    var chin: Float = 0f

    @JvmField
    var eyeDistance: Float = 0f

    @JvmField
    var eyeAngle: Float = 0f

    @JvmField
    var noseSize: Float = 0f

    @JvmField
    var noseWing: Float = 0f

    @JvmField
    var noseHeight: Float = 0f

    @JvmField
    var mouthSize: Float = 0f

    @JvmField
    var mouthHeight: Float = 0f

    @JvmField
    var basicFace: Float = 0f

    // Each setter assigns its field and returns this, so calls can chain, for example
    // Builder().id("a").chin(0.3f).build().
    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun vFace(vFace: Float): Builder {
      this.vFace = vFace
      return this
    }

    fun thinFace(thinFace: Float): Builder {
      this.thinFace = thinFace
      return this
    }

    fun foreHead(foreHead: Float): Builder {
      this.foreHead = foreHead
      return this
    }

    fun shortFace(shortFace: Float): Builder {
      this.shortFace = shortFace
      return this
    }

    fun enlargeEye(enlargeEye: Float): Builder {
      this.enlargeEye = enlargeEye
      return this
    }

    fun chin(chin: Float): Builder {
      this.chin = chin
      return this
    }

    fun eyeDistance(eyeDistance: Float): Builder {
      this.eyeDistance = eyeDistance
      return this
    }

    fun eyeAngle(eyeAngle: Float): Builder {
      this.eyeAngle = eyeAngle
      return this
    }

    fun noseSize(noseSize: Float): Builder {
      this.noseSize = noseSize
      return this
    }

    fun noseWing(noseWing: Float): Builder {
      this.noseWing = noseWing
      return this
    }

    fun noseHeight(noseHeight: Float): Builder {
      this.noseHeight = noseHeight
      return this
    }

    fun mouthSize(mouthSize: Float): Builder {
      this.mouthSize = mouthSize
      return this
    }

    fun mouthHeight(mouthHeight: Float): Builder {
      this.mouthHeight = mouthHeight
      return this
    }

    fun basicFace(basicFace: Float): Builder {
      this.basicFace = basicFace
      return this
    }

    // The unknownFields argument comes from buildUnknownFields, which returns the bytes added
    // through addUnknownFields (as newBuilder does). Without that step, a message rebuilt from a
    // Builder would lose unknown fields.
    override fun build(): StretchModel = StretchModel(
      id = id,
      vFace = vFace,
      thinFace = thinFace,
      foreHead = foreHead,
      shortFace = shortFace,
      enlargeEye = enlargeEye,
      chin = chin,
      eyeDistance = eyeDistance,
      eyeAngle = eyeAngle,
      noseSize = noseSize,
      noseWing = noseWing,
      noseHeight = noseHeight,
      mouthSize = mouthSize,
      mouthHeight = mouthHeight,
      basicFace = basicFace,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single encoder and decoder for this type, which is also used by CREATOR.
     * LENGTH_DELIMITED is how the message is framed when nested inside another message, and the
     * type URL string is the name used when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StretchModel> = object : ProtoAdapter<StretchModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      StretchModel::class, 
      "type.googleapis.com/publisher.StretchModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must skip exactly the same fields as encode, or the declared length will not match
      // the bytes written. Every tag from 1 to 15 fits in a one-byte key. A nonzero float
      // therefore costs 5 bytes (key plus fixed 4 bytes), and an id of "abc" costs 5 bytes (key,
      // one length byte, 3 content bytes). The unknown bytes are counted at their raw size.
      override fun encodedSize(value: StretchModel): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // The comparison is a primitive float comparison, so -0f equals 0f here. A negative zero
        // is therefore never written and decodes back as 0f.
        if (value.vFace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.vFace)
        if (value.thinFace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.thinFace)
        if (value.foreHead != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.foreHead)
        if (value.shortFace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.shortFace)
        if (value.enlargeEye != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.enlargeEye)
        if (value.chin != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.chin)
        if (value.eyeDistance != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.eyeDistance)
        if (value.eyeAngle != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.eyeAngle)
        if (value.noseSize != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.noseSize)
        if (value.noseWing != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.noseWing)
        if (value.noseHeight != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.noseHeight)
        if (value.mouthSize != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.mouthSize)
        if (value.mouthHeight != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.mouthHeight)
        if (value.basicFace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.basicFace)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended unchanged at the end.
      override fun encode(writer: ProtoWriter, value: StretchModel) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.vFace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.vFace)
        if (value.thinFace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.thinFace)
        if (value.foreHead != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.foreHead)
        if (value.shortFace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shortFace)
        if (value.enlargeEye != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.enlargeEye)
        if (value.chin != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.chin)
        if (value.eyeDistance != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.eyeDistance)
        if (value.eyeAngle != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.eyeAngle)
        if (value.noseSize != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.noseSize)
        if (value.noseWing != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.noseWing)
        if (value.noseHeight != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.noseHeight)
        if (value.mouthSize != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.mouthSize)
        if (value.mouthHeight != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.mouthHeight)
        if (value.basicFace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.basicFace)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts at its proto3 default, so a tag missing from the input leaves that field
      // at "" or 0f.
      override fun decode(reader: ProtoReader): StretchModel {
        var id = ""
        var vFace = 0f
        var thinFace = 0f
        var foreHead = 0f
        var shortFace = 0f
        var enlargeEye = 0f
        var chin = 0f
        var eyeDistance = 0f
        var eyeAngle = 0f
        var noseSize = 0f
        var noseWing = 0f
        var noseHeight = 0f
        var mouthSize = 0f
        var mouthHeight = 0f
        var basicFace = 0f
        // forEachTag calls the block once per field read and returns the bytes gathered by
        // readUnknownField for tags outside 1 to 15, which keeps them for re-encoding. If a tag
        // appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> vFace = ProtoAdapter.FLOAT.decode(reader)
            3 -> thinFace = ProtoAdapter.FLOAT.decode(reader)
            4 -> foreHead = ProtoAdapter.FLOAT.decode(reader)
            5 -> shortFace = ProtoAdapter.FLOAT.decode(reader)
            6 -> enlargeEye = ProtoAdapter.FLOAT.decode(reader)
            7 -> chin = ProtoAdapter.FLOAT.decode(reader)
            8 -> eyeDistance = ProtoAdapter.FLOAT.decode(reader)
            9 -> eyeAngle = ProtoAdapter.FLOAT.decode(reader)
            10 -> noseSize = ProtoAdapter.FLOAT.decode(reader)
            11 -> noseWing = ProtoAdapter.FLOAT.decode(reader)
            12 -> noseHeight = ProtoAdapter.FLOAT.decode(reader)
            13 -> mouthSize = ProtoAdapter.FLOAT.decode(reader)
            14 -> mouthHeight = ProtoAdapter.FLOAT.decode(reader)
            15 -> basicFace = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, so there is never a
        // partly filled instance.
        return StretchModel(
          id = id,
          vFace = vFace,
          thinFace = thinFace,
          foreHead = foreHead,
          shortFace = shortFace,
          enlargeEye = enlargeEye,
          chin = chin,
          eyeDistance = eyeDistance,
          eyeAngle = eyeAngle,
          noseSize = noseSize,
          noseWing = noseWing,
          noseHeight = noseHeight,
          mouthSize = mouthSize,
          mouthHeight = mouthHeight,
          basicFace = basicFace,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so every known value survives. Only the unknown bytes are
      // cleared, using copy.
      override fun redact(value: StretchModel): StretchModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This value is fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Parcelable support goes through ADAPTER, so writing to and reading from a Parcel uses the
     * same protobuf bytes as encode and decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<StretchModel> = AndroidMessage.newCreator(ADAPTER)
  }
}
