/*
 * Opens a live room only after two login checks pass. First, the app's login interceptor must
 * report a logged-in user. Then the live SDK's own login must be active, or be restored from login
 * info fetched on the IO dispatcher. enterRoom launches on a main-thread scope, so toasts and the
 * SDK call run on the main thread, while the fetch is switched to IO. If either check fails, the
 * user sees the same failure toast.
 */
package com.tencent.kandian.biz.live.util

import android.content.Context
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LiveJumpUtils {

    const val TAG = "LiveJumpUtils"

    private const val enterRoomFailedMsg = "进入直播间失败, 请稍后重试"

    /**
     * 使用此协程作用域启动协程
     */
    private val mainScope = MainScope()


    //获取直播登录信息
    suspend fun ensureLoginDataValid(): Boolean {
        // A null user engine counts as not logged in, so the fallback fetch runs.
        val isLogin = LiveSDK.userEngine?.loginSuccess() ?: false
        if (isLogin) {
            QLog.i(TAG, "[ensureLoginDataValid] isLogin = $isLogin")
            return true
        } else {
            // The login info is passed to the host login only when isValid holds, and the returned
            // flag reuses that same check, so true always means the data was applied.
            return withContext(Dispatchers.IO) {
                val info = LiveInfoRepository.requestLiveLoginInfo()
                if (info.isValid()) {
                    HostLoginImp.initLoginData(info)
                }
                info.isValid()
            }
        }


    }

    fun enterRoom(context: Context, roomId: Long) {
        // The coroutine runs on the main dispatcher, so showToast and enterLive are called on the
        // main thread between suspension points.
        mainScope.launch {
            val ensureLogin = KanDianApplication.getRuntime().loginInterceptor.doAfterLoginSuspend(ILoginRequester.From.ENTER_LIVE_ROOM.id)
            if(!ensureLogin){
                showToast(enterRoomFailedMsg)
                return@launch
            }
            // This is reached only after the interceptor confirms a logged-in app account, so the
            // live login fetch has an account to act on.
            val isLoginDataValida = ensureLoginDataValid()
            QLog.i(TAG, "[enterRoom] isLoginDataValid = $isLoginDataValida")
            if(isLoginDataValida){
                val config = EnterRoomConfig()
                config.roomId = roomId
                config.source = "看点"
                config.videoFormat = 1
                config.supportVideoFormats = arrayOf(EnterRoomConfig.VideoFormat.RTMP)
                val sessions = HashMap<String, Any>()
                // Records the entry moment in epoch milliseconds under the enterLive key.
                sessions["enterLive"] = System.currentTimeMillis()
                config.sessions = sessions
                LiveSDK.enterLive(context, config)

                QLog.i(TAG, "[enterRoom], roomId = $roomId")
            }else{
                showToast(enterRoomFailedMsg)
            }
        }
    }

}
