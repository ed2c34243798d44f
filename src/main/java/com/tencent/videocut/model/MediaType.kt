// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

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
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
      MediaType::class, 
      PROTO_3, 
      MediaType.VIDEO
    ) {
      override fun fromValue(value: Int): MediaType? = MediaType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): MediaType? = when (value) {
      0 -> VIDEO
      1 -> IMAGE
      else -> null
    }
  }
}
