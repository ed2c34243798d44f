/*
 * Lists the audio effect types with their proto numbers and maps numbers back to constants for
 * decoding. Numbers outside 0 to 6 map to null, which AudioConfig's decode handles as an unknown
 * field.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AudioEffectType(
  override val `value`: Int
) : WireEnum {
  /**
   * Number 0 is the proto3 default that AudioConfig leaves out when encoding.
   */
  DEFAULT(0),
  
  LUO_LI(1),
  
  DA_SHU(2),
  
  KONG_LING(3),
  
  FEI_ZAI(4),
  
  FOREIGNER(5),
  
  CHILD(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AudioEffectType> = object :
        EnumAdapter<AudioEffectType>(
      AudioEffectType::class, 
      Syntax.PROTO_3, 
      AudioEffectType.DEFAULT
    ) {
      override fun fromValue(`value`: Int): AudioEffectType? = AudioEffectType.fromValue(value)
    }

    /**
     * For example, 3 returns KONG_LING and 7 returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): AudioEffectType? = when (value) {
      0 -> DEFAULT
      1 -> LUO_LI
      2 -> DA_SHU
      3 -> KONG_LING
      4 -> FEI_ZAI
      5 -> FOREIGNER
      6 -> CHILD
      else -> null
    }
  }
}
