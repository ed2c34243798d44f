/*
 * Sets up logging at startup. init connects QLog to reportImpl, points LogManager at a Log folder
 * under the app's files directory, and sets the user id from the current login state. It then
 * observes LoginEvent, so that a later successful login replaces the id with kdId. It also
 * force-opens color-level logging for inner channels or when push has opened it. reportImpl sends
 * each reported event as a ReportTask, unless the event's error tag and message match an entry in
 * reportIgnoredTagToMessages.
 */
package com.tencent.kandian.base.log

import android.content.Context
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.ApkChannelUtils
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.LogManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.normalThread
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

object LogInitializer {
  const val TAG = "LogInitializer"

  /**
   * User id given to LogManager when init finds no valid login; a later LoginSuccess event
   * replaces it with kdId.
   */
  const val DEFAULT_USERID = "666666"

  private const val CLOSE_LOG = false

  /**
   * 标识Tag对应哪一些特定的message，下面的message表示忽略
   */
  val reportIgnoredTagToMessages = mapOf(
      "KanDianReport.Beacon" to "modifyVideoReportInfo exception",
      "tpdlcore" to "errCode: 14010003"
  )

  val reportImpl: IReport = object : IReport {
    override fun report(event: String, params: Map<String, String>) {
      normalThread {
        // Events whose error_tag and error_msg pair matches an ignore entry are only logged here
        // and never built into a ReportTask.
        if (shouldIgnore(params["error_tag"], params["error_msg"])) {
          QLog.d(TAG, "ignore log, tag=${params["error_tag"]}, message=${params["error_msg"]}")
          return@normalThread
        }
        ReportTask(event)
            .addParams(params)
            .report(true)
      }
    }

    /**
     * @param tag
     * @param message
     * @return 这两个参数生效返回true
     */
    private fun shouldIgnore(tag: String?, message: String?): Boolean {
      // Returns true only when tag is a key of reportIgnoredTagToMessages and message contains
      // that key's text, case-sensitively. For example, tag "tpdlcore" with message "load failed
      // errCode: 14010003" is ignored, while the same tag with a null message is reported.
      tag ?: return false
      if (tag.isEmpty()) return false
      if (!reportIgnoredTagToMessages.containsKey(tag)) {
        return false
      }

      val ignoredMessageKeyWord = reportIgnoredTagToMessages[tag]
      if (ignoredMessageKeyWord != null) {
        if (message == null || !message.contains(ignoredMessageKeyWord, ignoreCase = false)) {
          return false
        }
      }

      return true
    }
  }

  private fun onLoginEvent(loginEvent: LoginEvent) {
    if (loginEvent.status == LoginSuccess) {
      LogManager.setUserId(kdId.toString())
    }
  }

  // inner channel builds, or color level opened by push
  val needForceOpenColorLevel: Boolean
    get() = (ApkChannelUtils.isInnerChannel()) || LogManager.hasOpenColorLevelByPush()

  fun init(context: Context) {
    val logPath = context.filesDir.absolutePath + "/Log"

    QLog.init(KanDianApplication.runtime.qLog, reportImpl)
    LogManager.init(context, "3.2.6", CLOSE_LOG, BuildConfig.IS_PUBLIC_VERSION, logPath)

    // Login state is read once here; successful logins after startup are handled by the LoginEvent
    // observer registered below.
    val loginStatus = accountRepository.queryLoginStatus()
    if (loginStatus == LoginValidate) {
      LogManager.setUserId(kdId.toString())
    } else {
      LogManager.setUserId(DEFAULT_USERID)
    }

    LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LoginEvent::class.java) {
      onLoginEvent(it)
    }

    QLog.i(TAG, "App cold startup! Version:3.2.6.301, isPublicVersion=${BuildConfig.IS_PUBLIC_VERSION}"
        + " NetworkType = ${NetworkManager.get().getNetworkTypeByStr()}, IsUseTestEnv: ${WnsConfig.useTestEnv}, kdid=$kdId"
        + ", is64Bit=${BuildConfig.IS_64_BIT}")
    if (needForceOpenColorLevel) {
      QLog.i(TAG, "forceOpenColorLevel")
      LogManager.openColorLevel()
    }
  }
}
