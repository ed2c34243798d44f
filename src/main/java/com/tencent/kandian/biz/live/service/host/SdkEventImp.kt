/*
 * Receives the live SDK's lifecycle callbacks, and nearly all of them only write a log line.
 * Session maps are flattened by getHashMapString before logging. The exception is onChargeJump,
 * which registers a ChargeEventObserver for MidasPayEvent on the event bus and then opens the
 * recharge dialog on the top activity. When the payment event arrives, the observer first
 * unregisters itself. On success it queries the room's balance service and passes the balance to
 * the stored HostChargeCallback. On failure it reports the error to that callback instead.
 */
package com.tencent.kandian.biz.live.service.host

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.tencent.falco.base.libapi.hostproxy.HostChargeCallback
import com.tencent.falco.base.libapi.hostproxy.SdkEventInterface
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceReq
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceRsp
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper
import com.tencent.kandian.biz.wallet.MidasPayEvent
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

class SdkEventImp : SdkEventInterface {
    /**
     * Created lazily on the first charge jump and reused for every later one. It holds the
     * callback from the most recent charge request.
     */
    private var chargeObserver: ChargeEventObserver? = null

    override fun onLoginSuccess(uid: Long, businessUid: String?, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onLoginSuccess] uid = " + uid + ", businessUid = " + businessUid + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onLoginFail(businessUid: String?, errCode: Int, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onLoginFail] businessUid = " + businessUid + ", errCode = " + errCode + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onPlayError(isOutEnter: Boolean, errorCode: Int, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onPlayError], errorCode = " + errorCode + ", source = " + source + ", sessions = " + sessions)
    }

    override fun onFirstFrame(isOutEnter: Boolean, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onFirstFrame] isOutEnter = " + isOutEnter + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onStartEnterRoom(roomId: Long, isOutEnter: Boolean, isReLogin: Boolean, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onStartEnterRoom] roomId = " + roomId + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onEnterRoomSuccess(roomId: Long, isOutEnter: Boolean, isReLogin: Boolean, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onEnterRoomSuccess] roomId = " + roomId + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onEnterRoomFail(roomId: Long, errCode: Int, isOutEnter: Boolean, isReLogin: Boolean, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onEnterRoomFail] roomId = " + roomId + ", errCode = " + errCode + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun onStartLive() {
        QLog.i(TAG, "[onStartLive]")
    }

    override fun onExitLive() {
        QLog.i(TAG, "[onExitLive]")
    }

    override fun onCreateRoom() {
        QLog.i(TAG, "[onCreateRoom]")
    }

    override fun onDestroyRoom() {
        QLog.i(TAG, "[onDestroyRoom]")
    }

    override fun onExitRoom() {
        QLog.i(TAG, "[onExitRoom]")
    }

    override fun onCoreUILoaded() {
        QLog.i(TAG, "[onCoreUILoaded]")
    }

    override fun onStartLogin(businessUid: String?, source: String?, sessions: HashMap<String, Any>?) {
        QLog.i(TAG, "[onStartLogin] businessUid = " + businessUid + ", source = " + source + ", sessions = " + getHashMapString(sessions))
    }

    override fun overridePendingTransition(activity: Activity?) {
        QLog.i(TAG, "[overridePendingTransition]")
    }

    /**
     * Always returns false after logging, so this host never reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        QLog.i(TAG, "[onBackPressed]")
        return false
    }

    override fun onTransferWebViewAction(methodName: String?, webViewCallBack: Runnable?, params: Map<String, String>?) {
        QLog.i(TAG, "[onTransferWebViewAction], methodName = " + methodName)
    }

    override fun onChargeJump(chargeCallback: HostChargeCallback?) {
        // Without a top activity nothing happens: no observer is registered, no dialog is shown
        // and the charge callback is never invoked.
        val currentActivity = KanDianApplication.getRuntime().topActivity
        if (currentActivity != null) {
            if (chargeObserver == null) {
                chargeObserver = ChargeEventObserver()
            } else {
                // A reused observer is removed first so it is not registered with the bus a second
                // time when an earlier charge never produced a payment event.
                LifecycleEventBus.removeObserver(chargeObserver!!)
            }
            // The observer is tied to the current activity as its lifecycle owner.
            LifecycleEventBus.observe(
                ThreadMode.ORIGIN,
                currentActivity as LifecycleOwner,
                MidasPayEvent::class.java, chargeObserver!!
            )

            // The callback is stored before the dialog opens, so any payment event raised from the
            // dialog finds it in place. A null callback makes onEvent do nothing beyond
            // unregistering.
            chargeObserver!!.setChargeCallback(chargeCallback)

            BottomPopupDialogHelper.showReChargeDialog(currentActivity)
        }
    }

    /**
     * A null map gives an empty string. Otherwise the text starts with a newline and holds one
     * line per entry. For example, a map with a=1 gives a newline, then "key = a, value = 1 " and
     * another newline.
     */
    private fun getHashMapString(map: HashMap<String, Any>?): String {
        if (map == null) {
            return ""
        }

        val sb = StringBuilder("\n")
        for ((key, value) in map) {
            sb.append("key = $key, value = $value \n")
        }
        return sb.toString()
    }

    /**
     * Acts as a one-shot listener: each MidasPayEvent it receives detaches it, so every new charge
     * must register it again.
     */
    class ChargeEventObserver : EventObserver<MidasPayEvent> {
        private var chargeCallback: HostChargeCallback? = null

        override fun onEvent(event: MidasPayEvent) {
            // Because the observer is removed before the event is handled, at most one payment
            // result per registration reaches the callback.
            LifecycleEventBus.removeObserver(this)
            val callback = this.chargeCallback
            if (callback != null) {
                val payResult = event.payResult
                // A payResult of 0 counts as success and triggers a balance query. Any other value
                // is passed through as the error code together with a fixed payment-failure
                // message.
                if (payResult == 0) {
                    queryBalance(callback)
                } else {
                    callback.onChargeError(payResult, "支付失败")
                }
            }
        }

        /**
         * Sends an empty request to the current room's balance service. The charge callback is
         * completed later, from the response handlers below.
         */
        private fun queryBalance(callback: HostChargeCallback) {
            val balanceRequest = QueryTBalanceReq()
            BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine()
                .getService(BalanceServiceInterface::class.java).queryTBalance(
                    balanceRequest,
                    object : BalanceServiceInterface.QueryTBalanceCallback {
                        override fun onGetBalance(rsp: QueryTBalanceRsp) {
                            callback.onChargeOk(rsp.mBalance)
                        }

                        // A null errMsg is replaced with a fixed balance-query-failure message, so
                        // onChargeError always receives text.
                        override fun onFail(errCode: Int, errMsg: String?) {
                            callback.onChargeError(errCode, if (errMsg == null) "查询余额失败" else errMsg)
                        }
                    })
        }

        fun getChargeCallback(): HostChargeCallback? {
            return chargeCallback
        }

        fun setChargeCallback(chargeCallback: HostChargeCallback?) {
            this.chargeCallback = chargeCallback
        }
    }
    companion object {
        const val TAG = "SdkEventImp"
    }
}
