// Stand-in for SuperPlayer, the maker's video player SDK over ThumbPlayer (not served): SDK start. It loads the player's
// native libraries through the host's loader, then starts ThumbPlayer (TPPlayerMgr) with the platform; without the
// libraries the SDK starts without its native core and says so through the host's log listener.
package com.tencent.superplayer.api;

import android.content.Context;

import com.tencent.thumbplayer.api.ITPModuleLoader;
import com.tencent.thumbplayer.api.TPPlayerMgr;

public class SuperPlayerSDKMgr {
    private static final String TAG = "SuperPlayerSDKMgr";
    private static final String[] LIBRARIES = {"TPCore-master", "DownloadProxy"};

    private static ILogListener logListener;
    private static ITPModuleLoader libLoader;
    private static TVideoPlatformInfo platformInfo;

    public static void setOnLogListener(ILogListener listener) {
        logListener = listener;
    }

    public static void setLibLoader(ITPModuleLoader loader) {
        libLoader = loader;
    }

    public static synchronized void initSDK(Context context, int platformId, String videoDataDir, SuperPlayerSdkOption sdkOption) {
        boolean loaded = true;
        for (String name : LIBRARIES) {
            try {
                if (libLoader != null) {
                    libLoader.loadLibrary(name, "");
                } else {
                    System.loadLibrary(name);
                }
            } catch (Throwable t) {
                loaded = false;
                if (logListener != null) logListener.e(TAG, "load " + name + " failed: " + t.getMessage());
            }
        }
        TPPlayerMgr.initSdk(context, "", platformId);
        if (logListener != null) logListener.i(TAG, "initSDK platform=" + platformId + " native=" + loaded);
    }

    public static void registerTVideoPlatformInfo(TVideoPlatformInfo info) {
        platformInfo = info;
    }

    public interface ILogListener {
        int v(String tag, String msg);

        int d(String tag, String msg);

        int i(String tag, String msg);

        int w(String tag, String msg);

        int e(String tag, String msg);
    }
}
