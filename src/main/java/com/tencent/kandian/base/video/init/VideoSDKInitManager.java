/*
 * Starts the video player SDK in two stages. First SoLoadManager loads the TPCore-master and
 * DownloadProxy native libraries. Then, on the sub thread, the SDK gets its log sink, its library
 * loader and its platform info. mState goes to 1 when a load starts and to 2 after initSDK
 * returns. Listeners added in the meantime wait in mSDKInstalledListenerSet, and each one is
 * removed as it is told the result. A call that finds state 1, or finds state 2 with the libraries
 * loaded, starts nothing. A call made after a failed load runs the whole sequence again.
 */
package com.tencent.kandian.base.video.init;

import android.content.Context;
import android.os.Looper;

import com.tencent.kandian.base.app.KanDianApplication;
import com.tencent.kandian.base.soload.LoadExtResult;
import com.tencent.kandian.base.soload.OnLoadListener;
import com.tencent.kandian.base.soload.SoLoadManager;
import com.tencent.kandian.base.video.utils.VideoPlayUtils;
import com.tencent.kandian.log.QLog;
import com.tencent.mobileqq.app.ThreadManagerV2;
import com.tencent.superplayer.api.SuperPlayerSDKMgr;
import com.tencent.superplayer.api.SuperPlayerSdkOption;
import com.tencent.superplayer.api.TVideoPlatformInfo;
import com.tencent.thumbplayer.api.ITPModuleLoader;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoSDKInitManager
{
    static final String      TAG                     = "VideoSDKInitManager";
    /**
     * The field is volatile so that the double-checked lock in getInstance only hands out a fully
     * built instance.
     */
    private static volatile VideoSDKInitManager   mInstance;

    AtomicInteger                   mState                  = new AtomicInteger(0);  //sdk当前所处的状态信息：0 未初始化，1 初始化中，2 初始化完成
    /**
     * Holds the listeners waiting for the current run. Copy-on-write lets the sub-thread loop
     * remove entries while it iterates, and lets callers add entries at the same time.
     */
    CopyOnWriteArraySet<SDKInitListener>  mSDKInstalledListenerSet = new CopyOnWriteArraySet<>();

    /**
     * Result of the last library load. It is written in the load callback, then read by the loader
     * given to the SDK and by initSDKAsync.
     */
    boolean    mIsSoLoadSuc;

    /**
     * The loader given to the SDK loads nothing itself. It only checks the flag left by
     * SoLoadManager and throws when that load failed, so the SDK's own load request fails too.
     */
    private ITPModuleLoader buildLoader()
    {
        return new ITPModuleLoader() {

            @Override
            public void loadLibrary(String libName, String apkSoVer) throws Throwable {
                if(QLog.isColorLevel()) {
                    QLog.d(TAG , 1 ,"loadLibrary, libName = " + libName + " , apkSoVer = " + apkSoVer);
                }
                
                if(mIsSoLoadSuc == false){
                    throw new Throwable("loadLibrary error.");
                }
            }
            
        };
    }

    /**
     * Routes SDK log levels into QLog. v and d go to QLog.d, and i and w go to QLog.i, each only
     * when color-level logging is on. Every method returns 0.
     */
    private SuperPlayerSDKMgr.ILogListener buildLogListener() {
        return new SuperPlayerSDKMgr.ILogListener() {

            @Override
            public int v(String tag, String msg) {
                if(QLog.isColorLevel()) {
                    QLog.d(tag , 1 ,msg);
                }
                return 0;
            }

            @Override
            public int d(String tag, String msg) {
                if(QLog.isColorLevel()) {
                    QLog.d(tag , 1 ,msg);
                }
                return 0;
            }

            @Override
            public int i(String tag, String msg) {
                if(QLog.isColorLevel()) {
                    QLog.i(tag , 1 ,msg);
                }
                return 0;
            }

            @Override
            public int w(String tag, String msg) {
                if(QLog.isColorLevel()) {
                    QLog.i(tag , 1 ,msg);
                }
                return 0;
            }

            @Override
            public int e(String tag, String msg) {
                // Errors skip the isColorLevel check, so they are always logged at level 2 and
                // reported.
                QLog.eWithReport(tag , 2 ,msg, "com/tencent/kandian/base/video/init/VideoSDKInitManager$2", "e", "163");
                return 0;
            }
            
        };
    }

    /**
     * The outer unsynchronized check avoids taking the lock once the instance exists. The inner
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static VideoSDKInitManager getInstance()
    {
        if(mInstance == null){
            synchronized (VideoSDKInitManager.class) {
                if(mInstance == null){
                    mInstance = new VideoSDKInitManager();
                }
            }
        }
        
        return mInstance;
    }
    
    /**
     * Runs on the sub thread after the library load, whether or not the load succeeded. The log
     * listener and lib loader are set before SuperPlayerSDKMgr.initSDK so they are already in
     * place when it runs. The platform info is registered last.
     */
    final void initSDK(Context context , SuperPlayerSdkOption sdkOption){
        
        // 设置sdk的日志实现
        SuperPlayerSDKMgr.setOnLogListener(buildLogListener());
        
        // 设置sdk的外部so加载
        SuperPlayerSDKMgr.setLibLoader(buildLoader());
        
        // 初始化播放器
        SuperPlayerSDKMgr.initSDK(context, SDKInitConstants.PLATFORM, VideoPlayUtils.getVideoCacheDir(context), sdkOption);
        
        // 注册平台信息
        TVideoPlatformInfo info = new TVideoPlatformInfo.Builder()
                .platform(SDKInitConstants.PLATFORM)
                .sdtfrom(SDKInitConstants.SDTFROM)
                .appKey(SDKInitConstants.APPKEY)
                .pkgName(KanDianApplication.runtime.getAppContext().getPackageName())
                .build();
        SuperPlayerSDKMgr.registerTVideoPlatformInfo(info);
    }

    public static void runOnSubThread(Runnable task) {
        // Already on the sub-thread looper means the task runs inline. Any other thread posts it
        // there, so the work always ends up on that thread.
        if(Looper.myLooper() == ThreadManagerV2.getSubThreadLooper())
            task.run();
        else
            ThreadManagerV2.executeOnSubThread(task);
    }

    /**
     * 添加sdk安装完成回调
     */
    public void addSDKInstalledListener(SDKInitListener listener)
    {
        // A null listener is ignored. The set drops duplicates, so a listener added twice is still
        // called only once.
        if(listener != null)
        {
            mSDKInstalledListenerSet.add(listener);
        }
    }
    
    /**
     * 这里封装异步初始化SDK接口
     */
    public synchronized void initSDKAsync(final Context context, final SDKInitListener listener){
        
        // Uses the default SuperPlayerSdkOption. The monitor is reentrant, so calling the
        // synchronized overload while holding this lock does not block.
        SuperPlayerSdkOption sdkOption = SuperPlayerSdkOption.option();
        this.initSDKAsync(context, sdkOption, listener);
    }

    /**
     * Ready only means initSDK has run, which happens even after a failed library load.
     * isSoLoadSuc tells whether the load itself succeeded.
     */
    public synchronized boolean isSDKReady() {
        return mState.get() == 2;
    }
    
    public boolean isSoLoadSuc(){
        return mIsSoLoadSuc;
    }
    
    /**
     * 异步初始化，可传入复杂的Option。
     * @param context
     * @param pOption
     * @param listener
     */
    public synchronized void initSDKAsync(final Context context, final SuperPlayerSdkOption pOption, final SDKInitListener listener){
        
        /* 添加监听器*/
        addSDKInstalledListener(listener);
        
        boolean isNeedParper = true;
        // State 1 means a run is in progress, and its end will notify the listener just added.
        // State 2 with a good load leaves nothing to redo.
        if(mState.get() == 1
                || (mState.get() == 2 && isSoLoadSuc())){
            if(QLog.isColorLevel()) {
                QLog.d(TAG , 1 ,"initSDKAsync, mState.get() = " + mState.get() + " , sdk is initing or has succeed ,return.");
            }
            isNeedParper = false;
            // Once initialization is done, the listener is called at once with true. remove()
            // succeeds for only one caller, so a notifying loop running at the same time cannot
            // call it a second time. A null listener was never added, so remove returns false and
            // the call is skipped.
            if(mState.get() == 2 && isSoLoadSuc() && mSDKInstalledListenerSet.remove(listener)){
                listener.onSDKInited(true);
            }
        }
        if (isNeedParper){
            // State 1 is set before loading starts so that calls arriving meanwhile take the
            // in-progress branch. Both state 0 and state 2 after a failed load reach this point.
            mState.set(1);
            
            /* 1、首先加载so，加载完成后再初始化 */
            String[] libNames = new String[]{
                    SDKInitConstants.SONAME_TPCORE_MASTER,
                    SDKInitConstants.SONAME_DOWNLOADPROXY
            };
            SoLoadManager.getInstance().loadSequentially(libNames, new OnLoadListener() {
                @Override
                public void onLoadResult(int resCode, LoadExtResult loadExtResult) {
                    if(QLog.isColorLevel()) {
                        QLog.d(TAG , 1 ,"initSDKAsync, onLoadResult, resCode = " + resCode);
                    }
                    // Any result code other than SUCCESS counts as a failure. The flag is stored
                    // before initSDK runs, so the loader built there sees the result.
                    if(resCode == SoLoadManager.SUCCESS){
                        mIsSoLoadSuc = true;
                    }else{
                        mIsSoLoadSuc = false;
                    }
                    
                    // Initialization and notification move to the sub thread, whichever thread
                    // delivers the load callback.
                    runOnSubThread(new Runnable(){

                        @Override
                        public void run() {
                            /* 2、初始化SDK */
                            initSDK(context, pOption);
                            
                            /* 3、回调SDK初始化完成 */
                            mState.set(2);
                            if(mSDKInstalledListenerSet != null)
                            {
                                // The copy-on-write iterator walks a snapshot, so removing entries
                                // inside the loop does not disturb the iteration.
                                Iterator<SDKInitListener> iterator = mSDKInstalledListenerSet.iterator();
                                while(iterator.hasNext())
                                {
                                    SDKInitListener listener = iterator.next();
                                    // Listeners receive the so result, as isSoLoadSuc() gives it.
                                    if(mSDKInstalledListenerSet.remove(listener)){
                                        listener.onSDKInited(mIsSoLoadSuc);
                                    }
                                }
                                // Each listener is removed as it is notified, so each registered
                                // listener is called once per run.
                            }
                        }});
                }
            });
        }
    }
}
