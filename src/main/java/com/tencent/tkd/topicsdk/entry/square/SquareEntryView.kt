package com.tencent.tkd.topicsdk.entry.square

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The publisher's square entry view, handed to [com.tencent.tkd.topicsdk.entry.IEntryViewBridge]
 * when its main entry is clicked.
 */
class SquareEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
