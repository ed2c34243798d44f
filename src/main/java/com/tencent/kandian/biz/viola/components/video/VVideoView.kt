package com.tencent.kandian.biz.viola.components.video

import android.content.Context
import android.widget.FrameLayout

/** The view of a Viola page's video component, where the video plays (a comment panel may open over it). */
class VVideoView(context: Context) : FrameLayout(context)
