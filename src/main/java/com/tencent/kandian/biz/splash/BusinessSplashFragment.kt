/*
 * Shows a business splash screen built from a parcelable passed in the fragment arguments. Both
 * images are loaded from local files at the same time. Once they load, the main image is shown,
 * along with an optional tappable jump button and a skip label with a countdown, and the showing
 * is recorded. If the data is missing or the main image fails to load, control passes to the
 * normal next screen through SplashActivity. The view model runs the countdown and the fragment
 * observes it, moving on at zero unless a skip or jump tap has already set needCancelAutoSkip.
 */
package com.tencent.kandian.biz.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.setOnClickListenerWithTrigger
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.DrawableRequestListener
import com.tencent.kandian.picloader.PicLoader

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BusinessSplashFragment : BaseSplashFragment() {

    companion object {
        const val TAG = "BusinessSplashFragment"

        /**
         * Fallback countdown length in the units the view model counts in, used when the data's
         * duration is zero or negative.
         */
        const val DEFAULT_SKIP_DURATION = 5

        const val BUSINESS_SPLASH_DATA = "business_splash_data"
    }

    /**
     * Assigned in onCreateView before initUI runs, and every later step reads it, so that order
     * must hold.
     */
    private lateinit var businessSplashData: BusinessSplashData

    /**
     * Set by both the skip and jump clicks so that the countdown reaching zero does not start the
     * next screen a second time.
     */
    private var needCancelAutoSkip = false

    private val businessSplashViewModel: BusinessSplashViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_image_splash_activity, container, false)
        // With no data, the splash is left at once and no view is returned.
        val betaSplashData: BusinessSplashData? = arguments?.getParcelable(BUSINESS_SPLASH_DATA)
        if (betaSplashData == null) {
            SplashActivity.startNextActivityAndFinish(requireActivity())
            return null
        }
        businessSplashData = betaSplashData
        initUI(contentView)
        return contentView
    }

    private fun initUI(contentView: View) {
        // Bound to the view lifecycle, so the loads and UI setup stop if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val contentPicLoader =
                async {
                    // 主图加载
                    loadDrawable(businessSplashData.contentPicLocalPath)
                }

            val actionPicLoader =
                async {
                    // 跳转按钮加载
                    loadDrawable(businessSplashData.jumpPicLocalPath)
                }

            // The two loads run concurrently, so awaiting them in turn takes about as long as the
            // slower load, not the sum of both.
            val contentDrawable = contentPicLoader.await()
            val actionDrawable = actionPicLoader.await()

            // Only the main image decides the fallback; a failed jump image just leaves the button
            // out.
            if (contentDrawable == null) {
                // 加载图片时出错, 走普通启屏的逻辑
                SplashActivity.startNextActivityAndFinish(requireActivity())
            } else {
                // 加载主图
                initContentImageView(contentView, contentDrawable)

                // 放置跳转按钮
                if (actionDrawable != null) {
                    initActionView(contentView, actionDrawable)
                }

                // 放置跳过 & 计时器
                initSkipView(contentView)

                // Counted against the config's showings per day (SplashRepository).
                businessSplashViewModel.markShowBusinessSplashOnce()
            }
        }
    }

    private fun initContentImageView(contentView: View, contentDrawable: Drawable) {
        val contentImageView = contentView.findViewById<ImageView>(R.id.contentImageView)
        contentImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        contentImageView.setImageDrawable(contentDrawable)
    }

    private fun initActionView(contentView: View, actionDrawable: Drawable) {
        val originJumpBtnWith = businessSplashData.jumpBtnWidth
        val originJumpBtnHeight = businessSplashData.jumpBtnHeight
        val jumpUriStr = businessSplashData.jumpUriStr

        QLog.i(
            TAG,
            "originJumpBtnWith=$originJumpBtnWith, originJumpBtnHeight=$originJumpBtnHeight, jumpUriStr=$jumpUriStr")

        val actionView = contentView.findViewById<ImageView>(R.id.actionView)
        actionView.setImageDrawable(actionDrawable)
        // The button gets a size and a click handler only when width, height and URI are all
        // present; otherwise it is hidden even though its image was set. Sizes are halved before
        // getDp, so a width of 300 becomes getDp(150).
        if (originJumpBtnWith > 0 && originJumpBtnHeight > 0 && jumpUriStr.isNotEmpty()) {
            actionView.layoutParams.width = getDp(originJumpBtnWith / 2)
            actionView.layoutParams.height = getDp(originJumpBtnHeight / 2)
            actionView.requestLayout()
            actionView.setOnClickListenerWithTrigger {
                needCancelAutoSkip = true
                // The intent carries only a data URI and no action, so the URI alone picks the
                // target; the splash activity finishes right after launching it.
                val intent = Intent()
                intent.data = Uri.parse(businessSplashData.jumpUriStr)
                requireActivity().startActivity(intent)
                activity?.finish()

                // The last argument is 1 here and 2 for the skip label, which tells the two clicks
                // apart in the report.
                BusinessSplashReporter.reportClick(
                    "kd_click_splashscreen",
                    businessSplashData.name,
                    1)
            }
        } else {
            actionView.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSkipView(contentView: View) {
        val skipView = contentView.findViewById<TextView>(R.id.skipView)
        // Hiding the label does not stop the countdown below, so an unskippable splash still
        // advances on its own.
        skipView.visibility = if (businessSplashData.canBeSkipped) View.VISIBLE else View.GONE
        // For example, 0 or -3 becomes 5, while 8 stays 8.
        val duration = businessSplashData.duration.run {
            if (this <= 0) {
                DEFAULT_SKIP_DURATION
            } else {
                this
            }
        }

        skipView.setOnClickListenerWithTrigger {
            // 手动跳过, 取消自动跳过逻辑
            needCancelAutoSkip = true
            SplashActivity.startNextActivityAndFinish(requireActivity())

            BusinessSplashReporter.reportClick(
                "kd_click_splashscreen",
                businessSplashData.name,
                2)
        }

        val skipText = resources.getString(R.string.splash_skip_prefix)
        // Shows the full duration before the view model emits its first value.
        skipView.text = "$skipText $duration"

        businessSplashViewModel.currentDuration.observe(viewLifecycleOwner) {
            // Positive values refresh the label; zero or less means the countdown has finished.
            if (it > 0) {
                skipView.text = "$skipText $it"
            } else {
                // 倒计时结束, 如果用户没有手动点击跳过, 则自动继续展开启屏页面
                if (!needCancelAutoSkip) {
                    // 如果手动取消了, 说明已经处理好了跳出启屏逻辑, 不需要自动处理
                    SplashActivity.startNextActivityAndFinish(requireActivity())
                }
            }
        }

        // 界面布局完成后, 启动倒计时
        contentView.post {
            businessSplashViewModel.startCountDown(duration)
        }
    }

    /**
     * Turns PicLoader's callback into a suspend call: success resumes with the drawable and
     * failure resumes with null, which initUI treats as a missing image.
     */
    private suspend fun loadDrawable(path: String): Drawable? = suspendCoroutine {
        PicLoader
            .with(requireContext())
            .load(File(path))
            .fetch(object : DrawableRequestListener {
                override fun onFail() {
                    it.resume(null)
                }

                override fun onSuccess(resource: Drawable) {
                    it.resume(resource)
                }
            })
    }
}
