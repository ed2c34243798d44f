/*
 * Queues download requests from this process and delivers them over a binder to the download
 * service, then hands the service's replies to a listener on the main thread. send2Service adds
 * the request to mWaitToSend. If the binder is ready it schedules mSendTask; otherwise it calls
 * startService, which binds (or builds the lite service in-process) through mConn.
 * onServiceConnected stores mRep under the instance lock and schedules mSendTask to drain the
 * queue. mLaunching stops overlapping start attempts. init must run first, because binding and the
 * pid lookup read mContext.
 */
package com.tencent.falco.base.downloader.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.tencent.falco.base.downloader.service.DownLoadService;
import com.tencent.falco.base.downloader.service.LiteDownloadService;
import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.downloader.service.aidl.IDownLoadReq;
import com.tencent.falco.base.downloader.service.aidl.IDownLoadRsp;
import com.tencent.falco.base.downloader.utils.DownloadThreadCenter;
import com.tencent.falco.base.downloader.utils.LogUtil;
import com.tencent.falco.base.downloader.utils.Utils;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownLoadClientCenter implements DownloadThreadCenter.HandlerKeyable {

    private static final String TAG = "txDownLoader";

    private static final String SEND_TASK = "SEND_TASK";

    private Context mContext = null;

    /**
     * Holds requests not yet handed to the binder, in first-in order. A request whose send failed
     * comes back at the tail.
     */
    private ConcurrentLinkedQueue<DownLoadInfo> mWaitToSend = new ConcurrentLinkedQueue<>();

    private boolean mIsLite;

    private IDownLoadReq mRep = null;

    private IService2ClientListener mService2ClientListener;

    /**
     * True from startService until a connect, a disconnect or the 5000 ms check clears it. While
     * it is set, further startService calls only log.
     */
    private AtomicBoolean mLaunching = new AtomicBoolean(false);

    /**
     * Sends one request per run and reposts itself while the queue is non-empty, so three queued
     * requests take three posted runs. If the binder is gone when a run starts, it stops
     * reposting, and the rest wait until onServiceConnected posts it again.
     */
    private Runnable mSendTask = new Runnable() {
        @Override
        public void run() {
            if(isServiceConnected()) {
                DownLoadInfo info = mWaitToSend.poll();
                if(info != null) {
                    doSend2Service(info);
                }
                LogUtil.i(TAG, "send  waiting task...info=" + info);
                if(!mWaitToSend.isEmpty()) {
                    DownloadThreadCenter.postLogicTask(this, SEND_TASK);
                }
            }
        }
    };

    public DownLoadClientCenter() {
    }

    /**
     * mIsLite selects the in-process LiteDownloadService instead of bindService in doStartService.
     */
    public void init(Context context, boolean isLite) {
        mContext = context;
        mIsLite = isLite;
    }

    public boolean isServiceConnected() {
        synchronized (this) {
            return mRep != null;
        }
    }

    /**
     * Attaches this process's response binder and pid so the service can route replies back. Any
     * failure, including a null mRep, puts the request back at the tail of the queue after the
     * 5000 ms retry interval, so its order
     * relative to other queued requests can change.
     */
    private void doSend2Service(final DownLoadInfo downLoadInfo) {
        // This is the same lock the connection callbacks take to change mRep, so mRep cannot be
        // swapped during the call.
        synchronized (this) {
            try {
                downLoadInfo.rsp = mRsp.asBinder();
                downLoadInfo.pid = Utils.getProcesses(mContext);
                mRep.req2Service(downLoadInfo);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                LogUtil.e(TAG, "download service disconnected");
                // The retry is posted under this object's key. After 5000 ms it requeues the
                // request and posts mSendTask, which sends only if a connection exists by then.
                DownloadThreadCenter.postDelayedUITask(this, new Runnable() {
                    @Override
                    public void run() {
                        mWaitToSend.offer(downLoadInfo);
                        DownloadThreadCenter.postLogicTask(mSendTask, SEND_TASK);
                    }
                }, 5000);
            }
        }
    }

    public void send2Service(DownLoadInfo downLoadInfo) {
        // Queuing before the connection check means a request made while disconnected is kept and
        // flushed once onServiceConnected posts mSendTask.
        mWaitToSend.offer(downLoadInfo);
        if (isServiceConnected()) {
            DownloadThreadCenter.postLogicTask(mSendTask, SEND_TASK);
        } else {
            LogUtil.e(TAG, "download service not ready, start it again!");
            startService();
        }
    }

    public void setService2ClientListener(IService2ClientListener listener) {
        mService2ClientListener = listener;
    }

    /**
     * Binder stub attached to every outgoing request as rsp, through which the service replies. A
     * call on a non-main thread is reposted to the main thread. The listener is read at delivery
     * time, so replies arriving while it is null are dropped.
     */
    private IDownLoadRsp mRsp = new IDownLoadRsp.Stub() {
        @Override
        public void rsp2Client(final DownLoadInfo info) throws RemoteException {
            if(Looper.getMainLooper() == Looper.myLooper()) {
                if (mService2ClientListener != null) {
                    mService2ClientListener.onResponse(info);
                }
            } else {
                DownloadThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (mService2ClientListener != null) {
                            mService2ClientListener.onResponse(info);
                        }
                    }
                });
            }
        }
    };

    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, "download service connected");
            synchronized (DownLoadClientCenter.this) {
                mRep = IDownLoadReq.Stub.asInterface(service);
            }
            // Posting after mRep is set lets requests queued during the outage go out.
            DownloadThreadCenter.postLogicTask(mSendTask, SEND_TASK);
            mLaunching.set(false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.e(TAG, "download service disconnected");
            synchronized (DownLoadClientCenter.this) {
                mRep = null;
            }
            // Clearing the flag lets the next send2Service start a fresh bind.
            mLaunching.set(false);
        }

        @Override
        public void onBindingDied(ComponentName name) {

        }
    };

    /**
     * If no connection arrives within 5000 ms, the delayed check clears mLaunching and calls
     * startService again. Launches therefore repeat every 5 s until onServiceConnected or
     * onServiceDisconnected resets the flag first.
     */
    public void startService() {
        if (!mLaunching.get()) {
            mLaunching.set(true);
            LogUtil.w(TAG, "start service...");
            doStartService();

            //5秒内未连接成功则重新启动服务
            DownloadThreadCenter.postDelayedUITask(this, new Runnable() {
                @Override
                public void run() {
                    if (mLaunching.get()) {
                        mLaunching.set(false);
                        if (!isServiceConnected()) {
                            LogUtil.e(TAG, "start service fail");
                            startService();
                        }
                    }
                }
            }, 5000);

        } else {
            LogUtil.w(TAG, "service  in launching, please wait...");
        }
    }

    /**
     * In lite mode the service object is constructed with mConn and counted as success. Otherwise
     * bindService runs with BIND_AUTO_CREATE. Failures are only logged, and the 5 s check in
     * startService handles the retry.
     */
    private void doStartService() {
        try {
            boolean result;
            if(mIsLite) {
                result = true;
                new LiteDownloadService(mContext,mConn);
            }else{
                Intent intent = new Intent(mContext, DownLoadService.class);
                result = mContext.bindService(intent, mConn,Context.BIND_AUTO_CREATE);
            }
            LogUtil.i(TAG, "bind service result " + result);
            if (!result) {
                LogUtil.e(TAG, "启动download Service失败 bind service false");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "启动download Service失败 " + e.getMessage());
        }
    }
}
