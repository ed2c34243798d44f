/*
 * Shows a live-room profile mini card and handles its follow, report and admin actions on top of
 * MiniCardComponentImpl. openMiniCard stores the request and queries card data through the
 * MiniCardAdapter; on success, showMiniCard builds a BasicMiniCardDialog, wires its clicks and
 * shows it. The fields miniCardOpenReq, miniCardUiModel, openCardUid, miniCardDialog and uiUpdater
 * are shared by every query and click path, and each new query overwrites them. init must run
 * before any card or report method, and onCreate must run before any dialog is shown, because the
 * adapter and context are lateinit. Follow changes, whether from a card click or a LiveFollowEvent
 * on the event bus, push the new follow state to the card and then re-query it to refresh it in
 * place.
 */
package com.tencent.kandian.biz.live.service.custom.minicard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.falco.base.libapi.login.NoLoginObserver
import com.tencent.ilive.dialog.DialogUtil
import com.tencent.ilive.uicomponent.UIView
import com.tencent.ilive.uicomponent.UIViewModel
import com.tencent.ilive.uicomponent.minicardcomponent.MiniCardComponentImpl
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.AbsMiniCardDialog
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.BaseDialogFragment
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.BasicMiniCardDialog
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.ReportReasonDialog
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardAdapter
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardOpenReq
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIMiniCardReqModel
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIOnQueryMiniCardInfoCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardClickData
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardFollowCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnFollowUserCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnQueryFollowCallback
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater
import com.tencent.ilivesdk.supervisionservice_interface.ReportInterface
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RIJMiniCardComponentImpl : MiniCardComponentImpl() {

    /**
     * Set only by init; every query, report and click path reads it, so calling them before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var miniCardAdapter: MiniCardAdapter

    /** 可见弹窗 */
    private var dialog: BaseDialogFragment? = null

    /** [openMiniCard] 传入的 [MiniCardOpenReq] */
    private var miniCardOpenReq: MiniCardOpenReq? = null

    /** 调用 [MiniCardAdapter.queryMiniCardInfo] 后得到的 UI 展示的数据对象 */
    private var miniCardUiModel: MiniCardUIModel? = null

    /** 展示的资料卡弹窗，使用内置的 [BasicMiniCardDialog] */
    private var miniCardDialog: AbsMiniCardDialog? = null

    /** [MiniCardCallback] 回调 */
    private var miniCardCallback: MiniCardCallback? = null

    /** [MiniCardFollowCallback] 回调 */
    private var miniCardFollowCallback: MiniCardFollowCallback? = null

    /** [UiUpdater] 的更新 UI 的接口 */
    private var uiUpdater: UiUpdater? = null

    /** 打开资料卡的用户 uid */
    private var openCardUid = 0L

    /** 打开资料卡的用户 businessUid */
    private var openCardBusinessUid: String? = ""

    /**
     * Replaced with a new instance on each openReportReasonDialog; the earlier instance is
     * dismissed first.
     */
    private var reportReasonDialog: ReportReasonDialog? = null

    /**
     * Taken from the root view in onCreate and later cast to FragmentActivity to show dialogs, so
     * the root view's context has to be a FragmentActivity.
     */
    private lateinit var context: Context
    /**
     * Registered in onCreate and removed in onDestroy; onDestroy without a prior onCreate would
     * hit an uninitialized lateinit.
     */
    private lateinit var liveFollowEventObserver: EventObserver<LiveFollowEvent>

    /**
     * Payload of the bus event this component observes; the observer only logs these fields and
     * re-reads the follow state of the currently open card instead.
     */
    class LiveFollowEvent constructor(val isFollow : Boolean, val businessUid : String)

    /**
     * Runs the follow-status refresh on the main dispatcher; cancelled in onDestroy so refreshes
     * that are still pending stop with the component.
     */
    private val mainScope = MainScope()

    override fun onCreate(rootView: View) {
        super.onCreate(rootView)

        // Must be set before any dialog is shown, since every show call and string lookup uses it.
        context = rootView.context
        initLiveFollowEventObserver()
    }

    override fun onDestroy() {
        super.onDestroy()

        removeFollowEventObserver()
        // Once the scope is cancelled, any later launch in handlePersonalPageFollowed does not
        // run.
        mainScope.cancel()
    }

    /**
     * 打开资料卡数据并展示
     */
    override fun openMiniCard(openMiniCardReq: MiniCardOpenReq?) {
        // Stored before the query because the success callback copies clickedUid and clickFrom
        // from this field; a null request just clears it and closes the old card.
        miniCardOpenReq = openMiniCardReq
        // Closes any card already on screen so only the newly queried one is shown.
        miniCardDialog?.dismiss()
        miniCardOpenReq?.let { req ->
            queryMiniCardInfo(req, object : QueryMiniCardCallback {
                override fun onSuccess() {
                    // The card is shown only after data arrives; on failure nothing is shown and
                    // the error is only logged.
                    showMiniCard()
                }
            })
        }
    }

    /**
     * 关闭资料卡弹窗
     */
    override fun dismissMiniCard() {
        miniCardDialog?.dismiss()
    }

    /**
     * 打开资料卡举报理由选择弹窗
     */
    override fun openReportReasonDialog() {
        reportReasonDialog?.dismiss()
        reportReasonDialog = ReportReasonDialog.getInstance()

        val adapter = miniCardAdapter
        // Compares the uid of the most recently queried card with the room anchor, e.g. anchor
        // 1001 and a card opened for 1001 gives the anchor reason list.
        val anchorUid = adapter.roomService.liveInfo.anchorInfo.uid
        val isReportAnchor = openCardUid == anchorUid
        val reportReasonIndex: List<String>?

        if (isReportAnchor) {
            reportReasonIndex = adapter.supervisionService.reportInterface.getReportReason(ReportInterface.ReportType.TYPE_ANCHOR)
        } else {
            reportReasonIndex = adapter.supervisionService.reportInterface.getReportReason(ReportInterface.ReportType.TYPE_VISITOR)
        }

        // The label constant is passed as the text of the extra "other" entry.
        reportReasonDialog?.setReasonListData(isReportAnchor, reportReasonIndex, REPORT_REASON_ITEM_OTHER_TEXT)
        reportReasonDialog?.setReportReasonCallback(object : MiniCardComponent.ReportReasonCallback {
            override fun onCancelClicked(isReportAnchor: Boolean, cancelText: String) {
                // Cancel is reported with index 0.
                reportReportReasonClicked(isReportAnchor, REPORT_CLICK_INDEX_CANCEL)
                reportReasonDialog?.dismiss()
            }

            override fun onOtherClicked(isReportAnchor: Boolean, otherText: String) {
                // "Other" is reported with index 6, after the listed reasons.
                reportReportReasonClicked(isReportAnchor, REPORT_CLICK_INDEX_OTHER)
                reportReasonDialog?.dismiss()
                // Confirm dialog with an empty title; its positive action dismisses it and opens
                // the URL from the string resource with ACTION_VIEW.
                DialogUtil.createDialog(
                    context,
                    "",
                    context.getString(R.string.jump_to_12318),
                    context.getString(R.string.dialog_button_negative),
                    context.getString(R.string.dialog_button_positive),
                    null
                ) { dialog, _ ->
                    dialog.dismiss()
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.url_12318))
                        )
                    )
                }.show((context as FragmentActivity).supportFragmentManager, "RIJMiniCardComponentImpl")
            }

            override fun onReasonClick(isReportAnchor: Boolean, itemIndex: Int, reasonText: String) {
                reportReasonDialog?.dismiss()
                val adapter = miniCardAdapter
                // Without room info nothing is toasted or reported, but the reason dialog has
                // already been dismissed.
                if (adapter.roomService == null || adapter.roomService.liveInfo == null ||
                    adapter.roomService.liveInfo.roomInfo == null) {
                    return
                }

                // The toast is shown before the report request, and the empty callbacks below
                // ignore the request's outcome.
                adapter.toastUtil.showToast(context.getString(R.string.report_received), 2)
                adapter.supervisionService?.let {
                    // anchorUid comes from the enclosing method; the target uid falls back to 0
                    // when no open request is stored.
                    it.reportInterface?.report(
                        anchorUid,
                        adapter.roomService.liveInfo.roomInfo.roomId,
                        adapter.roomService.liveInfo.roomInfo.roomId,
                        miniCardOpenReq?.uidInfo?.uid ?: 0L,
                        reasonText,
                        object : ReportInterface.ReportCallback {
                            override fun onFail(isTimeOut: Boolean, errCode: Int, errMsg: String) {}
                            override fun onSuccess(targetUserUid: Long) {}
                        })
                }

                // Shifts list positions by one so that 0 stays free for cancel, e.g. the third
                // reason (itemIndex 2) is reported as 3.
                reportReportReasonClicked(isReportAnchor, itemIndex + 1)
            }
        })
        // getView now returns the reason dialog until the next card is shown.
        dialog = reportReasonDialog
        reportReasonDialog?.show(context)
    }

    /**
     * 关闭资料卡举报理由选择弹窗
     */
    override fun dismissReportReasonDialog() {
        reportReasonDialog?.dismiss()
    }

    /**
     * 初始化本模块的 [MiniCardAdapter]
     */
    override fun init(adapter: MiniCardAdapter) {
        miniCardAdapter = adapter
    }

    /**
     * 设置资料卡点击事件的相关回调
     */
    override fun setMiniCardCallback(callback: MiniCardCallback?) {
        miniCardCallback = callback
    }

    /**
     * 设置资料卡关注的相关回调
     */
    override fun setFollowCallback(miniCardFollowCallback: MiniCardFollowCallback?) {
        this.miniCardFollowCallback = miniCardFollowCallback
    }

    /**
     * Reaches only the current instance; openReportReasonDialog creates a new dialog and sets its
     * own callback, so a callback set here is replaced on the next open.
     */
    override fun setReportReasonCallback(callback : MiniCardComponent.ReportReasonCallback?) {
        reportReasonDialog?.setReportReasonCallback(callback)
    }

    private fun initLiveFollowEventObserver() {
        // The event's isFollow and businessUid are only logged; the handler works from the open
        // card's stored ids.
        liveFollowEventObserver = EventObserver<LiveFollowEvent> { followEvent ->
            QLog.i(TAG, "[liveFollowEventObserver] isFollow = ${followEvent.isFollow}, businessUid = ${followEvent.businessUid}")
            handlePersonalPageFollowed()
        }
        // observeForever is not tied to any lifecycle, so removeFollowEventObserver in onDestroy
        // is the only unregistration; ORIGIN delivers on the posting thread.
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LiveFollowEvent::class.java, liveFollowEventObserver)
    }

    private fun removeFollowEventObserver() {
        LifecycleEventBus.removeObserver(liveFollowEventObserver)
    }

    private fun handlePersonalPageFollowed() {
        QLog.i(TAG, "[handlePersonalPageFollowed] openCardUid = $openCardUid, openCardBusinessUid = $openCardBusinessUid")

        // The stored businessUid string is parsed as a Long; null, empty or non-numeric values
        // become 0, e.g. "12345" gives 12345 and "abc" gives 0.
        val businessUid = openCardBusinessUid?.toLongOrNull() ?: 0L

        // With no usable businessUid the event is logged and dropped, so the card is not
        // refreshed.
        if (businessUid == 0L) {
            QLog.eWithReport(
                TAG,
                "[handlePersonalPageFollowed] businessUid is 0L",
                "com/tencent/kandian/biz/live/service/custom/minicard/RIJMiniCardComponentImpl",
                "handlePersonalPageFollowed",
                "471"
            )
            return
        }

        mainScope.launch {
            // Reads the follow state from the app runtime's follow repository rather than trusting
            // the event payload.
            val isFollow = KanDianApplication.getRuntime().followRepository.queryFollowStatus(businessUid)
            val model =
                MiniCardUIModel()
            // A fresh model that carries only isFollowed, so the FOLLOW update touches just the
            // follow button.
            model.isFollowed = isFollow

            uiUpdater?.updateUi(MiniCardUiType.FOLLOW, model)
            // Reports the internal openCardUid, not the businessUid used for the lookup.
            miniCardFollowCallback?.onSuccess(openCardUid, isFollow)

            // 重新拉取资料卡信息，成功后刷新资料卡 UI
            miniCardOpenReq?.let {
                // Re-query overwrites the card fields; on success the existing dialog is updated
                // in place rather than reopened.
                queryMiniCardInfo(it, object : QueryMiniCardCallback {
                    override fun onSuccess() {
                        miniCardDialog?.updateMiniCard(miniCardUiModel)
                    }
                })
            }
        }
    }

    /**
     * Shared by the open and refresh paths; it records the target ids immediately, so report and
     * follow logic see them even if the query later fails.
     */
    private fun queryMiniCardInfo(miniCardOpenReq: MiniCardOpenReq, queryMiniCardCallback: QueryMiniCardCallback?) {
        val openMiniCardUid = miniCardOpenReq.uidInfo
        openCardUid = openMiniCardUid.uid
        openCardBusinessUid = openMiniCardUid.businessUid

        val reqModel = UIMiniCardReqModel()
        // The requester is the logged-in user together with this app's client type.
        reqModel.fromUid = MiniCardUidInfo().apply {
            uid = miniCardAdapter.loginService.loginInfo.uid
            businessUid = miniCardAdapter.loginService.loginInfo.businessUid
            clientType = miniCardAdapter.appInfo.clientType
        }

        // The target copies uid, businessUid and clientType from the request's uidInfo.
        val toMiniCardUid = MiniCardUidInfo()
        reqModel.toUid = toMiniCardUid
        toMiniCardUid.uid = openMiniCardUid.uid
        toMiniCardUid.businessUid = openMiniCardUid.businessUid
        toMiniCardUid.clientType = openMiniCardUid.clientType

        // The same constant is sent with every card query.
        reqModel.bitmap = REQUEST_MODEL_BITMAP

        miniCardAdapter.queryMiniCardInfo(reqModel, object : UIOnQueryMiniCardInfoCallback {
            override fun onFetchMiniCardSuccess(respModel: MiniCardUIModel) {
                QLog.i(TAG, "[onFetchMiniCardSuccess] respModel = $respModel")
                // The shared model is replaced on every successful query, including refreshes.
                miniCardUiModel = respModel

                miniCardUiModel?.apply {
                    // Taken from the field, not the parameter; both callers pass the stored
                    // request, so they match.
                    clickedUid = this@RIJMiniCardComponentImpl.miniCardOpenReq?.uidInfo
                    clickFrom = this@RIJMiniCardComponentImpl.miniCardOpenReq?.clickFrom
                    // Chooses between the same-platform and different-platform card styles.
                    if (isSamePlatformReq(reqModel)) {
                        styleType = MiniCardUIModel.SAME_PLAT_STYLE
                    } else {
                        styleType = MiniCardUIModel.DIFF_PLAT_STYLE
                    }
                }
                // Called only after the model is fully stamped, so showMiniCard and updateMiniCard
                // read a complete model.
                queryMiniCardCallback?.onSuccess()
            }

            // Failure only logs; the success callback is not called, so no card is shown or
            // refreshed.
            override fun onFetchMiniCardFail(errMsg: String) {
                QLog.eWithReport(
                    TAG,
                    "[onFetchMiniCardFail] errMsg = $errMsg",
                    "com/tencent/kandian/biz/live/service/custom/minicard/RIJMiniCardComponentImpl\$queryMiniCardInfo\$1",
                    "onFetchMiniCardFail",
                    "149"
                )
            }

            // 同 clientType、特定 clientType 或同 businessUid 视为同平台
            private fun isSamePlatformReq(reqModel: UIMiniCardReqModel): Boolean {
                // True when both client types match, the target has one of the two listed types,
                // or the businessUids are equal (two nulls count as equal), e.g. types 1 and 2
                // with businessUid "a" on both sides gives true.
                val fromClientType = reqModel.fromUid.clientType
                val toClientType = reqModel.toUid.clientType
                return fromClientType == toClientType ||
                        toClientType == 17122 ||
                        toClientType == 17121 ||
                        TextUtils.equals(reqModel.toUid.businessUid, reqModel.fromUid.businessUid)
            }
        })
    }

    private fun showMiniCard() {
        // A new dialog is built from the model that the preceding query just stored.
        miniCardDialog = BasicMiniCardDialog.getInstance(miniCardUiModel, miniCardAdapter.customUIConfigService)

        // Asks whether the logged-in user is an admin in this room; the answer may arrive after
        // the dialog is shown, and a failure hides the admin action.
        miniCardAdapter.supervisionService.roomAdminInterface.isAdmin(
            miniCardAdapter.roomService.liveInfo.anchorInfo.uid,
            miniCardAdapter.roomService.liveInfo.roomInfo.roomId,
            miniCardAdapter.loginService.loginInfo.uid,
            object : RoomAdminInterface.QueryIsAdminCallback {
                override fun onFail(isTimeOut: Boolean, errCode: Int, errMsg: String) {
                    miniCardDialog?.updateAdminAction(false)
                }

                override fun onSuccess(userUid: Long, isAdmin: Boolean) {
                    miniCardDialog?.updateAdminAction(isAdmin)
                }
            })

        miniCardDialog?.setMiniCardCallback(object : MiniCardCallback {
            override fun onClick(clickType: MiniCardUiType?, data: MiniCardClickData?, uiUpdater: UiUpdater?) {
                // Avatar clicks go straight to the outer callback, even for guests, with no
                // dismissal and no click report.
                if (clickType == MiniCardUiType.AVATAR) {
                    miniCardCallback?.onClick(clickType, data, uiUpdater)
                    return
                }

                // Guests get the no-login prompt, and the click is neither forwarded nor reported.
                if (miniCardAdapter.loginService.isGuest) {
                    miniCardAdapter.loginService.notifyNoLogin(NoLoginObserver.NoLoginReason.GUEST)
                    return
                }
                handleClickEvent(clickType, data, uiUpdater)
            }

            override fun onCreate(uiUpdater: UiUpdater?) {
                // Kept so that bus-driven follow refreshes can update this dialog's UI.
                this@RIJMiniCardComponentImpl.uiUpdater = uiUpdater
                // Follow state of the clicked user relative to the viewer; isFans is shown as
                // isFollowed, and a failure leaves the button unchanged.
                miniCardAdapter.queryFollowStatus(miniCardUiModel?.clickedUid, miniCardUiModel?.myUid, object :
                    UIOnQueryFollowCallback {
                    override fun onQueryFollowSuccess(isFans: Boolean) {
                        QLog.eWithReport(
                            TAG,
                            "[onQueryFollowSuccess] isFans = $isFans",
                            "com/tencent/kandian/biz/live/service/custom/minicard/RIJMiniCardComponentImpl\$showMiniCard\$2\$onCreate\$1",
                            "onQueryFollowSuccess",
                            "208"
                        )
                        // 更新关注状态
                        uiUpdater?.updateUi(MiniCardUiType.FOLLOW, MiniCardUIModel().apply { isFollowed = isFans })
                    }

                    override fun onQueryFollowFail(errMsg: String) {}
                })
                // Forwarded right after the asynchronous follow query is started, not after it
                // returns.
                miniCardCallback?.onCreate(uiUpdater)
            }

            private fun handleClickEvent(
                clickType: MiniCardUiType?,
                data: MiniCardClickData?,
                uiUpdater: UiUpdater?
            ) {
                // By default the card closes after a click, and position -1 means no zt_str1 is
                // added to the click report.
                var needDisMissMiniCard = true
                var clickedPosition = -1

                when (clickType) {
                    MiniCardUiType.MANAGE -> {
                        // Manage only records a position; the action itself is left to the outer
                        // callback.
                        clickedPosition = CLICK_POS_MANAGE
                    }
                    MiniCardUiType.REPORT -> {
                        clickedPosition = CLICK_POS_REPORT
                        // The reason dialog opens and the card is then dismissed below, since
                        // needDisMissMiniCard stays true.
                        openReportReasonDialog()
                    }
                    MiniCardUiType.HOME_PAGE -> {
                        showToast(TEXT_CLICK_HOME_PAGE)
                        clickedPosition = -1
                    }
                    MiniCardUiType.PRIVATE_LETTER -> {
                        showToast(TEXT_CLICK_PRIVATE_LETTER)
                        clickedPosition = -1
                    }
                    MiniCardUiType.FOLLOW -> {
                        // A follow click without data returns early, skipping the forwarding,
                        // dismissal and click report.
                        if (data == null) return

                        val isFollow = data.isFollow
                        // Follow is reported as 0 and unfollow as 1.
                        clickedPosition = if (isFollow) CLICK_POS_FOLLOW else CLICK_POS_UNFOLLOW

                        val followData = data
                        // On success the button shows the requested state, and the card is
                        // re-queried so its other fields refresh too.
                        miniCardAdapter.performFollowUser(followData.isFollow, followData.clickedUid, object :
                            UIOnFollowUserCallback {
                            override fun onFollowUserSuccess() {
                                val model =
                                    MiniCardUIModel()
                                model.isFollowed = isFollow

                                uiUpdater?.updateUi(MiniCardUiType.FOLLOW, model)
                                // Reports the clicked uid from the click data, not openCardUid.
                                miniCardFollowCallback?.onSuccess(followData.clickedUid.uid, isFollow)

                                // 重新拉取资料卡信息，成功后刷新资料卡 UI
                                miniCardOpenReq?.let {
                                    queryMiniCardInfo(it, object : QueryMiniCardCallback {
                                        override fun onSuccess() {
                                            miniCardDialog?.updateMiniCard(miniCardUiModel)
                                        }
                                    })
                                }
                            }

                            override fun onFollowUserFail(errMsg: String) {
                                QLog.eWithReport(
                                    TAG,
                                    "[onFollowUserFail] errMsg = $errMsg",
                                    "com/tencent/kandian/biz/live/service/custom/minicard/RIJMiniCardComponentImpl\$showMiniCard\$2\$handleClickEvent\$1",
                                    "onFollowUserFail",
                                    "265"
                                )
                                // Only the failure callback is told; the button is not reverted.
                                miniCardFollowCallback?.onFail()
                            }
                        })
                        // The card stays open on follow so the updated button can be seen.
                        needDisMissMiniCard = false
                    }
                    else -> {}
                }
                // Every click type reaching here is forwarded, including those that only toast.
                miniCardCallback?.onClick(clickType, data, uiUpdater)

                if (needDisMissMiniCard) {
                    dismissMiniCard()
                }
                // Sent for every handled click; position -1 produces a report without zt_str1.
                reportClickMiniCard(clickedPosition)
            }
        })
        // Passes this component to the dialog as its provider.
        miniCardDialog?.setProvider(this)
        // getView returns this card until a report dialog replaces it.
        dialog = miniCardDialog
        miniCardDialog?.show((context as FragmentActivity).supportFragmentManager, "BasicMiniCardDialog")

        // Exposure is reported once per show, right after the show request.
        reportExposeMiniCard()
    }

    private fun reportExposeMiniCard() {
        reportMiniCard("view", "迷你资料卡曝光一次")
    }

    private fun reportClickMiniCard(reportClickPos: Int) {
        reportMiniCard("click", "迷你资料卡点击一次", reportClickPos)
    }

    private fun reportMiniCard(
        actType: String,
        actTypeDesc: String,
        reportClickPos: Int = -1
    ) {
        // Builds one report task per call; the default -1 omits zt_str1, so exposure reports carry
        // no position.
        miniCardAdapter.dataReporter.newTask()
            .setPage("room_page")
            .setPageDesc("直播间")
            .setModule("minicard")
            .setModuleDesc("资料卡")
            .setActType(actType)
            .setActTypeDesc(actTypeDesc)
            .also {
                if (reportClickPos != -1) {
                    it.addKeyValue("zt_str1", reportClickPos)
                }
            }
            .send()
    }

    /**
     * The anchor and visitor branches differ only in module and module description.
     */
    private fun reportReportReasonClicked(isReportAnchor: Boolean, reportReasonIndex: Int) {
        if (isReportAnchor) {
            miniCardAdapter.dataReporter.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("anchor_report_list")
                .setModuleDesc("主播举报列表")
                .setActType("click")
                .setActTypeDesc("举报按钮点击一次")
                .setCommonet("举报按钮点击一次上报")
                .addKeyValue("zt_str1", reportReasonIndex)
                .send()
        } else {
            miniCardAdapter.dataReporter.newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("report_list")
                .setModuleDesc("用户举报列表")
                .setActType("click")
                .setActTypeDesc("举报按钮点击一次")
                .setCommonet("举报按钮点击一次上报")
                .addKeyValue("zt_str1", reportReasonIndex)
                .send()
        }
    }

    /**
     * Returns whichever dialog was shown last, card or report reasons, or null before the first
     * show.
     */
    override fun getView(): UIView? {
        return dialog
    }

    /**
     * The latest queried model, which is null until a query succeeds.
     */
    override fun getViewModel(): UIViewModel? {
        return miniCardUiModel
    }

    // 对外接口
    interface QueryMiniCardCallback {
        /**
         * Only success is signalled; callers get nothing on failure.
         */
        fun onSuccess()
    }

    companion object {
        const val TAG = "RIJMiniCardComponentImpl"

        /**
         * Click positions sent as zt_str1 in click reports.
         */
        private const val CLICK_POS_FOLLOW = 0
        private const val CLICK_POS_UNFOLLOW = 1
        private const val CLICK_POS_REPORT = 2
        private const val CLICK_POS_MANAGE = 3

        /**
         * Reason-report indexes: cancel is 0, listed reasons are itemIndex + 1, and "other" is 6.
         */
        private const val REPORT_CLICK_INDEX_CANCEL = 0
        private const val REPORT_CLICK_INDEX_OTHER = 6
        private const val REPORT_REASON_ITEM_OTHER_TEXT = "其他"

        /**
         * Sent as reqModel.bitmap on every card query.
         */
        private const val REQUEST_MODEL_BITMAP = 6719

        /**
         * Toast texts for the home page and private letter clicks.
         */
        private const val TEXT_CLICK_HOME_PAGE = "点击主页"
        private const val TEXT_CLICK_PRIVATE_LETTER = "点击私信"
    }
}
