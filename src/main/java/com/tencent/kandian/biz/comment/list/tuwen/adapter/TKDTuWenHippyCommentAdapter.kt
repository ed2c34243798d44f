/*
 * Hosts the article's Hippy comment page in a one-row RecyclerView adapter. A Builder gathers the
 * fragment, article, list and anchor; build() makes the adapter; init() starts a TKDHippyEngine in
 * one FrameLayout that every view holder reuses. The same engine goes to a
 * TKDHippyEventDispatcher, so callbacks registered through setTuWenHippyCallback receive the
 * page's events, and a second-level page's events can be fed in through getSubHippyEventReceiver.
 * onOpenCommentEdit does nothing until init() has set the engine; update() swaps the row's data
 * and rebinds position 0.
 */
package com.tencent.kandian.biz.comment.list.tuwen.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.article.natives.BaseItemViewHolder
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.comment.list.HippyCommentPageListener
import com.tencent.kandian.biz.comment.list.TKDCommentFragmentHelper
import com.tencent.kandian.biz.comment.list.tuwen.view.NSRVCommentParentView
import com.tencent.kandian.biz.hippy.HippyQQEngine
import com.tencent.kandian.biz.hippy.TKDHippyEngine
import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventReceiver
import com.tencent.kandian.biz.hippy.dispatcher.TKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.receiver.TKDHippy2TuWenEventSimpleReceiver
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.mtt.hippy.common.HippyMap
import org.json.JSONObject

/**
 * The comment list under an article: one row, in which the Hippy comment page of the article loads; the page's
 * events reach the article page through the registered callbacks.
 */
class TKDTuWenHippyCommentAdapter private constructor(private val builder: Builder) :
    RecyclerView.Adapter<BaseItemViewHolder>() {

    /**
     * Only the fragment is required. articleInfo, anchorData, listView and commentParentView are
     * optional, and the adapter reads articleInfo and anchorData only.
     */
    class Builder(val fragment: BaseFragment) {
        var articleInfo: AbsBaseArticleInfo? = null
        var listView: RecyclerView? = null
        var commentParentView: NSRVCommentParentView? = null
        var anchorData: AnchorData? = null

        fun articleInfo(articleInfo: AbsBaseArticleInfo) = apply { this.articleInfo = articleInfo }
        fun listView(listView: RecyclerView) = apply { this.listView = listView }
        fun commentParentView(view: NSRVCommentParentView) = apply { commentParentView = view }
        fun anchorData(anchorData: AnchorData) = apply { this.anchorData = anchorData }
        fun build() = TKDTuWenHippyCommentAdapter(this)
    }

    /**
     * The row's content is the shared Hippy container, so binding has nothing of its own to
     * update.
     */
    private class CommentRowHolder(view: FrameLayout, data: BaseData) : BaseItemViewHolder(view, data) {
        override fun bindData(oldData: BaseData?, newData: BaseData?, isVirtualCall: Boolean) {}
    }

    private val dispatcher = TKDHippyEventDispatcher()
    /**
     * Created once, with the fragment's context, when the adapter is constructed; requireContext
     * throws if the fragment is not attached at that point.
     */
    private val container = FrameLayout(builder.fragment.requireContext())
    private var engine: HippyQQEngine? = null
    private var pageListener: HippyCommentPageListener? = null
    /**
     * Starts from the builder's article, which may be null, and is replaced by update().
     */
    private var rowData = BaseData(ROW_TYPE, builder.articleInfo)

    /** Starts the article's comment page in the row. */
    fun init() {
        val props = HippyMap()
        // Without an article the page starts with an empty props map. With one,
        // CommentUtil.genCommonParam fills the map from the article, the anchor and content source
        // 1.
        builder.articleInfo?.let { CommentUtil.genCommonParam(props, it, builder.anchorData, CONTENT_SRC_ARTICLE, false) }
        engine = TKDHippyEngine(builder.fragment, TKDCommentFragmentHelper.hippyModuleName,
            TKDCommentFragmentHelper.hippyBundleUrl).apply {
            setPropsMap(props)
            // Load success or failure is only forwarded to pageListener, so a listener set after
            // the page has loaded misses the result.
            initHippyInContainer(container, JSONObject(), false, object : HippyQQEngine.HippyQQEngineListener {
                override fun onError(statusCode: Int, msg: String) {
                    pageListener?.onHippyPageLoaded(false)
                }

                override fun onSuccess() {
                    pageListener?.onHippyPageLoaded(true)
                }
            })
        }
        // Done after the engine exists, so events sent through the dispatcher reach this page's
        // engine.
        dispatcher.engine = engine
    }

    fun setHippyCommentPageListener(listener: HippyCommentPageListener?) {
        pageListener = listener
    }

    fun setTuWenHippyCallback(callback: TKDHippy2TuWenEventSimpleReceiver) = dispatcher.register(callback)

    /** Passes the second-level page's events on to this list's callbacks. */
    fun getSubHippyEventReceiver(): ITKDHippyEventReceiver = object : ITKDHippyEventReceiver {
        // Events arriving here are dispatched exactly like the main page's, reaching the same
        // registered callbacks.
        override fun onHippyEvent(event: String, params: HippyMap?) = dispatcher.dispatch(event, params)
    }

    /** Asks the page to open its comment editor. */
    fun onOpenCommentEdit() {
        // Before init() the engine is null and the request is dropped.
        engine?.sendEvent("openCommentEdit", HippyMap())
    }

    /** The article page changed; the row keeps the page and rebinds. */
    fun update(articleData: List<BaseData>) {
        // Only the first item's article is used. For example, a list whose first item has a null
        // articleInfo leaves rowData as it was, and an empty list changes nothing, yet row 0 is
        // rebound in both cases.
        articleData.firstOrNull()?.articleInfo?.let { rowData = BaseData(ROW_TYPE, it) }
        notifyItemChanged(0)
    }

    /**
     * Always one row, whatever the article data.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        (container.parent as? ViewGroup)?.removeView(container)
        container.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        // The holder starts with the row data current at creation; later changes arrive through
        // onBindViewHolder.
        return CommentRowHolder(container, rowData)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        // Passes the holder's old data and the current rowData, so the base holder receives both
        // for the refresh.
        holder.refresh(holder.data, rowData, false)
    }

    companion object {
        /**
         * A fixed data type for the single row; the adapter never overrides getItemViewType, so
         * RecyclerView still sees view type 0.
         */
        private const val ROW_TYPE = -100
        private const val CONTENT_SRC_ARTICLE = 1
    }
}
