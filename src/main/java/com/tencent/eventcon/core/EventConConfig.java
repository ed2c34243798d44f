package com.tencent.eventcon.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.eventcon.util.BucketMap;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventCon Config 配置管理类
 */
public class EventConConfig {

    /** Default Athena Preference Name */
    public static final String SP_NAME = "ATHENA";

    private static final String TAG = "EventConConfig";

    private static Context context;
    private static String packageName = "unknown";//客户端包名

    /** Page Background ID */
    public final static String constPageBackground = "_background_";

    /**
     * Evaluated when the class loads as the external storage directory plus "/EventCon".
     * initConfig replaces it when config.getLogBaseDir() is non-null.
     */
    private static String logBaseDir = Environment.getExternalStorageDirectory() + File.separator + EventCon.TAG;

    private EventConConfig() {

    }

    /**
     * EventCon启动时的配置初始化
     *
     * @param context Current Context
     * @param config  Startup Configuration
     */
    public static void initConfig(Context context, IEventConConfig config) {
        // Throws instead of returning, and EventCon.init does not catch it. Context, config and
        // appId are all required.
        if (null == context || null == config || null == config.getAppId()) {
            throw new RuntimeException("EventCon init\u521d\u59cb\u5316\u53c2\u6570\u9519\u8bef\uff01");
        }

        EventConConfig.context = context;
        EventConConfig.packageName = context.getPackageName();

        if (null != config.getLogBaseDir()) {
            logBaseDir = config.getLogBaseDir();
        }

        EventMetaStore.getInstance().init(config.getAppId(), config.getUserId(), config.getVersion(), config.getBuildId());
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Get the directory of log files
     *
     * @return The directory of log files
     */
    public static String getLogDir() {
        // Example: base "/sdcard/EventCon" with package "com.example.app" gives
        // "/sdcard/EventCon/com.example.app". Before initConfig, the package part is "unknown".
        return logBaseDir + File.separator + packageName;
    }

    /**
     * Load buckets within the validity period from sharedPreference
     *
     * @return key-value pairs will be kept alive, that is, currently valid
     */
    public static BucketMap loadBuckets() {
        // Reads the JSON object of bucket name to long stored under "athena_buckets_new", the key
        // saveBuckets writes. Returns an empty map before initConfig or when nothing is stored. A
        // non-long value stops the loop, keeping only the buckets read before it.
        BucketMap buckets = new BucketMap();
        if (getContext() != null) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String bucketStr = sharedPreferences.getString("athena_buckets_new", "");
            JSONObject jsonObject = null;
            String bucketName = null;
            try {
                if (TextUtils.isEmpty(bucketStr)) {
                    return buckets;
                }
                jsonObject = new JSONObject(bucketStr);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    bucketName = keys.next();
                    buckets.put(bucketName, jsonObject.getLong(bucketName));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buckets;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Save the pair of bucket name and buckets' valid period into sharedPreference
     *
     * @param backets Map of buckets with valid periods
     */
    public static void saveBuckets(Map<String, Long> backets) {
        // Does nothing before initConfig. The whole map replaces the stored one, and apply()
        // writes it asynchronously.
        if (getContext() != null) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            JSONObject jsonObject = new JSONObject(backets);
            editor.putString("athena_buckets_new", jsonObject.toString());
            editor.apply();
        }
    }
}
