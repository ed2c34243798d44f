/*
 * Draws a row of color cells itself rather than using child views. setData creates one
 * ColorItemPainter per color, computeItemData splits the padded width into equal even cell widths,
 * and onDraw passes each painter its cell's center and size through one shared DrawData. A tap
 * selects the cell under the last recorded touch point. A long press starts a sliding mode in
 * which ACTION_MOVE reselects the cell under the finger until ACTION_UP or ACTION_CANCEL. selIndex
 * is the single selection state that drawing, touch and setSelectedColor all use, and the color
 * listener only hears about changes that come from touch.
 */
package com.tencent.videocut.widget.colorselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.tavcut.app.R
import com.tencent.videocut.model.SingleColorSelectorData
import com.tencent.videocut.utils.VibrateUtils
import com.tencent.videocut.widget.listener.OnColorSelectedListener
import kotlin.math.roundToInt

/**
 * 这个类主要做为 [ColorItemPainter] 的管理者
 * 它的工作主要是负责管理 [ColorItemPainter] 的选中切换、手势监听
 * 具体的绘制 [ColorItemPainter#draw]
 * GroupView 内保存的每个的 颜色项，都记录着绘制坐标（图形坐标）
 * [ColorGroupView#drawData]
 * 每个颜色项的这个数据会随着 [computeItemData] 变化
 * 尺寸改变后，每个 [ColorItemPainter] 都会被赋予对应的坐标
 * 而这些 [ColorItemPainter] 在绘制时只需要借助这个坐标，就可以画出准确位置的图形
 * 对于图形级别的管理，主要做几个事情：
 * 1、管理它调度下的 图形
 * 2、根据外部触摸事件，进行选中切换
 * 3、在图形需要互动时，通知它，让它进行绘制
 */
class ColorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Used when the width division yields zero.
         */
        private const val DEF_ITEM_WIDTH = 2
    }

    /**
     * 交互监听
     */
    interface OnLongPressListener {
        /**
         * 手指放下
         */
        fun onPress()
        /**
         * 手指提起
         */
        fun onUp()
    }

    // region UI Data
    private val drawData = ColorItemPainter.DrawData()
    private val colorItemList = mutableListOf<ColorItemPainter>()
    /**
     * Painters call this to redraw the whole view.
     */
    private val itemCallback = object : ColorItemPainter.Callback {
        override fun invalidate() {
            this@ColorGroupView.invalidate()
        }
    }
    /**
     * Cells per row from the data; the width is split by this number, not by the number of colors.
     */
    private var maxCount = 0
    /**
     * Fixed from a dimension resource, not derived from the measured height.
     */
    private val itemHeight = context.resources.getDimensionPixelOffset(R.dimen.colorselector_item_height)
    private var itemWidth = 0
    private var itemCenterY: Int = 0
    // endregion

    // region Data
    private var colorData: SingleColorSelectorData? = null
    private var selColor = ""
    /**
     * -1 means nothing is selected; otherwise it indexes colorItemList.
     */
    private var selIndex = -1
    private var colorSelectedListener: OnColorSelectedListener? = null
    // endregion

    // region Touch Data
    private var longClickListener: OnLongPressListener? = null
    /**
     * Recorded in onTouchEvent before super runs, so the click and long-click listeners, which get
     * no coordinates, read the position from here.
     */
    private var touchX = 0F
    private var touchY = 0F
    /**
     * True from an accepted long press until touchUp ends the sliding mode; the check stops a
     * second long press from starting it again.
     */
    private var longPress = false
    // endregion

    init {
        // 点击选中触摸项
        setOnClickListener {
            val index = getCurTouchItemIndex()
            if (index > -1) {
                pressItem(index, true)
            }
        }
        // 长按进入滑动选择模式
        setOnLongClickListener {
            if (!longPress) {
                val index = getCurTouchItemIndex()
                if (index > -1) {
                    longClickListener?.onPress()
                    longPress = true
                    // pressItem only ticks when the selection changes, so this gives a tick when
                    // the long press lands on the already selected cell.
                    if (index == selIndex) {
                        VibrateUtils.performHapticFeedbackByTick(this)
                    }
                    pressItem(index, false)
                }
            }
            // Returning false leaves the long click unconsumed, so the framework skips its own
            // long-press haptic and can still perform a click when the finger lifts.
            false
        }
    }

    /**
     * 重新计算每个颜色图元的尺寸
     * 需要把这个尺寸，配置给到具体的 [ColorItemPainter]
     * 根据需求，希望像素平均分给每个图元
     * 且尺寸都为偶数
     */
    private fun computeItemData() {
        // When maxCount is zero nothing is computed, which avoids dividing by zero.
        if (maxCount > 0) {
            val availableWidth = measuredWidth - paddingLeft - paddingRight
            val availableHeight = measuredHeight - paddingTop - paddingBottom

            // availableWidth / maxCount >> 1 << 1 为了算偶数时用
            itemWidth = availableWidth / maxCount shr 1 shl 1
            // 尺寸最小为 2 ， 这里做个兜底
            if (itemWidth < 1) {
                itemWidth = DEF_ITEM_WIDTH
            }

            // Example: paddingTop 4 and available height 40 give a center of 24.
            itemCenterY = paddingTop + (availableHeight shr 1)
        }
    }

    /**
     * 绘制图形
     */
    private fun drawItem(canvas: Canvas, painter: ColorItemPainter, index: Int) {
        // Each cell's geometry comes from its index alone, so list order sets its place on screen.
        drawData.centerX = getItemCenterX(index)
        drawData.centerY = itemCenterY
        drawData.width = itemWidth
        drawData.height = itemHeight
        painter.draw(canvas, drawData)
    }

    /**
     * 获取当前 item 的触摸角标
     */
    private fun getCurTouchItemIndex(): Int {
        return getTouchItemIndex(touchX, touchY)
    }

    /**
     * 根据角标获取图形中心坐标
     */
    private fun getItemCenterX(index: Int): Int {
        // Example: paddingLeft 10, itemWidth 142 and index 2 give 10 + 284 + 71 = 365.
        return paddingLeft + itemWidth * index + (itemWidth shr 1) // shr 1  = "/ 2"
    }

    /**
     * 获取这里触发点对应的 item 角标
     * - x，y
     * 开始点为 图形 x，y
     */
    private fun getTouchItemIndex(x: Float, y: Float): Int {
        // 以图形为单位进行高度点击判定，不需要点到图形可交互部分
        val top = itemCenterY - itemHeight / 2f
        // The hit band runs from the top of the cells down to the content bottom, so points below
        // a cell but above the bottom padding still count.
        val bottom = measuredHeight - paddingBottom.toFloat()
        val isHitHeight = top <= y && y <= bottom // 点击高度是否在允许范围内
        if (!isHitHeight) {
            return -1
        }

        // Measured from the content start, so the left padding is not part of any cell.
        val ofsX = x - paddingLeft
        // 如果在盒子左外侧，点击的点无效
        if (ofsX < 0) {
            return -1
        }

        // 根据 x 计算触摸的是第几个， 具体是第几个可以通过平均尺寸算出
        val index = ofsX.roundToInt() / itemWidth
        // 如果超出总个数，点击点无效
        if (index > colorItemList.size - 1) {
            return -1
        }
        return index
    }

    /**
     * 切换为选中状态
     */
    private fun pressItem(index: Int, isClick: Boolean) {
        // 取消选中原选中项
        if (selIndex != index) {
            // getOrNull gives null when selIndex is -1, so the first selection skips this block.
            val preItem = colorItemList.getOrNull(selIndex)
            preItem?.run {
                // 如果当前触摸项有效，取消原选中项选中
                if (index > -1) {
                    // 为 -1 时不影响选中态
                    this.selected = false
                }
                touchUp()
            }
        }

        val item = colorItemList.getOrNull(index)
        item?.run {
            // The old index is kept before selIndex is overwritten, so the change check below
            // still works.
            val preIndex = selIndex
            selIndex = index
            // 切换新选中状态
            isSelected = true
            // 分发点击事件
            if (isClick) {
                click()
            } else {
                touchDown()
            }

            // 选中项发生改变回调
            if (preIndex != index) {
                VibrateUtils.performHapticFeedbackByTick(this@ColorGroupView)
                runCallback(index)
            }
        }
    }

    /**
     * 颜色选中回调
     */
    private fun runCallback(index: Int) {
        // Nothing is reported without both a listener and data.
        val listener = colorSelectedListener ?: return
        val data = colorData ?: return
        // Null when index is beyond the color list, and then nothing is reported.
        val color = data.colorList.getOrNull(index)
        color?.also {
            listener.onColorSelected(it, data.groupId)
        }
    }

    /**
     * 设置当前值的选中状态
     */
    private fun setItemSelectState(index: Int, selected: Boolean) {
        if (index > -1) { // -1没必要取消
            val item = colorItemList.getOrNull(index)
            item?.apply {
                isSelected = selected
            }
        }
    }

    /**
     * 长按滑动
     * - 长按模式期间，触摸点发生变化
     */
    private fun touchMove() {
        // 长按滑动处理
        if (longPress) {
            // Can be -1 when the finger leaves the row; pressItem then keeps the previous cell
            // selected.
            val index = getCurTouchItemIndex()
            pressItem(index, false)
        }
    }

    /**
     * 触摸结束，恢复现场
     */
    private fun touchUp() {
        // Does nothing outside sliding mode, so ordinary taps never reach onUp.
        if (longPress) {
            // Releases the selected painter's pressed state before leaving sliding mode and
            // telling the listener.
            val item = colorItemList.getOrNull(selIndex)
            item?.apply {
                this.touchUp()
            }

            longPress = false
            longClickListener?.onUp()
        }
    }

    /**
     * 取消选中
     */
    fun cancelSelect() {
        setSelectedColor("")
    }

    /**
     * 清理
     */
    fun clear() {
        // Painters are cleared before the list is emptied, then the selection is reset so selIndex
        // no longer points at a removed item.
        colorItemList.forEach {
            it.clear()
        }
        colorItemList.clear()
        cancelSelect()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            // 有最大值才去画
            if (maxCount < 1) {
                return@apply
            }

            // 图形的层叠也有顺序，未选中部分绘制在底部，选中部分在顶部，最后画
            colorItemList.forEachIndexed { index, item ->
                if (index != selIndex) {
                    drawItem(canvas, item, index)
                }
            }

            // 剩最后画选中部分
            colorItemList.getOrNull(selIndex)?.run {
                drawItem(canvas, this, selIndex)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Running after every measure means cell sizes follow any size change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 出现这里时，就有尺寸了，直接计算需要的尺寸数据就好
        computeItemData()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            // 记录触摸坐标
            touchX = event.x
            touchY = event.y

            // 交互部分
            when (action) {
                MotionEvent.ACTION_UP -> {
                    touchUp()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove()
                }
                MotionEvent.ACTION_CANCEL -> {
                    touchUp()
                }
            }
        }
        // super runs the standard click and long-click handling that calls the listeners set in
        // init.
        return super.onTouchEvent(event)
    }

    // region Expose
    /**
     * 设置图形显示数据
     */
    fun setData(data: SingleColorSelectorData) {
        // Resets the old painters and the selection before the new ones are built.
        clear()
        maxCount = data.maxCellAmountInRow
        colorData = data
        // With a single color, index 0 matches HEADER first because when checks its branches in
        // order; with an empty list the lastIndex branch never matches.
        val lastIndex = data.colorList.size - 1
        data.colorList.forEachIndexed { index, color ->
            // 首尾两端和中间的样式类型不一样
            val type = when (index) {
                0 -> ColorItemPainter.ItemType.HEADER
                lastIndex -> ColorItemPainter.ItemType.TAIL
                else -> ColorItemPainter.ItemType.MIDDLE
            }
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            colorItemList.add(ColorItemPainter(context, Color.parseColor(color), type, itemCallback))
        }
        // maxCount changed, so cell sizes are recomputed; if this runs before the first measure,
        // onMeasure computes them again.
        computeItemData()
        invalidate()
    }

    /**
     * 添加长按监听器，见[OnLongPressListener]>描述
     */
    fun setLongPressListener(listener: OnLongPressListener) {
        this.longClickListener = listener
    }

    /**
     * 颜色选中回调
     */
    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        this.colorSelectedListener = listener
    }

    /**
     * 设置选中颜色值
     */
    fun setSelectedColor(color: String): Boolean {
        this.selColor = color
        // indexOf needs an exact string match, so "#FF0000" does not match "#ff0000"; -1 when no
        // data is set.
        val index = colorData?.colorList?.indexOf(color) ?: -1
        // When the index is unchanged there is no redraw, and this path never calls the color
        // listener.
        if (index != selIndex) {
            setItemSelectState(selIndex, false)
            setItemSelectState(index, true)
            selIndex = index
            invalidate()
        }
        // True only when the color is in the current list.
        return index > -1
    }
    // endregion
}
