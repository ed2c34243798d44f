/*
 * Long-click listener that shows a fixed toast text and returns true to consume the press; the
 * companion holds one shared, stateless instance.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.view.View

import com.tencent.tkd.topicsdk.framework.showToast

class InitTitleBarLongClickListener : View.OnLongClickListener {
    companion object {
        val longClickListener: InitTitleBarLongClickListener = InitTitleBarLongClickListener()
    }

    override fun onLongClick(v: View?): Boolean {
        showToast("11.03-12:34")
        return true
    }
}
