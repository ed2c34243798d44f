package com.tencent.tkd.topicsdk.common

import android.os.SystemClock
import android.view.View
import android.widget.AdapterView

/** An item click listener that ignores clicks coming within [intervalMs] of the last one taken. */
fun AdapterView<*>.setDebounceItemClickListener(intervalMs: Long = 500, listener: (AdapterView<*>, View, Int, Long) -> Unit) {
    var last = 0L
    setOnItemClickListener { parent, view, position, id ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            listener(parent, view, position, id)
        }
    }
}
