/*
 * A vertical-agnostic empty-state container that inflates its own layout and fills the message
 * text from XML.
 */
package com.tencent.kandian.biz.publisher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.kandian.R

/**
 * 创作中心空页面
 */
class PublisherEmptyView : LinearLayout {
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_empty, this, true)
        val content = findViewById<TextView>(R.id.tv_content)
        // Without attributes (code-created views), the text keeps whatever the inflated layout
        // defines.
        attr?.let {
            context.obtainStyledAttributes(attr, R.styleable.PublisherEmptyView).apply {
                // Index 0 is the first attribute of the PublisherEmptyView styleable; getString
                // returns null when it is unset.
                content.text = getString(0)
                recycle()
            }
        }
    }
}
