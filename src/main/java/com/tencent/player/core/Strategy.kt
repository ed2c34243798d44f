package com.tencent.player.core

import androidx.annotation.IntDef

/**
 * Player strategy values. DecStrategy: 0 decoder chosen by the player, 1 hardware first,
 * 2 software first.
 */
object Strategy {
    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DecStrategy
}
