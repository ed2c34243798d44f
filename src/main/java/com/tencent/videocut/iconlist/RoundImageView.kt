package com.tencent.videocut.iconlist

import android.content.Context
import android.util.AttributeSet
import com.tencent.videocut.widget.RandomRoundImageView

/**
 * The icon lists' image view: the per-corner round image view under the name the lists' layouts give.
 */
class RoundImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RandomRoundImageView(ctx, attrs, defStyleAttr)
