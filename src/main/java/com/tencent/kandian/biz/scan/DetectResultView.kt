package com.tencent.kandian.biz.scan

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tencent.kandian.R
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.log.QLog
import com.tencent.scanlib.decoder.QBarAIDecoder
import com.tencent.scanlib.model.DecodeResult
import com.tencent.scanlib.model.DetectCodePosition
import com.tencent.scanlib.model.ScanResult
import com.tencent.scanlib.model.toFloatArray

/**
 * Overlay for the scan screen with three modes: a moving scanning line, tappable markers over
 * detected codes, and a tip with a tap-to-rescan shadow. Each show method calls reset first, so
 * only one mode's views stay visible, and user taps are reported through clickListener.
 */
class DetectResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    companion object {
        private const val TAG = "DetectResultView"

        /**
         * FADE_OUT_DELAY plus FADE_OUT_DURATION is 1500 + 500 = 2000 ms, equal to
         * TRANSLATION_DURATION, so the line finishes fading out as each sweep pass ends.
         */
        private const val FADE_OUT_DELAY = 1500L
        private const val FADE_IN_DURATION = 100L
        private const val FADE_OUT_DURATION = 500L
        private const val TRANSLATION_DURATION = 2000L
        /**
         * Fraction of the display height the scanning line travels per pass; on a 2000 px tall
         * display the line moves from 0 to 800 px.
         */
        private const val TRANSLATION_VERTICAL_BIAS = 0.4f

        /**
         * Half the side of the square each marker icon is drawn in, so every marker is a 70 px
         * square centred on the code's centre.
         */
        private const val CIRCLE_RADIUS = 35f
    }

    // 扫描框识别结果点击监听
    interface ResultViewClickListener {
        // 点击某个具体的码
        fun onClickCode(decodeResult: DecodeResult, bitmap: Bitmap?)

        // 点击“重新分析”
        fun onClickRescan()

        // 点击打开相册
        fun onClickOpenGallery(view: View)
    }

    /**
     * Stays null until setResultViewClickListener is called; taps made before then are dropped by
     * the `?.` calls.
     */
    private var clickListener: ResultViewClickListener? = null

    /**
     * Built in code rather than the layout and added into the point_layer frame; as an inner class
     * it reads the outer drawables and clickListener directly.
     */
    private val pointLayerView: PointLayerView

    private val backgroundLayerView: ImageView
    private val shadowLayer: View
    private lateinit var scanningLine: ImageView
    private val tipsView: TextView
    private val bottomTipsView: TextView
    private val clickToReAnalyze: TextView
    private val openGalleryBtn: View
    /**
     * ResourcesCompat may return null here, in which case onDraw draws nothing for that icon.
     */
    private val clickArrow: Drawable?
    private val clickCircle: Drawable?

    init {
        pointLayerView = PointLayerView(context, attrs, defStyleAttr)

        LayoutInflater.from(context)
            .inflate(R.layout.detect_result_view, this, true)
        backgroundLayerView = findViewById(R.id.background_img)
        shadowLayer = findViewById(R.id.shadow_layer)
        // Both -1 sizes are MATCH_PARENT, so the point layer fills its frame and tap coordinates
        // share the space the markers are drawn in.
        findViewById<FrameLayout>(R.id.point_layer).addView(pointLayerView, -1, -1)
        scanningLine = findViewById(R.id.scanning_line)
        tipsView = findViewById(R.id.tips_tv)
        bottomTipsView = findViewById(R.id.bottom_tips_tv)
        clickToReAnalyze = findViewById(R.id.click_to_reanalyze)
        openGalleryBtn = findViewById(R.id.open_gallery_btn)
        openGalleryBtn.setOnClickListener {
            clickListener?.onClickOpenGallery(it)
        }
        clickArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_click_arrow, null)
        clickCircle =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_click_arrow_single, null)
        // Starts with every overlay part hidden until a show method is called.
        reset()
    }

    /**
     * Changes only visibility and clickability; it does not cancel scanningLineAnimation, so that
     * animator keeps updating the hidden line until hideScanningLine cancels it.
     */
    private fun reset() {
        QLog.i(TAG, "reset")
        pointLayerView.visibility = View.GONE
        backgroundLayerView.visibility = View.GONE
        shadowLayer.visibility = View.GONE
        // showTips attaches a click listener that makes the shadow clickable; turning clickability
        // off here stops touches from firing that rescan listener in the other modes, even though
        // it stays attached.
        shadowLayer.isClickable = false
        tipsView.visibility = View.GONE
        clickToReAnalyze.visibility = View.GONE
        bottomTipsView.visibility = View.GONE
        scanningLine.visibility = View.GONE
    }

    // 隐藏扫描线，并暂停动画
    fun hideScanningLine() {
        QLog.i(TAG, "hideScanningLine")
        scanningLine.visibility = GONE
        // Reading scanningLineAnimation builds the lazy animator if it was never started.
        scanningLineAnimation.cancel()
        bottomTipsView.visibility = GONE
    }

    fun setResultViewClickListener(listener: ResultViewClickListener) {
        clickListener = listener
    }

    inner class PointLayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {
        /**
         * Marker centres in this view's coordinates, in the same order as
         * scanResult.decodeResults; the tap handler relies on that index match.
         */
        private var positions: List<DetectCodePosition>? = null

        private var scanResult: ScanResult? = null
        private val paint = Paint()

        /**
         * Maps the analysis image's four corners onto the rectangle where previewView actually
         * draws its drawable, i.e. the drawable bounds passed through imageMatrix. Example: a
         * 1000x2000 analysis image shown at (0,100)-(500,1100) gives scale 0.5 plus a 100 px shift
         * down, so point (200,400) maps to (100,300). previewView must already have a drawable.
         */
        private fun getCorrectionMatrix(
            analyzeImageSize: Size,
            previewView: ImageView
        ): Matrix {
            val matrix = Matrix()

            val src = floatArrayOf(
                0f,
                0f,
                analyzeImageSize.width.toFloat(),
                0f,
                analyzeImageSize.width.toFloat(),
                analyzeImageSize.height.toFloat(),
                0f,
                analyzeImageSize.height.toFloat()
            )
            val bounds = Rect(previewView.drawable.bounds)
            val f = RectF(bounds)
            previewView.imageMatrix.mapRect(f)
            f.round(bounds)
            val dst = floatArrayOf(
                f.left.toFloat(),
                f.top.toFloat(),
                f.right.toFloat(),
                f.top.toFloat(),
                f.right.toFloat(),
                f.bottom.toFloat(),
                f.left.toFloat(),
                f.bottom.toFloat()
            )
            // With four point pairs setPolyToPoly fits a full mapping; for a rectangle onto a
            // rectangle this reduces to scale plus translation.
            matrix.setPolyToPoly(src, 0, dst, 0, 4)
            return matrix
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)

            // 绘制点击点位
            canvas ?: return
            val positions = positions ?: return
            positions.forEach {
                val left = (it.centerX - CIRCLE_RADIUS).toInt()
                val top = (it.centerY - CIRCLE_RADIUS).toInt()
                val right = (it.centerX + CIRCLE_RADIUS).toInt()
                val bottom = (it.centerY + CIRCLE_RADIUS).toInt()
                // A single result gets the clickCircle icon, several results get clickArrow.
                val icon = if (this@PointLayerView.positions?.size == 1) clickCircle else clickArrow
                icon?.setBounds(
                    left,
                    top,
                    right,
                    bottom
                )
                icon?.draw(canvas)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
            // coming to this view so the detector can confirm taps.
            gestureDetector.onTouchEvent(event)
            return true
        }

        /**
         * Work is posted to backgroundLayerView's queue so it runs after showPointLayer has set
         * the new bitmap, which getCorrectionMatrix reads through the drawable and imageMatrix.
         * Only FILE positions are remapped from analysis-image space; positions from other sources
         * are used unchanged.
         */
        fun setScanResult(scanResult: ScanResult, scanSource: QBarAIDecoder.ScanSource) {
            backgroundLayerView.post {
                val correctionMatrix =
                    getCorrectionMatrix(scanResult.analyzeImageSize, backgroundLayerView)
                val offsetResults = scanResult.decodeResults.map {
                    if (scanSource == QBarAIDecoder.ScanSource.FILE) {
                        val originPoints = it.position.toFloatArray()
                        val results = FloatArray(originPoints.size)
                        correctionMatrix.mapPoints(results, originPoints)
                        DetectCodePosition.fromFloatArray(results)
                    } else {
                        it.position
                    }
                }
                this.scanResult = scanResult
                positions = offsetResults
                paint.reset()
                paint.color = Color.GREEN
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                paint.strokeWidth = 2f
                // Schedules onDraw to paint the markers at the new positions.
                invalidate()
            }
        }

        /**
         * onSingleTapConfirmed fires only after the double-tap timeout passes, so a quick double
         * tap does not open a code. The first position whose area holds the tap wins, and its
         * index picks the matching DecodeResult.
         */
        private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                val x = event?.x ?: return false
                val y = event.y
                val results = scanResult?.decodeResults ?: return false
                val points = positions ?: return false
                points.forEachIndexed { index, position ->
                    if (position.isInArea(x, y)) {
                        clickListener?.onClickCode(results[index], scanResult?.previewBitmap)
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Built lazily on first start or cancel. scanAnim moves the line down repeatedly; at its start
     * and at every repeat both fades restart, so on each pass alpha rises to 1 within 0–100 ms,
     * holds, and falls to 0 from 1500 to 2000 ms.
     */
    private val scanningLineAnimation: ValueAnimator by lazy {
        val fadeInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                scanningLine.alpha = it.animatedValue as Float
            }
            duration = FADE_IN_DURATION
        }
        val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                scanningLine.alpha = it.animatedValue as Float
            }
            duration = FADE_OUT_DURATION
            // The delay keeps fadeOutAnim from writing alpha while fadeInAnim and the hold are in
            // effect, even though both fades start together.
            startDelay = FADE_OUT_DELAY
        }

        val scanAnim = ValueAnimator.ofFloat(
            0f,
            DisplayUtil.getDisplayHeight(context) * TRANSLATION_VERTICAL_BIAS
        ).apply {
            addUpdateListener {
                scanningLine.translationY = it.animatedValue as Float
            }
            duration = TRANSLATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            // Drives the fades on the first pass only; onAnimationStart is not called again on
            // repeats.
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    fadeInAnim.start()
                    fadeOutAnim.start()
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            // Restarts both fades on each repeat of the sweep, since start callbacks do not fire
            // again.
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                    fadeInAnim.start()
                    fadeOutAnim.start()
                }
            })
        }
        scanAnim
    }

    // 显示扫描点
    fun showPointLayer(scanResult: ScanResult, scanSource: QBarAIDecoder.ScanSource) {
        // Shows the frozen preview with the deep shadow and places markers; the markers appear
        // only once the posted work in setScanResult has run.
        QLog.i(TAG, "showPointLayer result=${scanResult.decodeResults.size} scanSource=$scanSource")
        reset()
        backgroundLayerView.setImageBitmap(scanResult.previewBitmap)
        backgroundLayerView.visibility = View.VISIBLE
        shadowLayer.visibility = View.VISIBLE
        shadowLayer.setBackgroundResource(R.color.scan_shadow_layer_deep)
        pointLayerView.setScanResult(scanResult, scanSource)
        pointLayerView.visibility = View.VISIBLE
        // The "click a dot" hint appears only when there is more than one result; with one, the
        // single marker is shown without it.
        if (scanResult.decodeResults.size > 1) {
            bottomTipsView.visibility = View.VISIBLE
            bottomTipsView.setText(R.string.click_dot_to_jump)
        }
    }

    /**
     * Calling this again restarts scanAnim from the top, since start() on a running ValueAnimator
     * starts it over.
     */
    fun showScanningLine() {
        QLog.i(TAG, "showScanningLine")
        reset()
        scanningLine.visibility = VISIBLE
        scanningLineAnimation.start()
        bottomTipsView.visibility = VISIBLE
        bottomTipsView.setText(R.string.bottom_tips_scanning)
        shadowLayer.visibility = View.VISIBLE
        shadowLayer.setBackgroundResource(R.color.scan_shadow_layer_light)
    }

    /**
     * When background is null the image layer stays hidden from reset and only the deep shadow
     * shows behind the tip.
     */
    fun showTips(@StringRes tipsStringRes: Int, background: Bitmap?) {
        reset()
        tipsView.setText(tipsStringRes)
        QLog.i(TAG, "showTips, tips=${tipsView.text} hasBackground=${background != null}")
        background?.let {
            backgroundLayerView.setImageBitmap(background)
            backgroundLayerView.visibility = View.VISIBLE
        }
        shadowLayer.visibility = View.VISIBLE
        shadowLayer.setBackgroundResource(R.color.scan_shadow_layer_deep)
        tipsView.visibility = View.VISIBLE
        clickToReAnalyze.visibility = View.VISIBLE
        // One-shot rescan: the listener clears itself before reset and onClickRescan run, so one
        // tap cannot request a second rescan.
        shadowLayer.setOnClickListener {
            it.setOnClickListener(null)
            reset()
            clickListener?.onClickRescan()
        }
    }
}
