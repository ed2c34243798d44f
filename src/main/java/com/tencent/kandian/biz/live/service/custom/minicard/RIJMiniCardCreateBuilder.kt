/*
 * Builds the live-room mini card component and connects it to the mini card service. build() looks
 * up the room, user and live services, creates an RIJMiniCardComponentImpl, and passes it an
 * adapter object. That adapter supplies services to the component and turns its follow, card-info
 * and follow-status requests into mini card service calls. Each request copies the UI-side uid
 * pairs into CardServerUidInfo request models. Service results come back through the UI-side
 * callbacks, after a ret code check or a MiniCardRspModel conversion. The adapter's callbacks and
 * convertToMiniCardUIModel read the fields that build() fills, so build() must run before the
 * component issues any request.
 */
package com.tencent.kandian.biz.live.service.custom.minicard

import com.tencent.falco.base.libapi.datareport.DataReportInterface
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.login.LoginServiceInterface
import com.tencent.falco.base.libapi.toast.ToastInterface
import com.tencent.ilive.base.component.BaseComponentBuilder
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardAdapter
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIMiniCardReqModel
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIOnQueryMiniCardInfoCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnFollowUserCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnQueryFollowCallback
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface
import com.tencent.ilivesdk.minicardservice_interface.OnFollowUserCallback
import com.tencent.ilivesdk.minicardservice_interface.OnQueryFollowCallback
import com.tencent.ilivesdk.minicardservice_interface.OnQueryMiniCardInfoCallback
import com.tencent.ilivesdk.minicardservice_interface.model.CardServerUidInfo
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserRspModel
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardRspModel
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowReqModel
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowRspModel
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface

/**
 * Builder whose fields cache services found in build(). Every field stays null until build() has
 * run.
 */
class RIJMiniCardCreateBuilder : BaseComponentBuilder() {
    /**
     * Every adapter request calls this service with ?., so while it is null no request is sent and
     * the UI callback is never called.
     */
    var mMiniCardService: MiniCardServiceInterface? = null
    var mRoomService: RoomServiceInterface? = null
    /**
     * convertToMiniCardUIModel reads this field with !!, so a card result that arrives while it is
     * null throws instead of reaching the UI.
     */
    var mLoginSevice: LoginServiceInterface? = null
    var toastInterface: ToastInterface? = null
    var mLogger: LogInterface? = null
    var mSupervisionService: SupervisionServiceInterface? = null

    override fun build(): Any? {
        // getRoomAccessor() is forced with !!, so build() throws if it runs before a room accessor
        // exists.
        mMiniCardService = getRoomAccessor()!!.getService(MiniCardServiceInterface::class.java)
        mRoomService = getRoomAccessor()!!.getService(RoomServiceInterface::class.java)
        mLoginSevice = getUserAccessor().getService(LoginServiceInterface::class.java)
        toastInterface = getLiveAccessor().getService(ToastInterface::class.java)
        mSupervisionService =
            getRoomAccessor()!!.getService(SupervisionServiceInterface::class.java)
        mLogger = getLiveAccessor().getService(LogInterface::class.java)
        // The component gets its services and server calls only through the adapter passed to init
        // below.
        val miniCardComponentImpl = RIJMiniCardComponentImpl()
        miniCardComponentImpl.init(object : MiniCardAdapter {
            // Most getters here look the service up again on every call instead of returning the
            // cached fields. getToastUtil is the only one that returns a field, so it can return
            // null.
            override fun getLogger(): LogInterface {
                return getLiveAccessor().getService(LogInterface::class.java)
            }

            override fun getRoomService(): RoomServiceInterface {
                return getRoomAccessor()!!.getService(RoomServiceInterface::class.java)
            }

            override fun getToastUtil(): ToastInterface? {
                return toastInterface
            }

            override fun getLoginService(): LoginServiceInterface {
                return getUserAccessor().getService(LoginServiceInterface::class.java)
            }

            override fun getCustomUIConfigService(): UICustomServiceInterface {
                return getLiveAccessor().getService(UICustomServiceInterface::class.java)
            }

            override fun getAppInfo(): AppGeneralInfoService {
                return getLiveAccessor().getService(AppGeneralInfoService::class.java)
            }

            override fun getSupervisionService(): SupervisionServiceInterface {
                return getRoomAccessor()!!.getService(SupervisionServiceInterface::class.java)
            }

            override fun getDataReporter(): DataReportInterface {
                return getLiveAccessor().getService(DataReportInterface::class.java)
            }

            // Follows or unfollows a user. The request is tagged with SOURCE_MINI_CARD and isPush
            // 0, and the target's clientType is copied from the UI uid.
            override fun performFollowUser(
                isFollow: Boolean,
                userUid: MiniCardUidInfo,
                callback: UIOnFollowUserCallback
            ) {
                val followUserReq = FollowUserReqModel()
                followUserReq.isFollow = isFollow
                followUserReq.source = SOURCE_MINI_CARD
                followUserReq.isPush = 0L
                followUserReq.userUid =
                    CardServerUidInfo(userUid.uid, userUid.businessUid)
                followUserReq.clientType = userUid.clientType
                // The service reports two kinds of result: transport failure arrives in
                // onFollowUserFail, and a server-side error arrives as a nonzero ret inside a
                // successful response.
                mMiniCardService?.followUser(followUserReq, object : OnFollowUserCallback {
                    override fun onFollowUserSuccess(respModel: FollowUserRspModel) {
                        mLogger?.i(
                            "MiniCardCreateProcessor",
                            "onFollowUserSuccess uin:" + userUid + " isFollow:" + isFollow + " ret:" + respModel.ret
                        )
                        // A nonzero ret becomes a UI failure whose message is the code. For
                        // example, ret 5 gives "errcode=5". Only ret 0 reaches
                        // onFollowUserSuccess.
                        val ret = respModel.ret
                        if (ret != 0L) {
                            callback.onFollowUserFail("errcode=$ret")
                            return
                        }
                        callback.onFollowUserSuccess()
                    }

                    override fun onFollowUserFail(errMsg: String) {
                        // A transport failure message is passed on unchanged.
                        callback.onFollowUserFail(errMsg)
                    }
                })
            }

            // Fetches the card for toUid as seen by fromUid. Only the uid, businessUid, bitmap and
            // refer values are carried over into the service request.
            override fun queryMiniCardInfo(
                reqModel: UIMiniCardReqModel,
                callback: UIOnQueryMiniCardInfoCallback
            ) {
                val miniCardReqModel = MiniCardReqModel()
                miniCardReqModel.fromUid = CardServerUidInfo(
                    reqModel.fromUid.uid, reqModel.fromUid.businessUid
                )
                miniCardReqModel.toUid = CardServerUidInfo(
                    reqModel.toUid.uid, reqModel.toUid.businessUid
                )
                miniCardReqModel.bitmap = reqModel.bitmap
                miniCardReqModel.refer = reqModel.refer
                mMiniCardService?.queryMiniCardInfo(
                    miniCardReqModel,
                    object : OnQueryMiniCardInfoCallback {
                        override fun onFetchMiniCardSuccess(respModel: MiniCardRspModel) {
                            // Success results go through convertToMiniCardUIModel, which can throw
                            // if the room or login service field is null.
                            callback.onFetchMiniCardSuccess(convertToMiniCardUIModel(respModel))
                        }

                        override fun onFetchMiniCardFail(errMsg: String) {
                            callback.onFetchMiniCardFail(errMsg)
                        }
                    }
                )
            }

            // Asks whether the target relates to the current user by building a request from both
            // uid pairs.
            override fun queryFollowStatus(
                targetUid: MiniCardUidInfo,
                myUid: MiniCardUidInfo,
                callback: UIOnQueryFollowCallback
            ) {
                val queryFollowReq = QueryFollowReqModel()
                queryFollowReq.targetUin = CardServerUidInfo(
                    targetUid.uid, targetUid.businessUid
                )
                queryFollowReq.myUin = CardServerUidInfo(
                    myUid.uid, myUid.businessUid
                )
                mMiniCardService?.queryFollowStatus(queryFollowReq, object : OnQueryFollowCallback {
                    override fun onQueryFollowSuccess(respModel: QueryFollowRspModel) {
                        mLogger?.i("MiniCardCreateProcessor", "onQueryFollowSuccess: $respModel")
                        // Only respModel.isFans is handed to the UI. The rest of the response
                        // appears only in the info log.
                        callback.onQueryFollowSuccess(respModel.isFans)
                    }

                    // A failure is logged as an error, and the UI callback gets neither success
                    // nor failure.
                    override fun onQueryFollowFail(errMsg: String) {
                        mLogger?.e("MiniCardCreateProcessor", "onQueryFollowFail:$errMsg")
                    }
                })
            }

        })
        // Returned as Any? to fit BaseComponentBuilder.build(). The caller receives the
        // initialised component.
        return miniCardComponentImpl
    }

    /**
     * Merges server card data with local identities. The anchor uid comes from the current live
     * info, and myUid comes from the login info. Both mRoomService and mLoginSevice are forced
     * with !!, so both must be set by build() first.
     */
    private fun convertToMiniCardUIModel(userInfo: MiniCardRspModel): MiniCardUIModel {
        val model = MiniCardUIModel()
        model.anchorUid = MiniCardUidInfo(
            mRoomService!!.getLiveInfo().anchorInfo.uid,
            mRoomService!!.getLiveInfo().anchorInfo.businessUid
        )
        model.myUid = MiniCardUidInfo(
            mLoginSevice!!.getLoginInfo().uid,
            mLoginSevice!!.getLoginInfo().businessUid
        )
        model.logoUrl = userInfo.logoUrl
        model.userNick = userInfo.userNick
        model.userGender = userInfo.userGender
        model.residentCity = userInfo.residentCity
        // The server sends the follow flag as a number. Only 1 maps to true, so 0, 2 or any other
        // value yields false.
        model.isFollowed = userInfo.isFollowed == 1
        model.explicitUid = userInfo.explicitUid
        model.totalFans = userInfo.totalFans
        model.totalFollows = userInfo.totalFollows
        model.hotValue = userInfo.hotValue
        model.heroValue = userInfo.heroValue
        model.userFromStr = userInfo.userFromStr
        model.isGuest = userInfo.isGuest
        return model
    }

    companion object {
        /**
         * Source code sent with every follow request made from the mini card.
         */
        const val SOURCE_MINI_CARD = 20001
    }
}
