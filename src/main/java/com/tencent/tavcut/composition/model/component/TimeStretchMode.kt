// Written from its callers in the form the Wire compiler generates (tag numbers are this project's own).
package com.tencent.tavcut.composition.model.component

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum for how content is fitted to a time span. The wire stores the numeric value, not the
 * name.
 */
enum class TimeStretchMode(
  override val value: Int
) : WireEnum {
  NONE(0),
  SCALE(1),
  REPEAT(2),
  REPEAT_INVERTED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimeStretchMode> = object : EnumAdapter<TimeStretchMode>(
      TimeStretchMode::class, 
      PROTO_3, 
      TimeStretchMode.NONE
    ) {
      // Maps wire numbers through the companion's fromValue. A null for an unknown number leaves
      // that case to EnumAdapter, and NONE is the proto3 identity value.
      override fun fromValue(value: Int): TimeStretchMode? = TimeStretchMode.fromValue(value)
    }

    /**
     * Returns null for numbers outside 0..3 (for example 4) instead of a default constant.
     */
    @JvmStatic
    fun fromValue(value: Int): TimeStretchMode? = when (value) {
      0 -> NONE
      1 -> SCALE
      2 -> REPEAT
      3 -> REPEAT_INVERTED
      else -> null
    }
  }
}
