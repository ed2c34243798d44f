// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Each constant's value is the number on the wire. fromValue below must list exactly the same
 * pairs, so adding a constant means adding its branch there too.
 */
enum class RatioType(
  override val value: Int
) : WireEnum {
  ORIGINAL(0),
  R_9_16(1),
  R_16_9(2),
  R_1_1(3),
  R_3_4(4),
  R_4_3(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RatioType> = object : EnumAdapter<RatioType>(
      RatioType::class, 
      PROTO_3, 
      RatioType.ORIGINAL
    ) {
      // Returning null for an unlisted number makes the adapter's decode throw
      // EnumConstantNotFoundException instead of picking a constant.
      override fun fromValue(value: Int): RatioType? = RatioType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): RatioType? = when (value) {
      0 -> ORIGINAL
      1 -> R_9_16
      2 -> R_16_9
      3 -> R_1_1
      4 -> R_3_4
      5 -> R_4_3
      else -> null
    }
  }
}
