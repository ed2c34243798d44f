package com.tencent.videocut.timeline.widget.dragdrop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer over the tracks that holds draggable views; it scrolls with the panel. */
class DragDropScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
