/*
 * Keeps every candidate address for one download and picks which one to try next. A main
 * CDN-domain URL and an optional source URL are held directly. Addresses gathered later (app
 * input, HTTP headers, jump redirects and socket-schedule results) live in per-APN containers
 * keyed by the current network name from ApnInfo. socketSchedule fills the container for the
 * current APN and stores file size, MD5, feature list and response headers from the first
 * successful schedule. getNextDownloadUrl and getNextTriggerToVerifyUrl then walk those
 * containers, with separately kept verified URLs taking priority, and toReportString flattens
 * everything into one report string.
 */
package com.tencent.halley.downloader.task.url;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.base.ApnInfo;
import com.tencent.halley.common.utils.InetUtils;
import com.tencent.halley.common.utils.Utils;
import com.tencent.halley.downloader.resource.FileFeatureInfo;
import com.tencent.halley.downloader.resource.IResScheduleCallback;
import com.tencent.halley.downloader.resource.ResSchedulerMgr;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadUrlMgr {
    private static final String TAG = "halley-downloader-DownloadUrlMgr";

    public DownloadUrl url;
    /**
     * Set only by setSrcUrl; null until then, which several lookups below tolerate.
     */
    public DownloadUrl srcUrl;
    /**
     * Initialised to -1, then overwritten by the constructor argument and forwarded unchanged to
     * ResSchedulerMgr.resSchedule.
     */
    private long knownSize = -1;
    /**
     * One container per APN name; getContainerByApn creates entries under a lock on this map,
     * while readers call get without that lock.
     */
    public Map<String, DownloadUrlApnContainer> apnContainers = new ConcurrentHashMap<>();
    /**
     * Shared index source: the constructor takes 0 for the main url, and setSrcUrl, addUrlToList
     * and both jumped-URL setters each take the next value, so indexes are unique within this
     * manager.
     */
    AtomicInteger urlCount = new AtomicInteger(0);
    /**
     * Set once by the first successful schedule; stays -1 unless the scheduler reported a positive
     * file size.
     */
    volatile long scheduleSize = -1L;
    String scheduleMd5 = "";
    String fileFeaturesMd5 = "";

    List<FileFeatureInfo> fileFeatures;
    Map<Integer, Map<String, String>> resHeaders;
    /**
     * Guards the one-time copy of size, MD5, features and headers in the success callback; its
     * inverse is sent to the scheduler as firstSchedule.
     */
    volatile boolean hasSchedule = false;
    public int firstResScheCostTime = 0;
    /**
     * elapsedRealtime of the first socketSchedule call, kept across calls so firstResScheCostTime
     * measures from it.
     */
    long firstStart = -1;

    /**
     * URLs confirmed by addVerifySuccUrl, in confirmation order; guarded by its own monitor.
     */
    private final List<DownloadUrl> verifySuccUrls = new ArrayList<>();

    private String bizHost;

    /**
     * Wraps domainUrl as the CDN-domain main URL with index 0; bizHost stays null if domainUrl
     * can't be parsed, since the exception is only printed.
     */
    public DownloadUrlMgr(String domainUrl, long knownSize) {
        this.url = new DownloadUrl(domainUrl, DownloadUrl.DownloadUrlType.Type_CDN_Domain);
        this.url.setIndex(urlCount.getAndIncrement());

        this.knownSize = knownSize;

        try {
            this.bizHost = new URL(domainUrl).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty APN, otherwise creates the container on first use; check-then-put
     * runs under the map's monitor so two threads can't create different containers for one APN.
     */
    private DownloadUrlApnContainer getContainerByApn(String apn) {
        if (TextUtils.isEmpty(apn)) {
            return null;
        }
        synchronized (this.apnContainers) {
            DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
            if (apnContainer == null) {
                apnContainer = new DownloadUrlApnContainer(this, apn);
                this.apnContainers.put(apn, apnContainer);
            }
            return apnContainer;
        }
    }

    /**
     * Walks the APN's HTTPS schedule list: a null or unknown old URL starts at the first entry,
     * the last entry yields null, otherwise the following entry is returned. E.g. list [A,B,C]
     * gives C for old B and null for old C. No container is created here.
     */
    private DownloadUrl getNextHttpsDownloadUrl(String apn, DownloadUrl oldDowndloadUrl) {
        DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
        if (apnContainer != null) {
            synchronized (apnContainer) {
                List<DownloadUrl> downloadUrls = apnContainer.cdnIpSocketScheduleUrlsHttps;
                if (downloadUrls != null && downloadUrls.size() > 0) {
                    // indexOf compares with equals, unlike the container's getNextInList, which
                    // compares references.
                    int index = downloadUrls.indexOf(oldDowndloadUrl);
                    if (index == -1) {
                        return downloadUrls.get(0);
                    }
                    if (index == downloadUrls.size() - 1) {
                        return null;
                    }
                    return downloadUrls.get(index + 1);
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getNextHttpsDownloadUrl over verifySuccUrls, so verified URLs are offered in
     * confirmation order and the walk ends after the last one.
     */
    private DownloadUrl getNextVerifySuccDownloadUrl(DownloadUrl oldDownloadUrl) {
        synchronized (verifySuccUrls) {
            if (verifySuccUrls.size() > 0) {
                int index = verifySuccUrls.indexOf(oldDownloadUrl);
                if (index == -1) {
                    return verifySuccUrls.get(0);
                }
                if (index == verifySuccUrls.size() - 1) {
                    return null;
                }
                return verifySuccUrls.get(index + 1);
            }
        }
        return null;
    }

    /**
     * Rejects empty inputs, then filters by address family: a bracketed IPv6 literal host is
     * dropped when ApnInfo.getIPType() returns 1, and a valid IPv4 host is dropped when it returns
     * 3. Hostnames pass either way.
     */
    public void addUrlByApn(String apn, String finalUrl, DownloadUrl.DownloadUrlType type) {
        if (TextUtils.isEmpty(apn) || TextUtils.isEmpty(finalUrl)) {
            return;
        }

        try {
            String host = new URL(finalUrl).getHost();
            if (host.charAt(0) == '[' && host.charAt(host.length() - 1) == ']') { // IPV6地址
                if (ApnInfo.getIPType() == 1) {
                    return;
                }
            } else { // 非IPV6地址
                if (InetUtils.isValidInet4Address(host) && ApnInfo.getIPType() == 3) {
                    return;
                }
            }
        } catch (Throwable t) {
            // Reached for a malformed URL or an empty host, where charAt(0) throws; the URL is
            // then not stored.
            t.printStackTrace();
            return;
        }

        // Creates the APN container if needed; the container itself drops case-insensitive
        // duplicates within the same type.
        DownloadUrlApnContainer apnContainer = getContainerByApn(apn);
        if (apnContainer != null) {
            apnContainer.addUrlToList(finalUrl, type);
        }
    }

    /**
     * No duplicate check, so adding one URL twice makes it appear twice in the verified walk; the
     * flag is set under the same lock that guards the list.
     */
    public void addVerifySuccUrl(DownloadUrl url) {
        synchronized (this.verifySuccUrls) {
            url.isVerified = true;
            this.verifySuccUrls.add(url);
        }
    }

    /**
     * Counts the current APN's candidates as listed by getAllList, which always includes the main
     * url; without a container only the main url exists, hence 1.
     */
    public int getAllSourceCount() {
        DownloadUrlApnContainer apnContainer = this.apnContainers.get(ApnInfo.getDbApnName());
        if (apnContainer != null) {
            List<DownloadUrl> downloadUrls = apnContainer.getAllList();
            if (downloadUrls != null) {
                return downloadUrls.size();
            }
        }
        return 1;
    }

    public String getBizHost() {
        return bizHost;
    }

    /**
     * Subtracts sources that already have a successful read URL: with 5 sources and both url and
     * srcUrl holding finalSuccReadUrl the result is 3. The result never drops below 1.
     */
    public int getCanVerifyCount() {
        int count = getAllSourceCount();
        if (!TextUtils.isEmpty(this.url.finalSuccReadUrl)) {
            count -= 1;
        }
        if (srcUrl != null && !TextUtils.isEmpty(this.srcUrl.finalSuccReadUrl)) {
            count -= 1;
        }
        return count <= 0 ? 1 : count;
    }

    /**
     * Returns null before any schedule stored features; otherwise a new list built from
     * info.copy() of each entry while holding the stored list's lock.
     */
    public List<FileFeatureInfo> getFileFeatures() {
        if (this.fileFeatures == null) {
            return null;
        }
        synchronized (this.fileFeatures) {
            List<FileFeatureInfo> copy = new ArrayList<>();
            for (FileFeatureInfo info : this.fileFeatures) {
                copy.add(info.copy());
            }
            return copy;
        }
    }

    public String getFileFeaturesMd5() {
        return fileFeaturesMd5;
    }

    /**
     * Uses the current APN and creates its container if missing. CDN-domain and outer types map to
     * the CDN jump target, every other type to the source jump target; either may be null before a
     * jump is recorded.
     */
    public DownloadUrl getJumpUrlForDomain(DownloadUrl.DownloadUrlType domain_type) {
        DownloadUrlApnContainer apnContainer = this.getContainerByApn(ApnInfo.getDbApnName());
        if (apnContainer != null) {
            if (domain_type == DownloadUrl.DownloadUrlType.Type_CDN_Domain ||
                    domain_type == DownloadUrl.DownloadUrlType.Type_Outer) {
                return apnContainer.finalJumpedUrl;
            } else {
                return apnContainer.srcFinalJumpedUrl;
            }
        }
        return null;
    }

    /**
     * Fixed priority: the HTTPS schedule list when isHttps, then verified URLs when isUrlVerified,
     * then the entry after oldDowndloadUrl in its own multi-URL list unless onlyCheckDomain, then
     * the first URL of each following type. Never returns null, because the main url is the last
     * resort.
     */
    public DownloadUrl getNextDownloadUrl(String apn, DownloadUrl oldDowndloadUrl, boolean isHttpHeader,
                                          boolean onlyCheckDomain, boolean isUrlVerified, boolean isHttps) {
        DownloadUrl downloadUrl = null;
        DownloadUrl.DownloadUrlType searchType = null;

        //请求https类型的Url
        if (isHttps) {
            downloadUrl = getNextHttpsDownloadUrl(apn, oldDowndloadUrl);
            if (downloadUrl != null) {
                return downloadUrl;
            }
        }

        //校验成功类型的Url
        if (isUrlVerified) {
            downloadUrl = getNextVerifySuccDownloadUrl(oldDowndloadUrl);
            if (downloadUrl != null) {
                return downloadUrl;
            }
        }

        // With no old URL, searchType stays null and getNextType chooses the starting type.
        if (oldDowndloadUrl != null) {
            searchType = oldDowndloadUrl.type;
            if (!onlyCheckDomain) {
                // 在列表中当前来源往下找
                if (DownloadUrl.isMultiUrlType(searchType)) {
                    DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
                    if (apnContainer != null) {
                        downloadUrl = apnContainer.getNextInList(oldDowndloadUrl);
                        if (downloadUrl != null) {
                            return downloadUrl;
                        }
                    }
                }
            }
        }

        // Bounded by the number of enum constants and stops as soon as a type supplies a URL. A
        // Type_Src_Domain step yields null when setSrcUrl was never called, so the search moves on
        // to the next type.
        for (int i = DownloadUrl.DownloadUrlType.values().length; (downloadUrl == null) && (i > 0); i--) {
            searchType = DownloadUrl.getNextType(searchType, isHttpHeader);
            if (DownloadUrl.isApnRelatedType(searchType)) {
                DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
                if (apnContainer != null) {
                    downloadUrl = apnContainer.getFirstForType(searchType);
                }
            } else {
                if (searchType == DownloadUrl.DownloadUrlType.Type_Src_Domain) {
                    downloadUrl = this.srcUrl;
                } else {
                    // 与运营商无关的其他类型使用主Url
                    downloadUrl = this.url;
                }
            }
        }
        // Reached when every type step came up empty, e.g. when the APN has no container.
        if (downloadUrl == null) {
            downloadUrl = this.url;
        }
        return downloadUrl;
    }

    /**
     * Synchronized on the manager, so concurrent callers pick one at a time. With onlyHttpsUrl,
     * the first HTTPS schedule URL not in oldDownloadUrls wins even if it is requesting.
     * Otherwise, or if none is left, the first getAllList entry that is neither in oldDownloadUrls
     * nor isRequesting is returned. Gives null when all are used or the APN has no container.
     */
    public synchronized DownloadUrl getNextTriggerToVerifyUrl(List<DownloadUrl> oldDownloadUrls, boolean onlyHttpsUrl) {
        DownloadUrlApnContainer apnContainer = this.apnContainers.get(ApnInfo.getDbApnName());
        if (apnContainer != null) {
            List<DownloadUrl> downloadUrls = apnContainer.getAllList();
            if (downloadUrls != null) {
                if (onlyHttpsUrl) {
                    for (DownloadUrl url : downloadUrls) {
                        if (url.type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https) {
                            if (!oldDownloadUrls.contains(url)) {
                                return url;
                            }
                        }
                    }
                }
                for (DownloadUrl url : downloadUrls) {
                    if (!oldDownloadUrls.contains(url)) {
                        if (!url.isRequesting) {
                            return url;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Headers from the schedule result are keyed by integer: key 0 serves the plain
     * socket-schedule type and key 1 the HTTPS one; other types or an empty map give null.
     */
    public Map<String, String> getResHeaders(DownloadUrl.DownloadUrlType domain_type) {
        if (resHeaders != null && resHeaders.size() > 0) {
            if (domain_type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule) {
                return resHeaders.get(0);
            } else if (domain_type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https) {
                return resHeaders.get(1);
            }
        }
        return null;
    }

    public String getScheduleMd5() {
        return scheduleMd5;
    }

    public long getScheduleSize() {
        return scheduleSize;
    }

    public int getVerifySuccUrlSize() {
        synchronized (verifySuccUrls) {
            return verifySuccUrls.size();
        }
    }

    /**
     * True when the current APN's container holds at least one plain or HTTPS socket-schedule URL;
     * false when that APN has no container.
     */
    public boolean hasHalleyScheList() {
        DownloadUrlApnContainer apnContainer = this.apnContainers.get(ApnInfo.getDbApnName());
        if (apnContainer == null) {
            return false;
        }
        boolean isReturn = false;
        if (apnContainer.cdnIpSocketScheduleUrls != null && apnContainer.cdnIpSocketScheduleUrls.size() > 0) {
            isReturn = true;
        }
        if (!isReturn) {
            if (apnContainer.cdnIpSocketScheduleUrlsHttps != null && apnContainer.cdnIpSocketScheduleUrlsHttps.size() > 0) {
                isReturn = true;
            }
        }
        return isReturn;
    }

    /**
     * Refreshes APN state first. An empty APN name means no scheduling; an APN without a container
     * was never scheduled, so true.
     */
    public boolean isNeedSchedule(boolean isSocketSchedule) {
        ApnInfo.updateApn();
        String apn = ApnInfo.getDbApnName();
        if (TextUtils.isEmpty(apn)) {
            return false;
        }
        DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
        return apnContainer == null ? true : apnContainer.isNeedSchedule(isSocketSchedule);
    }

    /**
     * The container keeps only the first jump target per APN; later calls leave it unchanged.
     */
    public void setFinalJumpedUrl(String apn, String finalJumpedUrl) {
        if (TextUtils.isEmpty(apn) || TextUtils.isEmpty(finalJumpedUrl)) {
            return;
        }

        DownloadUrlApnContainer apnContainer = getContainerByApn(apn);
        if (apnContainer != null) {
            apnContainer.setFinalJumpedUrl(finalJumpedUrl);
        }
    }

    /**
     * Marks the current APN as scheduled, creating its container; the success callback calls this
     * before adding the returned URLs.
     */
    public void setScheduled(boolean isSocketSchedule) {
        ApnInfo.updateApn();
        String apn = ApnInfo.getDbApnName();
        if (TextUtils.isEmpty(apn)) {
            return;
        }
        DownloadUrlApnContainer apnContainer = getContainerByApn(apn);
        if (apnContainer != null) {
            apnContainer.setScheduled(isSocketSchedule);
        }
    }

    public void setSrcFinalJumpedUrl(String apn, String finalJumpedUrl) {
        if (TextUtils.isEmpty(apn) || TextUtils.isEmpty(finalJumpedUrl)) {
            return;
        }

        DownloadUrlApnContainer apnContainer = getContainerByApn(apn);
        if (apnContainer != null) {
            apnContainer.setSrcFinalJumpedUrl(finalJumpedUrl);
        }
    }

    /**
     * Each call replaces srcUrl and consumes a new index; an empty string keeps the previous
     * value.
     */
    public void setSrcUrl(String srcUrl) {
        if (TextUtils.isEmpty(srcUrl)) {
            return;
        }
        this.srcUrl = new DownloadUrl(srcUrl, DownloadUrl.DownloadUrlType.Type_Src_Domain);
        this.srcUrl.setIndex(urlCount.getAndIncrement());
    }

    /**
     * Runs at most one socket schedule per APN and blocks the caller until a callback fires or 20
     * seconds pass.
     */
    public void socketSchedule(int scheduleType) {
        if (firstStart == -1) {
            firstStart = SystemClock.elapsedRealtime();
        }

        // Returns at once if the current APN already recorded a socket schedule or has an empty
        // name.
        if (!this.isNeedSchedule(true)) {
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        IResScheduleCallback cb = new IResScheduleCallback() {
            @Override
            public void onResScheduleFail(String resUrl, int errorCode, String errorMsg) {
                latch.countDown();
            }

            // Only a non-empty URL list counts as success. Each URL is filed as HTTPS or plain
            // socket-schedule by its scheme, ignoring case, and still passes through addUrlByApn's
            // address-family filter. Metadata is stored only on the first success.
            @Override
            public void onResScheduleSucc(String resUrl, List<String> httpUrls, long fileSize, String md5, String cdnuuid, List<FileFeatureInfo> fileFeatures, String fileFeaturesMd5, Map<Integer, Map<String, String>> resHeaders) {
                try {
                    if (httpUrls != null && httpUrls.size() > 0) {
                        ApnInfo.updateApn();
                        String apn = ApnInfo.getDbApnName();
                        if (!TextUtils.isEmpty(apn)) {
                            setScheduled(true);
                            for (String httpUrl : httpUrls) {
                                if (!TextUtils.isEmpty(httpUrl)) {
                                    DownloadUrl.DownloadUrlType type = DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule;
                                    if (httpUrl.toLowerCase().startsWith("https://")) {
                                        type = DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https;
                                    }
                                    addUrlByApn(apn, httpUrl, type);
                                }
                            }
                            if (!hasSchedule) {
                                long end = SystemClock.elapsedRealtime();
                                firstResScheCostTime = (int) (end - firstStart);
                                // scheduleSize is -1 before the first success, so it becomes
                                // fileSize when positive: 1048576 stays 1048576, while 0 gives -1.
                                // scheduleMd5 likewise takes md5 only when that is non-empty.
                                scheduleSize = scheduleSize != -1 || fileSize <= 0 ? -1 : fileSize;
                                scheduleMd5 = !TextUtils.isEmpty(scheduleMd5) || TextUtils.isEmpty(md5) ? "" : md5;
                                DownloadUrlMgr.this.fileFeatures = fileFeatures;
                                DownloadUrlMgr.this.fileFeaturesMd5 = fileFeaturesMd5;
                                DownloadUrlMgr.this.resHeaders = resHeaders;
                                hasSchedule = true;
                            }
                        }
                    }
                } catch (Throwable t) {
                }
                // Counted down after the try block so the waiting thread wakes even when storing
                // the result throws.
                latch.countDown();
            }
        };
        // Captured before the request is sent; true until a success has been stored.
        boolean firstSchedule = !hasSchedule;

        ResSchedulerMgr.resSchedule(url.url, knownSize, cb, scheduleType, firstSchedule);
        try {
            SystemClock.elapsedRealtime();

            // Waits at most 20000 ms; the method returns after a callback, a timeout or an
            // interrupt alike.
            latch.await(20000L, TimeUnit.MILLISECONDS);

            SystemClock.elapsedRealtime();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Builds "0,<url>;" for the main URL, "1,<srcUrl>;" when set, then each container's string
     * plus ";" per APN, in the map's iteration order.
     */
    public String toReportString() {
        StringBuilder sb = new StringBuilder();

        if (this.url != null) {
            sb.append("0,");
            sb.append(url);
            sb.append(";");
        }

        if (this.srcUrl != null) {
            sb.append("1,");
            sb.append(srcUrl);
            sb.append(";");
        }

        Set<String> keys = this.apnContainers.keySet();
        for (String apn : keys) {
            DownloadUrlApnContainer apnContainer = this.apnContainers.get(apn);
            if (apnContainer != null) {
                sb.append(apnContainer);
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Candidate addresses for one APN: one list per multi-URL type plus single CDN and source jump
     * targets. Lists stay null until addUrlToList creates them, and a created list always holds at
     * least one entry, because the first add into an empty list can't hit the duplicate check.
     */
    public static class DownloadUrlApnContainer {
        public String apn;

        public List<DownloadUrl> cdnIpAppInputUrls;
        public List<DownloadUrl> cdnIpHttpHeaderUrls;
        public List<DownloadUrl> cdnIpSocketScheduleUrls;
        public List<DownloadUrl> cdnIpSocketScheduleUrlsHttps;
        public DownloadUrl finalJumpedUrl;
        public List<DownloadUrl> srcIpUrls;
        public DownloadUrl srcFinalJumpedUrl;

        public boolean isSocketScheduled;
        public boolean isCdnScheduled;

        /**
         * Back reference for the shared index counter and for the main and source URLs used by
         * getAllList.
         */
        public final DownloadUrlMgr mgr;

        public DownloadUrlApnContainer(DownloadUrlMgr mgr, String apn) {
            this.mgr = mgr;

            isSocketScheduled = false;
            isCdnScheduled = false;
            this.apn = apn;
        }

        private void addList(List<DownloadUrl> totalList, List<DownloadUrl> tempList) {
            if (tempList != null) {
                if (tempList.size() > 0) {
                    totalList.addAll(tempList);
                }
            }
        }

        /**
         * Writes each non-null entry followed by a comma while holding the list's monitor; null or
         * empty lists write nothing.
         */
        private void appendList(StringBuilder sb, List<DownloadUrl> tempList) {
            if (tempList != null) {
                synchronized (tempList) {
                    if (sb == null || tempList.size() <= 0) {
                        return;
                    }
                    for (DownloadUrl du : tempList) {
                        if (du != null) {
                            sb.append(du);
                            sb.append(",");
                        }
                    }
                }
            }
        }

        /**
         * Maps a multi-URL type to its list; jump, domain and any other types give null.
         */
        private List<DownloadUrl> getTempList(DownloadUrl.DownloadUrlType type) {
            if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_App_Input) {
                return cdnIpAppInputUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Http_Header) {
                return cdnIpHttpHeaderUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule) {
                return cdnIpSocketScheduleUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https) {
                return cdnIpSocketScheduleUrlsHttps;
            } else if (type == DownloadUrl.DownloadUrlType.Type_Src_Ip_App_Input) {
                return srcIpUrls;
            }
            return null;
        }

        /**
         * Creates the type's list on first use, skips the URL if the same text, ignoring case, is
         * already in that list, and otherwise appends it with the next manager-wide index. Types
         * without a list are ignored, and one URL may still sit in two different type lists.
         */
        public synchronized void addUrlToList(String url, DownloadUrl.DownloadUrlType type) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            List<DownloadUrl> existedList = null;
            if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_App_Input) {
                if (cdnIpAppInputUrls == null) {
                    cdnIpAppInputUrls = new ArrayList<>();
                }
                existedList = cdnIpAppInputUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Http_Header) {
                if (cdnIpHttpHeaderUrls == null) {
                    cdnIpHttpHeaderUrls = new ArrayList<>();
                }
                existedList = cdnIpHttpHeaderUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule) {
                if (cdnIpSocketScheduleUrls == null) {
                    cdnIpSocketScheduleUrls = new ArrayList<>();
                }
                existedList = cdnIpSocketScheduleUrls;
            } else if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https) {
                if (cdnIpSocketScheduleUrlsHttps == null) {
                    cdnIpSocketScheduleUrlsHttps = new ArrayList<>();
                }
                existedList = cdnIpSocketScheduleUrlsHttps;
            } else if (type == DownloadUrl.DownloadUrlType.Type_Src_Ip_App_Input) {
                if (srcIpUrls == null) {
                    srcIpUrls = new ArrayList<>();
                }
                existedList = srcIpUrls;
            } else {
                return;
            }

            // 仅在同一来源类型的列表内去重
            for (DownloadUrl du : existedList) {
                if (url.equalsIgnoreCase(du.url)) {
                    return;
                }
            }
            DownloadUrl downloadUrl = new DownloadUrl(url, type);
            downloadUrl.setIndex(mgr.urlCount.getAndIncrement());
            existedList.add(downloadUrl);
        }

        /**
         * Fixed order: main url, CDN lists (app input, header, schedule, HTTPS schedule), CDN jump
         * target, source IP list, source jump target, then the source domain URL. Callers
         * iterating the result see earlier entries first.
         */
        public synchronized List<DownloadUrl> getAllList() {
            List<DownloadUrl> result = new ArrayList<>();

            result.add(mgr.url);

            addList(result, cdnIpAppInputUrls);
            addList(result, cdnIpHttpHeaderUrls);
            addList(result, cdnIpSocketScheduleUrls);
            addList(result, cdnIpSocketScheduleUrlsHttps);
            if (finalJumpedUrl != null) {
                result.add(finalJumpedUrl);
            }

            addList(result, srcIpUrls);
            if (srcFinalJumpedUrl != null) {
                result.add(srcFinalJumpedUrl);
            }

            if (mgr.srcUrl != null) {
                result.add(mgr.srcUrl);
            }

            return result;
        }

        /**
         * get(0) is reached only for a non-null list, and such a list is never empty.
         */
        public synchronized DownloadUrl getFirstForType(DownloadUrl.DownloadUrlType type) {
            if (type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Jumped) {
                return finalJumpedUrl;
            } else if (type == DownloadUrl.DownloadUrlType.Type_Src_Ip_Jumped) {
                return srcFinalJumpedUrl;
            }
            if (DownloadUrl.isMultiUrlType(type)) {
                List<DownloadUrl> tempList = getTempList(type);
                if (tempList != null) {
                    return tempList.get(0);
                }
            }
            return null;
        }

        /**
         * Matches by reference, so only the exact instance stored in the list is found; the last
         * entry or an unknown URL gives null.
         */
        public synchronized DownloadUrl getNextInList(DownloadUrl oldDowndloadUrl) {
            if (oldDowndloadUrl == null) {
                return null;
            }
            List<DownloadUrl> tempList = getTempList(oldDowndloadUrl.type);
            if (tempList != null) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (oldDowndloadUrl == tempList.get(i)) {
                        // 在当前列表中找到该Url
                        if (i == tempList.size() - 1) {
                            return null;
                        } else {
                            // 在当前列表中查询下一个Url
                            return tempList.get(i + 1);
                        }
                    }
                }
            }
            return null;
        }

        public boolean isNeedSchedule(boolean isSocketSchedule) {
            if (isSocketSchedule) {
                return !isSocketScheduled;
            } else {
                return !isCdnScheduled;
            }
        }

        /**
         * Keeps the first jump target; later different targets are ignored.
         */
        public synchronized void setFinalJumpedUrl(String finalJumpedUrl) {
            if (TextUtils.isEmpty(finalJumpedUrl)) {
                return;
            }
            if (this.finalJumpedUrl == null) {
                this.finalJumpedUrl
                        = new DownloadUrl(finalJumpedUrl, DownloadUrl.DownloadUrlType.Type_CDN_Ip_Jumped);
                this.finalJumpedUrl.setIndex(mgr.urlCount.getAndIncrement());
            }
        }

        public void setScheduled(boolean isSocketSchedule) {
            if (isSocketSchedule) {
                isSocketScheduled = true;
            } else {
                isCdnScheduled = true;
            }
        }

        public synchronized void setSrcFinalJumpedUrl(String srcFinalJumpedUrl) {
            if (TextUtils.isEmpty(srcFinalJumpedUrl)) {
                return;
            }
            if (this.srcFinalJumpedUrl == null) {
                this.srcFinalJumpedUrl
                        = new DownloadUrl(srcFinalJumpedUrl, DownloadUrl.DownloadUrlType.Type_Src_Ip_Jumped);
                this.srcFinalJumpedUrl.setIndex(mgr.urlCount.getAndIncrement());
            }
        }

        /**
         * Reported APN name, then comma-separated URLs in getAllList order minus the main and
         * source domain URLs. deleteCharAt drops the trailing comma; with no URLs at all it
         * removes the comma after the APN.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append(Utils.changeStrToReport(apn)).append(",");

            appendList(sb, cdnIpAppInputUrls);
            appendList(sb, cdnIpHttpHeaderUrls);
            appendList(sb, cdnIpSocketScheduleUrls);
            appendList(sb, cdnIpSocketScheduleUrlsHttps);
            if (finalJumpedUrl != null) {
                sb.append(finalJumpedUrl);
                sb.append(",");
            }

            appendList(sb, srcIpUrls);
            if (srcFinalJumpedUrl != null) {
                sb.append(srcFinalJumpedUrl);
                sb.append(",");
            }

            sb.deleteCharAt(sb.length() - 1);

            return sb.toString();
        }
    }
}
