package com.tencent.kandian.biz.pts

import android.content.Context
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext

/** The Proteus card engine's context of one feed ([businessName], e.g. "default_feeds"). */
class ReadInJoyContext(context: Context, val businessName: String) : VafContext(context)
