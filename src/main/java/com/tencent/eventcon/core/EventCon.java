package com.tencent.eventcon.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.eventcon.encrypt.EncryptSettings;
import com.tencent.eventcon.enums.Field;
import com.tencent.eventcon.enums.FunctionFlag;
import com.tencent.eventcon.enums.UploadStrategy;
import com.tencent.eventcon.events.EventBase;
import com.tencent.eventcon.network.ReportEndpoints;
import com.tencent.eventcon.util.Logger2;
import com.tencent.eventcon.util.UploadScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * EventCon Core Class
 */
public class EventCon {

    public static final String TAG = "EventCon";

    public static final String TEST_LOG_TAG = "__testlog__";

    /**
     * Singleton Pattern: Inner Class
     */
    public static class InstanceHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE on the first access to InstanceHolder, which is
         * thread-safe without explicit locking.
         */
        private static final EventCon INSTANCE = new EventCon();

        private InstanceHolder() {

        }

        public static EventCon getInstance2() {
            return INSTANCE;
        }
    }
    /**
     * Condition Flag
     */
    private boolean initialized = false;
    private boolean started = false;

    /**
     * Main-thread handler that drives the 60-second permission re-check in init.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * start() treats 1 as periodic upload and 2 or 3 as realtime upload. Strategy 2 also skips the
     * storage permission check in init. The value is read in init and start, so setField must set
     * it before those run.
     */
    private byte uploadStrategy = 1;// 默认周期上传
    private int uploadRealtimePeriod = 60;//实时事件上传周期
    private Map<String,String> tags = new HashMap<>();
    /**
     * Constructor
     */
    private EventCon() {
    }

    /**
     * Get the singleton instance of EventCon
     * @return The singleton instance of EventCon
     */
    public static EventCon getInstance() {
        return InstanceHolder.getInstance2();
    }

    /**
     * Set whether the SDK is in debugging mode
     * @param debug The SDK is in debugging mode or not
     */
    public static void setDebugMode(boolean debug) {
        Logger2.debugMode = debug;
    }

    /**
     * 初始化函数
     *
     * @param context        Application's Context
     * @param config         Configuration
     * @param reportConfig 配置
     */
    public void init(Context context, IEventConConfig config, final IEventConReportConfig reportConfig) {
        // Until initialized is set, for example while storage permission is missing, a second init
        // call repeats the whole setup.
        if (initialized) {
            return;
        }

        Logger2.info(TAG, "EventCon init!");

        // Only an Application instance is accepted. Anything else is only logged, whereas
        // initConfig throws for a null config or appId.
        if (!isApplicationContext(context)) {
            Logger2.error(TAG, "EventCon init failed without Application Context!");
            return;
        }

        this.context = context.getApplicationContext();

        EventConConfig.initConfig(this.context, config);

        EventConReportConfig.init(reportConfig);

        // Strategy 2 becomes initialized without applying the encryption setting.
        if (uploadStrategy == 2) {//实时事件不需要申请权限
            initialized = true;
            return;
        }

        // Without WRITE_EXTERNAL_STORAGE, init re-checks every 60 000 ms on the main thread. Once
        // permission is granted it marks itself initialized and calls start() itself, so an
        // earlier start() call only logs and returns.
        if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            EncryptSettings.getInstance().setEncrypt(reportConfig != null && reportConfig.isEncrypt());
            initialized = true;
        } else {
            Logger2.error(TAG, "EventCon init failed without permission: WRITE_EXTERNAL_STORAGE!");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        EncryptSettings.getInstance().setEncrypt(reportConfig != null && reportConfig.isEncrypt());
                        initialized = true;
                        start();
                        handler = null;
                    } else {
                        handler.postDelayed(this, 60 * 1000);
                        Logger2.error(TAG, "EventCon init failed without permission: WRITE_EXTERNAL_STORAGE!");
                    }
                }
            }, 60 * 1000);
        }
    }

    /**
     * 用简单模式初始化SDK
     * @param context 上下文
     * @param config  配置
     */
    public void init(Context context, IEventConConfig config) {
        // Simple-mode defaults: no public key, no encryption, Wi-Fi only and sampling hit. The log
        // expiry of 0 keeps EventConReportConfig's default of 3 days.
        final IEventConReportConfig reportConfig =  new IEventConReportConfig() {
            @Override
            public String getEncryptPublicKey() {
                return null;
            }

            @Override
            public int getLogExpired() {
                return 0;
            }

            @Override
            public boolean reportOnlyWifi() {
                return true;
            }

            @Override
            public boolean hitSampling() {
                return true;
            }

            @Override
            public boolean isEncrypt() {
                return false;
            }

        };
        init(context, config, reportConfig);
    }

    /**
     * 获取日志，当前未实现，始终返回null
     */
    public String[] getEventLogs(String startTime, String endTime) {
        return null;
    }


    /**
     * Send an event via EventCon
     * @param eventBase The base class of events
     */
    public void sendEvent(EventBase eventBase) {
        this.sendEvent(eventBase, false);
    }

    /**
     * Send an event via EventCon
     * @param eventBase The base class of events
     * @param isRealImme Whether to send the event in real time or not
     */
    public void sendEvent(EventBase eventBase, boolean isRealImme) {
        // Events sent before start(), or after stop(), are dropped with only a log. When tags
        // exist, the event receives the shared tag map.
        if (started) {
            if (null != tags && tags.size() > 0) {
                eventBase.setTags(tags);
            }

            // A strategy can enable both the file path and the memory path. With isRealImme, the
            // file path reports at once instead of queueing.
            if (UploadStrategy.needLogInFile(uploadStrategy)) {
                if (isRealImme) {
                    ErrorReporter.reportImmediately(eventBase);
                } else {
                    addFileQueue(eventBase);
                }
            }
            if (UploadStrategy.needLogInMemory(uploadStrategy)) {
                addMemoryQueue(eventBase,isRealImme);
            }
        } else {
            Logger2.error(TAG, "EventCon is not start!");
        }
    }


    //检查写外置SD卡权限
    private boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * 指定上报
     *
     * @param eventId 事件ID
     * @param online  是否在线
     * @return 是否上报成功
     */
    public boolean designatedReport(int eventId, boolean online) {
        return ErrorReporter.designatedReport(eventId, online);
    }


    /**
     * If context is an Application of the context
     * @param context Application's Context
     * @return Whether context is an Application of the context
     */
    private boolean isApplicationContext(Context context) {
        return null != context && context instanceof Application;
    }


    /**
     * Start event dispatcher
     */
    private void startDispatcher() {
        new EventDispatcher().start();
    }

    public void setSdkVersion(String version){
        String sdkVersion = "con:1.2.8.2#track:"+version;

        EventMetaStore.getInstance().setSdkVersion(sdkVersion);

    }

    /**
     * Add a bucket which doesn't need to be checked
     * @param bucket The name of the bucket
     */
    public void addBucket(String bucket) {
        EventMetaStore.getInstance().addBucket(bucket);
    }

    /**
     * Remove a bucket which doesn't need to be checked
     * @param bucket The name of the bucket
     */
    public void removeBucket(String bucket) {
        EventMetaStore.getInstance().removeBucket(bucket);
    }

    /**
     * Remove all buckets which don't need to be checked
     */
    public void removeAllBucket(){
        EventMetaStore.getInstance().removeAllBuckets();
    }

    /**
     * 设置事件的user_id
     *
     * @param userId user_id
     */
    public void setUserId(String userId) {
        if (null == userId) {
            return;
        }
        EventMetaStore.getInstance().setUserId(userId);
    }

    /**
     * 设置事件的device_id
     *
     * @param deviceId device_id
     */
    public void setDeviceId(String deviceId) {
        if (null == deviceId) {
            return;
        }
        EventMetaStore.getInstance().setDeviceId(deviceId);
    }

    /**
     * 设置数据上传网络过滤接口
     *
     * @param flag  参考FunctionFlag
     * @param state 状态
     */
    public void setFunctionFlag(FunctionFlag flag, boolean state) {
        // true ORs the flag's bits into the stored flags, and false clears them. Example: stored
        // 0b0110 with seq 0b0010 and false gives 0b0100.
        int fValue = flag.getSeq();
        if (state) {
            fValue = fValue | EventMetaStore.getInstance().getFunctionFlags();
        } else {
            fValue = (~fValue) & EventMetaStore.getInstance().getFunctionFlags();
        }
        EventMetaStore.getInstance().setFunctionFlags(fValue);
    }

    /**
     * 设置EventCon上报服务器域名
     *
     * @param host 上报服务器域名
     */
    public void setReportHost(String host){
        // A null or empty host is ignored here. setField(ATHENA_HOST) has no such check and passes
        // "unknown" for a non-String value.
        if (null == host || "".equals(host)){
            return;
        }
        ReportEndpoints.setHost(host);
    }

    /**
     * 启动EventCon静默模式
     */
    public void start() {
        // Must be initialized first. The started flag keeps a second call from starting another
        // dispatcher; after stop(), a new start() does start one.
        if (!initialized) {
            Logger2.error(TAG, "EventCon is not init!");
            return;
        }

        Logger2.info(TAG, "EventCon start!");

        if (started) {
            return;
        }
        started = true;
        startDispatcher(); // 开启内存消息入库的消息队列

        // The periodic delay is getCheckFrequency() minutes converted to seconds: 60 * 60 = 3600.
        if (uploadStrategy == 1) {
            // 启动定时上传和周期检查消息队列
            startPeriodicUpload(context, EventConReportConfig.getCheckFrequency()*60);
        }else if(uploadStrategy == 2 || uploadStrategy == 3){
            startRealtimeUpload(uploadRealtimePeriod);
        }
    }

    /**
     * 停止EventCon静默模式
     */
    public void stop() {
        // Only the upload scheduler is stopped here. Clearing started makes sendEvent drop events
        // until start() runs again.
        Logger2.info(TAG, "EventCon stop!");
        // 解除网络变化监听
        unregisterNetworkMonitor(context);
        started = false;
    }

    /**
     * 静默模式启动后，不停在后台
     */
    public void notifyAppBackground() {
        if (UploadStrategy.needLogInMemory(uploadStrategy)) {
            MemoryQueue.getInstance().flush();
        }
    }


    /**
     * Send some data to Athena server via HTTP/HTTPS in a specific period
     * @param context      The Context of the Application
     * @param delaySeconds Delay seconds
     */
    private void startPeriodicUpload(Context context, int delaySeconds) {
        // The periodic upload is scheduled whether or not a network is available at this moment.
        if (null != context) {
            UploadScheduler.getInstance().startPeriodicUpload(delaySeconds);
        }
    }

    /**
     * 实时上传事件定时任务(启动监听网络变化的receiver)
     *
     * @param period 上传时间间隔(秒)
     */
    private void startRealtimeUpload(int period) {
        UploadScheduler.getInstance().startRealtimeUpload(period);
    }

    /**
     * Set a field of EventCon
     * @param field The enum Field indicating the properties users can modify in deploying EventCon
     * @param value The value of the properties
     */
    public void setField(Field field, Object value) {
        // String fields receive "unknown" for a non-String value. FLAG and LABEL receive null
        // unless the value is a HashMap, while APP accepts any Map.
        String stringValue = value instanceof String ? (String) value : "unknown";
        HashMap flagValue = (value instanceof HashMap ? (HashMap) value : null);
        switch (field) {
            case APP_ID:
                EventMetaStore.getInstance().setAppId(stringValue);
                break;
            case USER_ID:
                EventMetaStore.getInstance().setUserId(stringValue);
                break;
            case VERSION:
                EventMetaStore.getInstance().setVersion(stringValue);
                break;
            case BUILD_ID:
                EventMetaStore.getInstance().setBuildId(stringValue);
                break;
            case APP_CHANNEL_INSTALL:
                EventMetaStore.getInstance().setAppChannelInstall(stringValue);
                break;
            case APP_CHANNEL_OPEN:
                EventMetaStore.getInstance().setAppChannelOpen(stringValue);
                break;
            case APP:
                Map map = null;
                if (value instanceof  Map){
                    map  = (Map) value;
                }
                EventMetaStore.getInstance().setAppInfo(map);
                break;
            case FLAG:
                EventMetaStore.getInstance().setFlags(flagValue);
                break;
            case LABEL:
                EventMetaStore.getInstance().setLabels(flagValue);
                break;
            case ATHENA_HOST:
                ReportEndpoints.setHost(stringValue);
                break;
            case UPLOAD_STRATEGY:
                // The value must be a Byte: another type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                uploadStrategy  = (Byte) value;
                break;
            case UPLOAD_REALTIME_PERIOD:
                // A non-Integer value falls back to 60 seconds. The period is only used by the
                // next start().
                int period = 60;
                if (value instanceof Integer){
                    period  =  (Integer) value;
                }
                uploadRealtimePeriod = period;
                Logger2.debug(TAG,"uploadRealtimePeriod is "+ uploadRealtimePeriod);
                break;
            default:
                Logger2.warn(TAG, "EventCon can not found the Field\uff1a" + field);
        }
    }
    /**
     * 添加自定义Tag
     *
     * @param key   自定义Tag Key
     * @param value 自定义Tag Value
     */
    public void setTag(String key,String value){
        // Empty keys or values are ignored, and an existing key gets its value replaced.
        if (TextUtils.isEmpty(key)||TextUtils.isEmpty(value)){
            return;
        }
        tags.put(key,value);
    }

    /**
     * 移除指定key的Tag
     * @param key 自定义Tag Key
     */
    public void removeTag(String key){
        if (!TextUtils.isEmpty(key)){
            if (tags.containsKey(key)){
                tags.remove(key);
            }
        }
    }

    /**
     * 添加事件到文件消息队列
     * @param eventBase 事件Model
     */
    public void addFileQueue(EventBase eventBase) {
        Message msg = new Message();
        // 1004 sends the event to the file queue and 1003 to the memory queue, both through
        // EventDispatcher.
        msg.what = 1004;
        msg.obj = eventBase;
        EventDispatcher.dispatch(msg);
    }

    /**
     * 添加事件到内存消息队列
     * @param eventBase 事件Model
     * @param isReport  是否立即上传
     */
    public void addMemoryQueue(EventBase eventBase, boolean isReport) {
        Message msg = new Message();
        msg.what = 1003;
        msg.obj = eventBase;
        // arg1 carries isReport: 1 means report immediately, 0 means queue.
        msg.arg1 = isReport ? 1 : 0;
        EventDispatcher.dispatch(msg);
    }

    public int getUploadRealtimePeriod() {
        return uploadRealtimePeriod;
    }


    /**
     * 取消网络变化监听
     * @param context 上下文
     */
    private void unregisterNetworkMonitor(Context context) {
        UploadScheduler.getInstance().stop();
    }
}
