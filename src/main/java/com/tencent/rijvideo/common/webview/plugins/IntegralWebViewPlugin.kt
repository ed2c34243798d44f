/*
 * Bridges JavaScript calls in the "integral" namespace of a web page to native point-task
 * features. handleJsRequest looks up the called method name in mMap, which init fills with handler
 * functions. Each handler reads string arguments from the page's map, may update PointTaskManager,
 * show a share dialog or send a report, and then answers the page through callbackToJS using the
 * page's callbackId. Three methods only store a callbackId. EventBus observers registered in
 * onCreate and removed in onDestroy answer those stored ids later, when a matching event arrives.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.module.config.ConfigManager
import com.tencent.rijvideo.module.pointtask.PointTaskManager
import com.tencent.rijvideo.module.pointtask.PrizeShareHelper
import com.tencent.rijvideo.biz.main.ui.HomeFragment
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.biz.pointtask.data.event.BonusMessageEvent
import com.tencent.rijvideo.biz.pointtask.data.event.BonusMessageListEvent
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventbus.EventBus
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.WebViewPlugin
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.Random

/**
 * Every handler in mMap returns true, so handleJsRequest reports a call as handled whenever its
 * method name is registered. The constructor's fragment is captured by acceptReward, while the
 * other handlers use mFragment at call time.
 */
class IntegralWebViewPlugin(fragment: WebViewFragment) : WebViewPlugin(fragment) {

    // Reports the share result back to the page that started the share.
    private val mShareResultObserver: (ShareManager.ShareEvent) -> Unit = { data ->
        mShareCallback?.let { callback ->
            val json = getCallbackResult(0, "")
            // The reply adds operationType 2, the stored channel and the event's share result. The
            // stored id is cleared afterwards, so each id answers at most one share event.
            val result = JSONObject()
            result.put("operationType", 2)
            result.put("channelType", mShareChannel)
            result.put("shareResult", data.shareResult)
            json.put("result", result)
            mFragment?.callbackToJS(callback, json.toString())
        }
        mShareCallback = null
    }

    /**
     * Only bonus messages of subType 4 or 16 answer the stored divide-cash callback, and all other
     * subtypes are ignored. The id is not cleared, so every matching message answers it again.
     */
    private val mPutBonusMessageObserver: (PointTaskManager.PutBonusMessageEvent) -> Unit = { data ->
        when (data.bonusMessage.subType) {
            4, 16 -> {
                mDivideCashPushMessageCallback?.let { callback ->
                    if (callback.isNotEmpty()) mFragment?.callbackToJS(callback
                        , getCallbackResult(0, "").toString())
                }
            }
        }
    }

    /**
     * isSuccess maps to code 0, and anything else maps to -1 with the event's errorMsg, or an
     * empty string if errorMsg is null. The stored id stays set for later events.
     */
    private val mBindFriendObserver: (PointTaskManager.BindFriendEvent) -> Unit = { data ->
        mBindFriendSuccessCallback?.let { callback ->
            if (callback.isNotEmpty()) mFragment?.callbackToJS(callback
                , getCallbackResult(if (data.isSuccess) 0 else -1, data.errorMsg ?: "").toString())
        }
    }

    /**
     * Uses the same success mapping as the bind-friend observer: 0 or -1, with errorMsg defaulting
     * to empty. It answers every push task event while an id is stored.
     */
    private val mPushTaskEventObserver: (PointTaskManager.PushTaskEvent) -> Unit = { data ->
        mPushRewardCollectMessageCallback?.let { callback ->
            if (callback.isNotEmpty()) {
                mFragment?.callbackToJS(callback
                    , getCallbackResult(if (data.isSuccess) 0 else -1, data.errorMsg ?: "").toString())
            }
        }
    }

    /**
     * These three ids are set by the matching JS methods, and a new call replaces the old id. A
     * null or empty id means the observers send nothing.
     */
    private var mDivideCashPushMessageCallback: String? = null
    private var mBindFriendSuccessCallback: String? = null
    private var mPushRewardCollectMessageCallback: String? = null

    /**
     * Both are read only by mShareResultObserver, and mShareChannel is sent to the page as
     * channelType.
     */
    private var mShareCallback: String? = null
    private var mShareChannel: Int = 0

    // JS method name to its handler.
    private val mMap = HashMap<String, (map: HashMap<String, String>) -> Boolean>()

    /**
     * The key constants name both incoming JS arguments and the fields put into BonusMessage JSON
     * payloads, so the two sides share spelling.
     */
    companion object {
        const val namespace = "integral"
        const val TAG = "IntegralWebViewPlugin"

        const val NICKNAME = "nickname"
        const val AVATAR_URL = "avatarUrl"
        const val TODAY_INCOME = "todayIncome"
        const val CASH_BALANCE = "cashBalance"
        const val AVAILABLE_COIN = "availableCoin"
    }

    // Uses the fragment this plugin was created with, not the current mFragment.
    private val acceptReward: (HashMap<String, String>) -> Boolean = { map ->
        val callbackId = map["callbackId"]
        if (fragment is HomeFragment)
            fragment.onAcceptReward()

        callbackId?.let {
            // Success is answered whether or not the captured fragment is a HomeFragment.
            mFragment?.callbackToJS(it, "{\"errCode\": 0, \"errMsg\": \"\"}")
        }

        true
    }

    /**
     * acceptReward must stay declared above this block, because property initializers and init
     * blocks run in source order. Keys must match the page's method names exactly, and a repeated
     * key would replace the earlier handler.
     */
    init {
        mMap["showInputCoinNumberView"] = ::showInputCoinNumberView
        mMap["showCopyInvitationCodeSuccessView"] = ::showCopyInvitationCodeSuccessView
        mMap["showInputInvitationCodeSuccessView"] = ::showInputInvitationCodeSuccessView
        mMap["showIntegralTaskFinishView"] = ::showIntegralTaskFinishView
        mMap["showInviteFriendShareView"] = ::showInviteFriendShareView
        mMap["integralTabCountDownCalibration"] = ::integralTabCountDownCalibration
        mMap["showTotalDivideCashShareView"] = ::showTotalDivideCashShareView
        mMap["showAuctionPrizeShareView"] = ::showAuctionPrizeShareView
        mMap["divideCashPushMessage"] = ::divideCashPushMessage
        mMap["bindFriendSuccess"] = ::bindFriendSuccess
        mMap["guidePageShow"] = ::guidePageShow
        mMap["pushRewardCollectMessage"] = ::pushRewardCollectMessage
        mMap["acceptReward"] = acceptReward
        mMap["requestAcceptPackage"] = ::requestAcceptPackage
        mMap["requestAcceptAuctionPrize"] = ::requestAcceptAuctionPrize
    }

    /**
     * Acknowledges the call with success and has no other effect.
     */
    private fun showInputCoinNumberView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Acknowledges the call with success and has no other effect.
     */
    private fun showCopyInvitationCodeSuccessView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Arguments are URL-decoded, and missing ones become empty strings. The payload is wrapped in
     * a BonusMessageEvent with type 1 and handed to PointTaskManager before the page is answered.
     */
    private fun showInputInvitationCodeSuccessView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val nickname = URLDecoder.decode(map[NICKNAME] ?: "")
        val avatarUrl = URLDecoder.decode(map[AVATAR_URL] ?: "")
        val msgID = URLDecoder.decode(map["msgID"] ?: "")
        VideoApplication.getAppContext()
            .getManager(PointTaskManager::class.java)
            .putBonusMessage(BonusMessageEvent(BonusMessage(object : JSONObject() {
                init {
                    put("msgID", msgID)
                    put(NICKNAME, nickname)
                    put(AVATAR_URL, avatarUrl)
                }
            }), 1))
        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Does nothing unless the current fragment is a visible HomeFragment; in that case, not even
     * the callback is sent.
     */
    private fun showIntegralTaskFinishView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        // A missing or non-numeric rewardCoin becomes 0.
        val coin: Long = map["rewardCoin"]?.toLongOrNull() ?: 0
        var msgIdArray = URLDecoder.decode(map["msgIdArray"] ?: "")
        if (msgIdArray.isEmpty()) {
            // An empty argument becomes "[]", which parses into no messages, so nothing is posted.
            msgIdArray = JSONArray().toString()
        }
        val curFragment = mFragment
        if (curFragment is HomeFragment && curFragment.isFragmentVisible()) {
            try {
                // For example, ["a","b"] with rewardCoin 50 gives two messages, and only the first
                // has rewardNum 50. Malformed JSON is logged, and the page is still answered.
                val jsonArr = JSONArray(msgIdArray)
                val messageList = ArrayList<BonusMessage>()
                for (i in 0 until jsonArr.length()) {
                    val msg = BonusMessage()
                    msg.id = jsonArr.optString(i)
                    messageList.add(msg)
                }
                if (messageList.isNotEmpty()) {
                    messageList[0].rewardNum = coin
                    VideoApplication.getAppContext()
                        .getManager(PointTaskManager::class.java)
                        .putBonusMessageList(BonusMessageListEvent(messageList))
                }
            } catch (e: Exception) {
                Logger.w(TAG, "showIntegralTaskFinishView", e)
            }
            callbackId?.let {
                mFragment?.callbackToJS(it, "{\"errCode\": 0, \"errMsg\": \"\"}")
            }
        }
        return true
    }

    /**
     * The dialog needs both an activity and a HomeFragment, but success is answered in every case.
     * Only qrCodeUrl is URL-decoded here; nickname is passed as received.
     */
    private fun showInviteFriendShareView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val nickname = map[NICKNAME] ?: ""
        val qrCodeUrl = URLDecoder.decode(map["qrCodeUrl"] ?: "")
        val curActivity = mFragment?.getBaseActivity()
        curActivity?.let {
            if (mFragment is HomeFragment) {
                InviteFriendDialogFragment.newInstance(nickname, "", qrCodeUrl)
                    .show(it.supportFragmentManager, "InviteFriendDialogFragment")
            }
        }
        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Non-numeric or missing times become 0, and isVote is true only for the exact string "1".
     */
    private fun integralTabCountDownCalibration(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val serverTime = map["currentTime"]?.toLongOrNull() ?: 0
        val voteBeginTime = map["voteBeginTime"]?.toLongOrNull() ?: 0
        val voteEndTime = map["voteEndTime"]?.toLongOrNull() ?: 0
        val bonusBeginTime = map["bonusBeginTime"]?.toLongOrNull() ?: 0
        val bonusEndTime = map["bonusEndTime"]?.toLongOrNull() ?: 0
        val isVote = map["isVote"] == "1"
        val pointTaskManager = VideoApplication.getAppContext()
                .getManager(PointTaskManager::class.java)
        // Times and the vote flag come from the page, while bonusType, votePackageId and isScored
        // are carried over from the current bubble info. They fall back to null, 0 and false when
        // there is none.
        val bubbleInfo = PointTaskManager.BubbleInfo(
                true,
                serverTime = serverTime,
                voteBeginTime = voteBeginTime,
                voteEndTime = voteEndTime,
                scoreBeginTime = bonusBeginTime,
                scoreEndTime = bonusEndTime,
                bonusType = pointTaskManager.getBubbleInfo()?.bonusType,
                isVoted = isVote,
                votePackageId = pointTaskManager.getBubbleInfo()?.votePackageId ?: 0
                , isScored = pointTaskManager.getBubbleInfo()?.isScored ?: false
        )
        // The whole bubble info is replaced by this new object.
        pointTaskManager.updateBubbleInfo(bubbleInfo)

        callbackId?.let {
            mFragment?.callbackToJS(it, "{\"errCode\": 0, \"errMsg\": \"\"}")
        }

        return true
    }

    /**
     * Numbers that are missing or fail to parse become 0. Only qrCodeUrl, and later dateStr, are
     * URL-decoded.
     */
    private fun showTotalDivideCashShareView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val nickname = map[NICKNAME] ?: ""
        val avatarUrl = map[AVATAR_URL] ?: ""
        val todayIncome = map[TODAY_INCOME]?.toLongOrNull() ?: 0
        val cashBalance = map[CASH_BALANCE]?.toLongOrNull() ?: 0
        val availableCoin = map[AVAILABLE_COIN]?.toLongOrNull() ?: 0
        val qrCodeUrl = URLDecoder.decode(map["qrCodeUrl"] ?: "")
        val pageType = map["pageType"]?.toIntOrNull() ?: 0
        val msg = BonusMessage(object : JSONObject() {
            init {
                put(NICKNAME, nickname)
                put(AVATAR_URL, avatarUrl)
                put(TODAY_INCOME, todayIncome)
                put("qrCodeUrl", qrCodeUrl)
            }
        })
        val curActivity = mFragment?.getBaseActivity()

        curActivity?.let {
            // pageType 1 is today's share page, anything else the total one.
            if (pageType == 1) {
                // percent selects the configured text set in the today view, for example 30 leads
                // to the key "bonus_activity_divide_cash_30_percent".
                val percent = map["percent"]?.toIntOrNull() ?: 0
                msg.bonusPercent = percent
                val dateStr = URLDecoder.decode(map["dateStr"] ?: "")
                msg.cashText = dateStr

                showTotalDivideCashShareViewForToday(it, msg, cashBalance, availableCoin)
            } else {
                showTotalDivideCashShareViewForTotal(it, msg, cashBalance, availableCoin)
            }
        }

        // Success is answered even when there is no activity and no view is shown.
        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Called from the share panel with the channel the user picked. It sends balance, coins,
     * channel and the message's rewardNum under one event code.
     */
    private fun reportClickOnPanel(msg: BonusMessage, cashBalance: Long, availableCoin: Long, shareChannel: Int) {
        val report = ReportTask.create()
        report.setEventCode("KS000245")
        report.addParam("cust_bal", cashBalance)
        report.addParam("income", msg.rewardNum)
        report.addParam("coins", availableCoin)
        report.addParam("show_channel", shareChannel)
        report.send()
    }

    /**
     * The text is looked up under config id 146, with the literal string as the fallback.
     */
    private fun showTotalDivideCashShareViewForToday(activity: BaseActivity, msg: BonusMessage, cashBalance: Long, availableCoin: Long) {
        // Configured texts are "|"-separated alternatives; one is picked at random.
        val texts = ConfigManager.getString(146,
                "bonus_activity_divide_cash_${msg.bonusPercent}_percent",
                "真不错，我离一个亿的小目标又更近一步了！"
        ).split("|")
        // The chosen text is then split on the two-character sequence backslash-n, because split
        // with a String argument matches literally. split always yields at least one element, so
        // nextInt gets a positive bound; for example, "A|B" gives two choices.
        val text = texts[Random().nextInt(texts.size)].split("\\n")

        PrizeShareHelper.showTodayShareView(activity,
                msg,
                text,
                { shareChannel -> reportClickOnPanel(msg, cashBalance, availableCoin, shareChannel) }
        )
    }

    /**
     * Unlike the today view, no configured text is passed, but the same click report is attached.
     */
    private fun showTotalDivideCashShareViewForTotal(activity: BaseActivity, msg: BonusMessage, cashBalance: Long, availableCoin: Long) {
        PrizeShareHelper.showTotalShareView(
            activity,
            msg,
            { shareChannel -> reportClickOnPanel(msg, cashBalance, availableCoin, shareChannel) }
        )
    }

    /**
     * A missing or non-numeric coinNum becomes 0, and a negative one is raised to 0, so -5 becomes
     * 0.
     */
    private fun showAuctionPrizeShareView(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val nickname = map[NICKNAME] ?: ""
        val avatarUrl = map[AVATAR_URL] ?: ""
        var coinNum: Int = map["coinNum"]?.toIntOrNull() ?: 0
        val date = URLDecoder.decode(map["date"] ?: "")
        if (coinNum < 0) coinNum = 0
        val qrCodeUrl = URLDecoder.decode(map["qrCodeUrl"] ?: "")

        val msg = BonusMessage(object : JSONObject() {
            init {
                put(NICKNAME, nickname)
                put(AVATAR_URL, avatarUrl)
                put("date", date)
                put("coinNum", coinNum)
                put("qrCodeUrl", qrCodeUrl)
            }
        })
        val curActivity = mFragment?.getBaseActivity()

        // Without an activity no view is shown, but the page still gets success.
        curActivity?.let {
            PrizeShareHelper.showAuctionShareView(
                it,
                msg
            )
        }

        callbackId?.let {
            mFragment?.callbackToJS(it, getCallbackResult(0, "").toString())
        }
        return true
    }

    /**
     * Sends no reply now; a call without callbackId stores null and stops later replies.
     */
    private fun divideCashPushMessage(map: HashMap<String, String>): Boolean {
        mDivideCashPushMessageCallback = map["callbackId"]
        return true
    }

    /**
     * Sends no reply now; a call without callbackId stores null and stops later replies.
     */
    private fun bindFriendSuccess(map: HashMap<String, String>): Boolean {
        mBindFriendSuccessCallback = map["callbackId"]
        return true
    }

    /**
     * Sends no reply now; a call without callbackId stores null and stops later replies.
     */
    private fun pushRewardCollectMessage(map: HashMap<String, String>): Boolean {
        mPushRewardCollectMessageCallback = map["callbackId"]
        return true
    }

    /**
     * A missing or non-numeric operation becomes null, and the call then only answers success.
     */
    private fun guidePageShow(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val type = map["operation"]?.toIntOrNull()

        val result = getCallbackResult(0, "")

        // operation 1 queries whether the guide page was shown, 2 marks it as shown.
        if (type == 1) {
            // Adds result 1 if the guide page was already shown, and 0 otherwise.
            result.put("result", if (VideoApplication.getAppContext()
                    .getManager(PointTaskManager::class.java).isGuidePageShown()) 1 else 0)
        } else if (type == 2) {
            // The page is marked as shown before the HomeFragment is notified, so a later query
            // from the fragment sees it as shown.
            VideoApplication.getAppContext()
                .getManager(PointTaskManager::class.java).setGuidePageShown()
            val curFragment = mFragment
            if (curFragment is HomeFragment) {
                curFragment.onGuidePageShown()
            }
        }

        callbackId?.let {
            mFragment?.callbackToJS(it, result.toString())
        }
        return true
    }

    /**
     * A packageID that is missing, non-numeric, zero or negative gets errCode 1. Any positive
     * value is answered with success, and nothing else is done.
     */
    private fun requestAcceptPackage(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        val pkgID = map["packageID"]?.toLongOrNull() ?: 0
        if (pkgID <= 0) {
            callbackId?.let {
                mFragment?.callbackToJS(it, "{\"errCode\": 1, \"errMsg\": \"bad packageID\"}")
            }
            return true
        }
        callbackId?.let {
            mFragment?.callbackToJS(it, "{\"errCode\": 0, \"errMsg\": \"\"}")
        }
        return true
    }

    /**
     * Acknowledges the call with success and does nothing else.
     */
    private fun requestAcceptAuctionPrize(map: HashMap<String, String>): Boolean {
        val callbackId = map["callbackId"]
        callbackId?.let {
            mFragment?.callbackToJS(it, "{\"errCode\": 0, \"errMsg\": \"\"}")
        }

        return true
    }

    /**
     * When the method is not in mMap, the call goes to the base plugin with its original
     * arguments.
     */
    override fun handleJsRequest(url: String, namespace: String, method: String, argMap: HashMap<String, String>): Boolean {
        return mMap[method]?.let { f ->
            f(argMap)
        } ?: super.handleJsRequest(url, namespace, method, argMap)
    }

    /**
     * The observers are stored lambda properties, so the same instances are later passed to
     * unregister. Events arriving before onCreate or after onDestroy are not seen.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getInstance().register(mShareResultObserver, ShareManager.ShareEvent::class.java)
        EventBus.getInstance().register(mPutBonusMessageObserver, PointTaskManager.PutBonusMessageEvent::class.java)
        EventBus.getInstance().register(mBindFriendObserver, PointTaskManager.BindFriendEvent::class.java)
        EventBus.getInstance().register(mPushTaskEventObserver, PointTaskManager.PushTaskEvent::class.java)
    }

    /**
     * Each unregister mirrors one register call in onCreate, with the same observer and event
     * class.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(mShareResultObserver, ShareManager.ShareEvent::class.java)
        EventBus.getInstance().unregister(mPutBonusMessageObserver, PointTaskManager.PutBonusMessageEvent::class.java)
        EventBus.getInstance().unregister(mBindFriendObserver, PointTaskManager.BindFriendEvent::class.java)
        EventBus.getInstance().unregister(mPushTaskEventObserver, PointTaskManager.PushTaskEvent::class.java)
    }
}
