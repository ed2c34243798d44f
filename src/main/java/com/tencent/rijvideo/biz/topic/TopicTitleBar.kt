/*
 * Custom title bar that inflates its own layout, pushes its content below the status bar, and
 * exposes setters the host calls to show or hide the topic icon, subscribe button and manage
 * button, load the topic image, and switch between a transparent and a white background. Click
 * listeners are attached once in init, and a TitleBarCallBack can be stored through setCallback.
 * Beyond the views, the only state kept is the current immerse mode, which switchMode checks so
 * that repeated calls are skipped.
 */
package com.tencent.rijvideo.biz.topic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.StatusBarUtil
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.transform.RoundedCornersTransform
import com.tencent.rijvideo.library.picloader.PicLoader

class TopicTitleBar(context: Context, attrs: AttributeSet?):
    LinearLayout(context, attrs)
{
    private val backArrowView: ImageView
    private val manageVideoBtn: TextView
    private val subscribeTextView: TextView
    private val moreView: ImageView
    private val iconImageView: ImageView
    private val titleLayout: RelativeLayout
    private var callback: TitleBarCallBack? = null

    /**
     * Starts false, so a first switchMode(false) changes nothing and the non-immersive look comes
     * from the inflated layout.
     */
    private var immerseMode: Boolean = false

    init
    {
        // Attaches the layout directly to this bar. At the end of init, titleLayout gets this
        // bar's own padding, plus the status bar height on top and 12 extra pixels at the bottom.
        LayoutInflater.from(context).inflate(R.layout.widget_theme_title_bar, this, true)
        titleLayout = findViewById<RelativeLayout>(R.id.title_layout)
        backArrowView = findViewById<ImageView>(R.id.left_arrow)
        iconImageView = findViewById<ImageView>(R.id.topic_icon_image)
        // INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden;
        // updateIconImage toggles between the same two states.
        iconImageView.setVisibility(View.INVISIBLE) // 专题图标
        subscribeTextView = findViewById<TextView>(R.id.subscribe_text) // 订阅按钮
        manageVideoBtn = findViewById<TextView>(R.id.manage_video_btn) // 管理投稿按钮
        moreView = findViewById<ImageView>(R.id.more_btn)
        backArrowView.setOnClickListener(BackArrowClickListener(context))
        moreView.setOnClickListener(MoreClickListener(this))
        subscribeTextView.setOnClickListener(SubscribeClickListener(this))
        manageVideoBtn.setOnClickListener(ManageVideoClickListener(this))
        // 标题栏顶部让出状态栏高度
        titleLayout.setPadding(
            getPaddingLeft(),
            getPaddingTop() + StatusBarUtil.getStatusBarHeight(context),
            getPaddingRight(),
            getPaddingBottom() + 12
        )
    }

    fun updateIconImage(visible: Boolean)
    {
        iconImageView.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun showSubscribeButtonAnimation()
    {
        val animatorSet = AnimatorSet()
        // 放大后还原
        val scaleDownX = ObjectAnimator.ofFloat(subscribeTextView, "scaleX", *floatArrayOf(
            1.0f,
            1.1f,
            1.0f
        ))
        val scaleDownY = ObjectAnimator.ofFloat(subscribeTextView, "scaleY", *floatArrayOf(
            1.0f,
            1.1f,
            1.0f
        ))
        // A repeat count of 2 plays each 1.0→1.1→1.0 pulse three times. AnimatorSet.setDuration
        // gives each child 1000 ms per run, so the whole effect lasts about 3000 ms.
        scaleDownX.setRepeatCount(2)
        scaleDownY.setRepeatCount(2)

        // 同时执行两个动画
        animatorSet.playTogether(scaleDownX, scaleDownY)
        animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet.setDuration(1000L)
        // 启动动画集合
        animatorSet.start()
    }

    fun setCallback(cb: TitleBarCallBack)
    {
        this.callback = cb
    }

    fun setManageVideoBtnVisible(visible: Boolean)
    {
        manageVideoBtn.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setSubscribeBtnState(hasSubscribe: Boolean)
    {
        if (hasSubscribe)
        {
            subscribeTextView.setText("已订阅")
            subscribeTextView.setBackgroundResource(R.drawable.widget_theme_header_subscribe_btn_black)
            // Hex literals above Int range are Long in Kotlin, so toInt() keeps the ARGB bits; for
            // example, 0xFFFFFFFF becomes -1, which is opaque white.
            subscribeTextView.setTextColor(0xFF262626L.toInt())
        }
        else
        {
            subscribeTextView.setText("订阅")
            subscribeTextView.setBackgroundResource(R.drawable.widget_theme_header_red_bg_btn)
            subscribeTextView.setTextColor(0xFFFFFFFF.toInt())
        }
    }

    fun setSubscribeBtnVisible(visible: Boolean)
    {
        subscribeTextView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * An empty string shows a flat grey placeholder; otherwise the image is requested at 28×28 dp
     * with 4 dp rounded corners. The icon's visibility is left unchanged.
     */
    fun setTopicImage(topicImageUrl: String)
    {
        if (!TextUtils.isEmpty(topicImageUrl))
        {
            val request = PicLoader.with(getContext()).load(topicImageUrl)
            request.size(DisplayUtil.dpToPx(28), DisplayUtil.dpToPx(28))
            request.transform(RoundedCornersTransform(DisplayUtil.dpToPx(4)))
            request.into(iconImageView)
        }
        else
        {
            iconImageView.setImageDrawable(ColorDrawable(Color.parseColor("#d8d8d8")))
        }
    }

    fun switchMode(immerse: Boolean)
    {
        if (this.immerseMode == immerse)
        {
            return
        }
        this.immerseMode = immerse
        // Both branches set the same back and more icons, so the modes differ only in the title
        // background.
        backArrowView.setImageResource(R.drawable.icon_back)
        moreView.setImageResource(R.drawable.icon_more_dark)
        if (immerse)
        {
            titleLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        else
        {
            titleLayout.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Only this view's own flag is checked: both GONE and INVISIBLE give false, and a hidden
     * parent is ignored.
     */
    fun isSubscribeBtnVisible(): Boolean
    {
        return subscribeTextView.getVisibility() == VISIBLE
    }

    fun isImmerseMode(): Boolean
    {
        return immerseMode
    }

    /**
     * Stored as nullable through setCallback, so the bar works without an implementation being
     * set.
     */
    interface TitleBarCallBack
    {
        fun onSubscribeClick()

        fun onManageVideoClick()

        fun onMoreClick()
    }
}
