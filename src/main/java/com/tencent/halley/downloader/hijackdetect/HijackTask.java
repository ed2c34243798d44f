/*
 * Verifies one download URL against hijacking by fetching the file's feature byte ranges from it,
 * hashing their concatenation and comparing the hash with the MD5 the URL manager holds. run()
 * drives verify(), then records the outcome in shared state: a success adds the URL to the
 * manager's verified set, and a mismatch marks this task hijacked and bumps the shared failure
 * counter. Depending on the force-feature flag, it then asks the callback either to roll back
 * sections of hijacked URLs or to start checking the next URL. Each task fills a ReportStruct that
 * serializes to a comma-separated line, and cancel() may be called from another thread to abort
 * the in-flight request.
 */
package com.tencent.halley.downloader.hijackdetect;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.base.ICanceler;
import com.tencent.halley.common.utils.MD5;
import com.tencent.halley.common.utils.Utils;
import com.tencent.halley.downloader.common.req.CommReq.ByteRange;
import com.tencent.halley.downloader.common.req.SectionDataReq;
import com.tencent.halley.downloader.resource.FileFeatureInfo;
import com.tencent.halley.downloader.task.TaskImpl;
import com.tencent.halley.downloader.task.url.DownloadUrl;
import com.tencent.halley.downloader.task.url.DownloadUrl.DownloadUrlType;
import com.tencent.halley.downloader.task.url.DownloadUrlMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HijackTask implements Runnable {
    /**
     * Shared by every instance, and run() takes one value from it per run.
     */
    private static AtomicInteger count = new AtomicInteger(1);
    private TaskImpl task;
    private DownloadUrlMgr urlMgr;
    private List<FileFeatureInfo> features;
    public DownloadUrl currentUrl;
    /**
     * List shared with sibling tasks, and reads of it synchronize on the list itself, as
     * getFailedHijackTask does.
     */
    private List<HijackTask> hijackTasks;
    private Map<DownloadUrl, HijackTask> urlRelatedHijackTask;
    private HijackTaskCallback hijackTaskCallback;
    public boolean triggerByFailedTask;
    /**
     * Volatile because these flags are set in run() or cancel() and read from other threads, for
     * example by HijackInfo and by sibling tasks.
     */
    public volatile boolean isHijack = false;
    public volatile boolean triggerDownloadingSwitchUrl = false;
    public volatile boolean isCancel = false;
    /**
     * Holds a HijackVerifyCode value, with -88 meaning no outcome yet; run() turns a still-unset
     * code into E_RequestCancel when the task was cancelled.
     */
    private int hijackCode = -88;
    private boolean forceFeatureHijack = false;
    /**
     * Only the latest request is kept, so that cancel() can abort it and getFailedFinalJump() can
     * read its jumped URL.
     */
    private SectionDataReq req;
    private int threadCode = -1;
    private int reqIndex = -1;
    public ReportStruct struct = new ReportStruct();
    /**
     * taskIndex numbers tasks in the order they finish, and hijackFailedCount counts hijacked URLs
     * across tasks.
     */
    private AtomicInteger taskIndex;
    public long sectionStartTime = 0;
    private AtomicInteger hijackFailedCount;
    public String hijackChannel = "";
    public ICanceler canceler;

    public HijackTask(TaskImpl task2, DownloadUrlMgr urlMgr2, DownloadUrl currentUrl2, List<HijackTask> hijackTasks2, Map<DownloadUrl, HijackTask> urlRelatedHijackTask2, HijackTaskCallback callBack, boolean forceFeatureHijack2, AtomicInteger taskIndex2, AtomicInteger hijackFailedCount2) {
        this.task = task2;
        this.urlMgr = urlMgr2;
        this.features = urlMgr2.getFileFeatures();
        this.currentUrl = currentUrl2;
        this.hijackTasks = hijackTasks2;
        this.urlRelatedHijackTask = urlRelatedHijackTask2;
        this.hijackTaskCallback = callBack;
        this.forceFeatureHijack = forceFeatureHijack2;
        this.taskIndex = taskIndex2;
        this.hijackFailedCount = hijackFailedCount2;
    }

    /**
     * Returns the range's bytes on success and null otherwise, and adds each attempt's response
     * code to the report.
     */
    private byte[] featureSegmentHttpRequest(DownloadUrl jumpUrl, ByteRange range) {
        byte[] output = null;
        int totalTimes = 2;
        for (int i = 0; i < totalTimes; i++) {
            // Each attempt builds a new request. Redirects are banned unless this task was
            // triggered by a failed download, and the download task serves as the cancel checker.
            this.req = new SectionDataReq(jumpUrl, (Map<String, String>) null, range, false, this.task, !this.triggerByFailedTask, this.urlMgr, 2);
            this.req.execute();
            int responseCode = this.req.getRetCode();
            this.struct.reqCodes.add(responseCode + "");
            boolean canSendAgain = false;
            if (responseCode == 0) {
                output = this.req.readAllData();
                // A later successful attempt clears an E_JumpHappen left by an earlier one,
                // putting the code back to unset.
                if (this.hijackCode == 7) {
                    this.hijackCode = -88;
                }
            } else if (responseCode == -74) {
                this.hijackCode = 7;
            }
            // Success and the codes -66, -15 and -16 end the loop. Any other code waits 50 ms and
            // tries again, so a range is requested at most twice.
            if (responseCode == 0 || responseCode == -66 || responseCode == -15 || responseCode == -16) {
                canSendAgain = true;
            }
            if (canSendAgain) {
                break;
            }
            SystemClock.sleep(50);
        }
        return output;
    }

    /**
     * Takes the text after "channelId=" up to the next CRLF on the same line, since '.' does not
     * cross line breaks, and returns "" when there is no match. The bytes are decoded with the
     * platform default charset.
     */
    private String getChannel(byte[] data) {
        String s = new String(data);
        Matcher m = Pattern.compile("(?<=channelId=).*(?=\r\n)").matcher(s);
        return m.find() ? m.group() : "";
    }

    /**
     * Copies the hijacked tasks out under the list's lock, so callers can go through the result
     * without holding it.
     */
    private List<HijackTask> getFailedHijackTask() {
        List<HijackTask> failedHTasks = new ArrayList<>();
        synchronized (this.hijackTasks) {
            for (HijackTask hTask : this.hijackTasks) {
                if (hTask.isHijack) {
                    failedHTasks.add(hTask);
                }
            }
        }
        return failedHTasks;
    }

    private boolean isHijackTaskFailed() {
        return this.hijackCode == -1;
    }

    /**
     * Concatenates the fetched ranges in feature order and hashes them, so two 4-byte features are
     * hashed as one 8-byte block. No data gives E_NoVarifyPair, an empty concatenation gives
     * E_CalMd5Error, a mismatch gives E_Md5NotEqual, and a match gives E_Succ.
     */
    private void md5Verify(List<byte[]> datas, String md5FromServer) {
        if (datas == null || datas.size() <= 0) {
            this.hijackCode = 3;
            return;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (byte[] b : datas) {
            output.write(b, 0, b.length);
        }
        byte[] data = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
        }
        if (Utils.isEmpty(data)) {
            this.hijackCode = 6;
        } else if (!md5FromServer.toLowerCase().equals(MD5.toMD5(data).toLowerCase())) {
            this.hijackCode = -1;
            String channel = getChannel(data);
            if (!TextUtils.isEmpty(channel)) {
                this.hijackChannel = channel;
            }
        } else {
            this.hijackCode = 0;
        }
    }

    public void addReportNotRollbackSections(String index) {
        this.struct.notRollbackSections.add(index);
    }

    public void addReportRollbackSections(String index) {
        this.struct.rollbackSections.add(index);
    }

    /**
     * The flag is set before the aborts so that run() sees the cancel even if aborting throws, and
     * any exceptions from the aborts are ignored.
     */
    public void cancel() {
        this.isCancel = true;
        try {
            if (this.req != null) {
                this.req.abort();
            }
            if (this.canceler != null) {
                this.canceler.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each feature becomes an inclusive range from offset to offset + length - 1, so offset 100
     * with length 16 gives 100..115. An empty feature list gives an empty list.
     */
    public List<ByteRange> getAllFeatureByteRange() {
        List<ByteRange> byteRanges = new ArrayList<>();
        int i = 0;
        while (true) {
            if (i >= this.features.size()) {
                break;
            }
            FileFeatureInfo ff = this.features.get(i);
            long begin = ff.offset;
            long end = (ff.length + begin) - 1;
            // A negative offset, or a length of zero or less, discards every range collected so
            // far and returns null, which verify() reports as E_ErrorRange.
            if (begin < 0 || begin > end) {
                byteRanges = null;
                break;
            } else {
                byteRanges.add(new ByteRange(begin, end));
                i++;
            }
        }
        return byteRanges;
    }

    /**
     * Reports only E_Md5NotEqual or E_JumpHappen outcomes, as code, thread, URL index, request
     * index and jumped URL; any other outcome gives "".
     */
    public String getFailedFinalJump() {
        if (!isHijackTaskFailed() && this.hijackCode != 7) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.hijackCode);
        sb.append(",");
        sb.append(this.threadCode);
        sb.append(",");
        sb.append(this.currentUrl.index);
        sb.append(",");
        sb.append(this.reqIndex);
        sb.append(",");
        sb.append(Utils.changeStrToReport(this.req.getJumpedUrl()));
        return sb.toString();
    }

    public int getNotRollbackCode() {
        return this.struct.notRollbackCode;
    }

    public String getTaskReportInfo() {
        return this.struct.toString();
    }

    public void notRollbackForOutOfMax() {
        this.struct.notRollbackCode = -1;
    }

    /**
     * Each cancel check sits between steps so that a cancel arriving mid-verify skips recording
     * the result and the callbacks.
     */
    public void run() {
        String verifyType = "-" + count.getAndIncrement();
        long verifyBegin = SystemClock.elapsedRealtime();
        String failedInfo = "";
        try {
            if (!this.isCancel) {
                verify();
                if (!this.isCancel) {
                    if (this.hijackCode == 0) {
                        this.urlMgr.addVerifySuccUrl(this.currentUrl);
                    } else if (isHijackTaskFailed()) {
                        this.isHijack = true;
                        this.hijackFailedCount.incrementAndGet();
                    }
                    // Without forced feature checking, once any URL has passed, every hijacked
                    // task in the shared list is flagged and its URL's downloaded sections are
                    // rolled back. Until then, the next URL is queued for detection. With forced
                    // checking, only this task's own failed URL is rolled back.
                    if (!this.forceFeatureHijack) {
                        if (this.urlMgr.getVerifySuccUrlSize() > 0) {
                            List<HijackTask> failedHTasks = getFailedHijackTask();
                            // The class-wide lock keeps tasks that finish at the same time from
                            // interleaving their rollback requests.
                            synchronized (HijackTask.class) {
                                for (HijackTask failedHTask : failedHTasks) {
                                    failedHTask.triggerDownloadingSwitchUrl = true;
                                    this.hijackTaskCallback.tryRollbackDownloadedSections(failedHTask.currentUrl);
                                }
                            }
                        } else {
                            this.hijackTaskCallback.addNextUrlToDetect();
                        }
                    } else if (isHijackTaskFailed()) {
                        this.triggerDownloadingSwitchUrl = true;
                        this.hijackTaskCallback.tryRollbackDownloadedSections(this.currentUrl);
                    }
                }
            }
        } catch (Throwable t) {
            // Any throwable becomes E_TaskException, and its class name and message go into the
            // report.
            this.hijackCode = 1;
            failedInfo = t.getClass().getSimpleName() + "(" + t.getLocalizedMessage() + ")";
        } finally {
            // A cancel only overrides a code that is still unset, so a result reached before the
            // cancel is kept.
            if (this.isCancel && this.hijackCode == -88) {
                this.hijackCode = 5;
                failedInfo = "";
            }
            this.struct.urlIndex = this.currentUrl.index;
            this.struct.hijackCode = this.hijackCode;
            this.struct.hijackTaskFailedInfo = failedInfo;
            this.struct.taskCostTime = (int) (SystemClock.elapsedRealtime() - verifyBegin);
            // Measured from sectionStartTime, which the caller sets; it stays 0 unless the caller
            // sets it.
            this.struct.sectionRealatedCostTime = (int) (SystemClock.elapsedRealtime() - this.sectionStartTime);
            this.struct.taskIndex = this.taskIndex.incrementAndGet();
            // The real verify URL is reported only when it differs from the URL itself.
            if (!this.currentUrl.url.equals(this.currentUrl.getRealVerifyUrlStr())) {
                this.struct.realVerifyStr = this.currentUrl.getRealVerifyUrlStr();
            }
        }
    }

    public void setReqIndex(int threadCode2, int reqIndex2) {
        this.threadCode = threadCode2;
        this.reqIndex = reqIndex2;
        this.struct.threadCode = threadCode2;
        this.struct.reqIndex = reqIndex2;
    }

    /**
     * HTTPS schedule URLs are treated as verified without any request. Otherwise, ranges are
     * fetched one by one, and the first failed fetch stops verification: it keeps E_JumpHappen if
     * that was set and otherwise sets E_RequestFailed.
     */
    public void verify() {
        if (this.currentUrl.type == DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https) {
            this.hijackCode = 0;
            return;
        }
        List<byte[]> verifyResults = new ArrayList<>();
        List<ByteRange> rangeFeatures = getAllFeatureByteRange();
        if (rangeFeatures != null) {
            String fileFeaturesMd5 = this.urlMgr.getFileFeaturesMd5();
            int index = 0;
            while (true) {
                if (index >= rangeFeatures.size()) {
                    md5Verify(verifyResults, fileFeaturesMd5);
                    return;
                }
                byte[] sectionData = featureSegmentHttpRequest(this.currentUrl, rangeFeatures.get(index));
                if (sectionData != null) {
                    verifyResults.add(sectionData);
                    index++;
                } else if (this.hijackCode != 7) {
                    this.hijackCode = 4;
                    return;
                } else {
                    return;
                }
            }
        } else {
            this.hijackCode = 2;
        }
    }

    public interface HijackTaskCallback {
        DownloadUrl addNextUrlToDetect();

        void tryRollbackDownloadedSections(DownloadUrl downloadUrl);
    }

    /**
     * Report for one task, written as comma-separated fields in which lists are joined by "-".
     */
    public static class ReportStruct {
        public static final int C_NotRollbackForOutOfMax = -1;
        private static final String Inner_SPLIT = "-";
        private static final String SPLIT = ",";
        public int hijackCode;
        public int notRollbackCode;
        public int sectionRealatedCostTime;
        public int taskCostTime;
        public int taskIndex;
        public int threadCode = -1;
        public int urlIndex = -1;
        public int reqIndex = -1;
        public List<String> reqCodes = new ArrayList<>();
        public String hijackTaskFailedInfo = "";
        public List<String> rollbackSections = new ArrayList<>();
        public List<String> notRollbackSections = new ArrayList<>();
        public String realVerifyStr = "";

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.taskIndex);
            sb.append(",");
            sb.append(this.threadCode);
            sb.append(",");
            sb.append(this.urlIndex);
            sb.append(",");
            sb.append(this.reqIndex);
            sb.append(",");
            // Each item is appended with a trailing "-" and the last one is removed, so ["0","0"]
            // gives "0-0" and an empty list gives an empty field.
            if (this.reqCodes.size() > 0) {
                for (String index : this.reqCodes) {
                    sb.append(index);
                    sb.append("-");
                }
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append(",");
            sb.append(this.hijackCode);
            sb.append(",");
            sb.append(this.hijackTaskFailedInfo);
            sb.append(",");
            sb.append(this.taskCostTime);
            sb.append(",");
            sb.append(this.sectionRealatedCostTime);
            sb.append(",");
            if (this.rollbackSections.size() > 0) {
                for (String index2 : this.rollbackSections) {
                    sb.append(index2);
                    sb.append("-");
                }
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append(",");
            sb.append(this.notRollbackCode);
            sb.append(",");
            if (this.notRollbackSections.size() > 0) {
                for (String index3 : this.notRollbackSections) {
                    sb.append(index3);
                    sb.append("-");
                }
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append(",");
            sb.append(this.realVerifyStr);
            return sb.toString();
        }
    }
}
