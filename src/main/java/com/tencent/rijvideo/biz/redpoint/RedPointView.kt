/*
 * Shows a badge that holds either a number or a plain dot, driven by red point change events from
 * the event bus. onCreate sets the badge type and the node ID to follow, then registers the inner
 * observer; onDestroy unregisters it. Each event for the followed node copies the node's count and
 * type, then updateUI sets the visibility and the text. An optional callback can hide the view
 * instead. Once an event with source 2 has arrived, later source 1 events are discarded.
 */
package com.tencent.rijvideo.biz.redpoint

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.Logger

/**
 * 显示在各个入口的小圆点
 * 可以在 XML 中使用
 * */
class RedPointView : AppCompatTextView {

    companion object {
        const val TAG = "RedPointView"
    }

    var count = 0    // 节点的红点数
    var callbacks: ICallback? = null

    /**
     * Set by the first source 2 event and never reset, so after that only source 2 events refresh
     * the view.
     */
    private var networkArrived = false

    // 红点类型
    var redPointType = 1

    // 观察者监听的节点 ID
    var observerNodeId = "NODE_ID_UNKNOWN"
    private val redPointChangeObserver = RedPointChangeObserver()

    inner class RedPointChangeObserver : IObserver<RedPointManager.RedPointChangeEvent> {
        override fun update(data: RedPointManager.RedPointChangeEvent) {
            handleEvent(data)
        }

        fun handleEvent(data: RedPointManager.RedPointChangeEvent) {
            // Events for any other node ID are ignored without logging.
            if (observerNodeId == data.node.nodeID) {
                if (data.source == 2) {
                    networkArrived = true
                    updateNode(data)
                } else if (data.source == 1 && !networkArrived) {
                    // 网络数据还没到，先用这份数据刷新
                    updateNode(data)
                } else {
                    Logger.i(TAG, "discard event nodeID: ${data.node.nodeID}, count: $count, redPointType: $redPointType, data from: ${data.source}")
                }
            }
        }
    }

    /**
     * With count still 0, updateUI hides the view until the first accepted event.
     */
    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.common_red_point)
        updateUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(R.drawable.common_red_point)
        updateUI()
    }

    private fun updateNode(data: RedPointManager.RedPointChangeEvent) {
        count = data.node.getRedPointCount()
        redPointType = data.node.getRedPointType()
        Logger.i(TAG, "nodeID: ${data.node.nodeID}, count: $count, redPointType: $redPointType, data from: ${data.source}")

        // 检查各个回调
        callbacks?.let {
            // 检查 canShowRedPointView
            if (!it.canShowRedPointView()) {
                visibility = View.GONE
                // Returning here skips updateUI, so the view stays gone even when the count is
                // positive.
                return
            }
        }
        updateUI()
    }

    fun updateUI() {
        // A count of zero or below hides the view for every type.
        if (count > 0) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

        when (redPointType) {
            // 有数字的红点
            1 -> {
                // For example, a count of 7 shows "7", while 100 or more shows "99+".
                if (count < 100) {
                    text = count.toString()
                } else {
                    text = "99+"
                }
                setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Clearing the text leaves only the background dot; other types keep whatever text was
            // set before.
            2 -> {
                text = ""
            }
        }
    }

    /**
     * Without this call the view never receives events, so it keeps the state set by its
     * constructor.
     */
    fun onCreate(type: Int, observerId: String) {
        this.redPointType = type
        this.observerNodeId = observerId
        EventBus.Dispatcher.getInstance().register(redPointChangeObserver, RedPointManager.RedPointChangeEvent::class.java)
    }

    fun onDestroy() {
        EventBus.Dispatcher.getInstance().unregister(redPointChangeObserver, RedPointManager.RedPointChangeEvent::class.java)
    }

    interface ICallback {
        fun canShowRedPointView(): Boolean
    }
}
