/*
 * Runs an hourly refresh of temporary login info for as long as the user stays logged in. onLogin
 * starts one loop in a MainScope, and the null check on mainScope keeps a second login from
 * starting another loop. onLogout cancels that scope and clears the field, so the next login
 * starts a fresh loop.
 */
package com.tencent.kandian.biz.login

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.ProcessLifeCycleObserver
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AppInitializer
class TempLoginInitializer: BaseInitializer() {
    var mainScope: CoroutineScope? = null

    override fun onLogin() {
        super.onLogin()

        scheduleUpdateTempLoginInfo()
    }

    override fun onLogout() {
        super.onLogout()

        // Cancelling interrupts the pending delay, which ends the loop through the caught
        // CancellationException. Clearing the field lets the next onLogin create a new scope.
        mainScope?.cancel()
        mainScope = null
    }

    private fun scheduleUpdateTempLoginInfo() {
        if (mainScope == null) {
            mainScope = MainScope()
            mainScope?.launch {
                try {
                    QLog.i(TAG, "start scheduleUpdateTempLoginInfo")
                    while (isActive) {
                        // The check comes before each delay, so the first refresh runs right after
                        // login if the app is in front. A tick missed in the background waits a
                        // full interval (60 * 60 * 1000 ms, one hour).
                        if (ProcessLifeCycleObserver.isAppFront()) {
                            accountRepository.updateTempBizLoginInfo()
                        }

                        delay(TEMP_LOGIN_INFO_UPDATE_INTERVAL)
                    }
                } catch (e: CancellationException) {
                    QLog.i(TAG, "cancel scheduleUpdateTempLoginInfo")
                }
            }
        } else {
            QLog.i(TAG, "has scheduleUpdateTempLoginInfo")
        }
    }

    companion object {
        const val TAG = "KDAccount.Initializer"
        const val TEMP_LOGIN_INFO_UPDATE_INTERVAL = 60 * 60 * 1000L
    }
}
