/*
 * Merges an article's info, detail info, content blocks, author data and recommended articles from
 * an ArticleDetailViewModel into one list of BaseData items for a native detail page.
 * updateArticle(detailViewModel) starts a remote recommend fetch and returns a MediatorLiveData
 * that rebuilds the whole list whenever any of its five sources emits. Each rebuild takes the
 * emitted value plus the current values of the other sources, and is skipped while article info,
 * detail info, content list or author data is still null. Builds run on Dispatchers.IO, one at a
 * time, and the result is assigned on the main dispatcher.
 */
package com.tencent.kandian.biz.article.natives

import kotlinx.coroutines.Dispatchers
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.article.ArticleDetailViewModel
import com.tencent.kandian.biz.hippy.comment.info.FastWebPTSUtils
import com.tencent.kandian.repo.article.ArticleDetailInfo
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.AuthorData
import com.tencent.kandian.repo.article.pts.ProteusBookData
import com.tencent.kandian.repo.article.pts.TitleData
import com.tencent.kandian.repo.article.util.FastWebPTSDataConverter
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ArticleDetailNativeListViewModel : ViewModel() {

    /**
     * Stays null until a fetch returns a non-null list, so earlier builds simply have no
     * recommendations appended.
     */
    private val _recommendedArticleList: MutableLiveData<List<BaseData>> = MutableLiveData()

    /**
     * Held for each whole build, so two builds never clear and refill the same detail info's
     * sourceIds or write item fields at once.
     */
    private val buildMutex = Mutex()

    private suspend fun buildArticleItemList(
        articleInfo: AbsBaseArticleInfo,
        detailInfo: ArticleDetailInfo,
        articleContentList: List<BaseData>,
        authorData: AuthorData
    ): List<BaseData> = withContext(Dispatchers.IO) {
        val weight = FastWebPTSDataConverter.getModuleWeight()
        val list = ArrayList<BaseData>()
        list.addAll(articleContentList)
        // Content [A, B] becomes [Title, Author, A, B]; a non-null read count item then goes to
        // the end, giving [Title, Author, A, B, ReadCnt], before the interaction data is inserted.
        list.add(0, buildTitleData(articleInfo, detailInfo))
        // A clone is added so the field writes below land on the copy rather than on the author
        // object held by the detail view model.
        list.add(1, authorData.clone())
        buildReadCountData(articleInfo, detailInfo, weight)?.run {
            list += this
        }
        FastWebPTSDataConverter.insertInteractionData(list, articleInfo, detailInfo, weight)

        // Runs on the assembled list, so sourceIds matches the book items this build shows.
        initHtmlData(detailInfo, list)
        list.forEach {
            it.articleInfo = articleInfo
            it.articleDetailInfo = detailInfo
        }
        list
    }

    private fun buildReadCountData(
        articleInfo: AbsBaseArticleInfo,
        articleDetailInfo: ArticleDetailInfo,
        weight: SparseArray<Float>
    ): BaseData? {
        return FastWebPTSDataConverter.createReadCntData(articleInfo, articleDetailInfo, weight)
    }

    private fun buildTitleData(articleInfo: AbsBaseArticleInfo, articleDetailInfo: ArticleDetailInfo): BaseData =
        TitleData().apply {
            articleTitle = articleDetailInfo.title
            this.articleInfo = articleInfo
            proteusJsonString = articleDetailInfo.mProteusJsonData
            mModuleType = 1
            mTextIndexingType = 1
            setProteusData()
            // Assigned again after setProteusData so the field ends up holding the detail info's
            // JSON whatever setProteusData did to it.
            proteusJsonString = articleDetailInfo.mProteusJsonData
        }


    private fun fetchRecommendedArticleList(articleDetailViewModel: ArticleDetailViewModel) {
        // Without article info nothing is fetched, and no later retry happens unless updateArticle
        // is called again.
        val infoItem = articleDetailViewModel.articleInfo.value ?: return

        viewModelScope.launch {
            val rsp = KanDianApplication.runtime.articleDetailRepository.getRemoteRecommendData(infoItem.mArticleID.toString(), infoItem.innerUniqueID)
            val recommendList = rsp?.recommendList
            if (recommendList != null) {
                // A null response or null list leaves the old value, so no rebuild is triggered.
                _recommendedArticleList.value = recommendList
            }
        }
    }

    /**
     * Null datas leaves sourceIds untouched; otherwise it is cleared and refilled with book source
     * ids in list order, skipping null ids.
     */
    fun initHtmlData(articleDetailInfo: ArticleDetailInfo, datas: List<BaseData>?) {
        if (datas == null)
            return
        articleDetailInfo.sourceIds.clear()
        for (data in datas) {
            if (data.type == BaseData.TYPE_PROTEUS_BOOK) {
                articleDetailInfo.sourceIds.add((data as ProteusBookData).sourceId ?: continue)
            }
        }
    }

    /**
     * Each call adds a new fetch and a new mediator; sources that already hold a value fire once
     * the mediator is observed.
     */
    fun updateArticle(detailViewModel: ArticleDetailViewModel): LiveData<List<BaseData>> {
        fetchRecommendedArticleList(detailViewModel)

        val articleList = MediatorLiveData<List<BaseData>>()
        articleList.addSource(detailViewModel.articleInfo) { info ->
            updateArticle(articleList, detailViewModel, newArticleInfo = info)
        }
        articleList.addSource(detailViewModel.articleDetailInfo) { info ->
            updateArticle(articleList, detailViewModel, newArticleDetailInfo = info)
        }
        articleList.addSource(detailViewModel.articleDetailContentList) { list ->
            updateArticle(articleList, detailViewModel, newArticleContentList = list)
        }
        articleList.addSource(detailViewModel.articleAuthorInfo) { authorData ->
            updateArticle(articleList, detailViewModel, newAuthorData = authorData)
        }
        articleList.addSource(_recommendedArticleList) { recommendData ->
            updateArticle(articleList, detailViewModel, newRecommendData = recommendData)
        }
        return articleList
    }

    private fun updateArticle(
        articleList: MediatorLiveData<List<BaseData>>,
        articleDetailViewModel: ArticleDetailViewModel,
        newArticleInfo: AbsBaseArticleInfo? = null,
        newArticleDetailInfo: ArticleDetailInfo? = null,
        newArticleContentList: List<BaseData>? = null,
        newAuthorData: AuthorData? = null,
        newRecommendData: List<BaseData>? = null
    ) {
        // The emitting source's value wins; any other missing required value drops this rebuild
        // without clearing the last posted list.
        val finalArticleInfo = newArticleInfo ?: articleDetailViewModel.articleInfo.value ?: return
        val finalArticleDetailInfo = newArticleDetailInfo ?: articleDetailViewModel.articleDetailInfo.value ?: return
        val finalArticleContentList = newArticleContentList ?: articleDetailViewModel.articleDetailContentList.value
        ?: return
        val finalAuthorData = newAuthorData ?: articleDetailViewModel.articleAuthorInfo.value ?: return
        // Recommendations are optional and do not block a build.
        val finalRecommendData = newRecommendData ?: _recommendedArticleList.value

        // Every source emission starts its own build and none is cancelled; builds run one at a time in
        // call order. Work runs on the Dispatchers.IO dispatcher, and the result is set back on
        // viewModelScope's main dispatcher, where LiveData.value may be assigned.
        viewModelScope.launch { buildMutex.withLock {
            val targetArray = withContext(Dispatchers.IO) {
                val targetArray = ArrayList<BaseData>()
                targetArray.addAll(buildArticleItemList(finalArticleInfo, finalArticleDetailInfo, finalArticleContentList, finalAuthorData))
                // Recommended items always follow the article's own items.
                finalRecommendData?.run {
                    targetArray += this
                }
                // Sets the fields again so that appended recommended items also point at this
                // article.
                targetArray.forEach {
                    FastWebPTSUtils.addTextSizeRatio(it)
                    it.articleInfo = finalArticleInfo
                    it.articleDetailInfo = finalArticleDetailInfo
                }
                targetArray
            }
            articleList.value = targetArray
        } }
    }

}
