/*
 * Holds publisher entry options added through addIcon and shows them in a sliding-up dialog, one
 * equally weighted view per option in insertion order. The item list lives as long as this object,
 * so every show call rebuilds fresh views from the same list. Picking an option runs its action
 * first and dismisses the dialog afterwards; the close icon dismisses it at once.
 */
package com.tencent.kandian.biz.publisher.widget.entryDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.addIfAbsent
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.uiThread
import com.tencent.tkd.topicsdk.widget.dialog.SlidingUpDialog
import java.util.ArrayList

/**
 * 发布入口弹窗
 */
class PublisherEntryDialog {
    companion object {
        private const val TAG = "PublisherEntryDialog"
        private const val UI_THREAD_DELAY_TIME = 1000L

        private const val CUSTOM_VIEW_HEIGHT = 215 // 弹窗的高度
    }

    private val itemList = ArrayList<EntryDialogItem>()

    fun addIcon(item: EntryDialogItem) {
        itemList.addIfAbsent(item)
    }

    fun show(context: Context) {
        // Zero or one option is treated as an error: it is logged and reported, and no dialog
        // opens.
        if(itemList.size <= 1) {
            QLog.eWithReport(TAG, "show dialog failed. itemList size = ${itemList.size}.")
            return
        }
        val customView = LayoutInflater.from(context).inflate(R.layout.tkdp_layout_publisher_entry_dialog, null, false)
        // The 215 constant is passed through getDp to give the pixel height of the dialog content.
        val viewHeight = CUSTOM_VIEW_HEIGHT.getDp()
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight)
        val dialog = SlidingUpDialog(context, customView, layoutParams).apply {
            // Closing is handled by the layout's own iv_close icon, wired below.
            setNeedCancelButton(false)
        }
        // 设置内容
        val container = customView.findViewById<LinearLayout>(R.id.ll_content_container)
        itemList.forEach { menuItem ->
            EntryDialogItemView(context).apply {
                bind(menuItem)
                // Only the inner container is clickable, not the whole item view.
                getContainer().setOnClickListener {
                    menuItem.clickAction.invoke()
                    // The action runs synchronously, then dismissal is scheduled
                    // UI_THREAD_DELAY_TIME (1000 ms) later, so the dialog stays visible briefly
                    // after a tap.
                    uiThread(UI_THREAD_DELAY_TIME) {
                        dialog.dismiss()
                    }
                }
                // Weight 1 on every item shares the container's spare space equally, e.g. three
                // options each get a third of it.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
                container.addView(this, params)
            }
        }
        customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inflates one option layout into itself and caches its views; it shows nothing until bind is
     * called.
     */
    inner class EntryDialogItemView(context: Context) : LinearLayout(context) {
        private val container: View
        private val icon: ImageView
        private val title: TextView

        init {
            LayoutInflater.from(context).inflate(R.layout.tkdp_item_publisher_entry_dialog, this, true)
            container = findViewById(R.id.ll_container)
            icon = findViewById(R.id.iv_icon)
            title = findViewById(R.id.tv_title)
        }

        /**
         * Exposes the clickable area so the dialog can attach the option's action.
         */
        fun getContainer(): View = container

        fun bind(item: EntryDialogItem) {
            icon.setImageDrawable(item.icon)
            title.text = item.wording
        }
    }
}
