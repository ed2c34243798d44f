/*
 * Runs a tap-to-open reward dialog driven by three Lottie animations loaded from URLs. A tap on
 * the transparent button starts the loading animation, hides the button and calls the handler from
 * setOnClickHongbao. The caller later passes a HongbaoResult to onGetResult. On success the
 * loading view fades out and the opening, number and scale animations run; on failure the failure
 * views are swapped in. onGetResult is only assigned in initUI, which runs from onCreate, so it
 * stays null until the dialog has been created by its first show.
 */
package com.tencent.kandian.biz.hongbao.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.hongbao.data.HongbaoResult
import com.tencent.kandian.biz.hongbao.utils.NumberUtil
import com.tencent.tkd.topicsdk.common.addAnimationEndListener

class HongbaoDialog(context: Context) : AlertDialog(context, R.style.CommonDialog) {

    companion object {

        const val LOAD_JSON_URL =
            "https://cdn.example/hongbaodialog/loading_hongbao_c9bb3dd7.json"

        const val OPEN_JSON_URL =
            "https://cdn.example/hongbaodialog/open_hongbao_42c11b18.json"

        const val FAILURE_JSON_URL =
            "https://cdn.example/hongbaodialog/failure_hongbao_1c129c0f.json"

        /**
         * Durations are in milliseconds; the money scale runs 180 ms up and then 140 ms down, 320
         * ms in all.
         */
        const val FADE_OUT_DURATION = 300L

        const val MONEY_ENLARGE_DURATION = 180L

        const val MONEY_NARROW_DURATION = 140L

        const val MONEY_ANIMATE_SCALE = 1.2f

        const val MONEY_ANIMATE_PIVOT = 0.5f

        /**
         * Count passed to NumberUtil.getRandomNumList, so three texts are posted, at 0, 60 and 120
         * ms.
         */
        const val MONEY_NUM_COUNT = 3

        const val FONT_PATH = "fonts/DIN Alternate.ttf"

        const val TAG = "HongbaoDialog"
    }

    enum class HongbaoState {
        STATIC, LOADING, OPENED, FAILED
    }

    /**
     * Result entry point for the caller: readable from outside, but only assigned here, in initUI.
     */
    var onGetResult: ((HongbaoResult) -> Unit)? = null
        private set

    private var onClickHongbao: (() -> Unit)? = null

    private var showCollectDetails: (() -> Unit)? = null

    /**
     * Advances from STATIC to LOADING on tap, then to OPENED or FAILED when a result arrives.
     */
    private var state = HongbaoState.STATIC

    private lateinit var loadLottieView: LottieAnimationView

    private lateinit var openLottieView: LottieAnimationView

    private lateinit var failureLottieView: LottieAnimationView

    private lateinit var successHint: ImageView

    private lateinit var failureHint: ImageView

    private lateinit var clickHongbaoBtn: Button

    private lateinit var successCollectDetailsBtn: Button

    private lateinit var failureCollectDetailsBtn: Button

    private lateinit var cancelBtn: Button

    private lateinit var moneyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_hongbao)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // initUI must run after setContentView, because every lateinit view is looked up in the
        // inflated layout.
        initUI(this)
    }

    private fun clickHongbao() {
        state = HongbaoState.LOADING
        loadLottieView.playAnimation()
        // Hiding the button stops repeated taps from restarting the loading animation and calling
        // the handler again.
        clickHongbaoBtn.visibility = View.GONE
        onClickHongbao?.invoke()
    }

    private fun initUI(dialog: Dialog) {
        loadLottieView = dialog.findViewById(R.id.load_hongbao_lottie_view)
        openLottieView = dialog.findViewById(R.id.open_hongbao_lottie_view)
        failureLottieView = dialog.findViewById(R.id.failure_hongbao_lottie_view)
        successHint = dialog.findViewById(R.id.success_hint)
        failureHint = dialog.findViewById(R.id.failure_hint)
        clickHongbaoBtn = dialog.findViewById(R.id.transparent_hongbao_btn)
        successCollectDetailsBtn = dialog.findViewById(R.id.success_collect_details_btn)
        failureCollectDetailsBtn = dialog.findViewById(R.id.failure_collect_details_btn)
        cancelBtn = dialog.findViewById(R.id.cancel_btn)
        moneyText = dialog.findViewById(R.id.money_text)
        
        // Compositions download asynchronously, and each view receives its composition in the
        // listener once its download completes.
        setLottieComposition(loadLottieView, LOAD_JSON_URL)
        setLottieComposition(openLottieView, OPEN_JSON_URL)
        setLottieComposition(failureLottieView, FAILURE_JSON_URL)
        clickHongbaoBtn.setOnClickListener { clickHongbao() }
        successCollectDetailsBtn.setOnClickListener { showCollectDetails?.invoke() }
        failureCollectDetailsBtn.setOnClickListener { showCollectDetails?.invoke() }
        onGetResult = {
            successHint.visibility = View.GONE
            if (it.isSuccess) {
                openHongbao(it.money)
            } else {
                showFailure()
            }
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        val dinAlternateFont = Typeface.createFromAsset(KanDianApplication.getRuntime().appContext.assets, FONT_PATH)
        if (dinAlternateFont != null) {
            moneyText.typeface = dinAlternateFont
        }
    }

    private fun openHongbao(money: Double) {
        state = HongbaoState.OPENED
        // The fade lasts 300 ms, and the view is set to GONE only when it ends, so it keeps its
        // space during the fade.
        loadLottieView.animate().alpha(0f).setDuration(FADE_OUT_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    loadLottieView.visibility = View.GONE
                }
            })
        openLottieView.playAnimation()
        startMoneyNumAnimation(money)
        startMoneyScaleAnimation()
        successCollectDetailsBtn.visibility = View.VISIBLE
    }

    private fun showFailure() {
        state = HongbaoState.FAILED
        // Unlike openHongbao, this removes the loading view at once, with no fade.
        loadLottieView.visibility = View.GONE
        failureLottieView.visibility = View.VISIBLE
        failureLottieView.playAnimation()
        failureHint.visibility = View.VISIBLE
        failureCollectDetailsBtn.visibility = View.VISIBLE
    }

    // 依次显示随机生成的金额数字，每个间隔60毫秒
    private fun startMoneyNumAnimation(money: Double) {
        // Value i is posted with a delay of i * 60 ms, so each value overwrites the one before and
        // the last value in the list is the text left showing.
        val moneyList = NumberUtil.getRandomNumList(money, MONEY_NUM_COUNT)
        for ((index, value) in moneyList.withIndex()) {
            moneyText.postDelayed(
                {
                    moneyText.text = value
                }, index * 60L
            )
        }
    }

    // 红包金额刚出现时先放大到1.2倍，在恢复到正常大小
    private fun startMoneyScaleAnimation() {
        // Starts at scale 0, so the text grows out of nothing up to 1.2 times its size.
        val enlargeAnimation = ScaleAnimation(
            0f, MONEY_ANIMATE_SCALE, 0f, MONEY_ANIMATE_SCALE,
            ScaleAnimation.RELATIVE_TO_SELF,
            MONEY_ANIMATE_PIVOT, // 基于正中心放大
            ScaleAnimation.RELATIVE_TO_SELF,
            MONEY_ANIMATE_PIVOT
        )
        val narrowAnimation = ScaleAnimation(
            MONEY_ANIMATE_SCALE, 1f, MONEY_ANIMATE_SCALE, 1f,
            ScaleAnimation.RELATIVE_TO_SELF,
            MONEY_ANIMATE_PIVOT, // 基于正中心缩小
            ScaleAnimation.RELATIVE_TO_SELF,
            MONEY_ANIMATE_PIVOT
        )
        enlargeAnimation.duration = MONEY_ENLARGE_DURATION
        narrowAnimation.duration = MONEY_NARROW_DURATION
        // The shrink back to 1.0 starts when the enlarge ends, so the two run back to back instead
        // of overlapping.
        enlargeAnimation.addAnimationEndListener {
            moneyText.startAnimation(narrowAnimation)
        }
        moneyText.startAnimation(enlargeAnimation)
    }

    /**
     * Public, so callers can load any URL into a Lottie view; the composition is applied in the
     * success listener when the download completes.
     */
    fun setLottieComposition(lottieView: LottieAnimationView, url: String) {
        LottieCompositionFactory.fromUrl(context, url)
            .addListener {
                lottieView.setComposition(it)
            }
    }

    /**
     * Runs after the tap has started the loading animation; nothing in this class calls
     * onGetResult, so the caller must deliver the result.
     */
    fun setOnClickHongbao(onClickHongbao: () -> Unit) {
        this.onClickHongbao = onClickHongbao
    }

    /**
     * Shared by the success and failure detail buttons.
     */
    fun setShowCollectDetails(showCollectDetails: () -> Unit) {
        this.showCollectDetails = showCollectDetails
    }
}
