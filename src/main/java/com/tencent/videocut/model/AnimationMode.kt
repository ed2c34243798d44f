// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AnimationMode(
  override val value: Int
) : WireEnum {
  LOOP(0),
  FREEZE(1),
  SCALE_BOTH(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnimationMode> = object : EnumAdapter<AnimationMode>(
      AnimationMode::class, 
      PROTO_3, 
      AnimationMode.LOOP
    ) {
      override fun fromValue(value: Int): AnimationMode? = AnimationMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AnimationMode? = when (value) {
      0 -> LOOP
      1 -> FREEZE
      2 -> SCALE_BOTH
      else -> null
    }
  }
}
