/*
 * Lists subtitle kinds as a proto3 enum with wire numbers 0 to 3 and 99, which fromValue maps back
 * to constants for ADAPTER.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 字幕类型
 */
enum class SubtitleType(override val `value`: Int) : WireEnum {
    ST_ORIGIN(0),
    /**
     * 音乐字幕
     */
    ST_MUSIC(1),
    ST_RECORD(2),
    /**
     * 独立字幕
     */
    ST_SEPARATE(3),
    ST_UNKNOWN(99);

    companion object {
        /**
         * ST_ORIGIN is the identity value given to EnumAdapter, the proto3 default for an absent
         * field of this type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubtitleType> = object : EnumAdapter<SubtitleType>(
            SubtitleType::class,
            Syntax.PROTO_3,
            ST_ORIGIN
        ) {
            override fun fromValue(`value`: Int): SubtitleType? = SubtitleType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SubtitleType? = when (value) {
            0 -> ST_ORIGIN
            1 -> ST_MUSIC
            2 -> ST_RECORD
            3 -> ST_SEPARATE
            99 -> ST_UNKNOWN
            else -> null
        }
    }
}
