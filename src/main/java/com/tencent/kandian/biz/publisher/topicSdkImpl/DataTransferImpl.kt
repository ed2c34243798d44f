/*
 * Connects the topic SDK's IDataTransfer requests to the app's publisher network helpers, its
 * location manager and its image loader. Most list methods forward to FetchUgcDataListHelper and
 * pass the result to uiThread. They fill the SDK's extra callback fields with fixed values, such
 * as an empty errMsg, a null cookie or finish = true, so each list arrives as one complete page.
 * The two sign-protocol calls launch on mainScope, switch to the IO dispatcher and check for
 * cancellation before answering, which lets onRelease drop their pending answers. Publishing a
 * video also starts a cover-image score report in a separate scope, after the caller's callback
 * has run.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.graphics.Bitmap
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.publisher.common.Publisher
import com.tencent.kandian.biz.publisher.network.FetchPoiListHelper
import com.tencent.kandian.biz.publisher.network.FetchUgcDataListHelper
import com.tencent.kandian.biz.publisher.network.PublishGraphicHelper
import com.tencent.kandian.biz.publisher.network.PublishVideoHelper
import com.tencent.kandian.biz.publisher.network.SignProtocolHelper
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.lbs.location.LbsManager
import com.tencent.kandian.lbs.location.LocationListener
import com.tencent.map.geolocation.TencentLocation
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.BitmapRequestListener
import com.tencent.kandian.picloader.PicLoader
import com.tencent.tensorflow.Result
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.InvitedManuscriptItem
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.topicsdk.framework.showDebugToast
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.interfaces.IDataTransfer
import com.tencent.tkd.topicsdk.publisharticle.BindAccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataTransferImpl : IDataTransfer {

    companion object {
        private const val TAG = "[PUBLISHER]|DataTransferImpl"
    }

    /**
     * This scope belongs to this instance. MainScope pairs a SupervisorJob with the main
     * dispatcher, so one failed sign request does not cancel the other. onRelease cancels whatever
     * is still running in it. Cover scoring in scoreCoverImage does not use this scope.
     */
    private val mainScope = MainScope()

    override fun publishArticle(
        articleInfo: PublishArticleInfo,
        callback: (errCode: Int, errMsg: String?, rowKey: String?, coverUrl: String?) -> Unit
    ) {
        // Only the presence of videoInfo picks the path: any non-null video goes to publishVideo,
        // and everything else is published as a graphic post.
        val videoInfo = articleInfo.videoInfo
        if (null != videoInfo) {
            QLog.i(TAG, "request publishVideo.")
            PublishVideoHelper.publishVideo(articleInfo) { errCode, rowKey ->
                QLog.eWithReport(
                    TAG,
                    "publishVideo errCode: $errCode, rowkey: $rowKey"
                )
                showDebugToast(msg = "视频发表完成 错误码: $errCode, rowkey: $rowKey")
                // Both paths report errMsg and coverUrl as empty strings and call back on the
                // helper's thread, without uiThread. The caller is answered before scoring starts,
                // so scoring never delays or changes the publish result.
                callback(errCode, "", rowKey, "")
                // The cover URL falls back to an empty string when the video has no cover info,
                // and scoreCoverImage then returns without loading anything.
                scoreCoverImage(rowKey, articleInfo.videoInfo?.coverInfo?.coverUrl ?: "")
            }
        } else {
            QLog.i(TAG, "request publishGraphic.")
            PublishGraphicHelper.publishGraphic(articleInfo) { errCode, rowKey ->
                QLog.eWithReport(
                    TAG,
                    "publishGraphic errCode: $errCode, rowkey: $rowKey"
                )
                showDebugToast(msg = "图文发表完成 错误码: $errCode, rowkey: $rowKey")
                callback(errCode, "", rowKey, "")
            }
        }
    }

    // Scores the cover image with the TensorFlow model and reports the score.
    private fun scoreCoverImage(rowKey: String, url: String) {
        // With no rowKey to key the report by, or no URL to load, both the download and the report
        // are skipped.
        if (rowKey.isEmpty() || url.isEmpty()) {
            return
        }
        PicLoader.with(KanDianApplication.getRuntime().appContext)
            .loadBitmap(url).fetch(object : BitmapRequestListener {
                override fun onSuccess(resource: Bitmap) {
                    // Model inference runs on the Default dispatcher in a new scope that is not
                    // kept anywhere. onRelease does not cancel it, so it can outlive this object.
                    CoroutineScope(Dispatchers.Default).launch {
                        val score = Publisher.tensorflowModel.doWork(resource)
                        if (score.statusCode == Result.StatusCode.Succeed) {
                            // A Succeed status with a null value reports nothing; only a non-null
                            // score is sent.
                            score.value?.let {
                                PublisherReportUtils.reportCoverImageScore(rowKey, url, it)
                            }
                        } else {
                            PublisherReportUtils.reportCoverImageScore(rowKey, url, errMsg = score.errMsg)
                        }
                    }
                }

                // A failed download is still reported, with the URL in the error message, so
                // download failures show up next to model failures.
                override fun onFail() {
                    PublisherReportUtils.reportCoverImageScore(
                        rowKey, url, errMsg = "download image($url) error"
                    )
                }
            })
    }

    override fun getRecentTopicList(
        pageCount: Int,
        callback: (errCode: Int, errMsg: String?, topicList: List<TweetTopicItem>?) -> Unit
    ) {
        // pageCount is not passed on; the helper returns a single list and errMsg is always empty.
        FetchUgcDataListHelper.getRecentTopicList { errCode, list ->
            uiThread { callback(errCode, "", list) }
        }
    }

    override fun getSearchTopicList(
        pageNum: Int,
        pageSize: Int,
        wording: String,
        callback: (errCode: Int, errMsg: String?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    ) {
        // pageNum and pageSize are ignored and finish is always true, which marks the first search
        // result as the last page.
        FetchUgcDataListHelper.getSearchTopicList(wording) { errCode, list ->
            uiThread { callback(errCode, "", true, list) }
        }
    }

    override fun getCommunityList(
        @Suppress("UNUSED_PARAMETER") cookie: String?,
        callback: (errCode: Int, errMsg: String?, curTime: String?, finish: Boolean, communityList: List<CommunityInfo>?) -> Unit
    ) {
        // cookie is unused and curTime is null; the community list comes from one request and is
        // reported as finished.
        FetchUgcDataListHelper.getCommunityList { errCode, communityList ->
            uiThread { callback(errCode, "", null, true, communityList) }
        }
    }

    override fun getItemSignProtocolStatus(
        itemId: String,
        callback: (errCode: Int, errMsg: String?, statusInfo: Boolean, signProtocolUrl: String) -> Unit
    ) {
        // Launching on mainScope lets onRelease cancel the job, while the network call itself runs
        // on the IO dispatcher.
        mainScope.launch {
            withContext(Dispatchers.IO) {
                val result = SignProtocolHelper.getSignStatus(itemId)
                // Throws CancellationException if onRelease cancelled the job while getSignStatus
                // was running, so no callback is posted after release.
                ensureActive()
                uiThread {
                    // A failed request reads as not signed, with an empty protocol.
                    callback(result.errorCode, result.errorMsg, result.isSigned, result.content)
                }
            }
        }
    }

    override fun getLocationInfoList(
        locationInfo: LocationInfo?,
        callback: (errCode: Int, errMsg: String?, locationInfoList: List<LocationInfo>?) -> Unit
    ) {
        // A location with an empty name is treated as a point, so POIs are fetched around its own
        // coordinates. A null location, or one with a name, falls back to the device's current
        // position and passes that name to fetchPoiList; when no position comes, the callback gets
        // the location error and no list. Neither branch goes through uiThread, so the callback
        // runs on whatever thread fetchPoiList or the location request reports on.
        if (locationInfo != null && locationInfo.name.isEmpty()) {
            FetchPoiListHelper.fetchPoiList(
                locationInfo.latitude,
                locationInfo.longitude
            ) { errCode, locationList ->
                callback(errCode, "", locationList)
            }
        } else {
            requestCurrentLocation({ currentLocation ->
                FetchPoiListHelper.fetchPoiList(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    locationInfo?.name ?: ""
                ) { errCode, locationList ->
                    callback(errCode, "", locationList)
                }
            }) { error -> callback(error, "", null) }
        }
    }

    override fun getMyFollowList(
        cookie: ByteArray?,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, isEnd: Boolean, userList: List<AtPersonItem>?) -> Unit
    ) {
        // The incoming cookie goes straight to the helper. The cookieNew the helper returns is the
        // one the caller should send for the next page. isEnd is passed through unchanged.
        FetchUgcDataListHelper.getFollowUserList(cookie) { errCode, cookieNew, isEnd, list ->
            uiThread { callback(errCode, "", cookieNew, isEnd, list) }
        }
    }

    override fun getMyFansList(
        cookie: ByteArray?,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, isEnd: Boolean, userList: List<AtPersonItem>?) -> Unit
    ) {
        // Pages the fans list with the same cookie handling as getMyFollowList.
        FetchUgcDataListHelper.getFansUserList(cookie) { errCode, cookieNew, isEnd, list ->
            uiThread { callback(errCode, "", cookieNew, isEnd, list) }
        }
    }

    override fun getFollowList(
        cookie: ByteArray?,
        pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, finish: Boolean, articleUserList: List<AtPersonItem>?) -> Unit
    ) {
        // not implementation
    }

    override fun getFansList(
        cookie: ByteArray?,
        pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, finish: Boolean, articleUserList: List<AtPersonItem>?) -> Unit
    ) {
        // not implementation
    }

    override fun checkAccountBindStatus(callback: (isBindAccount: Boolean, bindAccountInfo: BindAccountInfo?, errCode: String?, status: Boolean, errMsg: String?) -> Unit) {
        // not implementation
    }

    override fun bindAccount(accountId: String, callback: (status: Boolean) -> Unit) {
        // not implementation
    }

    override fun cancelBindAccount(accountId: String, callback: (status: Boolean) -> Unit) {
        // not implementation
    }

    override fun getInvitedManuscriptItemList(
        pageNum: Int,
        pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, invitedManuscriptItemList: List<InvitedManuscriptItem>?) -> Unit
    ) {
        // not implementation
    }

    /**
     * This public form passes a no-op onError, so when no location is obtained, this caller's
     * callback simply never runs.
     */
    override fun requestCurrentLocation(callback: (locationInfo: LocationInfo) -> Unit) =
        requestCurrentLocation(callback) {}

    private fun requestCurrentLocation(callback: (locationInfo: LocationInfo) -> Unit, onError: (error: Int) -> Unit) {
        // With a cached location the callback runs at once, before this method returns. Otherwise
        // it runs later, when the single fresh fix arrives, or onError runs when none comes.
        LbsManager.get(AppContext.instance).getCachedLocation()?.let {
            QLog.i(TAG, "requestCurrentLocation, getCacheLocation: $it")
            // with brings FetchPoiListHelper into scope so that its toLocationInfo conversion can
            // be applied to the location.
            callback(with(FetchPoiListHelper) { it.toLocationInfo() })
        } ?: run {
            QLog.i(TAG, "requestCurrentLocation, getSingleFreshLocation")
            LbsManager.get(AppContext.instance).getSingleFreshLocation(object : LocationListener {
                override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                    // A null location passes only the numeric error to onError; reason is dropped.
                    location?.let { callback(with(FetchPoiListHelper) { it.toLocationInfo() }) } ?: onError(error)
                }

                // Status updates are ignored; only the result delivered to onLocationChanged is
                // used.
                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
            })
        }
    }

    override fun requestItemSignProtocol(itemId: String, callback: (errCode: Int, errMsg: String?, status: Boolean) -> Unit) {
        // Follows the same pattern as getItemSignProtocolStatus: signProtocol runs on IO, and
        // ensureActive stops the answer once onRelease has cancelled the job.
        mainScope.launch {
            withContext(Dispatchers.IO) {
                val result = SignProtocolHelper.signProtocol(itemId)
                ensureActive()
                uiThread {
                    callback(result.errorCode, result.errorMsg, result.isSigned)
                }
            }
        }
    }

    override fun getTweetTopicList(
        pageNum: Int,
        pageSize: Int,
        callback: (errCode: Int, errMsg: String?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    ) {
        // not implementation
    }

    override fun getTweetSearchTopicList(
        wording: String,
        pageNum: Int,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    ) {
        // Uses the same search helper as getSearchTopicList. pageNum is ignored, topicCookie is
        // null and finish is true, so one request yields the full list.
        FetchUgcDataListHelper.getSearchTopicList(wording) { errCode, list ->
            uiThread { callback(errCode, "", null, true, list) }
        }
    }

    override fun getTweetRecentTopicList(callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit) {
        // Fetches the recent list in one request, with no cookie and finish set to true, matching
        // getRecentTopicList but in the tweet callback shape.
        FetchUgcDataListHelper.getRecentTopicList { errCode, list ->
            uiThread { callback(errCode, "", null, true, list) }
        }
    }

    override fun createTopic(
        topicInfo: TopicInfo,
        callback: (errCode: Int, errMsg: String?, errTitle: String?, topicId: Long) -> Unit
    ) {
        // not implementation
    }

    override fun editTopic(
        topicInfo: TopicInfo,
        callback: (errCode: Int, errMsg: String?, errTitle: String?, topicId: Long) -> Unit
    ) {
        // not implementation
    }

    override fun getTopicList(
        cookie: ByteArray?,
        topTopicId: Long,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TopicInfo>?) -> Unit
    ) {
        // not implementation
    }

    override fun getTweetTopicList(
        pageNum: Int,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    ) {
        // This overload fetches the tweet topic list in one request; pageNum is unused, and the
        // reply always reports finish with a null cookie.
        FetchUgcDataListHelper.getTweetTopicList { errCode, list ->
            uiThread { callback(errCode, "", null, true, list) }
        }
    }

    override fun deleteTopic(
        topicId: Long,
        callback: (errCode: Int, errMsg: String?, confirmMsg: String?) -> Unit
    ) {
        // not implementation
    }

    override fun onRelease() {
        // cancelChildren stops launched sign-protocol jobs but leaves mainScope's own job active,
        // so the sign methods still launch if they are called again after release.
        mainScope.coroutineContext.cancelChildren()
    }

}
