/*
 * Receives client download requests on the service side, runs one DownLoaderImp per url, and fans
 * each state change and progress update out to every client process that asked about that url.
 * handle records a pid-to-reply-binder mapping and a url-to-pid set, then performs cmd 1 start, 2
 * cancel, 3 resume or 4 pause. This object registers itself as the listener of each downloader it
 * creates and of network changes. States 0, 1 and 5 end a task and drop its url from both url
 * maps. A failed binder call drops only that pid. init registers the network receiver, and uninit
 * unregisters it and clears all maps.
 */
package com.tencent.falco.base.downloader.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.downloader.service.aidl.IDownLoadRsp;
import com.tencent.falco.base.downloader.utils.DownloadThreadCenter;
import com.tencent.falco.base.downloader.utils.LogUtil;
import com.tencent.falco.base.downloader.utils.NetworkUtil;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * @功能描述 实现文件下载功能
 */
public class DownLoadServiceCenter implements IDownLoaderListener, INetworkListener, DownloadThreadCenter.HandlerKeyable {

    private static final String TAG = "txDownLoader";

    private Context mContext;

    /**
     * 网络监听
     */
    private NetworkReceiver mNetworkReceiver = new NetworkReceiver();

    /**
     * 监听后第几次再去检测下网络状态
     */
    private int mNetWorkRetyTime = 0;

    /**
     * pid与rsp的绑定关系，rsp与pid唯一绑定
     */
    private ConcurrentHashMap<String/*pid*/, IBinder/*rsp*/> mRspMap = new ConcurrentHashMap<>();

    /**
     * 每次下载任务的绑定关系，一个下载任务对应一个DownLoaderImp
     */
    private ConcurrentHashMap<String, DownLoaderImp> mDownLoaderMap = new ConcurrentHashMap<>();

    /**
     * 每次下载任务与pid的绑定关系，一个任务可能对应多个pid，需要进行通知
     */
    private ConcurrentHashMap<String/*url*/, Set<String>/*pid*/> mUrl4PidMap = new ConcurrentHashMap<>();

    /**
     * 检查网络状态
     */
    private Runnable mDetectNetWorkRunnable = new Runnable() {
        // Checks connectivity after losing the network. onNetWorkStateChanged posts the first
        // check at 1 s, and each failed check reposts with 3 s, 5 s, then 8 s. Checks therefore
        // fall at about 1, 4, 9 and 17 s after the loss, and a fifth failed check at 17 s cancels
        // every task.
        @Override
        public void run() {
            if (NetworkUtil.isNetworkConnected(mContext)) {
                //network back!
                if (NetworkUtil.isWiFi()) {
                    resumeAllDownLoadTask();
                    LogUtil.e(TAG, "DetectNetWork network restore ,and is wifi resume donwnload!!");
                }
            } else {
                //wait for network resume
                int delaytime;
                if (mNetWorkRetyTime == 0) {
                    delaytime = 3000;
                    LogUtil.e(TAG, "DetectNetWork 2 time wait 3s to detect");
                } else if (mNetWorkRetyTime == 1) {
                    delaytime = 5000;
                    LogUtil.e(TAG, "DetectNetWork 3 time wait 5s to detect");
                } else if (mNetWorkRetyTime == 2) {
                    delaytime = 8000;
                    LogUtil.e(TAG, "DetectNetWork 4 time wait 8s to detect");
                } else {
                    // Resetting the counter lets a later outage restart the 1, 3, 5, 8 s sequence.
                    mNetWorkRetyTime = 0;
                    cancelAllDownLoadTask();
                    LogUtil.e(TAG, "DetectNetWork retry time over 4!!!!!");
                    DownloadThreadCenter.removeDefaultUITask(mDetectNetWorkRunnable);
                    return;
                }

                mNetWorkRetyTime++;
                //再次检测下网络
                DownloadThreadCenter.postDelayedUITask(DownLoadServiceCenter.this, mDetectNetWorkRunnable, delaytime);
            }
        }
    };

    public DownLoadServiceCenter() {

    }

    /**
     * Must be paired with uninit, which unregisters this receiver and reads mContext.
     */
    public void init(Context context) {
        mContext = context;
        //注册网络
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mNetworkReceiver, filter);
        mNetworkReceiver.setListener(this);
    }

    /**
     * 处理client的请求
     */
    public void handle(DownLoadInfo info) {
        LogUtil.i(TAG, "handle() called with: info = [" + info + "]");
        // A request without pid still runs its command, but no client gets replies for it. A pid's
        // entry keeps only the latest reply binder.
        if (!TextUtils.isEmpty(info.pid)) {
            mRspMap.put(info.pid, info.rsp);

            Set<String> pids = mUrl4PidMap.get(info.url);
            // putIfAbsent makes two concurrent first requests for a url share one set. The set
            // keeps a pid only once even if it asks repeatedly.
            if (pids == null) {
                Set<String> newPids = new CopyOnWriteArraySet<>();
                pids = mUrl4PidMap.putIfAbsent(info.url, newPids);
                if (pids == null) {
                    pids = newPids;
                }
            }
            pids.add(info.pid);
        }

        switch (info.cmd) {
            case 1://开始下载
                // A second start for a running url only logs. Its pid was already added above, so
                // it still receives the existing task's updates.
                if (!mDownLoaderMap.containsKey(info.url)) {
                    DownLoaderImp downLoader = new DownLoaderImp();
                    downLoader.onCreate(mContext);
                    downLoader.init(null);
                    downLoader.addListener(this);//注册监听
                    // The downloader is put in the map before start, so the first callbacks from
                    // start can find it by url.
                    mDownLoaderMap.put(info.url, downLoader);
                    downLoader.start(info.url, info.filepath, info.priority, info.maxSpeedLimit, null);//启动下载
                } else {
                    LogUtil.e(TAG, "has same download task");
                }
                break;

            case 2: {//取消下载
                if (!mDownLoaderMap.containsKey(info.url)) {
                    // The requester's pid was just recorded, so it receives state 1 with -5003
                    // before the url is dropped from both maps.
                    notifyClientFailed(info.url);
                    LogUtil.e(TAG, "has not download task 2 cancel");
                } else {
                    DownLoaderImp downLoader = mDownLoaderMap.get(info.url);
                    downLoader.cancel(info.url);
                }
                break;
            }

            case 4: {//暂停下载
                if (!mDownLoaderMap.containsKey(info.url)) {
                    notifyClientFailed(info.url);
                    LogUtil.e(TAG, "has not download task 2 pause");
                } else {
                    DownLoaderImp downLoader = mDownLoaderMap.get(info.url);
                    downLoader.pause(info.url);
                }
                break;
            }

            case 3: {//继续下载
                if (!mDownLoaderMap.containsKey(info.url)) {
                    notifyClientFailed(info.url);
                    LogUtil.e(TAG, "has not download task 2 resume");
                } else {
                    DownLoaderImp downLoader = mDownLoaderMap.get(info.url);
                    downLoader.resume(info.url);
                }
                break;
            }

            default:
                // An unknown cmd is reported the same way. It also removes the url from both maps
                // even when a downloader for it exists.
                notifyClientFailed(info.url);
                LogUtil.e(TAG, "your download cmd:" + info.cmd);
                break;
        }
    }

    /**
     * Results reach clients only through onDownloadStateChanged and onProgress. This callback and
     * onFail do nothing.
     */
    @Override
    public void onSuccess(String url, String savePath) {

    }

    @Override
    public void onFail(int errorCode, String url, String savePath) {

    }

    /**
     * 下载状态改变，回调
     */
    @Override
    public void onDownloadStateChanged(int state, String url, String savePath, int errorCode) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.e(TAG, "onDownloadStateChanged url is null");
            return;
        }

        DownLoaderImp downLoader = mDownLoaderMap.get(url);
        // A callback for a url with no downloader clears its pid set and returns without notifying
        // anyone.
        if (downLoader == null) {
            mDownLoaderMap.remove(url);
            mUrl4PidMap.remove(url);
            LogUtil.e(TAG, "onDownloadStateChanged downloader is null state:" + state + " url:" + url);
            return;
        }

        Set<String> pids = mUrl4PidMap.get(url);
        if (pids == null) {
            LogUtil.e(TAG, "onDownloadStateChanged pids can not happen!!!!!");
        } else {
            // Iterating a copy keeps send2Client's removal of a dead pid from affecting this loop.
            CopyOnWriteArraySet<String> pidsCp = new CopyOnWriteArraySet<String>(pids);
            for (String pid : pidsCp) {
                if (TextUtils.isEmpty(pid)) {
                    continue;
                }

                IBinder rsp = mRspMap.get(pid);
                if (rsp == null) {
                    LogUtil.e(TAG, "onDownloadStateChanged rsp is null pid:" + pid);
                    continue;
                }

                DownLoadInfo info = new DownLoadInfo();
                info.pid = pid;
                info.url = url;
                info.filepath = savePath;
                info.state = state;
                info.errorCode = errorCode;
                info.rsp = mRspMap.get(pid);
                send2Client(info);
            }
        }

        // States 0, 1 and 5 end the task. Clients were notified first, and once the maps are
        // cleared a later cmd 1 for the same url builds a new downloader.
        if (state == 0 || state == 1 || state == 5) {
            downLoader.removeListener(this);
            mDownLoaderMap.remove(url);
            mUrl4PidMap.remove(url);

            downLoader.removeDownLoadTask(url);
            LogUtil.e(TAG, "download finished need remove url");
        }
    }

    /**
     * 网络状态改变的回调
     */
    @Override
    public void onNetWorkStateChanged(int state) {
        // Any network event resets the counter, so a new outage starts again from the 1 s check.
        mNetWorkRetyTime = 0; //初始化
        // Only state 100 is treated as no network. Every other state cancels pending checks and
        // resumes all tasks.
        if (state == 100) { //无网
            pauseAllDownLoadTask(); //先暂停任务
            LogUtil.e(TAG, "network close, first pause all download task, and ready to test network 4 times");

            int delaytime = 1000;
            LogUtil.e(TAG, "DetectNetWork  1  time wait 1s to detect");

            //做网络恢复后的检测
            DownloadThreadCenter.postDelayedUITask(DownLoadServiceCenter.this, mDetectNetWorkRunnable, delaytime);

        } else {
            LogUtil.e(TAG, "network restore !!");
            //有网
            DownloadThreadCenter.removeDefaultUITask(mDetectNetWorkRunnable);//移除网络恢复后的检测
            resumeAllDownLoadTask();        //恢复任务
        }
    }

    /**
     * Each of the three bulk helpers applies one call to every downloader in the map.
     * ConcurrentHashMap's iterator tolerates entries being removed by callbacks during the loop
     * without throwing.
     */
    private void pauseAllDownLoadTask() {
        Set<Map.Entry<String, DownLoaderImp>> entrys = mDownLoaderMap.entrySet();
        for (Map.Entry<String, DownLoaderImp> entry : entrys) {
            if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().pause(entry.getKey());
        }
    }

    private void resumeAllDownLoadTask() {
        Set<Map.Entry<String, DownLoaderImp>> entrys = mDownLoaderMap.entrySet();
        for (Map.Entry<String, DownLoaderImp> entry : entrys) {
            if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().resume(entry.getKey());
        }
    }

    private void cancelAllDownLoadTask() {
        Set<Map.Entry<String, DownLoaderImp>> entrys = mDownLoaderMap.entrySet();
        for (Map.Entry<String, DownLoaderImp> entry : entrys) {
            if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().cancel(entry.getKey());
        }
    }

    @Override
    public void onProgress(String url, long totalLength, int percent, int speed) {
        // Unlike onDownloadStateChanged, a missing downloader here leaves the url's pid set in
        // place.
        DownLoaderImp downLoader = mDownLoaderMap.get(url);
        if (downLoader == null) {
            mDownLoaderMap.remove(url);
            LogUtil.e(TAG, "onProgress downloader is null");
            return;
        }

        Set<String> pids = mUrl4PidMap.get(url);
        if (pids == null) {
            LogUtil.e(TAG, "onProgress pids can not happen!!!!!");
        } else {
            // Sends state 2 with length, percent and speed to each pid of the live set. Pids whose
            // reply binder is missing are dropped inside send2Client.
            for (String pid : pids) {
                DownLoadInfo info = new DownLoadInfo();
                info.pid = pid;
                info.url = url;
                info.fileLength = totalLength;
                info.filePercentage = percent;
                info.filedownloadspeed = speed;
                info.state = 2;
                info.errorCode = 0;
                info.rsp = mRspMap.get(pid);
                send2Client(info);
            }
        }
    }

    /**
     * An info without rsp is dropped. A RemoteException treats the client as gone: its pid is
     * removed from the rsp map and from the url's pid set, while the task keeps serving other pids.
     */
    public void send2Client(DownLoadInfo downLoadInfo) {
        IBinder rsp = downLoadInfo.rsp;
        LogUtil.d(TAG, "ServiceCenter send2Client pid:" + downLoadInfo.pid);

        if (rsp != null) {
            try {
                IDownLoadRsp.Stub.asInterface(rsp).rsp2Client(downLoadInfo);
            } catch (RemoteException e) {
                LogUtil.printStackTrace(e);
                mRspMap.remove(downLoadInfo.pid);
                Set<String> pids = mUrl4PidMap.get(downLoadInfo.url);
                if (pids != null) {
                    pids.remove(downLoadInfo.pid);
                }
                LogUtil.e(TAG, "ServiceCenter send2Client error pid:" + downLoadInfo.pid);
            }
        }
    }

    /**
     * Every pid recorded for the url receives state 1 with -5003. The url is then removed from
     * both maps, so a later request for it starts fresh.
     */
    private void notifyClientFailed(String url) {
        Set<String> pids = mUrl4PidMap.get(url);
        if (pids == null) {
            LogUtil.e(TAG, "notifyClientFailed pids can not happen!!!!!");
        } else {
            for (String pid : pids) {
                DownLoadInfo info = new DownLoadInfo();
                info.pid = pid;
                info.url = url;
                info.state = 1;
                info.errorCode = -5003;
                info.rsp = mRspMap.get(pid);
                send2Client(info);
            }
        }

        mDownLoaderMap.remove(url);
        mUrl4PidMap.remove(url);
    }

    /**
     * DownloadThreadCenter.clear runs with this object as key, the same key the delayed network
     * checks were posted under. Clients are not notified of anything here.
     */
    public void uninit() {
        LogUtil.e(TAG, "DownLoadServiceCenter destroy!!!");
        mRspMap.clear();
        mDownLoaderMap.clear();
        mUrl4PidMap.clear();
        mNetworkReceiver.removeListener();
        mContext.unregisterReceiver(mNetworkReceiver);
        DownloadThreadCenter.clear(this);
    }
}
