/*
 * Answers the live SDK's mini card requests (profile card, follow/unfollow, follow status) from
 * the app's own user and follow repositories, keyed by the numeric businessUid parsed from each
 * request's uid info. Every request runs as a coroutine on mainScope and reports back only through
 * the callback it was given. The card query falls back to defaultMiniCardService when no usable
 * businessUid is present, so init must run first to hand that service the adapter. onDestroy
 * cancels any running requests and empties the shared uid map.
 */
package com.tencent.kandian.biz.live.service.custom

import android.content.Context
import com.tencent.falco.base.libapi.channel.ChannelInterface
import com.tencent.ilivesdk.minicardservice.impl.MiniCardService
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceAdapter
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface
import com.tencent.ilivesdk.minicardservice_interface.OnFollowUserCallback
import com.tencent.ilivesdk.minicardservice_interface.OnQueryFollowCallback
import com.tencent.ilivesdk.minicardservice_interface.OnQueryMiniCardInfoCallback
import com.tencent.ilivesdk.minicardservice_interface.OnUserInfoUpdateCallback
import com.tencent.ilivesdk.minicardservice_interface.model.CardServerUidInfo
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserRspModel
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardRspModel
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowRspModel
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.publisher.network.FetchUgcDataListHelper
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RIJMiniCardService : MiniCardServiceInterface {
    companion object {
        const val TAG = "RIJMiniCardService"
        const val DEFAULT_NICKNAME = "看点用户"

        /**
         * Records the pairing so any holder of a uid can look up its businessUid; a repeated uid
         * overwrites the earlier entry.
         */
        private fun storeUidToBusinessId(cardServiceUidInfo: CardServerUidInfo) {
            val uid = cardServiceUidInfo.uid
            val businessUid = cardServiceUidInfo.businessUid
            uidToBusinessIdMap[uid] = businessUid
        }

        /**
         * Shared by every instance through the companion object, filled only by queryMiniCardInfo
         * and emptied by onDestroy.
         */
        val uidToBusinessIdMap: HashMap<Long, String> = HashMap()
    }

    /**
     * Kept from the adapter in init and stays null if init was not called or the adapter had no
     * channel.
     */
    private var channelInterface: ChannelInterface? = null

    /**
     * MainScope runs these coroutines on the main dispatcher, so callbacks and toasts are issued
     * from the main thread.
     */
    private val mainScope = MainScope()

    /**
     * Receives the same adapter as this service in init and is used only for card queries it
     * cannot resolve itself.
     */
    private val defaultMiniCardService = MiniCardService()

    override fun onCreate(context: Context?) {

    }

    override fun onDestroy() {
        mainScope.cancel()
        // Clears the map for all instances, since it lives in the companion object.
        uidToBusinessIdMap.clear()
    }

    override fun init(miniCardServiceAdapter: MiniCardServiceAdapter?) {
        channelInterface = miniCardServiceAdapter?.channel
        defaultMiniCardService.init(miniCardServiceAdapter)
    }

    override fun clearEventOutput() {
    }

    override fun queryMiniCardInfo(
        reqModel: MiniCardReqModel?,
        callback: OnQueryMiniCardInfoCallback?
    ) {
        QLog.i(TAG, "[queryMiniCardInfo] fromUid = ${reqModel?.fromUid}, toUid = ${reqModel?.toUid}")
        mainScope.launch {
            // toLongOrNull yields null for ids that are not numbers or exceed Long, for example
            // "abc", and those cases become 0 and take the fallback path below.
            val businessUid = reqModel?.toUid?.businessUid?.toLongOrNull() ?: 0
            if (businessUid == 0L) {
                QLog.eWithReport(
                    TAG,
                    "[queryMiniCardInfo] failed, businessUid = 0.",
                    "com/tencent/kandian/biz/live/service/custom/RIJMiniCardService\$queryMiniCardInfo\$1",
                    "invokeSuspend",
                    "75"
                )
                // Delegates the whole request, including the callback, to the default service.
                defaultMiniCardService.queryMiniCardInfo(reqModel, callback)
                return@launch
            }
            reqModel?.toUid?.let {
                storeUidToBusinessId(it)
            }

            // The three async blocks run concurrently inside this launch, and the awaits below
            // join them; awaiting the same Deferred twice returns its stored result without a
            // second query.
            val userInfo = async { KanDianApplication.getRuntime().userInfoRepository.queryNativeUserInfo(businessUid) }
            val followData = async { FetchUgcDataListHelper.getFollowAndFansCount(businessUid) }
            val isFollow = async { KanDianApplication.getRuntime().followRepository.queryFollowStatus(businessUid) }
            val miniCardRspModel = MiniCardRspModel().apply {
                // A missing user record gives DEFAULT_NICKNAME and a null logoUrl.
                userNick = userInfo.await()?.nick ?: DEFAULT_NICKNAME
                logoUrl = userInfo.await()?.faceUrl
                // Missing follow data gives 0 for both counts, and the values are narrowed to Int
                // with toInt.
                totalFollows = followData.await()?.uint64_follow_count?.get()?.toInt() ?: 0
                totalFans = followData.await()?.uint64_fans_count?.get()?.toInt() ?: 0
                // The SDK model takes the follow state as 1 (following) or 0.
                isFollowed = if (isFollow.await()) 1 else 0
                userFromStr = "看点"
            }
            QLog.i(TAG, "[queryMiniCardInfo] businessUid = $businessUid, miniCardRspModel = $miniCardRspModel")
            callback?.onFetchMiniCardSuccess(miniCardRspModel)
        }
    }

    override fun followUser(reqModel: FollowUserReqModel?, callback: OnFollowUserCallback?) {
        QLog.i(TAG, "[followUser] roomId = ${reqModel?.roomId}, userUid = ${reqModel?.userUid}, isFollow = ${reqModel?.isFollow}")
        mainScope.launch {
            val businessUid = reqModel?.userUid?.businessUid?.toLongOrNull() ?: 0
            val isFollow = reqModel?.isFollow
            // A null isFollow is rejected here, so the non-null value is used from this point on.
            if (businessUid == 0L || isFollow == null) {
                QLog.eWithReport(
                    TAG,
                    "[followUser] failed, businessUid = 0 or isFollow is null.",
                    "com/tencent/kandian/biz/live/service/custom/RIJMiniCardService\$followUser\$1",
                    "invokeSuspend",
                    "109"
                )
                // The callback is not invoked on failure; the user only sees the failure toast.
                showToast(R.string.follow_user_failed_tips, ToastType.INFO)
                return@launch
            }
            // The third argument is passed as 0, and the result only says whether the change
            // request succeeded.
            val reqSuccess = KanDianApplication.getRuntime().followRepository.changeFollowStatus( businessUid, isFollow, 0)
            if (reqSuccess.not()) {
                QLog.eWithReport(
                    TAG,
                    "[followUser] failed, reqSuccess = $reqSuccess",
                    "com/tencent/kandian/biz/live/service/custom/RIJMiniCardService\$followUser\$1",
                    "invokeSuspend",
                    "117"
                )
                showToast(R.string.follow_user_failed_tips, ToastType.INFO)
                return@launch
            }
            FollowUserRspModel().apply {
                ret = 0
                msg = ""
                // isFans echoes the requested follow state, because the repository call returned
                // only a success flag.
                this.isFans = isFollow
                callback?.onFollowUserSuccess(this)
            }
            QLog.i(TAG, "[followUser] succeed.")
        }
    }

    override fun queryFollowStatus(reqModel: QueryFollowReqModel?, callback: OnQueryFollowCallback?) {
        QLog.i(TAG, "[queryFollowStatus] targetUin = ${reqModel?.targetUin}, myUin = ${reqModel?.myUin}")
        mainScope.launch {
            val businessUid = reqModel?.targetUin?.businessUid?.toLongOrNull() ?: 0
            if (businessUid == 0L) {
                QLog.eWithReport(
                    TAG,
                    "[queryFollowStatus] failed.",
                    "com/tencent/kandian/biz/live/service/custom/RIJMiniCardService\$queryFollowStatus\$1",
                    "invokeSuspend",
                    "141"
                )
                // The callback is never invoked here, so the caller gets no reply for an unusable
                // id.
                return@launch
            }
            val isFollow = KanDianApplication.getRuntime().followRepository.queryFollowStatus(businessUid)
            QueryFollowRspModel().apply {
                ret = 0
                msg = ""
                // Unlike the card query, this carries the follow state as a Boolean, not as 1 or
                // 0.
                this.isFans = isFollow
                callback?.onQueryFollowSuccess(this)
            }
            QLog.i(TAG, "[queryFollowStatus] succeed, isFollow = $isFollow")
        }
    }

    /**
     * The listener is not stored, so it never receives updates.
     */
    override fun addUserInfoUpdateListener(onUserInfoUpdateCallback: OnUserInfoUpdateCallback?) {
    }
}
