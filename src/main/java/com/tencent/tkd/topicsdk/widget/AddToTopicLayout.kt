/*
 * The row is a fixed label beside a value that fills the rest of the row, aligned to its end.
 * Assigning selectedTopic updates the value text, and null shows the unselected tip.
 */
package com.tencent.tkd.topicsdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.qq_adapter.R

/** The "publish to topic" row of the video post page: its label and the topic chosen. */
class AddToTopicLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val selectedView = TextView(context).apply { gravity = Gravity.END }

    var selectedTopic: TopicInfo? = null
        set(value) {
            field = value
            selectedView.text = value?.title ?: context.getString(R.string.publish_to_topic_unselected_tip)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply { setText(R.string.publish_to_topic_tip) })
        // Zero width with weight 1 gives the value all the space the label leaves.
        addView(selectedView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Assigning null here runs the setter, so the unselected tip shows from the start; a
        // property initializer alone would not call the setter.
        selectedTopic = null
    }
}
