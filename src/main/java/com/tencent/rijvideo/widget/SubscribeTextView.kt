/*
 * Shows a rounded subscribe button for one topic, styled from the size and type XML attributes and
 * from subscribeState. bindData stores the topic and state and redraws the button. While attached,
 * the view listens on the EventBus for SubscribeTopicEvent and redraws when an event for its
 * topicId arrives; it unregisters on detach.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.topic.SubscribeTopicEvent
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.util.DensityUtil

/**
 * 有关订阅的text控件
 */
class SubscribeTextView(context: Context, attrs: AttributeSet?) : PressTextView(context, attrs) {
    /**
     * A value of 2 gives 11sp text; any other value gives 13sp.
     */
    var size = 1
    /**
     * A value of 4 means 16dp padding and a 32dp height. For the unsubscribed look, 1 selects the
     * red colors, 3 and 4 the gray colors, and anything else the red_x colors.
     */
    var type = 1
    /**
     * A value of 1 shows the subscribed look; any other value shows the subscribe look. Assigning
     * it directly does not redraw the button; only bindData and the event observer do.
     */
    var subscribeState: Int = 0
    /**
     * Starts at 0, so events carrying topic 0 are applied before bindData runs.
     */
    private var topicId = 0

    init {
        gravity = Gravity.CENTER
        if (attrs != null) {
            val a: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.SubscribeTextView)
            if (a != null) {
                // Read by index 0 and 1 of the SubscribeTextView styleable rather than by named
                // constant, each defaulting to 1.
                size = a.getInt(0, 1)
                type = a.getInt(1, 1)
                a.recycle()
            }
        }
        textSize = if (size == 2) 11f else 13f
        if (type == 4) {
            setPadding(DensityUtil.dp2px(context, 16f), 0,
                    DensityUtil.dp2px(context, 16f), 0)
        } else {
            setPadding(DensityUtil.dp2px(context, 12f), 0,
                    DensityUtil.dp2px(context, 12f), 0)
        }
        // Runs with subscribeState 0, so a new view shows the subscribe label in the colors for
        // its type.
        updateUI()
    }

    fun bindData(topicId: Int, subscribeState: Int) {
        this.topicId = topicId
        this.subscribeState = subscribeState
        updateUI()
    }

    private fun updateUI() {
        val radius = DensityUtil.dp2px(context, 16f).toFloat()
        this.enablePressEffect = true //这里使用了统一的按压效果
        // A new drawable is built on every call, each with 16dp corners. The subscribed stroke
        // width is 1 pixel, while the others use 1dp converted to pixels.
        val drawable = GradientDrawable()
        if (subscribeState == 1) {
            text = "已订阅"
            drawable.cornerRadius = radius
            setTextColor(context.resources.getColor(R.color.subscribe_text))
            drawable.setColor(context.resources.getColor(R.color.subscribe_bg))
            drawable.setStroke(1, context.resources.getColor(R.color.subscribe_stroke))
            background = drawable
        } else {
            text = "订阅"
            when (type) {
                1 -> {
                    drawable.cornerRadius = radius
                    setTextColor(context.resources.getColor(R.color.subscribe_red_text))
                    drawable.setColor(context.resources.getColor(R.color.subscribe_red_bg))
                    drawable.setStroke(DensityUtil.dp2px(context, 1f), context.resources.getColor(R.color.subscribe_red_stroke))
                    background = drawable
                }
                3, 4 -> {
                    drawable.cornerRadius = radius
                    setTextColor(context.resources.getColor(R.color.subscribe_gray_text))
                    drawable.setColor(context.resources.getColor(R.color.subscribe_gray_bg))
                    drawable.setStroke(DensityUtil.dp2px(context, 1f), context.resources.getColor(R.color.subscribe_gray_stroke))
                    background = drawable
                }
                else -> {
                    drawable.cornerRadius = radius
                    setTextColor(context.resources.getColor(R.color.subscribe_red_x_text))
                    drawable.setColor(context.resources.getColor(R.color.subscribe_red_x_bg))
                    drawable.setStroke(DensityUtil.dp2px(context, 1f), context.resources.getColor(R.color.subscribe_red_x_stroke))
                    background = drawable
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = layoutParams
        if (type == 4) {
            params.height = DensityUtil.dp2px(context, 32f)
        } else {
            params.height = DensityUtil.dp2px(context, 28f)
        }
        // Assigning layoutParams back applies the changed height.
        layoutParams = params
        val registerObserver = {
            EventBus.getInstance().register(subscribeObserver, SubscribeTopicEvent::class.java)
        }
        // Registration follows attachment and is undone in onDetachedFromWindow.
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer is kept in a property, so this call passes the same function instance that
        // was registered.
        EventBus.getInstance().unregister(subscribeObserver, SubscribeTopicEvent::class.java)
    }

    // 订阅状态变化时刷新当前话题的显示
    private val subscribeObserver: (SubscribeTopicEvent) -> Unit = { data ->
        if (data.topicId == topicId) {
            // Only events for this view's topic are applied; others are ignored.
            subscribeState = data.subscribeState
            updateUI()
        }
    }

    companion object

}
