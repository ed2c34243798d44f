/*
 * Bridges a Flutter engine to native Android features through one method channel. Each call from
 * Dart is looked up by name in a table of handler functions, and the matching handler runs. The
 * features include preferences, logging and reports, navigation, permission checks, phone binding,
 * requests, red-dot state and saving pictures to the gallery. `initMethodChannel` must run before
 * any call can arrive, because it creates the channel, fills the table and installs the
 * dispatcher. Some handlers reply at once, some reply later from a coroutine or callback, and some
 * act without sending any reply.
 */
package com.tencent.kandian.biz.flutter

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tencent.feedback.eup.CrashReport
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.MD5
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.biz.flutter.setting.UserDrawSettingActivityLight
import com.tencent.kandian.biz.flutter.settingPageRedDot.GetRedDotConfig
import com.tencent.kandian.biz.flutter.util.FlutterAladdinConfigUtil
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.viola.modules.NotifyModule
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.glue.router.RIJJumpUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.offline.CommonDownloader
import com.tencent.lifecycleeventbus.LifecycleEventBus
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

object FlutterMethodChannelUtils {
    const val METHOD_CHANNEL_NAME = "kd.method.channel"
    const val TAG = "FlutterMethodChannelUtils"

    /**
     * Keys read from the argument map Dart sends with a call; a missing key yields null, and a
     * cast such as `as String` on it throws inside the handler.
     */
    private const val PARAM_CMD = "paramCmd"
    private const val PARAM_REQ_DATA = "paramReqData"
    private const val PARAM_RSP_DATA = "paramRspData"
    private const val PARAM_RET_CODE = "paramRetCode"

    // getSpValue, setSpValue
    private const val PARAM_SP_KEY = "paramSpKey"
    private const val PARAM_SP_DEFAULT_VALUE = "paramSpDefaultValue"
    private const val PARAM_SP_VALUE = "paramSpValue"

    // writeLog
    private const val PARAM_LOG_LEVEL = "paramLogLevel"
    private const val PARAM_LOG_STR = "paramLogStr"

    // reportBeacon
    private const val PARAM_JSON = "paramJSON"

    // reportError
    private const val PARAM_ERROR_MSG = "paramErrorMsg"
    private const val PARAM_ERROR_STACK = "paramErrorStack"

    // updateRedDot
    private const val PARAM_RED_DOT_ID = "id"
    private const val PARAM_RED_DOT_TIMESTAMP = "timestamp"

    /**
     * Read by `handleReportBeacon` together with `PARAM_JSON` to name the event being reported.
     */
    private const val PARAM_EVENT_CODE = "paramEventCode"

    // getUserInfoByUid
    private const val PARAM_GET_USER_INFO_TYPE = "paramGetUserInfoType"
    private const val PARAM_GET_USER_INFO_UIN_LIST = "paramGetUserInfoUinList"
    private const val PARAM_USER_NICKNAME = "paramUserNickname"
    private const val PARAM_USER_HEAD_URL = "paramUserHeadUrl"
    private const val PARAM_USER_UID = "paramUserUid"

    // getAladdinConfig
    private const val PARAM_ALADDIN_CONFIG_ID = "paramAladdinConfigId"
    private const val PARAM_ALADDIN_KEY = "paramAladdinKey"
    private const val PARAM_ALADDIN_DEFAULT_VALUE = "paramAladdinDefaultValue"

    // method names called from Flutter
    private const val MN_EXIT_USER_DRAWER = "exitUserDrawer"
    private const val MN_LOGOUT = "logout"
    private const val MN_JUMP_TO_PAGE = "jumpToPage"
    private const val MN_JUMP_TO_FEEDBACK_PAGE = "jumpToFeedbackPage"
    private const val MN_GET_SP_VALUE = "getSpValue"
    private const val MN_SET_SP_VALUE = "setSpValue"
    private const val MN_GET_IS_DISCLOSE_LIKED = "getIsDiscloseLiked"
    private const val MN_GET_IS_DISCLOSE_COLLECTION = "getIsDiscloseCollection"
    private const val MN_GET_APP_PERMISSION = "getAppPermission"
    private const val MN_JUMP_TO_PERMISSION_SETTING_PAGE = "jumpToPermissionSettingPage"
    private const val MN_SEND_PB_REQUEST = "sendPbRequest"
    private const val MN_JUMP_TO_BIND_PHONE_PAGE = "jumpToBindPhonePage"
    private const val MN_GET_BIND_PHONE_INFO = "getBindPhoneInfo"
    private const val MN_WRITE_LOG = "writeLog"
    private const val MN_REPORT_BEACON = "reportBeacon"
    private const val MN_GET_CURRENT_APP_VERSION = "getCurrentAppVersion"
    private const val MN_GET_DETAILED_APP_VERSION = "getDetailedAppVersion"
    private const val MN_ON_PAGE_SHOW = "onPageShow"
    private const val MN_ON_PAGE_HIDE = "onPageHide"
    private const val MN_GET_ALADDIN_CONFIG = "getAladdinConfig"
    private const val MN_GET_USER_INFO_BY_UID = "getUserInfoByUid"
    private const val MN_REPORT_ERROR = "reportError"
    private const val MN_SENT_EVENT_TO_VIOLA_FOR_RED_DOT = "reloadRedDot"
    private const val MN_GET_DOT_LIST = "getRedDotList"
    private const val MN_UPDATE_RED_DOT = "updateRedDot"
    private const val MN_IS_TEST_ENV = "isTestEnv"
    private const val MN_SAVE_PIC = "savePicToGallery"
    private const val MN_HAS_PIC_ALREADY_SAVE = "hasPicAlreadySave"
    private const val MN_SHOW_TOAST = "showToast"

    // storage permissions needed to save pictures to the gallery
    internal val externalStoragePermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Set only by `initMethodChannel`; it stays null until then, and a second call replaces it
     * with a new channel.
     */
    var methodChannel: MethodChannel? = null
        private set
    /**
     * Maps each Dart method name to its handler. Dispatch reads only this table, so a name missing
     * here is answered with `notImplemented`.
     */
    private val methodChannelMap = ArrayMap<String, (MethodCall, MethodChannel.Result) -> Unit> ()
    /**
     * Shared main-thread coroutine scope from `MainScope()`, so handlers that launch here resume
     * on the UI thread. Because it uses a supervisor job, one failed child does not cancel the
     * others.
     */
    private val mainScope = MainScope()

    /**
     * Fills the handler table before installing the call handler, so every name is registered by
     * the time the first Dart call is dispatched.
     */
    fun initMethodChannel(flutterEngine: FlutterEngine, methodChannelName: String) {
        methodChannel = MethodChannel(flutterEngine.dartExecutor, methodChannelName)
        registerMethodHandleFunction()
        methodChannel?.setMethodCallHandler { call, result ->
            val methodName = call.method
            // Lookup is by exact method name. An unknown name such as "foo" gets `notImplemented`,
            // and the Dart side sees a missing-plugin error.
            val handleFunction = methodChannelMap[methodName]
            if (handleFunction == null) {
                QLog.i(TAG, "[initMethodChannel] handleFunction is null, methodName = $methodName")
                result.notImplemented()
            } else {
                // Only exceptions thrown before a handler returns are caught here. Examples are a
                // failed `as Int` cast or `NumberFormatException`; these become `result.error`.
                // Work a handler has launched into a coroutine finishes after this point.
                try {
                    handleFunction(call, result)
                } catch (e: Exception) {
                    QLog.eWithReport(TAG, "[handleFunction] e = $e",
                            "com/tencent/kandian/biz/flutter/FlutterMethodChannelUtils", "initMethodChannel\$lambda-0", "145")
                    result.error("handleFunction error", e.toString(), null)
                }
                // writeLog calls are not logged
                if (MN_WRITE_LOG != methodName) {
                    QLog.i(TAG, "[handleFunction] methodName = $methodName, arguments = ${call.arguments}")
                }
            }
        }
    }

    /**
     * Assigning into the map overwrites existing entries, so calling this again through a repeated
     * `initMethodChannel` leaves one handler per name.
     */
    private fun registerMethodHandleFunction() {
        methodChannelMap[MN_EXIT_USER_DRAWER] = ::handleExitUserDrawer
        methodChannelMap[MN_LOGOUT] = ::handleLogout
        methodChannelMap[MN_JUMP_TO_PAGE] = ::handleJumpToPage
        // Both page-jump names share one handler, so a feedback jump is just a jump to whatever
        // URL string Dart passes.
        methodChannelMap[MN_JUMP_TO_FEEDBACK_PAGE] = ::handleJumpToPage
        methodChannelMap[MN_GET_SP_VALUE] = ::handleGetSpValue
        methodChannelMap[MN_SET_SP_VALUE] = ::handleSetSpValue
        methodChannelMap[MN_GET_IS_DISCLOSE_LIKED] = ::handleGetIsDiscloseLiked
        methodChannelMap[MN_GET_IS_DISCLOSE_COLLECTION] = ::handleGetIsDiscloseCollection
        methodChannelMap[MN_GET_APP_PERMISSION] = ::handleGetAppPermission
        methodChannelMap[MN_JUMP_TO_PERMISSION_SETTING_PAGE] = ::handleJumpToPermissionSettingPage
        methodChannelMap[MN_SEND_PB_REQUEST] = ::handleSendPbRequest
        methodChannelMap[MN_JUMP_TO_BIND_PHONE_PAGE] = ::handleJumpToBindPhonePage
        methodChannelMap[MN_GET_BIND_PHONE_INFO] = ::getBindPhoneInfo
        methodChannelMap[MN_WRITE_LOG] = ::handleWriteLog
        methodChannelMap[MN_REPORT_BEACON] = ::handleReportBeacon
        methodChannelMap[MN_GET_CURRENT_APP_VERSION] = ::handleGetCurrentAppVersion
        methodChannelMap[MN_GET_DETAILED_APP_VERSION] = ::handleGetDetailedAppVersion
        methodChannelMap[MN_ON_PAGE_SHOW] = ::handleOnPageShow
        methodChannelMap[MN_ON_PAGE_HIDE] = ::handleOnPageHide
        methodChannelMap[MN_GET_ALADDIN_CONFIG] = ::handleGetAladdinConfig
        methodChannelMap[MN_GET_USER_INFO_BY_UID] = ::handleGetUserInfoByKdId
        methodChannelMap[MN_REPORT_ERROR] = ::handleReportError
        methodChannelMap[MN_SENT_EVENT_TO_VIOLA_FOR_RED_DOT] = ::sendEventToViolaForRedDot
        methodChannelMap[MN_GET_DOT_LIST] = ::getRedDotList
        methodChannelMap[MN_UPDATE_RED_DOT] = ::updateRedDot
        methodChannelMap[MN_IS_TEST_ENV] = ::handleIsTestEnv
        methodChannelMap[MN_SAVE_PIC] = ::trySavePic
        methodChannelMap[MN_HAS_PIC_ALREADY_SAVE] = ::hasPicAlreadySaved
        methodChannelMap[MN_SHOW_TOAST] = ::showToast
    }

    /**
     * Level codes Dart sends in `paramLogLevel`; any other number matches no branch and the
     * message is dropped.
     */
    private val debug = 0
    private val info = 1
    private val warn = 2
    private val error = 3
    private val flutterTag = "Flutter"

    /**
     * Writes a Dart log line under the "Flutter" tag at the level chosen by the code. Level 3 also
     * reports the error. Nothing is sent back on `result`.
     */
    private fun handleWriteLog(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        if (params is Map<*, *>) {
            // Both casts throw if the key is missing or has another type. The dispatcher turns
            // that into an error reply.
            val logLevel = params[PARAM_LOG_LEVEL] as Int
            val logStr = params[PARAM_LOG_STR] as String
            when (logLevel) {
                debug -> QLog.d(flutterTag, logStr)
                info -> QLog.i(flutterTag, logStr)
                warn -> QLog.i(flutterTag, logStr)
                error -> QLog.eWithReport(flutterTag, logStr,
                        "com/tencent/kandian/biz/flutter/FlutterMethodChannelUtils", "handleWriteLog", "406")
                else -> {}
            }
        }
    }

    /**
     * Answers with the current value of `WnsConfig.useTestEnv`, read at call time.
     */
    private fun handleIsTestEnv(call: MethodCall, result: MethodChannel.Result) {
        result.success(WnsConfig.useTestEnv)
    }

    /**
     * Sends one report event built from an event code and an optional JSON string. No reply is
     * sent, and non-map arguments are ignored.
     */
    private fun handleReportBeacon(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        if (QLog.isColorLevel) {
            QLog.i(TAG, "[handleReportBeacon] params = $params")
        }
        if (params is Map<*, *>) {
            val eventCode = params[PARAM_EVENT_CODE] as String
            val jsonStr = params[PARAM_JSON] as String

            QLog.i(TAG, "[handleReportBeacon] eventCode = $eventCode, JSONString = $jsonStr")
            // An empty JSON string reports the bare event code, while any other string is added as
            // JSON parameters. For example, code "E1" with "" reports only "E1".
            if (jsonStr.isEmpty()) {
                ReportTask(eventCode)
                        .report()
            } else {
                ReportTask(eventCode)
                        .addJSONParams(jsonStr)
                        .report()
            }
        }
    }

    // Reports a Flutter error to the crash reporter
    private fun handleReportError(call: MethodCall, result: MethodChannel.Result) {
        val arguments = call.arguments
        if (arguments is Map<*, *>) {
            val errorMsg = arguments[PARAM_ERROR_MSG] as String
            val errorStack = arguments[PARAM_ERROR_STACK] as String

            CrashReport.postException(
                    4,
                    errorMsg,
                    errorStack,
                    errorStack,
                    null)

        }
    }

    /**
     * The coroutine is launched on `mainScope` and this function returns at once. The reply is
     * sent later from inside the launched call.
     */
    private fun getBindPhoneInfo(call: MethodCall, result: MethodChannel.Result) {
        // The file form answers from the bind-phone repository, refreshed first unless the argument is true.
        mainScope.launch { call.getBindPhoneInfo(result) }
    }


    /**
     * Looks up one config value by numeric id and key and replies with whatever
     * `FlutterAladdinConfigUtil.getConfig` returns. Non-map arguments produce no reply.
     */
    private fun handleGetAladdinConfig(call: MethodCall, result: MethodChannel.Result) {
        val arguments = call.arguments
        if (arguments is Map<*, *>) {
            val configId = arguments[PARAM_ALADDIN_CONFIG_ID] as Int
            val configKey = arguments[PARAM_ALADDIN_KEY] as String
            // The default value is left untyped, so Dart can pass a bool, number or string and get
            // a value back for that same lookup.
            val defaultValue = arguments[PARAM_ALADDIN_DEFAULT_VALUE]
            val configValue = FlutterAladdinConfigUtil.getConfig(configId, configKey, defaultValue)
            if (QLog.isColorLevel) {
                QLog.i(TAG, "[handleGetAladdinConfig] configValue = $configValue")
            }
            result.success(configValue)
        }
    }

    /**
     * The raw arguments must be the page name string, and a non-string throws. Show and hide are
     * both posted on `LifecycleEventBus` as `PageLifecycleEvent`, and no reply is sent.
     */
    private fun handleOnPageShow(call: MethodCall, result: MethodChannel.Result) {
        val pageName = call.arguments as String
        QLog.i(TAG, "[handleOnPageShow] pageName = $pageName")
        LifecycleEventBus.sendEvent(PageLifecycleEvent(pageName, PageLifecycle.PAGE_SHOW))
    }

    private fun handleOnPageHide(call: MethodCall, result: MethodChannel.Result) {
        val pageName = call.arguments as String
        QLog.i(TAG, "[handleOnPageHide] pageName = $pageName")
        LifecycleEventBus.sendEvent(PageLifecycleEvent(pageName, PageLifecycle.PAGE_HIDE))

    }

    /**
     * Replies with one of two fixed strings chosen by `BuildConfig.IS_PUBLIC_VERSION`; the empty
     * string is the public-build answer.
     */
    private fun handleGetDetailedAppVersion(call: MethodCall, result: MethodChannel.Result) {
        if (BuildConfig.IS_PUBLIC_VERSION) {
            result.success("")
        } else {
            result.success("301")


        }
    }

    /**
     * Like `handleGetDetailedAppVersion`, this picks one of two fixed version strings by
     * `BuildConfig.IS_PUBLIC_VERSION`, with the longer one for public builds.
     */
    private fun handleGetCurrentAppVersion(call: MethodCall, result: MethodChannel.Result) {
        if (BuildConfig.IS_PUBLIC_VERSION) {
            result.success("3.2.6.301")
        } else {
            result.success("3.2.6")
        }
    }

    /**
     * The call inside `launch` passes only `result`, so it resolves to the one-argument overload
     * rather than recursing into this two-argument handler. The same applies to the collection
     * handler below.
     */
    private fun handleGetIsDiscloseLiked(call: MethodCall, result: MethodChannel.Result) {
        // Answered from the signed-in user's own profile switch (UserInfo.enableLiked).
        mainScope.launch { handleGetIsDiscloseLiked(result) }
    }


    private fun handleGetIsDiscloseCollection(call: MethodCall, result: MethodChannel.Result) {
        // Answered from the signed-in user's own profile switch (UserInfo.enableCollection).
        mainScope.launch { handleGetIsDiscloseCollection(result) }
    }


    /**
     * Turns the Dart list of id strings into longs and hands them with the type to the suspending
     * overload, which replies later from `mainScope`.
     */
    private fun handleGetUserInfoByKdId(call: MethodCall, result: MethodChannel.Result) {
        val arguments = call.arguments
        if (arguments is Map<*, *>) {
            val type = arguments[PARAM_GET_USER_INFO_TYPE] as Int
            val uinList = arguments[PARAM_GET_USER_INFO_UIN_LIST] as List<*>
            val stringList = mutableListOf<String>()
            // Entries that are not strings are skipped silently. For example, ["12", 5, "34"]
            // becomes ["12", "34"].
            for (uinInfo in uinList) {
                if (uinInfo is String) stringList.add(uinInfo)
            }
            // A non-numeric string such as "abc" throws `NumberFormatException` before the
            // coroutine starts, so the dispatcher replies with an error.
            val longList = stringList.map { it.toLong() }
            mainScope.launch { handleGetUserInfoByKdId(longList, type, result) }
        }
    }

    /**
     * Replies with a stored preference, or with Dart's default when the key has no stored value.
     * The home page mode key is special-cased.
     */
    private fun handleGetSpValue(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        QLog.i(TAG, "[handleGetSpValue] params = $params")
        if (params is Map<*, *>) {
            val spKey = params[PARAM_SP_KEY] as String
            val spDefaultValue = params[PARAM_SP_DEFAULT_VALUE]
            // The stored value is read for every key, but for the home page mode key it is only
            // read. The reply there is the ordinal of `RIJUserSettingUtils.getHomePageMode()`.
            val spValue = LocalConfig.get(spKey, spDefaultValue)
            // the home page mode is read from the user settings instead of the stored value
            if (spKey == "kd_setting_sp_key_homePageMode") {
                result.success(RIJUserSettingUtils.getHomePageMode().ordinal)
            } else {
                QLog.i(TAG, "[handleGetSpValue] spValue = $spValue")
                result.success(spValue)
            }
        }
    }

    /**
     * Applies side effects for three setting keys, then stores the value. No reply is sent, and
     * non-map arguments change nothing.
     */
    private fun handleSetSpValue(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        QLog.i(TAG, "[handleSetSpValue] params = $params")
        if (params is Map<*, *>) {
            val spKey = params[PARAM_SP_KEY] as String
            val spValue = params[PARAM_SP_VALUE]
            if (spKey == "kd_setting_sp_key_youthMode"
                    && spValue is Boolean) {
                RIJUserSettingUtils.setYouthMode(spValue)
            }
            if (spKey == "kd_setting_sp_key_homePageMode"
                    && spValue is Int) {
                RIJUserSettingUtils.updateHomePageModeLiveData(with(RIJUserSettingUtils) { spValue.toHomePageMode() }, true)
            }

            if (spKey == "kd_setting_sp_key_personalRecommend"
                    && spValue is Boolean) {
                RIJUserSettingUtils.setPersonalRecommend(spValue)
            }
            // Runs for every key after the special cases. A value of the wrong type, such as the
            // string "true" for youth mode, skips the side effect but is still stored.
            LocalConfig.set(spKey, spValue)
        }
    }

    /**
     * Acts only when the top activity is `UserDrawSettingActivityLight`, by pressing back on it.
     * Otherwise nothing happens, and no reply is sent either way.
     */
    private fun handleExitUserDrawer(call: MethodCall, result: MethodChannel.Result) {
        QLog.i(TAG, "[handleExitUserDrawer]")
        val drawSettingActivity = KanDianApplication.runtime.topActivity
        if (drawSettingActivity is UserDrawSettingActivityLight) {
            drawSettingActivity.onBackPressed()
        }
    }

    /**
     * Logs out first, then opens the login screen from the application context with the
     * app-startup origin id. No reply is sent.
     */
    private fun handleLogout(call: MethodCall, result: MethodChannel.Result) {
        QLog.i(TAG, "[handleLogout]")
        accountRepository.logout()
        LoginActivity.start(
                context = KanDianApplication.runtime.appContext,
                from = ILoginRequester.From.APP_STARTUP.id
        )
    }

    /**
     * Opens the target of a jump URL from the current top activity and replies null on success.
     */
    private fun handleJumpToPage(call: MethodCall, result: MethodChannel.Result) {
        try {
            // A null or non-string argument throws here, and the local catch answers "404" with
            // the exception text. An empty string is answered "404" before any jump is tried.
            val jumpUrl = call.arguments as String
            if (TextUtils.isEmpty(jumpUrl)) {
                result.error("404", "jumpUrl is empty", null)
                return
            }
            QLog.i(TAG, "[handleJumpToPage] jumpUrl = $jumpUrl")
            RIJJumpUtils.jumpTo(KanDianApplication.runtime.topActivity, jumpUrl, null)
            result.success(null)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "[handleJumpToPage] e = $e",
                    "com/tencent/kandian/biz/flutter/FlutterMethodChannelUtils", "handleJumpToPage", "216")
            result.error("404", e.toString(), null)
        }
    }

    /**
     * Maps a numeric type to a permission check: 0 location, 1 camera, 2 microphone, 3 gallery.
     * Any other number answers false, for example 7 gives false.
     */
    private fun handleGetAppPermission(call: MethodCall, result: MethodChannel.Result) {
        val type = call.arguments as Int
        val hasPermission = when (type) {
            0 -> RIJUserSettingUtils.hasLbsPermission()
            1 -> RIJUserSettingUtils.hasCameraPermission()
            2 -> RIJUserSettingUtils.hasMicrophonePermission()
            3 -> RIJUserSettingUtils.hasGalleryPermission()
            else -> false
        }
        result.success(hasPermission)
        QLog.i(TAG, "[handleGetAppPermission] type = $type, hasPermission = $hasPermission")
    }

    /**
     * Opens the system app-details settings screen for this package, with a "package:" URI, and
     * replies null right away without waiting for the user.
     */
    private fun handleJumpToPermissionSettingPage(call: MethodCall, result: MethodChannel.Result) {
        val packageName = KanDianApplication.runtime.appContext.packageName
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // Required because the activity is started from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        KanDianApplication.runtime.appContext.startActivity(intent)
        result.success(null)
    }

    /**
     * Starts the bind-phone flow for the `bizType` Dart passes. The reply comes later through the
     * bind callbacks: true on success, false on failure.
     */
    private fun handleJumpToBindPhonePage(call: MethodCall, result: MethodChannel.Result) {
        val topActivity = KanDianApplication.runtime.topActivity
        // Without a top activity that is a lifecycle owner, this only logs and returns, and the
        // Dart call gets no reply.
        if (topActivity == null || topActivity !is LifecycleOwner) {
            QLog.eWithReport(TAG, "[handleJumpToBindPhonePage] activity = $topActivity",
                    "com/tencent/kandian/biz/flutter/FlutterMethodChannelUtils", "handleJumpToBindPhonePage", "344")
            return
        }
        val bizType = call.arguments as Int
        // Only bizType 3 and 4 carry precautions; every other type passes null.
        val desc = when (bizType) {
            3 -> topActivity.getString(R.string.precautions_for_phone_contact)
            4 -> topActivity.getString(R.string.precautions_for_account_cancel)
            else -> null
        }
        // type 7 changes the bound phone number
        val checkAge = bizType == 7
        val info = if (checkAge) {
            topActivity.getString(R.string.change_bind_phone_desc);
        } else {
            null
        }

        // The local names are crossed: `info` feeds `desc` and `desc` feeds `precautionsText`. For
        // example, `bizType` 7 passes the change-bind description with `isChangeBind` true and no
        // precautions, while 3 passes only the contact precautions.
        KanDianApplication.runtime.bindPhoneInterceptor.doAfterBind(
                bizType,
                actionBindSucceed = { result.success(true) },
                actionBindFailed = { result.success(false) },
                desc = info,
                precautionsText = desc,
                isChangeBind = checkAge
        )
    }

    /**
     * Reads a command name and request bytes, then hands them to the suspending overload, which
     * replies later from `mainScope`.
     */
    private fun handleSendPbRequest(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        if (QLog.isColorLevel) {
            QLog.i(TAG, "[handleSendPbRequest] params = $params")
        }
        if (params is Map<*, *>) {
            val cmd = params[PARAM_CMD] as String
            // Flutter's standard codec delivers a Dart `Uint8List` as a `ByteArray`; any other
            // type fails this cast and the dispatcher replies with an error.
            val reqData = params[PARAM_REQ_DATA] as ByteArray
            // The file form sends it over the WNS channel and answers with paramRetCode and paramRspData.
            mainScope.launch { handleSendPbRequest(cmd, result, reqData) }
        }
    }

    /**
     * Forwards a red-dot count to the other UI layer as a notify event named
     * "KDReloadRedDotNotification". No reply is sent.
     */
    private fun sendEventToViolaForRedDot(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        if (QLog.isColorLevel) {
            QLog.i(TAG, "[sendEventToViolaForRedDot] params = $params")
        }
        if (params is Map<*, *>) {
            // `toString` turns any value into text. A count of 3 becomes "3", and a missing key
            // becomes the string "null".
            val redDotCount = params["redDotCount"].toString()
            val jsonObject = JSONObject()
            jsonObject.put("redDotCount", redDotCount)
            LifecycleEventBus.sendEvent(NotifyModule.ViolaEvent("KDReloadRedDotNotification", jsonObject))
        }
    }

    /**
     * Requires the top activity to be a `BaseActivity`, and only checks the storage permissions
     * without requesting them.
     */
    private fun trySavePic(call: MethodCall, result: MethodChannel.Result) {
        val activity = KanDianApplication.runtime.topActivity as? BaseActivity
        if (activity == null) {
            result.error("topActivity is null", null, null)
            return
        }
        // A fresh `MainScope()` is created for each save instead of the shared `mainScope`, so
        // this work is not tied to that scope.
        MainScope().launch {
            // Both permissions in `externalStoragePermissions` must be granted. If either is
            // missing, the call answers "permission denied".
            val granted = externalStoragePermissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                savePic(call, result)
            } else {
                result.error("permission denied", null, null)
            }
        }
    }

    // downloads the picture into the gallery folder, named by the MD5 of its url
    internal suspend fun savePic(call: MethodCall, result: MethodChannel.Result) {
        // A null, non-string or empty argument ends the call with an error before any download
        // starts.
        val imageUrl = call.arguments as? String
        if (imageUrl.isNullOrEmpty()) {
            result.error("imageUrl \u4e3a\u7a7a", null, null)
            return
        }
        val commonDownloader: CommonDownloader = KanDianApplication.runtime.commonDownloader
        // The file name is the MD5 of the URL plus ".jpg", so saving the same URL again targets
        // the same file. `hasPicAlreadySaved` relies on this name.
        val downloadResult: CommonDownloader.DownloadResult = commonDownloader.downloadAsync(
                imageUrl,
                File(AppConstants.GALLERY_PATH),
                MD5.toMD5(imageUrl) + ".jpg"
        )
        // The reply is sent before the gallery rescan. The rescan only needs a top activity and
        // does not change the result.
        if (downloadResult.succeed) {
            result.success(true)
            refreshGallery()
        } else {
            result.error("\u4e0b\u8f7d\u5931\u8d25", downloadResult.message, null)
        }
    }

    /**
     * Builds the same MD5-based name as `savePic` and replies whether that file already exists in
     * the gallery folder. No download is made.
     */
    private fun hasPicAlreadySaved(call: MethodCall, result: MethodChannel.Result) {
        val imageUrl = call.arguments as? String
        if (imageUrl.isNullOrEmpty()) {
            result.error("imageUrl \u4e3a\u7a7a", null, null)
            return
        }
        val fileName = MD5.toMD5(imageUrl) + ".jpg"
        result.success(File(AppConstants.GALLERY_PATH + File.separator + fileName).exists())
    }

    /**
     * Asks the media scanner to index the gallery folder. It does nothing when there is no top
     * activity.
     */
    private fun refreshGallery() {
        val topActivity = KanDianApplication.runtime.topActivity ?: return
        // `lateinit` lets the client object refer to `connection` before the constructor returns.
        // Its callbacks run only after `connect()`, by which time the variable is set.
        lateinit var connection: MediaScannerConnection
        connection = MediaScannerConnection(topActivity, object : MediaScannerConnection.MediaScannerConnectionClient {
            override fun onMediaScannerConnected() {
                connection.scanFile(AppConstants.GALLERY_PATH, null)
            }

            override fun onScanCompleted(path: String?, uri: Uri?) {
                connection.disconnect()
            }
        })
        connection.connect()
    }

    /**
     * Page states sent with `PageLifecycleEvent` by the show and hide handlers.
     */
    enum class PageLifecycle {
        PAGE_SHOW,
        PAGE_HIDE,
    }

    /**
     * Event posted on `LifecycleEventBus` carrying the page name Dart sent and whether that page
     * was shown or hidden.
     */
    class PageLifecycleEvent(val pageName: String, val event: PageLifecycle)

    /**
     * Shows a native toast with the message, style and duration from the argument map. No reply is
     * sent, and non-map arguments are ignored.
     */
    private fun showToast(call: MethodCall, result: MethodChannel.Result) {
        val arguments = call.arguments
        if (arguments !is Map<*, *>) {
            return
        }
        val msg = arguments["msg"] as String
        val styleInt = arguments["toastType"] as Int
        val duration = arguments["duration"] as Int
        /**
         * `toastType` indexes `ToastType.values()` by position. An out-of-range index throws, and
         * the dispatcher turns that into an error reply.
         */
        val styleEnum = ToastType.values()[styleInt]
        /**
         * A duration of 0 selects the short toast, and any other number selects the long one. For
         * example, 1 and 5 both give the long toast.
         */
        showToast(msg, styleEnum, if (duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    }

    /**
     * Records the timestamp Dart sends for one red dot id in local config. No reply is sent.
     */
    private fun updateRedDot(call: MethodCall, result: MethodChannel.Result) {
        val params = call.arguments
        if (QLog.isColorLevel) {
            QLog.i(TAG, "[updateDotStatus] params = $params")
        }
        if (params is Map<*, *>) {
            val dotId = params[PARAM_RED_DOT_ID].toString()
            val timestamp = params[PARAM_RED_DOT_TIMESTAMP].toString()
            // The key is "RedDot_" plus the id text. For example, id 12 and timestamp 1000 store
            // "1000" under "RedDot_12".
            LocalConfig.setString("RedDot_$dotId", timestamp)
        }
    }

    /**
     * Builds a new `GetRedDotConfig` on each call and replies with whatever list it returns.
     */
    private fun getRedDotList(call: MethodCall, result: MethodChannel.Result) {
        val viaConfig = GetRedDotConfig()
        val list = viaConfig.getRedDotList()
        result.success(list)
    }

}
