/*
 * Process-wide coordinator for patch tasks, each keyed by a string: task.getKey() in startTask,
 * and the patch path in cancel, pause and the state callback. A started task is wrapped in a
 * callable and a future, recorded in mApkFutureTaskMap, and run on a three-thread pool. A start
 * request for a key whose task is still stopping is parked in mWaitingTaskMap and launched once
 * that task reports pause or cancel. Progress and state callbacks from tasks come back here and
 * are passed on to the registered listener. init must run before startTask, because it creates the
 * task table that every callable receives.
 */
package com.tencent.yybsdk.apkpatch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.yybsdk.apkpatch.downloading.DownloadingFileInputStream;
import com.tencent.yybsdk.apkpatch.storage.table.ApkPatchTaskTable;
import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class ApkPatchManager implements ApkPatchListener{
	private final static String TAG = "ApkPatchManager";
	
	private static ApkPatchManager mInstance = null; 		// 单例模式实例化
	/**
     * 当前等待中的任务
     */
    private final ConcurrentHashMap<String,ApkPatchTask> mWaitingTaskMap = new ConcurrentHashMap<String,ApkPatchTask>();
    /**
     * Holds tasks submitted to the pool, from submission until they report an end, pause or cancel
     * state.
     */
    private final ConcurrentHashMap<String,ApkFutureTask> mApkFutureTaskMap = new ConcurrentHashMap<String,ApkFutureTask>();	// 正在下载的任务
    private ApkPatchThreadPoolExecutor mApkPatchThreadPool;									// 下载合并线程池
    
    private ApkPatchConfig mConfig;															//初始化基础参数
    private Context mAppContext;
	private ApkPatchListener mApkPatchListener;		//保存最终需要生成合并包的进度监听器
	private ApkPatchTaskTable mApkPatchTaskTable;
	/**
	 * 获取单例
	 * @return 单例实例
	 */
	public static ApkPatchManager getInstance() {	// 单例模式实例化合并包管理器
		if (mInstance == null){
			mInstance = new ApkPatchManager();
            ApkPatchLog.d(TAG, "this: " + mInstance);
		}
		return mInstance;
	}
	
	private ApkPatchManager(){
		// Three core and three maximum threads with an unbounded queue, so at most three tasks run
		// at once and the rest queue up.
		mApkPatchThreadPool = new ApkPatchThreadPoolExecutor(3, 3, 30,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		
		mConfig = new ApkPatchConfig();
	}
	
	public void cancel(String patchPath){
		ApkPatchLog.d(TAG, "cancel, patchPath: " + patchPath);
		
        // A parked request for this path is dropped first, and its stream is closed, so it cannot
        // start after the cancel.
        closeTaskStream(mWaitingTaskMap.remove(patchPath));
        ApkFutureTask future = mApkFutureTaskMap.get(patchPath);
        if (future != null && future.mCallable != null) {	// 任务正在进行
            future.stopping = true;
            future.mCallable.delete();
        } else {
        	ApkPatchLog.w(TAG, "ignore cancel, task not found, patchPatch = " + patchPath);
        	// Nothing is running to report back, so the entry is removed here rather than in
        	// onApkPatchState.
        	mApkFutureTaskMap.remove(patchPath);
        }
	}

	private void closeTaskStream(ApkPatchTask task) {
		if (task == null) {
			return;
		}
		try {
			task.patchInputStream.close();	//因为流关闭时，会存储表
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clearing mInstance means the next getInstance builds a new manager with a new pool, which
	 * needs init again.
	 */
	public void destory() {								// 销毁
		mApkFutureTaskMap.clear();
		mApkPatchThreadPool.shutdown();
		try {
			mApkPatchThreadPool.shutdownNow();								// 尝试停止正在执行的任务
			mApkPatchThreadPool.awaitTermination(1, TimeUnit.MILLISECONDS); // 等待关闭完成
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			mApkPatchThreadPool = null;
			mInstance = null;
		}
	}
	
	public Context getContext() {
		return mAppContext;
	}
	
	public DownloadingFileInputStream getPatchInputStream(String key) {
		// Returns null for an empty key or when no task is running under it.
		if(!TextUtils.isEmpty(key)) {
			ApkFutureTask apkFutureTask = mApkFutureTaskMap.get(key);
			if(apkFutureTask != null) {
				return apkFutureTask.mCallable.task.patchInputStream;
			}
		}
		return null;
	}
	
	public void init(Context context){
        // 保存上下文
        setContext(context);

        mConfig.init(mAppContext);

        mApkPatchTaskTable = new ApkPatchTaskTable(mAppContext);
        // Each init purges finished or expired task rows from the table.
        boolean deleterResult = mApkPatchTaskTable.delFinishedOrExpired();
        ApkPatchLog.d(TAG, "delete finished or expired apk patch task, result = " + deleterResult);
	}
	
	public boolean isExistTask(String patchPath) {
        // A key counts as existing whether its task is running or parked waiting.
        ApkFutureTask future = mApkFutureTaskMap.get(patchPath);
        if (future != null) {
            return true;
        }

        ApkPatchTask waitingTask = mWaitingTaskMap.get(patchPath);
        if (waitingTask == null) {
            return false;
        }

        return true;
	}

	/**
     * 除 -29 与 -23 外的错误码均视为严重错误
     */
    public boolean isFatalError(int mainErrorCode) {
        switch (mainErrorCode) {
            case -29:
            case -23:
                return false;
            default:
                return true;
        }
    }

	@Override
	public void onApkPatchProcess(ApkPatchTask task, int mergedSize, int totalSize) {// 下载过程中的进度回调
		if(mApkPatchListener != null) {
			mApkPatchListener.onApkPatchProcess(task, mergedSize, totalSize);
		}
	}
	
	// 下载状态发生变化时的回调
	@Override
	public void onApkPatchState(ApkPatchTask task, int state, int errorCode, String errorMsg) {
		ApkPatchLog.d(TAG, "onApkPatchState, state = " + state + " errorCode = " + errorCode + " errorMsg = " + errorMsg + "\n task = " + task.toString());
		
		// Only states 4, 6, 7 and 8 are handled; other states are logged but not passed to the
		// listener.
		switch(state){
		case 7:
		case 8:
			ApkPatchLog.i(TAG, "remove future task from mApkFutureTaskMap as the task end");
			mApkFutureTaskMap.remove(task.patchInputStream.getPatchPath());
			if(mApkPatchListener != null) {
				mApkPatchListener.onApkPatchState(task, state, errorCode, errorMsg);
			}
			break;
		case 4:
		case 6:
			ApkPatchLog.i(TAG, "remove future task from mApkFutureTaskMap as the task pause|cancel");
			mApkFutureTaskMap.remove(task.patchInputStream.getPatchPath());
            ApkPatchTask waiting = mWaitingTaskMap.get(task.patchInputStream.getPatchPath());
            // 有等待中的同路径任务时，启动它
            if (waiting != null) {
                ApkPatchLog.d(TAG, "start a waiting task");
            	mWaitingTaskMap.remove(task.patchInputStream.getPatchPath());
                startTask(waiting);
            } else {
                if(mApkPatchListener != null) {
                	mApkPatchListener.onApkPatchState(task, state, errorCode, errorMsg);
            	}
            }
			break;
		}
	}

	/**
     * Pause task if existed, and drop a waiting task with the same path.
     *
     * @param patchPath
     */
	public void pause(String patchPath) {
        ApkPatchLog.d(TAG, "pause, patchPath = " + patchPath);

        closeTaskStream(mWaitingTaskMap.remove(patchPath));
        ApkFutureTask future = mApkFutureTaskMap.get(patchPath);
        // Unlike cancel, a missing task leaves any map entry in place.
        if (future != null && future.mCallable != null) {	// 任务正在进行
            future.stopping = true;
            future.mCallable.pause();
        } else {
        	ApkPatchLog.w(TAG, "ignore pause, task not found, patchPatch = " + patchPath);
        }
	}
	
	public void registerApkPatchListener(ApkPatchListener apkPatchListener) {
		mApkPatchListener = apkPatchListener;
	}

	public void setClientGuid(String guid) {
		mConfig.setGuid(guid);
	}
	
	public void setClientQUA(String qua) {
		mConfig.setClientQUA(qua);
	}

	/**
	 * 保存上下文
	 * @param context
	 */
	public void setContext(Context context) {
		mAppContext = context;
	}
	
	/**
     * 设置LOG信息打开开关（只控制输出开关）
     * @param isDev
     * @param isLogFile
     */
	public void setLogOpen(boolean isDev, boolean isLogFile) {
        ApkPatchLog.IS_DEV = isDev;
        ApkPatchLog.LOG_FILE = isLogFile;
    }

	/**
	 * 启动任务，添加到等待队列
	 */
	@SuppressWarnings("resource")
    public void startTask(ApkPatchTask task) {
		if(task == null) {// 参数错误
			ApkPatchLog.e(TAG, "startPatch param task == null");
		}
		
		ApkPatchLog.d(TAG, "startPatch called with param " + task.toString());
		boolean added = true;
		// There are three outcomes: a duplicate of a task that is still running is refused; a task
		// whose predecessor is stopping is parked, unless one is already parked; otherwise a new
		// task is submitted.
		ApkFutureTask apkFuture = mApkFutureTaskMap.get(task.getKey());
		if (apkFuture != null) {
            if (apkFuture.stopping == false) {
            	ApkPatchLog.w(TAG, "Task has existed1");
                added = false;
            } else {
            	ApkPatchLog.d(TAG, "waiting last Task for stopping");
            	// Wakes the stopping task's stream so that it can finish and report back, which
            	// triggers the launch of the parked task.
            	getPatchInputStream(task.getKey()).notifyDeadLock();
            	if (mWaitingTaskMap.putIfAbsent(task.getKey(), task) != null) {
            		added = false;
            	}
            }
        } else {
            ApkPatchCallable callable = new ApkPatchCallable(task, this, mApkPatchTaskTable);
            ApkFutureTask future = new ApkFutureTask(callable);
            // The future is recorded before execute, so callbacks from the running task can find
            // and remove it.
            mApkFutureTaskMap.put(task.getKey(), future);
            try {
            	mApkPatchThreadPool.execute(future);
            } catch (RejectedExecutionException exception) {
            	ApkPatchLog.e(TAG, "mApkPatchThreadPool is full.");
            	mApkFutureTaskMap.remove(task.getKey());
            	if(mApkPatchListener != null) {
            		// A rejected submission is reported as state 8 with error -32.
            		mApkPatchListener.onApkPatchState(task, 8, -32, null);
            	}
            	added = false;
            }
        }
		
		if (!added) {// has not Added
			// The stream of any task that was not accepted is closed here, because no callable
			// will take charge of it.
			closeTaskStream(task);
		}
	}
}
