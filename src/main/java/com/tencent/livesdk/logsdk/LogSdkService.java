/*
 * Bridges the app's logging interface to the Logs SDK and controls when collected logs are
 * uploaded. init configures and starts the SDK, including the command-fetch plugin, and then reads
 * the last upload time from shared preferences. upload uses that stored time to allow at most one
 * upload per hour. The inner LogInterface sends each level of message to Logs and turns throwables
 * into a header line plus one line per stack frame. setAdapter and setUUID must be called before
 * init, which reads them, and init must run before upload, which writes through the static spUtil.
 */
package com.tencent.livesdk.logsdk;

import android.content.Context;
import android.util.Log;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceAdapter;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.SPUtil;
import com.tencent.mtt.log.access.LogSdkExt;
import com.tencent.mtt.log.access.LogSdkProfile;
import com.tencent.mtt.log.access.Logs;
import com.tencent.mtt.log.access.UploadCallback;
import com.tencent.mtt.log.access.UploadSetting;
import com.tencent.mtt.log.plugin.cmdfetch.CmdFetchPlugin;
import com.tencent.mtt.log.plugin.cmdfetch.POLLING_FREQUENCY;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class LogSdkService implements LogSdkServiceInterface {
    private static final String TAG = "LogSdkImpl";
    private String uuid;
    private LogSdkServiceAdapter mAdapter;
    /**
     * Epoch milliseconds of the last accepted upload, shared by all instances; it is 0 until init
     * loads the stored value, so the first upload after a fresh install passes the one-hour check.
     */
    private static long localTime;
    private static SPUtil spUtil ;

    @Override
    public void clearEventOutput() {

    }

    /**
     * Returns the adapter's uid as text, for example 123 becomes "123", or an empty string when no
     * adapter or app info is set.
     */
    private String getUserId() {
        String ret = "";
        if (mAdapter != null) {
            AppGeneralInfoService appInfo = mAdapter.getAppInfo();
            if (appInfo != null) {
                ret = String.valueOf(appInfo.getUid());
            }
        }
        return ret;
    }

    public void init(Context context) {
        initLogSdk(context);
        spUtil = SPUtil.get(context, "log_upload_time");
        localTime = spUtil.getLong("latest_upload_time", 0);
    }

    private void initLogSdk(Context context) {
        // 获得版本名称
        String v = AppInfoUtil.getVersionName(context);
        String appId = AppInfoUtil.getPackageName(context);
        // Shadows the field: it is null unless setUUID ran before init, and that value is what
        // Logs.init receives.
        String uuid = this.uuid;
        // Any failure during setup is caught and only written to the Android log, so init still
        // goes on to load the stored upload time.
        try {

            // The SDK's own internal log is off; console output is turned on only when the adapter
            // reports a debug app.
            LogSdkExt.enableSdkLog(false);
            if (mAdapter != null) {
                if (mAdapter.getAppInfo() != null && mAdapter.getAppInfo().isDebug()) {
                    Logs.enableConsoleLog(true);
                }
            }
            // Step1: 预配置，保留上传过的日志
            Logs.configure(new LogSdkProfile().reserveUploadedLogs(true));

            // Step2: 初始化 v=版本号 id=应用标识
            Logs.init(context, appId, v, uuid);

            // Step3: postInit
            Logs.postInit();

            // Step5: 更新uid
            Logs.setUserId(getUserId());

            // Step6: 启动命令拉取插件
            CmdFetchPlugin cmdPlugin = CmdFetchPlugin.INSTANCE;
            cmdPlugin.start(context);
            // 高频轮询模式
            cmdPlugin.setPollingFrequency(POLLING_FREQUENCY.FASTEST);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }

    }

    public void upload(String seachTag) {
        Logs.i(TAG, "LogMgr.upload uid=" + seachTag);
        //上传必须大于1 小时
        long time = System.currentTimeMillis();
        // The window is 1000*60*60 = 3,600,000 ms; a call 30 minutes after the last upload gives
        // 1,800,000, which is less, so it is rejected.
        if (time - localTime < 1000 * 60 * 60) {
            Logs.e(TAG, "upload is not 1 hour");
            return;
        }
        Logs.setUserId(getUserId());
        // The timestamp is saved to preferences before the upload starts, so even a failed upload
        // blocks retries for an hour, and the limit survives app restarts.
        localTime = System.currentTimeMillis();
        spUtil.putLong("latest_upload_time", localTime);
        // 日志上传
        UploadSetting uploadSetting = new UploadSetting();
        uploadSetting.setUploadLogTime(24 * 1.0f);
        uploadSetting.setUploadIgnoreNetwork(true);
        // A caller tag "abc" gives the search tag "LiveSdk_Android_abc".
        uploadSetting.setSearchTag("LiveSdk_Android_" + seachTag);
        Logs.upload(uploadSetting, new UploadCallback() {

            @Override
            public void onResult(int ret, String resultMessage) {
                Logs.i(TAG, "LogMgr.upload code=" + ret + ";msg=" + resultMessage);
            }
        });
    }

    public void flush() {
        Logs.flush(new Runnable() {

            @Override
            public void run() {
                Log.i(TAG, "flush finished");
            }
        });
    }

    public void onAppStart() {
        Logs.onAppStart();
    }

    public void onAppStop() {
        Logs.onAppStop();
    }

    /**
     * The inner log's onCreate and onDestroy are empty, so only onDestroy has an effect, by
     * telling Logs that the app has exited.
     */
    public void onCreate(Context context) {
        log.onCreate(context);
    }

    public void onDestroy() {
        log.onDestroy();
        Logs.onAppExit();
    }

    public LogInterface getLog() {
        return log;
    }

    public void setAdapter(LogSdkServiceAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    private LogInterface log = new LogInterface() {
        // Arguments are applied only when given, so a '%' in a plain message is never parsed;
        // ("id=%d", 5) gives "id=5".
        private String formatMessage(String msg, Object... obj) {
            if (obj != null && obj.length != 0) {
                return String.format(msg, obj);
            }
            return msg;
        }

        // Starts from a fallback text that is returned if describing the throwable fails.
        // Otherwise it builds "reason: message" on one line, then every stack frame on its own
        // line with no prefix.
        private String generateThrowableString(Throwable tr, String reason) {
            String result = "generateThrowableString err";
            try {
                @SuppressWarnings("resource")
                java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
                result = describeThrowable(tr, reason);
                result += generateStackTraceString(tr.getStackTrace(), "");
            } catch (IOException e) {
            }

            return result;
        }

        private String describeThrowable(Throwable tr, String reason) throws IOException {
            StringBuilder sb = new StringBuilder();
            sb.append(reason);
            sb.append(": ");
            sb.append(tr.getMessage());
            sb.append("\n");
            return sb.toString();
        }

        // Each frame is written as reason + frame + newline; an empty array yields "", and any
        // exception thrown while building, such as a null array, yields the fallback text.
        public String generateStackTraceString(StackTraceElement[] stackTrace, String reason) {
            try {
                StringBuilder b = new StringBuilder();
                for (StackTraceElement element : stackTrace) {
                    b.append(reason);
                    b.append(element);
                    b.append("\n");
                }
                return b.toString();
            } catch (Exception e) {

            }
            return "generateStackTraceString err";
        }

        @Override
        public void init(LogAdapter adapter) {

        }

        @Override
        public void d(String type, String msg, Object... obj) {
            Logs.d(type, formatMessage(msg, obj));
        }

        @Override
        public void e(String type, String msg, Object... obj) {
            Logs.e(type, formatMessage(msg, obj));
        }

        @Override
        public void i(String type, String msg, Object... obj) {
            Logs.i(type, formatMessage(msg, obj));
        }

        @Override
        public void v(String type, String msg, Object... obj) {
            Logs.v(type, formatMessage(msg, obj));
        }

        @Override
        public void w(String type, String msg, Object... obj) {
            Logs.w(type, formatMessage(msg, obj));
        }

        // Every printException overload, and printStackTrace, ends up in the three-argument form
        // with empty strings for whatever is missing.
        @Override
        public void printException(Throwable tr) {
            printException("", tr, "");
        }

        @Override
        public void printException(String reason, Throwable tr) {
            printException(reason, tr, "");
        }

        @Override
        public void printException(String reason, Throwable tr, String extInfo) {
            // The reason becomes the Logs tag, and extInfo becomes the prefix of the message
            // header line.
            Logs.e(reason, generateThrowableString(tr, extInfo));
        }

        @Override
        public void printStackTrace(Throwable tr) {
            printException("", tr, "");
        }

        @Override
        public void clearEventOutput() {
        }

        @Override
        public void onCreate(Context context) {
        }

        @Override
        public void onDestroy() {
        }
    };
}
