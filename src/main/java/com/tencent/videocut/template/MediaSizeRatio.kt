/*
 * Lists the aspect ratios a template may use, as a proto3 enum with wire numbers 0 to 7.
 * SR_DEFAULT (0) is the identity value. ADAPTER and fromValue map numbers back to constants.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class MediaSizeRatio(
  override val value: Int
) : WireEnum {
  SR_DEFAULT(0),
  SR_9x16(1),
  SR_16x9(2),
  SR_3x4(3),
  SR_4x3(4),
  SR_6x7(5),
  SR_1x1(6),
  SR_1x2(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaSizeRatio> = object : EnumAdapter<MediaSizeRatio>(
      MediaSizeRatio::class, 
      PROTO_3, 
      SR_DEFAULT
    ) {
      override fun fromValue(value: Int): MediaSizeRatio? = MediaSizeRatio.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): MediaSizeRatio? = when (value) {
      0 -> SR_DEFAULT
      1 -> SR_9x16
      2 -> SR_16x9
      3 -> SR_3x4
      4 -> SR_4x3
      5 -> SR_6x7
      6 -> SR_1x1
      7 -> SR_1x2
      else -> null
    }
  }
}
