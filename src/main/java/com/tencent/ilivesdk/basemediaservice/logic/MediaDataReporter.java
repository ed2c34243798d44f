package com.tencent.ilivesdk.basemediaservice.logic;

import android.os.Process;
import android.os.SystemClock;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * The media data report of the anchor's live, through the SDK's data report service (quality events): the
 * room control's TRTC events (reportRTR: the event and its message) go out at once; while the live's media
 * runs (startMediaInfoCapture to cancelMediaInfoCapture) the app's CPU use is sampled on the logic thread
 * every CAPTURE_INTERVAL_MS and each sample is reported ("media_info", percent of one core); reportAVCpuInfo
 * reports the average and peak of the samples taken since the last such report ("av_cpu_info").
 */
public class MediaDataReporter {
    static final long CAPTURE_INTERVAL_MS = 10 * 1000;

    private final Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            capture();
        }
    };
    private boolean capturing;
    private long lastCpuMs;
    private long lastRealtimeMs;
    private int samples;
    private long cpuSum;
    private long cpuPeak;

    private static DataReportInterface reporter() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
    }

    public void reportRTR(String event, String msg) {
        DataReportInterface reporter = reporter();
        if (reporter != null) {
            reporter.newQualityTask().setActType(event).setActTypeDesc(msg).setRealTimeUpload(true).send();
        }
    }

    /**
     * A capture already running goes on as it is.
     */
    public synchronized void startMediaInfoCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        lastCpuMs = Process.getElapsedCpuTime();
        lastRealtimeMs = SystemClock.elapsedRealtime();
        ThreadCenter.postDelayedLogicTask(captureTask, CAPTURE_INTERVAL_MS);
    }

    public synchronized void cancelMediaInfoCapture() {
        capturing = false;
        ThreadCenter.removeLogicTask(captureTask);
    }

    /**
     * Nothing is reported when no sample was taken since the last report.
     */
    public void reportAVCpuInfo() {
        long average;
        long peak;
        int count;
        synchronized (this) {
            if (samples == 0) {
                return;
            }
            average = cpuSum / samples;
            peak = cpuPeak;
            count = samples;
            samples = 0;
            cpuSum = 0;
            cpuPeak = 0;
        }
        DataReportInterface reporter = reporter();
        if (reporter != null) {
            reporter.newQualityTask().setActType("av_cpu_info").addKeyValue("zt_int1", average)
                    .addKeyValue("zt_int2", peak).addKeyValue("zt_int3", count).send();
        }
    }

    private void capture() {
        long cpu;
        synchronized (this) {
            if (!capturing) {
                return;
            }
            long cpuMs = Process.getElapsedCpuTime();
            long realtimeMs = SystemClock.elapsedRealtime();
            long wallMs = realtimeMs - lastRealtimeMs;
            cpu = wallMs > 0 ? Math.max(0, cpuMs - lastCpuMs) * 100 / wallMs : 0;
            lastCpuMs = cpuMs;
            lastRealtimeMs = realtimeMs;
            samples++;
            cpuSum += cpu;
            cpuPeak = Math.max(cpuPeak, cpu);
            ThreadCenter.postDelayedLogicTask(captureTask, CAPTURE_INTERVAL_MS);
        }
        DataReportInterface reporter = reporter();
        if (reporter != null) {
            reporter.newQualityTask().setActType("media_info").addKeyValue("zt_int1", cpu).send();
        }
    }
}
