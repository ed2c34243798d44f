/*
 * Turns start, cancel, resume and pause calls into DownLoadInfo commands with cmd 1, 2, 3 and 4,
 * sent through DownLoadClientCenter. Responses come back to onResponse and are routed to the
 * listeners registered for the same URL. init must run before onCreate, which reads the adapter,
 * and onCreate must run before any command, since it creates the client center and the three
 * concurrent maps. Per URL the class keeps the listener set, the last reported state and one
 * progress-timeout runnable. A progress response below 100% re-arms a 30-second timer on the UI
 * handler; if it fires, the listeners get -5020 and the download is cancelled.
 */
package com.tencent.falco.base.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.falco.base.downloader.core.DownLoadClientCenter;
import com.tencent.falco.base.downloader.core.HalleyHelper;
import com.tencent.falco.base.downloader.core.IService2ClientListener;
import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.downloader.utils.DownloadThreadCenter;
import com.tencent.falco.base.downloader.utils.LogUtil;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownLoaderServiceImpl implements DownLoaderInterface, IService2ClientListener, DownloadThreadCenter.HandlerKeyable {

    private static final String TAG = "txDownLoader";
    /**
     * Delay in milliseconds (30 s) between a progress response and the timeout runnable firing.
     */
    private static final int MONITOR_PROCESS_TIME = 30000;
    private Context mContext;
    private DownLoaderComponentAdapter adapter;
    private DownLoadClientCenter mDownLoadClientCenter;
    /**
     * Listeners keyed by URL; a Set means the same listener added twice for one URL is notified
     * once, and null entries are skipped by every dispatch loop.
     */
    private Map<String, Set<IDownLoaderListener>> mDownLoaderListenerMap;
    /**
     * Last state per URL from onResponse; read by getDownloaderState and removed on states 0, 1
     * and 5 and on timeout.
     */
    private Map<String, Integer> mDownLoadStateMap;

    /**
     * One reusable runnable per URL, so re-posting it replaces the pending timeout instead of
     * stacking another.
     */
    private Map<String, MonitorDownLoadingProcessRunnable> mMonitorMap;

    /**
     * Only stores the adapter; onCreate later reads isLite, getLog and getAppId from it.
     */
    @Override
    public void init(DownLoaderComponentAdapter adapter) {
        DownloadThreadCenter.init();
        this.adapter = adapter;
    }


    @Override
    public void start(String url, String filepath, int priority, int maxSpeedLimit, IDownLoaderListener listener) {
        LogUtil.i(TAG, "start() called with: url = [" + url + "], filePath = [" + filepath + "], priority = [" + priority + "], maxSpeedLimit = [" + maxSpeedLimit + "]");
        // An empty URL fails at once with -5000 to the given listener only, before anything is
        // registered.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFail(-5000, url, filepath);
            }
            return;
        }

        // Registering before sending lets an early response for this URL already find the
        // listener; a fresh set is made when none exists yet.
        if (mDownLoaderListenerMap != null) {
            Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
            if (!mDownLoaderListenerMap.containsKey(url) || iDownLoaderListenerSet == null) {
                iDownLoaderListenerSet = new HashSet<>();
            }
            iDownLoaderListenerSet.add(listener);
            mDownLoaderListenerMap.put(url, iDownLoaderListenerSet);
        }

        // An empty filepath sends -5000 to every listener registered for the URL, earlier ones
        // included, and leaves the set in the map.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filepath)) {
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(-5000, url, filepath);
                    }

                }
            }
            return;
        }

        DownLoadInfo info = new DownLoadInfo();
        info.cmd = 1;
        info.url = url;
        info.filepath = filepath;
        info.priority = priority;
        info.maxSpeedLimit = maxSpeedLimit;
        mDownLoadClientCenter.send2Service(info);
    }

    @Override
    public void pause(String url) {
        // An empty or null URL sends nothing; the -5000 callback reaches only listeners already
        // stored under that same key.
        if (TextUtils.isEmpty(url)) {
            if (mDownLoaderListenerMap != null && url != null && mDownLoaderListenerMap.containsKey(url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(-5000, url, "");
                    }

                }
            }

            return;
        }
        DownLoadInfo info = new DownLoadInfo();
        info.cmd = 4;
        info.url = url;
        mDownLoadClientCenter.send2Service(info);
    }

    @Override
    public void resume(String url) {
        if (TextUtils.isEmpty(url)) {
            if (mDownLoaderListenerMap != null && url != null && mDownLoaderListenerMap.containsKey(url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(-5000, url, "");
                    }

                }
            }

            return;
        }
        DownLoadInfo info = new DownLoadInfo();
        info.cmd = 3;
        info.url = url;
        mDownLoadClientCenter.send2Service(info);
    }

    @Override
    public void cancel(String url) {
        if (TextUtils.isEmpty(url)) {
            if (mDownLoaderListenerMap != null && url != null && mDownLoaderListenerMap.containsKey(url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(-5000, url, "");
                    }

                }
            }

            return;
        }
        DownLoadInfo info = new DownLoadInfo();
        info.cmd = 2;
        info.url = url;
        mDownLoadClientCenter.send2Service(info);
    }

    @Override
    public int getDownloaderState(String url) {
        // Returns -1 when no state is recorded, including after a terminal state or a timeout has
        // cleared it.
        int state = -1;
        if (mDownLoadStateMap != null && mDownLoadStateMap.containsKey(url)) {
            state = mDownLoadStateMap.get(url);
        }
        return state;
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onCreate(Context context) {
        mContext = context;
        // The maps are created before this instance is set as the response listener, so onResponse
        // never finds them null once onCreate has finished.
        mDownLoadClientCenter = new DownLoadClientCenter();
        mDownLoaderListenerMap = new ConcurrentHashMap<>();
        mDownLoadStateMap = new ConcurrentHashMap<>();
        mMonitorMap = new ConcurrentHashMap<>();
        mDownLoadClientCenter.init(mContext, adapter.isLite());
        mDownLoadClientCenter.setService2ClientListener(this);
        LogUtil.logImpl = adapter.getLog();
        HalleyHelper.init(mContext.getApplicationContext(), adapter.getAppId());
    }


    @Override
    public void onDestroy() {
        // Passes this instance, as the HandlerKeyable key, to DownloadThreadCenter.clear before
        // detaching from the client center.
        DownloadThreadCenter.clear(this);
        // Detaching first means later service responses are no longer delivered to onResponse
        // here.
        mDownLoadClientCenter.setService2ClientListener(null);
        mDownLoadClientCenter = null;
        LogUtil.logImpl = null;
        mContext = null;
    }

    @Override
    public void onResponse(DownLoadInfo info) {
        if (info == null) {
            LogUtil.e(TAG, "onResponse download info is null");
            return;
        }
        // When no URL has listeners, the response is dropped and its state is not recorded.
        if (mDownLoaderListenerMap.isEmpty()) {
            LogUtil.e(TAG, "onResponse download listener is null");
            return;
        }
        // Recorded before dispatch; the terminal states 0, 1 and 5 remove it again at the end of
        // this method.
        mDownLoadStateMap.put(info.url, info.state);
        // State 0 is success: remove() takes the whole set out, so each listener hears of it once
        // and later responses for this URL reach no one.
        if (info.state == 0) {
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(info.url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.remove(info.url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onSuccess(info.url, info.filepath);
                    }

                }
            }
        } else if (info.state == 1) {
            // State 1 is failure, reported with the service's errorCode and removing the listeners
            // the same way as success.
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(info.url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.remove(info.url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(info.errorCode, info.url, info.filepath);
                    }

                }
            }
        } else if (info.state == 2) {
            // State 2 is progress; get() keeps the listeners registered for further callbacks.
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(info.url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(info.url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onProgress(info.url, info.fileLength, info.filePercentage, info.filedownloadspeed);
                    }

                }
            }
            // The runnable is reused per URL, so removeDefaultUITask can find and drop the one
            // posted earlier.
            MonitorDownLoadingProcessRunnable monitor;
            if (mMonitorMap.containsKey(info.url)) {
                monitor = mMonitorMap.get(info.url);
            } else {
                monitor = new MonitorDownLoadingProcessRunnable();
                monitor.url = info.url;
                mMonitorMap.put(info.url, monitor);
            }
            // Remove then re-post resets the timer: progress at 40% arms 30 s, further progress
            // inside that window pushes it back, and progress at 100% leaves it unarmed.
            DownloadThreadCenter.removeDefaultUITask(monitor);
            if (info.filePercentage == 100) {
                //已下载到100%，不再启动超时监控
            } else {
                DownloadThreadCenter.postDefaultUITask(monitor, MONITOR_PROCESS_TIME);
            }


        } else {
            // Any other state goes to onDownloadStateChanged with the state and errorCode, and the
            // listeners stay registered.
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(info.url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(info.url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onDownloadStateChanged(info.state, info.url, info.filepath, info.errorCode);
                    }

                }
            }

        }

        // States 0, 1 and 5 end tracking: the pending timeout is dropped and the state removed, so
        // getDownloaderState then returns -1; for state 5 the listener set remains in the map.
        if (info.state == 0 || info.state == 1 || info.state == 5) {
            DownloadThreadCenter.removeDefaultUITask(mMonitorMap.get(info.url));
            mMonitorMap.remove(info.url);
            mDownLoadStateMap.remove(info.url);

        }
    }

    /**
     * 下载进度超时监控：超时未收到进度回调时通知失败并取消下载
     */
    public class MonitorDownLoadingProcessRunnable implements Runnable {
        /**
         * Set by onResponse when the runnable is created for a URL.
         */
        public String url = "";

        @Override
        public void run() {
            LogUtil.e(TAG, "downloading 15s not process callback!, url:" + url);
            // Listeners get -5020 through get(), so they stay registered and can still receive any
            // later response for this URL.
            if (mDownLoaderListenerMap != null && mDownLoaderListenerMap.containsKey(url)) {
                Set<IDownLoaderListener> iDownLoaderListenerSet = mDownLoaderListenerMap.get(url);
                if (iDownLoaderListenerSet != null) {
                    for (IDownLoaderListener iterListener : iDownLoaderListenerSet) {
                        if (iterListener == null) {
                            continue;
                        }
                        iterListener.onFail(-5020, url, "");
                    }

                }
            }
            // Sends cmd 2 to the service, and then drops the monitor and state the same way a
            // terminal response would.
            cancel(url);
            mMonitorMap.remove(url);
            mDownLoadStateMap.remove(url);
        }
    }

}
