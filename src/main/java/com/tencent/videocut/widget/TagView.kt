/*
 * Lays out a list of text tags in wrapping rows inside one custom View, draws each tag's
 * background and text, and reports taps on a tag. Changing a style, spacing or alignment property,
 * or calling removeAllTag, setTags or apply, sets needReLayout, which requests a layout pass.
 * onMeasure sizes the view from either a one-row width or a wrapped-row height. onLayout then
 * calls reInitTags to write each tag's bgRectF, which onDraw and the click hit-test both read. A
 * touch listener stores the down point, and the click listener matches that point against those
 * rects.
 */
package com.tencent.videocut.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.tencent.tavcut.app.R

import kotlin.math.ceil
import kotlin.math.max

@SuppressLint("ClickableViewAccessibility")
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Receives the first tag whose background rect contains the touch-down point of a click.
     */
    interface ITagClickListener {
        fun onTagClicked(tag: Tag)
    }

    /**
     * 水平间距
     */
    var horizontalSpace = 0
        set(value) {
            field = value
            // Any change marks the layout stale, and the needReLayout setter then requests a new
            // layout pass.
            needReLayout = true
        }

    /**
     * 竖直间距
     */
    var verticalSpace = 0
        set(value) {
            field = value
            needReLayout = true
        }

    /**
     * 默认样式
     */
    var defaultTagStyle = TagStyle.createDefaultStyle(context.resources)
        set(value) {
            field = value
            needReLayout = true
        }

    /**
     * 对齐方式
     */
    var align = TagAlign.CENTER
        set(value) {
            field = value
            needReLayout = true
        }

    /**
     * 标签点击事件
     */
    var tagClickListener: ITagClickListener? = null


    /**
     * Setting true calls requestLayout, so onLayout rebuilds the tag rects even when the view
     * bounds did not change; reInitTags sets it back to false once every tag is placed. Setting
     * false does nothing more.
     */
    var needReLayout = false
        set(value) {
            field = value
            if (field) super.requestLayout()
        }
    /**
     * List order sets the left-to-right, row-by-row placement and the draw order, and decides
     * which tag wins when a click falls on overlapping rects.
     */
    private val tags = mutableListOf<Tag>()

    /**
     * Shared by measuring, layout and text drawing; the measure methods reset it to the default
     * style and then apply each tag's own style before sizing.
     */
    private val tagTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val tagBgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Holds the last ACTION_DOWN position in view coordinates, or INVALID_POINT on both axes once
     * a click has been handled.
     */
    private val touchDownPoint: PointF = PointF(INVALID_POINT, INVALID_POINT)

    init {
        val resources = context.resources
        // Attribute values go through the setters, so each one sets needReLayout; with no attrs
        // the declared defaults stay.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.TagView)
            horizontalSpace =
                attributes.getDimensionPixelOffset(R.styleable.TagView_horizontalSpace, 0)
            verticalSpace =
                attributes.getDimensionPixelOffset(R.styleable.TagView_verticalSpace, 0)
            // Replaces the resource-based default with a style built from XML attributes, falling
            // back to white text on gray, not bold, with zero padding.
            defaultTagStyle = TagStyle(
                textColor = attributes.getColor(R.styleable.TagView_defaultTagColor, Color.WHITE),
                bold = attributes.getBoolean(R.styleable.TagView_defaultBold, false),
                textSize = attributes.getDimension(
                    R.styleable.TagView_defaultTextSize,
                    resources.getDimension(R.dimen.tagview_tag_default_text_size)
                ),
                bgColor = attributes.getColor(R.styleable.TagView_defaultTagBgColor, Color.GRAY),
                paddingLeft = attributes.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingLeft, 0),
                paddingRight = attributes.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingRight, 0),
                paddingTop = attributes.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingTop, 0),
                paddingBottom = attributes.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingBottom, 0)
            )
            // The current align value is the fallback, so a missing attribute keeps CENTER.
            align = TagAlign.fromInt(attributes.getInt(R.styleable.TagView_tagAlign, align.value))
            attributes.recycle()
        }

        // Returning false leaves the event to View's own handling, so the click listener below
        // still fires after ACTION_UP.
        super.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                touchDownPoint.x = event.x
                touchDownPoint.y = event.y
            }
            false
        }

        super.setOnClickListener {
            for (tag in tags) {
                // The hit-test uses the down point, not the up point, and only the first matching
                // tag in list order is reported.
                if (tag.bgRectF.contains(touchDownPoint.x, touchDownPoint.y)) {
                    tagClickListener?.onTagClicked(tag)
                    break
                }
            }
            // Cleared so the stored point is not carried into the next click.
            touchDownPoint.x = INVALID_POINT
            touchDownPoint.y = INVALID_POINT
        }
    }

    /**
     * Vertically aligns the rects of one finished row within the row height maxHeight, then clears
     * the list so the caller can collect the next row. For maxHeight 30 and a rect 20 high, CENTER
     * moves the rect down 5 and BOTTOM moves it down 10; any other align value leaves it at the
     * row top.
     */
    private fun dealLastLineHeight(unSolvedRectFs: MutableList<RectF>, maxHeight: Int) {
        when (align) {
            TagAlign.CENTER -> {
                unSolvedRectFs.forEach {
                    val height = it.height()
                    val interval = (maxHeight - height) / 2
                    it.top += interval
                    it.bottom = it.top + height
                }
            }
            TagAlign.BOTTOM -> {
                unSolvedRectFs.forEach {
                    val height = it.height()
                    val interval = (maxHeight - height)
                    it.top += interval
                    it.bottom = it.top + height
                }
            }
            else -> {
                // do nothing
            }
        }
        unSolvedRectFs.clear()
    }

    /**
     * Repeats the wrapping rule of reInitTags to get the total content height for outWidth.
     * tempWidth includes the space after each placed tag, so the fit check counts that gap. Take
     * outWidth 100, horizontalSpace 10, verticalSpace 8 and tags of 40x20, 50x30 and 30x25. The 40
     * tag fits (tempWidth 50), and the 50 tag fits because 100 is not over 100 (tempWidth 110).
     * The 30 tag wraps, so the rows are 30 and 25 high and the result is 30+8+25 = 63.
     */
    private fun measureChildHeight(outWidth: Int): Int {
        // 总的高度
        var totalHeight = 0
        // 一行行高
        var maxHeightInRow = 0
        // 当前记录宽度
        var tempWidth = 0

        for (tag in tags) {
            // Reset to the default style first so the previous tag's style does not carry into
            // this one.
            defaultTagStyle.applyTextStyle(tagTextPaint)
            tag.style?.applyTextStyle(tagTextPaint)
            val layout = tag.createTextLayout(tagTextPaint, outWidth, defaultTagStyle)
            val measureWidth = tag.measureWidth(layout.width, defaultTagStyle)
            val measureHeight = tag.measureHeight(layout.height, defaultTagStyle)

            if (tempWidth + measureWidth > outWidth) {
                // 需要换行
                totalHeight += maxHeightInRow + verticalSpace
                maxHeightInRow = measureHeight
                tempWidth = 0 + measureWidth + horizontalSpace
            } else {
                maxHeightInRow = max(maxHeightInRow, measureHeight)
                tempWidth += measureWidth + horizontalSpace
            }
        }
        // The last row is never added inside the loop, so its height is added here.
        return totalHeight + maxHeightInRow
    }

    /**
     * Gives the width if every tag sat on one row: each tag width plus horizontalSpace, with the
     * trailing space taken off. Widths 40 and 50 with space 10 give 40+10+50+10-10 = 100. Text
     * width comes from getDesiredWidth, rounded up to whole pixels.
     */
    private fun measureChildWidth(): Int {
        // 总的宽度
        var totalWidth = 0

        for (tag in tags) {
            defaultTagStyle.applyTextStyle(tagTextPaint)
            tag.style?.applyTextStyle(tagTextPaint)
            val measureWidth = tag.measureWidth(
                ceil(StaticLayout.getDesiredWidth(tag.text, tagTextPaint).toDouble()).toInt(),
                defaultTagStyle
            )
            totalWidth += measureWidth + horizontalSpace
        }
        return totalWidth - horizontalSpace
    }

    /**
     * Assigns each tag's bgRectF for the current view width. top is the y of the current row,
     * tempWidth is the x used so far in it, and tempHeight is the tallest tag in it. rows collects
     * the current row's rects until a wrap hands them to dealLastLineHeight.
     */
    private fun reInitTags() {
        var top = paddingTop
        var tempWidth = 0
        var tempHeight = 0
        val rows = mutableListOf<RectF>()
        // The wrapping width excludes horizontal padding, and each left edge adds paddingLeft
        // back.
        val contentWidth = width - paddingLeft - paddingRight
        for (tag in tags) {
            val layout = tag.createTextLayout(tagTextPaint, contentWidth, defaultTagStyle)
            val bgRectF = tag.bgRectF
            val measureWidth = tag.measureWidth(layout.width, defaultTagStyle)
            if (tempWidth + measureWidth > contentWidth) {
                // 换行
                top += (tempHeight + verticalSpace)
                tempWidth = 0
                dealLastLineHeight(rows, tempHeight)

                bgRectF.apply {
                    left = tempWidth + paddingLeft.toFloat()
                    right = left + measureWidth
                    this.top = top.toFloat()
                    bottom = this.top + tag.measureHeight(layout.height, defaultTagStyle)
                }

                tempWidth += bgRectF.width().toInt() + horizontalSpace
                // The wrapped tag starts a new row, so its height replaces the previous row's
                // height instead of being compared with it.
                tempHeight = bgRectF.height().toInt()
                rows.add(bgRectF)
            } else {
                bgRectF.apply {
                    left = tempWidth + paddingLeft.toFloat()
                    right = left + measureWidth
                    this.top = top.toFloat()
                    bottom = this.top + tag.measureHeight(layout.height, defaultTagStyle)
                }

                tempWidth += bgRectF.width().toInt() + horizontalSpace
                tempHeight = max(tempHeight, bgRectF.height().toInt())
                rows.add(bgRectF)
            }
        }
        // The final row never reaches the wrap branch, so it is aligned here.
        if (rows.isNotEmpty()) {
            dealLastLineHeight(rows, tempHeight)
        }
        needReLayout = false
    }

    /**
     * Does not request layout, so call apply() after a batch of additions; returns this for
     * chaining.
     */
    fun addTag(text: CharSequence, style: TagStyle? = null): TagView {
        tags.add(Tag(text, style))
        return this
    }

    fun apply() {
        needReLayout = true
    }

    fun removeAllTag() {
        tags.clear()
        needReLayout = true
    }

    /**
     * Like addTag, leaves the relayout to apply().
     */
    fun removeTag(tag: Tag): TagView {
        this.tags.remove(tag)
        return this
    }

    fun addTag(tag: Tag): TagView {
        this.tags.add(tag)
        return this
    }

    /**
     * Copies the given list, so later changes to builderTags do not affect this view.
     */
    fun setTags(builderTags: MutableList<Tag>) {
        tags.clear()
        tags.addAll(builderTags)
        needReLayout = true
    }

    /**
     * Draws the background first so the text lands on top; positions come from the bgRectF values
     * set by the last reInitTags.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for (tag in tags) {
            tag.drawBg(canvas, tagBgPaint, defaultTagStyle)
            tag.drawText(canvas, tagTextPaint, defaultTagStyle)
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // changed covers new bounds, and needReLayout covers content or style changes at the same
        // bounds.
        if (changed || needReLayout) {
            reInitTags()
        }
    }

    /**
     * EXACTLY and AT_MOST both take the full spec size, so the view fills the space it is offered
     * instead of wrapping its tags.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalWidth = 0
        var finalHeight = 0
        val modeWidthSpec = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeightSpec = MeasureSpec.getMode(heightMeasureSpec)
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val contentHeight = MeasureSpec.getSize(heightMeasureSpec)


        when (modeWidthSpec) {
            MeasureSpec.EXACTLY -> {
                finalWidth = contentWidth
            }
            MeasureSpec.AT_MOST -> {
                finalWidth = contentWidth
            }
            MeasureSpec.UNSPECIFIED -> {
                // Single-line width of the tags plus padding.
                finalWidth = measureChildWidth() + paddingLeft + paddingRight
            }
        }

        when (modeHeightSpec) {
            MeasureSpec.EXACTLY -> {
                finalHeight = contentHeight
            }
            MeasureSpec.AT_MOST -> {
                finalHeight = contentHeight
            }
            MeasureSpec.UNSPECIFIED -> {
                // Height comes from wrapping the tags within finalWidth minus horizontal padding,
                // which is exactly one row wide when the width is also UNSPECIFIED.
                finalHeight = measureChildHeight(finalWidth - paddingLeft - paddingRight) +
                    paddingTop + paddingBottom
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    companion object {
        /**
         * Reset value for touchDownPoint.
         */
        const val INVALID_POINT = -1f

    }
}
