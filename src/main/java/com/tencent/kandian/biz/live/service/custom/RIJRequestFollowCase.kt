/*
 * Toggles the follow state of the current room's anchor for a logged-in user. executeRoomUseCase
 * takes the mini-card and room services from the room engine, stops guests with a no-login notice,
 * then reads the anchor info. With no anchor it posts ResponseValue(true, false) at once.
 * Otherwise a main-thread coroutine looks up the local follow status by the anchor's numeric
 * business uid, requests the opposite state through the mini-card service, and posts the server's
 * isFans flag when the reply's ret is 0.
 */
package com.tencent.kandian.biz.live.service.custom

import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.login.LoginServiceInterface
import com.tencent.falco.base.libapi.login.NoLoginObserver
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilivesdk.domain.factory.LiveUseCase
import com.tencent.ilivesdk.domain.model.AnchorUidInfo
import com.tencent.ilivesdk.domain.usecase.RequestFollowCase
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface
import com.tencent.ilivesdk.minicardservice_interface.OnFollowUserCallback
import com.tencent.ilivesdk.minicardservice_interface.model.CardServerUidInfo
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserRspModel
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import com.tencent.livesdk.roomengine.RoomEngine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RIJRequestFollowCase : LiveUseCase<RequestFollowCase.ResponseValue, Boolean>() {

    /**
     * Overwritten on every performFollow call with the anchor of the current room.
     */
    private var anchorUidInfo: AnchorUidInfo? = null

    var miniCardService: MiniCardServiceInterface? = null

    /**
     * Resolved once, when the object is built, from the user engine rather than the room engine.
     */
    private var loginService: LoginServiceInterface =
        BizEngineMgr.getInstance().userEngine.getService(LoginServiceInterface::class.java)

    private var roomService: RoomServiceInterface? = null

    private val mainScope: CoroutineScope = MainScope()

    init {
        mLogger = BizEngineMgr.getInstance().liveEngine.getService(LogInterface::class.java)
    }

    companion object {
        const val TAG = "RIJRequestFollowCase"
        /**
         * Sent as the source of every follow request made here.
         */
        const val SOURCE_FOLLOW_BUTTON = 20002
    }

    private fun getAnchorUidInfo(): AnchorUidInfo? {
        val anchorInfo = roomService?.liveInfo?.anchorInfo ?: return null
        return AnchorUidInfo().apply {
            uid = anchorInfo.uid
            businessUid = anchorInfo.businessUid
            clientType = anchorInfo.initialClientType
        }
    }

    private fun performFollow() {
        anchorUidInfo = getAnchorUidInfo()
        if (anchorUidInfo == null) {
            post(RequestFollowCase.ResponseValue(true, false))
            return
        }
        anchorUidInfo?.let {
            performFollowImp(it)
        }
    }

    private fun performFollowImp(anchorUidInfo: AnchorUidInfo) {
        mainScope.launch {
            // A businessUid that doesn't parse, such as "abc", or that is "0" yields 0. The
            // coroutine then ends without posting any response.
            val tUin = anchorUidInfo.businessUid.toLongOrNull() ?: 0L
            if (tUin == 0L) return@launch
            val followRepo = KanDianApplication.getRuntime().followRepository
            val isFollow = followRepo.queryFollowStatus(tUin)
            val reqModel = FollowUserReqModel().apply {
                source = SOURCE_FOLLOW_BUTTON
                isPush = 1L
                userUid = CardServerUidInfo(anchorUidInfo.uid, anchorUidInfo.businessUid)
                clientType = anchorUidInfo.clientType
                // Asks for the reverse of the stored status: an anchor already followed gets an
                // unfollow request.
                this.isFollow = !isFollow
            }
            QLog.i(TAG, "[performFollowImp] reqModel = $reqModel")
            miniCardService?.followUser(reqModel, object : OnFollowUserCallback {
                // Failure is only logged, so no response is posted on this path.
                override fun onFollowUserFail(errMsg: String?) {
                    QLog.i(TAG, "[onFollowUserFail], errMsg = $errMsg")
                }

                override fun onFollowUserSuccess(respModel: FollowUserRspModel?) {
                    QLog.i(TAG, "[onFollowUserSuccess], ret = ${respModel?.ret}")
                    respModel ?: return
                    // A non-zero ret also posts nothing.
                    if (respModel.ret == 0L) {
                        post(RequestFollowCase.ResponseValue(false, respModel.isFans))
                    }
                }
            })
        }
    }

    /**
     * Both services are fetched again on every call, so a later call replaces them. The isFollowed
     * argument is not read.
     */
    override fun executeRoomUseCase(roomEngine: RoomEngine?, isFollowed: Boolean?) {
        miniCardService = roomEngine?.getService(MiniCardServiceInterface::class.java)
        roomService = roomEngine?.getService(RoomServiceInterface::class.java)
        // The guest check runs after the services are fetched but before any anchor lookup.
        if  (loginService.isGuest) {
            loginService.notifyNoLogin(NoLoginObserver.NoLoginReason.GUEST)
            return
        }
        performFollow()
    }
}
