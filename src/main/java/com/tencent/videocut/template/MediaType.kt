/*
 * Lists the kinds of media a resource can be, as a proto3 enum with wire numbers 0 to 2. VIDEO (0)
 * is the identity value, so MediaResource leaves it out when encoding.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class MediaType(
  override val value: Int
) : WireEnum {
  VIDEO(0),
  IMAGE(1),
  AUDIO(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
      MediaType::class, 
      PROTO_3, 
      VIDEO
    ) {
      override fun fromValue(value: Int): MediaType? = MediaType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): MediaType? = when (value) {
      0 -> VIDEO
      1 -> IMAGE
      2 -> AUDIO
      else -> null
    }
  }
}
