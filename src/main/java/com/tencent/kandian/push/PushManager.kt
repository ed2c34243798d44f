/*
 * Configures the push SDK, registers the device, and records shown, received, clicked and locally
 * scheduled notifications in a local message database. init configures the SDK first and then
 * opens the database on the db thread. Until that block has run, repository is uninitialized, so
 * each recording method returns early and stores nothing. Database writes run in GlobalScope
 * coroutines on Dispatchers.Default and finish after the caller returns. setPushBridge and
 * setPushRepository must run before getPushBridge or a successful registerPush reads those fields,
 * or the lateinit access throws.
 */
package com.tencent.kandian.push

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGLocalMessage
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.bridge.IPushBridge
import com.tencent.kandian.push.bridge.IPushManager
import com.tencent.kandian.push.bridge.IPushRepository
import com.tencent.kandian.push.models.Message
import com.tencent.kandian.push.repo.MessageRepository
import com.tencent.kandian.push.util.Aegis
import com.tencent.kandian.push.util.AppGlobals
import com.tencent.kandian.push.util.TimeTracker
import com.tencent.kandian.thread.dbThread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

class PushManager private constructor(
    private val context: Context
) : IPushManager {

    private lateinit var pushBridge: IPushBridge
    private lateinit var pushDatabase: PushDatabase
    private lateinit var pushRepository: IPushRepository
    private lateinit var repository: MessageRepository

    /**
     * Shared by init, which marks the start and stop of setup, and by the registerPush callbacks,
     * which print the collected marks.
     */
    val timeTracker = TimeTracker("Push")

    /**
     * The notification is scheduled for the current minute, even when the database is not ready;
     * only the local record is skipped then. A null customContent leaves custom content unset.
     */
    @SuppressLint("SimpleDateFormat")
    override fun addLocalNotification(title: String, content: String, customContent: HashMap<String, Any?>?) {
        // One instant feeds date, hour and min, so the three fields cannot straddle a minute
        // boundary. At 09:05, for example, hour is "09" and min is "05", because the patterns
        // zero-pad.
        val now = Calendar.getInstance().time
        val message = XGLocalMessage().apply {
            type = 1
            setTitle(title)
            setContent(content)
            date = SimpleDateFormat("yyyyMMdd").format(now)
            hour = SimpleDateFormat("HH").format(now)
            min = SimpleDateFormat("mm").format(now)
            setAction_type(1)
            if (customContent != null) {
                setCustomContent(customContent)
            }
        }
        // The record is attempted before scheduling, but addLocalPushList returns at once if the
        // database is not ready, and scheduling still happens.
        addLocalPushList(message)
        XGPushManager.addLocalNotification(context, message)
    }

    /**
     * Copies the fields the local message holds at call time. The insert is launched
     * asynchronously, so it may land after this method returns.
     */
    fun addLocalPushList(localMsg: XGLocalMessage) {
        // 数据库尚未初始化时直接忽略
        if (!::repository.isInitialized) {
            return
        }
        val message = Message().apply {
            type = localMsg.type
            content = localMsg.content
            notificationId = localMsg.notificationId
            title = localMsg.title
            timestamp = getTime()
            customContent = localMsg.custom_content
        }
        // Inserts launched from different calls run on a multi-threaded dispatcher, so their
        // completion order is not fixed.
        GlobalScope.launch(Dispatchers.Default) {
            repository.insert(message)
        }
    }

    /**
     * Throws if called before the database block has assigned repository.
     */
    override fun getMessageRepository(): MessageRepository = repository

    override fun getPushBridge(): IPushBridge = pushBridge

    @SuppressLint("SimpleDateFormat")
    fun getTime(): String? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        val date = calendar.time
        return format.format(date)
    }

    override fun getToken(): String? = XGPushConfig.getToken(context)

    override fun init() {
        QLog.d(TAG, "init")
        timeTracker.mark("startTracking")
        // The SDK is configured before the database is set up. repository becomes usable only once
        // the dbThread block has run.
        timeTracker.run("initTPNS") { initTPNS() }
        timeTracker.run("initDataBase") { initDataBase() }
        timeTracker.mark("stopTracking")
    }

    override fun initDataBase() {
        dbThread {
            QLog.i(TAG, "开始创建Push数据库")
            pushDatabase = PushDatabase.getInstance(context)
            // Built from the dao, so it must be assigned after pushDatabase.
            repository = MessageRepository(pushDatabase.messageDao())
        }
    }

    override fun initTPNS() {
        XGPushConfig.enableDebug(context, false)
        XGPushConfig.setHuaweiDebug(true)

        // 开启厂商通道
        XGPushConfig.enableOtherPush(context, true)
        // 小米推送
        XGPushConfig.setMiPushAppId(context, "YOUR_MIPUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(context, "YOUR_MIPUSH_APP_KEY")
        // 魅族推送
        XGPushConfig.setMzPushAppId(context, "YOUR_MZPUSH_APP_ID")
        XGPushConfig.setMzPushAppKey(context, "YOUR_MZPUSH_APP_KEY")
        // OPPO推送
        XGPushConfig.setOppoPushAppId(context, "YOUR_OPPOPUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(context, "YOUR_OPPOPUSH_APP_KEY")
        // 不允许拉起其他应用
        XGPushConfig.enablePullUpOtherApp(context, false)
    }

    /**
     * Only updates a message that was stored earlier under the same msgId. A click on a
     * notification that was never recorded changes nothing.
     */
    override fun onNotificationClickedResult(result: XGPushClickedResult) {
        if (!::repository.isInitialized) {
            return
        }
        GlobalScope.launch(Dispatchers.Default) {
            // msgId is stored as a string, so it is converted before the lookup. actionType is
            // narrowed to Int before it is saved.
            repository.getMessage(result.msgId.toString())?.let {
                it.notificationActionType = result.actionType.toInt()
                repository.updateMessage(it)
            }
        }
    }

    /**
     * Stores every field the shown result carries, including msgId, so a later click can find this
     * row.
     */
    override fun onNotificationShowedResult(result: XGPushShowedResult) {
        if (!::repository.isInitialized) {
            return
        }
        val message = Message().apply {
            msgId = result.msgId
            content = result.content
            notificationId = result.notifactionId
            pushChannel = result.pushChannel
            title = result.title
            timestamp = getTime()
            customContent = result.customContent
            templateId = result.templateId
            traceId = result.traceId
            activity = result.activity
            notificationActionType = result.notificationActionType
        }
        GlobalScope.launch(Dispatchers.Default) {
            repository.insert(message)
        }
    }

    override fun onTextMessage(result: XGPushTextMessage) {
        if (!::repository.isInitialized) {
            return
        }
        val message = Message().apply {
            // Text messages are stored with type 1 and no msgId, so clicks cannot match them.
            type = 1
            content = result.content
            pushChannel = result.pushChannel
            title = result.title
            timestamp = getTime()
            customContent = result.customContent
        }
        GlobalScope.launch(Dispatchers.Default) {
            repository.insert(message)
        }
    }

    override fun registerPush() {
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                timeTracker.mark("registerPushOnSuccess")
                // data carries the device token. pushRepository must already be set, or this
                // throws inside the callback.
                pushRepository.bind(data.toString())
                Aegis.i(TAG, "注册成功，设备token为：$data")
                timeTracker.print()
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                // On failure the marks are printed with a failure label instead of a success mark.
                timeTracker.print("registerPushOnFail")
                Aegis.e(TAG, "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    override fun setPushBridge(pushBridge: IPushBridge) {
        this.pushBridge = pushBridge
    }

    override fun setPushRepository(pushRepository: IPushRepository) {
        this.pushRepository = pushRepository
    }

    companion object {
        const val TAG = "PushManager"

        @JvmStatic
        fun get(context: Context): IPushManager {
            // Only the application context is kept, so the singleton holds no shorter-lived
            // context.
            val appContext = context.applicationContext
            var instance: IPushManager? = _instance

            if (instance == null) {
                // Double-checked locking: the volatile read skips the lock once an instance
                // exists, and the re-read under sLock ensures only one PushManager is ever
                // created.
                synchronized(sLock) {
                    instance = _instance
                    if (instance == null) {
                        instance = PushManager(appContext)
                        _instance = instance
                    }
                }
            }

            // Not null here, since every path above has assigned instance.
            return instance!!
        }

        @JvmStatic
        fun getInstance(): IPushManager = get(AppGlobals.instance)

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var _instance: IPushManager? = null

        private val sLock = Any()
    }

}
