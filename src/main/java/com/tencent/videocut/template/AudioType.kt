/*
 * Lists the audio kinds as proto3 enum constants with fixed wire numbers 0 to 3, where AT_MUSIC
 * (0) is the default.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AudioType(
  override val `value`: Int,
) : WireEnum {
  AT_MUSIC(0),
  AT_RECORD(1),
  AT_EFFECT(2),
  AT_EXTRACT(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioType> = object : EnumAdapter<AudioType>(
      AudioType::class, 
      Syntax.PROTO_3, 
      AT_MUSIC
    ) {
      // Delegates to the companion fromValue, so the adapter and direct callers map numbers the
      // same way.
      public override fun fromValue(`value`: Int): AudioType? = AudioType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AudioType? = when (value) {
      0 -> AT_MUSIC
      1 -> AT_RECORD
      2 -> AT_EFFECT
      3 -> AT_EXTRACT
      else -> null
    }
  }
}
