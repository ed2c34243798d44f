/*
 * Samples this process's memory on the monitor thread: PSS from Debug.getPss and VSS from the
 * VmSize line of /proc/self/status, both in kilobytes, plus used Java heap (total minus free) in
 * bytes. The constructor first loads the peaks stored by the previous run as the "last max"
 * values, then seeds new peaks from one sample and overwrites the stored ones. It then posts
 * CHECK_MSG, and handleMessage re-posts it after each sample to keep a repeating poll. Each sample
 * raises the running peaks, persists and announces any that grew to registered listeners, and is
 * pushed onto 20-entry history lists.
 */
package com.tencent.rmonitor.base.reporter.quantile;

import android.content.SharedPreferences;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;

import com.tencent.rmonitor.base.common.DelayIntervalDetector;
import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.common.thread.ThreadManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedList;

public class MemoryInfoCache extends Handler {
    /**
     * The only message this handler acts on; each one triggers one sample and schedules the next.
     */
    private static final int CHECK_MSG = 0x01;

    private static final int FOREGROUND_INTERVAL = 10 * 1000; // 前台10s检查一次
    private static final int BACKGROUND_INTERVAL = 30 * 1000; // 后台30s检查一次

    /**
     * The history lists keep only the newest 20 samples; at the 10 s foreground interval that is
     * about 200 seconds.
     */
    private static final int LIST_MAX_LEN = 20;

    private static final String KEY_MAX_PSS = "max_pss";
    private static final String KEY_MAX_VSS = "max_vss";
    private static final String KEY_MAX_JAVA_HEAP = "max_java_heap";

    /**
     * Supplies the delay before each re-posted CHECK_MSG and is started just before the first one.
     */
    private final DelayIntervalDetector mIntervalDetector =
            new DelayIntervalDetector(FOREGROUND_INTERVAL,
                    FOREGROUND_INTERVAL, BACKGROUND_INTERVAL);

    /**
     * Newest sample is at the head; entries for the same tick sit at the same index in all three
     * lists.
     */
    private LinkedList<Long> mPssList = new LinkedList<>();
    private LinkedList<Long> mVssList = new LinkedList<>();
    private LinkedList<Long> mJavaHeapList = new LinkedList<>();

    /**
     * Listeners in registration order, with no duplicates; they are called on the monitor thread.
     */
    private LinkedList<IMaxPssUpdateListener> mMaxPssUpdateListener = new LinkedList<>();
    private LinkedList<IMaxVssUpdateListener> mMaxVssUpdateListener = new LinkedList<>();
    private LinkedList<IMaxJavaHeapUpdateListener> mMaxJavaHeapUpdateListener = new LinkedList<>();

    private boolean mStartLooped = false;

    /**
     * BaseInfo.sharePreference must be set before the first getInstance call, because edit() is
     * called on it right here.
     */
    private SharedPreferences mSp = BaseInfo.sharePreference;
    private SharedPreferences.Editor mEditor = mSp.edit();

    private long mCurrentPss, mMaxPss;  // kb
    private long mCurrentVss, mMaxVss;  // kb
    /**
     * Peaks stored by the previous run, or 0 if none were stored. They are read once in the
     * constructor and never change afterwards.
     */
    private long mLastMaxPss, mLastMaxVss, mLastMaxJavaHeap;
    // 单位是byte
    private long mCurrentTotalJavaHeap, mCurrentFreeJavaHeap, mMaxJavaHeap;
    /**
     * Read once in the constructor; update() does not refresh it.
     */
    private long mCurrentJavaHeapLimit;

    private static MemoryInfoCache sInstance = null;

    public static MemoryInfoCache getInstance() {
        if (sInstance == null) {
            synchronized (MemoryInfoCache.class) {
                if (sInstance == null) {
                    sInstance = new MemoryInfoCache();
                }
            }
        }
        return sInstance;
    }

    private MemoryInfoCache() {
        super(ThreadManager.getMonitorThreadLooper());

        // These reads must come before the writes below, or the "last" peaks would just equal this
        // run's first sample.
        mLastMaxPss = mSp.getLong(KEY_MAX_PSS, 0);
        mLastMaxVss = mSp.getLong(KEY_MAX_VSS, 0);
        mLastMaxJavaHeap = mSp.getLong(KEY_MAX_JAVA_HEAP, 0);

        // 未开始轮询的时候更新SP
        mMaxPss = mCurrentPss = Debug.getPss();
        mMaxVss = mCurrentVss = getVssFromProc();
        mCurrentTotalJavaHeap = Runtime.getRuntime().totalMemory();
        mCurrentFreeJavaHeap = Runtime.getRuntime().freeMemory();
        mCurrentJavaHeapLimit = Runtime.getRuntime().maxMemory();
        // For example, 64 MB total and 24 MB free gives a starting peak of 40 MB used.
        mMaxJavaHeap = mCurrentTotalJavaHeap - mCurrentFreeJavaHeap;

        mEditor.putLong(KEY_MAX_PSS, mMaxPss);
        mEditor.putLong(KEY_MAX_VSS, mMaxVss);
        mEditor.putLong(KEY_MAX_JAVA_HEAP, mMaxJavaHeap);
        // commit() writes synchronously, so the stored peaks are replaced before polling begins.
        mEditor.commit();

        // The constructor runs once per singleton and the flag starts false, so this branch always
        // runs here.
        if (!mStartLooped) {
            mIntervalDetector.start();
            // The first CHECK_MSG has no delay, so the first periodic sample is taken as soon as
            // the monitor looper reaches it.
            sendEmptyMessage(CHECK_MSG);
            mStartLooped = true;
        }
    }

    /**
     * Returns the number in the second field of the first VmSize line, e.g. "VmSize:  1234567 kB"
     * gives 1234567. It returns 0 if no such line exists, the line has fewer than two fields, or
     * reading or parsing throws.
     */
    private long getVssFromProc() {
        long vss = 0;

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/self/status"));
            String currentLine = bufferedReader.readLine();
            while (currentLine != null) {
                if (currentLine.startsWith("VmSize")) {
                    currentLine.replaceAll("\r\n|\r|\n", "");
                    if (currentLine.split("\\s+").length >= 2) {
                        // A non-numeric field throws NumberFormatException; the Throwable catch
                        // handles it and leaves vss at 0.
                        vss = Long.parseLong(currentLine.split("\\s+")[1]);
                    }
                    break;
                }
                currentLine = bufferedReader.readLine();
            }
        } catch (Throwable err) {
            err.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable err) {
                    err.printStackTrace();
                }
            }
        }
        return vss;
    }

    /**
     * Stores the new current values first so the getters see them, then updates the peaks and then
     * the history with the same numbers.
     */
    private void update() {
        mCurrentPss = Debug.getPss();
        mCurrentVss = getVssFromProc();
        mCurrentTotalJavaHeap = Runtime.getRuntime().totalMemory();
        mCurrentFreeJavaHeap = Runtime.getRuntime().freeMemory();

        updateMaxInfo(mCurrentPss, mCurrentVss,
                mCurrentTotalJavaHeap - mCurrentFreeJavaHeap);
        updateHistoryInfo(mCurrentPss, mCurrentVss,
                mCurrentTotalJavaHeap - mCurrentFreeJavaHeap);
    }

    /**
     * Only a strictly higher value replaces a peak, so equal samples notify no one. commit() runs
     * on every call, even when nothing changed.
     */
    private void updateMaxInfo(long pss, long vss, long javaHeapUse) {
        if (pss > mMaxPss) {
            mMaxPss = pss;
            mEditor.putLong(KEY_MAX_PSS, mMaxPss);
            // 通知mMaxPss变化
            notifyMaxPssListener(mMaxPss);
        }
        if (vss > mMaxVss) {
            mMaxVss = vss;
            mEditor.putLong(KEY_MAX_VSS, mMaxVss);
            // 通知mMaxVss变化
            notifyMaxVssListener(mMaxVss);
        }
        if (javaHeapUse > mMaxJavaHeap) {
            mMaxJavaHeap = javaHeapUse;
            mEditor.putLong(KEY_MAX_JAVA_HEAP, javaHeapUse);
            // 通知mMaxJavaHeap变化
            notifyrMaxJavaHeapListener(mMaxJavaHeap);
        }
        mEditor.commit();
    }

    /**
     * Adds at the head and drops the tail once a list has 21 entries, so each list stays at 20 or
     * fewer.
     */
    private void updateHistoryInfo(long pss, long vss, long javaHeapUse) {
        mPssList.addFirst(pss);
        mVssList.addFirst(vss);
        mJavaHeapList.addFirst(javaHeapUse);

        if (mPssList.size() > LIST_MAX_LEN) {
            mPssList.removeLast();
        }
        if (mVssList.size() > LIST_MAX_LEN) {
            mVssList.removeLast();
        }
        if (mJavaHeapList.size() > LIST_MAX_LEN) {
            mJavaHeapList.removeLast();
        }
    }

    /**
     * Values from the latest sample, or from the constructor's sample if no poll has run yet.
     */
    public long getCurrentFreeJavaHeap() {
        return mCurrentFreeJavaHeap;
    }

    public long getCurrentJavaHeapLimit() {
        return mCurrentJavaHeapLimit;
    }

    public long getCurrentPss() {
        return mCurrentPss;
    }

    public long getCurrentTotalJavaHeap() {
        return mCurrentTotalJavaHeap;
    }

    public long getCurrentVss() {
        return mCurrentVss;
    }

    /**
     * Returns the live list itself, so callers see it change as the monitor thread adds and
     * removes entries.
     */
    public LinkedList<Long> getHistoryJavaHeap() {
        return mJavaHeapList;
    }

    public LinkedList<Long> getHistoryPss() {
        return mPssList;
    }

    public LinkedList<Long> getHistoryVss() {
        return mVssList;
    }

    /**
     * Previous run's peak in bytes, or 0 if none was stored.
     */
    public long getLastMaxJavaHeap() {
        return mLastMaxJavaHeap;
    }

    public long getLastMaxPss() {
        return mLastMaxPss;
    }

    public long getLastMaxVss() {
        return mLastMaxVss;
    }

    /**
     * This run's peak in bytes; it never drops while the process lives.
     */
    public long getMaxJavaHeap() {
        return mMaxJavaHeap;
    }

    public long getMaxPss() {
        return mMaxPss;
    }

    public long getMaxVss() {
        return mMaxVss;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CHECK_MSG:
                update();
                // The delay is fetched again on every tick, so each new interval from the detector
                // applies to the next sample.
                sendEmptyMessageDelayed(CHECK_MSG, mIntervalDetector.getInterval());
                break;
            default:
                break;
        }
    }

    /**
     * Called synchronously inside updateMaxInfo, before commit(), so a slow listener delays both
     * persisting and the next sample.
     */
    public void notifyMaxPssListener(long maxPss) {
        for (IMaxPssUpdateListener listener : mMaxPssUpdateListener) {
            listener.onMaxPssUpdate(maxPss);
        }
    }

    public void notifyMaxVssListener(long maxVss) {
        for (IMaxVssUpdateListener listener : mMaxVssUpdateListener) {
            listener.onMaxVssUpdate(maxVss);
        }
    }

    public void notifyrMaxJavaHeapListener(long maxJavaHeap) {
        for (IMaxJavaHeapUpdateListener listener : mMaxJavaHeapUpdateListener) {
            listener.onMaxJavaHeapUpdate(maxJavaHeap);
        }
    }

    /**
     * Duplicates are detected with contains(), which uses equals(); a listener equal to one
     * already registered is ignored.
     */
    public void registerMaxJavaHeapListener(IMaxJavaHeapUpdateListener listener) {
        if (!mMaxJavaHeapUpdateListener.contains(listener)) {
            mMaxJavaHeapUpdateListener.addLast(listener);
        }
    }

    public void registerMaxPssListener(IMaxPssUpdateListener listener) {
        if (!mMaxPssUpdateListener.contains(listener)) {
            mMaxPssUpdateListener.addLast(listener);
        }
    }

    public void registerMaxVssListener(IMaxVssUpdateListener listener) {
        if (!mMaxVssUpdateListener.contains(listener)) {
            mMaxVssUpdateListener.addLast(listener);
        }
    }
}
