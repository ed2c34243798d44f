/*
 * Hosts the main screen: on creation it registers the network receiver, marks the main activity as
 * running, and checks the remote clipboard. It hands the launch URI to JumpHandler at most once
 * per saved state, and onDestroy undoes the receiver and the running flag. Incoming intents reach
 * MainTabPresenter before the base class, back presses need a second tap within two seconds to
 * leave, and the companion start method builds the launch intent with the tab extras.
 */
package com.tencent.kandian.biz.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.login.RemoteClipboardUtil
import com.tencent.kandian.biz.report.AccountTechReporter
import com.tencent.kandian.biz.report.AppStartTechReporter
import com.tencent.kandian.log.QLog

class MainActivity : BaseActivity() {

    /**
     * Built on first use, which is the first handleIntent call.
     */
    private val mainTabPresenter by lazy {
        MainTabPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        NetworkManager.get().registerBroadcastReceiver()
        KanDianApplication.runtime.isMainActivityRunning = true

        intent?.also {
            it.data?.also { uri ->
                if (hasHandleUri(savedInstanceState).not()) {
                    JumpHandler.processUri(uri)
                    it.putExtra(HAS_HANDLE_URI, true)
                } else {
                    QLog.i(TAG, "hasHandleUri")
                }
            }
        }
        RemoteClipboardUtil.tryGetAndProcessRemoteClipboardData()
    }

    override fun finishAfterTransition() {
        // Sends the task to the background instead of finishing, so the activity stays alive.
        moveTaskToBack(true)
    }

    override fun handleIntent(intent: Intent?): Boolean {
        // The presenter gets the intent first; only an intent it does not consume reaches the base
        // class.
        if (mainTabPresenter.handleIntent(intent)) {
            return true
        }
        return super.handleIntent(intent)
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkManager.get().unregisterBroadcastReceiver()
        KanDianApplication.runtime.isMainActivityRunning = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super saves into a throwaway Bundle, so the outState handed back holds only the flag
        // below.
        super.onSaveInstanceState(Bundle())

        // 写一个boolean值，主进程被杀之后恢复时，就不会重复处理uri了
        outState.putBoolean(HAS_HANDLE_URI, true)
    }

    private fun hasHandleUri(outState: Bundle?): Boolean {
        var hasHandleUri = false
        outState?.also {
            hasHandleUri = it.getBoolean(HAS_HANDLE_URI, false)
        }
        return hasHandleUri
    }

    override fun onBackPressed() {
        // With an enabled back callback the press goes straight to super and needExit is not
        // called, so the exit timer is left untouched.
        if (onBackPressedDispatcher.hasEnabledCallbacks() || needExit()){
            super.onBackPressed()
        }
    }

    private var lastBackTimeMillis = 0L
    private val MAX_INTERVAL_MILLIS = 2000L
    private fun needExit(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with last at 0, a press at 10000 gives 10000 > 2000, so it toasts and stores
        // 10000; a press at 11500 gives 1500, resets to 0 and returns true so the activity exits.
        return if (currentTimeMillis - lastBackTimeMillis > MAX_INTERVAL_MILLIS) {
            showToast(getString(R.string.exit_app_tips))
            lastBackTimeMillis = currentTimeMillis
            false
        } else {
            lastBackTimeMillis = 0L
            true
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs each time focus is regained, not only the first time.
        if (hasFocus) {
            AccountTechReporter.report(intent)
            AppStartTechReporter.report(intent)
        }
    }

    companion object {
        private const val TAG = "MainActivity"
        const val SELECT_MAIN_TAB_BY_TAB_ID = "select_main_tab_by_tab_id"
        const val SELECT_SUB_TAB_BY_CHANNEL_ID = "select_sub_tab_by_channel_id"
        private const val HAS_HANDLE_URI = "has_handle_uri"

        fun start(context: Context,
            mainTabId: Int? = null,
            channelId: Int? = null,
            refreshRowKey: String = "",
            uin: String = "",
            uri: Uri? = null) {
            val intent = Intent()
            intent.data = uri
            intent.putExtra(SELECT_MAIN_TAB_BY_TAB_ID, mainTabId)
            intent.putExtra(SELECT_SUB_TAB_BY_CHANNEL_ID, channelId)
            intent.putExtra("rowkey", refreshRowKey)
            intent.putExtra("uin", uin)
            // Starting an activity from a non-Activity context, such as the application, requires
            // the new task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
