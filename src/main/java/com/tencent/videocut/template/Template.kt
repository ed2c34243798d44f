/*
 * Holds a template's name, description and author plus three optional nested parts (resource,
 * effect info and extra info) as an immutable proto3 message that can also be parceled on Android.
 * Instances come from the constructor, from copy, or from a Builder that newBuilder fills and
 * build finishes. The companion ADAPTER turns instances into wire bytes and back, and CREATOR
 * parcels them through that same adapter. Tags the decoder does not recognise are carried in
 * unknownFields and written back out on encode.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * *
 * 模板信息
 */
public class Template(
  /**
   * *
   * 名称
   */
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val name: String = "",
  /**
   * *
   * 描述
   */
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val desc: String = "",
  /**
   * *
   * 作者
   */
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val author: String = "",
  /**
   * *
   * 绑定资源
   */
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.Resource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val resource: Resource? = null,
  /**
   * *
   * 特效信息
   */
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.EffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val effectInfo: EffectInfo? = null,
  /**
   * *
   * 自定义数据
   */
  @JvmField
  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.ExtraInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val extraInfo: ExtraInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Template, Template.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance with only the named fields replaced; the rest, unknownFields included,
   * come from this one, which lets redact swap just the nested parts.
   */
  public fun copy(
    name: String = this.name,
    desc: String = this.desc,
    author: String = this.author,
    resource: Resource? = this.resource,
    effectInfo: EffectInfo? = this.effectInfo,
    extraInfo: ExtraInfo? = this.extraInfo,
    unknownFields: ByteString = this.unknownFields,
  ): Template = Template(name, desc, author, resource, effectInfo, extraInfo, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Template) return false
    // Unknown fields take part in the comparison, so two templates that differ only in tags this
    // class does not know are unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (desc != other.desc) return false
    if (author != other.author) return false
    if (resource != other.resource) return false
    if (effectInfo != other.effectInfo) return false
    if (extraInfo != other.extraInfo) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * template whose hash really is 0 is recomputed on every call. Fields are folded in declaration
   * order with a multiplier of 37, and absent nested parts count as 0, which covers the same
   * fields equals compares.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + author.hashCode()
      result = result * 37 + (resource?.hashCode() ?: 0)
      result = result * 37 + (effectInfo?.hashCode() ?: 0)
      result = result * 37 + (extraInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The three strings are always listed and passed through sanitize, while each nested part
   * appears only when it is present.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """desc=${sanitize(desc)}"""
    result += """author=${sanitize(author)}"""
    if (resource != null) result += """resource=$resource"""
    if (effectInfo != null) result += """effectInfo=$effectInfo"""
    if (extraInfo != null) result += """extraInfo=$extraInfo"""
    return result.joinToString(prefix = "Template{", separator = ", ", postfix = "}")
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so calling build on an
   * untouched builder gives a template equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.desc = desc
    builder.author = author
    builder.resource = resource
    builder.effectInfo = effectInfo
    builder.extraInfo = extraInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Mutable counterpart of Template with the same defaults; each setter returns the builder for
   * chaining, and build turns any unknown fields added to it into bytes.
   */
  public class Builder : Message.Builder<Template, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var desc: String = ""

    @JvmField
    public var author: String = ""

    @JvmField
    public var resource: Resource? = null

    @JvmField
    public var effectInfo: EffectInfo? = null

    @JvmField
    public var extraInfo: ExtraInfo? = null

    /**
     * *
     * 名称
     */
    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    /**
     * *
     * 描述
     */
    public fun desc(desc: String): Builder {
      this.desc = desc
      return this
    }

    /**
     * *
     * 作者
     */
    public fun author(author: String): Builder {
      this.author = author
      return this
    }

    /**
     * *
     * 绑定资源
     */
    public fun resource(resource: Resource?): Builder {
      this.resource = resource
      return this
    }

    /**
     * *
     * 特效信息
     */
    public fun effectInfo(effectInfo: EffectInfo?): Builder {
      this.effectInfo = effectInfo
      return this
    }

    /**
     * *
     * 自定义数据
     */
    public fun extraInfo(extraInfo: ExtraInfo?): Builder {
      this.extraInfo = extraInfo
      return this
    }

    public override fun build(): Template = Template(
      name,
      desc,
      author,
      resource,
      effectInfo,
      extraInfo,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Template> = object : ProtoAdapter<Template>(
      FieldEncoding.LENGTH_DELIMITED, 
      Template::class, 
      "type.googleapis.com/tvc.protocol.template.Template", 
      PROTO_3, 
      null
    ) {
      // Must agree byte for byte with encode. Unknown bytes are counted first, and empty strings
      // are skipped because proto3 omits default values. Nested parts are sized by their own
      // adapters, which add nothing for null. For example, a name of "ab" alone gives 4 bytes: one
      // tag byte, one length byte and two data bytes.
      public override fun encodedSize(value: Template): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += STRING.encodedSizeWithTag(1, value.name)
        if (value.desc != "") size += STRING.encodedSizeWithTag(2, value.desc)
        if (value.author != "") size += STRING.encodedSizeWithTag(3, value.author)
        size += Resource.ADAPTER.encodedSizeWithTag(4, value.resource)
        size += EffectInfo.ADAPTER.encodedSizeWithTag(5, value.effectInfo)
        size += ExtraInfo.ADAPTER.encodedSizeWithTag(6, value.extraInfo)
        return size
      }

      // Writes tags 1 to 6 in order and appends the preserved unknown bytes last, so a re-encoded
      // message places unfamiliar fields after the known ones.
      public override fun encode(writer: ProtoWriter, value: Template) {
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        if (value.desc != "") STRING.encodeWithTag(writer, 2, value.desc)
        if (value.author != "") STRING.encodeWithTag(writer, 3, value.author)
        Resource.ADAPTER.encodeWithTag(writer, 4, value.resource)
        EffectInfo.ADAPTER.encodeWithTag(writer, 5, value.effectInfo)
        ExtraInfo.ADAPTER.encodeWithTag(writer, 6, value.extraInfo)
        writer.writeBytes(value.unknownFields)
      }

      // Starts from the proto3 defaults, so a tag that is missing leaves its field empty or null.
      // When a tag repeats, the later value replaces the earlier one; nested messages are
      // replaced, not merged.
      public override fun decode(reader: ProtoReader): Template {
        var name: String = ""
        var desc: String = ""
        var author: String = ""
        var resource: Resource? = null
        var effectInfo: EffectInfo? = null
        var extraInfo: ExtraInfo? = null
        // forEachTag reads tags up to the end of this message and returns the bytes gathered by
        // readUnknownField for the tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = STRING.decode(reader)
            2 -> desc = STRING.decode(reader)
            3 -> author = STRING.decode(reader)
            4 -> resource = Resource.ADAPTER.decode(reader)
            5 -> effectInfo = EffectInfo.ADAPTER.decode(reader)
            6 -> extraInfo = ExtraInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Template(
          name, 
          desc, 
          author, 
          resource, 
          effectInfo, 
          extraInfo, 
          unknownFields
        )
      }

      // Keeps the three strings as they are, redacts each nested part that is present through that
      // part's own adapter, and drops all unknown fields.
      public override fun redact(value: Template): Template = value.copy(
        resource = value.resource?.let(Resource.ADAPTER::redact),
        effectInfo = value.effectInfo?.let(EffectInfo.ADAPTER::redact),
        extraInfo = value.extraInfo?.let(ExtraInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets a Template travel in an Android Parcel by way of its ADAPTER encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Template> = AndroidMessage.newCreator(ADAPTER)
  }
}
