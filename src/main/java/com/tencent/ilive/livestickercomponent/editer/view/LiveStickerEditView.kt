/*
 * Draws editing controls over a sticker (a border, a delete image, a zoom image and a labelled
 * pill button) and turns quick taps on the pill and delete image into listener callbacks.
 * dispatchDraw calls each draw method, and each one rebuilds its button rectangle and maps it
 * through the canvas matrix. OnBtnTouchListener then hit-tests those stored rectangles, so a
 * button responds only where it was last drawn. drawMask chooses which pieces are drawn and which
 * taps count. A private sticker event listener forwards events to StickerEventDispatcher and
 * updates operationMode and isStickerTouching, which hide the controls during a transform and
 * ignore button taps while the sticker itself is touched.
 */
package com.tencent.ilive.livestickercomponent.editer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View

import com.tencent.falco.base.libapi.log.LiveLogger
import com.tencent.ilive.livestickercomponent.R
import com.tencent.ilive.livestickercomponent.editer.StickerDrawingOperationMask
import com.tencent.ilive.livestickercomponent.editer.dispatcher.StickerEventDispatcher
import com.tencent.tavsticker.core.ITAVStickerEventListener
import com.tencent.tavsticker.core.TAVStickerEditView
import com.tencent.tavsticker.model.TAVSticker
import com.tencent.tavsticker.model.TAVStickerLayerItem
import com.tencent.tavsticker.model.TAVStickerMode
import com.tencent.tavsticker.model.TAVStickerOperationMode
import com.tencent.tavsticker.utils.CollectionUtil
import com.tencent.tavsticker.utils.ViewUtils
import kotlin.math.abs

class LiveStickerEditView constructor(context: Context, sticker: TAVSticker) : TAVStickerEditView(context, sticker) {

    private val TAG = LiveStickerEditView::class.java.simpleName

    private val btnTextWidth = ViewUtils.dip2px(136f)
    private val btnTextHeight = ViewUtils.dip2px(48f)
    private val btnTextColor = Color.parseColor("#1E1E22")

    private var btnPaint = Paint()
    private var borderPaint = Paint()
    private var btnTextPaint = Paint()

    /**
     * Each draw pass replaces these rectangles, and mapRect moves them into the canvas's device
     * space. Before the first draw they are empty, and an empty RectF never contains a point, so
     * no button can be hit yet.
     */
    private var completeBtnRect = RectF()
    private var deleteBtnRect = RectF()
    private var zoomBtnRect = RectF()

    private var bmpDelete: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_sticker_edit_close)
    private var bmpZoom: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_sticker_edit_zoom)
    /**
     * Starting mask, tested through StickerDrawingOperationMask for the border, the three corner
     * buttons and the guide line; setDrawingOperationMask replaces it.
     */
    private var drawMask = 0x3F

    /**
     * Set from onDataChanged and reset to OP_NONE on touch end, attach and detach; any other value
     * makes dispatchDraw skip the border and buttons.
     */
    private var operationMode = TAVStickerOperationMode.OP_NONE
    private var stickerMatrix = Matrix()
    private var stickerBorderRect = RectF()

    // Touch listener for the complete and delete buttons
    private var onBtnTouchListener = OnBtnTouchListener()
    private var stickerEditButtonClickListener: OnStickerEditButtonClickListener? = null
    /**
     * True between onTouchBegin and onTouchEnd; while it is set, OnBtnTouchListener ignores events
     * so a sticker drag cannot also press a button.
     */
    private var isStickerTouching = false
    /**
     * Cleared on detach and set again by the next sticker click; it gates drawing and button
     * touches and is passed to StickerEventDispatcher.
     */
    private var canDrawBorderAndButton  = true
    /**
     * Cleared on detach so the first sticker click after that raises no onTextClick;
     * onStickerClick sets it true again afterwards.
     */
    private var canClickTextItem = true

    /**
     * The pill is anchored MARGIN_LENGTH left of and below vertex 3, rotated with the sticker and
     * drawn at half size about that anchor. If vertexPoints is null or has fewer than four
     * entries, the rectangle left from the previous call is drawn again.
     */
    private fun drawAdjustTimeBtn(canvas : Canvas) {
        canvas.save()

        vertexPoints?.let { vertexPoints ->
            if (vertexPoints.size < 4) {
                return@let
            }

            val x = vertexPoints[3].x - MARGIN_LENGTH
            val y = vertexPoints[3].y + MARGIN_LENGTH
            canvas.rotate(sticker.rotate, x, y)
            canvas.scale(OPERATION_BUTTON_SCALE, OPERATION_BUTTON_SCALE, x, y)
            // The anchor sits half a height inside the left end, so it is the centre of the left
            // rounded cap; with 136dp by 48dp the rect runs from x-24dp to x+112dp.
            completeBtnRect = RectF(x - (btnTextHeight / 2), y - (btnTextHeight / 2), x + btnTextWidth - (btnTextHeight / 2), y + (btnTextHeight / 2))
        }

        canvas.drawRoundRect(completeBtnRect, (btnTextHeight / 2).toFloat(), (btnTextHeight / 2).toFloat(), btnPaint)

        // draw text
        val fontMetrics = btnTextPaint.fontMetrics
        // Centres the text vertically between the rect's top and bottom. For example, with top 0,
        // bottom 48, fontMetrics.top -26 and fontMetrics.bottom 7, the baseline is (48+0-7+26)/2 =
        // 33.5.
        val baseline = (completeBtnRect.bottom + completeBtnRect.top - fontMetrics.bottom - fontMetrics.top) / 2
        canvas.drawText(COMPLETE_TEXT, completeBtnRect.centerX(), baseline, btnTextPaint)

        // Maps the local rect through the current rotate and scale so isTouchAdjustTimeBtn can
        // compare touch points against it; restore comes after so the transform is still in place.
        val matrix = canvas.matrix
        matrix.mapRect(completeBtnRect)
        canvas.restore()
    }

    private fun drawBorder(canvas: Canvas) {
        // Uses the unrotated original vertices and rebuilds the sticker's transform on the canvas,
        // rather than drawing around the already-transformed vertexPoints.
        val oldVertexPoints = originalVertexPoints ?: return
        if (oldVertexPoints.size < 4) {
            return
        }

        canvas.save()

        // The steps apply in order: move the original centre onto the current centre, then rotate
        // and scale about that current centre.
        stickerMatrix.reset()
        // align the center point
        stickerMatrix.postTranslate(centerX - originalCenterX, centerY - originalCenterY)
        //zoom # rotate
        stickerMatrix.postRotate(sticker.rotate, centerX, centerY)
        stickerMatrix.postScale(sticker.scale, sticker.scale, centerX, centerY)

        canvas.concat(stickerMatrix)
        // Spans from vertex 0's corner to vertex 2's x and vertex 3's y, padded by MARGIN_LENGTH
        // on every side; the padding and corner radius grow with the sticker's scale.
        stickerBorderRect.set(oldVertexPoints[0].x - MARGIN_LENGTH, oldVertexPoints[0].y - MARGIN_LENGTH,
                oldVertexPoints[2].x + MARGIN_LENGTH, oldVertexPoints[3].y + MARGIN_LENGTH)

        updateBorderPaint()

        canvas.drawRoundRect(stickerBorderRect, STICKER_CORNER_RADIUS, STICKER_CORNER_RADIUS, borderPaint)
        canvas.restore()
    }

    /**
     * Anchored MARGIN_LENGTH right of and above vertex 1. The destination rect is twice the bitmap
     * size around the anchor, and the 0.5 scale brings it back, so a 40px bitmap fills an 80px
     * local rect and shows 40px wide.
     */
    private fun drawDeleteBtn(canvas: Canvas) {
        canvas.save()

        vertexPoints?.let { vertexPoints ->
            if (vertexPoints.size < 4) return@let

            val x = vertexPoints[1].x + MARGIN_LENGTH
            val y = vertexPoints[1].y - MARGIN_LENGTH
            canvas.rotate(sticker.rotate, x, y)
            canvas.scale(OPERATION_BUTTON_SCALE, OPERATION_BUTTON_SCALE, x, y)
            val bmpRect = Rect(0, 0, bmpDelete.width, bmpDelete.height)
            deleteBtnRect = RectF(x - bmpDelete.width, y - bmpDelete.height, x + bmpDelete.width, y + bmpDelete.height)

            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bmpDelete, bmpRect, deleteBtnRect, null)
        }

        val matrix = canvas.matrix
        matrix.mapRect(deleteBtnRect)
        canvas.restore()
    }

    /**
     * Anchored MARGIN_LENGTH right of and below vertex 2, sized the same way as the delete image;
     * the local rect is also handed to setSingleZoomRotateRect before it is mapped.
     */
    private fun drawZoomBtn(canvas: Canvas) {
        canvas.save()

        vertexPoints?.let { vertexPoints ->
            if (vertexPoints.size < 4) return@let

            val x = vertexPoints[2].x + MARGIN_LENGTH
            val y = vertexPoints[2].y + MARGIN_LENGTH
            canvas.rotate(sticker.rotate, x, y)
            canvas.scale(OPERATION_BUTTON_SCALE, OPERATION_BUTTON_SCALE, x, y)
            val bmpRect = Rect(0, 0, bmpZoom.width, bmpZoom.height)
            zoomBtnRect = RectF(x - bmpZoom.width, y - bmpZoom.height, x + bmpZoom.width, y + bmpZoom.height)

            setSingleZoomRotateRect(zoomBtnRect)

            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bmpZoom, bmpRect, zoomBtnRect, null)
        }

        val matrix = canvas.matrix
        matrix.mapRect(zoomBtnRect)
        canvas.restore()
    }

    /**
     * Registers through super because this class's own setOnStickerEventListener ignores its
     * argument; this keeps the listener below in place.
     */
    private fun initStickerEventListener() {
        super.setOnStickerEventListener(object : ITAVStickerEventListener {
            override fun onStickerClick(tavSticker: TAVSticker, motionEvent: MotionEvent) {
                LiveLogger.d(TAG, "onStickerClick -> $tavSticker")
                if (canClickTextItem) {
                    // Keeps only non-null layer items whose layerType equals 3; onTextClick is
                    // raised only if that list is not empty.
                    val textItems = tavSticker.stickerTextItems?.filter { it != null && it.layerType == 3 }
                    LiveLogger.d(TAG, "onTouchSticker -> textItems : $textItems")
                    if (!CollectionUtil.isEmptyList(textItems)) {
                        stickerEditButtonClickListener?.onTextClick(sticker, textItems)
                    }
                }
                // Restored after every click, so clearing them on detach suppresses only the next
                // click.
                canClickTextItem = true
                canDrawBorderAndButton = true
            }

            override fun onTouchBegin(tavSticker: TAVSticker, motionEvent: MotionEvent) {
                LiveLogger.d(TAG, "onTouchBegin -> $tavSticker")
                isStickerTouching = true
                StickerEventDispatcher.onStickerStatusChanged(tavSticker, true, canDrawBorderAndButton)
            }

            override fun onTouchEnd(tavSticker: TAVSticker, motionEvent: MotionEvent) {
                LiveLogger.d(TAG, "onTouchEnd -> $tavSticker")
                isStickerTouching = false
                operationMode = TAVStickerOperationMode.OP_NONE
                StickerEventDispatcher.onStickerStatusChanged(tavSticker, false, canDrawBorderAndButton)
            }

            override fun onDataChanged(tavSticker: TAVSticker, operationMode: TAVStickerOperationMode, centerX: Float, centerY: Float, scale: Float, angle: Float) {
                LiveLogger.d(TAG, "onDataChanged -> $tavSticker, centerX : $centerX, centerY : $centerY, scale : $scale, rotate : $angle")
                // Storing the mode makes dispatchDraw hide the controls while the sticker is being
                // moved, scaled or rotated.
                this@LiveStickerEditView.operationMode = operationMode
                StickerEventDispatcher.onStickerDataChanged(tavSticker, operationMode, centerX, centerY, scale, angle)
            }
        })
    }

    /**
     * x and y are the touch point cut to whole pixels, tested against the mapped rect from the
     * last drawAdjustTimeBtn.
     */
    private fun isTouchAdjustTimeBtn(x : Int, y : Int) : Boolean {
        completeBtnRect?.let {
            return it.contains(x.toFloat(), y.toFloat())
        }
        return false
    }

    private fun isTouchDeleteBtn(x : Int, y : Int) : Boolean {
        deleteBtnRect?.let {
            return it.contains(x.toFloat(), y.toFloat())
        }
        return false
    }

    private fun updateBorderPaint() {
        // Dividing by the scale offsets the canvas scale set in drawBorder. At scale 2 the stroke
        // is set to 0.75dp, which appears as 1.5dp on screen. At scale 0 the previous width is
        // kept to avoid dividing by zero.
        if (0F != sticker.scale) {
            borderPaint.strokeWidth = DEFAULT_BORDER_STROKE_WIDTH / sticker.scale
        }
    }

    init {
        btnPaint.isAntiAlias = true
        btnPaint.color = Color.WHITE
        btnPaint.strokeWidth = 1F

        borderPaint.isAntiAlias = true
        borderPaint.color = Color.WHITE
        borderPaint.strokeWidth = DEFAULT_BORDER_STROKE_WIDTH
        borderPaint.style = Paint.Style.STROKE

        btnTextPaint.isAntiAlias = true
        btnTextPaint.color = btnTextColor
        btnTextPaint.textSize = ViewUtils.dip2px(24f).toFloat()
        btnTextPaint.textAlign = Paint.Align.CENTER
        btnTextPaint.typeface = Typeface.DEFAULT_BOLD

        // Both listeners are installed during construction, after the field initializers have
        // created the paints and bitmaps.
        addOnTouchListener(onBtnTouchListener)
        initStickerEventListener()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The controls are drawn after the children, so they sit on top of the sticker content.
        super.dispatchDraw(canvas)
        if (TAVStickerOperationMode.OP_NONE != operationMode) {
            return
        }
        if (null != canvas && canDrawBorderAndButton) {
            // Each draw call also refreshes the rect used for hit tests. A button left out by the
            // mask keeps its old rect, so the touch listener also checks the mask.
            if (StickerDrawingOperationMask.isDrawBorder(drawMask)) {
                drawBorder(canvas)
            }
            if (StickerDrawingOperationMask.isDrawRightTop(drawMask)) {
                drawDeleteBtn(canvas)
            }
            if (StickerDrawingOperationMask.isDrawRightBottom(drawMask)) {
                drawZoomBtn(canvas)
            }
            if (StickerDrawingOperationMask.isDrawLeftBottom(drawMask)) {
                drawAdjustTimeBtn(canvas)
            }
        }
    }

    fun isDrawGuideLine() : Boolean {
        return StickerDrawingOperationMask.isDrawGuideLine(drawMask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears any mode left from a transform that was under way when the view was last
        // detached.
        operationMode = TAVStickerOperationMode.OP_NONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the controls and the next text click until onStickerClick sets both flags again.
        canDrawBorderAndButton = false
        canClickTextItem = false
        operationMode = TAVStickerOperationMode.OP_NONE
    }

    /**
     * Treats x and y as the sticker's left and top edges and snaps each axis on its own when the
     * sticker centre comes near the view centre. With width 1000, stickerWidth 200 and x 395, the
     * gap is 5, so x becomes 400 if the threshold is above 5.
     */
    override fun positionInterceptor(x: Float, y: Float): PointF {
        val point = PointF(x, y)

        val xMargin = abs(x + this.stickerWidth / 2F - this.width / 2F)
        if(xMargin < LiveStickerContentView.DRAG_ADSORPTION_THRESHOLD) {
            point.set(this.width / 2F - this.stickerWidth / 2F, point.y)
        }

        val yMargin = abs(y + this.stickerHeight /  2F - this.height / 2F)
        if(yMargin < LiveStickerContentView.DRAG_ADSORPTION_THRESHOLD) {
            point.set(point.x, this.height / 2F - this.stickerHeight / 2F)
        }

        return point
    }

    /**
     * Snaps to a multiple of 45 within 2 degrees, so 46.5 becomes 45, 358.5 becomes 0 and 48.5
     * stays as it is. The first case uses a strict test, so exactly 2 stays 2, while 43 snaps to
     * 45.
     */
    override fun rotateInterceptor(degrees: Float): Float {
        return when {
            // 0, 360 => 0
            abs(degrees - 0F) < 2F -> 0F
            abs(degrees - 45F) <= 2F -> 45F
            abs(degrees - 90F) <= 2F -> 90F
            abs(degrees - 135F) <= 2F -> 135F
            abs(degrees - 180F) <= 2F -> 180F
            abs(degrees - 225F) <= 2F -> 225F
            abs(degrees - 270F) <= 2F -> 270F
            abs(degrees - 315F) <= 2F -> 315F
            // 0, 360 => 0
            abs(degrees - 360F) <= 2F -> 0F

            else -> degrees
        }
    }

    fun setDrawingOperationMask(drawingOperationMask : Int) {
        this.drawMask = drawingOperationMask
        // postInvalidate lets the mask be changed from any thread and redraws with the new mask.
        postInvalidate()
    }

    /**
     * Calls from outside do nothing; other code gets sticker events through StickerEventDispatcher
     * and OnStickerEditButtonClickListener.
     */
    override fun setOnStickerEventListener(listener: ITAVStickerEventListener?) {
        // The StickerEventListener must not be replaced from outside
    }

    fun setOnStickerEditButtonClickListener(listener: OnStickerEditButtonClickListener?) {
        this.stickerEditButtonClickListener = listener
    }

    interface OnStickerEditButtonClickListener {
        fun onCompleteClick(sticker: TAVSticker)
        fun onDeleteClick(sticker: TAVSticker)
        /**
         * Has an empty default body, so implementers need to handle only complete and delete.
         */
        fun onTextClick(sticker: TAVSticker, tavStickerTextItems : List<TAVStickerLayerItem>?) {}
    }

    /**
     * Handles a button press as one gesture: ACTION_DOWN notes which button was hit, moving
     * farther than TOUCH_SLOP cancels it, and ACTION_UP raises the callback only for a short
     * press. It returns true while it is handling a button and false otherwise.
     */
    inner class OnBtnTouchListener : OnTouchListener {

        var completeTouched = false
        var deleteTouched = false
        var downPoint = Point()

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (!sticker.isEditable || !canDrawBorderAndButton) {
                return false
            }
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Ignores everything while the sticker is being touched or is not in ACTIVE mode.
            if (isStickerTouching || TAVStickerMode.ACTIVE != mode) {
                return false
            }

            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    completeTouched = false
                    deleteTouched = false

                    downPoint.set(x, y)

                    // The pill is tested first, so where it overlaps the delete image, the pill
                    // wins.
                    if (isTouchAdjustTimeBtn(x, y) && StickerDrawingOperationMask.isDrawLeftBottom(drawMask)) {
                        completeTouched = true
                        return true
                    }

                    if (isTouchDeleteBtn(x, y) && StickerDrawingOperationMask.isDrawRightTop(drawMask)) {
                        deleteTouched = true
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A move of up to 16px on both axes keeps the press; any larger move drops
                    // both flags for the rest of the gesture.
                    if (Math.abs(x - downPoint.x) <= TOUCH_SLOP && Math.abs(y - downPoint.y) <= TOUCH_SLOP) {
                        return true
                    }
                    completeTouched = false
                    deleteTouched = false
                }
                MotionEvent.ACTION_UP -> {
                    // eventTime minus downTime is the press length in milliseconds; a press of
                    // 200ms or more raises no callback.
                    if (abs(event.eventTime - event.downTime) < CLICK_DURATION) {
                        if (completeTouched) {
                            stickerEditButtonClickListener?.onCompleteClick(sticker)
                            return true
                        }

                        if (deleteTouched) {
                            stickerEditButtonClickListener?.onDeleteClick(sticker)
                            return true
                        }
                    }
                }
            }

            return false
        }
    }

    companion object {
        private const val OPERATION_BUTTON_SCALE = 0.5F
        /**
         * Distance in pixels from each sticker vertex to its control's anchor, and padding of the
         * border rect.
         */
        private const val MARGIN_LENGTH = 50
        /**
         * Label drawn centred in the pill button.
         */
        private const val COMPLETE_TEXT = "\u5b8c\u6210"
        private const val TOUCH_SLOP = 16
        private const val CLICK_DURATION = 200
        /**
         * Border stroke of 1.5dp in pixels; updateBorderPaint divides it by the sticker scale.
         */
        private val DEFAULT_BORDER_STROKE_WIDTH = ViewUtils.dip2px(1.5f).toFloat()
        private val STICKER_CORNER_RADIUS = ViewUtils.dip2px(3f).toFloat()
    }
}
