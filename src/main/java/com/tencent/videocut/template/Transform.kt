/*
 * Holds a proto3 message of six float fields, a, b, c, d, tx and ty, under tags one to six, with
 * the same Wire layout as the other message types here. A value is made through the constructor,
 * copy, or the mutable Builder, and newBuilder fills a Builder from an existing message. The
 * companion ADAPTER encodes and decodes, and CREATOR reuses it for Parcel transport. A field equal
 * to 0.0f is skipped on encode and defaults to 0.0f on decode. Unrecognised tags are kept in
 * unknownFields and written back after the known fields.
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

/**
 * Every field defaults to 0.0f, the value the encoder omits, so only non-zero fields and any
 * unknown bytes add to the encoded size.
 */
public class Transform(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val a: Float = 0.0f,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val b: Float = 0.0f,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val c: Float = 0.0f,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val d: Float = 0.0f,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val tx: Float = 0.0f,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val ty: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Transform, Transform.Builder>(ADAPTER, unknownFields) {
  /**
   * All six fields and the kept unknown bytes are copied, so build() on an untouched builder gives
   * an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.a = a
    builder.b = b
    builder.c = c
    builder.d = d
    builder.tx = tx
    builder.ty = ty
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Transform) return false
    // Unknown bytes take part in equality, so equal float fields alone do not make two messages
    // equal.
    if (unknownFields != other.unknownFields) return false
    // These float comparisons follow IEEE rules, so -0.0f and 0.0f compare equal here.
    if (a != other.a) return false
    if (b != other.b) return false
    if (c != other.c) return false
    if (d != other.d) return false
    if (tx != other.tx) return false
    if (ty != other.ty) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash in the inherited hashCode field is reused once it is non-zero; a true hash
    // of zero is recomputed on each call but gives the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Float.hashCode works on the bit pattern, and each step multiplies the running total by 37,
      // so swapping two field values usually changes the result.
      result = result * 37 + a.hashCode()
      result = result * 37 + b.hashCode()
      result = result * 37 + c.hashCode()
      result = result * 37 + d.hashCode()
      result = result * 37 + tx.hashCode()
      result = result * 37 + ty.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """a=$a"""
    result += """b=$b"""
    result += """c=$c"""
    result += """d=$d"""
    result += """tx=$tx"""
    result += """ty=$ty"""
    return result.joinToString(prefix = "Transform{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes are kept unless a new ByteString is passed, as redact does.
   */
  public fun copy(
    a: Float = this.a,
    b: Float = this.b,
    c: Float = this.c,
    d: Float = this.d,
    tx: Float = this.tx,
    ty: Float = this.ty,
    unknownFields: ByteString = this.unknownFields,
  ): Transform = Transform(a, b, c, d, tx, ty, unknownFields)

  public class Builder : Message.Builder<Transform, Builder>() {
    @JvmField
    public var a: Float = 0.0f

    @JvmField
    public var b: Float = 0.0f

    @JvmField
    public var c: Float = 0.0f

    @JvmField
    public var d: Float = 0.0f

    @JvmField
    public var tx: Float = 0.0f

    @JvmField
    public var ty: Float = 0.0f

    public fun a(a: Float): Builder {
      this.a = a
      return this
    }

    public fun b(b: Float): Builder {
      this.b = b
      return this
    }

    public fun c(c: Float): Builder {
      this.c = c
      return this
    }

    public fun d(d: Float): Builder {
      this.d = d
      return this
    }

    public fun tx(tx: Float): Builder {
      this.tx = tx
      return this
    }

    public fun ty(ty: Float): Builder {
      this.ty = ty
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
    // copied in by newBuilder.
    public override fun build(): Transform {
      return Transform(
        a = a,
        b = b,
        c = c,
        d = d,
        tx = tx,
        ty = ty,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Transform> = object : ProtoAdapter<Transform>(
      FieldEncoding.LENGTH_DELIMITED, 
      Transform::class, 
      "type.googleapis.com/tvc.protocol.template.Transform", 
      Syntax.PROTO_3, 
      null
    ) {
      // This has to match encode exactly. Each non-zero float costs a one-byte tag plus four fixed
      // bytes, so a message with only tx set to 1.5 and no unknown bytes measures 5, and one with
      // all six fields non-zero measures 30.
      public override fun encodedSize(`value`: Transform): Int {
        var size = value.unknownFields.size
        // The IEEE check treats -0.0f as zero, so a negative zero is not written and decodes as
        // 0.0f; NaN is not equal to zero and so is written.
        if (value.a != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.a)
        if (value.b != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.b)
        if (value.c != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.c)
        if (value.d != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.d)
        if (value.tx != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.tx)
        if (value.ty != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.ty)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Transform) {
        if (value.a != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.a)
        if (value.b != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.b)
        if (value.c != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.c)
        if (value.d != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.d)
        if (value.tx != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.tx)
        if (value.ty != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.ty)
        // Unknown bytes are always written last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Transform {
        var a: Float = 0.0f
        var b: Float = 0.0f
        var c: Float = 0.0f
        var d: Float = 0.0f
        var tx: Float = 0.0f
        var ty: Float = 0.0f
        // forEachTag loops to the end of the message and gathers the bytes of tags passed to
        // readUnknownField; a repeated known tag keeps its last value because each read overwrites
        // the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> a = ProtoAdapter.FLOAT.decode(reader)
            2 -> b = ProtoAdapter.FLOAT.decode(reader)
            3 -> c = ProtoAdapter.FLOAT.decode(reader)
            4 -> d = ProtoAdapter.FLOAT.decode(reader)
            5 -> tx = ProtoAdapter.FLOAT.decode(reader)
            6 -> ty = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Transform(
          a = a,
          b = b,
          c = c,
          d = d,
          tx = tx,
          ty = ty,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all six floats pass through unchanged.
      public override fun redact(`value`: Transform): Transform = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support comes from ADAPTER, so a parcelled Transform holds the same bytes that encode
     * would write.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Transform> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
