package com.tencent.tav

import android.content.res.Resources

/**
 * A size in dp as pixels of this device's screen.
 */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
