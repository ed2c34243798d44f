/*
 * Hosts an article page's bottom toolbar, built from a PTS template into a single child container.
 * setData stores the item and inflates the container on first use or when the allow-comment flag
 * flips. It then refreshes button states, binds the stored click handlers and shows the view.
 * setClickListeners builds an id-keyed handler map and keeps it, so it may be called before or
 * after setData. doCoinAnimation plays a one-shot APNG on the coin button inside the rendered
 * container.
 */
package com.tencent.kandian.biz.article.natives.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.UiThread
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.biz.common.utils.ApngAnimation
import com.tencent.kandian.biz.hippy.comment.info.FastWebPTSUtils
import com.tencent.kandian.biz.pts.uitl.refreshStatusAndUpdateUI
import com.tencent.kandian.biz.pts.uitl.setClickListeners as setPtsClickListeners
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.pts.ProteusItemData

/**
 * @Description 这是一个文章详情页专用的底部工具栏布局,包括评论、点赞、投币、收藏、分享等按钮。
 */
class ArticleDetailToolBarLayout : FrameLayout {
    /**
     * Starts false, so a first setData with false counts as unchanged; the first render is
     * triggered by ptsHasRendered being false instead.
     */
    private var allowComment = false
    /**
     * Set back to false when an inflate fails, so the next setData retries inflation even if the
     * flag is unchanged.
     */
    private var ptsHasRendered = false
    private lateinit var ptsContainer: Container
    private lateinit var itemData: ProteusItemData

    interface ArticleDetailToolbarClickListeners {
        fun handleCommentClick() { }
        fun handleEditCommentClick() { }
        fun handleLikeClick() { }
        fun handleCoinClick(data: ProteusItemData) { }
        fun handleAddFavClick() { }
        fun handleShareClick(data: ProteusItemData) { }
    }

    /**
     * Null until setClickListeners runs; it is kept so setData can bind it onto each newly
     * inflated container.
     */
    private var clickListeners: Map<Int, () -> Unit>? = null

    companion object {
        const val TAG = "ArticleDetailToolBarLayout"
        const val kCoinSuccessAnimationApng = "https://static.example/pc/misc/files/20210202/54fa2ff5d2124007bcd6a11c95ce1f08.png"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * 检查 allowComment 标识符并记录在内部
     * @param newAllowFlag 新的 allowComment 标识
     * @return true - allowComment 发生了改变，false - 没有改变
     */
    private fun checkAndSetAllowComment(newAllowFlag: Boolean): Boolean {
        // True when the stored flag differs from the new one; the new value is stored either way.
        val becomeNightMode: Boolean = this@ArticleDetailToolBarLayout.allowComment != newAllowFlag
        this@ArticleDetailToolBarLayout.allowComment = newAllowFlag
        return becomeNightMode
    }

    private fun getCoinView(viewBase: ViewBase): View? {
        val coinViewId = "id_operation_coin"
        return FastWebPTSUtils.findPtsView(viewBase, coinViewId)
    }

    /**
     * PTS Container Rendering Logic Here.
     * 尚未渲染过或 allowComment 发生改变时，重新渲染底部栏
     */
    private fun renderPtsContainerAndUpdateStates(itemData: ProteusItemData, allowCommentStateChanged: Boolean, vafContext: VafContext) {
        // Example: a first setData(false) inflates because nothing is rendered, then setData(true)
        // re-inflates because the flag changed, and a further setData(true) skips inflation and
        // only refreshes states.
        if (!ptsHasRendered || allowCommentStateChanged) {
            ptsHasRendered = this@ArticleDetailToolBarLayout.tryInflatePtsContainer(itemData, vafContext)
        }
    }

    /**
     * 根据模板创建 PTS 容器并替换当前布局内容，成功返回 true
     */
    private fun tryInflatePtsContainer(itemData: ProteusItemData, vafContext: VafContext): Boolean {
        return try {
            val mTemplateBean: TemplateBean? = itemData.mTemplateBean
            // A null inflate result returns false and leaves the current children in place; any
            // throw is caught below and also yields false.
            val container: Container = vafContext.viewFactory.inflate(vafContext, mTemplateBean) ?: return false
            this@ArticleDetailToolBarLayout.ptsContainer = container
            // Existing children are cleared so the toolbar only holds the latest container.
            this@ArticleDetailToolBarLayout.removeAllViews()
            this@ArticleDetailToolBarLayout.addView(this@ArticleDetailToolBarLayout.ptsContainer)
            this@ArticleDetailToolBarLayout.setBackgroundColor(Color.WHITE)
            true
        } catch (tr: Throwable) {
            false
        }
    }

    /** 开始执行投币动画 */
    fun doCoinAnimation(onCompleteOrFail: ((Boolean) -> Unit)? = null) {
        try {
            // If no container was ever inflated, the lateinit access throws here and the callback
            // receives false.
            val topView = this@ArticleDetailToolBarLayout.ptsContainer.getVirtualView()

            // Only a coin view that is an ImageView gets the animation; otherwise nothing plays
            // and the callback is not invoked.
            val coinImageView = getCoinView(topView) as? ImageView
            if (coinImageView != null) {
                // Plays once; the two lambdas report success or failure to the caller.
                val animation = ApngAnimation(coinImageView, kCoinSuccessAnimationApng, 1, { onCompleteOrFail?.invoke(true) }, { onCompleteOrFail?.invoke(false) })
                animation.start()
            }
        } catch (ex: Exception) {
            onCompleteOrFail?.invoke(false)
        }
    }

    /**
     * 设置各种点击事件处理回调
     * @param [listeners] 具体的各种点击时间回调封装对象，决定了用户点击按钮后的实际业务处理
     */
    @UiThread
    fun setClickListeners(listeners: ArticleDetailToolbarClickListeners?) {
        // Each key maps to a lambda that calls the listener at click time, so a null listener
        // makes clicks do nothing. The coin and share entries read itemData only when clicked, and
        // setData sets it before any rendered container exists.
        clickListeners = mapOf(
            // 评论按钮点击事件
            1003 to { listeners?.handleCommentClick() },
            // 点赞按钮点击事件
            1002 to { listeners?.handleLikeClick() },
            // 收藏按钮点击事件
            1160 to { listeners?.handleAddFavClick() },
            // 投币按钮点击时间
            1129 to { listeners?.handleCoinClick(this@ArticleDetailToolBarLayout.itemData) },
            // 插入评论按钮点击事件
            1159 to { listeners?.handleEditCommentClick() },
            // 分享按钮点击事件
            1158 to { listeners?.handleShareClick(this@ArticleDetailToolBarLayout.itemData) }
        )

        // Do not setClickListeners directly if PTS-container is not rendered out.
        // Just store listeners
        if (ptsHasRendered) {
            // Without a rendered container the map is only stored; setData binds it after
            // rendering.
            ptsContainer.setPtsClickListeners(clickListeners)
        }
    }

    /**
     * 对外暴露的渲染接口，用来渲染整个底部工具栏
     * @param [itemData] 元数据，包含渲染模板、动态数据等
     * @param [allowComment] 能否进行评论的标识符，发生改变时会重新渲染
     * @param [vafContext] 渲染上下文信息
     * @return 渲染失败返回 false，否则返回刷新状态的结果
     */
    @UiThread
    fun setData(itemData: ProteusItemData, allowComment: Boolean, vafContext: VafContext): Boolean {
        // Stored first so the coin and share click lambdas pass the latest item.
        this@ArticleDetailToolBarLayout.itemData = itemData
        // The flag is compared and stored before rendering, so a failed render still records the
        // new flag; the retry then comes from ptsHasRendered being false.
        renderPtsContainerAndUpdateStates(itemData, checkAndSetAllowComment(allowComment), vafContext)
        if (ptsHasRendered) {
            // The method returns whatever this refresh reports. The stored handlers are bound
            // next, so a freshly inflated container also receives them.
            val result = itemData.refreshStatusAndUpdateUI(ptsContainer)
            ptsContainer.setPtsClickListeners(clickListeners)
            setVisibility(View.VISIBLE)
            return result
        }
        // Reached when inflation failed on this call; visibility is left unchanged.
        QLog.d(TAG, "render article detail toolbar failed")
        return false
    }
}
