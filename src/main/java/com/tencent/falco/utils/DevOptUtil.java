package com.tencent.falco.utils;

import android.content.Context;

import java.io.File;

/**
 * The developer options of the live SDK: switches kept as marker files in the app's files dir (so they
 * hold before anything else starts), and the backend test environment to route to.
 */
public class DevOptUtil {
    private static final String SP_NAME = "live_dev_option";
    private static final String KEY_TARGET_TEST_ENV = "target_test_env";

    public static String getTestEnvFilePath(Context context) {
        return new File(context.getFilesDir(), "live_test_env").getAbsolutePath();
    }

    public static String getLiteSdkFilePath(Context context) {
        return new File(context.getFilesDir(), "live_lite_sdk").getAbsolutePath();
    }

    public static String getPlayerFilePath(Context context) {
        return new File(context.getFilesDir(), "live_open_player").getAbsolutePath();
    }

    public static boolean isTestEnv(Context context) {
        return FileUtil.exists(getTestEnvFilePath(context));
    }

    public static boolean isLiteSDK(Context context) {
        return FileUtil.exists(getLiteSdkFilePath(context));
    }

    public static void setTargetTestEnv(Context context, String env) {
        SPUtil.get(context, SP_NAME).putString(KEY_TARGET_TEST_ENV, env == null ? "" : env);
    }

    public static String getTargetTestEnvStr(Context context) {
        return SPUtil.get(context, SP_NAME).getString(KEY_TARGET_TEST_ENV, "");
    }
}
