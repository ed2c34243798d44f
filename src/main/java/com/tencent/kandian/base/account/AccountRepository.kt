/*
 * Keeps the app's login state in one private SharedPreferences file and answers synchronous
 * queries about it. login runs a platform auth in a coroutine, then loginBiz trades the platform
 * result for a temporary and a full business record, saves them, refreshes the two in-memory
 * caches and posts LifecycleEventBus events. queryLoginInfo and queryHttpLoginInfo build their
 * caches from storage on first use; logout clears storage and rebuilds both caches. Both
 * encryptors are built from one random value that is created on first use and saved under
 * KEY_ENCRYPT_TIMESTAMP.
 */
package com.tencent.kandian.base.account

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.account.encrypt.BizTEAAccountEncryptor
import com.tencent.kandian.base.account.encrypt.IAccountEncryptor
import com.tencent.kandian.base.account.encrypt.PlatformTEAAccountEncryptor
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.getKdId
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.biz.login.event.HttpLoginInfoUpdateEvent
import com.tencent.kandian.biz.login.event.LoginCancel
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.login.event.LogoutEvent
import com.tencent.kandian.biz.report.AccountReporter
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.LifecycleEventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.security.SecureRandom

/**
 * 账号登录信息的存储，及对外查询登录状态接口
 */
internal class AccountRepository : IAccountRepository {

    companion object {

        const val TAG = "KDAccount.AccountRepository"

        const val SP_NAME = "account"

        // 第三方平台 openId
        const val KEY_OPENID = "account:openId"
        // 平台的登录信息，包含token，过期时间等，和openId一起存储
        const val KEY_PLATFORM_ACCOUNT_INFO = "platformAccount:info"

        // 业务端账号kdId
        const val KEY_KDID = "account:kdId"
        // 业务端签名等登录信息，包含sig，kdId
        const val KEY_BIZ_ACCOUNT_INFO = "bizAccount:info"
        // 业务端临时登录信息，用于http请求的登录态
        const val KEY_TEMP_BIZ_ACCOUNT_INFO = "tempAccount:info"
        // 账号加密器使用的随机值，首次使用时生成并保存
        const val KEY_ENCRYPT_TIMESTAMP = "account:encrypt_timestamp"

        // 最近一次成功登录的业务端账号信息
        const val KEY_LAST_KDID = "lastAccount:kdId"
        /**
         * clearLoginInfo does not remove the two "last" keys, so they survive logout and are
         * passed to fetchLoginInfo on the next login.
         */
        const val KEY_LAST_BIZ_ACCOUNT_INFO = "lastBizAccount:info"
    }

    /**
     * 存放登录信息
     */
    private val accountSp: SharedPreferences by lazy {
        // Fetched lazily on first access; every read and write in this class goes through this one
        // file.
        KanDianApplication.getRuntime().getSystemSharePreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * null means not loaded yet; invalidateInstance means it was loaded and no usable record was
     * found.
     */
    private var currentHttpLoginInfo: HttpLoginInfo? = null
    private var currentLoginInfo: LoginInfo? = null
    /**
     * Set when login starts, even if auth later fails or is cancelled; logout does not reset it.
     */
    private var intentLoginPlatform: LoginPlatform = LoginPlatform.UNKNOWN

    @VisibleForTesting
    val platformAccountEncryptor: IAccountEncryptor<PlatformLoginInfo> by lazy {
        PlatformTEAAccountEncryptor(getAccountEncryptTimeStamp())
    }

    @VisibleForTesting
    val bizAccountEncryptor: IAccountEncryptor<BizLoginInfo> by lazy {
        BizTEAAccountEncryptor(getAccountEncryptTimeStamp())
    }

    /**
     * 开始登录流程
     */
    override fun login(activity: Activity?, loginPlatform: LoginPlatform, from: Int) {
        // Returns before the intent is recorded, so no LoginEvent or report is produced.
        if (activity == null) {
            QLog.i(TAG, "login, but activity is null")
            return
        }

        // 保存用户发起登录意图
        intentLoginPlatform = loginPlatform

        QLog.i("KDAccount.LoginViewModel", "login")
        MeasureTime.get("login_measure_time").start()
        // Auth runs in a coroutine on a new MainScope, so login returns at once and results arrive
        // only through events.
        MainScope().launch {
            // Other platforms, or a null auth() result, end the coroutine with no event and no
            // report.
            val platformInteropService = when (loginPlatform) {
                LoginPlatform.QQ -> QQPlatformAuth(activity)
                LoginPlatform.WX -> WXPlatformAuth()
                LoginPlatform.VISITOR -> VisitorPlatformAuth()
                else -> null
            } ?: return@launch
            val authEntity = platformInteropService.auth() ?: return@launch
            val platformLoginInfo = authEntity.platformLoginInfo
            MeasureTime.get("login_measure_time").addStop("platform_login_finish")
            // Reported status codes are 0 for success, 1 for failure and 2 for cancel; the success
            // report is sent after loginBiz returns, whatever the business login's result.
            when (authEntity.authResult) {
                AuthResult.AuthSuccess -> {
                    // With no platform info, no LoginEvent is sent at all, only the error log and
                    // the success report.
                    if (platformLoginInfo != null) {
                        loginBiz(platformLoginInfo, from) // 继续登录业务端
                    } else {
                        QLog.eWithReport(
                            TAG,
                            "authSuccess, platform == null",
                            "com/tencent/kandian/base/account/AccountRepository\$login\$1",
                            "invokeSuspend",
                            "154"
                        )
                    }
                    AccountReporter.reportPlatformLoginStatus(
                        "kd_status_interconnect",
                        loginPlatform,
                        0,
                        from
                    )
                }
                AuthResult.AuthFail -> {
                    LifecycleEventBus.sendEvent(
                        LoginEvent(
                            LoginFailed,
                            loginPlatform,
                            from
                        )
                    )
                    AccountReporter.reportPlatformLoginStatus(
                        "kd_status_interconnect",
                        loginPlatform,
                        1,
                        from
                    )
                }
                AuthResult.AuthCancel -> {
                    LifecycleEventBus.sendEvent(
                        LoginEvent(
                            LoginCancel,
                            loginPlatform,
                            from
                        )
                    )
                    AccountReporter.reportPlatformLoginStatus(
                        "kd_status_interconnect",
                        loginPlatform,
                        2,
                        from
                    )
                }
            }
        }
    }

    /**
     * 退出登录
     */
    override fun logout() {
        QLog.i(TAG, "logout")
        // Read before clearing so LogoutEvent carries the id of the account being logged out.
        val kdId = getKdId()

        clearLoginInfo()
        // Rebuilding after the clear sets both caches to their invalid instances rather than null,
        // so later queries skip the storage read.
        updateCurrentLoginInfo()
        updateCurrentHttpLoginInfo()

        LifecycleEventBus.sendEvent(LogoutEvent(kdId))
    }

    /**
     * 同步查询，账号当前登录态
     */
    override fun queryLoginStatus(): LoginStatus {
        val loginInfo = queryLoginInfo()
        return when {
            // Invalid is detected by equality with the shared invalid instance, which
            // updateCurrentLoginInfo stores whenever a record is missing.
            loginInfo == LoginInfo.invalidateInstance -> {
                NoLogin
            }
            // An expired token still counts as a stored login; only the time check separates
            // LoginExpired from LoginValidate.
            isLoginExpire(loginInfo.expiredTimeInMs) -> {
                LoginExpired
            }
            else -> {
                LoginValidate
            }
        }
    }

    /**
     * 查询当前LoginInfo，包含OpenId等
     */
    @Synchronized
    override fun queryLoginInfo(): LoginInfo {
        // Storage is read only when the cache is null; afterwards the cached value is returned
        // until an update method replaces it.
        if (currentLoginInfo == null) {
            updateCurrentLoginInfo()
        }
        return currentLoginInfo ?: com.tencent.kandian.base.account.LoginInfo.invalidateInstance
    }

    /**
     * 查询当前HttpLoginInfo，包含sig和kdId，用于http请求
     */
    @Synchronized
    override fun queryHttpLoginInfo(): HttpLoginInfo {
        // Same lazy load as queryLoginInfo, but from the temporary record used for HTTP requests.
        if (currentHttpLoginInfo == null) {
            updateCurrentHttpLoginInfo()
        }
        return currentHttpLoginInfo
            ?: com.tencent.kandian.base.account.HttpLoginInfo.invalidateInstance
    }

    /**
     * 查询用户发起登录意图时的登录平台类型
     * */
    override fun queryIntentLoginPlatform(): LoginPlatform {
        return intentLoginPlatform
    }

    /**
     * 用户实际操作登录之外的登录态刷新
     */
    override fun updateBizLoginInfo() {
        // Logs in to the business side again from the stored platform record, passing -1 as from;
        // does nothing if no platform record is stored.
        MainScope().launch {
            val loginInfo = queryLoginInfo()
            val platformLoginInfo = getPlatformLoginInfo()
            if (platformLoginInfo != null) {
                loginBiz(platformLoginInfo, -1)
            }
        }
    }

    override fun updateTempBizLoginInfo() {
        QLog.i(TAG, "updateTempLoginInfo")
        MainScope().launch {
            val loginInfo = queryLoginInfo()
            // A fetch needs the kdId, sigType and sig of a full login, so it is skipped when none
            // is cached.
            if (loginInfo == LoginInfo.invalidateInstance) {
                return@launch
            }

            AccountProtoUtil.fetchTempBizLoginInfo(
                loginInfo.kdId,
                loginInfo.sigType,
                loginInfo.sig
            )?.also {
                // The temporary record shares KEY_KDID with the full record, so the kdId stored
                // there is whichever was saved last.
                saveBizLoginInfo(KEY_KDID, KEY_TEMP_BIZ_ACCOUNT_INFO, it)
                updateCurrentHttpLoginInfo()
                LifecycleEventBus.sendEvent(HttpLoginInfoUpdateEvent())
            }
        }
    }

    @Synchronized
    private fun clearLoginInfo() {
        // Only the current account's keys are removed; the last-account keys and the encryption
        // seed stay.
        accountSp.edit()
            .remove(KEY_OPENID)
            .remove(KEY_PLATFORM_ACCOUNT_INFO)
            .remove(KEY_KDID)
            .remove(KEY_BIZ_ACCOUNT_INFO)
            .remove(KEY_TEMP_BIZ_ACCOUNT_INFO)
            .apply()
    }

    private fun updateCurrentHttpLoginInfo() {
        // HTTP login info comes only from the temporary record; the full record is not consulted.
        val info = getBizLoginInfo(
            KEY_KDID,
            KEY_TEMP_BIZ_ACCOUNT_INFO
        )
        currentHttpLoginInfo = if (info != null) {
            HttpLoginInfo(
                info.kdId,
                info.sig,
                getGtkToken(
                    info.sig
                )
            )
        } else {
            com.tencent.kandian.base.account.HttpLoginInfo.invalidateInstance
        }
    }

    /**
     * 更新各层当前的登录态，包含平台sdk的登录信息和业务端的登录信息
     */
    private fun updateCurrentLoginInfo() {
        val platformLoginInfo = getPlatformLoginInfo()
        val bizLoginInfo = getBizLoginInfo(
            KEY_KDID,
            KEY_BIZ_ACCOUNT_INFO
        )
        // Both the platform and the full business record must load; if either is missing, the
        // whole LoginInfo is invalid.
        currentLoginInfo = if (platformLoginInfo != null && bizLoginInfo != null) {
            LoginInfo(
                platformLoginInfo.platform,
                bizLoginInfo.kdId,
                platformLoginInfo.openId,
                platformLoginInfo.token,
                platformLoginInfo.openSdkExpiredTimeInMs,
                platformLoginInfo.code,
                bizLoginInfo.sigType,
                Base64.decode(bizLoginInfo.sig, Base64.DEFAULT)
            )
        } else {
            com.tencent.kandian.base.account.LoginInfo.invalidateInstance
        }
    }

    /**
     * 用平台登录信息登录业务端
     */
    internal suspend fun loginBiz(
        platformLoginInfo: PlatformLoginInfo,
        from: Int
    ) {
        MeasureTime.get("login_measure_time").addStop("biz_login_start")

        val platform = platformLoginInfo.platform.type
        val openId = platformLoginInfo.openId
        val token = platformLoginInfo.token
        val code = platformLoginInfo.code
        // The last successful business account is sent along with the platform credentials when
        // fetching a new login.
        val lastBizLoginInfo = getBizLoginInfo(
            KEY_LAST_KDID,
            KEY_LAST_BIZ_ACCOUNT_INFO
        )
        val loginInfo =
            AccountProtoUtil.fetchLoginInfo(platform, openId, token, code, lastBizLoginInfo)
        if (loginInfo != null) {
            val (tempAccountInfo, accountInfo) = loginInfo
            // The temporary record is saved and the HTTP cache refreshed before the platform and
            // full records are written.
            saveBizLoginInfo(KEY_KDID, KEY_TEMP_BIZ_ACCOUNT_INFO, tempAccountInfo)
            updateCurrentHttpLoginInfo()

            savePlatformLoginInfo(platformLoginInfo)
            saveBizLoginInfo(KEY_KDID, KEY_BIZ_ACCOUNT_INFO, accountInfo)
            // Also written as the "last" account, so the next login can send it to fetchLoginInfo.
            saveBizLoginInfo(
                KEY_LAST_KDID,
                KEY_LAST_BIZ_ACCOUNT_INFO,
                accountInfo
            ) // 记录最近一次成功登录的accountInfo
            updateCurrentLoginInfo()

            // Events are sent only after both caches are refreshed, so listeners that query see
            // the new state.
            LifecycleEventBus.sendEvent(HttpLoginInfoUpdateEvent())
            LifecycleEventBus.sendEvent(LoginEvent(LoginSuccess, platformLoginInfo.platform, from))
        } else {
            // On a failed fetch nothing is saved and the caches keep their previous values.
            LifecycleEventBus.sendEvent(LoginEvent(LoginFailed, platformLoginInfo.platform, from))
        }

        MeasureTime.get("login_measure_time").addStop("biz_login_finish")
    }

    private fun isLoginExpire(expiredTimeInMs: Long): Boolean {
        val currentTimeInMs = System.currentTimeMillis()
        // The comparison is strict: with expiredTimeInMs = 1000 and now = 1000 the token counts as
        // expired.
        val tokenStillValidate = expiredTimeInMs > currentTimeInMs
        QLog.d(
            TAG,
            "expiredTime=$expiredTimeInMs, currentTimeInMs=$currentTimeInMs, tokenStillValidate=$tokenStillValidate"
        )
        return !tokenStillValidate
    }

    @Synchronized
    private fun getBizLoginInfo(kdIdKey: String, accountKey: String): BizLoginInfo? {
        // A kdId of 0, or no stored key, is treated as no account.
        val kdId = accountSp.getLong(kdIdKey, 0)
        if (kdId == 0L) {
            QLog.i(TAG, "getPlatformLoginInfo, local openId is empty")
            return null
        }

        val accountString = accountSp.getString(accountKey, "")
        if (accountString.isNullOrEmpty()) {
            QLog.eWithReport(
                TAG,
                "kdId = $kdId, getAccountInfo, local accountString is empty",
                "com/tencent/kandian/base/account/AccountRepository",
                "getBizLoginInfo",
                "382"
            )
            return null
        }

        // The kdId, as a string, is passed to decryptAccount together with the stored encrypted
        // text.
        return bizAccountEncryptor.decryptAccount(kdId.toString(), accountString)
    }

    @Synchronized
    private fun saveBizLoginInfo(
        kdIdKey: String,
        accountKey: String,
        bizLoginInfo: BizLoginInfo
    ) {
        // The kdId is stored in plain form under its own key, and only the rest of the record is
        // encrypted.
        accountSp.edit()
            .putLong(kdIdKey, bizLoginInfo.kdId)
            .putString(accountKey, bizAccountEncryptor.encryptAccount(bizLoginInfo))
            .apply()
    }

    @Synchronized
    private fun getPlatformLoginInfo(): PlatformLoginInfo? {
        // Whether an openId is stored decides the format: encrypted when it is present, plain JSON
        // when it is absent.
        val openId = accountSp.getString(KEY_OPENID, "") ?: ""
        return if (openId.isNotEmpty()) {
            val platformLoginInfoString = accountSp.getString(KEY_PLATFORM_ACCOUNT_INFO, "") ?: ""
            if (platformLoginInfoString.isEmpty()) {
                return null
            }
            return platformAccountEncryptor.decryptAccount(openId, platformLoginInfoString)
        } else {
            // 没有openId时，平台登录信息以未加密的json存储
            val platformLoginInfoString = accountSp.getString(KEY_PLATFORM_ACCOUNT_INFO, "") ?: ""
            var result: PlatformLoginInfo? = null
            if (platformLoginInfoString.isNotEmpty()) {
                try {
                    // A parse failure is logged and reported, and null is returned as if nothing
                    // were stored.
                    result = Json.decodeFromString<PlatformLoginInfo>(platformLoginInfoString)
                } catch (e: Exception) {
                    QLog.eWithReport(
                        TAG,
                        "getPlatformLoginInfo exception, openId=$openId",
                        "com/tencent/kandian/base/account/AccountRepository",
                        "getPlatformLoginInfo",
                        "355"
                    )
                }
            }
            return result
        }
    }

    @Synchronized
    private fun savePlatformLoginInfo(platformLoginInfo: PlatformLoginInfo) {
        val openId = platformLoginInfo.openId
        // Mirrors getPlatformLoginInfo: an empty openId removes KEY_OPENID, so the reader takes
        // the JSON path.
        if (openId.isNotEmpty()) {
            accountSp.edit()
                .putString(KEY_OPENID, openId)
                .putString(
                    KEY_PLATFORM_ACCOUNT_INFO,
                    platformAccountEncryptor.encryptAccount(platformLoginInfo)
                )
                .apply()
        } else {
            accountSp.edit()
                .remove(KEY_OPENID)
                .putString(
                    KEY_PLATFORM_ACCOUNT_INFO,
                    Json.encodeToString(platformLoginInfo)
                )
                .apply()
        }
    }

    @Synchronized
    private fun getAccountEncryptTimeStamp(): Long {
        // Uses contains rather than a default value, because any long, including 0, can be a valid
        // random seed.
        return if (accountSp.contains(KEY_ENCRYPT_TIMESTAMP)) {
            accountSp.getLong(KEY_ENCRYPT_TIMESTAMP, 0)
        } else {
            // Generated once and saved with apply, so later calls and both encryptors read the
            // same value.
            val timeStamp = SecureRandom().nextLong()
            accountSp.edit().putLong(KEY_ENCRYPT_TIMESTAMP, timeStamp).apply()
            timeStamp
        }
    }

    // 由sig计算出的CSRF token
    private fun getGtkToken(dkey: String): String {
        // Starts at 5381 and, for each char, adds the 31-bit-masked left shift by 5 plus the char
        // code; for "a" (code 97): 5381 + 172192 + 97 = 177670.
        var hash = 5381L
        for (i in dkey.indices) {
            hash += (hash shl 5 and 0x7FFFFFFFL) + dkey[i].code
        }
        // Only the final 31 bits are kept, so the token is a non-negative decimal string.
        val gtk = (hash and 0x7FFFFFFFL).toString()
        QLog.d(TAG, "getCSRFToken $gtk")
        return gtk
    }
}
