/*
 * Inflates a live-video subscribe panel into this frame layout and makes its button a toggle. Each
 * click flips a local subscribed flag, passes the new value to subscribeCallback, then redraws the
 * button's icon and label to match.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.rijvideo.R
import java.text.SimpleDateFormat

class LiveVideoSubscribeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :
        FrameLayout(context, attrs, defStyleAttr) {

    companion object {

    }

    /**
     * Gets the state after each toggle; when null, clicks still toggle and redraw without
     * notifying anyone.
     */
    var subscribeCallback: ((Boolean) -> Unit)? = null

    private val dateFormater = SimpleDateFormat("MM.dd HH:mm")

    private val msgText: TextView
    private val extMsgText: TextView
    private val subscribeBtn: ViewGroup
    private val subscribeBtnIcon: ImageView
    private val subscribeBtnText: TextView

    /**
     * Starts false and changes only on button clicks in the code shown.
     */
    private var subscribed = false

    init {
        val root =View.inflate(context, R.layout.layout_live_video_subscribe, this)
        msgText = root.findViewById(R.id.tv_msg)
        extMsgText = root.findViewById(R.id.tv_ext_msg)
        subscribeBtn = root.findViewById(R.id.btn_subscribe)
        subscribeBtnIcon = root.findViewById(R.id.btn_subscribe_icon)
        subscribeBtnText = root.findViewById(R.id.btn_subscribe_msg)


        // The button starts hidden.
        subscribeBtn.visibility = View.GONE
        subscribeBtn.setOnClickListener {
            // The flag flips before the callback, so the listener gets the new state and the
            // redraw comes after it.
            subscribed = !subscribed
            subscribeCallback?.invoke(subscribed)
            refreshSubscribeBtn(subscribed)
        }
    }


    /**
     * The subscribed branch hides the icon, and the other branch sets the icon image again before
     * showing it.
     */
    private fun refreshSubscribeBtn(subscribed: Boolean) {
        if (subscribed) {
            subscribeBtnIcon.visibility = View.GONE
            subscribeBtnText.text = "已订阅"
        } else {
            subscribeBtnIcon.setImageResource(R.drawable.icon_live_subscribe)
            subscribeBtnIcon.visibility = View.VISIBLE
            subscribeBtnText.text = "订阅直播"
        }
    }

}
