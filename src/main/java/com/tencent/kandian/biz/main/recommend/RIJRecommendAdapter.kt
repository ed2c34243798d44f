/*
 * Serves the recommend RecyclerView from RIJRecommendViewDataManager, which supplies articles,
 * item ids, view types and item models. Creating and binding a holder goes to the first registered
 * creator whose isSuitable accepts the view type; if none does, creation falls back to a plain
 * ProteusItemView holder. Binding also records the first exposure position and updates reporter
 * data for the article and, outside waterfall mode, for its sub-articles. Attaching a view to the
 * window fires the exposure reports. A dislike removes the articles through the data manager,
 * shows a toast, sends a dislike request and deletes the articles from local storage.
 */
package com.tencent.kandian.biz.main.recommend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.biz.behavior.RIJUserBehavior
import com.tencent.kandian.biz.feeds.ArticleInfoViewModel
import com.tencent.kandian.biz.feeds.dislike.RIJDislikeAnimation
import com.tencent.kandian.biz.main.recommend.vhcreator.IRIJRecommendViewHolderCreator
import com.tencent.kandian.biz.main.recommend.vhcreator.PTSLiteViewHolderCreator
import com.tencent.kandian.biz.main.recommend.vhcreator.PTSViewHolderCreator
import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.biz.pts.ReadInJoyContext
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.biz.pts.helper.DynamicItemViewHelper
import com.tencent.kandian.biz.pts.item.ProteusItemView
import com.tencent.kandian.biz.report.RIJFeedsBeaconReporter
import com.tencent.kandian.biz.report.RIJFeedsRealTimeReporter
import com.tencent.kandian.biz.report.RIJFeedsReporter
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.AbsArticlePBInfoMarshall
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.makeDislikeParam
import com.tencent.kandian.repo.feeds.entity.DislikeInfo

import java.util.ArrayList
import java.util.HashMap

class RIJRecommendAdapter(
        val context: Context,
        val articleInfoModule: ArticleInfoViewModel
) : RecyclerView.Adapter<RIJRecommendViewHolder>(), IReadInJoyBaseAdapter {

    companion object {
        const val TAG: String = "RIJRecommendAdapter"
    }

    /**
     * Rendering context shared by all items; it is passed to each bind, and its Context is used to
     * inflate created item views.
     */
    var vafContext: VafContext
    var recyclerView: RecyclerView? = null
    var recommendViewDataManager: RIJRecommendViewDataManager
    val viewHolderCreatorList: MutableList<IRIJRecommendViewHolderCreator> = mutableListOf()
    var onItemClickListener: ((View, Int, Int) -> Unit)? = null
    var holderCacheList: HashMap<Int, RIJRecommendViewHolder> = hashMapOf()
    var dislikeAnimation: RIJDislikeAnimation = RIJDislikeAnimation()

    /**
     * The data manager is built first because it takes this adapter. Creator order matters because
     * lookups stop at the first match, so PTSLiteViewHolderCreator always wins over
     * PTSViewHolderCreator, which is added only outside waterfall mode.
     */
    init {
        recommendViewDataManager = RIJRecommendViewDataManager(this)
        vafContext = ReadInJoyContext(context, "default_feeds")
        DynamicItemViewHelper.init(vafContext)
        if (RIJFeedsFlowMode.isSupportWaterFallFeeds()) {
            viewHolderCreatorList.add(PTSLiteViewHolderCreator(context, this))
        } else {
            viewHolderCreatorList.add(PTSLiteViewHolderCreator(context, this))
            viewHolderCreatorList.add(PTSViewHolderCreator(context, this))
        }
    }

    /**
     * Exposure bookkeeping for one article: it sets the first exposure position, stamps the
     * current time for RIJFeedsReporter and updates the beacon and real-time reporters.
     */
    private fun updateExposureDataImp(articleInfo: AbsBaseArticleInfo, position: Int) {
        updateArticleFirstExposurePos(articleInfo, position)
        RIJFeedsReporter.updateExposureReportData(articleInfo, System.currentTimeMillis())
        RIJFeedsBeaconReporter.updateExposureReportData(articleInfo)
        RIJFeedsRealTimeReporter.updateRealTimeReportInfo(articleInfo, 7)
    }

    /**
     * Looks up position + 1 in the layout manager, so position 3 returns the view laid out at
     * position 4; the result is null before the adapter is attached or when that view is not laid
     * out.
     */
    override fun getCellContainer(position: Int): View? {
        return recyclerView?.layoutManager?.findViewByPosition(position + 1)
    }

    /**
     * Throws NullPointerException when the data manager has no article at the position.
     */
    fun getItem(position: Int): AbsBaseArticleInfo {
        return recommendViewDataManager.getArticleInfo(position)!!
    }

    override fun getItemCount(): Int {
        return recommendViewDataManager.getItemCount()
    }

    override fun getItemId(position: Int): Long {
        return recommendViewDataManager.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return recommendViewDataManager.getItemViewType(position)
    }

    override fun getPositionWithArticleInfo(articleInfo: AbsBaseArticleInfo?): Int {
        return recommendViewDataManager.getPositionWithArticleInfo(articleInfo)
    }

    override fun getReadInJoyModel(articleInfo: AbsBaseArticleInfo?, type: Int, position: Int): IReadInJoyModel {
        return recommendViewDataManager.getReadInJoyModel(articleInfo, type, position, this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Marks the action as a non-scroll operation, then lets the data manager drop the articles,
     * passing needDeleteItem on. After the success toast, it removes the articles from the local
     * channel store and from stored PB info.
     */
    override fun onUnInterested(articleList: ArrayList<AbsBaseArticleInfo>, dislikeInfo: ArrayList<DislikeInfo>, needDeleteItem: Boolean) {
        RIJUserBehavior.setOperationFlag(RIJUserBehavior.OTHER_OPERATION_BITMAP_FLAG)
        recommendViewDataManager.onUnInterested(articleList, needDeleteItem)
        val message: String = KanDianApplication.getRuntime().appContext
                .getString(R.string.qqreadinjoy_uninterest_toast)
        showToast(message, ToastType.SUCCESS, Toast.LENGTH_LONG)

        // Only the first article and the dislike reasons go into the request; an empty list skips
        // the request but still runs both deletions.
        if (articleList.isNotEmpty()) {
            val articleInfo = articleList[0]
            articleInfoModule.request0x46fSendDislikeArticles(makeDislikeParam(articleInfo, dislikeInfo))
        }
        articleInfoModule.articleInfoRepo.articleInfoLocalRepo.deleteChannelArticle(0, articleList)
        AbsArticlePBInfoMarshall.removeArticlePBInfoFromDB(articleList)
    }

    /**
     * -1 marks an article that has not been exposed yet; for example, an article first bound at
     * position 5 keeps 5 even if it is later bound at position 2.
     */
    fun updateArticleFirstExposurePos(articleInfo: AbsBaseArticleInfo?, position: Int) {
        if (articleInfo != null && articleInfo.feedsFirstExposurePos == -1) {
            articleInfo.feedsFirstExposurePos = position
        }
    }

    /**
     * Ignores the given article and invalidates the whole list, so every visible item is rebound.
     */
    override fun updateArticleInfoRead(articleInfo: AbsBaseArticleInfo?) {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RIJRecommendViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        // A null article for a bound position throws here, before any exposure data is touched.
        val articleInfo: AbsBaseArticleInfo = recommendViewDataManager.getArticleInfo(position)!!
        val model: ReadInJoyModelImpl = recommendViewDataManager.getReadInJoyModel(articleInfo, viewType, position, this)

        // If no creator accepts the view type, the holder is left unbound, but exposure is still
        // recorded below.
        for (creator in viewHolderCreatorList) {
            if (creator.isSuitable(viewType)) {
                creator.bindViewHolder(vafContext.getContext(), vafContext, holder, position, viewType, articleInfo, model)
                break
            }
        }

        updateExposureDataImp(articleInfo, position)
        // Sub-articles are recorded with their parent's position, so their first exposure position
        // matches the parent's.
        if (!RIJFeedsFlowMode.isSupportWaterFallFeeds()) { // exposure for sub article
            articleInfo.mSubArticleList?.forEach { subArticle ->
                updateExposureDataImp(subArticle, position)
            }
        }
        QLog.d("eventName=kd_expo_feeds", "rk=${articleInfo.innerUniqueID}")
    }

    /**
     * Uses the same first-match lookup as binding; the fallback makes sure RecyclerView always
     * gets a holder, even for a view type no creator handles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RIJRecommendViewHolder {
        for (creator in viewHolderCreatorList) {
            if (creator.isSuitable(viewType)) {
                return creator.createViewHolder(vafContext.getContext(), parent, viewType, onItemClickListener)
            }
        }

        val itemView = ProteusItemView(vafContext.getContext())
        return RIJRecommendViewHolder(itemView, viewType, onItemClickListener)
    }

    override fun onViewAttachedToWindow(holder: RIJRecommendViewHolder) {
        super.onViewAttachedToWindow(holder)

        val lp = holder.itemView.layoutParams
        // Header holders span all columns in a staggered grid; other layout params are left alone.
        if (lp is StaggeredGridLayoutManager.LayoutParams && holder.isHeaderView()) {
            lp.setFullSpan(true)
        }

        // Each attach fires the exposure reports of all three reporters, after binding has already
        // updated their data.
        RIJFeedsRealTimeReporter.feedsExposureReport()
        RIJFeedsReporter.reportFeedsExposure()
        RIJFeedsBeaconReporter.reportFeedsExposure()
    }
}
